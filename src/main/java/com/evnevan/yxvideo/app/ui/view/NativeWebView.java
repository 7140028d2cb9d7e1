/*
 * Shows a caller-supplied HTML string under a caller-supplied title, inside a full-screen WebView
 * with a back button. The start method stores both values in static fields and then launches the
 * activity. onCreate reads those fields, so they have to be set before the activity is created.
 * The WebView is configured with JavaScript, zoom and DOM storage enabled, and the hardware back
 * key or the back icon closes the screen.
 */
package com.evnevan.yxvideo.app.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.databinding.ActivityNativeWebViewBinding;

public class NativeWebView extends BaseActivity<ActivityNativeWebViewBinding> {
    /**
     * These static fields pass data from start to onCreate. They are overwritten by each call to
     * start and keep their values after the activity finishes.
     */
    static String mData,mTitle;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back icon leaves the screen through the normal back handling.
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        binding.tvTitle.setText(mTitle);
        initWebView(binding.webView);
        // The string is rendered as UTF-8 HTML with no base URL and no history URL.
        binding.webView.loadDataWithBaseURL(null, mData, "text/html","utf-8",null);
    }

    /**
     * Pinch zoom works through the built-in controls while the on-screen zoom buttons stay hidden.
     * setInitialScale(100) starts the page at 100 percent instead of fitting it to the screen.
     */
    private void initWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        mWebView.setInitialScale(100);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mWebView.requestFocus();
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the activity directly instead of stepping back through the WebView's
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * data is treated as HTML markup, not as a URL.
     */
    public static void start(Context context,String data,String title) {
        mData=data;
        mTitle=title;
        context.startActivity(new Intent(context, NativeWebView.class));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
