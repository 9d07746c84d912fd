package com.ixrira.anxinhui.bean;

/**
 * Answer of user/do_login: the token and whether the user already has an inviter.
 */
public class LoginResultBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private String token;
        /**
         * 0 while no inviter code is bound, 1 after.
         */
        private int set_askcode;

        public String getToken() {
            return token;
        }

        public int getSet_askcode() {
            return set_askcode;
        }
    }
}
