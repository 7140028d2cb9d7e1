/*
 * Base activity that subclasses extend with their own view-binding type. In onCreate it inflates
 * that binding by reflection and sets it as the content view, makes the status bar transparent
 * with dark text, and registers with EventBus when isBindEventBus() says so; onDestroy undoes the
 * registration and drops any pending loading timeout. It also offers helpers that the subclasses
 * share. A loading HUD closes itself after 5 seconds. One CommonDialog instance is reused by every
 * dialog helper. The EasyHttp request wrappers send results to an HttpCallBack, and checkCode
 * reads the response codes. checkUpdate compares the app's version name with the server's and
 * hands off to UpdateAppUtils.
 */
package com.evnevan.yxvideo.app.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.BaseApplication;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.bean.VersionBean;
import com.evnevan.yxvideo.app.ui.activity.login.LoginActivity;
import com.evnevan.yxvideo.app.ui.dialog.CommonDialog;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.evnevan.yxvideo.app.util.StatusBarUtil;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.evnevan.yxvideo.app.util.VersionUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;
import com.zhouyou.http.utils.HttpLog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.gujin.toast.ToastUtil;

import update.UpdateAppUtils;

/**
 * The binding class is read from the type arguments of the runtime class's direct generic
 * superclass, so a concrete activity should extend BaseActivity directly with a concrete binding
 * class that has a static inflate(LayoutInflater).
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Holds the most recent HUD; showLoading replaces it with a new one whenever the previous one
     * is not showing.
     */
    public KProgressHUD kProgressHUD;
    /**
     * Created during construction, so it runs on the looper of the thread that builds the
     * activity; it only carries the 5-second auto-dismiss of the loading HUD.
     */
    private final Handler loadingHandler = new Handler();
    public VB binding;
    /**
     * Created lazily by mProgressDialog; fileHttp updates its progress only when it already
     * exists.
     */
    private ProgressDialog dialog;
    /**
     * Single dialog shared by all the show*Dialog helpers; each helper switches its type before
     * configuring it, so only one of these dialogs can be configured at a time.
     */
    private CommonDialog commonDialog;

    private final IProgressDialog mProgressDialog = new IProgressDialog() {

        @Override
        public Dialog getDialog() {
            // Built on first request with the application instance as context, as a horizontal bar
            // running from 0 to 100.
            if (dialog == null) {
                dialog = new ProgressDialog(BaseApplication.getInstance());
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setMessage("正在上传...");
                dialog.setTitle("文件上传");
                dialog.setMax(100);
            }
            return dialog;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before the status-bar styling is applied and
        // before event registration.
        createBinding();
        fullScreen();
        if (isBindEventBus()) EventBus.getDefault().register(this);
    }

    @SuppressLint("VisibleForTests")
    private void createBinding() {
        Class<VB> vbClass = getVbClass();
        if (vbClass == null) return;
        try {
            // inflate is static, hence the null receiver. If reflection fails the trace is printed
            // and binding stays null, leaving the activity with no content view.
            binding = (VB) vbClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private Class<VB> getVbClass() {
        @SuppressLint("VisibleForTests") ParameterizedType pt = ((ParameterizedType) getClass().getGenericSuperclass());
        if (pt != null) {
            return (Class<VB>) pt.getActualTypeArguments()[0];
        }
        return null;
    }

    /**
     * 沉浸式状态栏
     */
    @SuppressLint("ObsoleteSdkInt")
    protected void fullScreen() {
        StatusBarUtil.transparentStatusBar(this);
        // 设置黑色字体
        StatusBarUtil.setDarkMode(this, true);
    }

    /**
     * 显示加载框
     */
    protected void showLoading() {
        // Prevents stacking HUDs: a second call while one is visible changes nothing and does not
        // restart the timeout.
        if (kProgressHUD != null && kProgressHUD.isShowing()) return;
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setDimAmount(0.0f)
                .setDimAmount(0.0f)
                .setAnimationSpeed(2)
                .show();
        // Clearing earlier callbacks gives each new HUD a full 5000 ms. After that the HUD is
        // dismissed even if the request it covers has not returned.
        loadingHandler.removeCallbacksAndMessages(null);
        loadingHandler.postDelayed(this::dismissLoading,5000);
    }

    /**
     * 隐藏加载框
     */
    protected void dismissLoading() {
        // Can be called when nothing is showing, or more than once; a null HUD is skipped.
        if (kProgressHUD != null) kProgressHUD.dismiss();
    }

    protected void showLog(String message) {
        Log.i("mylog", message);
    }

    /**
     * 显示提示框
     */
    protected void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * 显示提示框
     */
    protected void showToast(int message) {
        ToastUtil.show(getString(message));
    }

    /**
     * 检查返回的状态码
     */
    protected boolean checkCode(String result) {
        // A missing or unreadable code becomes -1 and takes the failure branch. Example:
        // {"code":500,"msg":"busy"} toasts "busy" and returns false; 401 clears the stored user,
        // opens LoginActivity and finishes this activity.
        int code = JSONUtils.getInt(result, "code", -1);
        if (code == 200) return true;
        else if (code == 401) {
            UserUtil.clearUser();
            startActivity(new Intent(BaseActivity.this, LoginActivity.class));
            finish();
            return false;
        } else {
            // The server's msg is preferred, with the generic retry string as the fallback.
            showToast(JSONUtils.getString(result, "msg", getString(R.string.请求失败请稍候重试)));
            return false;
        }
    }

    /**
     * 隐藏底部虚拟导航栏
     */
    protected void hiddenNavigation() {
        // Nothing is changed on devices judged to have no on-screen navigation bar.
        if (!checkDeviceHasNavigationBar()) return;
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Sticky immersive mode keeps the bar hidden after a swipe reveals it temporarily, while
        // the layout flags let content draw behind it.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Starts from the framework's config_showNavigationBar resource (false if the id is not
     * found). The qemu.hw.mainkeys system property, read by reflection, then overrides it: "1"
     * forces false, "0" forces true, and any other value keeps the resource value. If reflection
     * throws, the resource value is returned.
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            @SuppressLint("PrivateApi") Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            return hasNavigationBar;
        }

        return hasNavigationBar;
    }

    /**
     * Unlike showConfirmCancelDialog, this does not reset the title or edit content, so it keeps
     * whatever the shared dialog last held; only the content, confirm text and a null cancel text
     * are set.
     */
    protected void showConfirmDialog(String message, CommonDialog.OnSweetClickListener listener) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, CommonDialog.COMMON_TYPE);
        } else commonDialog.changeAlertDialogType(CommonDialog.COMMON_TYPE);
        String confirms = getString(R.string.确定);
        commonDialog.setContentText(message).setConfirmText(confirms).setCancelText(null)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(listener).show();
    }

    public void showConfirmCancelDialog(String message, CommonDialog.OnSweetClickListener listener) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, CommonDialog.COMMON_TYPE);
        } else commonDialog.changeAlertDialogType(CommonDialog.COMMON_TYPE);
        String confirms = getString(R.string.确定);
        String cancels = getString(R.string.取消);
        // Title and edit content are cleared because the shared dialog may still carry them from
        // an edit dialog.
        commonDialog.setTitleText(null).setContentEdit(null).setContentText(message).setConfirmText(confirms).setCancelText(cancels)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(listener).show();
    }

    public void showEditDialog(String message, CommonDialog.OnSweetClickListener listener) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, CommonDialog.EDIT_TYPE);
        } else commonDialog.changeAlertDialogType(CommonDialog.EDIT_TYPE);
        // The edit field is emptied before reuse, so text typed in a previous edit dialog does not
        // reappear; the message is shown as the title.
        commonDialog.setContentEdit("");
        String confirms = getString(R.string.确定);
        String cancels = getString(R.string.取消);
        commonDialog.setTitleText(message).setConfirmText(confirms).setCancelText(cancels)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(listener).show();
    }

    /**
     * Same flow as showEditDialog but with the numeric edit type.
     */
    public void showEditNumberDialog(String message, CommonDialog.OnSweetClickListener listener) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, CommonDialog.EDIT_TYPE_NUMBER);
        } else commonDialog.changeAlertDialogType(CommonDialog.EDIT_TYPE_NUMBER);
        commonDialog.setContentEdit("");
        String confirms = getString(R.string.确定);
        String cancels = getString(R.string.取消);
        commonDialog.setTitleText(message).setConfirmText(confirms).setCancelText(cancels)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(listener).show();
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        // When nothing has focus, getCurrentFocus() returns null and the resulting exception is
        // swallowed, so the call then does nothing.
        runOnUiThread(() -> {
            try {
                InputMethodManager im;
                im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (im != null)
                    im.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * The JSONObject is sent as the JSON body. The HUD is dismissed before the callback runs on
     * both outcomes, so a callback can show its own UI without the HUD on top.
     */
    protected void postHttp(String url, JSONObject param, HttpCallBack httpCallBack) {
        showLoading();
        EasyHttp.post(url).upJson(param.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                httpCallBack.onError(e);
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                httpCallBack.onSuccess(result);
            }
        });
    }

    /**
     * On success the HUD stays up, so the caller can chain another request under the same
     * indicator. It still closes on error, or when the 5-second timeout fires.
     */
    protected void postHttpNoDismissLoading(String url, JSONObject param, HttpCallBack httpCallBack) {
        showLoading();
        EasyHttp.post(url).upJson(param.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                httpCallBack.onError(e);
            }

            @Override
            public void onSuccess(String result) {
                httpCallBack.onSuccess(result);
            }
        });
    }

    /**
     * The flag only controls showing the HUD. Dismiss is still called on both outcomes, which also
     * closes a HUD started by another caller.
     */
    protected void postHttp(String url, JSONObject param, HttpCallBack httpCallBack, boolean showLoading) {
        if (showLoading) showLoading();
        EasyHttp.post(url).upJson(param.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                httpCallBack.onError(e);
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                httpCallBack.onSuccess(result);
            }
        });
    }

    /**
     * Plain GET with no HUD and no body; results go straight to the callback.
     */
    protected void getHttp(String url, HttpCallBack httpCallBack) {
        EasyHttp.get(url).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                httpCallBack.onError(e);
            }

            @Override
            public void onSuccess(String result) {
                httpCallBack.onSuccess(result);
            }
        });
    }

    @SuppressLint("CheckResult")
    protected void fileHttp(String url, File file, HttpCallBack httpCallBack) {
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Percentage of bytes sent so far, e.g. 512 of 2048 bytes gives (512*100)/2048 =
                // 25.
                int progress = (int) ((bytesRead * 100) / contentLength);
                HttpLog.e(progress + "% ");
                //当前进度 0-100
                if (dialog != null) {
                    dialog.setProgress(progress);
                    dialog.setMessage(progress + "%");
                    if (done) {
                        dialog.setMessage("上传完整");
                        HttpLog.e(progress + "上传完整");
                    }
                }
            }
        };

        showLoading();
        EasyHttp.post(url)
                .params("file", file, uiProgressResponseCallBack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new ProgressDialogCallBack<String>(null, false, true) {
                    @Override
                    public void onError(ApiException e) {
                        // The library's own error handling runs first, then the HUD is closed and
                        // the caller is told.
                        super.onError(e);
                        dismissLoading();
                        httpCallBack.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        httpCallBack.onSuccess(s);
                    }
                });
    }

    /**
     * silence suppresses only the toasts raised here for a network error or an already-current
     * version. checkCode still toasts non-200 messages and redirects on 401.
     */
    protected void checkUpdate(boolean silence) {
        JSONObject paramObj = new JSONObject();
        paramObj.put("category", "APP_ANDROID");
        postHttp(Interface.获取版本信息, paramObj, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                if (!silence) showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The data object is parsed into VersionBean. isUpdate == 1 makes the update
                // compulsory.
                if (checkCode(s)) {
                    VersionBean versionBean = JSONUtils.json2Bean(JSONUtils.getString(s, "data", ""), VersionBean.class);
                    String version = versionBean.getVersion();
                    String explain = versionBean.getDescription();
                    String updateUrl = versionBean.getPath();
                    int isUpdate = versionBean.getIsUpdate();
                    // Exact string comparison of version names. Any difference triggers the update
                    // dialog, e.g. local "1.2.0" against server "1.2.1", and equally a server
                    // version lower than the local one.
                    if (TextUtils.equals(VersionUtil.getVersionName(BaseActivity.this), version)) {
                        if (!silence) showToast(getString(R.string.已是最新版本));
                    } else update(updateUrl, isUpdate == 1, explain, version);
                }
            }
        }, true);
    }

    /**
     * Builds the update dialog configuration (launcher icon for the notification, the compulsory
     * flag, and a download dialog that is always shown) and starts UpdateAppUtils with the given
     * APK URL.
     */
    protected void update(String url, boolean compulsory, String content, String version) {
        UpdateConfig config = new UpdateConfig();
        config.setNotifyImgRes(R.mipmap.ic_launcher);
        config.setForce(compulsory);
        config.setAlwaysShowDownLoadDialog(true);

        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setUpdateBtnBgColor(Color.parseColor("#6AC1E4"));
        uiConfig.setUpdateLogoImgRes(R.mipmap.img_update);

        UpdateAppUtils.getInstance()
                .apkUrl(url)
                .uiConfig(uiConfig)
                .updateConfig(config)
                .updateTitle(getString(R.string.发现新版本) + " V" + version)
                .updateContent(content)
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {
                        showLog(getString(R.string.开始更新));
                    }

                    @Override
                    public void onDownload(int progress) {
                        // Download progress is only logged; the user sees the library's own
                        // dialog.
                        showLog(getString(R.string.正在更新) + " (" + progress + " %)");
                    }

                    @Override
                    public void onFinish() {
                        showLog(getString(R.string.完成更新));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only download failures reach the user, as a toast; start, progress and
                        // finish are logged.
                        showToast(getString(R.string.更新失败请重试));
                    }
                })
                .update();
    }

    /**
     * EventBus 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        eventMessage(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending auto-dismiss, so it cannot touch the HUD after the activity is
        // destroyed.
        loadingHandler.removeCallbacksAndMessages(null);
        if (isBindEventBus()) EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing by default; subclasses override it to handle events.
     */
    protected void eventMessage(MessageEvent event) {
    }

    /**
     * Read in both onCreate and onDestroy, so it must return the same value each time for
     * registration and unregistration to match.
     */
    protected abstract boolean isBindEventBus();
}
