/*
 * Runs on the UI thread after the policy request fails at the network level. It shows the local
 * default policy text with %AppName% replaced and dismisses the progress indicator, with the same
 * body as PolicyErrorResponseTask.
 */
package com.tordevik.oldcamera.adActivity;

public class PolicyFailureTask implements Runnable {
    public final PolicyCallback callback;

    /**
     * 构造函数，保存回调对象
     *
     * @param callback 策略回调对象
     */
    public PolicyFailureTask(PolicyCallback callback) {
        this.callback = callback;
    }

    /**
     * 运行任务，获取策略文本，并在PolicyView中显示
     */
    @Override
    public void run() {
        // 获取策略文本
        String policyText = PrivacyActivity.getPolicyText(callback.activity);
        // 将%AppName%替换为callback中的appName，并将文本转换为可点击的文本，显示在PolicyView中
        callback.activity.policyView.setText(PrivacyActivity.toClickableText(callback.activity, policyText.replaceAll("%AppName%", callback.appName)));
        // 隐藏进度条
        PrivacyActivity.dismissProgress();
    }
}
