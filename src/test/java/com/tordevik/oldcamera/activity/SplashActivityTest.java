/*
 * Checks SplashActivity's rules dialog, how stored acceptance changes what happens on start and on
 * return, and the ad record saved on a later run. Acceptance lives in AdConfig, so each test sets
 * or reads it through the application. tap() clicks a dialog button by id and advances the main
 * looper two seconds. assertOpensMain() advances two seconds, expects MainActivity to be the next
 * started activity and expects the splash to be finishing.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.tordevik.oldcamera.LocalServer;
import com.tordevik.oldcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.support.AdConfig;
import app.support.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        // Obtained before any activity starts in each test; the ad-record test stores its data
        // through this same instance.
        LocalServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // idleFor runs tasks posted with delays of up to two seconds, so delayed navigation after
        // the tap happens before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void assertOpensMain(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunAcceptedStoresTheRuleAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog is the rules dialog; tvOk accepts it.
        tap(ShadowDialog.getLatestDialog(), R.id.tvOk);
        assertTrue(AdConfig.isRuleAccepted(app));
        assertOpensMain(splash);
    }

    @Test
    public void comingBackOpensMainOnlyOnceTheRulesAreAccepted() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back from reading the agreement: the rule dialog stays.
        controller.pause().resume();
        // Null means nothing was started while the rules are still unaccepted.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        AdConfig.saveRuleAccepted(app);
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back from the splash ad's page.
        controller.pause().resume();
        // Once acceptance is stored, the resume after a pause starts MainActivity at once.
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // The splash ad's end, due later, opens no second main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Null after five more seconds: the later end event starts nothing further.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void declinedTwiceExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog(), R.id.tvCancel);
        // The first cancel leads to another dialog, fetched again as the latest; only the second
        // cancel makes the splash finish.
        tap(ShadowDialog.getLatestDialog(), R.id.tvCancel);
        assertTrue(splash.isFinishing());
        assertFalse(AdConfig.isRuleAccepted(app));
        // Declining starts no activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aLaterRunSkipsTheDialogAndStoresTheChannelsAdRecord() throws Exception {
        // The record's key names differ from the preference keys checked below: chaunAd is stored
        // as ChuanAd and ChuanVideoAd as ChuanVideoAD, while bannerAd lands as BannerAd in the
        // new-ad preferences.
        Map<String, Object> ad = new HashMap<>();
        ad.put("name", "vivo");
        ad.put("showAd", true);
        ad.put("version", "9.9.9");
        ad.put("VideoAd", true);
        ad.put("chaunAd", 5);
        ad.put("ChuanVideoAd", 6);
        ad.put("bannerAd", true);
        LocalServer.get().put("ad", ad);
        AdConfig.saveRuleAccepted(app);
        AppInfo.init(app);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With acceptance already stored, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        // The record arrives asynchronously; await polls until ads are enabled and returns whether
        // that happened.
        assertTrue(LocalServer.await(() -> AdConfig.isAdEnabled(app)));
        SharedPreferences data = app.getSharedPreferences(AdConfig.prefsName, Context.MODE_PRIVATE);
        assertEquals(5, data.getInt("ChuanAd", 0));
        assertEquals(6, data.getInt("ChuanVideoAD", 0));
        // The record has no nativetime key, yet the preference is expected to be 2.
        assertEquals(2, data.getInt("nativetime", 0));
        assertTrue(AdConfig.shouldShowVideo(app));
        assertTrue(AdConfig.getNewAdPrefs(app).getBoolean("BannerAd", false));
        assertOpensMain(splash);
    }
}
