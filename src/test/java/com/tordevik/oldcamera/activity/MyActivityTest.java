/*
 * Tests MyActivity, the account page opened from the main screen's "my" icon: how it shows the
 * login and Vip state, the Vip countdown, sign-out, its navigation entries, cache clearing, and
 * account deletion against the LocalServer server. logIn only seeds local state, the phone in
 * DeviceIdStore and a UserInfo helper in MyApplication, and tearDown clears the helper so one
 * test's user does not leak into the next. Steps that go through the server are waited for with
 * LocalServer.await.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.tordevik.oldcamera.LocalServer;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.adActivity.AgreementActivity;
import com.tordevik.oldcamera.adActivity.OnActivity;
import com.tordevik.oldcamera.adActivity.PrivacyActivity;
import com.tordevik.oldcamera.adActivity.SettingActivity;
import com.tordevik.oldcamera.adActivity.SuggestionActivity;
import com.tordevik.oldcamera.dialog.DiscountDialog;
import com.tordevik.oldcamera.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.pay.DeviceIdStore;
import app.support.AppInfo;
import app.support.UserInfo;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LocalServer.get();
        AppInfo.initSdk(MyApplication.getAppContext());
    }

    @After
    public void tearDown() {
        MyApplication.setHelper(null);
    }

    /**
     * Sets up a logged-in user on the device without any server call: the phone in DeviceIdStore
     * and a UserInfo helper carrying its LastTime and vipId.
     */
    private static void logIn(String phone, String lastTime, int vipId) {
        DeviceIdStore.setPhone(MyApplication.getAppContext(), phone);
        UserInfo user = new UserInfo();
        user.setPhone(phone);
        user.setLastTime(lastTime);
        user.setVipId(vipId);
        MyApplication.setHelper(user);
    }

    /** Opens the page as the user does: the main screen's "my" icon. */
    private static ActivityController<MyActivity> openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.icoMy.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the intent the main screen started gives the page the same extras as in
        // the app.
        return Robolectric.buildActivity(MyActivity.class, intent).setup();
    }

    private static String clickAndFollow(MyActivity my, View entry) {
        entry.performClick();
        Intent intent = shadowOf(my).getNextStartedActivity();
        // Explicit intents report their class; intents without a component, such as system
        // settings or the market page, report their action. Each call takes the intent off the
        // queue, so consecutive clicks are checked one at a time.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void showsTheLoggedInPhoneAndVipState() {
        logIn("13800138030", "2999-01-01", 366);
        MyActivity my = openFromMain().get();
        // A logged-in Vip user does not get the DiscountDialog on opening.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DiscountDialog);
        assertEquals("13800138030", my.binding.loginName.getText().toString());
        // The grade texts begin with a space.
        assertEquals(" 会员用户", my.binding.userGrade.getText().toString());
        assertEquals(View.VISIBLE, my.binding.signOut.getVisibility());
    }

    @Test
    public void theVipBarCountsDownTwoDaysWithoutTheDays() {
        MyActivity my = openFromMain().get();
        // Two seconds of looper time: from two days, 48:00:00, the countdown reaches 47:59:58,
        // which without the days reads 23 hours 59 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("23:59", my.binding.vipBer.textHH.getText() + ":" + my.binding.vipBer.textMM.getText());
    }

    @Test
    public void signOutForgetsTheLoginAndTheNameOpensLoginAgain() {
        logIn("13800138031", "2999-01-01", 366);
        ActivityController<MyActivity> page = openFromMain();
        MyActivity my = page.get();
        my.binding.signOut.performClick();
        assertEquals("", DeviceIdStore.getPhone(my));
        assertNull(MyApplication.getHelper());
        assertEquals("注册/登录", my.binding.loginName.getText().toString());
        assertEquals(View.GONE, my.binding.signOut.getVisibility());
        assertEquals(LoginActivity.class.getName(), clickAndFollow(my, my.binding.loginName));
        // Pausing and resuming refreshes the grade line, which then shows the ordinary-user text.
        page.pause().resume();
        assertEquals(" 普通用户", my.binding.userGrade.getText().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MyActivity my = openFromMain().get();
        assertEquals(WorksActivity.class.getName(), clickAndFollow(my, my.binding.imageWorks));
        assertEquals(LoginActivity.class.getName(), clickAndFollow(my, my.binding.loginIco));
        assertEquals(WXPayEntryActivity.class.getName(), clickAndFollow(my, my.binding.vipBer.getRoot()));
        assertEquals(SuggestionActivity.class.getName(), clickAndFollow(my, my.binding.tvYj));
        assertEquals(OnActivity.class.getName(), clickAndFollow(my, my.binding.tvGy));
        assertEquals(AgreementActivity.class.getName(), clickAndFollow(my, my.binding.tvXy));
        assertEquals(PrivacyActivity.class.getName(), clickAndFollow(my, my.binding.tvYs));
        assertEquals(SettingActivity.class.getName(), clickAndFollow(my, my.binding.tvYsset));
        // These two entries start implicit intents, so their actions are compared.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, clickAndFollow(my, my.binding.tvSysset));
        assertEquals(Intent.ACTION_VIEW, clickAndFollow(my, my.binding.tvGood));
    }

    @Test
    public void theServiceEntryOpensTheChat() throws Exception {
        MyActivity my = openFromMain().get();
        my.binding.tvKf.performClick();
        // The chat opens only after an asynchronous step; peek waits without taking the intent,
        // which the next line then reads.
        assertTrue(LocalServer.await(() -> shadowOf(my).peekNextStartedActivity() != null));
        assertEquals(BaseChatActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        File cached = new File(MyApplication.getAppContext().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1048576 bytes is 1 MB, enough for the size label to be given in MB.
            out.write(new byte[1048576]);
        }
        MyActivity my = openFromMain().get();
        assertTrue(my.binding.cacheSize.getText().toString().endsWith("MB"));
        my.binding.tvQc.performClick();
        assertEquals(0, my.getCacheDir().list().length);
        // After clearing, the size label is empty.
        assertEquals("", my.binding.cacheSize.getText().toString());
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheAccountInvalidatesItsVipRecordAndLogsOut() throws Exception {
        Map<String, Object> record = new HashMap<>();
        record.put("phone", "13800138032");
        record.put("LastTime", "2999-01-01");
        record.put("vipID", 366);
        server.put("Vip", record);
        logIn("13800138032", "2999-01-01", 366);
        MyActivity my = openFromMain().get();

        my.binding.tvZx.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(LocalServer.await(() -> "注册/登录".equals(my.binding.loginName.getText().toString())));
        assertEquals("", DeviceIdStore.getPhone(my));
        // No Vip record for the deleted phone remains on the server.
        assertTrue(server.objects("Vip").stream().noneMatch(o -> "13800138032".equals(o.get("phone"))));
    }

    @Test
    public void aFailedSaveKeepsTheAccountAndSaysSo() throws Exception {
        Map<String, Object> record = new HashMap<>();
        record.put("phone", "13800138033");
        server.put("Vip", record);
        logIn("13800138033", "2999-01-01", 366);
        MyActivity my = openFromMain().get();
        // refuseSaves is switched off again in finally, so a failed assertion cannot leave the
        // server refusing saves for later tests.
        server.refuseSaves(true);
        try {
            my.binding.tvZx.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(LocalServer.await(() -> "网络错误，请检查网络！".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.refuseSaves(false);
        }
        // The phone stays stored and shown as the login name.
        assertEquals("13800138033", DeviceIdStore.getPhone(my));
        assertEquals("13800138033", my.binding.loginName.getText().toString());
    }
}
