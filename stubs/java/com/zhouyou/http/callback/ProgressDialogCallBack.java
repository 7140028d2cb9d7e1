// Stand-in for RxEasyHttp's ProgressDialogCallBack: shows the given dialog while the request runs.
package com.zhouyou.http.callback;

import android.app.Dialog;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class ProgressDialogCallBack<T> extends CallBack<T> {

    private final Dialog dialog;

    /**
     * Cancelling the dialog leaves the request running, unlike RxEasyHttp, which unsubscribes.
     */
    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        dialog = progressDialog != null && isShowProgress ? progressDialog.getDialog() : null;
        if (dialog != null) dialog.setCancelable(isCancel);
    }

    @Override
    public void onStart() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void onError(ApiException e) {
        onCompleted();
    }

    @Override
    public void onCompleted() {
        if (dialog != null) dialog.dismiss();
    }
}
