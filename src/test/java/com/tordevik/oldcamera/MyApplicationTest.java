/*
 * Checks the start-up reset of the daily free use. Running onCreate with a past day stored sets
 * the count to 1 and the stored day to today.
 */
package com.tordevik.oldcamera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import d.k.a.util.Settings;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theDailyFreeUseResetsToOneOnANewDayOnly() {
        Settings settings = Settings.getInstance();
        settings.setTime("20000101");
        settings.setMusic(0);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1, settings.getMusic());
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), settings.getTime());

        settings.setMusic(0);
        // A second start on the same day leaves the count at 0.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(0, settings.getMusic());
    }
}
