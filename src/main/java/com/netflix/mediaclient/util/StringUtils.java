/*
 * isEmpty is the base check that isNullOrEmpty and isNotEmpty reuse, and safeEquals tests for null
 * before calling equals.
 */
package com.netflix.mediaclient.util;

/** Null-safe string checks. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        // Whitespace is not empty: " " has length 1, so this returns false.
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** Two nulls are equal; a null and a non-null are not. */
    public static boolean safeEquals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
