/*
 * Runs the membership purchase screen: the user picks a month or year plan and a payment channel,
 * PayManager starts the payment, and the result is recorded. Success arrives either through
 * PayCallback.onSuccess from PayResultNotifier or as a WeChat response in onResp. Both paths store
 * the plan's vipDuration as the local VIP level and, for a logged-in user, write an expiry to the
 * cloud "Vip" record. vipDuration and price are the shared state: plan clicks set them, payment
 * reads them, and the success paths interpret the same value. Launched with a "pay" extra, the
 * screen starts a year-plan payment by itself after one second.
 */
package com.tordevik.oldcamera.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import com.app.base.viewbinding.BaseViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.R;
import com.tordevik.oldcamera.activity.LoginActivity;
import com.tordevik.oldcamera.databinding.ActivityWxpayEntryBinding;
import com.tordevik.oldcamera.dialog.DetainDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pay.DeviceIdStore;
import app.pay.NetworkClient;
import app.pay.OrderPayChecker;
import app.pay.PayCallback;
import app.pay.PayManager;
import app.pay.PayResultNotifier;

import app.support.DateUtils;
import app.support.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

/**
 * 支付会员
 */
public class WXPayEntryActivity extends BaseViewActivity<ActivityWxpayEntryBinding> implements IWXAPIEventHandler, PayCallback {

    /**
     * Created in initView and reused by onNewIntent, so onNewIntent relies on initView having run
     * first.
     */
    public IWXAPI wxApi;
    public Button payButton;
    public RelativeLayout yearPlanLayout;
    public RelativeLayout monthPlanLayout;
    public ImageButton backButton;
    public TextView monthOriginalPrice;
    public TextView yearOriginalPrice;
    public TextView vipStatusText;
    /**
     * Amount for the selected plan as Alipay takes it; WeChat gets it multiplied by 100. Year plan
     * 3.99, month plan 2.99.
     */
    public double price = 3.99;
    /**
     * Plan code shared by payment and the success paths. onClick sets 100000 for the year plan and
     * 31 for the month plan, and the same value becomes the local VIP level and picks the expiry
     * in syncVipToCloud.
     */
    public int vipDuration = 100000;

    public PayManager.PayType payType = PayManager.PayType.PAY_TYPE_ALI;

    @Override
    public void initView() {
        // handleIntent hands any WeChat response carried by the launch intent to onResp or onReq
        // on this object.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);




        // 状态栏设置
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        // Transparent status bar with light icons over the page header.
        statusBarConfig.transparentStatusBar();
        statusBarConfig.statusBarDarkFont(false);
        statusBarConfig.init();

        backButton = findViewById(R.id.back_button);
        monthOriginalPrice = findViewById(R.id.month_original_price);
        monthPlanLayout = findViewById(R.id.month_plan_layout);
        yearOriginalPrice = findViewById(R.id.year_original_price);
        yearPlanLayout = findViewById(R.id.year_plan_layout);
        payButton = findViewById(R.id.pay_button);
        vipStatusText = findViewById(R.id.vip_status_text);

        // All four views share onClick, which branches on the view id.
        backButton.setOnClickListener(this::onClick);
        monthPlanLayout.setOnClickListener(this::onClick);
        yearPlanLayout.setOnClickListener(this::onClick);
        payButton.setOnClickListener(this::onClick);
        // Registers for payment results; paired with removeListener in onDestroy.
        PayResultNotifier.getInstance(this).addListener(this);


        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be turned back on
        // by the next line.
        yearOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线
        yearOriginalPrice.getPaint().setAntiAlias(true); // 抗锯齿

        monthOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线
        monthOriginalPrice.getPaint().setAntiAlias(true); // 抗锯齿


        yearPlanLayout.setSelected(true);

        // With no stored phone the status line shows a login link; otherwise it is cleared.
        if (DeviceIdStore.getPhone(this).equals("")) {
            showVipLoginLink();
        } else {
            vipStatusText.setText("");
        }

        monthPlanLayout.setSelected(false);
        yearPlanLayout.setSelected(true);




        if (DeviceIdStore.isVip(this)){
            payButton.setText("已开通");
        } else {
            payButton.setText("立即开通");
        }

        binding.playType2Rl.setOnClickListener(v -> {
            payType = PayManager.PayType.PAY_TYPE_ALI;
            binding.playType2.setChecked(true);
            binding.playType1.setChecked(false);

        });

        binding.playType1Rl.setOnClickListener(v -> {
            binding.playType2.setChecked(false);
            binding.playType1.setChecked(true);
            payType = PayManager.PayType.PAY_TYPE_WX;
        });

        // The rest runs only for a launch with extras, such as the bundle DiscountDialog sends
        // with "pay" and "paySort". Existing VIPs get no automatic payment.
        if (getIntent().getExtras() == null) return;
        if (getIntent().getExtras().getBoolean("pay", false)) {
            if (DeviceIdStore.isVip(this)) {
                return;
            }


            // Forces the year plan, so the automatic payment always charges 3.99 under plan
            // 100000.
            vipDuration = 100000;
            price = 3.99;

            yearPlanLayout.setSelected(true);
            monthPlanLayout.setSelected(false);


            // Posts to the looper of the current thread and runs after 1000 ms. The runnable reads
            // getIntent() when it runs, so an intent set by onNewIntent within that second is the
            // one used.
            new Handler().postDelayed(() -> {

                // A missing "paySort" counts as Alipay; a value matching neither string starts
                // nothing.
                String paySort = getIntent().getExtras().getString("paySort","支付宝");

                if ("支付宝".equals(paySort)){
                    PayManager.getInstance(this).pay(PayManager.PayType.PAY_TYPE_ALI, "变老会员", price, String.valueOf(vipDuration));

                }else if ("微信".equals(paySort)){ //微信
                    // WeChat takes price × 100, so 3.99 becomes about 399, the figure DetainDialog
                    // passes directly.
                    PayManager.getInstance(this).pay(PayManager.PayType.PAY_TYPE_WX, "变老会员", price * 100, String.valueOf(vipDuration));
                }


            }, 1000);
        }
    }

    public void initListener() {

    }

    /**
     * Called through PayResultNotifier. It rechecks orders, stores vipDuration as the local VIP
     * level, then syncs to the cloud for a logged-in user or reveals the status line for a guest.
     */
    @Override
    public void onSuccess() {

        // The null callback means nothing here waits on the order check's result.
        OrderPayChecker.queryAllOrders(context,null);
        DeviceIdStore.setVipLevel(this, vipDuration);
        payButton.setText("已开通");
        if (!DeviceIdStore.getPhone(this).equals("")) {
            syncVipToCloud();
        }
        if (DeviceIdStore.getPhone(this).equals("")) {
            vipStatusText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure() {
    }


    /**
     * Writes the purchase to the cloud "Vip" row whose phone matches the stored one. vipDuration
     * picks the DateUtils offset from now: 100000, 366 and 31 each have their own, and any other
     * value leaves the expiry empty. Only the first matching row is updated, and with no row
     * nothing is written. After the save, the row's phone, expiry and plan go into a UserInfo
     * stored with MyApplication.setHelper.
     */
    public final void syncVipToCloud() {
        String lastTime = "";

        if (!DeviceIdStore.getPhone(this).equals("")) {

            //存储到云端
            if (this.vipDuration == 100000) {
                lastTime = DateUtils.getDateAfter(new Date(), 200, 0, 1, 0);
            } else if (this.vipDuration == 366) {
                lastTime = DateUtils.getDateAfter(new Date(), 1, 0, 1, 0);
            } else if (this.vipDuration == 31) {
                lastTime = DateUtils.getDateAfter(new Date(), 0, 1, 1, 0);
            }

            AVQuery<AVObject> query = new AVQuery<>("Vip");

            query.whereEqualTo("phone", DeviceIdStore.getPhone(this));
            // Effectively final copy, so the anonymous observer below can capture it.
            String finalLastTime = lastTime;
            query.findInBackground().subscribe(new Observer<List<AVObject>>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<AVObject> list) {
                    if (list.size() > 0) {
                        AVObject object = list.get(0);

                        object.put("LastTime", finalLastTime);
                        object.put("vipID", vipDuration);


                        object.saveInBackground().subscribe(new Observer<AVObject>() {  // 保存更改
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(AVObject o) {
                                // 成功保存之后，执行的操作
                                System.out.println("保存成功。objectId：" + o.getObjectId());

                                // Fields are read back from the saved row, so the app-wide helper
                                // matches what the cloud holds.
                                UserInfo helper = new UserInfo();

                                helper.setPhone(object.getString("phone"));
                                helper.setLastTime(object.getString("LastTime"));
                                helper.setVipId(object.getInt("vipID"));

                                //保存会员信息!!!
                                MyApplication myApplication = (MyApplication) getApplication();
                                MyApplication.setHelper(helper);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });


                    }

                }

                // A failed query leaves cloud and app state as they were.
                @Override
                public void onError(Throwable e) {
                    e.toString();
                }

                @Override
                public void onComplete() {
                }
            });

        }

    }


    public void initData() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Handles only pay responses. errCode 0 repeats the onSuccess steps without the order recheck;
     * any other code triggers an order recheck through OrderPayChecker.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                //已开通
                DeviceIdStore.setVipLevel(this, vipDuration);
                payButton.setText("已开通");
                if (!DeviceIdStore.getPhone(this).equals("")) {
                    syncVipToCloud();
                }
                if (DeviceIdStore.getPhone(this).equals("")) {
                    vipStatusText.setVisibility(View.VISIBLE);
                }
            } else {
                //支付失败重新校验
                OrderPayChecker.queryAllOrders(context, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * For the back key, a non-VIP gets DetainDialog over this screen and the activity stays open,
     * while a VIP finishes. super is not called for that key. onBackPressed itself finishes
     * without the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {



            if (!DeviceIdStore.isVip(this)) {
                // 如果当前Activity不是会员，则显示弹窗阻止返回
                DetainDialog detainDialog = new DetainDialog(context, null);
                detainDialog.show();
            } else {

                finish();
            }
            return false;
        }


        return super.onKeyDown(keyCode, event);
    }


    /**
     * setIntent makes later getIntent() calls, including the delayed auto-pay runnable, see the
     * new intent. The WeChat response inside it is then passed to onResp.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        //支付校验是否成功。
        OrderPayChecker.queryAllOrders(context, null);
    }


    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_button: // 返回按钮事件
                // 处理返回逻辑
                finish();
                break;

            // Month plan: code 31 and 2.99, which WeChat receives as about 299.
            case R.id.month_plan_layout: // 按月计划布局点击事件
                // 处理按月计划布局的点击事件
                vipDuration = 31;
                price = 2.99;
                monthPlanLayout.setSelected(true);
                yearPlanLayout.setSelected(false);

                break;
            case R.id.year_plan_layout: // 按年计划布局点击事件
                // 处理按年计划布局的点击事件
                vipDuration = 100000;
                price = 3.99;
                yearPlanLayout.setSelected(true);
                monthPlanLayout.setSelected(false);

                break;
            case R.id.pay_button: // 支付按钮事件
                // 处理支付逻辑

                if (DeviceIdStore.isVip(this)) {
                    return;
                }


                if (DeviceIdStore.getPhone(this).equals("")) {
                    //登录
                    Toast.makeText(this, "请先登陆", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                } else {

                    // Same amount rule as the automatic payment: WeChat gets price × 100, Alipay
                    // gets price.
                    switch (payType){
                        case PAY_TYPE_WX:
                            PayManager.getInstance(this).pay(payType, "变老会员", price * 100, String.valueOf(vipDuration));

                            break;
                        case PAY_TYPE_ALI:
                            PayManager.getInstance(this).pay(payType, "变老会员", price, String.valueOf(vipDuration));
                            break;
                    }

                }

                break;


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayResultNotifier.getInstance(this).removeListener(this);
    }

    /**
     * Clears the status text when statusReceiver fires. It is built with the no-argument
     * constructor, so it posts to the looper of the thread that creates the activity object.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            vipStatusText.setText("");
        }
    };

    /**
     * Registered in showVipLoginLink for "mqtt.Broadcase.Message"; any such broadcast clears the
     * login link through refreshHandler.
     */
    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshHandler.sendEmptyMessage(0);
        }
    };


    /**
     * Each resume rechecks orders. Whether that check succeeds or fails, the status line is
     * redrawn from the stored phone.
     */
    @Override
    public void onResume() {
        super.onResume();
        OrderPayChecker.queryAllOrders(this, new NetworkClient.ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (DeviceIdStore.getPhone(context).equals("")) {
                    //登录
                    showVipLoginLink();
                } else {
                    vipStatusText.setText("");
                }
            }

            @Override
            public void onFailure(String error) {
                if (DeviceIdStore.getPhone(context).equals("")) {
                    //登录
                    showVipLoginLink();
                } else {
                    vipStatusText.setText("");
                }
            }
        });

    }

    /**
     * 显示VIP相关信息
     */
    public final void showVipLoginLink() {
        // Button text reflects the local VIP flag each time the link is drawn.
        if (DeviceIdStore.isVip(this)) {
            payButton.setText("已开通");
        } else {
            payButton.setText("立即开通");
        }

        // The spans 17 to 20 cover the last three characters, "去登录", of this 20-character string.
        // Changing the text means moving both spans, and an end past the length throws.
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("已是VIP会员，登录同步会员账号，去登录");


        // 设置点击事件和字体颜色
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击事件的处理逻辑
                Intent intent = new Intent(WXPayEntryActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        }, 17, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FDD55C")), 17, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpan receive taps.
        vipStatusText.setMovementMethod(LinkMovementMethod.getInstance());
        vipStatusText.setText(text);

        // Registered here, so the clearing broadcast is only received once the login link has been
        // shown.
        IntentFilter intentFilter = new IntentFilter("mqtt.Broadcase.Message");
        registerReceiver(statusReceiver, intentFilter);
        // Taps anywhere on the status line also open login, not only taps on the span.
        vipStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到登录页面
                Intent intent = new Intent(WXPayEntryActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }
}
