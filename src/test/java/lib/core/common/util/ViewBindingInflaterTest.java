/*
 * Checks how ViewBindingInflater picks a binding class from generic type arguments: through an
 * adapter's second type argument, for an activity's class, and by refusing a class that has none.
 */
package lib.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tordevik.oldcamera.activity.MainActivity;
import com.tordevik.oldcamera.adapter.AdapterPosterLabel;
import com.tordevik.oldcamera.databinding.ActivityMainBinding;
import com.tordevik.oldcamera.databinding.AdapterPosterLabelBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingInflaterTest {

    @Test
    public void adapterRowsInflateTheBindingOfItsSecondTypeArgument() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdapterPosterLabel adapter = new AdapterPosterLabel(activity, null, new ArrayList<>());
        // The adapter gets a null second argument and an empty list; only onCreateViewHolder is
        // exercised, with a bare FrameLayout as parent and view type 0.
        assertTrue(adapter.onCreateViewHolder(new FrameLayout(activity), 0).binding instanceof AdapterPosterLabelBinding);
    }

    @Test
    public void activitiesFindTheirBindingThroughBaseVideoActivity() {
        assertEquals(ActivityMainBinding.class, ViewBindingInflater.findBindingClass(MainActivity.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aClassWithoutBindingTypeIsRefused() {
        // Plain Activity carries no binding type argument, so the lookup throws
        // IllegalArgumentException.
        ViewBindingInflater.findBindingClass(Activity.class);
    }
}
