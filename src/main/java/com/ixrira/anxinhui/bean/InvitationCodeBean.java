package com.ixrira.anxinhui.bean;

import java.util.List;

/**
 * The user's own invitation code and its pictures (user/my_askcode).
 */
public class InvitationCodeBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private String ask_code;
        /**
         * Full picture urls.
         */
        private List<String> banner;

        public String getAsk_code() {
            return ask_code;
        }

        public List<String> getBanner() {
            return banner;
        }
    }
}
