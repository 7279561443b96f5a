/*
 * Stand-in for QMUI's top bar (QMUI is served only for androidx): a row of left buttons, then the
 * title.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITopBar extends LinearLayout {
    private final TextView mTitleView;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleView = new TextView(context);
        addView(mTitleView);
    }

    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        addView(button, indexOfChild(mTitleView));
        return button;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
