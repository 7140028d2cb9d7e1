/*
 * Startup screen that sends the stored access token to the token-check endpoint and then always
 * opens MainActivity and finishes: on error after toasting the error message, on success after
 * starting it, toasting the raw response and passing it to checkCode.
 */
package com.evnevan.yxvideo.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.MainActivity;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.databinding.ActivityFirstBinding;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.zhouyou.http.exception.ApiException;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject object = new JSONObject();
        // The token comes from the user record held by UserUtil and is sent under the key "token".
        object.put("token", UserUtil.getUser().getAccessToken());
        // Validate the stored token; the main screen opens whatever the result
        postHttp(Interface.校验TOKEN, object, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
                // The error path moves on too, so a failed check never keeps the user on this
                // screen.
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onSuccess(String info) {
                // MainActivity is started before the response is checked.
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
                finish();
                // finish only schedules destruction, so the toast and checkCode still run after
                // it.
                showToast(info);
                checkCode(info);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
