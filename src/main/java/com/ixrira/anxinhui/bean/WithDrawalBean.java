/*
 * Data holder for a balance response: a status code plus a nested object with three amount
 * strings. The fields are private and have no setters, so only the getters are used to read them,
 * and no shown code sets them.
 */
package com.ixrira.anxinhui.bean;

/**
 * The user's balances (user/withdraw). Amounts are strings, parsed only where compared.
 */
public class WithDrawalBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    /**
     * The field names mirror the snake_case keys of the response, and a name-based mapper links
     * each field to the key with the same name.
     */
    public static class RetDataBean {

        private String can_withdrawal;
        private String settled_money;
        private String unsettled_money;

        public String getCan_withdrawal() {
            return can_withdrawal;
        }

        public String getSettled_money() {
            return settled_money;
        }

        public String getUnsettled_money() {
            return unsettled_money;
        }
    }
}
