/*
 * Holds a page of collected goods in ret_data.goods_list. Each item has its picture, title,
 * prices, coupon amount and sales volume as strings, plus a local checked flag.
 */
package com.ixrira.anxinhui.bean;

import java.util.List;

/**
 * A page of the user's collected goods (user/collect_list).
 */
public class MeCollBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            // Returns the live list, so toggling state on its items changes this bean.
            return goods_list;
        }

        /**
         * One collected item. state is local only: whether the row is checked in manage mode.
         */
        public static class GoodsListBean {

            private String pic;
            private String title;
            private String couponAmount;
            private String price;
            private String volume;
            private String couponPrice;
            /**
             * Starts false, the Java default, so every row begins unchecked until setState marks
             * it.
             */
            private boolean state;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getPrice() {
                return price;
            }

            public String getVolume() {
                return volume;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            /**
             * The getter is named getState, not isState; use this name when reading the flag.
             */
            public boolean getState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }
        }
    }
}
