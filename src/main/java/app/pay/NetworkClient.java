package app.pay;

import android.content.Context;
import android.os.Handler;

import j.a0;
import j.c0;
import j.e0;
import j.f0;
import j.g0;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NetworkClient {
    public static final String TAG = "j";
    public c0 client;
    public Handler mainHandler;

    public static final a0 XML_MEDIA_TYPE;

    static {
        a0.g("application/x-www-form-urlencoded; charset=utf-8");
        a0.g("application/json; charset=utf-8");
        XML_MEDIA_TYPE = a0.g("application/xml");
        a0.g("text/x-markdown; charset=utf-8");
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


    public NetworkClient(Context context) {
        // 创建OkHttpClient实例
        c0.a localBuilder = new c0().C();
        localBuilder.c(10L, TimeUnit.SECONDS);
        localBuilder.L(10L, TimeUnit.SECONDS);
        localBuilder.N(10L, TimeUnit.SECONDS);
        this.client = localBuilder.b();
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
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final e0.a buildJsonHeaders() {
        e0.a builder = new e0.a();
        builder.a("Content-Type", "application/json");
        return builder;
    }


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
    public <T> j.f_2 getWithParams(String urlString, HashMap<String, String> params, final ResponseCallback<T> callback) {
        StringBuilder sb = new StringBuilder();

        try{
            int i = 0;
            for(String key : params.keySet()) {
                if (i > 0) {
                    sb.append("&");
                }

                sb.append(String.format("%s=%s", key, params.get(key)));
                ++i;
            }
            urlString = String.format("%s?%s", urlString, sb);
            e0.a requestBuilder = buildJsonHeaders();
            requestBuilder.l(urlString);
            e0 request = requestBuilder.b();
            j.f_2 call = client.a(request);
            call.k(new j.g_2() {
                @Override
                public void a(j.f_2 requestCall, g0 response) {
                    if (response.D()) {
                        String response_body = response.d().z();
                        String log = "response ----->" + response_body;
                        // 返回响应内容
                        postSuccess((T) response_body, callback);
                    } else {
                        // 服务器返回错误
                        postFailure("服务器错误", callback);
                    }
                }

                @Override
                public void b(j.f_2 requestCall, IOException e) {
                    postFailure("访问失败", callback);
                    e.toString();
                }
            });
            return call;
        } catch (Exception e) {
            e.toString();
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
    public j.f_2 getLogged(String urlString, String query) {
        urlString = String.format("%s/?%s", urlString, query);
        e0.a requestBuilder = buildJsonHeaders();
        requestBuilder.l(urlString);
        final e0 request = requestBuilder.b();
        j.f_2 call = client.a(request);
        call.k(new j.g_2() {
            @Override
            public void a(j.f_2 requestCall, g0 response) {
                String responseLog = "onResponse: response===>" + response;
                if (response.D()) {
                    String response_body = response.d().z();
                    String log = "response ----->" + response_body;
                } else {
                    // 服务器返回错误
                }
            }

            @Override
            public void b(j.f_2 requestCall, IOException e) {

            }
        });
        return call;
    }

    public <T> j.f_2 getWithCallback(String url, String queryParams, final ResponseCallback<T> callback) {
        url = String.format("%s/?%s", url, queryParams);
        e0.a requestBuilder = buildJsonHeaders();
        requestBuilder.l(url);
        e0 request = requestBuilder.b();
        j.f_2 call = client.a(request);
        call.k(new j.g_2() {
            @Override
            public void a(j.f_2 requestCall, g0 response) {
                if (response.D()) {
                    String response_body = response.d().z();
                    String log = "response ----->" + response_body;
                    // 返回响应内容
                    postSuccess((T) response_body, callback);
                } else {
                    // 服务器返回错误
                    postFailure("服务器错误", callback);
                }
            }

            @Override
            public void b(j.f_2 requestCall, IOException e) {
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
    public <T> j.f_2 postBody(String endpoint, a0 mediaType, String data, final ResponseCallback<T> callback) {
        try {
            f0 formBody = f0.c(mediaType, data);
            e0.a requestBuilder = new e0.a();
            requestBuilder.l(endpoint);
            requestBuilder.h(formBody);
            e0 request = requestBuilder.b();
            j.f_2 call = client.a(request);
            call.k(new j.g_2() {
                @Override
                public void a(j.f_2 requestCall, g0 response) {
                    if (response.D()) {
                        String response_body = response.d().z();
                        String log = "response ----->" + response_body;
                        // 返回响应内容
                        postSuccess((T) response_body, callback);
                    } else {
                        // 服务器返回错误
                        postFailure("服务器错误", callback);
                    }
                }

                @Override
                public void b(j.f_2 requestCall, IOException e) {
                    postFailure("访问失败", callback);
                    e.toString();
                }
            });
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }
}
