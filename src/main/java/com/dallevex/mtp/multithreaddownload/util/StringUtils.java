/*
 * Compares two strings where null matches only null; a true flag makes the comparison ignore case.
 */
package com.dallevex.mtp.multithreaddownload.util;

public class StringUtils {

    public static boolean equal(String s1, String s2,boolean iscase) {
        if (s1 != null && s2 != null)
        {
            return iscase?s1.equalsIgnoreCase(s2):s1.equals(s2);
        }
        else
        {
            return s1 == null && s2 == null;
        }
    }
}
