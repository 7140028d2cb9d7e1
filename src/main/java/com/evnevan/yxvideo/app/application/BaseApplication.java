/*
 * Sets up process-wide services once per process: the toast helper, the EasyHttp client and the
 * update helper, in that order, and keeps a static reference to itself. The EasyHttp setup sets
 * common headers, the base URL from Interface.SERVICE_IP, 5 s timeouts, one retry and no cache.
 * updateHeader rebuilds the headers from the user's current access token.
 */
package com.evnevan.yxvideo.app.application;

import android.app.Application;
import android.text.TextUtils;

import com.evnevan.yxvideo.app.util.UserUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;

import retrofit2.converter.gson.GsonConverterFactory;

import tech.gujin.toast.ToastUtil;

import update.UpdateAppUtils;

/**
 * 全局app
 */
public class BaseApplication extends Application {

    /**
     * Assigned in the constructor, so getInstance returns this object as soon as the framework
     * creates it, even before onCreate runs.
     */
    private static BaseApplication baseApplication;


    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.initialize(this);
        initEasyHttp();
        UpdateAppUtils.init(this);
    }

    public BaseApplication() {
        baseApplication = this;
    }

    public static BaseApplication getInstance() {
        return baseApplication;
    }

    //初始化EasyHttp
    public void initEasyHttp(){

        EasyHttp.init(this);//默认初始化
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("Accept-Language","zh-CN");
        headers.put("language","zh-CN");

        // Authorization is "bearer " plus the token only when the token is non-empty and not "-1";
        // an empty token or "-1" sends an empty Authorization value.
        if(!TextUtils.isEmpty(UserUtil.getUser().getAccessToken()) && !TextUtils.equals("-1",UserUtil.getUser().getAccessToken()))
            headers.put("Authorization","bearer "+UserUtil.getUser().getAccessToken());
        else
            headers.put("Authorization","");

        // 使用系统默认的证书校验
        EasyHttp.getInstance()
                .setBaseUrl(Interface.SERVICE_IP)
                .debug("EasyHttp", true)
                .setReadTimeOut(5000)
                .setWriteTimeOut(5000)
                .setConnectTimeout(5000)
                .setRetryCount(1)//网络不好自动重试1次
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)//默认缓存使用Cache-Control，不需要自己设置
                .setCacheMaxSize(100 * 1024 * 1024)//缓存大小100Mb
                .setCacheVersion(1)
                .addConverterFactory(GsonConverterFactory.create())//本框架没有生成Retrofit的ConverterFactory,所以用需要外部提供
                .addCommonHeaders(headers);//设置全局公共头
    }

    /**
     * Builds the same four headers as initEasyHttp from the token stored at the time of the call;
     * when a header changes, change both methods together.
     */
    public void updateHeader(){
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("Accept-Language","zh-CN");
        headers.put("language","zh-CN");

        if(!TextUtils.isEmpty(UserUtil.getUser().getAccessToken()) && !TextUtils.equals("-1",UserUtil.getUser().getAccessToken()))
            headers.put("Authorization","bearer "+UserUtil.getUser().getAccessToken());
        else
            headers.put("Authorization","");

        EasyHttp.getInstance().addCommonHeaders(headers);
    }



}
