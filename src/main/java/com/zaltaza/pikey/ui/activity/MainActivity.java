/*
 * Launcher: shows the identity-choice screen in the mode that the intent extras give.
 */
package com.zaltaza.pikey.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.zaltaza.pikey.R;
import com.zaltaza.pikey.ui.fragment.FaceOrPhoneChooseFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself, and replacing it would discard the restored one's state.
        if (savedInstanceState == null) {
            // Missing extras give type 0 and false; the tag is the class's simple name, and this
            // first screen goes on no back stack.
            FragmentUtils.replace(getSupportFragmentManager(),
                    FaceOrPhoneChooseFragment.getInstance(getIntent().getIntExtra("type", 0),
                            getIntent().getBooleanExtra("isComeFromSecurityCenter", false)),
                    R.id.frag_container, FaceOrPhoneChooseFragment.class.getSimpleName());
        }
    }
}
