package com.ixrira.anxinhui.bean;

/**
 * The WeChat pay order (pay/wei). Its fields come at the top level of the answer.
 */
public class WeChatBean {

    private String mchid;
    private String prepay_id;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getMchid() {
        return mchid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
