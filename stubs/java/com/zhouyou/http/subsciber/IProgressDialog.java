// Stand-in for RxEasyHttp's IProgressDialog.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
