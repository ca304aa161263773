/*
 * Exercises SuggestionActivity's submit button against the shared local server: submit fills the
 * phone and content fields and clicks commit, and each test checks the toast, whether the page
 * finished and what reached the server's suggestion objects.
 */
package com.tordevik.oldcamera.adActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.tordevik.oldcamera.LocalServer;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.support.AppInfo;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {
    private StandInServer server;
    private SuggestionActivity activity;

    @Before
    public void setUp() {
        server = LocalServer.get();
        AppInfo.initSdk(MyApplication.getAppContext());
        activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
    }

    /**
     * Both fields are set before the click, so an empty string here is exactly what the validation
     * sees.
     */
    private void submit(String phone, String suggestion) {
        ((EditText) activity.findViewById(R.id.etIphone)).setText(phone);
        ((EditText) activity.findViewById(R.id.etContent)).setText(suggestion);
        activity.findViewById(R.id.btnCommit).performClick();
    }

    @Test
    public void aSuggestionIsSavedWithThePhoneAndThePageCloses() throws Exception {
        submit("13800138010", "更多海报模板");
        // The save completes later, so this waits for the page to finish instead of checking at
        // once.
        assertTrue(LocalServer.await(activity::isFinishing));
        assertEquals("提交成功，感谢您的意见和建议!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.objects("suggestion").stream().anyMatch(
                o -> "13800138010".equals(o.get("phone")) && "更多海报模板".equals(o.get("suggestion"))));
    }

    @Test
    public void aFailedSaveKeepsThePageAndSaysSo() throws Exception {
        // Saves are refused only inside the try; finally restores them for later tests on the same
        // server.
        server.refuseSaves(true);
        try {
            submit("13800138012", "更多海报模板");
            assertTrue(LocalServer.await(() -> "网络错误，请检查网络！".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(activity.isFinishing());
        } finally {
            server.refuseSaves(false);
        }
    }

    @Test
    public void anEmptyFieldIsRefusedWithItsToast() {
        // Validation toasts are checked right after the click without waiting, so they appear
        // synchronously.
        submit("", "更多海报模板");
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        submit("13800138011", "");
        assertEquals("请输入您的意见反馈！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An empty field must stop the save entirely: no object with this phone reaches the
        // server.
        assertTrue(server.objects("suggestion").stream().noneMatch(o -> "13800138011".equals(o.get("phone"))));
    }
}
