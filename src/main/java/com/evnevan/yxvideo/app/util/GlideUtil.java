/*
 * Loads any Glide model into an ImageView, and turns stored attachment ids into addresses on the
 * configured server.
 */
package com.evnevan.yxvideo.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnevan.yxvideo.app.application.Interface;

public class GlideUtil {

    public static void show(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    // 完整地址原样返回，附件id拼成 oss 地址
    public static String getOssUrl(String id) {
        if (TextUtils.isEmpty(id) || id.startsWith("http://") || id.startsWith("https://")) {
            return id;
        }
        return Interface.SERVICE_IP + "oss/" + id;
    }
}
