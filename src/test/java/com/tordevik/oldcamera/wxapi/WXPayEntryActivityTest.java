/*
 * Drives WXPayEntryActivity, the VIP purchase page, through its pay flows under Robolectric
 * against the shared local server. Orders land in OrderStorage's "orders" list, read by orders(),
 * and VIP state in DeviceIdStore; each test checks both after a pay button, a dialog or a re-check
 * has run. PayTask.payV2 always returns resultStatus 6001, so an Alipay payment ends with the
 * cancel toast and leaves the user unpaid. The paid case instead marks the order paid on the
 * server and lets the activity re-check it.
 */
package com.tordevik.oldcamera.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.annotation.Config;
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
import app.pay.PayManager;
import app.pay.PayXml;
import app.support.AppInfo;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LocalServer.get();
        // NetworkClient keeps a static instance; clearing it before initSdk means no client left
        // by an earlier test is reused.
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

    /**
     * Opens the page the way the app does: the VIP icon in MainActivity starts an intent, which is
     * then used to build WXPayEntryActivity.
     */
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
        // PayTask.payV2 answers 6001, which the activity reports as a cancelled payment; the wait
        // covers the payment running off the main thread.
        assertTrue(LocalServer.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(DeviceIdStore.isVip(activity));
        assertEquals("立即开通", activity.payButton.getText().toString());
        // The unpaid order is kept rather than discarded, with value "100000" for the plan in
        // effect when nothing was picked.
        assertEquals(1, orders().size());
        assertEquals("100000", orders().get(0).getValue());
    }

    @Test
    public void discountWeChatPurchaseStoresItsOrderAndAnUnpaidReCheckKeepsIt() throws Exception {
        DeviceIdStore.setPhone(MyApplication.getAppContext(), "13800138102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building MainActivity shows a DiscountDialog by itself for this user; its first pay-type
        // row and pay button start the purchase.
        DiscountDialog discount = (DiscountDialog) ShadowDialog.getLatestDialog();
        discount.binding.playType1Rl.performClick();
        discount.binding.pay.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // With the "pay" extra the page starts paying as soon as it opens, without any click on
        // payButton.
        assertTrue(intent.getBooleanExtra("pay", false));

        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(LocalServer.await(() -> orders().size() == 1));
        String order = orders().get(0).getOrders();
        assertEquals(32, order.length());

        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must be effectively final.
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
        // queryAllOrders reports an order the server shows unpaid through onFailure; the order
        // must then stay stored unchanged and no VIP be granted.
        assertTrue(LocalServer.await(() -> checked[0]));
        assertEquals(order, orders().get(0).getOrders());
        assertFalse(DeviceIdStore.isVip(controller.get()));
    }

    @Test
    public void aPaidAnswerGrantsThePlanUpdatesTheVipRecordAndDropsTheOrder() throws Exception {
        String phone = "13800138103";
        DeviceIdStore.setPhone(MyApplication.getAppContext(), phone);
        Map<String, Object> record = new HashMap<>();
        record.put("phone", phone);
        record.put("LastTime", "2020-01-01");
        record.put("vipID", 0);
        // Seeds a Vip record with vipID 0 for this phone, so the later check can see it change to
        // the bought plan's 31.
        server.put("Vip", record);
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        WXPayEntryActivity activity = controller.get();
        // Picks the month plan, whose order value is "31", and the first pay type before paying.
        activity.monthPlanLayout.performClick();
        activity.binding.playType1Rl.performClick();
        activity.payButton.performClick();
        assertTrue(LocalServer.await(() -> orders().size() == 1));
        assertEquals("31", orders().get(0).getValue());

        // Marks the stored order paid on the server; delivering a new intent then makes the
        // activity query its orders again.
        server.payOrder(orders().get(0).getOrders());
        controller.newIntent(new Intent());
        // Once the paid order is found it is removed from storage, the plan is granted locally
        // with vipId 31, and the server's Vip record is updated to match.
        assertTrue(LocalServer.await(() -> orders().isEmpty()));
        assertTrue(DeviceIdStore.isVip(activity));
        assertEquals(31, DeviceIdStore.getVipId(activity));
        assertTrue(LocalServer.await(() -> Integer.valueOf(31).equals(server.objects("Vip").stream()
                .filter(o -> phone.equals(o.get("phone"))).findFirst().get().get("vipID"))));
    }

    @Test
    public void aWeChatOrderThatCannotBeSentClosesItsProgressDialog() throws Exception {
        DeviceIdStore.setPhone(MyApplication.getAppContext(), "13800138105");
        // Points PayXml at the local host so sending the WeChat order fails.
        PayXml.endpoint = "127.0.0.1";
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        activity.binding.playType1Rl.performClick();
        activity.payButton.performClick();
        // The progress dialog opens on the click, so it is captured before the send fails; the
        // test then waits for the failure to dismiss it, and no order is kept.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(LocalServer.await(() -> !progress.isShowing()));
        assertTrue(orders().isEmpty());
    }

    @Test
    public void signedAlipayOrderVerifiesWithTheMatchingPublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // A fresh key pair per run: the private key signs through getSign and the public key
        // checks the result, so no stored key is needed.
        KeyPair keys = generator.generateKeyPair();
        Map<String, String> params = AlipayParams.buildOrderParamMap("2021000000000000", true, 3.99, "", "变老会员", false, "100000");
        String order = AlipayParams.buildOrderParam(params) + "&"
                + AlipayParams.getSign(params, Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()), true);

        // Values are URL-decoded into a TreeMap so the keys come out sorted; limit 2 keeps any '='
        // inside a value such as the Base64 sign.
        Map<String, String> received = new TreeMap<>();
        for (String pair : order.split("&")) {
            String[] kv = pair.split("=", 2);
            received.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        String sign = received.remove("sign");
        StringBuilder content = new StringBuilder();
        // The verified content is every remaining field, sign_type included, as sorted key=value
        // pairs joined by "&" with raw values; verification passes only if getSign signed that
        // same string with SHA256withRSA.
        received.forEach((k, v) -> content.append(content.length() == 0 ? "" : "&").append(k).append("=").append(v));
        Signature verifier = Signature.getInstance("SHA256WithRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(content.toString().getBytes("UTF-8"));
        assertTrue(verifier.verify(Base64.getDecoder().decode(sign)));
        assertEquals("RSA2", received.get("sign_type"));
        assertEquals("3.99", new JSONObject(received.get("biz_content")).getString("total_amount"));
    }

    /** A finger's tap on the middle of the view, dispatched to the dialog's window as the screen does. */
    private static void tap(DetainDialog dialog, View view) {
        // Takes the view's centre in window coordinates: a 320×60 view at (20, 100) is tapped at
        // (180, 130).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = dialog.getWindow().getDecorView();
        // A down then an up at the same point on the decor view go through the dialog's own touch
        // handling, unlike performClick.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the up event posts to the main looper before the caller checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void backOnANonVipShowsTheDetainDialogWhichPaysThroughPayManager() throws Exception {
        DeviceIdStore.setPhone(MyApplication.getAppContext(), "13800138104");
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Back on a non-VIP user shows DetainDialog and keeps the activity open instead of
        // finishing it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        DetainDialog dialog = (DetainDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 48 hours less a second, shown without days.
        assertEquals("23:59", dialog.binding.textHH.getText() + ":" + dialog.binding.textMM.getText());

        // Taps on the rows, not on the radio buttons, switch payType and the checked button.
        tap(dialog, dialog.binding.playType1Rl);
        assertEquals(PayManager.PayType.PAY_TYPE_WX, dialog.payType);
        assertTrue(dialog.binding.playType1.isChecked());
        tap(dialog, dialog.binding.playType2Rl);
        assertEquals(PayManager.PayType.PAY_TYPE_ALI, dialog.payType);
        dialog.binding.pay.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(LocalServer.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(DeviceIdStore.isVip(activity));
    }

    @Test
    public void loggedOutUserIsSentToLoginAndAVipCannotPayAgain() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // With no phone stored, the status text holds a clickable span whose text is the login
        // link.
        Spanned status = (Spanned) activity.vipStatusText.getText();
        ClickableSpan link = status.getSpans(0, status.length(), ClickableSpan.class)[0];
        assertEquals("去登录", status.subSequence(status.getSpanStart(link), status.getSpanEnd(link)).toString());
        link.onClick(activity.vipStatusText);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Paying while logged out toasts and starts LoginActivity instead of creating an order.
        activity.payButton.performClick();
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Setting a VIP level before a new page is built makes its button read as already opened;
        // clicking it starts nothing and stores no order.
        DeviceIdStore.setVipLevel(activity, 31);
        WXPayEntryActivity vip = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertEquals("已开通", vip.payButton.getText().toString());
        vip.payButton.performClick();
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertTrue(orders().isEmpty());
    }
}
