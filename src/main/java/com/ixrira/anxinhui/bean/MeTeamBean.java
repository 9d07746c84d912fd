/*
 * Holds a team summary: a status number and a ret_data block that groups four nested records, for
 * team members, team orders, team income and the parent_info profile. Every count and amount is
 * kept as a String, so callers must parse a value before doing arithmetic with it. Any field that
 * is never set stays null, while status stays 0. The types only store and return values through
 * getter and setter pairs, and none of them checks or converts its input.
 */
package com.ixrira.anxinhui.bean;

public class MeTeamBean {

    /**
     * Null until setRet_data is called, so callers of getRet_data must check it before reading the
     * nested records.
     */
    private RetDataBean ret_data;
    /**
     * Defaults to 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public void setRet_data(RetDataBean ret_data) {
        this.ret_data = ret_data;
    }

    /**
     * Static nested class, so it can be created without an outer MeTeamBean instance, for example
     * with new MeTeamBean.RetDataBean().
     */
    public static class RetDataBean {

        /**
         * The four sections are independent: each may be null on its own, and setting one leaves
         * the others unchanged.
         */
        private MyTeamBean my_team;
        private TeamOrderBean team_order;
        private TeamIncomeBean team_income;
        private ParentInfoBean parent_info;


        public ParentInfoBean getParent_info() {
            return parent_info;
        }

        public void setParent_info(ParentInfoBean parent_info) {
            this.parent_info = parent_info;
        }

        public MyTeamBean getMy_team() {
            return my_team;
        }

        public void setMy_team(MyTeamBean my_team) {
            this.my_team = my_team;
        }

        public TeamOrderBean getTeam_order() {
            return team_order;
        }

        public void setTeam_order(TeamOrderBean team_order) {
            this.team_order = team_order;
        }

        public TeamIncomeBean getTeam_income() {
            return team_income;
        }

        public void setTeam_income(TeamIncomeBean team_income) {
            this.team_income = team_income;
        }

        /**
         * Member counts are kept as text, so they must be parsed before adding them. For example,
         * Integer.parseInt of "3" and "4" gives 7, while joining the strings directly would give
         * "34".
         */
        public static class MyTeamBean {

            private String total_count;
            private String one_count;
            private String two_count;
            private String today_count;
            private String yesterday_count;
            private String director_count;

            public String getTotal_count() {
                return total_count;
            }

            public void setTotal_count(String total_count) {
                this.total_count = total_count;
            }

            public String getOne_count() {
                return one_count;
            }

            public void setOne_count(String one_count) {
                this.one_count = one_count;
            }

            public String getTwo_count() {
                return two_count;
            }

            public void setTwo_count(String two_count) {
                this.two_count = two_count;
            }

            public String getToday_count() {
                return today_count;
            }

            public void setToday_count(String today_count) {
                this.today_count = today_count;
            }

            public String getYesterday_count() {
                return yesterday_count;
            }

            public void setYesterday_count(String yesterday_count) {
                this.yesterday_count = yesterday_count;
            }

            public String getDirector_count() {
                return director_count;
            }

            public void setDirector_count(String director_count) {
                this.director_count = director_count;
            }
        }

        /**
         * Order counts over several periods. This class shares its five field names with
         * TeamIncomeBean but is a separate type, so one cannot be passed where the other is
         * expected.
         */
        public static class TeamOrderBean {

            private String total_count;
            private String today_count;
            private String yesterday_count;
            private String month_count;
            private String last_month_count;

            public String getTotal_count() {
                return total_count;
            }

            public void setTotal_count(String total_count) {
                this.total_count = total_count;
            }

            public String getToday_count() {
                return today_count;
            }

            public void setToday_count(String today_count) {
                this.today_count = today_count;
            }

            public String getYesterday_count() {
                return yesterday_count;
            }

            public void setYesterday_count(String yesterday_count) {
                this.yesterday_count = yesterday_count;
            }

            public String getMonth_count() {
                return month_count;
            }

            public void setMonth_count(String month_count) {
                this.month_count = month_count;
            }

            public String getLast_month_count() {
                return last_month_count;
            }

            public void setLast_month_count(String last_month_count) {
                this.last_month_count = last_month_count;
            }
        }

        /**
         * Income figures are kept as text. If they carry decimals, parse them with a decimal type
         * such as BigDecimal rather than Integer.parseInt, which throws NumberFormatException on
         * "12.50".
         */
        public static class TeamIncomeBean {

            private String total_count;
            private String today_count;
            private String yesterday_count;
            private String month_count;
            private String last_month_count;

            public String getTotal_count() {
                return total_count;
            }

            public void setTotal_count(String total_count) {
                this.total_count = total_count;
            }

            public String getToday_count() {
                return today_count;
            }

            public void setToday_count(String today_count) {
                this.today_count = today_count;
            }

            public String getYesterday_count() {
                return yesterday_count;
            }

            public void setYesterday_count(String yesterday_count) {
                this.yesterday_count = yesterday_count;
            }

            public String getMonth_count() {
                return month_count;
            }

            public void setMonth_count(String month_count) {
                this.month_count = month_count;
            }

            public String getLast_month_count() {
                return last_month_count;
            }

            public void setLast_month_count(String last_month_count) {
                this.last_month_count = last_month_count;
            }
        }

        /**
         * Record held in parent_info, with ask_code, head_pic and nickname strings stored exactly
         * as they are set.
         */
        public static class ParentInfoBean {

            private String ask_code;
            private String head_pic;
            private String nickname;

            public String getAsk_code() {
                return ask_code;
            }

            public void setAsk_code(String ask_code) {
                this.ask_code = ask_code;
            }

            /**
             * head_pic is returned as stored; no base URL is added here, unlike the adapters that
             * prefix Constants.BASE_URL when they load pictures.
             */
            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
