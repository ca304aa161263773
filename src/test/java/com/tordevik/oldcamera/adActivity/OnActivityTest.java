/*
 * Drives OnActivity's account-deletion button under Robolectric against the shared local server
 * from LocalServer.get(). Each test seeds a Vip record, the phone kept by DeviceIdStore and the
 * logged-in UserInfo held by MyApplication. It then clicks zhuxiao, confirms the dialog, and
 * checks the stored phone, the helper, the latest toast and the server's Vip records. setUp
 * initialises AppInfo before the activity is built, and tearDown clears the helper afterwards.
 */
package com.tordevik.oldcamera.adActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.tordevik.oldcamera.LocalServer;
import com.tordevik.oldcamera.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.pay.DeviceIdStore;
import app.support.AppInfo;
import app.support.UserInfo;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OnActivityTest {
    private StandInServer server;
    private OnActivity activity;

    @Before
    public void setUp() {
        server = LocalServer.get();
        AppInfo.initSdk(MyApplication.getAppContext());
        activity = Robolectric.buildActivity(OnActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The helper is static application state; without clearing it the logged-out test would
        // still see the previous test's user.
        MyApplication.setHelper(null);
    }

    @Test
    public void deletingTheAccountInvalidatesItsVipRecordAndLogsOut() throws Exception {
        String phone = "13800138020";
        Map<String, Object> record = new HashMap<>();
        record.put("phone", phone);
        record.put("LastTime", "2999-01-01");
        record.put("vipID", 366);
        server.put("Vip", record);
        DeviceIdStore.setPhone(activity, phone);
        UserInfo user = new UserInfo();
        user.setPhone(phone);
        MyApplication.setHelper(user);

        activity.binding.zhuxiao.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deletion finishes asynchronously, so this waits for the stored phone to become empty
        // before the other checks run on the settled state.
        assertTrue(LocalServer.await(() -> "".equals(DeviceIdStore.getPhone(activity))));
        assertNull(MyApplication.getHelper());
        assertEquals("注销账号成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.objects("Vip").stream().noneMatch(o -> phone.equals(o.get("phone"))));
        // The record is not removed: its phone is rewritten to the invalid-user marker while
        // LastTime stays, so the plan can no longer be found by that phone.
        assertTrue(server.objects("Vip").stream().anyMatch(o -> "无效用户".equals(o.get("phone")) && "2999-01-01".equals(o.get("LastTime"))));
    }

    @Test
    public void aFailedSaveKeepsTheAccountAndSaysSo() throws Exception {
        String phone = "13800138021";
        Map<String, Object> record = new HashMap<>();
        record.put("phone", phone);
        server.put("Vip", record);
        DeviceIdStore.setPhone(activity, phone);
        UserInfo user = new UserInfo();
        user.setPhone(phone);
        MyApplication.setHelper(user);
        // Makes the server reject saves; the finally block turns this off again because later
        // tests share the same server.
        server.refuseSaves(true);
        try {
            activity.binding.zhuxiao.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(LocalServer.await(() -> "网络错误，请检查网络！".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.refuseSaves(false);
        }
        assertEquals(phone, DeviceIdStore.getPhone(activity));
        assertEquals(user, MyApplication.getHelper());
    }

    @Test
    public void aLoggedOutUserIsToldSoAndAskedNothing() {
        // No helper is set here, so the button only toasts and never opens a confirmation dialog.
        activity.binding.zhuxiao.performClick();
        assertEquals("您当前未登录账户", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
