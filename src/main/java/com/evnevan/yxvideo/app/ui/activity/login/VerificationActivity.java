/*
 * Confirms a phone number by SMS code and logs in. On creation it shows the number's last four
 * digits, starts a 60-second resend countdown and asks the server to send a code. When the code
 * view reports a complete entry, the phone and code are posted to the login endpoint. On success
 * the returned "data" object is stored as the current user, the header is refreshed, a
 * MessageEvent is posted on EventBus and the screen closes. A single Handler drives the countdown,
 * and onDestroy clears it.
 */
package com.evnevan.yxvideo.app.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.BaseApplication;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.LoginDataBean;
import com.evnevan.yxvideo.app.databinding.ActivityVerificationBinding;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.jyn.vcview.VerificationCodeView;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class VerificationActivity extends BaseActivity<ActivityVerificationBinding> {

    /**
     * Read from the "phone" extra in onCreate; it is null if the extra is missing.
     */
    String mPhone;
    /**
     * Seconds left on the resend countdown; setTime counts it down and puts it back to 60 when it
     * reaches 0.
     */
    int time = 60;
    /**
     * One shared handler, so onDestroy can drop every pending countdown tick in a single call.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        mPhone = getIntent().getStringExtra("phone");
        binding.tvPhone.setText(getString(R.string.已发送至尾号) + getLastFourDigits(mPhone));

        // tvReSend is disabled while the countdown runs, so this only fires once it has ended; it
        // restarts the countdown and requests a new code.
        binding.tvReSend.setOnClickListener(v -> {
            setTime();
            getCode();
        });

        binding.verificationCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // The body is {"phone": mPhone, "captcha": content}, where content is the whole
                // code from the view.
                JSONObject js = new JSONObject();
                js.put("phone", mPhone);
                js.put("captcha", content);

                postHttp(Interface.验证码登陆, js, new HttpCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Nothing is stored unless checkCode accepts the response; "data" is read
                        // as a raw JSON string (default "") and mapped to LoginDataBean.
                        if (checkCode(response)) {
                            String loginStr = JSONUtils.getString(response, "data", "");
                            LoginDataBean bean = JSONUtils.json2Bean(loginStr, LoginDataBean.class);
                            // The user is stored before updateHeader runs and the event is posted,
                            // so both run after the new login is saved.
                            UserUtil.setUser(bean);
                            showToast(getString(R.string.登录成功));
                            BaseApplication.getInstance().updateHeader();
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

        // The countdown starts along with the first code request, so resend stays disabled while
        // that request is in flight.
        setTime();
        getCode();
    }

    private void getCode() {
        JSONObject js = new JSONObject();
        js.put("phone", mPhone);
        postHttp(Interface.获取短信验证码, js, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (checkCode(response)) {
                    showToast(getString(R.string.获取验证码成功));
                }
            }
        });
    }

    /**
     * From 60, the label reads 60, 59, … 1 on one-second ticks while time drops to 0. The next
     * tick takes the first branch: it resets time to 60, restores the label and re-enables the
     * button, so the button is disabled for 60 seconds.
     */
    private void setTime() {
        if (time <= 0) {
            time = 60;
            binding.tvReSend.setText(getString(R.string.获取验证码));
            binding.tvReSend.setEnabled(true);
        } else {
            binding.tvReSend.setEnabled(false);
            binding.tvReSend.setText(getString(R.string.重新获取) + "(" + time + ")");
            time--;

            // The method re-posts itself, which gives a one-per-second loop that stops only
            // through the reset branch or onDestroy.
            handler.postDelayed(this::setTime, 1000);
        }
    }


    /**
     * A string of four characters or fewer, or null, is returned unchanged. For example,
     * "13812345678" gives "5678", and "123" gives "123".
     */
    public static String getLastFourDigits(String str) {
        if (str == null || str.length() <= 4) {
            return str;
        }
        return str.substring(str.length() - 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every callback and message, so no setTime tick can touch the
        // binding after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void eventMessage(MessageEvent event) {
        event.getMsgId();
    }
}
