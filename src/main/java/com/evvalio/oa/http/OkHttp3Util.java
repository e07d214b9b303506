/*
 * Uploads files as a multipart form on one shared OkHttp client. upLoadFiles builds the form from
 * a signed timestamp, the upload type, the extra parameters and one part per file, adds the stored
 * token header and queues the request. The response is read on a worker thread, and the URL,
 * status code and text are posted to MyCallback on the main thread.
 */
package com.evvalio.oa.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.utils.MyLog;
import com.evvalio.oa.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传（multipart/form-data）。结果在主线程回调 MyCallback。
 */
public class OkHttp3Util {

    /**
     * Static, so every upload in the process shares this client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 上传文件。表单中带 timestamp、sign、type 和 params（键为空的跳过），每个文件放在 fileKey
     * （为空时用 "file[]"）下；请求头带登录 token。
     *
     * @param type     文件类型：1 图片，2 视频，3 文件
     * @param callback onRequestComplete(请求地址, HTTP 状态码（网络失败为 -1）, 响应内容或错误信息)
     */
    public static void upLoadFiles(int type, final String url, Map<String, String> params, String fileKey,
                                   List<File> files, final MyCallback callback) {
        // The same timestamp is both sent and passed to getSign, so the sent value is the one the
        // sign was computed from.
        String timestamp = HttpEngine.getTimestamp();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", timestamp)
                .addFormDataPart("sign", HttpEngine.getSign(timestamp))
                .addFormDataPart("type", String.valueOf(type));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    // Entries with an empty key are dropped, and a null value is sent as an empty
                    // string, so that part is still sent.
                    builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
        String key = TextUtils.isEmpty(fileKey) ? "file[]" : fileKey;
        MediaType mediaType = MediaType.parse(type == 1 ? "image/*" : "application/octet-stream");
        if (files != null) {
            for (File file : files) {
                // All files share one part name, so three files with no fileKey give three parts
                // named file[].
                builder.addFormDataPart(key, file.getName(), RequestBody.create(file, mediaType));
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .header("token", SPUtils.getString(BaseApplication.getInstance(), "token", ""))
                .post(builder.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyLog.i("upLoadFiles error=" + e.getMessage());
                // A network failure reports -1; getMessage can be null, so body may be null here.
                mainHandler.post(() -> callback.onRequestComplete(url, -1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx code is not treated as a failure: the code and body go to
                // onRequestComplete, which must check httpCode itself.
                final int code = response.code();
                final String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    response.close();
                    // A body that fails to read goes through onFailure, so the caller sees -1 and
                    // the error message instead of the status code.
                    onFailure(call, e);
                    return;
                }
                response.close();
                mainHandler.post(() -> callback.onRequestComplete(url, code, body));
            }
        });
    }

    public interface MyCallback {
        /**
         * @param result   请求地址
         * @param httpCode HTTP 状态码，网络失败时为 -1
         * @param body     响应内容（失败时为错误信息）
         */
        void onRequestComplete(String result, int httpCode, String body);
    }
}
