/*
 * Builds the fragment with its two values in the arguments Bundle, which Android keeps when it
 * recreates the fragment.
 */
package com.zaltaza.pikey.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BindPhoneFragment extends Fragment {
    public static BindPhoneFragment getInstance(boolean isBind, int isFaceType) {
        BindPhoneFragment instance = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBind", isBind);
        bundle.putInt("isFaceType", isFaceType);
        instance.setArguments(bundle);
        return instance;
    }
}
