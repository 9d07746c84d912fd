/*
 * Carries the user center answer: a status code and ret_data with the nickname, avatar, balance,
 * invitation code, level and earnings for four periods. Every field has a setter as well as a
 * getter, so values can be replaced after the answer is read. All amounts stay strings and are
 * shown as they arrive.
 */
package com.ixrira.anxinhui.bean;

/**
 * 个人中心 (user_center)。数值按原文保存为String，直接显示。
 */
public class MeBean {

    private int status;
    private RetDataBean ret_data;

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
     * 昵称、头像、余额、邀请码、等级，以及今日、昨日、本月、上月收益
     */
    public static class RetDataBean {

        private String nickname;
        private String head_pic;
        /**
         * The balance is kept as text. Its format and decimal places are whatever the server
         * sends, and nothing is rounded here.
         */
        private String money;
        private String ask_code;
        private String level;
        /**
         * A second level value kept next to level; nothing in this class ties one to the other.
         */
        private String level_num;
        /**
         * The four earnings fields are independent strings. month is not computed from today or
         * yesterday here, so each one must come filled from the answer.
         */
        private String today;
        private String yesterday;
        private String month;
        private String last_month;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAsk_code() {
            return ask_code;
        }

        public void setAsk_code(String ask_code) {
            this.ask_code = ask_code;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_num() {
            return level_num;
        }

        public void setLevel_num(String level_num) {
            this.level_num = level_num;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getLast_month() {
            return last_month;
        }

        public void setLast_month(String last_month) {
            this.last_month = last_month;
        }
    }
}
