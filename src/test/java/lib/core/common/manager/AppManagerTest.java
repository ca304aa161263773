/*
 * Checks that AppManager's activityStack holds an activity from setup until it is destroyed.
 */
package lib.core.common.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordevik.oldcamera.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void keepsAnActivityWhileItIsOpen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppManager.getInstance().activityStack.contains(controller.get()));
        controller.destroy();
        // controller.get() still returns the destroyed instance, so this checks that destruction
        // removed it from the stack.
        assertFalse(AppManager.getInstance().activityStack.contains(controller.get()));
    }
}
