/*
 * Holds one page of merchant orders in ret_data.list. Each row has its order number, gg_title,
 * status text and creation time, all as strings with getters only.
 */
package com.ixrira.anxinhui.bean;

import java.util.List;

/**
 * A page of the user's merchant orders (user/order_s_list).
 */
public class MarketMeBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            // Gives back the list field itself, so a caller that adds rows changes this page.
            return list;
        }

        /**
         * One order; status is the raw text the row shows.
         */
        public static class ListBean {

            private String order_sn;
            private String gg_title;
            /**
             * Left as text and not mapped to a code, so the row shows whatever the server sends.
             */
            private String status;
            private String create_time;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getGg_title() {
                return gg_title;
            }

            public String getStatus() {
                return status;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
