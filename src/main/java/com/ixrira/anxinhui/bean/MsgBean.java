package com.ixrira.anxinhui.bean;

import java.util.List;

/**
 * A page of system notices (user/system_notice).
 */
public class MsgBean {

    private int status;
    private RetDataBean ret_data;

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One notice; bz is its text, pic a path on the shop host.
         */
        public static class ListBean {

            private String add_time;
            private String title;
            private String bz;
            private String pic;

            public String getAdd_time() {
                return add_time;
            }

            public String getTitle() {
                return title;
            }

            public String getBz() {
                return bz;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
