/*
 * Splash screen that requires the user to accept the rules, loads per-channel ad settings from the
 * LeanCloud "ad" table, shows a splash ad and then opens MainActivity. initView either goes
 * straight to fetchAdConfig and handlePolicyResult, if the rules were accepted before, or shows
 * the policy dialog, whose answers come back through the AppInfo.Callback methods.
 * handlePolicyResult waits one second before showSplashAd, which reads the adAllowed flag the
 * query callback may have set by then. MainActivity is reached through the ad's failure callback
 * or through onResume after the screen was left, and openMain's isFinishing check keeps main from
 * being opened twice.
 */
package com.tordevik.oldcamera.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import app.support.AdConfig;
import app.support.AppInfo;
import app.support.VersionStore;
import com.tordevik.oldcamera.BaseVideoActivity;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.R;
import com.tordevik.oldcamera.adActivity.AgreementActivity;
import com.tordevik.oldcamera.adActivity.PrivacyActivity;
import com.tordevik.oldcamera.databinding.ActivitySplashBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 开屏页
 */
public class SplashActivity extends BaseVideoActivity<ActivitySplashBinding> implements AppInfo.Callback, CancelAdapt {

    /**
     * Found and hidden only when "custom_skip_btn" is true or missing.
     */
    public TextView skipButton;
    /**
     * False until the first onResume finishes, so the resume right after creation does not open
     * main.
     */
    public boolean resumed = false;
    /**
     * Used as the "name" value in the ad query; initView sets it again.
     */
    public String channel = "vivo";//渠道
    /**
     * Starts true, and every failed or empty query sets it back to true, so only a parsed row with
     * showAd false turns it off.
     */
    public boolean adAllowed = true;//是否展示广告
    /**
     * The view the splash ad is shown in; set in initView.
     */
    public FrameLayout adContainer;

    @TargetApi(23)
    public final void handlePolicyResult(boolean accepted) {
        // A refusal shows the required-policy dialog again with this activity as its callback, so
        // the user is asked until they accept or exit.
        if (!accepted) {
            AppInfo.showPolicyRequiredDialog(this, this);
        } else {
            // A Handler made here posts to the main thread's looper; the 1000 ms delay gives the
            // ad query a chance to answer first.
            new Handler().postDelayed(this::showSplashAd, 1000);
        }
    }

    /**
     * Used by the ad failure callback.
     */
    public final void navigateToMain() {
        openMain(false);
    }

    public final void showPolicyDialog() {
        // The policy text and the accent color go to the dialog; the user's answer comes back
        // through onPolicyAccepted, onExit or the link callbacks.
        String policyContent = AppInfo.getPolicyContent(this);
        int accentColor = getResources().getColor(R.color.colorAccent);
        AppInfo.showPolicyDialog(this, policyContent, accentColor, this);
    }

    /**
     * The splash screen closes itself so that Back from MainActivity does not return here. Main
     * opens once: a splash ad that ends after the user came back finds this screen closed.
     */
    public final void openMain(boolean fromPermissions) {
        if (isFinishing()) {
            return;
        }
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * adAllowed is read when this runs, one second after the policy was accepted. The remote value
     * counts only if the query has answered by then. onSuccess does nothing, so only onFailure
     * opens MainActivity from here.
     */
    public final void showSplashAd() {
        showSplashIfAllowed(adAllowed, adContainer, new AdResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                navigateToMain();
            }
        }, this, 3500);
    }

    @Override
    public void initView() {
        // The skip view is hidden when the extra is true or missing; it stays as the layout sets
        // it only when the extra is false.
        if (getIntent().getBooleanExtra("custom_skip_btn", true)) {
            skipButton = findViewById(R.id.skip_view);
            skipButton.setVisibility(View.GONE);
        }

        adContainer = findViewById(R.id.splash_container);
        channel = "vivo";

        // With the rules already accepted, the config fetch starts before the one-second wait;
        // otherwise fetchAdConfig waits for onPolicyAccepted.
        if (AdConfig.isRuleAccepted(this)) {
            fetchAdConfig();
            handlePolicyResult(true);
        } else {
            showPolicyDialog();
        }
    }

    /*  用户退出*/
    @Override
    public void onBackPressed() {

        // Back closes the splash without opening MainActivity.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Coming back after leaving (e.g. through the splash ad) opens the main screen, once the rules
     * are accepted; coming back from the rule pages leaves the rule dialog showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumed && AdConfig.isRuleAccepted(this)) {
            resumeToMain();
        }
        // Set after the check, so the first resume only arms the flag.
        resumed = true;
    }

    /**
     * 再次回到页面时进入主页
     */
    public final void resumeToMain() {
        // Called from onResume only after resumed is true, so from there it always opens main.
        if (resumed) {
            openMain(false);
        } else {
            resumed = true;
        }
    }


    /**
     * 从 LeanCloud 拉取当前渠道的广告配置
     */
    public final void fetchAdConfig() {
        // Reset first so that, if the query is skipped, the ad is allowed.
        adAllowed = true;
        boolean isShowAd = AdConfig.shouldShowAd(this);
        boolean isShowVideo = AdConfig.shouldShowVideo(this);
        // The ad-enabled flag stays false unless a row is parsed fully, which sets it back to
        // true.
        AdConfig.saveAdEnabled(this, false);

        // When both stored flags are already true, no query runs and adAllowed stays true.
        if (isShowAd && isShowVideo) return;

        try {
            // Looks for rows in the "ad" table whose name equals the channel; only the first match
            // is used.
            AVQuery<AVObject> query = new AVQuery<>("ad");
            query.whereEqualTo("name", channel);
            query.findInBackground().subscribe(new Observer<List<AVObject>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(List<AVObject> avObjects) {


                    // No matching row: the ad stays allowed and no setting is stored.
                    if (avObjects.size() > 0) {

                        try {
                            AVObject obj = avObjects.get(0);
                            boolean showAd = obj.getBoolean("showAd");
                            String version = obj.getString("version");
                            boolean videoAd = obj.getBoolean("VideoAd");
                            int chuanAd = obj.getInt("chaunAd");
                            int chuanVideoAd = obj.getInt("ChuanVideoAd");
                            // Each column of the row is copied into stored settings under the key
                            // names used here.
                            AdConfig.saveChuanAd(SplashActivity.this, chuanAd);
                            AdConfig.saveChuanVideoAd(SplashActivity.this, chuanVideoAd);
                            AdConfig.saveShowVersion(SplashActivity.this, showAd, version);
                            AdConfig.saveShowVideo(SplashActivity.this, videoAd);
                            AdConfig.saveAdEnabled(SplashActivity.this, true);
                            boolean showNative = obj.getBoolean("showNavite");
                            AdConfig.setNativeEnabled(SplashActivity.this, showNative);
                            int chuanNativeAd = obj.getInt("chuanNaviteAd");
                            AdConfig.saveNativeAdCount(SplashActivity.this, chuanNativeAd);
                            boolean bannerAd = obj.getBoolean("bannerAd");
                            AdConfig.saveBannerAd(SplashActivity.this, bannerAd);
                            boolean expressAd = obj.getBoolean("expressAd");
                            AdConfig.saveExpressAd(SplashActivity.this, expressAd);
                            boolean downtype = obj.getBoolean("downtype");
                            AdConfig.setBooleanPref(SplashActivity.this, "downtype", downtype);
                            boolean commit = obj.getBoolean("commit");
                            AdConfig.saveBoolean(SplashActivity.this, "commit", commit);
                            String nativetimeStr = obj.getString("nativetime");
                            // A missing "nativetime" becomes "2". A non-numeric value throws into
                            // the catch, after the earlier settings were already saved.
                            if (nativetimeStr == null)
                                nativetimeStr = "2";
                            int nativetime = Integer.parseInt(nativetimeStr);
                            VersionStore.saveIntPref(SplashActivity.this, "nativetime", nativetime);


                            // The row's showAd value decides whether the splash ad is shown, if
                            // the value arrives before showSplashAd runs.
                            adAllowed = showAd;
                        } catch (Exception e) {
                            adAllowed = true;
                        }
                    } else {
                        adAllowed = true;
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed request leaves the ad allowed.
                    adAllowed = true;
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            // An exception while building or starting the query also leaves the ad allowed.
            adAllowed = true;
        }
    }

    @Override
    public void onExit() {
        // Exiting from the policy dialog closes the splash without opening main.
        finish();
    }

    /**
     * On acceptance, the version name is stored and the SDK started before fetching config. Either
     * way, handlePolicyResult decides whether to show the ad or ask again.
     */
    @Override
    public void onPolicyAccepted(boolean accepted) {
        if (accepted) {

            VersionStore.saveStringPref(this, "LastVersionName", AppInfo.getVersionName(this));

            // The SDK is started with the application context before the ad config is fetched.
            AppInfo.initSdk(MyApplication.getAppContext());

            fetchAdConfig();

        }
        handlePolicyResult(accepted);
    }

    @Override
    public void onPrivacyClick() {
        // The privacy and agreement pages open on top of the splash. When the user returns,
        // onResume finds the rules not yet accepted and the dialog stays.
        Intent privacyIntent = new Intent(this, PrivacyActivity.class);
        startActivity(privacyIntent);
    }

    @Override
    public void onAgreementClick() {
        Intent agreementIntent = new Intent(this, AgreementActivity.class);
        startActivity(agreementIntent);
    }
}
