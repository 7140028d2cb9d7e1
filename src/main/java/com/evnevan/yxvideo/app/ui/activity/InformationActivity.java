/*
 * Shows and edits the signed-in user's profile: avatar, nickname and phone number. These are read
 * from and written back to the shared MineFragment.mUserInfo object. Tapping the nickname or phone
 * row opens one bottom sheet, and mType picks its behavior: TYPE_NAME saves a nickname,
 * TYPE_PHONE1 takes a new number, and confirming that number moves to TYPE_PHONE2, where the code
 * button sends an SMS and confirm submits the number with the code. The avatar row chains a
 * picker, an optional compression, an upload and a profile update. Each successful edit updates
 * the on-screen text and the shared user object, then posts a MessageEvent so other screens can
 * refresh.
 */
package com.evnevan.yxvideo.app.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.databinding.ActivityInformationBinding;
import com.evnevan.yxvideo.app.ui.fragment.MineFragment;
import com.evnevan.yxvideo.app.util.GlideEngine;
import com.evnevan.yxvideo.app.util.GlideUtil;
import com.evnevan.yxvideo.app.util.ImageUtils;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.evnevan.yxvideo.app.util.StringMasking;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class InformationActivity extends BaseActivity<ActivityInformationBinding> {

    /**
     * Sheet modes stored in mType. TYPE_NAME edits the nickname, TYPE_PHONE1 is the step where a
     * new number is typed, and TYPE_PHONE2 is the step where the SMS code for that number is typed
     * and submitted.
     */
    private final int TYPE_NAME = 10;
    private final int TYPE_PHONE1 = 20;
    private final int TYPE_PHONE2 = 21;
    private int mType = TYPE_NAME;
    /**
     * Seconds left on the code button's countdown. setTime counts it down from 60 and sets it back
     * to 60 once it reaches 0.
     */
    int time = 60;
    /**
     * Number captured when leaving TYPE_PHONE1. Both the SMS request and the final update send
     * this value rather than the field's current text, because by then the field holds the code.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(getString(R.string.个人信息));
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // The screen has nothing to show without the shared user object, so it closes at once; the
        // return keeps the following lines from dereferencing null.
        if (MineFragment.mUserInfo == null) {
            finish();
            return;
        }
        binding.tvName.setText(MineFragment.mUserInfo.getName());
        binding.tvPhone.setText(StringMasking.maskString(MineFragment.mUserInfo.getPhone()));
        // An empty head image id falls back to the bundled default avatar; otherwise
        // GlideUtil.getOssUrl turns the id into a URL. Both paths are circle-cropped.
        if (TextUtils.isEmpty(MineFragment.mUserInfo.getHeadImage())) {
            Glide.with(this)
                    .load(R.mipmap.ic_default_head)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.iv);
        } else {
            Glide.with(this)
                    .load(GlideUtil.getOssUrl(MineFragment.mUserInfo.getHeadImage()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.iv);
        }
        binding.btnGetCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The countdown starts on every tap, but the SMS is only requested in TYPE_PHONE2.
                // setTime disables the button while it counts, so this listener cannot fire again
                // until the 60 seconds are over.
                setTime();
                if (mType == TYPE_PHONE2) {
                    JSONObject object = new JSONObject();
                    object.put("phone", phone);
                    postHttp(Interface.获取短信验证码, object, new HttpCallBack() {
                        @Override
                        public void onError(ApiException e) {
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (checkCode(data))
                                showToast(R.string.获取验证码成功);
                        }
                    });
                }
            }
        });
        binding.btnConfirm.setOnClickListener(v -> {
            // The text is read once here, and each case gives it its own meaning: nickname, new
            // phone number or SMS code.
            String text = binding.et.getText().toString();
            switch (mType) {
                case TYPE_NAME: {
                    JSONObject object = new JSONObject();
                    object.put("name", text);
                    postHttp(Interface.更新用户昵称, object, new HttpCallBack() {
                        @Override
                        public void onError(ApiException e) {
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String data) {
                            // Local state changes only after the server accepts the name: the
                            // label, then the shared user object, then the sheet closes and other
                            // screens are told to refresh through MessageEvent.更新我的.
                            if (checkCode(data)) {
                                showToast(R.string.修改成功);
                                binding.tvName.setText(text);
                                MineFragment.mUserInfo.setName(text);
                                dismissDialog();
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                            }
                        }
                    });
                    break;
                }
                case TYPE_PHONE1: {
                    // No request is made at this step. It turns the same sheet into the code-entry
                    // step, keeps the typed number in phone and clears the field so the code can
                    // be typed.
                    mType = TYPE_PHONE2;
                    binding.btnConfirm.setText(getString(R.string.确定));
                    binding.btnGetCode.setVisibility(View.VISIBLE);
                    binding.tv86.setVisibility(View.GONE);
                    binding.et.setHint(getString(R.string.请输入验证码));
                    binding.et.setText("");
                    phone = text;
                    break;
                }
                case TYPE_PHONE2: {
                    // Sends the number saved at the TYPE_PHONE1 step together with the code now in
                    // the field. The label shows the masked new number only after success.
                    JSONObject object = new JSONObject();
                    object.put("phone", phone);
                    object.put("captcha", text);
                    postHttp(Interface.更新用户手机号, object, new HttpCallBack() {
                        @Override
                        public void onError(ApiException e) {
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (checkCode(data)) {
                                dismissDialog();
                                showToast(R.string.修改成功);
                                binding.tvPhone.setText(StringMasking.maskString(phone));
                                MineFragment.mUserInfo.setPhone(phone);
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                            }
                        }
                    });

                    break;
                }
            }
        });
        // The close icon and a tap on the dimmed backdrop both close the sheet without saving
        // anything.
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.blurView.setOnClickListener(v -> dismissDialog());
        binding.ll1.setOnClickListener(v -> openGallery());
        binding.ll2.setOnClickListener(v -> {
            // Prefills the field with the current nickname, then fades in the backdrop and the
            // sheet over 350 ms while the status bar tint animates to match.
            mType = TYPE_NAME;
            binding.btnConfirm.setText(getString(R.string.确定));
            binding.btnGetCode.setVisibility(View.GONE);
            binding.tv86.setVisibility(View.GONE);
            binding.tvBottomTitle.setText(getString(R.string.设置昵称));
            binding.et.setHint(getString(R.string.请输入昵称));
            binding.et.setText(MineFragment.mUserInfo.getName());
            animateStatusBarColor(Color.TRANSPARENT, Color.parseColor("#80000000"), 350);
            YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.blurView);
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(binding.llBottom);
            binding.blurView.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
        });
        binding.ll3.setOnClickListener(v -> {
            // Opens the first phone step. The code button stays hidden and the country-code label
            // shows until a number is confirmed with the next-step button.
            mType = TYPE_PHONE1;
            binding.btnConfirm.setText(getString(R.string.下一步));
            binding.btnGetCode.setVisibility(View.GONE);
            binding.tv86.setVisibility(View.VISIBLE);
            binding.tvBottomTitle.setText(getString(R.string.更换手机号));
            binding.et.setHint(getString(R.string.请输入手机号));
            animateStatusBarColor(Color.TRANSPARENT, Color.parseColor("#80000000"), 350);
            YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.blurView);
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(binding.llBottom);
            binding.blurView.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Lets the user pick an image, but only the first item of the result is used; a null or empty
     * result, or a cancel, does nothing. It tries ImageUtils.compressImage with 20 and falls back
     * to the original file if that throws IOException. It then uploads the file and sends the
     * returned attachment id as the new headImage.
     */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty())
                            return;
                        try {
                            File originalFile = new File(result.get(0).getRealPath());
                            showLog("originalFile:" + originalFile.length());

                            File compressedFile = null;
                            try {
                                compressedFile = ImageUtils.compressImage(originalFile, 20);
                                showLog("compressedFile:" + compressedFile.length());
                            } catch (IOException e) {
                                e.printStackTrace();
                                showLog("图片压缩失败");
                            }
                            File upload = compressedFile != null ? compressedFile : originalFile;


                            fileHttp(Interface.附件上传图片, upload, new HttpCallBack() {
                                @Override
                                public void onError(ApiException e) {
                                    showToast(e.getMessage());
                                }

                                @Override
                                public void onSuccess(String data) {
                                    // The upload response's data array holds the uploaded
                                    // attachment, and the id of its first entry becomes the
                                    // headImage value.
                                    String headImageId = "";
                                    if (checkCode(data)) {
                                        JSONArray jsonArray = JSONUtils.getJSONArray(data, "data", new JSONArray());
                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            JSONObject object = new JSONObject();
                                            try {
                                                headImageId = JSONUtils.getString(jsonArray.get(0).toString(), "id", "");
                                                object.put("headImage", headImageId);
                                            } catch (JSONException e) {
                                                showToast(e.getMessage());
                                            }
                                            // Copied into an effectively final variable so the
                                            // inner callback can store it in the shared user
                                            // object.
                                            String finalHeadImage = headImageId;
                                            postHttp(Interface.更新用户头像, object, new HttpCallBack() {
                                                @Override
                                                public void onError(ApiException e) {
                                                    showToast(e.getMessage());
                                                }

                                                @Override
                                                public void onSuccess(String data) {
                                                    if (checkCode(data)) {
                                                        // The new avatar is shown from the local picked path
                                                        // rather than reloaded from the server.
                                                        Glide.with(InformationActivity.this)
                                                                .load(result.get(0).getPath())
                                                                .circleCrop()
                                                                .into(binding.iv);
                                                        MineFragment.mUserInfo.setHeadImage(finalHeadImage);
                                                        EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                                                        showToast(R.string.修改成功);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Catches anything thrown while building the file or starting the
                            // upload, for example from a missing path, and shows it as a toast.
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Hides the keyboard and clears the field first, then runs a 150 ms fade. The views are set
     * INVISIBLE only after the same 150 ms delay, so the fade-out plays before they disappear.
     * mType is left unchanged, because each opener sets it again.
     */
    private void dismissDialog() {
        hideKeyboard();
        binding.et.setText("");
        animateStatusBarColor(Color.parseColor("#80000000"), Color.TRANSPARENT, 150);
        YoYo.with(Techniques.FadeOut).duration(150).playOn(binding.blurView);
        YoYo.with(Techniques.FadeOutDown).duration(150).playOn(binding.llBottom);
        new Handler().postDelayed(() -> {
            binding.blurView.setVisibility(View.INVISIBLE);
            binding.llBottom.setVisibility(View.INVISIBLE);
        }, 150);
    }

    /**
     * Interpolates between two ARGB colors over the given milliseconds and writes each frame to
     * the window's status bar, so the bar darkens and clears in step with the backdrop.
     */
    private void animateStatusBarColor(int startColor, int endColor, int duration) {
        ValueAnimator animator = ValueAnimator.ofArgb(startColor, endColor);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> getWindow().setStatusBarColor((int) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * Ticks once a second through a Handler. The first call shows (60) and sets time to 59, and so
     * on down to (1). The next call finds time at 0, restores the label, enables the button and
     * sets time back to 60. Each call schedules the next, so one countdown takes 61 calls.
     */
    private void setTime() {
        if (time <= 0) {
            time = 60;
            binding.btnGetCode.setText(getString(R.string.获取验证码));
            binding.btnGetCode.setEnabled(true);
        } else {
            binding.btnGetCode.setEnabled(false);
            binding.btnGetCode.setText(getString(R.string.重新获取) + "(" + time + ")");
            time = time - 1;
            new Handler().postDelayed(this::setTime, 1000);
        }
    }

    /**
     * Request code that onActivityResult matches for an image pick result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold, otherwise the result is ignored. The picked image is only
        // shown in the avatar view here; it is not uploaded.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            String imagePath = getPathFromUri(imageUri);
            if (imagePath != null) {
                File imageFile = new File(imagePath);
                Glide.with(this)
                        .load(imageFile)
                        .circleCrop()
                        .into(binding.iv);
            }
        }
    }

    /**
     * Looks up a file path for a content Uri through the MediaStore DATA column and reads the
     * first row. It returns null when the resolver gives no cursor.
     */
    private String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
