/*
 * Re-encodes an image file as JPEG at the given quality into a new file in the app's cache
 * directory and returns that file, leaving the source untouched.
 */
package com.evnevan.yxvideo.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evnevan.yxvideo.app.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    // 压缩为 JPEG，写入应用缓存目录
    public static File compressImage(File file, int quality) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            // decodeFile returns null for an unreadable or non-image file. That case is reported
            // as an IOException instead of a null result.
            throw new IOException("decode failed: " + file);
        }
        // Named from the current time in milliseconds. Nothing here deletes it, so cleanup is up
        // to the caller.
        File out = new File(BaseApplication.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }
        return out;
    }
}
