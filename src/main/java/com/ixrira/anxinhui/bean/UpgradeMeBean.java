/*
 * Holds a page of upgrade orders in ret_data.list. Each row gives its order number, name, money
 * and time as strings, read through getters only.
 */
package com.ixrira.anxinhui.bean;

import java.util.List;

/**
 * A page of the user's upgrade orders (user/order_l_list).
 */
public class UpgradeMeBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            // Returns the field itself, not a copy.
            return list;
        }

        public static class ListBean {

            private String order_sn;
            private String name;
            /**
             * The amount is kept as text; nothing here parses or sums it.
             */
            private String money;
            private String time;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
