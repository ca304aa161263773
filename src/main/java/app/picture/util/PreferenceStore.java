package app.picture.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    /**
     * Keys never set read as false. Both methods share the private "data" file.
     */
    public static boolean getFlag(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    /**
     * A flag can only be turned on here. apply() writes in the background and reports no failure.
     */
    public static void setFlag(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean(key, true)
                .apply();
    }
}
