/*
 * Wires the fragment's view fields and sends taps on the four clickable views to its `onClick`,
 * then tears all of that down again. The constructor looks up each required view by id and assigns
 * it to the target's fields. It keeps its own references to the clickable views so that `unbind`
 * can detach their listeners later. Clicks go through `DebouncingOnClickListener`.
 */
package com.zaltaza.pikey.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaza.pikey.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class FaceOrPhoneChooseFragment_ViewBinding<T extends FaceOrPhoneChooseFragment>
  implements Unbinder
{
  /**
   * Kept only so `unbind` can clear the click listeners; the target holds the typed fields
   * separately.
   */
  private View byEmailView;
  private View byFaceView;
  private View byPhoneView;
  protected T target;
  private View complaintView;

  @UiThread
  public FaceOrPhoneChooseFragment_ViewBinding(final T target, View source)
  {
    this.target = target;
    // Throws if the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // One lookup serves both the typed field and the click listener for the face row.
    View view = Utils.findRequiredView(source, R.id.contentLayout_by_face, "field 'constraintLayoutByFace' and method 'onClick'");
    target.constraintLayoutByFace = Utils.castView(view, R.id.contentLayout_by_face, "field 'constraintLayoutByFace'", ConstraintLayout.class);
    this.byFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentLayout_by_phone, "field 'constraintLayoutByPhone' and method 'onClick'");
    target.constraintLayoutByPhone = Utils.castView(view, R.id.contentLayout_by_phone, "field 'constraintLayoutByPhone'", ConstraintLayout.class);
    this.byPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentLayout_by_email, "field 'constraintLayoutByEmail' and method 'onClick'");
    target.constraintLayoutByEmail = Utils.castView(view, R.id.contentLayout_by_email, "field 'constraintLayoutByEmail'", ConstraintLayout.class);
    this.byEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The complaint view gets a listener but no field on the fragment, so only this class holds
    // it.
    view = Utils.findRequiredView(source, R.id.go_to_complaint, "method 'onClick'");
    this.complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // After a first call `target` is null, so a second `unbind` fails fast instead of clearing
    // twice.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mTopBar = null;
    target.constraintLayoutByFace = null;
    target.constraintLayoutByPhone = null;
    target.constraintLayoutByEmail = null;
    target.tvEmail = null;
    target.tvPhone = null;
    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    this.byFaceView.setOnClickListener(null);
    this.byFaceView = null;
    this.byPhoneView.setOnClickListener(null);
    this.byPhoneView = null;
    this.byEmailView.setOnClickListener(null);
    this.byEmailView = null;
    this.complaintView.setOnClickListener(null);
    this.complaintView = null;
    // Cleared last; this null is what marks the bindings as released for the check above.
    this.target = null;
  }
}
