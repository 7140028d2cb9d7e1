/*
 * Runs the settings screen: teen mode behind a numeric password, update check, agreement pages,
 * masked phone number, account deletion and logout. The starting teen-mode state comes from the
 * "teenMode" extra into mTeenMode, and only a successful updateTeenMode response changes it. After
 * that change, an EventBus message asks other screens to refresh. Account deletion and logout
 * share signOut and differ only in the endpoint. In both teen-mode dialogs, the password check or
 * save happens locally before the request is sent.
 */
package com.evnevan.yxvideo.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.application.BaseApplication;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.databinding.ActivitySettingBinding;
import com.evnevan.yxvideo.app.ui.view.OnlineWebView;
import com.evnevan.yxvideo.app.util.SPUtils;
import com.evnevan.yxvideo.app.util.StringMasking;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：青少年模式、检查更新、协议页面、注销账号、退出登录
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Last teen-mode state the server confirmed. The switch is forced back to this value until a
     * change is accepted.
     */
    boolean mTeenMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // "teenMode" 为 "1" 表示已开启
        mTeenMode = "1".equals(getIntent().getStringExtra("teenMode"));
        binding.swTeen.setChecked(mTeenMode);
        binding.swTeen.setOnClickListener(v -> {
            // 开关只在接口成功后改变
            binding.swTeen.setChecked(mTeenMode);
            // Turning the mode off needs the saved password, while turning it on sets a new one.
            if (mTeenMode) {
                showEditNumberDialog("请输入青少年模式密码", dialog -> {
                    // Compares the input with the password saved when the mode was last turned on.
                    // TextUtils.equals accepts null on either side.
                    if (!TextUtils.equals(dialog.getContentEdit(), SPUtils.getString(Const.TEEN_PWD, ""))) {
                        showToast("密码错误");
                        return;
                    }
                    dialog.dismiss();
                    updateTeenMode("0");
                });
            } else {
                showEditNumberDialog("请设置青少年模式密码", dialog -> {
                    String pwd = dialog.getContentEdit();
                    // An empty entry is rejected, so the on path always stores some text before
                    // sending.
                    if (TextUtils.isEmpty(pwd)) {
                        showToast("请输入密码");
                        return;
                    }
                    // Saved locally before the request is sent. The turn-off branch reads it back
                    // with the same Const.TEEN_PWD key.
                    SPUtils.putString(Const.TEEN_PWD, pwd);
                    dialog.dismiss();
                    updateTeenMode("1");
                });
            }
        });

        binding.llUpdate.setOnClickListener(v -> checkUpdate(false));
        binding.llAgreement.setOnClickListener(v -> OnlineWebView.start(this, Interface.SERVICE_IP + Const.用户协议));
        binding.llPolicy.setOnClickListener(v -> OnlineWebView.start(this, Interface.SERVICE_IP + Const.隐私政策));
        binding.llAbout.setOnClickListener(v -> OnlineWebView.start(this, Interface.SERVICE_IP + Const.关于我们));

        String phone = getIntent().getStringExtra("phone");
        // The number is shown only in masked form. Without the extra, the text view is left
        // unchanged.
        if (!TextUtils.isEmpty(phone)) binding.tvPhone.setText(StringMasking.maskString(phone));

        // Both confirm dialogs close before signOut runs, so a failed request leaves the user on
        // this screen with only a toast.
        binding.llCancel.setOnClickListener(v -> showConfirmCancelDialog("注销后账号及记录将被删除，确认注销账号？", dialog -> {
            dialog.dismiss();
            signOut(Interface.账户删除);
        }));
        binding.tvLogout.setOnClickListener(v -> showConfirmCancelDialog("确认退出登录？", dialog -> {
            dialog.dismiss();
            signOut(Interface.退出登录);
        }));
    }

    private void updateTeenMode(String teenMode) {
        JSONObject object = new JSONObject();
        object.put("teenMode", teenMode);
        postHttp(Interface.更新青少年模式, object, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (checkCode(result)) {
                    // Derived from the requested value, not from the response: "1" shows as on and
                    // any other value as off.
                    mTeenMode = "1".equals(teenMode);
                    binding.swTeen.setChecked(mTeenMode);
                    showToast(mTeenMode ? "青少年模式已开启" : "青少年模式已关闭");
                    // Posted only after the server accepts the change, so listeners never see a
                    // state that was rejected.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                }
            }
        });
    }

    /**
     * 注销账号与退出登录成功后都清除用户并回到剧场
     */
    private void signOut(String url) {
        // Sends an empty JSON body, so the endpoint alone decides between deleting the account and
        // logging out.
        postHttp(url, new JSONObject(), new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // Local sign-out happens only when checkCode accepts the response. Otherwise the
                // stored user is kept and the screen stays open.
                if (checkCode(result)) {
                    UserUtil.clearUser();
                    BaseApplication.getInstance().updateHeader();
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.回到剧场, null));
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
