/*
 * Parses strings into int or long values and falls back to a caller-supplied default instead of
 * throwing.
 */
package com.dallevex.core.util;

import java.util.HashMap;

public class NumberUtils {
    /**
     * 数量单位后缀
     */
    private static HashMap<Long, String> unitSuffixes = new HashMap<>();

    static {
        unitSuffixes.put((long) 1, "");
        unitSuffixes.put((long) Math.pow(10, 3), "K");
        unitSuffixes.put((long) Math.pow(10, 6), "M");
        unitSuffixes.put((long) Math.pow(10, 9), "B");
        unitSuffixes.put((long) Math.pow(10, 12), "B+");
    }

    /**
     * string转整型，失败时返回默认值
     */
    public static int parseIntOrDefault(String str, int defaultVal) {
        int result = defaultVal;
        // Null or empty input returns the default without attempting a parse.
        if (str != null && str.length() > 0) {
            try {
                result = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                // Non-numeric text, surrounding spaces or an out-of-range value such as
                // "2147483648" end up here; the trace is printed and the default is kept.
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * string转长整型，失败时返回默认值
     */
    public static long parseLongOrDefault(String str, long defaultVal) {
        long result = defaultVal;
        if (str != null && str.length() > 0) {
            try {
                result = Long.parseLong(str);
            } catch (NumberFormatException e) {
                // As in the int version: for example, "12a" prints a trace and returns the
                // default.
                e.printStackTrace();
            }
        }

        return result;
    }


}
