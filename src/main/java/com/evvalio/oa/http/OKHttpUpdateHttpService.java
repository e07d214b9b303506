/*
 * Implements the update library's network service on one OkHttp client. asyncGet and asyncPost
 * turn the parameter map into a query string or form body and hand the request to enqueue, which
 * runs it on OkHttp's worker threads and posts onSuccess or onError back to the main looper
 * through mainHandler. download streams the body to disk and posts progress the same way. It tags
 * its request with the URL so cancelDownload can find it among the client's queued and running
 * calls.
 */
package com.evvalio.oa.http;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新用的网络服务（OkHttp）：查询接口和 apk 下载。所有回调都在主线程。
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper; every result coming from OkHttp's background threads is posted
     * through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // HttpUrl.get throws on a malformed URL on the caller's thread, before anything is queued.
        // String.valueOf turns a null value into the text "null", so {v=null} becomes ?v=null.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(urlBuilder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        // The fully qualified name is needed because inside this class the plain name Callback is
        // the update-service callback inherited from IUpdateHttpService, not OkHttp's.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body reaches the caller as an IOException such
                    // as "HTTP 404", and the body is discarded.
                    if (!response.isSuccessful() || body == null) {
                        IOException e = new IOException("HTTP " + response.code());
                        mainHandler.post(() -> callBack.onError(e));
                        return;
                    }
                    String result = body.string();
                    mainHandler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    mainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    /**
     * 下载到 path/fileName（目录不存在时创建），回调 onStart、onProgress(0..1, 总字节数)、onSuccess(文件) 或 onError
     */
    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        // onStart runs synchronously on the calling thread, unlike the later callbacks, which are
        // posted to the main thread.
        callback.onStart();
        // Tagging the request with its URL is what lets cancelDownload match this call later.
        Request request = new Request.Builder().url(url).tag(url).get().build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length; the total > 0 check
                    // then skips every progress callback, and only onSuccess follows.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            if (total > 0) {
                                final float progress = sum * 1.0f / total;
                                int percent = (int) (progress * 100);
                                // Posts only when the whole percent changes, so at most 101 times.
                                // For example, with total 1,000,000, a first read of 8192 bytes
                                // gives 0.008192 and percent 0, which differs from the initial -1
                                // and is posted.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    mainHandler.post(() -> callback.onProgress(progress, total));
                                }
                            }
                        }
                        out.flush();
                    }
                    // Posted after both streams have closed, so the file is fully written before
                    // onSuccess receives it.
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Both dispatcher lists are scanned, so a download is cancelled whether or not it has
        // started; the cancelled call then ends in onError.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
