/*
 * Signs a user in by phone number and SMS code, then syncs the device's membership record to a
 * LeanCloud "Vip" table. onCreate wires the views: text watchers enable the send and login
 * buttons, the send button generates a code and requests an SMS, and the login button checks
 * consent and input lengths before SmsHelper.verifyCode hands control to queryVipByPhone. That
 * method finds or builds the record for the phone, merges in the device's expiry and VIP level
 * from DeviceIdStore, and passes it to saveUserObject. saveUserObject installs a UserInfo on the
 * application and saves the record. progressDialog is created in queryVipByPhone and hidden by
 * both the query and the save callbacks.
 */
package com.tordevik.oldcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.R;
import com.tordevik.oldcamera.adActivity.AgreementActivity;
import com.tordevik.oldcamera.adActivity.PrivacyActivity;

import common.util.ActivityUtils;
import d.k.a.sms.SmsHelper;

import app.pay.DeviceIdStore;
import app.pay.NetworkClient;
import app.ui.listener.LoginCodeCallback;
import app.support.DateUtils;
import app.support.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import lib.dialog.loading.LoadingDialog;

import java.util.List;

public class LoginActivity extends Activity {

    public EditText phoneInput, codeInput;
    public TextView sendCodeView, vipTipView;
    public Button loginButton;
    public SmsCountDownTimer codeTimer;
    public CheckBox agreeCheckBox;
    public TextView agreementView;
    public LoadingDialog progressDialog;

    /**
     * Drives the send-code label through a countdown: each tick disables it and shows the whole
     * seconds left, and the finish restores the retry text, accent colour and clickability.
     * Example: 42,300 ms remaining gives 42300 / 1000 = 42, shown as 42s.
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public TextView buttonView;

        public SmsCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            buttonView = button;
        }

        @Override
        public void onFinish() {
            buttonView.setText("重新获取");
            buttonView.setClickable(true);
            buttonView.setTextColor(Color.parseColor("#FF0473"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            buttonView.setClickable(false);
            buttonView.setText(millisUntilFinished / 1000 + "s后重新获取");
            buttonView.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Copies phone, LastTime and vipID from the record into a fresh UserInfo and installs it on
     * the application before the save starts, so the in-memory user is set whatever the save's
     * outcome. Only a successful save stores the phone in DeviceIdStore, shows the success toast
     * and closes the screen; an error hides the dialog and leaves the screen open for another try.
     */
    public final void saveUserObject(final AVObject object) {
        UserInfo userInfo = new UserInfo();
        userInfo.setPhone(object.getString("phone"));
        userInfo.setLastTime(object.getString("LastTime"));
        userInfo.setVipId(object.getInt("vipID"));
        MyApplication application = (MyApplication) getApplication();
        application.setHelper(userInfo);
        object.saveInBackground().subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AVObject saveresult) {
                System.out.println("保存成功。objectId：" + saveresult.getObjectId());
                DeviceIdStore.setPhone(LoginActivity.this, userInfo.getPhone());
                DeviceIdStore.showToast(LoginActivity.this, "登录成功");
                finish();
                progressDialog.hide();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.hide();
                DeviceIdStore.showToast(LoginActivity.this, "登录出错，请稍后再试！");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Looks up Vip records whose phone equals the typed number; when several match, only the first
     * returned is used. The stored LastTime is replaced by the device's value when
     * DateUtils.compareDate ranks the stored one higher. vipID is raised to the device's level
     * only when the device is a VIP with a larger id, so this path never lowers it. With no match,
     * a new record is built from the device values and the phone. Either way saveUserObject
     * receives the record, and the dialog created here stays up until that save reports back.
     */
    public final void queryVipByPhone() {
        progressDialog = new LoadingDialog(this);
        progressDialog.show("正在登录...");
        AVQuery<AVObject> query = new AVQuery<>("Vip");
        query.whereEqualTo("phone", phoneInput.getText().toString());
        query.findInBackground().subscribe(new Observer<List<AVObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<AVObject> avObjectList) {
                AVObject object;
                if (avObjectList.size() > 0) {
                    object = avObjectList.get(0);
                    String lastTime = object.getString("LastTime");
                    int vipId = object.getInt("vipID");
                    if (DateUtils.compareDate(lastTime, DeviceIdStore.getLastTime(LoginActivity.this)) > 0) {
                        object.put("LastTime", DeviceIdStore.getLastTime(LoginActivity.this));
                    }
                    if (DeviceIdStore.isVip(LoginActivity.this) &&
                            vipId < DeviceIdStore.getVipId(LoginActivity.this)) {
                        object.put("vipID", DeviceIdStore.getVipId(LoginActivity.this));
                    }
                } else {
                    object = new AVObject("Vip");
                    object.put("LastTime", DeviceIdStore.getLastTime(LoginActivity.this));
                    object.put("vipID", DeviceIdStore.getVipId(LoginActivity.this));
                    object.put("phone", phoneInput.getText().toString());
                }
                saveUserObject(object);
            }

            @Override
            public void onError(Throwable e) {
                e.toString();
                // A failed query ends the flow here: nothing is saved and the application's user
                // info is left as it was.
                progressDialog.hide();
                DeviceIdStore.showToast(LoginActivity.this, "网络错误，请检查网络！");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the consent sentence with two tappable titles, each opening its document screen. The
     * span offsets are indices into the literal. The privacy title with its book-title marks fills
     * indices 7 to 16, so its end is the exclusive 17. The agreement title fills 18 to 27 after
     * the single character 和 at 17, ending at 28, the text's length. Any change to the wording
     * must move these numbers with it.
     */
    public final void setupAgreementText() {
        // 创建一个 SpannableStringBuilder 对象来构建带有可点击部分的文本
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("我已阅读并同意《变老相机隐私政策》和《变老相机用户协议》");
        // 设置“《变老相机隐私政策》”部分的字符范围
        int privacyPolicyStart = 7;
        int privacyPolicyEnd = 17;

        // 设置“《变老相机用户协议》”部分的字符范围
        int userAgreementStart = 18;
        int userAgreementEnd = 28;

        // 为隐私政策部分添加点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击后跳转到隐私政策页面
                startActivity(new Intent(LoginActivity.this, PrivacyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent)); // 设置颜色
                ds.setUnderlineText(false); // 不添加下划线
            }
        }, privacyPolicyStart, privacyPolicyEnd, 0);

        // 为用户协议部分添加点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击后跳转到用户协议页面
                startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent)); // 设置颜色
                ds.setUnderlineText(false); // 不添加下划线
            }
        }, userAgreementStart, userAgreementEnd, 0);

        // 设置可点击文本
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set as SPANNABLE so the spans are kept; with the LinkMovementMethod set just
        // above, taps reach the ClickableSpans instead of the titles being only coloured.
        agreementView.setText(spannable, TextView.BufferType.SPANNABLE);
        agreementView.setHighlightColor(ContextCompat.getColor(this, R.color.link_highlight));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityUtils.setStatusBarColor(this, "#FFFFFF");
        phoneInput = findViewById(R.id.phoneInput);
        codeInput = findViewById(R.id.codeInput);
        sendCodeView = findViewById(R.id.sendCode);
        loginButton = findViewById(R.id.loginButton);
        vipTipView = findViewById(R.id.vipTip);
        agreeCheckBox = findViewById(R.id.agree_checkbox);
        agreementView = findViewById(R.id.agreement);
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
        // Checks run in order, each showing its own toast and stopping: consent first, then
        // exactly 11 phone characters, then exactly 4 code characters. The text watchers enable
        // this button on looser lengths, so these exact lengths are the real gate.
        loginButton.setOnClickListener(view -> {
            if (!agreeCheckBox.isChecked()) {
                Toast.makeText(this, "您需要同意隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                return;
            }
            if (phoneInput.length() != 11) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (codeInput.length() != 4) {
                Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // 测试账号直接以会员身份登录
            if (phoneInput.getText().toString().equals("19900000000") &&
                    codeInput.getText().toString().equals("0000")) {
                UserInfo userInfo = new UserInfo();
                userInfo.setPhone("19900000000");
                userInfo.setLastTime("2222-01-01");
                userInfo.setVipId(100000);
                MyApplication.setHelper(userInfo);
                finish();
            } else {
                // Only a code that SmsHelper.verifyCode accepts leads to the network lookup; a
                // rejected code does nothing further here.
                if (SmsHelper.verifyCode(codeInput.getText().toString(), this)) {
                    queryVipByPhone();
                }
            }

        });
        vipTipView.setText("");
        // The hint appears only for a device that is already a VIP and has no phone saved yet;
        // otherwise the label stays empty.
        if (DeviceIdStore.isVip(this) && DeviceIdStore.getPhone(this).equals("")) {
            vipTipView.setText("已是VIP会员，登录保存会员账号！");
        }
        setupAgreementText();
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send becomes available once the phone has 6 or more characters, while its click
                // handler still demands exactly 11.
                sendCodeView.setEnabled(phoneInput.getText() != null && phoneInput.getText().length() > 5);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login needs at least 4 code characters and more than 5 phone characters. Only
                // the code field recomputes this, so editing just the phone afterwards leaves the
                // button as last computed.
                loginButton.setEnabled(codeInput.getText() != null && codeInput.length() >= 4 &&
                        phoneInput.getText() != null && phoneInput.getText().length() > 5);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 60,000 ms counted in 1,000 ms steps, so the label counts down from about 60 seconds to
        // the retry text.
        codeTimer = new SmsCountDownTimer(sendCodeView, 60 * 1000, 1000);
        sendCodeView.setOnClickListener(view -> {
            if (phoneInput.length() != 11) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The code is generated locally and goes both into the SMS request URL and to
            // LoginCodeCallback, which receives the request's result.
            String code = SmsHelper.generateCode();
            NetworkClient.getInstance(this).getWithCallback(SmsHelper.endpoint,
                    SmsHelper.buildCodeUrl(
                            phoneInput.getText().toString(),"变老相机","SMS_TEMPLATE_CODE",code),
                    new LoginCodeCallback(this,code));
        });
    }
}
