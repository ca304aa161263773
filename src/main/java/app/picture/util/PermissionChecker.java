/*
 * Reports whether one runtime permission is currently granted to the app, checked through the
 * application context rather than the context passed in.
 */
package app.picture.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * @描述 权限检测工具
 */
public class PermissionChecker {

    /**
     * 检测权限
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
