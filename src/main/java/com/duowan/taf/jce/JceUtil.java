/*
 * Field-by-field comparison and hashing that struct equals and hashCode call, so each field type
 * behaves the same everywhere. Doubles compare with Double.compare, so NaN equals NaN and 0.0
 * differs from -0.0. Boolean, long, double and null-safe object hashes give the same numbers as
 * Boolean, Long, Double and Objects hashCode.
 */
package com.duowan.taf.jce;

/**
 * Field comparison and hashing for the structs' equals and hashCode.
 */
public final class JceUtil {

    private JceUtil() {
    }

    public static boolean equals(boolean a, boolean b) {
        return a == b;
    }

    public static boolean equals(int a, int b) {
        return a == b;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static boolean equals(double a, double b) {
        return Double.compare(a, b) == 0;
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashCode(boolean b) {
        return b ? 1231 : 1237;
    }

    public static int hashCode(int n) {
        return n;
    }

    public static int hashCode(long n) {
        // Folds the high 32 bits into the low ones; for example, 1L << 32 hashes to 1.
        return (int) (n ^ (n >>> 32));
    }

    public static int hashCode(double d) {
        return hashCode(Double.doubleToLongBits(d));
    }

    public static int hashCode(Object o) {
        return o == null ? 0 : o.hashCode();
    }
}
