/*
 * Runs the phone-number login screen: the login button needs a non-empty phone field and a checked
 * agreement box, then opens VerificationActivity with the number and closes this screen. The
 * agreement box is never checked straight from its row; tapping the row while unchecked slides up
 * a bottom sheet over a dim layer, and only that sheet's confirm button checks it. The dim layer,
 * confirm and cancel all close the sheet through dismissDialog. The agreement and policy links
 * open an in-app web page whose address is Interface.SERVICE_IP with a Const path appended.
 */
package com.evnevan.yxvideo.app.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.databinding.ActivityLoginBinding;
import com.evnevan.yxvideo.app.ui.view.OnlineWebView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBottom();

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        // Tapping the dim layer behind the bottom sheet closes the sheet just as cancel does,
        // leaving the box unchanged.
        binding.rlBlur.setOnClickListener(v -> {
            dismissDialog();
        });

        // Both the tvAgreement/tvPolicy pair and the tvAgreement1/tvPolicy1 pair open the same two
        // pages.
        binding.tvAgreement.setOnClickListener(v -> {
            OnlineWebView.start(
                    LoginActivity.this,
                    Interface.SERVICE_IP + Const.用户协议
            );
        });
        binding.tvPolicy.setOnClickListener(v -> {
            OnlineWebView.start(
                    LoginActivity.this,
                    Interface.SERVICE_IP + Const.隐私政策
            );
        });

        binding.tvAgreement1.setOnClickListener(v -> {
            OnlineWebView.start(
                    LoginActivity.this,
                    Interface.SERVICE_IP + Const.用户协议
            );
        });
        binding.tvPolicy1.setOnClickListener(v -> {
            OnlineWebView.start(
                    LoginActivity.this,
                    Interface.SERVICE_IP + Const.隐私政策
            );
        });

        binding.btnLogin.setOnClickListener(v -> {
            // Only emptiness is checked; the number's length and format are not checked here.
            if (TextUtils.isEmpty(binding.etPhone.getText())) {
                showToast(R.string.请输入手机号);
                return;
            }
            // The phone check runs first, so the shake and toast only appear once a number has
            // been entered.
            if (!binding.cbAgree.isChecked()) {
                YoYo.with(Techniques.Shake).duration(1000).playOn(binding.llAgree);
                showToast(R.string.请勾选同意注册协议);
                hideKeyboard();
                return;
            }

            // The "phone" extra key must match the one VerificationActivity reads; finish() takes
            // this screen off the back stack.
            Intent intent = new Intent(this, VerificationActivity.class);
            intent.putExtra("phone", binding.etPhone.getText().toString());
            startActivity(intent);
            finish();
        });
    }

    private void initBottom() {
        //防止下方穿透
        binding.llBottom.setOnClickListener(v -> {
        });

        //勾选
        binding.llCb.setOnClickListener(v -> {
            hideKeyboard();
            // A checked box is cleared at once, but an unchecked one is not set here; it stays
            // unchecked until btnConfirm is pressed.
            if (binding.cbAgree.isChecked()) {
                binding.cbAgree.setChecked(false);
            } else {
                YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.rlBlur);
                YoYo.with(Techniques.FadeInUp).duration(350).playOn(binding.llBottom);
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.rlBlur.setVisibility(View.VISIBLE);
            }
        });

        //底部弹窗确定
        binding.btnConfirm.setOnClickListener(v -> {
            binding.cbAgree.setChecked(true);
            dismissDialog();
        });

        //底部弹窗取消
        binding.btnCancel.setOnClickListener(v -> {
            dismissDialog();
        });
    }

    /**
     * The fade-outs last 250 ms and the views are hidden after the same delay, so the animation
     * can play before they vanish. INVISIBLE keeps their layout space, and the next open makes
     * them VISIBLE again.
     */
    private void dismissDialog() {
        hideKeyboard();
        YoYo.with(Techniques.FadeOut).duration(250).playOn(binding.rlBlur);
        YoYo.with(Techniques.FadeOutDown).duration(250).playOn(binding.llBottom);
        new Handler().postDelayed(() -> {
            binding.llBottom.setVisibility(View.INVISIBLE);
            binding.rlBlur.setVisibility(View.INVISIBLE);
        }, 250);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void eventMessage(MessageEvent event) {

    }
}
