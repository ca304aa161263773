/*
 * Shows the privacy policy screen. initView puts up a loading dialog and sends an asynchronous
 * OkHttp GET for the first record of the LeanCloud class named by POLICY_CLASS. It hands this
 * activity and the app name to PolicyCallback. The static helpers cover the later steps:
 * unescapeUnicode turns escapes into characters, toClickableText renders HTML, dismissProgress
 * closes the loading dialog, and getPolicyText supplies the built-in text.
 */
package com.tordevik.oldcamera.adActivity;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.app.base.viewbinding.BaseViewActivity;
import com.tordevik.oldcamera.databinding.ActivityPrivacyBinding;

import app.support.AppInfo;
import common.util.ActivityUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 隐私政策页：向服务器请求隐私政策文本，失败时显示本地文本
 */
public class PrivacyActivity extends BaseViewActivity<ActivityPrivacyBinding> {
    /**
     * The LeanCloud class that holds the policy text in its "privacyText" field.
     */
    public static final String POLICY_CLASS = "privacy";

    public TextView policyView;

    @Override
    public void initView() {
        policyView = binding.tvContent;
        // Without this movement method, links in the HTML text would not respond to taps.
        policyView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.ibBack.setOnClickListener(v -> finish());
        ActivityUtils.showLoading(this, "加载中...");
        // The LeanCloud REST query asks for at most one object, and the id and key headers
        // identify the app to the server.
        Request request = new Request.Builder()
                .url(AppInfo.serverUrl + "/1.1/classes/" + POLICY_CLASS + "?limit=1")
                .addHeader("X-LC-Id", AppInfo.LEANCLOUD_APP_ID)
                .addHeader("X-LC-Key", AppInfo.LEANCLOUD_APP_KEY)
                .build();
        // enqueue returns at once, and OkHttp runs the callback on a worker thread, not the main
        // thread.
        new OkHttpClient().newCall(request).enqueue(new PolicyCallback(this, AppInfo.getAppName(this)));
    }

    /**
     * Turns \\uXXXX escapes of a response body into their characters.
     */
    public static String unescapeUnicode(String text) {
        Matcher matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement stops a decoded $ or backslash from being read as a group
            // reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(
                    String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        // Copies the text after the last match; with no escapes at all, the input comes back
        // unchanged.
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * The policy as HTML, its links clickable.
     */
    public static CharSequence toClickableText(Context context, String text) {
        return Html.fromHtml(text);
    }

    public static void dismissProgress() {
        ActivityUtils.dismissLoading();
    }

    /**
     * The app's own policy text, shown when the server has none.
     */
    public static String getPolicyText(Context context) {
        // The %AppName% tokens are returned as is, and the <big> and <br> tags are HTML markup.
        return "<big>%AppName%隐私政策</big><br>"
                + "%AppName%（以下称“本应用”）尊重并保护您的个人信息。本政策说明我们如何收集、使用和保护您的信息。<br><br>"
                + "<big>一、我们收集的信息</big><br>"
                + "1、您选择处理的照片，仅在您的设备上处理和保存；<br>"
                + "2、您登录时提供的手机号码，用于验证身份和会员服务；<br>"
                + "3、为展示广告和统计所需的设备信息。<br><br>"
                + "<big>二、信息的使用</big><br>"
                + "我们仅在提供服务所必需的范围内使用上述信息，不会向第三方出售您的个人信息。<br><br>"
                + "<big>三、您的权利</big><br>"
                + "您可以随时在“我的”页面注销账号，或通过意见反馈联系我们。<br>";
    }
}
