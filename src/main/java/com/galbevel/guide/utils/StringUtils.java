/*
 * Null-tolerant string checks.
 */
package com.galbevel.guide.utils;

public class StringUtils {

    /**
     * null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean notEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Not null, not blank after trim, and not the text "null" (optString gives "null" for a JSON
     * null).
     */
    public static boolean isEntireNotEmpty(String str) {
        // Example: null, "  " and " null " all give false, while "a" gives true.
        return str != null && str.trim().length() > 0 && !"null".equals(str.trim());
    }
}
