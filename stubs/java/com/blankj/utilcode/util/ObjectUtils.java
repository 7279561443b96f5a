/*
 * Stand-in for utilcode's ObjectUtils: null and empty text count as empty.
 */
package com.blankj.utilcode.util;

public final class ObjectUtils {
    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
