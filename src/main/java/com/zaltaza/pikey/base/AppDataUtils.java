package com.zaltaza.pikey.base;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;

public class AppDataUtils {
    /** Logged in while the cached `user_info` holds a token. */
    public static boolean hasLogin() {
        return ObjectUtils.isNotEmpty(SPUtils.getInstance("user_info").getString("token", ""));
    }
}
