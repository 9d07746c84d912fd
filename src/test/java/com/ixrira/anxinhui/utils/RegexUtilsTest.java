/*
 * Checks RegexUtils.isMobileExact on numbers that should pass and on each way a number can fail.
 */
package com.ixrira.anxinhui.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone check that log-in and register rest on: 11 digits, 1 then 3–9. */
public class RegexUtilsTest {

    @Test
    public void mobileIsElevenDigitsFromOneThreeToOneNine() {
        assertTrue(RegexUtils.isMobileExact("13800000001"));
        assertTrue(RegexUtils.isMobileExact("19912345678"));
        // The second digit is 2, outside 3 to 9.
        assertFalse(RegexUtils.isMobileExact("12900000002"));
        assertFalse(RegexUtils.isMobileExact("23800000001"));
        assertFalse(RegexUtils.isMobileExact("1380000000"));
        assertFalse(RegexUtils.isMobileExact("138000000012"));
        assertFalse(RegexUtils.isMobileExact("1380000000a"));
        // The match is exact, so a leading space is not trimmed away.
        assertFalse(RegexUtils.isMobileExact(" 13800000001"));
        assertFalse(RegexUtils.isMobileExact(""));
        // null gives false rather than an exception.
        assertFalse(RegexUtils.isMobileExact(null));
    }
}
