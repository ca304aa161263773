/*
 * Asks for the camera permission, launches one photo capture and hands the stored image path to
 * CameraOldActivity. initView wires the buttons: two of them request the permission through
 * PermissionHelper, each with its own listener object, and the rest only show a toast. onResume
 * drives the flow through the cameraRequested flag. The first resume that finds the permission
 * granted starts the capture under request code 1201, and a successful result opens
 * CameraOldActivity with the path and closes this screen.
 */
package com.tordevik.oldcamera.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.app.base.viewbinding.BaseViewActivity;
import com.tordevik.oldcamera.R;
import com.tordevik.oldcamera.databinding.ActivityCameraBinding;

import app.ui.listener.CameraPermissionRequester;
import app.ui.listener.CameraPermissionRetrier;
import app.support.PermissionHelper;
import d.k.a.util.CameraHelper;
import common.util.ActivityUtils;

public class CameraActivity extends BaseViewActivity<ActivityCameraBinding> {

    /**
     * Set once the capture has been started; a resume that finds it true closes the screen, so a
     * cancelled capture returning here finishes instead of reopening the camera.
     */
    public boolean cameraRequested = false;
    /**
     * Path returned by CameraHelper when the capture starts, passed on under the key imagePath
     * once the result is OK.
     */
    public String imagePath;

    @Override
    public void initView() {
        ActivityUtils.setStatusBarColor(context, "#000000");
        findViewById(R.id.buttonCancel).setOnClickListener(view -> finish());
        findViewById(R.id.buttonOn).setOnClickListener(view -> {
            // Below API 23 this button does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionHelper.requestPermissions(CameraActivity.this, "camera", new String[]{Manifest.permission.CAMERA}, new CameraPermissionRequester(this), new String[]{"需要存相机权限用于拍摄图片"});
            }
        });
        findViewById(R.id.buttonTry).setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionHelper.requestPermissions(CameraActivity.this, "camera", new String[]{Manifest.permission.CAMERA}, new CameraPermissionRetrier(this), new String[]{"需要存相机权限用于拍摄图片"});
            }
        });
        findViewById(R.id.buttonPermission).setOnClickListener(view -> Toast.makeText(this, "请先开启权限", Toast.LENGTH_SHORT).show());
        findViewById(R.id.buttonGallery).setOnClickListener(view -> Toast.makeText(this, "请先开启权限", Toast.LENGTH_SHORT).show());
        findViewById(R.id.buttonCamera).setOnClickListener(view -> Toast.makeText(this, "请先开启权限", Toast.LENGTH_SHORT).show());
    }

    /**
     * Returns false on every API below 23 whatever the manifest grants, so onResume starts no
     * capture there.
     */
    public final boolean hasCameraPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    // Opens the camera once the permission is granted; a later resume closes this screen.
    @Override
    public void onResume() {
        super.onResume();
        if (hasCameraPermission(this)) {
            if (cameraRequested) {
                finish();
            } else {
                cameraRequested = true;
                imagePath = CameraHelper.startCameraCapture(CameraActivity.this, 1201);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result for 1201, such as a cancelled capture, skips this and leaves the flag
        // set, so the next onResume finishes the screen.
        if (resultCode == RESULT_OK && requestCode == 1201) {
            Bundle bundle = new Bundle();
            bundle.putString("imagePath", imagePath);
            ActivityUtils.startActivity(context, CameraOldActivity.class, bundle);
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == 2000) {
            // onResume, which runs right after, starts the capture; started here as well, it would
            // close the screen before the photo comes back.
            cameraRequested = false;
        }
    }
}
