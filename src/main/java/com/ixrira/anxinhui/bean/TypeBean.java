package com.ixrira.anxinhui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The categories with their children (goods/cat_list).
 */
public class TypeBean {

    private int status;
    private List<RetDataBean> ret_data;

    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    /**
     * A category. Serializable, as it is handed to its page fragment in the arguments.
     */
    public static class RetDataBean implements Serializable {

        private String id;
        private String name;
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * A child category; pic is a path on the shop host.
         */
        public static class ChildBean implements Serializable {

            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
