/*
 * Shows a full-width, non-cancelable modal confirmation dialog whose title, content, edit box,
 * image and buttons are set through chained setters, with an animated entry and exit. Setters save
 * values in fields and touch views only once onCreate has inflated the layout; onCreate then
 * replays the saved values and applies the dialog type, so setup may happen before or after
 * show(). Taps on close, cancel and confirm go to OnSweetClickListener callbacks, which decide
 * when to close. cancel() and dismissWithAnimation() play the exit animation and only then call
 * the base cancel or dismiss. Content containing certain HTML tags is rendered as HTML, with its
 * links turned into clickable spans.
 */
package com.evnevan.yxvideo.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.ui.view.OnlineWebView;
import com.evnevan.yxvideo.app.util.CommonUtils;
import com.evnevan.yxvideo.app.util.DensityUtil;
import com.evnevan.yxvideo.app.util.OptAnimationLoader;

import java.lang.reflect.Field;

public class CommonDialogConfirm extends AppCompatDialog implements View.OnClickListener {
    public static final int COMMON_TYPE = 0;
    public static final int SCAN_ERROR_TYPE = 1;
    public static final int TRANSFER_TYPE = 2;
    public static final int LEFT_CONTENT = 3;
    public static final int EDIT_TYPE = 4;
    public static final int SINGLE_CONFIRM = 5;
    private View mDialogView;
    /**
     * Both animation sets are loaded once in the constructor and reused on every show and close,
     * so the exit listener attached here fires for every animated close.
     */
    private final AnimationSet mModalInAnim;
    private final AnimationSet mModalOutAnim;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView tv_agreement;
    private TextView tv_day;
    private TextView tv_policy;
    private EditText mContentEditText;
    private String mTitleText;
    private String mDay;
    private String mConfirmText;
    private String mCancelText;
    private String mContentText;
    private String mContentEdit;
    /**
     * Set by dismissWithAnimation just before the exit animation starts, and read when it ends to
     * choose between the base cancel() and dismiss().
     */
    private boolean mCloseFromCancel;
    private final Context mContext;
    private ImageView mCloseButton;
    private ImageView mCustomImage;
    private int mAlertDialogType;//0 普通 1 扫描失败 2 转账成功
    private Button mConfirmButton;
    private Button mCancelButton;
    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mConfirmClickListener;

    public CommonDialogConfirm(Context context) {
        this(context, COMMON_TYPE);
    }

    /**
     * The context must be an Activity, because it is cast below to read the display width; any
     * other Context throws ClassCastException here.
     */
    public CommonDialogConfirm(Context context, int alertType) {
        super(context, R.style.DialogStyle);
        mContext = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.mAlertDialogType = alertType;
        this.mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        this.mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        this.mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden first so it does not flash back at full opacity. The base
                // cancel() or dismiss() is posted, so it runs after this animation callback
                // returns. Calling super avoids the overridden cancel(), which would start the
                // exit animation again.
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(() -> {
                    if (mCloseFromCancel) {
                        CommonDialogConfirm.super.cancel();
                    } else {
                        CommonDialogConfirm.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Activity activity = (Activity) mContext;
        Window window = this.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window width is fixed to the display width at construction time, so the dialog spans
        // the screen regardless of the theme's default width.
        lp.width = d.getWidth(); //设置宽度
        this.getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog);
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Reaches a hidden DecorView field by reflection to make the status bar scrim
            // transparent; if the class or field is absent, the exception is swallowed and the
            // window keeps only the flags set above.
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }

        mDialogView = findViewById(R.id.rl_content);
        mCloseButton = findViewById(R.id.iv_close);
        mCustomImage = findViewById(R.id.iv_image);

        mContentTextView = findViewById(R.id.tv_content);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_day = findViewById(R.id.tv_day);
        tv_policy = findViewById(R.id.tv_policy);
        mContentEditText = findViewById(R.id.et_content);
        mTitleTextView = findViewById(R.id.tv_title);

        mConfirmButton = findViewById(R.id.btn_confirm);
        mCancelButton = findViewById(R.id.btn_cancel);
        mCloseButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        // Both links open OnlineWebView at Interface.SERVICE_IP joined with a path from Const,
        // using the context passed to the constructor.
        tv_agreement.setOnClickListener(v -> OnlineWebView.start(mContext, Interface.SERVICE_IP + Const.用户协议));
        tv_policy.setOnClickListener(v -> OnlineWebView.start(mContext, Interface.SERVICE_IP + Const.隐私政策));
        // Replays values saved by setters called before the views existed. The type is applied
        // after them, so it can override visibility these calls set. For example, EDIT_TYPE shows
        // the edit box even when mContentEdit is null and setContentEdit has just hidden it.
        // tv_day is filled only here, so setDay takes effect only if called before onCreate.
        tv_day.setText(mDay);
        setTitleText(mTitleText);
        setContentText(mContentText);
        setContentEdit(mContentEdit);
        setConfirmText(mConfirmText);
        setCancelText(mCancelText);
        // fromCreate skips restore(), since the views were just inflated with their layout
        // defaults.
        changeAlertDialogType(mAlertDialogType, true);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && null != window) {
            View decorView = window.getDecorView();
            // If the decor view has a zero width or height when focus arrives, a new layout pass
            // is requested so the dialog gets measured.
            if (0 == decorView.getHeight() || 0 == decorView.getWidth()) {
                decorView.requestLayout();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a dialog shown again after closing replays the entry animation
        // on the same view.
        mDialogView.startAnimation(mModalInAnim);
    }

    /**
     * Resets only the image and the confirm button; gravity, edit-box and cancel-button changes
     * made by earlier types are left as they were.
     */
    private void restore() {
        mCustomImage.setVisibility(View.GONE);
        mConfirmButton.setVisibility(View.VISIBLE);
    }

    public void changeAlertDialogType(int newAlertDialogType) {
        changeAlertDialogType(newAlertDialogType, false);
    }

    /**
     * Before onCreate only the type is recorded, and onCreate applies it later. Types without a
     * case, such as 6, change nothing beyond restore().
     */
    private void changeAlertDialogType(int newAlertDialogType, boolean fromCreate) {
        mAlertDialogType = newAlertDialogType;
        if (mDialogView == null) {
            return;
        }
        if (!fromCreate) {
            restore();
        }
        switch (mAlertDialogType) {
            case COMMON_TYPE:
                mCustomImage.setVisibility(View.GONE);
                break;
            case SCAN_ERROR_TYPE:
                mCustomImage.setVisibility(View.VISIBLE);
                break;
            case TRANSFER_TYPE:
                mCustomImage.setVisibility(View.VISIBLE);
                mCustomImage.setImageDrawable(CommonUtils.getDrawable(R.mipmap.img_empty));

                // The image is sized through DensityUtil from 80 dp and a factor of 1.0.
                DensityUtil.formatHeight(mCustomImage, DensityUtil.dip2px(80.0F), 1.0F);
                break;
            case LEFT_CONTENT:
                mContentTextView.setGravity(Gravity.START);
                break;
            case EDIT_TYPE:
                mCustomImage.setVisibility(View.GONE);
                mContentTextView.setVisibility(View.GONE);
                mContentEditText.setVisibility(View.VISIBLE);
                break;
            case SINGLE_CONFIRM:
                mCancelButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null drawable, or a call made before onCreate, leaves the image unchanged and invisible,
     * and the drawable is not kept for later.
     */
    private CommonDialogConfirm setCustomImage(Drawable customImage) {
        if (null != mCustomImage && null != customImage) {
            mCustomImage.setVisibility(View.VISIBLE);
            mCustomImage.setImageDrawable(customImage);
        }
        return this;
    }

    public CommonDialogConfirm setCustomImage(int resourceId) {
        return setCustomImage(getContext().getResources().getDrawable(resourceId));
    }

    public CommonDialogConfirm showCloseButton(boolean isShow) {
        if (null != mCloseButton) {
            mCloseButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CommonDialogConfirm showTitleText(boolean isShow) {
        if (null != mTitleTextView) {
            mTitleTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CommonDialogConfirm showContentText(boolean isShow) {
        if (null != mContentTextView) {
            mContentTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CommonDialogConfirm showContentEdit(boolean isShow) {
        if (null != mContentEditText) {
            mContentEditText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public String getTitleText() {
        return mTitleText;
    }

    /**
     * A null title hides the title view, and any other value, including an empty string, shows it.
     */
    public CommonDialogConfirm setTitleText(String titleText) {
        mTitleText = titleText;
        if (null != mTitleTextView) {
            showTitleText(mTitleText != null);
            mTitleTextView.setText(mTitleText);
        }
        return this;
    }

    public String getConfirmText() {
        return mConfirmText;
    }

    /**
     * A null text keeps the button's layout label, since setText is skipped for null.
     */
    public CommonDialogConfirm setConfirmText(String confirmText) {
        this.mConfirmText = confirmText;
        if (null != mConfirmButton) {
            showConfirmButton(this.mConfirmText != null);
            if (this.mConfirmText != null) mConfirmButton.setText(this.mConfirmText);
        }
        return this;
    }

    public CommonDialogConfirm showCancelButton(boolean isShow) {
        return this;
    }

    public CommonDialogConfirm showConfirmButton(boolean isShow) {
        return this;
    }

    public CommonDialogConfirm setDay(String day) {
        this.mDay = day;
        return this;
    }

    public String getCancelText() {
        return mCancelText;
    }

    public CommonDialogConfirm setCancelText(String cancelText) {
        mCancelText = cancelText;
        if (null != mCancelButton) {
            showCancelButton(mCancelText != null);
            if (mCancelText != null) mCancelButton.setText(mCancelText);
        }
        return this;
    }

    /**
     * After onCreate this reads the live edit box, trims it and caches it, so "  42 " returns
     * "42"; before onCreate it returns the last value passed to setContentEdit.
     */
    public String getContentEdit() {
        if (null != mContentEditText) {
            mContentEdit = mContentEditText.getText().toString().trim();
        }
        return mContentEdit;
    }

    public CommonDialogConfirm setContentEdit(String contentEdit) {
        mContentEdit = contentEdit;
        if (null != mContentEditText) {
            showContentEdit(mContentEdit != null);
            mContentEditText.setText(mContentEdit);
        }
        return this;
    }

    public String getContentText() {
        return mContentText;
    }

    /**
     * A null text hides the content view. Only text containing an exact "<a>", "<br>" or "<font>"
     * goes through the HTML path, so a string whose only tag is <a href="x"> is shown as plain
     * text with its markup visible.
     */
    public CommonDialogConfirm setContentText(String text) {
        mContentText = text;
        if (null != mContentTextView) {
            showContentText(mContentText != null);
            if (checkHtml(text)) {
                mContentTextView.setText(getClickableHtml(mContentText));
                // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans
                // built by getClickableHtml.
                mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                removeHyperLinkUnderline(mContentTextView);
            } else {
                mContentTextView.setText(mContentText);
            }

        }
        return this;
    }

    private boolean checkHtml(String str) {
        return str != null &&
                (str.contains("<a>") || str.contains("<br>") || str.contains("<font>"));
    }

    /**
     * Parses the HTML once and copies it into a mutable builder, so each URLSpan found across the
     * whole text can be swapped in place.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0,
                spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Swaps the URLSpan for a ClickableSpan over the same start, end and flags, then removes the
     * URLSpan, so only the new span handles taps on that range.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    private void removeHyperLinkUnderline(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable sp = (Spannable) textView.getText();
        }
    }

    public CommonDialogConfirm setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public CommonDialogConfirm setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    /**
     * Any cancel() call goes through the exit animation and ends in the base cancel(). Because
     * dismiss() is not overridden, calling it directly closes the dialog without the animation.
     */
    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    /**
     * Must not be called before onCreate, since mDialogView is still null then.
     */
    @SuppressWarnings("all")
    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        mDialogView.startAnimation(mModalOutAnim);
    }

    /**
     * Close and cancel share the cancel listener. No tap closes the dialog by itself; the listener
     * has to call dismissWithAnimation() or cancel().
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close || v.getId() == R.id.btn_cancel) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            }
        } else if (v.getId() == R.id.btn_confirm) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            }
        }
    }

    /**
     * Receives the dialog itself, so a handler can read getContentEdit() or close the dialog from
     * within the callback.
     */
    public interface OnSweetClickListener {
        void onClick(CommonDialogConfirm dialog);
    }
}
