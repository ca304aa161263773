/*
 * Runs on the UI thread after the server answers with a non-2xx status. It shows the local default
 * policy text with every %AppName% replaced by the callback's app name, then dismisses the
 * progress indicator.
 */
package com.tordevik.oldcamera.adActivity;

public class PolicyErrorResponseTask implements Runnable {
    public final PolicyCallback callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public PolicyErrorResponseTask(PolicyCallback callback) {
        this.callback = callback;
    }

    /**
     * 在UI线程中执行，用于显示错误响应
     */
    @Override
    public void run() {
        // 获取策略文本
        String policyText = PrivacyActivity.getPolicyText(callback.activity);
        // 将策略文本中的%AppName%替换为应用名称，并设置为PolicyView的文本
        callback.activity.policyView.setText(PrivacyActivity.toClickableText(callback.activity, policyText.replaceAll("%AppName%", callback.appName)));
        // 结束进度条
        PrivacyActivity.dismissProgress();
    }
}
