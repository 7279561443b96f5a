package com.zaltaza.pikey.utils;

import com.zaltaza.pikey.config.ConfigManager;

public class Utils {
    /** An absolute address stays as it is; a relative one is put after the `baseurl` setting. */
    public static String getDynamicUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ConfigManager.getInstance().getStringValue("baseurl") + url;
    }
}
