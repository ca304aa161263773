/*
 * When PermissionHelper reports a grant, asks Android again for the CAMERA permission through the
 * camera activity, just as CameraPermissionRequester does.
 */
package app.ui.listener;

import android.Manifest;

import com.tordevik.oldcamera.activity.CameraActivity;

import app.support.PermissionHelper;

public class CameraPermissionRetrier implements PermissionHelper.PermissionListener {

    public final CameraActivity activity;

    public CameraPermissionRetrier(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // This uses the same request code, 2000, so both listeners' results reach the same branch
        // of the activity's permission-result callback.
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
    }
}
