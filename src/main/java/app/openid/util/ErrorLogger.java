package app.openid.util;

import android.util.Log;

/**
 * Writes an error that the caller swallows to the log.
 */
public class ErrorLogger {
    public static void log(Throwable e) {
        Log.e("ErrorLogger", String.valueOf(e.getMessage()), e);
    }
}
