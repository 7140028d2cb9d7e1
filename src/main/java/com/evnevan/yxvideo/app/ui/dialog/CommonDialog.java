/*
 * Shows a full-width prompt dialog with an optional title, text or edit box, image, close icon and
 * confirm/cancel buttons; it animates in on start and animates out before closing. Setters store
 * their value in a field and touch the view only once it exists, so they can be called before
 * show(). onCreate finds the views, replays every stored value, then applies the dialog type, then
 * the custom image. The type decides which of the image, text and edit box are visible. Clicks
 * only hand the dialog to the confirm or cancel listener, and closing runs the modal-out
 * animation, whose end handler calls the base cancel or dismiss.
 */
package com.evnevan.yxvideo.app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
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
import com.evnevan.yxvideo.app.util.CommonUtils;
import com.evnevan.yxvideo.app.util.DensityUtil;
import com.evnevan.yxvideo.app.util.OptAnimationLoader;

import java.lang.reflect.Field;

public class CommonDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Dialog type values read by changeAlertDialogType; any other value matches no case, so only
     * the reset step applies.
     */
    public final static int COMMON_TYPE = 0;

    public final static int SCAN_ERROR_TYPE = 1;

    public final static int TRANSFER_TYPE = 2;

    public final static int LEFT_CONTENT = 3;

    public final static int EDIT_TYPE = 4;
    public final static int EDIT_TYPE_NUMBER = 5;

    /**
     * Card view that both animations run on; it is null until onCreate, so dismissWithAnimation
     * and cancel need the dialog to have been created first.
     */
    private View mDialogView;
    private final AnimationSet mModalInAnim;
    private final AnimationSet mModalOutAnim;

    //关闭按钮
    private ImageView mCloseButton;
    private OnSweetClickListener mCancelClickListener;

    //content
    private TextView mContentTextView;
    /**
     * Cached values like this one hold what was set before the views exist; onCreate replays them.
     */
    private String mContentText;

    //content  edit
    private EditText mContentEditText;
    private String mContentEdit;

    /**
     * Set just before the out animation starts; its end handler reads it to pick the base cancel
     * or the base dismiss.
     */
    private boolean mCloseFromCancel;

    //标题  即标题
    private TextView mTitleTextView;
    private String mTitleText;

    //图片，Image
    private ImageView mCustomImage;
    private Drawable mCustomDrawable;

    //确认//取消 按钮
    private Button mConfirmButton;
    private String mConfirmText;

    private OnSweetClickListener mConfirmClickListener;
    private Button mCancelButton;
    private String mCancelText;

    private int mAlertDialogType;

    private final Context mContext;


    public CommonDialog(Context context) {
        this(context, COMMON_TYPE);
    }

    public CommonDialog(Context context, int alertType) {
        super(context, R.style.DialogStyle);

        mContext = context;
        // Back presses and outside touches do not close the dialog; it closes only through code
        // calling cancel, dismiss or dismissWithAnimation.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.mAlertDialogType = alertType;
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // The close is posted rather than run inside the animation callback, and it calls
                // the base class methods because cancel() here is overridden to start this same
                // animation again.
                mDialogView.post(() -> {
                    if (mCloseFromCancel)
                        CommonDialog.super.cancel();
                    else
                        CommonDialog.super.dismiss();
                });
            }
        });

        // The context must be an Activity or this cast throws ClassCastException; its display
        // width becomes the window width so the card spans the screen.
        Activity activity = (Activity) context;
        Window dialogWindow = this.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();  //宽度设置为全屏
        this.getWindow().setAttributes(p);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_prompt);
        Window window = getWindow();
        if (window != null) {
            // These flags plus a transparent color let the dialog draw behind the status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Reflection clears a semi-transparent status bar tint held in a private field of the
            // platform decor view; any exception, such as the class or field not existing, is
            // swallowed, leaving the flags above as the only effect.
            try {
                @SuppressLint("PrivateApi")
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception ignored) {
            }
        }

        mDialogView = findViewById(R.id.rl_content);
        mCloseButton = findViewById(R.id.iv_close);
        mCustomImage = findViewById(R.id.iv_image);
        mContentTextView = findViewById(R.id.tv_content);
        mContentEditText = findViewById(R.id.et_content);
        mTitleTextView = findViewById(R.id.tv_title);
        mConfirmButton = findViewById(R.id.btn_confirm);
        mCancelButton = findViewById(R.id.btn_cancel);


        mCloseButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);

        // Replaying the stored values here is what makes setters called before show() take effect;
        // each setter also sets visibility from whether its value is null, so a null title hides
        // the title view.
        setTitleText(mTitleText);
        setContentText(mContentText);
        setContentEdit(mContentEdit);
        setConfirmText(mConfirmText);
        setCancelText(mCancelText);

        // Applied after the text setters so the type wins: with EDIT_TYPE, setContentEdit(null)
        // above hides the edit box, then this shows it and hides the content text. The true flag
        // skips restore().
        changeAlertDialogType(mAlertDialogType, true);
        // Runs last so a drawable set with setCustomImage shows even when the type just hid the
        // image.
        setCustomImage(mCustomDrawable);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && window != null) {
            View decor = window.getDecorView();
            // Once the window has focus, a decor that still measures zero in either dimension gets
            // a fresh layout request.
            if (decor.getHeight() == 0 || decor.getWidth() == 0) {
                decor.requestLayout();
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The in animation plays each time the dialog starts, on the card view rather than the
        // whole window.
        mDialogView.startAnimation(mModalInAnim);
    }


    /**
     * Resets only the image (hidden) and the confirm button (visible); text, edit box and gravity
     * changes from an earlier type stay as they were.
     */
    private void restore() {
        mCustomImage.setVisibility(View.GONE);
        mConfirmButton.setVisibility(View.VISIBLE);
    }

    /**
     * 改变对话框类型
     *
     * @param alertType
     */
    public void changeAlertDialogType(int alertType) {
        changeAlertDialogType(alertType, false);
    }

    /**
     * Before onCreate the views are null, so only the type is stored and onCreate applies it;
     * after that, restore() runs first and then the type's case.
     */
    private void changeAlertDialogType(int alertType, boolean fromCreate) {
        mAlertDialogType = alertType;
        if (mDialogView != null) {
            if (!fromCreate) {
                restore();
            }
            switch (mAlertDialogType) {
                case SCAN_ERROR_TYPE:
                    mCustomImage.setVisibility(View.VISIBLE);
                    break;
                case TRANSFER_TYPE:
                    mCustomImage.setVisibility(View.VISIBLE);
                    // TRANSFER_TYPE supplies its own image and passes an 80 dp height converted to
                    // pixels, with a factor of 1, to DensityUtil.formatHeight.
                    mCustomImage.setImageDrawable(CommonUtils.getDrawable(R.mipmap.img_empty));
                    DensityUtil.formatHeight(mCustomImage, DensityUtil.dip2px(80), 1f);
                    break;
                case LEFT_CONTENT:
                    mContentTextView.setGravity(Gravity.START);
                    break;
                case EDIT_TYPE:
                    mCustomImage.setVisibility(View.GONE);
                    mContentTextView.setVisibility(View.GONE);
                    mContentEditText.setVisibility(View.VISIBLE);
                    break;
                case EDIT_TYPE_NUMBER:
                    mCustomImage.setVisibility(View.GONE);
                    mContentTextView.setVisibility(View.GONE);
                    mContentEditText.setVisibility(View.VISIBLE);
                    // Same as EDIT_TYPE, but keyboard input is limited to the number class.
                    mContentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case COMMON_TYPE:
                    mCustomImage.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * A null drawable is still stored but changes nothing on screen; a non-null one is shown at
     * once if the image view exists, otherwise onCreate applies it.
     */
    private CommonDialog setCustomImage(Drawable drawable) {
        mCustomDrawable = drawable;
        if (mCustomImage != null && drawable != null) {
            mCustomImage.setVisibility(View.VISIBLE);
            mCustomImage.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * 设置自定义图片
     *
     * @param resourceId drawable
     * @return CommonDialog
     */
    public CommonDialog setCustomImage(int resourceId) {
        // Resolves the id through the dialog context's resources and hands the drawable to the
        // private overload.
        return setCustomImage(getContext().getResources().getDrawable(resourceId));
    }

    /**
     * 是否显示关闭按钮
     *
     * @param shown boolean
     * @return CommonDialog
     */
    public CommonDialog showCloseButton(boolean shown) {
        // The close icon has no text setter, so only this method changes its visibility here;
        // before onCreate it does nothing.
        if (mCloseButton != null) {
            mCloseButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 是否显示取消按钮
     *
     * @param shown boolean
     * @return CommonDialog
     */
    public CommonDialog showCancelButton(boolean shown) {
        // Does nothing before onCreate; once created, any later setCancelText call sets visibility
        // again from whether its text is null, overriding this choice.
        if (mCancelButton != null) {
            mCancelButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 是否显示确认按钮
     *
     * @param shown boolean
     * @return CommonDialog
     */
    public CommonDialog showConfirmButton(boolean shown) {
        if (mConfirmButton != null) {
            mConfirmButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    /**
     * 是否显示标题
     *
     * @param shown boolean
     * @return CommonDialog
     */
    public CommonDialog showTitleText(boolean shown) {
        if (mTitleTextView != null) {
            mTitleTextView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 是否显示内容
     *
     * @param shown boolean
     * @return CommonDialog
     */
    public CommonDialog showContentText(boolean shown) {
        if (mContentTextView != null) {
            mContentTextView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 是否显示内容  edit
     *
     * @param shown boolean
     * @return CommonDialog
     */
    public CommonDialog showContentEdit(boolean shown) {
        if (mContentEditText != null) {
            mContentEditText.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 获取标题
     *
     * @return Title String
     */
    public String getTitleText() {
        return mTitleText;
    }

    /**
     * 设置标题
     *
     * @param title String
     * @return CommonDialog
     */
    public CommonDialog setTitleText(String title) {
        // A null title hides the title view and a non-null one shows it.
        mTitleText = title;
        if (mTitleTextView != null) {
            showTitleText(mTitleText != null);
            mTitleTextView.setText(mTitleText);
        }
        return this;
    }

    /**
     * 获取确认按钮文本
     *
     * @return confirm text String
     */
    public String getConfirmText() {
        return mConfirmText;
    }

    /**
     * 设置确认按钮文本
     *
     * @param text confirm text String
     * @return CommonDialog
     */
    public CommonDialog setConfirmText(String text) {
        // Passing null hides the confirm button, which is how a dialog is built without one.
        mConfirmText = text;
        if (mConfirmButton != null) {
            showConfirmButton(mConfirmText != null);
            mConfirmButton.setText(mConfirmText);
        }
        return this;
    }

    /**
     * 获取取消按钮文本
     *
     * @return cancel text String
     */
    public String getCancelText() {
        return mCancelText;
    }

    /**
     * 设置取消按钮文本
     *
     * @param text cancel text String
     * @return CommonDialog
     */
    public CommonDialog setCancelText(String text) {
        mCancelText = text;
        if (mCancelButton != null) {
            showCancelButton(mCancelText != null);
            mCancelButton.setText(mCancelText);
        }
        return this;
    }

    /**
     * 获取文本内容   edit
     *
     * @return edit String
     */
    public String getContentEdit() {
        // Once the edit box exists, its current text is read and trimmed into the cache, so typing
        // "  42 " returns "42"; before that, the last value given to setContentEdit is returned.
        if (mContentEditText != null) {
            mContentEdit = mContentEditText.getText().toString().trim();
        }
        return mContentEdit;
    }

    /**
     * 设置文本内容  edit
     *
     * @param text edit String
     * @return CommonDialog
     */
    public CommonDialog setContentEdit(String text) {
        mContentEdit = text;
        if (mContentEditText != null) {
            showContentEdit(mContentEdit != null);
            mContentEditText.setText(mContentEdit);
        }
        return this;
    }

    /**
     * 获取文本内容
     *
     * @return content String
     */
    public String getContentText() {
        return mContentText;
    }

    /**
     * 设置文本内容，支持超链接
     *
     * @param text content String
     * @return CommonDialog
     */
    public CommonDialog setContentText(String text) {
        mContentText = text;
        if (mContentTextView != null) {
            showContentText(mContentText != null);
            // Only text holding the exact tags <a>, <br> or <font> is parsed as HTML; "a<br>b" is
            // parsed, while a link written as <a href=...> with no other listed tag is shown as
            // raw text.
            if (checkHtml(text)) {
                mContentTextView.setText(getClickableHtml(mContentText));
                mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                removeHyperLinkUnderline(mContentTextView);
            } else {
                mContentTextView.setText(mContentText);
            }
        }
        return this;
    }

    private boolean checkHtml(String text) {
        return (text != null) && (text.contains("<a>") || text.contains("<br>") || text.contains("<font>"));
    }

    private CharSequence getClickableHtml(String htmlSpanText) {
        // Html.fromHtml builds the spans, and each URLSpan it produced is then swapped for a
        // ClickableSpan over the same range.
        Spanned spannedHtmlText = Html.fromHtml(htmlSpanText);
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(spannedHtmlText);

        URLSpan[] urlSpans = ssBuilder.getSpans(0, spannedHtmlText.length(), URLSpan.class);

        for (URLSpan urlSpan : urlSpans) {
            setLinkClickable(ssBuilder, urlSpan);
        }
        return ssBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // The replacement keeps the link's start, end and flags; removing the URLSpan means a tap
        // no longer opens the address through it.
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    private void removeHyperLinkUnderline(TextView textView) {
        if (textView.getText() instanceof Spannable) {
            Spannable text = (Spannable) textView.getText();
        }
    }

    /**
     * 设置取消按钮点击监听器
     *
     * @param listener OnSweetClickListener
     * @return CommonDialog
     */
    public CommonDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    /**
     * 设置确认按钮点击监听器
     *
     * @param listener OnSweetClickListener
     * @return CommonDialog
     */
    public CommonDialog setConfirmClickListener(OnSweetClickListener listener) {
        // Listeners are invoked only from onClick and do not close the dialog, so a listener must
        // call dismissWithAnimation or cancel itself.
        mConfirmClickListener = listener;
        return this;
    }

    /**
     * Dialog cancel supports anim
     */

    @Override
    public void cancel() {
        // Overridden so every cancel plays the out animation; the end handler then calls the base
        // cancel, which still fires any cancel listener set on the base dialog.
        dismissWithAnimation(true);
    }


    /**
     * Plain dismiss() is not overridden and closes without animation; this is the animated
     * alternative.
     */
    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        mDialogView.startAnimation(mModalOutAnim);
    }

    /**
     * OnclickListener
     *
     * @param view v
     */

    public void onClick(View view) {
        // The close icon and the cancel button both go to the cancel listener; a null listener
        // makes the click do nothing.
        if (view.getId() == R.id.iv_close || view.getId() == R.id.btn_cancel) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(CommonDialog.this);
            }
        } else if (view.getId() == R.id.btn_confirm) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(CommonDialog.this);
            }
        }
    }

    /**
     * Receives the dialog itself so the handler can read getContentEdit() or close it.
     */
    public interface OnSweetClickListener {
        void onClick(CommonDialog commonDialog);
    }
}
