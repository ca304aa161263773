/*
 * Base activity that loads and shows three kinds of ads through one lazily created loader. These
 * are a banner placed in a given container, a rewarded video that changes a stored VIP level when
 * the reward is verified, and a splash gated by launch counters. Results reach the caller through
 * AdResultCallback, where onSuccess means a verified reward and onFailure covers both load
 * failures and a closed splash. The inherited context field, the ad references and the loading
 * dialog are shared by these paths. onDestroy destroys the banner, drops the other references and
 * dismisses the dialog.
 */
package com.tordevik.oldcamera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.base.viewbinding.BaseViewFragmentActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ads.sdk.AdSdkManager;
import app.support.AdConfig;
import app.support.DebugChecker;
import app.support.common.util.ScreenUtils;

import java.util.List;

//视频
public abstract class BaseVideoActivity<T extends androidx.viewbinding.ViewBinding> extends BaseViewFragmentActivity<T> {

    // 广告加载器
    public TTAdNative adNative;

    // 各类广告的引用
    public TTNativeExpressAd expressAd;                 // 横幅/信息流
    public TTRewardVideoAd rewardVideoAd;               // 激励视频
    public TTFullScreenVideoAd fullScreenVideoAd;       // 插屏

    /**
     * Created once by showLoading and reused; dismissed on a reward load error, when the reward
     * video is cached, and in onDestroy.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inherited context that the ad callbacks cast to Activity; initAdNative and
        // initAndLoadRewardVideo assign it again later.
        this.context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放各类广告
        if (expressAd != null) {
            // Only the banner is released through the SDK here; the reward and full-screen ads
            // below are just unreferenced.
            expressAd.destroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        // Dismisses a spinner that is still open if the activity ends in the middle of a load.
        hideLoading();
    }

    // 懒加载 TTAdNative
    public void initAdNative() {
        // loadBannerAd, initAndLoadRewardVideo and showSplashIfAllowed call this first;
        // loadRewardVideo and loadSplashAd use adNative directly and need it created beforehand.
        context=this;
        if (adNative == null) {
            TTAdManager ttAdManager = AdSdkManager.getAdManager();
            // Built once from the application context that MyApplication.onCreate stores, then
            // reused by every later load in this activity.
            adNative = ttAdManager.createAdNative(MyApplication.getAppContext());
        }
    }

    /**
     * 横幅广告（Express Banner）
     *
     * @param adContainer        广告容器
     * @param refreshTimeSeconds 轮播/刷新时间（秒）
     * @param widthPx            容器期望宽度
     * @param heightPx           未使用，高度由宽度按 320x50 比例推导
     */
    public void loadBannerAd(FrameLayout adContainer, int refreshTimeSeconds, float widthPx, float heightPx) {
        initAdNative();
        // Checked after initAdNative, so the loader exists even when no banner is wanted;
        // returning here leaves the container untouched.
        if (!AdConfig.shouldShowBanner(context)) {
            return;
        }
        // The slot id depends on whether the app is debuggable.
        String codeId = DebugChecker.isDebuggable(context) ? "901121223" : "946591958";

        // Height follows width at 320:50. For example, 360 wide gives 56.25. heightPx is ignored.
        float expressHeight = widthPx / 320F * 50F; // 高度（按 320x50 比例推导）
        // Asks for three ads sized to the container width; only the first one is kept when they
        // arrive.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(3)
                .setExpressViewAcceptedSize(widthPx, expressHeight)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load empties and hides the container so no blank space is left.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }


            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result leaves the container and any current banner as they are.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the last loaded banner is held, and that one is destroyed in onDestroy; an
                // earlier banner and the ads not shown are destroyed now.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = list.get(0);
                for (int i = 1; i < list.size(); i++) {
                    list.get(i).destroy();
                }
                // Seconds become milliseconds for the carousel interval: 30 becomes 30000.
                expressAd.setSlideIntervalTime(refreshTimeSeconds * 1000);
                bindExpressAd(adContainer, expressAd);
                // The view reaches the container only when onRenderSuccess, bound just above,
                // fires; a render failure leaves the container as it was.
                expressAd.render();
            }

        });

    }

    // 绑定 Express 广告交互
    public final void bindExpressAd(FrameLayout adContainer, TTNativeExpressAd ad) {
        // loadBannerAd binds these listeners before calling render(), so the render result finds
        // them in place.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 成功渲染后展示
                adContainer.removeAllViews();
                // The container was emptied just before this, so repeated loads still leave a
                // single banner view, now visible.
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(view);
            }
        });

        // 关闭回调
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                // As soon as the dislike dialog opens, its state is reset and the banner is
                // hidden, before the user picks anything; cancel and selection hide it again.
                ad.getDislikeDialog((Activity) context).resetDislikeStatus();
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }
        });

        // 仅下载类型绑定下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // All download callbacks are empty; they are attached only to ads of the download
        // interaction type.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFinished(long l, String s, String s1) {
            }

            @Override
            public void onInstalled(String s, String s1) {
            }
        });
    }

    /**
     * 统一入口：激励视频（先加载）
     *
     * @param callback 加载结果回调
     * @param context  上下文
     */
    public void initAndLoadRewardVideo(AdResultCallback callback, Context context) {
        // The loader is created first and the caller's context is assigned afterwards, so
        // loadRewardVideo casts this context, not the activity, to Activity when showing the ad.
        initAdNative();
        this.context = context;
        showLoading(context);   // 加载前显示加载框
        loadRewardVideo(callback);  // 再进行加载
    }

    // 显示加载进度条
    public final void showLoading(Context context) {
        // The dialog is built once with the first context passed in; later calls reuse it even
        // when given another context.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("正在加载...");
            // Not cancelable, so only hideLoading removes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        loadingDialog.show();  // 显示加载动画
    }

    // 隐藏加载动画
    public final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 加载激励视频
     */
    public final void loadRewardVideo(AdResultCallback callback) {
        // The slot id depends on whether the app is debuggable; the video is requested in portrait
        // orientation.
        String codeId = DebugChecker.isDebuggable(context) ? "901121365" : "945863646";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failure dismisses the spinner and reports onFailure; onSuccess comes only from
                // a verified reward.
                hideLoading();
                if (callback != null) callback.onFailure();
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                hideLoading();  //隐藏加载动画
                // The video is shown as soon as it is cached, so the caller never receives an ad
                // object to show later.
                ad.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Kept so that onDestroy can drop it; the reward listener is attached to this
                // load-time object.
                rewardVideoAd=ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String mRewardVerify = "b=" + rewardVerify + "i=" + rewardAmount + "s=" + rewardName + "s1=" + errorMsg;
                        String mShowRewardVideoAd = "onRewardVerify: " + rewardVerify;
                        // Level 0 becomes 3 with the monthly-membership toast, while 1 and 3
                        // become 2 with the lifetime toast. Any other level is left unchanged with
                        // no toast, yet onSuccess still fires. Closing the video without a
                        // verified reward calls neither callback method.
                        if (rewardVerify) {
                            int vip = AdConfig.getVipLevel(context);
                            if (vip == 0) {
                                AdConfig.saveVip(context, 3);
                                Toast.makeText(context, "您已获得月度会员！", 0).show();
                            } else if (vip == 1) {
                                AdConfig.saveVip(context, 2);
                                Toast.makeText(context, "您已获得终身会员！", 0).show();
                            } else if (vip == 3) {
                                AdConfig.saveVip(context, 2);
                                Toast.makeText(context, "您已获得终身会员！", 0).show();
                            }
                            if (callback != null) callback.onSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });
            }
        });
    }

    /**
     * 开屏广告（Splash）
     *
     * @param contView     广告容器
     * @param callback     加载结果回调
     * @param context      上下文
     * @param timeoutMs    SDK超时时间（毫秒）
     */
    public final void loadSplashAd(FrameLayout contView, AdResultCallback callback, Context context, int timeoutMs) {
        // callback must be non-null, because every path here calls it; a stored splash count above
        // 40, such as 41, ends the flow at once.
        if (AdConfig.getSplashLaunchCount(context) > 40) {
            callback.onFailure();
            return;
        } //超过40次不再加载
        String codeId = DebugChecker.isDebuggable(context) ? "801121648" : "887440681";
        // The express size is given in dp and the image size in pixels; both heights are 7/8 of
        // the screen, so a screen 800 dp tall gives 700 dp.
        float expressWidth = ScreenUtils.getScreenWidthDp(this); //屏幕宽度
        int imageWidth = ScreenUtils.getScreenWidthPx(this);
        float expressHeight = ScreenUtils.getScreenHeightDp(this) * 7 / 8f; // 高度（屏幕高度的 7/8）
        // The product is truncated: 1999 px of screen height times 7/8 is 1749.125, stored as
        // 1749.
        int imageHeight = (int) (ScreenUtils.dpToPx(ScreenUtils.getScreenHeightDp(this)) * 7 / 8f);  //拿到屏高

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();


        // timeoutMs is passed to the SDK as the time limit for this load.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

                // A null ad is reported as a failure.
                if (ad == null) {
                    callback.onFailure();
                    return;
                }

                // Counted only after a successful render; the splash is placed in the container
                // before its listeners are attached.
                AdConfig.saveLaunchCount(context);  //每次加载成功计数
                ad.showSplashView(contView);   //成功后显示
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // A closed splash ends the flow through onFailure, because the callback
                        // has no separate close event.
                        callback.onFailure();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure, like a load failure below, ends the flow through onFailure.
                callback.onFailure();
            }

            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                callback.onFailure();
            }
        }, timeoutMs);
    }

    // 开屏流程：启动次数控制 + 配置开关 + 真正加载
    public void showSplashIfAllowed(boolean runSplash, FrameLayout contView, AdResultCallback callback, Context context, int timeoutMs) {
        // Creates the loader that loadSplashAd needs before any check below can return.
        initAdNative();

        // 启动次数统计
        AdConfig.incrementSplashLaunch(context);

        // 方式1：配置关闭
        if (!runSplash) {
            // The launch was counted before this check, so launches with splash turned off still
            // add to the count.
            callback.onFailure();
            return;
        }
        // 方式2：超出最大次数
        if (AdConfig.getChuanLaunchCount(context) > 10) {
            // A value above 10 from getChuanLaunchCount, such as 11, stops here; loadSplashAd then
            // applies its own limit of 40.
            callback.onFailure();
            return;
        }

        // 加载开屏
        loadSplashAd(contView, callback, context, timeoutMs);
    }

    // 广告结果回调
    public interface AdResultCallback {
        /**
         * Called only from loadRewardVideo, after the SDK verifies the reward.
         */
        void onSuccess(); // 激励成功

        void onFailure(); // 加载失败或开屏结束
    }
}
