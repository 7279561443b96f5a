/*
 * Forwards account checks and face images to the shared model and reports each success to the
 * view. Every failure shows the server's or the exception's text as a short toast through Reply.
 */
package com.zaltaza.pikey.mvp.presenter;

import android.content.Context;
import android.widget.Toast;

import com.zaltaza.pikey.base.BasePresenter;
import com.zaltaza.pikey.mvp.model.GeneralModel;
import com.zaltaza.pikey.mvp.view.ModifyPhoneView;

import java.io.File;

public class ModifyPhonePresenterImpl extends BasePresenter<GeneralModel, ModifyPhoneView> {
    private final Context context;

    public ModifyPhonePresenterImpl(Context context) {
        this.context = context;
    }

    public void validateAccount(String account) {
        model.validateAccount(account, new Reply() {
            @Override
            public void onSuccess(String data) {
                // data is the first line of the server's 200 answer.
                view.valiAccountSuccess(data);
            }
        });
    }

    public void doFaceVerify(File image, String nodeCode) {
        model.faceVerify(image, nodeCode, new Reply() {
            @Override
            public void onSuccess(String data) {
                view.faceCompareSuccess();
            }
        });
    }

    /**
     * Inner, not static, so it can reach the presenter's context; subclasses supply only
     * onSuccess.
     */
    private abstract class Reply implements GeneralModel.Callback {
        @Override
        public void onFail(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
