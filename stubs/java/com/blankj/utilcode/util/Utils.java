/*
 * Stand-in for utilcode's Utils (utilcode is served only for androidx): holds the Application.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
