/*
 * Puts policy text from PolicyCallback, whether fetched or fallback, into policyView as clickable
 * text with %AppName% replaced, then dismisses the progress indicator.
 */
package com.tordevik.oldcamera.adActivity;

public class PolicyTextTask implements Runnable {
    public final PolicyCallback callback;
    public final String text;

    public PolicyTextTask(PolicyCallback callback, String text) {
        this.callback = callback;
        this.text = text;
    }

    /**
     * 运行时调用此方法来更新活动中的政策视图文本
     */
    @Override
    public void run() {
        callback.activity.policyView.setText(PrivacyActivity.toClickableText(callback.activity, text.replaceAll("%AppName%", callback.appName)));
        PrivacyActivity.dismissProgress();
    }
}
