/*
 * Reads and writes boolean flags and strings in the app's private "data" SharedPreferences file.
 * The static flag methods take a Context on each call, while the singleton's string methods reach
 * the same file through the application context.
 */
package app.picture.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordevik.oldcamera.MyApplication;

public class PreferenceStore {

    public static boolean getFlag(Context context, String key) {
        // getFlag reads false until setFlag stores true, and nothing in this class sets a flag
        // back to false.
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    public static void setFlag(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // apply writes to disk in the background, but later reads see the new value at once.
        preferences.edit()
                .putBoolean(key, true)
                .apply();
    }

    /**
     * Created eagerly; it holds no state, because each call fetches the preferences again.
     */
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    /**
     * The app-wide store of strings, in the same "data" file; it needs MyApplication to have been
     * created.
     */
    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return MyApplication.getAppContext().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Keys never set read as null.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // commit writes to disk on the calling thread, unlike setFlag's apply, and its boolean
        // result is not used.
        preferences().edit().putString(key, value).commit();
    }
}
