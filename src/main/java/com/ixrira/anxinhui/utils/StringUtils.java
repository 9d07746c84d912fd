/*
 * Turns a comma-separated search history into a list and removes repeated entries while keeping
 * their order.
 */
package com.ixrira.anxinhui.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史字符串处理
 */
public class StringUtils {

    /**
     * 逗号分隔的字符串转为列表，去掉空项
     */
    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Empty items from consecutive or leading commas are filtered out here. For example,
        // "a,,b," gives [a, b].
        for (String s : str.split(",")) {
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * 去重，保留每项最后一次出现的位置，列表仍按从旧到新排列
     */
    public static List<String> removeDuplicate(List<String> list) {
        List<String> result = new ArrayList<>();
        // Walks backwards and inserts at the front, so the copy kept is the last occurrence. For
        // [a, b, a, c], c gives [c], a gives [a, c], b gives [b, a, c], and the first a is
        // skipped. A null list throws.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!result.contains(list.get(i))) {
                result.add(0, list.get(i));
            }
        }
        return result;
    }
}
