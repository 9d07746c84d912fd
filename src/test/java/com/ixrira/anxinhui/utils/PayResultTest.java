/*
 * Builds the map Alipay answers with and checks the getters of PayResult and AuthResult on it.
 * AuthResult also splits the result string on & and =, keeps the value of result_code, and strips
 * surrounding quotes only when built with true. A null or empty answer leaves fields null rather
 * than failing.
 */
package com.ixrira.anxinhui.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** How the upgrade screen reads Alipay's answer: PayResult for a payment, AuthResult for an authorisation. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    /**
     * Every answer carries the same memo, so each test only picks the status and result.
     */
    private static Map<String, String> answer(String status, String result) {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", status);
        raw.put("result", result);
        raw.put("memo", "处理中");
        return raw;
    }

    @Test
    public void payResultReadsTheAnswerAndNoAnswerLeavesItEmpty() {
        PayResult paid = new PayResult(answer("9000", "{\"code\":\"10000\"}"));
        assertEquals("9000", paid.getResultStatus());
        assertEquals("{\"code\":\"10000\"}", paid.getResult());
        assertEquals("处理中", paid.getMemo());
        // A null map must not throw; every field stays null.
        PayResult none = new PayResult(null);
        assertNull(none.getResultStatus());
        assertNull(none.getMemo());
    }

    @Test
    public void authResultTakesTheCodesOutOfTheResultAndStripsQuotesOnlyWhenAsked() {
        String result = "result_code=\"200\"&auth_code=\"A1\"&alipay_open_id=\"O9\"";
        AuthResult stripped = new AuthResult(answer("9000", result), true);
        assertEquals("200", stripped.getResultCode());
        // toString writes each key as key={value} joined by ';', with the quotes already stripped.
        assertEquals("resultStatus={9000};memo={处理中};result_code={200};auth_code={A1};alipay_open_id={O9}",
                stripped.toString());
        // With false, the quotes around 200 stay in the value.
        assertEquals("\"200\"", new AuthResult(answer("9000", result), false).getResultCode());
    }

    @Test
    public void authResultSkipsPiecesWithoutAValueAndAnEmptyResult() {
        // Splitting on &: junk has no '=' and the lone quote has none either, so both are skipped.
        // result_code==x splits at its first '=', leaving the value =x.
        assertEquals("=x", new AuthResult(answer("9000", "junk&\"&result_code==x"), true).getResultCode());
        // A value that is a single quote character keeps it after stripping.
        assertEquals("\"", new AuthResult(answer("9000", "result_code=\""), true).getResultCode());
        AuthResult empty = new AuthResult(answer("6001", ""), true);
        assertEquals("6001", empty.getResultStatus());
        // An empty result yields no pieces, so no result code, while the status is still read.
        assertNull(empty.getResultCode());
        assertNull(new AuthResult(null, true).getResultStatus());
    }
}
