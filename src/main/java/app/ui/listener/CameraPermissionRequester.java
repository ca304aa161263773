/*
 * When PermissionHelper reports a grant, asks Android for the CAMERA permission through the camera
 * activity.
 */
package app.ui.listener;

import android.Manifest;

import com.tordevik.oldcamera.activity.CameraActivity;

import app.support.PermissionHelper;

public class CameraPermissionRequester implements PermissionHelper.PermissionListener {
    public final CameraActivity activity;
    public CameraPermissionRequester(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // The answer comes back to the activity's permission-result callback with request code
        // 2000.
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
    }
}
