/*
 * Two-outcome listener for BaseFragment's HTTP helpers: raw response string or ApiException.
 */
package com.evnevan.yxvideo.app.base;

import com.zhouyou.http.exception.ApiException;

public abstract class HttpCallBack {

    public abstract void onError(ApiException e) ;

    public abstract void onSuccess(String s) ;
}
