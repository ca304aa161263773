/*
 * Wraps one OkHttpClient with 10-second connect, read and write timeouts behind a lazily created
 * singleton, and sends GET or POST requests asynchronously. Each request is queued on OkHttp's own
 * threads. When it finishes, the body string or a fixed failure message goes to postSuccess or
 * postFailure, which post to a Handler on the main looper, so ResponseCallback methods run on the
 * UI thread. getLogged is the one sender that reads the response without reporting it to anyone.
 */
package app.pay;

import android.content.Context;
import android.os.Handler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NetworkClient {
    public static final String TAG = "j";
    public OkHttpClient client;
    public Handler mainHandler;

    /**
     * Media type that callers use when posting XML bodies through postBody.
     */
    public static final MediaType XML_MEDIA_TYPE;

    static {
        XML_MEDIA_TYPE = MediaType.parse("application/xml");
    }

    /**
     * 网络请求结果回调接口。
     */
    public interface ResponseCallback<T> {
        void onSuccess(T response);

        void onFailure(String error);
    }

    /**
     * 单例实例。
     */
    public static volatile NetworkClient instance;


    /**
     * Builds the client and a Handler bound to the given context's main looper. getInstance passes
     * the application context, so the singleton keeps no reference to a shorter-lived Activity.
     */
    public NetworkClient(Context context) {
        // 创建OkHttpClient实例
        OkHttpClient.Builder localBuilder = new OkHttpClient().newBuilder();
        localBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        localBuilder.readTimeout(10L, TimeUnit.SECONDS);
        localBuilder.writeTimeout(10L, TimeUnit.SECONDS);
        this.client = localBuilder.build();
        // 初始化Handler，用于切换到主线程
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * 获取NetworkClient的单例实例。
     *
     * @param context 应用的Context
     * @return NetworkClient实例
     */
    public static NetworkClient getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building a client. The
        // volatile field makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns a fresh builder on each call, so headers from one request never carry into the next.
     * postBody does not use it and takes its content type from the RequestBody instead.
     */
    public final Request.Builder buildJsonHeaders() {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json");
        return builder;
    }


    /**
     * OkHttp calls back on a background thread, so delivery is moved to the main thread here. A
     * null callback makes the posted task do nothing.
     */
    public final <T> void postSuccess(final T response, final ResponseCallback<T> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    public final <T> void postFailure(final String error, final ResponseCallback<T> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 发送GET请求。
     *
     * @param urlString URL地址
     * @param params    查询参数
     * @return Call对象，出现异常时返回null
     */
    public <T> Call getWithParams(String urlString, HashMap<String, String> params, final ResponseCallback<T> callback) {
        // Builds "k1=v1&k2=v2", encoding only the values as UTF-8, in HashMap iteration order. For
        // {"q": "a b"} the URL becomes "base?q=a+b"; an empty map yields "base?".
        StringBuilder sb = new StringBuilder();

        try{
            int i = 0;
            for(String key : params.keySet()) {
                if (i > 0) {
                    sb.append("&");
                }

                sb.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "UTF-8")));
                ++i;
            }
            urlString = String.format("%s?%s", urlString, sb);
            Request.Builder requestBuilder = buildJsonHeaders();
            requestBuilder.url(urlString);
            Request request = requestBuilder.build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call requestCall, Response response) throws IOException {
                    // Only 2xx codes count as success. Other responses are closed unread and
                    // reported with a fixed message.
                    if (response.isSuccessful()) {
                        String response_body = response.body().string();
                        // 返回响应内容
                        postSuccess((T) response_body, callback);
                    } else {
                        // 服务器返回错误
                        response.close();
                        postFailure("服务器错误", callback);
                    }
                }

                @Override
                public void onFailure(Call requestCall, IOException e) {
                    postFailure("访问失败", callback);
                }
            });
            return call;
        } catch (Exception e) {
            // Failures while building the request, such as a null params map, a null value or a
            // malformed URL, are reported through the callback, and the method returns null
            // instead of a Call.
            postFailure("访问失败", callback);
        }
        return null;
    }

    /**
     * 发送GET请求。
     *
     * @param urlString URL地址
     * @param query     查询参数
     * @return Call对象
     */
    public Call getLogged(String urlString, String query) {
        urlString = String.format("%s/?%s", urlString, query);
        Request.Builder requestBuilder = buildJsonHeaders();
        requestBuilder.url(urlString);
        final Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call requestCall, Response response) throws IOException {
                // The body is read and then discarded, and failures are ignored, so no result
                // leaves this method except the returned Call.
                if (response.isSuccessful()) {
                    String response_body = response.body().string();
                } else {
                    // 服务器返回错误
                    response.close();
                }
            }

            @Override
            public void onFailure(Call requestCall, IOException e) {

            }
        });
        return call;
    }

    public <T> Call getWithCallback(String url, String queryParams, final ResponseCallback<T> callback) {
        // Joins the URL the same way as getLogged, but routes results through postSuccess and
        // postFailure.
        url = String.format("%s/?%s", url, queryParams);
        Request.Builder requestBuilder = buildJsonHeaders();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call requestCall, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String response_body = response.body().string();
                    // 返回响应内容
                    postSuccess((T) response_body, callback);
                } else {
                    // 服务器返回错误
                    response.close();
                    postFailure("服务器错误", callback);
                }
            }

            @Override
            public void onFailure(Call requestCall, IOException e) {
                postFailure("访问失败", callback);
                e.toString();
            }
        });
        return call;
    }

    /**
     * 发送POST请求。
     *
     * @param endpoint  请求地址
     * @param mediaType 请求体类型
     * @param data      请求体数据
     * @return 始终返回null
     */
    public <T> Call postBody(String endpoint, MediaType mediaType, String data, final ResponseCallback<T> callback) {
        // Unlike the GET senders, this sets no explicit Content-Type header; the body's media type
        // supplies it. Its Call is not returned, so results arrive only through the callback.
        try {
            RequestBody formBody = RequestBody.create(mediaType, data);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(endpoint);
            requestBuilder.post(formBody);
            Request request = requestBuilder.build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call requestCall, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String response_body = response.body().string();
                        // 返回响应内容
                        postSuccess((T) response_body, callback);
                    } else {
                        // 服务器返回错误
                        response.close();
                        postFailure("服务器错误", callback);
                    }
                }

                @Override
                public void onFailure(Call requestCall, IOException e) {
                    postFailure("访问失败", callback);
                }
            });
        } catch (Exception e) {
            // Catches failures that happen before the request is queued, such as a malformed
            // endpoint, and reports them like a network failure.
            postFailure("访问失败", callback);
        }
        return null;
    }
}
