package lib.core.common.util;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tordevik.oldcamera.adapter.AdapterPosterLabel;
import com.tordevik.oldcamera.databinding.AdapterPosterLabelBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewBindingInflaterTest {

    @Test
    public void adapterRowsInflateTheBindingOfItsSecondTypeArgument() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdapterPosterLabel adapter = new AdapterPosterLabel(activity, null, new ArrayList<>());
        assertTrue(adapter.onCreateViewHolder(new FrameLayout(activity), 0).binding instanceof AdapterPosterLabelBinding);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aClassWithoutBindingTypeIsRefused() {
        ViewBindingInflater.findBindingClass(Activity.class);
    }
}
