/*
 * Masks part of a phone number or an email address for display.
 */
package com.zaltaza.pikey.utils;

public class HideDataUtil {
    /** 13812345678, 4 gives 138****5678. */
    public static String hidePhoneNo(String phone, int count) {
        StringBuilder masked = new StringBuilder(phone);
        // The min keeps short numbers from throwing: 13812 with count 4 masks only indices 3 and
        // 4, giving 138**.
        for (int i = 3; i < Math.min(3 + count, phone.length()); i++) {
            masked.setCharAt(i, '*');
        }
        return masked.toString();
    }

    /** zhangsan@example.com gives zh****@example.com. */
    public static String hideEmail(String email) {
        int at = email.indexOf('@');
        if (at < 0) {
            return email;
        }
        // A name shorter than two characters keeps all it has: a@x gives a****@x.
        return email.substring(0, Math.min(2, at)) + "****" + email.substring(at);
    }
}
