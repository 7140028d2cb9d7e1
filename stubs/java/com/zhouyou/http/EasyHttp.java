// Stand-in for RxEasyHttp's EasyHttp: settings, common headers and okhttp requests answered on the main thread.
package com.zhouyou.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Converter;

public final class EasyHttp {

    private static final EasyHttp INSTANCE = new EasyHttp();

    private String baseUrl;
    private long readTimeOut = 60000, writeTimeOut = 60000, connectTimeout = 60000;
    private int retryCount, retryDelay, retryIncreaseDelay;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private OkHttpClient client;

    /**
     * Does nothing in this stub, while RxEasyHttp's init keeps the Application context for later
     * requests.
     */
    public static void init(Application app) {
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    /**
     * Ignored here, unlike RxEasyHttp, which turns on request logging under this tag.
     */
    public EasyHttp debug(String tag, boolean isPrintException) {
        return this;
    }

    public EasyHttp setReadTimeOut(long ms) {
        readTimeOut = ms;
        client = null;
        return this;
    }

    public EasyHttp setWriteTimeOut(long ms) {
        writeTimeOut = ms;
        client = null;
        return this;
    }

    public EasyHttp setConnectTimeout(long ms) {
        connectTimeout = ms;
        client = null;
        return this;
    }

    public EasyHttp setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public EasyHttp setRetryDelay(int ms) {
        retryDelay = ms;
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int ms) {
        retryIncreaseDelay = ms;
        return this;
    }

    /**
     * This and the other cache settings are ignored, so every request goes to the network whatever
     * mode RxEasyHttp would apply.
     */
    public EasyHttp setCacheMode(CacheMode mode) {
        return this;
    }

    public EasyHttp setCacheTime(long time) {
        return this;
    }

    public EasyHttp setCacheMaxSize(long size) {
        return this;
    }

    public EasyHttp setCacheVersion(int version) {
        return this;
    }

    /**
     * Ignored, so no converter ever touches the response body in this stub.
     */
    public EasyHttp addConverterFactory(Converter.Factory factory) {
        return this;
    }

    public EasyHttp addCommonHeaders(HttpHeaders httpHeaders) {
        headers.putAll(httpHeaders.headersMap);
        return this;
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    private OkHttpClient client() {
        if (client == null) client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                .build();
        return client;
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class HttpRequest {
        private final String method, url;
        private RequestBody body;

        HttpRequest(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public HttpRequest upJson(String json) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
            return this;
        }

        public HttpRequest params(String key, File file, UIProgressResponseCallBack callBack) {
            return params(key, file, file.getName(), callBack);
        }

        public HttpRequest params(String key, File file, String fileName, UIProgressResponseCallBack callBack) {
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(key, fileName, new FileBody(file, callBack)).build();
            return this;
        }

        public HttpRequest accessToken(boolean accessToken) {
            return this;
        }

        public HttpRequest timeStamp(boolean timeStamp) {
            return this;
        }

        public <T> void execute(CallBack<T> callBack) {
            Request.Builder builder = new Request.Builder()
                    .url(HttpUrl.get(INSTANCE.baseUrl).resolve(url)).method(method, body);
            for (Map.Entry<String, String> e : INSTANCE.headers.entrySet()) builder.header(e.getKey(), e.getValue());
            callBack.onStart();
            INSTANCE.client().newCall(builder.build()).enqueue(new Answer<>(callBack));
        }
    }

    // 失败时按设置重试，结果交给主线程
    private static class Answer<T> implements Callback {
        private final CallBack<T> callBack;
        private int attempt;

        Answer(CallBack<T> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (attempt < INSTANCE.retryCount) {
                try {
                    Thread.sleep(INSTANCE.retryDelay + (long) attempt * INSTANCE.retryIncreaseDelay);
                } catch (InterruptedException ignored) {
                }
                attempt++;
                call.clone().enqueue(this);
            } else onMain(() -> callBack.onError(new ApiException(-1, e.getMessage())));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onResponse(Call call, Response response) {
            String s;
            try (ResponseBody rb = response.body()) {
                s = rb.string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            onMain(() -> {
                if (response.isSuccessful()) {
                    // The raw body string is cast unchecked to T, unlike RxEasyHttp, which parses
                    // the body into T; a caller expecting any other T gets a ClassCastException
                    // once it uses the value.
                    callBack.onSuccess((T) s);
                    callBack.onCompleted();
                } else callBack.onError(new ApiException(response.code(), response.message()));
            });
        }
    }

    // 上传文件并在主线程报告进度
    private static class FileBody extends RequestBody {
        private final File file;
        private final UIProgressResponseCallBack callBack;

        FileBody(File file, UIProgressResponseCallBack callBack) {
            this.file = file;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return MediaType.get("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long length = file.length(), sent = 0;
            try (Source source = Okio.source(file)) {
                for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                    sink.flush();
                    sent += n;
                    long bytes = sent;
                    onMain(() -> callBack.onUIResponseProgress(bytes, length, bytes == length));
                }
            }
        }
    }
}
