/*
 * Turns the map returned by an Alipay authorization call into fields. resultStatus and memo are
 * copied directly. The result string is split on & into key=value pairs, and only the result_code,
 * auth_code and alipay_open_id values are kept. Getters expose the status and result code, and
 * toString prints all five fields.
 */
package com.ixrira.anxinhui.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果
 */
public class AuthResult {

    private String resultStatus;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets 去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        // An empty or missing result leaves the three parsed fields null, even though status and
        // memo are set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // result 形如 result_code="200"&auth_code="xxx"&alipay_open_id="xxx"
        for (String value : result.split("&")) {
            // The split uses the first '=', so a value that itself contains '=' stays whole. A
            // segment with no '=' is skipped.
            int i = value.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = value.substring(0, i);
            String v = value.substring(i + 1);
            // For example, with removeBrackets true the value "200" in quotes becomes 200. A
            // single quote character (length 1) is kept as it is. With removeBrackets false, the
            // quotes stay part of the value.
            if (removeBrackets && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                v = v.substring(1, v.length() - 1);
            }
            // Other keys are ignored. If a key appears twice, the later value wins.
            if (key.equals("result_code")) {
                resultCode = v;
            } else if (key.equals("auth_code")) {
                authCode = v;
            } else if (key.equals("alipay_open_id")) {
                alipayOpenId = v;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result_code={" + resultCode
                + "};auth_code={" + authCode + "};alipay_open_id={" + alipayOpenId + "}";
    }
}
