/*
 * Handles the OkHttp request for the privacy policy shown by PrivacyActivity. OkHttp calls back
 * off the main thread, so each outcome is posted through runOnUiThread. PolicyFailureTask handles
 * a network failure, PolicyErrorResponseTask a non-2xx status, and PolicyTextTask a 2xx status,
 * with either the fetched text or the fallback text. Each task puts the text into policyView with
 * %AppName% replaced and dismisses the progress indicator.
 */
package com.tordevik.oldcamera.adActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyCallback implements Callback {
    public final PrivacyActivity activity;
    public final String appName;

    /**
     * 构造函数，初始化回调对象
     * @param activity PrivacyActivity对象
     * @param appName 应用名称
     */
    public PolicyCallback(PrivacyActivity activity, String appName) {
        this.activity = activity;
        this.appName = appName;
    }

    /**
     * 当请求失败时回调该方法
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // 在UI线程中运行PolicyFailureTask，处理请求失败的情况
        activity.runOnUiThread(new PolicyFailureTask(this));
    }

    /**
     * 当请求成功时回调该方法
     */
    @Override
    public void onResponse(Call call, Response response) {
        // 判断响应是否成功
        if (response.isSuccessful()) {
            String policyText;
            // Expects a body such as {"results":[{"privacyText":"..."}]} and takes privacyText
            // from the first element. Any JSON or read error falls back to the local text from
            // PrivacyActivity.getPolicyText.
            try {
                /*
                 * 1. 解码response.body().string()，该代码会抛出IOException异常
                 * 2. 将解码后的字符串转换为JSONObject
                 */
                policyText = new JSONObject(PrivacyActivity.unescapeUnicode(response.body().string()))
                        // 获取名为"results"的JSONArray
                        .getJSONArray("results")
                        // 获取该JSONArray中的第一个JSONObject
                        .getJSONObject(0)
                        // 获取该JSONObject中名为"privacyText"的String值
                        .getString("privacyText");
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                // 如果出现异常，则使用默认的隐私政策文本
                policyText = PrivacyActivity.getPolicyText(activity);
            }
            // 在UI线程中运行PolicyTextTask，处理请求成功的情况
            this.activity.runOnUiThread(new PolicyTextTask(this, policyText));
        } else {
            // This branch never calls string(), which would close the body, so the response is
            // closed here.
            response.close();
            // 在UI线程中运行PolicyErrorResponseTask，处理请求失败的情况
            this.activity.runOnUiThread(new PolicyErrorResponseTask(this));
        }
    }
}
