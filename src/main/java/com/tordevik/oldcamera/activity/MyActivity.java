/*
 * A profile screen that shows login state, VIP grade, cache size, an unread support-message badge
 * and a repeating two-day VIP countdown, and routes taps to other screens or system pages.
 * initView wires every click listener, creates the unread-count view model and starts the
 * countdown. onResume pushes the chat SDK's unread count into that view model and recomputes login
 * state. Login state counts as present when MyApplication.getHelper() returns a user whose phone
 * is exactly 11 characters long. It is kept in loggedIn for the click handlers. Account
 * cancellation rewrites the matching LeanCloud "Vip" record and then clears the local login.
 */
package com.tordevik.oldcamera.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import com.app.base.viewbinding.BaseViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.adActivity.AgreementActivity;
import com.tordevik.oldcamera.adActivity.OnActivity;
import com.tordevik.oldcamera.adActivity.PrivacyActivity;
import com.tordevik.oldcamera.adActivity.SettingActivity;
import com.tordevik.oldcamera.adActivity.SuggestionActivity;
import com.tordevik.oldcamera.databinding.ActivityMyBinding;
import com.tordevik.oldcamera.wxapi.WXPayEntryActivity;

import common.util.ActivityUtils;
import app.pay.DeviceIdStore;
import app.viewmodel.CountViewModel;
import app.support.CacheCleaner;
import app.support.ChatLauncher;
import app.support.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyActivity extends BaseViewActivity<ActivityMyBinding> {
    /**
     * Written only by the three login-state checks (onResume, sign-out and successful
     * cancellation); the loginName and loginIco handlers read it to choose between a message and
     * LoginActivity.
     */
    public boolean loggedIn = false;



    /** 打开应用市场*/
    public static void openAppMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this static helper start the market from a context that may not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 启动应用市场
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the market: scheme; the user gets a toast
            // instead of a crash.
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Stays null until initView runs, which is why onResume checks it before use.
     */
    public CountViewModel unreadViewModel;

    /**
     * The trial start is kept in the "playVip" preferences under "startTime", defaulting to 0.
     * With no stored value, elapsed time is the whole epoch offset, which is far beyond two days.
     * The start is then recorded as now and a full 172,800,000 ms countdown runs. Example: a start
     * 30 hours ago gives elapsed 108,000,000 ms and remaining 64,800,000 ms, so the display begins
     * at 18:00:00.
     */
    public final void startVipCountdown() {
        SharedPreferences sp = context.getSharedPreferences("playVip", Context.MODE_PRIVATE);
        long startTime = sp.getLong("startTime", 0);
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;
        // 2*24*60*60*1000 = 172,800,000, which is evaluated in int arithmetic and fits well under
        // Integer.MAX_VALUE.
        long totalVipTime = 2 * 24 * 60 * 60 * 1000; // 两天的时间（毫秒）

        // 如果已经过了两天，剩余时间为0
        long remainingTime = Math.min(elapsedTime, totalVipTime);
        // Capping elapsed at the total keeps remaining at zero or above once two days have passed,
        // so the branch below restarts the period.
        remainingTime = totalVipTime - remainingTime;
        if (remainingTime <= 0) {
            // 体验时间已结束，重新记录开始时间
            sp.edit().putLong("startTime", System.currentTimeMillis()).apply();
        }

        // 如果还剩下时间，继续倒计时，否则重新开始
        long remainingTimeToSet = remainingTime > 0 ? remainingTime : totalVipTime;
        // The same zone is passed with each of the three patterns, so hours, minutes and seconds
        // of the remaining millis fill three separate text views.
        String timeZone = "GMT+00:00";
        String formatHH = "HH";
        String formatMM = "mm";
        String formatSS = "ss";
        // Ticks every 1000 ms; onFinish does nothing, so the display holds its last tick until
        // this method runs again. The timer is only held in this local variable.
        CountDownTimer timer = new CountDownTimer(remainingTimeToSet, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 在这里更新UI以显示剩余时间
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 更新文字控件的文本内容为倒计时的时间，不包括天数
                        binding.vipBer.textHH.setText(ActivityUtils.formatTime(timeZone, formatHH, millisUntilFinished));
                        binding.vipBer.textMM.setText(ActivityUtils.formatTime(timeZone, formatMM, millisUntilFinished));
                        binding.vipBer.textSS.setText(ActivityUtils.formatTime(timeZone, formatSS, millisUntilFinished));

                    }
                });

            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    /** 注销指定手机号码的账户
     * */
    public final void logOutAccount() {
        // Only the first record whose phone equals the stored login phone is changed. An empty
        // result ends silently, with no toast and no local change.
        AVQuery<AVObject> query = new AVQuery<>("Vip");
        // 添加查询条件，查询当前登录手机号码的记录
        query.whereEqualTo("phone", DeviceIdStore.getPhone(this));
        // 执行查询
        query.findInBackground().subscribe(new Observer<List<AVObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // 订阅时执行
            }

            @Override
            public void onNext(List<AVObject> avObjects) {
                // 查询成功，处理查询结果
                if (avObjects.size() > 0) {
                    AVObject object = avObjects.get(0);
                    // The record is kept, but its phone is overwritten with a marker string, so it
                    // no longer matches the user's number.
                    object.put("phone", "无效用户");
                    object.saveInBackground().subscribe(new Observer<AVObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // 订阅时执行
                        }

                        @Override
                        public void onNext(AVObject avObject) {
                            // 保存成功
                            DeviceIdStore.setPhone(MyActivity.this,"");
                            MyApplication.setHelper(null);
                            Toast.makeText(MyActivity.this, "注销账号成功", Toast.LENGTH_SHORT).show();
                            // The helper is read back right after being set to null, and the usual
                            // 11-character check decides the label and sign-out button.
                            UserInfo userInfo= MyApplication.getHelper();

                            if (userInfo!=null && userInfo.getPhone()!=null && userInfo.getPhone().length()==11) {
                                binding.loginName.setText(DeviceIdStore.getPhone(context));
                                binding.signOut.setVisibility(View.VISIBLE);

                                loggedIn=true;

                            }else {
                                binding.loginName.setText("注册/登录");
                                binding.signOut.setVisibility(View.GONE);
                                loggedIn=false;
                            }
                        }

                        // A failed save leaves the local login and the server record as they were.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyActivity.this, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            // 保存完成
                        }
                    });

                }
            }

            @Override
            public void onError(Throwable throwable) {
                // 查询失败，处理错误信息
                Toast.makeText(MyActivity.this, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {
                // 查询完成
            }
        });

    }

    @Override
    public void initView(){
        // Transparent status bar with light (non-dark) icon text over the page header.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(false);
        statusBar.init();
        binding.imageWorks.setOnClickListener(v -> {
            ActivityUtils.startActivity(context, WorksActivity.class);

        });
        // The provider ties the view model to this activity; the observer hides the badge when the
        // count is zero or negative.
        unreadViewModel = new ViewModelProvider(this).get(CountViewModel.class);
        unreadViewModel.getCount().observe(this, count->{
            binding.kfUnreadCount.setVisibility(count>0? View.VISIBLE : View.GONE);
            binding.kfUnreadCount.setText(String.valueOf(count));
        });
        binding.cacheSize.setText(CacheCleaner.getCacheSizeText(this));
        binding.loginName.setOnClickListener(v -> {//进入登陆
            // loginIco below repeats this exact branch, so both views act as one login entry.
            if (loggedIn) {
                ActivityUtils.showMessage(context,"您已登陆");
            } else {
                ActivityUtils.startActivity(context, LoginActivity.class);
            }
        });
        binding.loginIco.setOnClickListener(v -> {
            if (loggedIn) {
                ActivityUtils.showMessage(context,"您已登陆");
            } else {
                ActivityUtils.startActivity(context, LoginActivity.class);
            }
        });


        // Tapping the VIP bar opens the WeChat pay entry screen.
        binding.vipBer.getRoot().setOnClickListener(v -> {//点击会员条
          ActivityUtils.startActivity(context, WXPayEntryActivity.class);
        });

        binding.tvKf.setOnClickListener(v -> {//联系客服
            ChatLauncher.startChat(this);

        });
        binding.tvGood.setOnClickListener(v -> {//点击了好评我们
            openAppMarket(this);
        });
        binding.tvQc.setOnClickListener(v -> {//点击了清除缓存
            // The size is recomputed after clearing so the label shows what is left.
            CacheCleaner.clearAllCache(this);
            Toast.makeText(this, "清理缓存成功", Toast.LENGTH_SHORT).show();
            binding.cacheSize.setText(CacheCleaner.getCacheSizeText(this));
        });
        binding.tvYj.setOnClickListener(v -> {
            ActivityUtils.startActivity(context, SuggestionActivity.class);
        });

        binding.tvGy.setOnClickListener(v -> {
            ActivityUtils.startActivity(context, OnActivity.class);
        });
        binding.tvXy.setOnClickListener(v -> {//进入用户协议
            ActivityUtils.startActivity(context, AgreementActivity.class);
        });
        binding.tvYs.setOnClickListener(v -> {//进入隐私政策
            ActivityUtils.startActivity(context, PrivacyActivity.class);
        });
        binding.tvZx.setOnClickListener(v -> {//注销账号
              UserInfo userInfo=MyApplication.getHelper();
            // The confirm dialog appears only for a logged-in user; its cancel button does
            // nothing.
            if (userInfo!=null && userInfo.getPhone()!=null && userInfo.getPhone().length()==11) {
                ActivityUtils.showConfirmDialog(context, "提示", "如果您是VIP用户注销账号后您的VIP信息会丢失！", "确定", (dialog, which) -> {
                    logOutAccount();
                }, "取消", (dialog, which) -> {

                });
            }else {
                Toast.makeText(this, "您当前未登录账户", Toast.LENGTH_SHORT).show();
            }
        });
        binding.signOut.setOnClickListener(v -> {//直接退出登录
            // Signing out clears only local state; unlike cancellation, the server record is left
            // as it is.
            DeviceIdStore.setPhone(this,"");
            MyApplication.setHelper(null);
            UserInfo userInfo= MyApplication.getHelper();

            if (userInfo!=null && userInfo.getPhone()!=null && userInfo.getPhone().length()==11) {
                    binding.loginName.setText(userInfo.getPhone());
                    binding.signOut.setVisibility(View.VISIBLE);

                loggedIn=true;

                }else {
                    binding.loginName.setText("注册/登录");
                binding.signOut.setVisibility(View.GONE);
                loggedIn=false;
            }


        });
        // Repeats the cache-size read done near the start of this method.
        binding.cacheSize.setText(CacheCleaner.getCacheSizeText(this));

        binding.tvSysset.setOnClickListener(v -> {//系统设置
            // Opens the system app-details page for this package, where permissions and storage
            // can be managed.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        });
        binding.tvYsset.setOnClickListener(v -> {//软件设置
            ActivityUtils.startActivity(context, SettingActivity.class);
        });

        // The countdown starts once per initView call, after all views are wired.
        startVipCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is read fresh from the chat SDK on every resume; setting it on the LiveData
        // drives the badge observer.
        final int unreadCount = ChatClient.getInstance().chatManager().getUnreadMsgsCount();
        if (unreadViewModel != null) {
            unreadViewModel.getCount().setValue(unreadCount);
        }

        UserInfo userInfo= MyApplication.getHelper();
       if (userInfo!=null && userInfo.getPhone()!=null && userInfo.getPhone().length()==11) {
            // The label shows the phone from DeviceIdStore, not the phone on userInfo that passed
            // the check.
            binding.loginName.setText(DeviceIdStore.getPhone(this));
            binding.signOut.setVisibility(View.VISIBLE);

            loggedIn=true;

        }else {
            binding.loginName.setText("注册/登录");
           binding.signOut.setVisibility(View.GONE);
           loggedIn=false;
       }
        // The grade comes from DeviceIdStore.isVip, independent of the trial countdown.
        binding.userGrade.setText(DeviceIdStore.isVip(this)?" 会员用户":" 普通用户");
    }
}
