/*
 * Checks two main-screen behaviours: the rate icon opens the app's market page through an
 * ACTION_VIEW intent, and a banner enabled through AdConfig that fails to load leaves its frame
 * hidden.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void rateOpensTheAppsMarketPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.icoGood.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.tordevik.oldcamera", intent.getDataString());
    }

    @Test
    public void aBannerThatFailsToLoadHidesItsFrame() {
        AdConfig.saveShowVersion(RuntimeEnvironment.getApplication(), true, "9.9.9");
        // Both settings are stored before the screen is built; idling afterwards lets the failed
        // load report back on the main looper.
        AdConfig.saveBannerAd(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.binding.adFrameLayout.getVisibility());
    }
}
