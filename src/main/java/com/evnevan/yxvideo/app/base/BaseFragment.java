/*
 * Base for data-binding fragments: onCreateView builds the binding by calling the static inflate
 * method of the subclass's generic argument, and registers the fragment with EventBus when
 * isBindEventBus asks for it. setUserVisibleHint leads to checkBindingLoad, which waits for the
 * binding and then runs lazyLoad once. The rest are shared helpers: toasts, a loading HUD,
 * response-code handling that sends a 401 to the login screen, EasyHttp GET, POST and upload
 * wrappers that report to an HttpCallBack, and one reused CommonDialog for confirmations.
 */
package com.evnevan.yxvideo.app.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.ui.activity.login.LoginActivity;
import com.evnevan.yxvideo.app.ui.dialog.CommonDialog;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.evnevan.yxvideo.app.util.UserUtil;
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
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.gujin.toast.ToastUtil;

/**
 * 基础Fragment封装
 */

public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {

    /**
     * Set just before lazyLoad runs and never cleared, so each instance loads at most once.
     */
    protected boolean isLoad = false;
    /**
     * Created on the first confirm call and then reused by both confirm methods; dismissDialog
     * needs it to exist.
     */
    private CommonDialog commonDialog;
    /**
     * Holds the HUD last created by showLoading; dismissLoading and the delayed auto-dismiss act
     * on whatever it references at that moment.
     */
    public KProgressHUD kProgressHUD;
    /**
     * Assigned by createBinding; stays null if the generic argument can't be read or the
     * reflective inflate call throws.
     */
    public VB binding;


    /**
     * The subclass must declare a concrete binding class with a static inflate(LayoutInflater), or
     * binding is still null when getRoot is called below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createBinding(inflater, container);
        if (isBindEventBus() && !EventBus.getDefault().isRegistered(this)) {
            // Both this and the unregister in onDestroy ask isBindEventBus, so it must give the
            // same answer each time. A view rebuilt without onDestroy is still registered.
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }




    /**
     * Runs on the main thread once the binding exists and the fragment is visible, at most once
     * per instance.
     */
    protected abstract void lazyLoad(); //懒加载数据

    protected abstract boolean isBindEventBus();//是否绑定事件流
    /*----------------------------------Eventbus监听-----------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        eventMessage(event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps events arriving while the
        // view is gone but the fragment still exists.
        if (isBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * No-op by default; subclasses that return true from isBindEventBus override it to react to
     * events.
     */
    protected void eventMessage(MessageEvent event){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager adapters can call this before onCreateView has run, which is why loading waits
        // on the binding.
        isCanLoadData();
    }

    private void isCanLoadData() {
        // vp+fg 懒加载
        if (isLoad || !getUserVisibleHint()) {
            return;
        }
        checkBindingLoad();

    }

    /**
     * 等视图初始化完毕之后才执行懒加载
     * 实现思路是延迟10ms后再判断视图是否初始化完毕
     */
    private void checkBindingLoad() {
        if (binding == null) {
            // The view may not exist yet, so the check is reposted every 10 ms until onCreateView
            // assigns binding.
            new Handler().postDelayed(this::checkBindingLoad, 10);
        } else {
            // Flagged before the call, so a visibility change raised during lazyLoad cannot start
            // a second load.
            isLoad = true;
            lazyLoad();
        }
    }

    /**
     * 通过反射调用 binding 类的 inflate 方法创建对象
     */
    private void createBinding(LayoutInflater inflater, ViewGroup container) {
        Class<VB> vbClass = getVbClass();
        if (vbClass == null) {
            return;
        }
        try {
            // invoke gets a null target because inflate is static; only the inflater is passed, so
            // no parent container is attached. The failures below are printed and leave binding
            // null.
            binding = (VB) vbClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 <VB extends ViewDataBinding>  这个VB
     */
    private Class<VB> getVbClass() {
        // Reads the direct superclass of the runtime class, so a fragment declared as extends
        // BaseFragment<FragmentHomeBinding> yields FragmentHomeBinding; an extra class in between
        // changes what this returns.
        Type type = getClass().getGenericSuperclass();
        if (type == null) {
            return null;
        }
        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        return (Class<VB>) actualTypeArguments[0];
    }


    /**
     * 打印日志
     */
    protected void showLog(String msg) {
        Log.i("mylog", msg);
    }

    /**
     * 文本提示
     */
    protected void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * 文本提示
     */
    protected void showToast(int message) {
        ToastUtil.show(getString(message));
    }

    private ProgressDialog dialog;
    /**
     * 显示Loading样式窗口
     */
    protected void showLoading() {
        // A new HUD is built only when none is showing, so repeated calls while one is visible do
        // not stack spinners; it cannot be cancelled and does not dim the screen.
        if (kProgressHUD == null || !kProgressHUD.isShowing()) {
            kProgressHUD = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setDimAmount(0f).setAnimationSpeed(2).show();
            // Closes the HUD after 5000 ms even if the request is still running, so a spinner
            // never stays up longer than that.
            new Handler().postDelayed(BaseFragment.this::dismissLoading, 5000);
        }
    }

    /**
     * 移除loading样式窗口
     */
    protected void dismissLoading() {
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
    }

    /**
     * 数据请求结果码处理方法
     */
    protected boolean checkCode(String response) {
        // -1 is the fallback when code is absent, sending it to the error branch. {"code":401}
        // clears the user, opens LoginActivity and finishes the host activity;
        // {"code":500,"msg":"x"} toasts x; without msg the string resource is shown.
        int code = JSONUtils.getInt(response, "code", -1);
        if(code==200){
            return true;
        }
        if (code == 401) {//登录失效，重新登录
            UserUtil.clearUser();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
            return false;
        } else {
            String msg = JSONUtils.getString(response, "msg", getString(R.string.请求失败请稍候重试));
            showToast(msg);
            return false;
        }
    }

    protected void postHttp(String url, JSONObject params, HttpCallBack httpCallBack) {
        // Shows the HUD unconditionally and dismisses it on either outcome before forwarding;
        // params must be non-null since its toString becomes the JSON body.
        showLoading();
        EasyHttp.post(url).upJson(params.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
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

    protected void postHttp(String url, JSONObject params, HttpCallBack httpCallBack,boolean isShow) {
        // With isShow false no HUD is shown, yet completion still calls dismissLoading, which
        // closes any HUD another call left open.
        if(isShow)showLoading();
        EasyHttp.post(url).upJson(params.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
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

    protected void getHttp(String url, HttpCallBack httpCallBack) {
        EasyHttp.get(url).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                httpCallBack.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                httpCallBack.onSuccess(s);
            }
        });
    }

    protected void showConfirmDialog(String title, CommonDialog.OnSweetClickListener onSweetClickListener) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getActivity(), CommonDialog.COMMON_TYPE);
        } else {
            // Reset to COMMON_TYPE on reuse, since both confirm methods write into the same
            // instance.
            commonDialog.changeAlertDialogType(CommonDialog.COMMON_TYPE);
        }
        String btnConfirm = getString(R.string.确定);
        // Null cancel text here, unlike showConfirmCancelDialog, which passes a cancel label.
        String btnCancel = null;
        commonDialog.setContentText(title)
                .setConfirmText(btnConfirm)
                .setCancelText(btnCancel)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(onSweetClickListener)
                .show();
    }


    /**
     * Two-button variant: cancel dismisses through its listener, while what confirm does is left
     * to the passed listener.
     */
    public void showConfirmCancelDialog(String title, CommonDialog.OnSweetClickListener onSweetClickListener) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getActivity(), CommonDialog.COMMON_TYPE);
        } else {
            commonDialog.changeAlertDialogType(CommonDialog.COMMON_TYPE);
        }
        String btnConfirm = getString(R.string.确定);
        String btnCancel = getString(R.string.取消);
        commonDialog.setContentText(title)
                .setConfirmText(btnConfirm)
                .setCancelText(btnCancel)
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(onSweetClickListener)
                .show();
    }

    public void dismissDialog() {
        // Acts on the dialog shared by the confirm methods, so one of them must have run first.
        commonDialog.dismissWithAnimation();
    }


    protected void fileHttp(String url, File file, HttpCallBack httpCallBack) {
        UIProgressResponseCallBack mUIProgressResponseCallBack =new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25.
                long progress = 100 * bytesRead / contentLength;
                HttpLog.e(progress + "% ");
                dialog.setProgress((int) progress);
                dialog.setMessage(progress + "%");
                if (done) {
                    dialog.setMessage("上传完整");
                    HttpLog.e(progress + "上传完整");
                }
            }
        };
        // Sends the file as the multipart field avatar under its own name, with access token and
        // timestamp enabled; ProgressDialogCallBack drives the dialog supplied by mProgressDialog.
        EasyHttp.post(url)
                .params("avatar", file, file.getName(), mUIProgressResponseCallBack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new ProgressDialogCallBack<String>(mProgressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // super lets ProgressDialogCallBack run its own error handling before the
                        // fragment callback; onSuccess forwards without it.
                        super.onError(e);
                        httpCallBack.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        httpCallBack.onSuccess(s);
                    }
                });
    }

    /**
     * Creates the horizontal dialog once per fragment and stores it in dialog; a max of 100
     * matches the percent values from fileHttp.
     */
    private final IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            if (dialog == null) {
                dialog = new ProgressDialog(getActivity());
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setMessage("正在上传...");
                dialog.setTitle("文件上传");
                dialog.setMax(100);
            }
            return dialog;
        }
    };
}
