package com.ixrira.anxinhui.bean;

import java.util.List;

/**
 * Articles of one circle tab (index/article). This answer keeps its list in data, not ret_data.
 */
public class CirleDetailsBean {

    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article; pic is a path on the shop host.
     */
    public static class DataBean {

        private String time;
        private String title;
        private String content;
        private String pic;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }
    }
}
