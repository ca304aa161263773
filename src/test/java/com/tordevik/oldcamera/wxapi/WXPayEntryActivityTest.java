package com.tordevik.oldcamera.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;

import com.tordevik.oldcamera.LocalServer;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.activity.LoginActivity;
import com.tordevik.oldcamera.activity.MainActivity;
import com.tordevik.oldcamera.dialog.DetainDialog;
import com.tordevik.oldcamera.dialog.DiscountDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.pay.AlipayParams;
import app.pay.DeviceIdStore;
import app.pay.NetworkClient;
import app.pay.OrderInfo;
import app.pay.OrderPayChecker;
import app.pay.OrderStorage;
import app.support.AppInfo;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LocalServer.get();
        NetworkClient.instance = null;
        AppInfo.initSdk(MyApplication.getAppContext());
    }

    @After
    public void tearDown() {
        MyApplication.setHelper(null);
    }

    private static List<OrderInfo> orders() {
        return OrderStorage.getInstance().getList("orders");
    }

    private static WXPayEntryActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.icoVip.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void alipayPurchaseEndsUnpaidAndKeepsItsOrder() throws Exception {
        DeviceIdStore.setPhone(MyApplication.getAppContext(), "13800138101");
        WXPayEntryActivity activity = openFromMain();
        assertEquals("立即开通", activity.payButton.getText().toString());

        activity.payButton.performClick();
        assertTrue(LocalServer.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(DeviceIdStore.isVip(activity));
        assertEquals("立即开通", activity.payButton.getText().toString());
        assertEquals(1, orders().size());
        assertEquals("100000", orders().get(0).getValue());
    }

    @Test
    public void discountWeChatPurchaseStoresItsOrderAndAnUnpaidReCheckKeepsIt() throws Exception {
        DeviceIdStore.setPhone(MyApplication.getAppContext(), "13800138102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DiscountDialog discount = new DiscountDialog(main, null);
        discount.show();
        discount.binding.playType1Rl.performClick();
        discount.binding.pay.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("pay", false));

        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(LocalServer.await(() -> orders().size() == 1));
        String order = orders().get(0).getOrders();
        assertEquals(32, order.length());

        boolean[] checked = new boolean[1];
        OrderPayChecker.queryAllOrders(controller.get(), new NetworkClient.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailure(String error) {
                checked[0] = true;
            }
        });
        assertTrue(LocalServer.await(() -> checked[0]));
        assertEquals(order, orders().get(0).getOrders());
        assertFalse(DeviceIdStore.isVip(controller.get()));
    }
}
