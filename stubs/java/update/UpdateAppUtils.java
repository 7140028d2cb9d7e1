// Stand-in for UpdateAppUtils: asks to update, downloads the APK with okhttp and opens the installer.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.Sink;
import okio.Okio;

public class UpdateAppUtils {

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Activity resumed;

    private String apkUrl, title, content;
    private UpdateConfig updateConfig = new UpdateConfig();
    private UpdateDownloadListener listener;

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed == activity) resumed = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * Ignored here, unlike UpdateAppUtils, which styles its update dialog from this config.
     */
    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void update() {
        Activity activity = resumed;
        // With no resumed activity the call does nothing. An activity is only tracked after init
        // has run and some activity has resumed. UpdateAppUtils instead launches its own dialog
        // activity.
        if (activity == null) return;
        String url = apkUrl;
        UpdateDownloadListener l = listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setCancelable(!updateConfig.isForce())
                .setPositiveButton("立即更新", (d, w) -> download(activity.getApplicationContext(), url, l));
        if (!updateConfig.isForce()) builder.setNegativeButton("取消", null);
        builder.show();
    }

    private static void download(Context context, String url, UpdateDownloadListener l) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = context.getExternalFilesDir(null);
        File apk = new File(dir != null ? dir : context.getCacheDir(), "update.apk");
        l.onStart();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> l.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body(); Sink out = Okio.sink(apk)) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long length = body.contentLength(), got = 0;
                    int last = -1;
                    BufferedSource source = body.source();
                    Buffer buffer = new Buffer();
                    for (long n; (n = source.read(buffer, 8192)) != -1; ) {
                        out.write(buffer, n);
                        got += n;
                        int progress = length > 0 ? (int) (got * 100 / length) : 0;
                        if (progress != last) main.post(() -> l.onDownload(progress));
                        last = progress;
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                main.post(() -> {
                    l.onFinish();
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                });
            }
        });
    }
}
