/*
 * Creates the fragment with no arguments Bundle, so nothing is passed in.
 */
package com.zaltaza.pikey.ui.fragment;

import android.support.v4.app.Fragment;

public class ValidationEmailNotLoginFragment extends Fragment {
    public static ValidationEmailNotLoginFragment getInstance() {
        return new ValidationEmailNotLoginFragment();
    }
}
