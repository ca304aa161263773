/*
 * Handles an ad result on the main screen. Success adds one to the Settings music count and shows
 * a toast saying one chance to age has been gained. Failure opens the camera flow: it goes to
 * CameraActivity when the camera permissions are missing, and otherwise starts capture directly.
 */
package app.ui.listener;

import com.tordevik.oldcamera.BaseVideoActivity;
import com.tordevik.oldcamera.activity.CameraActivity;
import com.tordevik.oldcamera.activity.MainActivity;

import d.k.a.util.CameraHelper;
import d.k.a.util.Settings;
import common.util.ActivityUtils;

public class MainActivityListener implements BaseVideoActivity.AdResultCallback {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Settings.getInstance().setMusic(Settings.getInstance().getMusic() + 1);
        ActivityUtils.showToast(activity.context, "你已获得一次变老机会");
    }

    @Override
    public void onFailure() {
        // In the branch where permissions are missing, only CameraActivity is opened, so no
        // capture path is stored on the activity.
        if (!MainActivity.hasPermission(activity, MainActivity.getCameraPermissions(activity))) {
            ActivityUtils.startActivity(activity.context, CameraActivity.class);
        } else {
            // 1201 is the request code given to CameraHelper.startCameraCapture, and its return value is
            // kept as the activity's image path.
            MainActivity.setImagePath(activity, CameraHelper.startCameraCapture(activity, 1201));
        }
    }
}
