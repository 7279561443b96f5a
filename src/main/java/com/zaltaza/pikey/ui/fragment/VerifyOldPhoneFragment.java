/*
 * Creates the fragment with no arguments Bundle, nothing passed in.
 */
package com.zaltaza.pikey.ui.fragment;

import android.support.v4.app.Fragment;

public class VerifyOldPhoneFragment extends Fragment {
    public static VerifyOldPhoneFragment getInstance() {
        return new VerifyOldPhoneFragment();
    }
}
