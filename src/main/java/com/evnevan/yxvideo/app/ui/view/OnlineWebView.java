/*
 * Opens a web address in a full-screen WebView, reusing the layout of NativeWebView. The start
 * method puts the URL into a static field before launching the activity, and initViews reads it in
 * onCreate. A loading indicator is shown before the page loads. When the WebView client reports
 * that the page has finished, the page title becomes the header text and the indicator is
 * dismissed. The back key or the back icon closes the screen.
 */
package com.evnevan.yxvideo.app.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.databinding.ActivityNativeWebViewBinding;

public class OnlineWebView extends BaseActivity<ActivityNativeWebViewBinding> {
    /**
     * This static field is written by start and read once in initViews. A later call to start
     * replaces it.
     */
    static String mUrl;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        // The indicator stays up until onPageFinished below dismisses it.
        showLoading();
        initWebView(binding.webView);
        binding.webView.loadUrl(mUrl);
    }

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

        // Installing this client keeps link navigation inside this WebView, and it is also where
        // the title and the loading indicator are updated.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The header shows the document's title rather than a caller-supplied one.
                binding.tvTitle.setText(view.getTitle());
                dismissLoading();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity even after the user has followed links inside the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The URL is handed over through the static field, not through Intent extras.
     */
    public static void start(Context context, String url) {
        mUrl=url;
        context.startActivity(new Intent(context, OnlineWebView.class));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
