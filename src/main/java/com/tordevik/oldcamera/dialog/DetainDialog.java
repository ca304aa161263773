/*
 * Shows a non-cancellable offer dialog with a running 48-hour countdown, and lets the user buy the
 * membership or leave. initView wires the payment-method toggles, the pay button and the two exit
 * buttons, then starts the countdown. The countdown runs from a start time kept in the "playVip"
 * preferences under the same key DiscountDialog uses, so both dialogs show one shared deadline.
 * Paying needs a stored phone number; without one the dialog sends the user to login and stays
 * open. Both exit buttons dismiss the dialog and finish its host activity.
 */
package com.tordevik.oldcamera.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.base.viewbinding.BaseViewDialog;
import com.tordevik.oldcamera.R;
import com.tordevik.oldcamera.activity.LoginActivity;
import com.tordevik.oldcamera.databinding.DialogDetainBinding;

import app.pay.DeviceIdStore;
import app.pay.PayManager;

import lib.core.common.OnItemClickListener;
import common.util.ActivityUtils;

/**
 * //挽留Diag
 */
public class DetainDialog extends BaseViewDialog<Boolean, DialogDetainBinding> {


    /**
     * Payment channel handed to PayManager on pay; starts as Alipay and is changed only by the two
     * row handlers below.
     */
    public PayManager.PayType payType = PayManager.PayType.PAY_TYPE_ALI;

    public DetainDialog(Context context, OnItemClickListener<Boolean> itemClickListener) {
        super(context, R.style.dialog_style, itemClickListener);
    }

    @Override
    public void initView() {
        // Outside touches do not close it, so the user leaves through the dialog's own buttons.
        setCanceledOnTouchOutside(false);//点击Dialog外部不消失

        startCountdown();

        binding.finish.setOnClickListener(v -> {

            dismiss();
            activity.finish();
        });

        // Each row sets payType, checks its own button and unchecks the other by hand, which keeps
        // the pair exclusive.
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


        binding.pay.setOnClickListener(v -> {

            // An empty stored phone means no login. The return skips dismiss, so the dialog stays
            // up behind the login screen.
            if (DeviceIdStore.getPhone(context).equals("")) {
                //登录
                Toast.makeText(context, "请先登陆", Toast.LENGTH_SHORT).show();
                 context.startActivity(new Intent(context, LoginActivity.class));
                return;
            } else {
                // The channels take the amount in different forms: WeChat gets 399 and Alipay 3.99
                // for the same membership. "100000" is the plan value WXPayEntryActivity also uses
                // for its year plan.
                switch (payType) {
                    case PAY_TYPE_WX:
                        PayManager.getInstance(context).pay(payType, "变老会员", 399, "100000");
                        break;
                    case PAY_TYPE_ALI:

                        PayManager.getInstance(context).pay(payType, "变老会员", 3.99, "100000");
                        break;
                }

            }

            dismiss();
        });

        binding.payOnt.setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });


    }


    public final void startCountdown() {

        // A missing start time reads as 0. Elapsed time then far exceeds 48 hours, so the branch
        // below stores the current time and restarts the full span.
        SharedPreferences preferences = context.getSharedPreferences("playVip", Context.MODE_PRIVATE);

        long startTime = preferences.getLong("startTime", 0);

        // 1000*60*60*48 = 172,800,000 ms. It is computed in int arithmetic and stays within int
        // range.
        long countdownDuration = 1000 * 60 * 60 * 48; // 48小时

        long elapsedTime = System.currentTimeMillis() - startTime;

        // Math.min clamps the result at zero rather than negative once the deadline has passed.
        // Example: a start saved 10 hours ago gives 172,800,000 − 36,000,000 = 136,800,000 ms,
        // which is 38 hours left.
        long remainingTime = countdownDuration - Math.min(elapsedTime, countdownDuration);

        if (remainingTime <= 0) {

            preferences.edit().putLong("startTime", System.currentTimeMillis()).apply();

            remainingTime = countdownDuration;
        }

        // A 50 ms tick keeps the millisecond field moving. onFinish does nothing, so reaching zero
        // starts no new round until the dialog is built again.
        CountDownTimer countDownTimer = new CountDownTimer(remainingTime, 50) {

            // The cast requires the dialog's context to be an Activity; any other Context throws
            // ClassCastException on the first tick.
            @Override

            public void onTick(long millisUntilFinished) {

                ((Activity) context).runOnUiThread(() -> {

                    // Each field is formatted separately from the same remaining milliseconds,
                    // with a fixed GMT+00:00 zone and its own pattern.
                    binding.textHH.setText(ActivityUtils.formatTime("GMT+00:00", "HH", millisUntilFinished));

                    binding.textMM.setText(ActivityUtils.formatTime("GMT+00:00", "mm", millisUntilFinished));

                    binding.textSS.setText(ActivityUtils.formatTime("GMT+00:00", "ss", millisUntilFinished));

                    binding.textSSS.setText(ActivityUtils.formatTime("GMT+00:00", "SSS", millisUntilFinished));

                });

            }

            @Override

            public void onFinish() {



            }

        };

        countDownTimer.start();

    }


    /**
     * super.show() creates and shows the window first. Only then are its attributes changed to
     * wrap content and center it.
     */
    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
