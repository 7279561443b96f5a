/*
 * Screen callbacks; of these, ModifyPhonePresenterImpl calls only faceCompareSuccess and
 * valiAccountSuccess.
 */
package com.zaltaza.pikey.mvp.view;

public interface ModifyPhoneView {
    void finishRefresh();

    void verifyMobileSuccess();

    void sendMsgSuccess();

    void verifyMsgCodeSuccess();

    void bindSuccess();

    void faceCompareSuccess();

    void valiAccountSuccess(String data);
}
