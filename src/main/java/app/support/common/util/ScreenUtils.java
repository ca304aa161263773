/*
 * Converts screen sizes between pixels and dp using the display density.
 */
package app.support.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * The screen's size in pixels and dp.
 */
public class ScreenUtils {

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp(Context context) {
        // For example, a screen 1080 px wide at density 3.0 is 360 dp wide.
        return getScreenWidthPx(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenHeightDp(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        // Uses the system density rather than a Context's, so it needs no Context and ignores any
        // density a Context's resources were given.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
