/*
 * Checks that the personal-ads switch in SettingActivity writes its checked state to AdSdkHelper's
 * preferences when clicked.
 */
package com.tordevik.oldcamera.adActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Switch;

import com.tordevik.oldcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.sdk.AdSdkHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Reads the stored flag with a default of true, so an unwritten key reads as on; the second
     * click is therefore checked by the stored value turning back to true.
     */
    private static boolean personalAdsStored(Context context) {
        return context.getSharedPreferences(AdSdkHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(AdSdkHelper.KEY_PERSONAL_ADS, true);
    }

    @Test
    public void thePersonalAdsSwitchStoresWhatItShows() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch personalAds = activity.findViewById(R.id.personal_ads_switch);
        // The switch starts checked, matching that default.
        assertTrue(personalAds.isChecked());

        personalAds.performClick();
        assertFalse(personalAds.isChecked());
        assertFalse(personalAdsStored(activity));

        personalAds.performClick();
        assertTrue(personalAdsStored(activity));
    }
}
