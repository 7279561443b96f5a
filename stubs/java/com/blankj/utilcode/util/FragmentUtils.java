/*
 * Stand-in for utilcode's FragmentUtils over the support library's FragmentManager.
 */
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {
    public static void replace(FragmentManager fm, Fragment fragment, int containerId, String tag) {
        replace(fm, fragment, containerId, tag, false);
    }

    public static void replace(FragmentManager fm, Fragment fragment, int containerId, String tag, boolean isAddStack) {
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, fragment, tag);
        if (isAddStack) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }
}
