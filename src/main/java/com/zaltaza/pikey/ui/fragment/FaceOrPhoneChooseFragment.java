/*
 * Lets the user pick how to prove their identity: by face, by phone or by email. Each choice swaps
 * the next fragment into `R.id.frag_container`. `initView` reads the cached `user_info`
 * preferences to decide which rows show, and it masks the stored phone and email before displaying
 * them. The face path runs in a fixed order: permission check, `presenter.validateAccount`, then
 * `valiAccountSuccess` launches the liveness activity, then `onActivityResult` calls
 * `doFaceVerify`, then `faceCompareSuccess`. `mType` from the arguments picks password-recovery
 * screens when it is 1 and phone-change screens otherwise.
 */
package com.zaltaza.pikey.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltaza.pikey.R;
import com.zaltaza.pikey.baidufp.OfflineFaceLivenessActivity;
import com.zaltaza.pikey.base.AppDataUtils;
import com.zaltaza.pikey.base.BaseFragment;
import com.zaltaza.pikey.config.ConfigManager;
import com.zaltaza.pikey.mvp.model.GeneralModel;
import com.zaltaza.pikey.mvp.presenter.ModifyPhonePresenterImpl;
import com.zaltaza.pikey.mvp.view.ModifyPhoneView;
import com.zaltaza.pikey.ui.activity.WebViewActivity;
import com.zaltaza.pikey.utils.HideDataUtil;
import com.zaltaza.pikey.utils.Utils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;

public class FaceOrPhoneChooseFragment extends BaseFragment<GeneralModel,ModifyPhoneView,ModifyPhonePresenterImpl> implements ModifyPhoneView {
    /**
     * Bundle key for the mode; both `getInstance` overloads write it and `initData` reads it back
     * into `mType`.
     */
    private static final String TYPE = "type";
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.contentLayout_by_face)
    ConstraintLayout constraintLayoutByFace;
    @BindView(R.id.contentLayout_by_phone)
    ConstraintLayout constraintLayoutByPhone;
    @BindView(R.id.contentLayout_by_email)
    ConstraintLayout constraintLayoutByEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Stays 0 when the fragment has no arguments, so the phone and email rows then take the
     * non-recovery screens.
     */
    private int mType;
    String email;
    /**
     * Empty string when nothing is cached; it is also the account that `validateAccount` checks
     * for the face path.
     */
    private String phone;
    /**
     * Node code returned by `validateAccount`; it must survive until the liveness result arrives,
     * because `doFaceVerify` sends it with the image.
     */
    private String mNodeCode;
    /**
     * Set to 0 by the phone row and 1 by the face row, then handed to `BindPhoneFragment` once
     * face comparison succeeds.
     */
    private int isFaceType;
    private boolean mComeFrom;

    /**
     * Leaves out `isComeFromSecurityCenter`, so the later `bundle.getBoolean` read falls back to
     * `Bundle`'s default of false.
     */
    public static FaceOrPhoneChooseFragment getInstance(int type) {
        FaceOrPhoneChooseFragment instance = new FaceOrPhoneChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The flag stored here is forwarded only to `GetPwdBackFragment` when the phone row is tapped
     * in mode 1.
     */
    public static FaceOrPhoneChooseFragment getInstance(int type, boolean isComeFromSecurityCenter) {
        FaceOrPhoneChooseFragment instance = new FaceOrPhoneChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putBoolean("isComeFromSecurityCenter", isComeFromSecurityCenter);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_face_mobile_choose;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (!ObjectUtils.isEmpty(bundle)) {
            mType = bundle.getInt(TYPE);
        }
    }
    /**
     * Presenter callback after account validation; the node code is stored before the launch
     * because request code 100 is matched in `onActivityResult`.
     */
    @Override
    public void valiAccountSuccess(String data) {
        mNodeCode = data;
        Intent intent = new Intent(getActivity(), OfflineFaceLivenessActivity.class);
        startActivityForResult(intent, 100);
    }
    @Override
    protected void initView(View view) {
        // The back button finishes the whole host activity instead of popping this fragment off
        // the back stack.
        mTopBar.addLeftImageButton(R.mipmap.icon_back_01, R.id.qmui_topbar_item_left_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
        mTopBar.setTitle(getResources().getString(R.string.str_authentication));

        // Both reads default to an empty string, so the `isNotEmpty` checks below treat a missing
        // value as absent.
        phone = SPUtils.getInstance("user_info").getString("mobile", "");
        email = SPUtils.getInstance("user_info").getString("email", "");

        if (AppDataUtils.hasLogin()) {
            // An auth state of 1 or 2, or a registered face, is the same test the face row click
            // uses before starting verification.
            int authstate = SPUtils.getInstance("user_info").getInt("authstate", 0);
            boolean isregface = SPUtils.getInstance("user_info").getBoolean("isregface", false);
            if (authstate == 1 || authstate == 2 || isregface) {
                constraintLayoutByFace.setVisibility(View.VISIBLE);
            } else {
                constraintLayoutByFace.setVisibility(View.GONE);
            }
            // Without a stored phone the phone row is hidden, so a user who has neither phone nor
            // email sees only the complaint link.
            if (ObjectUtils.isNotEmpty(phone)) {
                constraintLayoutByPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(HideDataUtil.hidePhoneNo(phone,4));
            }else {
                constraintLayoutByPhone.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(email)) {
                constraintLayoutByEmail.setVisibility(View.VISIBLE);
                tvEmail.setText(HideDataUtil.hideEmail(email));
            }else {
                constraintLayoutByEmail.setVisibility(View.GONE);
            }
        } else {
            constraintLayoutByFace.setVisibility(View.GONE);
        }
    }

    @Override
    public GeneralModel createModel() {
        return GeneralModel.getInstance();
    }

    @Override
    public ModifyPhonePresenterImpl createPresenter() {
        return new ModifyPhonePresenterImpl(getActivity());
    }

    @Override
    public ModifyPhoneView createView() {
        return this;
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void verifyMobileSuccess() {

    }

    @Override
    public void sendMsgSuccess() {

    }

    @Override
    public void verifyMsgCodeSuccess() {

    }

    @Override
    public void bindSuccess() {

    }

    /**
     * Called by the presenter when `doFaceVerify` passes; this replace, unlike the click
     * navigations, passes no back-stack flag.
     */
    @Override
    public void faceCompareSuccess() {
        FragmentUtils.replace(getFragmentManager(), BindPhoneFragment.getInstance(false,isFaceType), R.id.frag_container, BindPhoneFragment.class.getSimpleName());
    }

    @OnClick({R.id.contentLayout_by_phone, R.id.contentLayout_by_face, R.id.contentLayout_by_email, R.id.go_to_complaint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contentLayout_by_phone:
                isFaceType = 0;
                // Read at click time; in mode 1 the security-center flag inside it is forwarded,
                // and it is false for the one-argument factory.
                Bundle bundle = getArguments();
                if (mType == 1) {
                    FragmentUtils.replace(getFragmentManager(),
                            GetPwdBackFragment.getInstance(1, "", bundle.getBoolean("isComeFromSecurityCenter")),
                            R.id.frag_container,
                            GetPwdBackFragment.class.getSimpleName(), true);
                } else {
                    FragmentUtils.replace(getFragmentManager(),
                            VerifyOldPhoneFragment.getInstance(), R.id.frag_container, VerifyOldPhoneFragment.class.getSimpleName(), true);
                }
                break;
            case R.id.contentLayout_by_face:
                isFaceType = 1;
                // In mode 1 the face row skips the certification and camera checks and goes
                // straight to `GetPwdBackFragment` type 2.
                if (mType == 1) {
                    FragmentUtils.replace(getFragmentManager(), GetPwdBackFragment.getInstance(2), R.id.frag_container, GetPwdBackFragment.class.getSimpleName(), true);
                    return;
                }
                // Re-read at click time rather than taken from `initView`, so any change to the
                // cached state since then is respected.
                int authstate = SPUtils.getInstance("user_info").getInt("authstate", 0);
                boolean isregface = SPUtils.getInstance("user_info").getBoolean("isregface", false);
                if (!(authstate == 1 || authstate == 2 || isregface)) {
                    ToastUtils.showShort(getString(R.string.str_not_certification_dialog));
                    return;
                }
                // Without camera access the flow stops here and resumes in
                // `onRequestPermissionsResult`, which must match request code 11007.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 11007);
                    return;
                }
                // The reply arrives asynchronously in `valiAccountSuccess`, which then opens the
                // liveness camera.
                presenter.validateAccount(phone);
                break;
            case R.id.contentLayout_by_email:
                // Logged-in users get a screen seeded with `mType` and the stored email; others
                // get one that takes neither.
                if (AppDataUtils.hasLogin()) {
                    FragmentUtils.replace(getFragmentManager(),
                            ValidationEmailFragment.getInstance(mType, email), R.id.frag_container, ValidationEmailFragment.class.getSimpleName(), true);
                } else {
                    FragmentUtils.replace(getFragmentManager(),
                            ValidationEmailNotLoginFragment.getInstance(), R.id.frag_container, ValidationEmailNotLoginFragment.class.getSimpleName(), true);
                }
                break;
            case R.id.go_to_complaint:
                //申诉
                WebViewActivity.actionStart(getActivity(), Utils.getDynamicUrl(ConfigManager.getInstance().getStringValue("appealurl")));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission was requested, so only the first grant result is checked; any other
        // request code is ignored.
        if (requestCode == 11007) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.validateAccount(phone);
            } else {
                ToastUtils.showShort(getString(R.string.permission_camera));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from `valiAccountSuccess`; a null `data` ends the flow silently with
        // no message.
        if (requestCode == 100) {
            if (data != null) {
                // The liveness activity is expected to return the captured image path under
                // `bestimage_path`; if it is missing or empty, a toast is shown instead of
                // verifying.
                String livePath = data.getStringExtra("bestimage_path");
                if (TextUtils.isEmpty(livePath)) {
                    ToastUtils.showShort(getString(R.string.red_packet_getLivePath_null));
                } else {
                    File file = new File(livePath);
                    presenter.doFaceVerify(file, mNodeCode);
                }
            }
        }
    }
}
