/*
 * Builds the fragment with the type, the account and the security-center flag in its arguments
 * Bundle, which survives recreation.
 */
package com.zaltaza.pikey.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class GetPwdBackFragment extends Fragment {
    public static GetPwdBackFragment getInstance(int type) {
        // Shorthand with an empty account and the flag off.
        return getInstance(type, "", false);
    }

    public static GetPwdBackFragment getInstance(int type, String account, boolean isComeFromSecurityCenter) {
        GetPwdBackFragment instance = new GetPwdBackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("account", account);
        bundle.putBoolean("isComeFromSecurityCenter", isComeFromSecurityCenter);
        instance.setArguments(bundle);
        return instance;
    }
}
