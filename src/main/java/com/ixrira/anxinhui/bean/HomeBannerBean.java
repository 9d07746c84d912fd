package com.ixrira.anxinhui.bean;

import java.util.List;

/**
 * Head of the home screen (api.php): banner pictures, categories and a first goods list.
 */
public class HomeBannerBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private List<BannerBean> banner;
        private List<CategoryBean> category;
        private GoodsBean goods;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        /**
         * A banner picture; pic is a path on the shop host.
         */
        public static class BannerBean {

            private String pic;

            public String getPic() {
                return pic;
            }
        }

        /**
         * A category; pic is a path on the shop host.
         */
        public static class CategoryBean {

            private String id;
            private String name;
            private String pic;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }

        public static class GoodsBean {

            private List<GoodsListBean> goods_list;

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Kept by the screens but not shown.
             */
            public static class GoodsListBean {

                private String goods_id;
                private String title;
                private String pic;
                private String price;
                private String couponPrice;
            }
        }
    }
}
