/*
 * Builds the fragment with the type and the email address in its arguments Bundle, kept across
 * recreation.
 */
package com.zaltaza.pikey.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ValidationEmailFragment extends Fragment {
    public static ValidationEmailFragment getInstance(int type, String email) {
        ValidationEmailFragment instance = new ValidationEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("email", email);
        instance.setArguments(bundle);
        return instance;
    }
}
