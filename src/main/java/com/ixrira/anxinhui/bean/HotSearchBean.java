package com.ixrira.anxinhui.bean;

import java.util.List;

/**
 * The most searched terms (goods/hot_search), most first.
 */
public class HotSearchBean {

    private int status;
    private List<String> ret_data;

    public List<String> getRet_data() {
        return ret_data;
    }
}
