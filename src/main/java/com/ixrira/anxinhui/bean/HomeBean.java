/*
 * Maps a page of goods into nested objects: ret_data holds goods_list, and each GoodsListBean
 * carries that item's prices, coupon, sales and picture data. Only getters are declared, so
 * nothing in this file changes an item once it is built. Numeric values stay strings and are shown
 * as received.
 */
package com.ixrira.anxinhui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of goods (base/index). The numbers are strings, shown as received.
 */
public class HomeBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            // Returns the list itself, not a copy, so changes made by a caller show in this bean.
            return goods_list;
        }

        /**
         * One goods item. Serializable, as it is passed in intents to the details and share
         * screens.
         */
        public static class GoodsListBean implements Serializable {

            private String goods_id;
            private String title;
            private String pic;
            private String price;
            private String couponPrice;
            private String couponAmount;
            private String commission_y;
            private String volume;
            /**
             * "1" for a Tmall item, else "0".
             */
            private String is_tmall;
            /**
             * This type is itself Serializable, which the item needs; otherwise serializing a
             * GoodsListBean for an intent would fail on this field.
             */
            private SmallImagesBean small_images;
            /**
             * The coupon times are kept as the strings received; no date parsing or ordering check
             * is done here.
             */
            private String coupon_share_url;
            private String coupon_start_time;
            private String coupon_end_time;
            private String ask_code;
            private String kl;

            public String getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCommission_y() {
                return commission_y;
            }

            public String getVolume() {
                return volume;
            }

            public String getIs_tmall() {
                return is_tmall;
            }

            public SmallImagesBean getSmall_images() {
                return small_images;
            }

            public String getCoupon_share_url() {
                return coupon_share_url;
            }

            public String getCoupon_start_time() {
                return coupon_start_time;
            }

            public String getCoupon_end_time() {
                return coupon_end_time;
            }

            public String getAsk_code() {
                return ask_code;
            }

            public String getKl() {
                return kl;
            }

            /**
             * The item's picture urls, under the key "string".
             */
            public static class SmallImagesBean implements Serializable {

                /**
                 * The field name matches that key, so it should not be renamed unless the key is
                 * mapped in some other way.
                 */
                private List<String> string;

                public List<String> getString() {
                    return string;
                }
            }
        }
    }
}
