package com.tordevik.oldcamera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.pay.AlipayParams;
import app.pay.PayXml;
import app.support.AppInfo;
import d.k.a.sms.SmsHelper;
import stubs.server.StandInServer;

/**
 * One stand-in server for the tests, with the app's server settings pointed at it.
 */
public class LocalServer {
    private static StandInServer server;

    public static synchronized StandInServer get() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        AppInfo.serverUrl = server.url();
        SmsHelper.endpoint = server.url();
        PayXml.endpoint = server.url();
        AlipayParams.gateway = server.url() + "/gateway.do";
        return server;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
