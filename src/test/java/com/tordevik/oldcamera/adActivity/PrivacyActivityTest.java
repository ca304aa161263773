/*
 * Checks where PrivacyActivity takes its policy text: from the object stored under POLICY_CLASS on
 * the local server, with %AppName% replaced by the app's name, or from its own text when the
 * server cannot be reached.
 */
package com.tordevik.oldcamera.adActivity;

import static org.junit.Assert.assertTrue;

import com.tordevik.oldcamera.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.support.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Waits through LocalServer.await until policyView contains the text, since the policy arrives
     * after the activity is set up.
     */
    private static boolean shows(PrivacyActivity activity, String text) throws InterruptedException {
        return LocalServer.await(() -> activity.policyView.getText().toString().contains(text));
    }

    @Test
    public void showsThePolicyTextFromTheServerWithTheAppsName() throws Exception {
        LocalServer.get().put(PrivacyActivity.POLICY_CLASS,
                Collections.singletonMap("privacyText", "服务器上的%AppName%政策"));
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(shows(activity, "服务器上的老相机政策"));
    }

    @Test
    public void fallsBackToItsOwnTextWhenTheServerIsDown() throws Exception {
        AppInfo.serverUrl = "http://127.0.0.1:9";
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(shows(activity, "老相机隐私政策"));
    }
}
