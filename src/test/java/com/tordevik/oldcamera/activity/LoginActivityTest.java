/*
 * Tests LoginActivity against the server from LocalServer.get(): sending a code, logging in with
 * it, the checks that refuse a login, and how the account's Vip record on the server is created or
 * merged with the device's own Vip state. Logins finish asynchronously, so logIn waits with
 * LocalServer.await until the activity is finishing. Results are read back from the server's
 * stored objects and SMS log, from DeviceIdStore and from MyApplication's helper.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.tordevik.oldcamera.LocalServer;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.adActivity.PrivacyActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.pay.DeviceIdStore;
import app.pay.NetworkClient;
import app.support.AppInfo;
import d.k.a.sms.SmsHelper;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = LocalServer.get();
        // Clearing the static NetworkClient.instance before the activity is built keeps a client
        // left by an earlier test from carrying over.
        NetworkClient.instance = null;
        AppInfo.initSdk(MyApplication.getAppContext());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The logged-in user kept by MyApplication is static; clearing it keeps one test's login
        // from showing up in the next, where refusesUntickedAgreementShortPhoneAndWrongCode
        // expects no user.
        MyApplication.setHelper(null);
    }

    private void logIn(String phone, String code) throws InterruptedException {
        activity.agreeCheckBox.setChecked(true);
        activity.phoneInput.setText(phone);
        activity.codeInput.setText(code);
        activity.loginButton.performClick();
        // Finishing is the sign of a successful login; if await reports that it never happened,
        // the assertion fails the test.
        assertTrue(LocalServer.await(activity::isFinishing));
    }

    private List<Map<String, Object>> vipRecords(String phone) {
        // Records are matched by phone, and each test uses its own number, so records other tests
        // put on the server are not counted.
        return server.objects("Vip").stream().filter(o -> phone.equals(o.get("phone"))).collect(Collectors.toList());
    }

    private void putVipRecord(String phone, String lastTime, int vipId) {
        Map<String, Object> record = new HashMap<>();
        record.put("phone", phone);
        record.put("LastTime", lastTime);
        record.put("vipID", vipId);
        server.put("Vip", record);
    }

    @Test
    public void codeSentThroughTheServerLogsInAndMakesTheVipRecord() throws Exception {
        // Both clickable spans lie within the first 40 characters of the agreement text; the first
        // one opens PrivacyActivity.
        ClickableSpan[] links = ((Spanned) activity.agreementView.getText()).getSpans(0, 40, ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(activity.agreementView);
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String phone = "13800138001";
        activity.phoneInput.setText(phone);
        activity.sendCodeView.performClick();
        assertTrue(LocalServer.await(() -> "验证码已发送，十分钟内有效".equals(ShadowToast.getTextOfLatestToast())));
        // The send-code view is no longer clickable right after a send.
        assertFalse(activity.sendCodeView.isClickable());
        // The code is read from the SMS the server recorded for this phone: its TemplateParam is
        // JSON with a "code" field.
        Map<String, String> sms = server.smsMessages().stream()
                .filter(m -> phone.equals(m.get("PhoneNumbers"))).findFirst().get();
        logIn(phone, new JSONObject(sms.get("TemplateParam")).getString("code"));

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, DeviceIdStore.getPhone(activity));
        assertEquals(phone, MyApplication.getHelper().getPhone());
        // A fresh account gets exactly one record and is not Vip.
        assertEquals(1, vipRecords(phone).size());
        assertFalse(DeviceIdStore.isVip(activity));
    }

    @Test
    public void refusesUntickedAgreementShortPhoneAndWrongCode() {
        activity.phoneInput.setText("13800138002");
        activity.codeInput.setText("1234");
        activity.loginButton.performClick();
        // The agreement is checked first: even with a full phone number and a code the login stops
        // there.
        assertEquals("您需要同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast());

        activity.agreeCheckBox.setChecked(true);
        // Seven digits are too short for a phone number.
        activity.phoneInput.setText("1380013");
        activity.loginButton.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // The saved code is 5678 while the input still holds 1234, so only the code check fails.
        SmsHelper.saveCode("5678");
        activity.phoneInput.setText("13800138002");
        activity.loginButton.performClick();
        assertEquals("验证码校验失败", ShadowToast.getTextOfLatestToast());

        // None of the three refusals finishes the screen or stores a phone or user.
        assertFalse(activity.isFinishing());
        assertEquals("", DeviceIdStore.getPhone(activity));
        assertNull(MyApplication.getHelper());
    }

    @Test
    public void localVipWithALaterDateWinsTheMerge() throws Exception {
        // The server record is dated 2020-01-01 with vipID 31 and the device's Vip level is 366;
        // after the merge the record carries the device's LastTime and 366.
        putVipRecord("13800138003", "2020-01-01", 31);
        DeviceIdStore.setVipLevel(activity, 366);
        SmsHelper.saveCode("4321");
        logIn("13800138003", "4321");

        Map<String, Object> record = vipRecords("13800138003").get(0);
        assertEquals(DeviceIdStore.getLastTime(activity), record.get("LastTime"));
        assertEquals(366, record.get("vipID"));
    }

    @Test
    public void accountWhoseRecordIsVipKeepsItAndIsVip() throws Exception {
        // A record dated 2999-01-01 is still current, so the login leaves it unchanged and the
        // device becomes Vip.
        putVipRecord("13800138004", "2999-01-01", 100000);
        SmsHelper.saveCode("4321");
        logIn("13800138004", "4321");

        assertEquals("2999-01-01", vipRecords("13800138004").get(0).get("LastTime"));
        assertTrue(DeviceIdStore.isVip(activity));
    }
}
