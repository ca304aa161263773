/*
 * A lazily created singleton over the private "setUp" preferences file, storing an int under
 * "music" and a string under "time".
 */
package d.k.a.util;

import android.content.SharedPreferences;

import com.tordevik.oldcamera.MyApplication;

public class Settings {
    public static Settings instance = null;
    public SharedPreferences preferences;
    public String musicKey = "music";
    public String timeKey = "time";

    public Settings() {
        preferences = MyApplication.getAppContext().getSharedPreferences("setUp", MyApplication.getAppContext().MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls create only one instance. The constructor is
     * public, so direct calls create separate objects over the same file.
     */
    public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public int getMusic() {
        return preferences.getInt(musicKey, 0);
    }

    public String getTime() {
        // The default is the string "null", not a null reference, so callers test for that text.
        return preferences.getString(timeKey,"null");
    }
    public void setMusic(int music) {
        SharedPreferences.Editor editor = preferences.edit();
        // Negative values are stored as 0, e.g. -3 becomes 0.
        editor.putInt(musicKey, Math.max(0, music));
        editor.apply();
    }
    /**
     * Despite its name, the parameter holds the value to store; the key is the field this.timeKey,
     * which is "time".
     */
    public void setTime(String timeKey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(this.timeKey,timeKey );
        // apply writes to disk asynchronously, while the new value is visible to getTime at once.
        editor.apply();
    }

}
