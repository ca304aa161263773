/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): its log, written to
 * android.util.Log unless the client's options turn the console log off.
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static boolean consoleLog = true;

    public static void e(String tag, String message) {
        if (consoleLog) {
            Log.e(tag, message);
        }
    }
}
