/*
 * Checks whether a string is exactly 11 digits, starting with 1 and followed by a digit from 3 to
 * 9. A null input returns false.
 */
package com.ixrira.anxinhui.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    /**
     * 精确验证手机号
     */
    public static boolean isMobileExact(CharSequence input) {
        // Pattern.matches compiles the expression on each call and must match the whole input.
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
