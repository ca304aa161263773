/*
 * Handles an ad result when the main screen's gallery entry is used. Success adds one to the
 * Settings music count and shows a toast. Failure opens a single-select photo picker, and once
 * photos come back it starts TimeShuttleActivity with the chosen file.
 */
package app.ui.listener;

import android.os.Bundle;

import com.tordevik.oldcamera.BaseVideoActivity;
import com.tordevik.oldcamera.activity.MainActivity;
import com.tordevik.oldcamera.activity.TimeShuttleActivity;

import d.k.a.util.Settings;
import common.util.ActivityUtils;
import lib.album.picker.selector.PickerSelector;
import lib.album.picker.bean.SelectMode;

public class MainGalleryListener implements BaseVideoActivity.AdResultCallback {
    public final MainActivity activity;

    public MainGalleryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Settings.getInstance().setMusic(Settings.getInstance().getMusic() + 1);
        ActivityUtils.showToast(activity.context, "你已获得一次变老机会");
    }

    @Override
    public void onFailure() {
        PickerSelector.getInstance().builder().setSelectMode(SelectMode.only).start(activity.context, (photos) -> {
            Bundle bundle = new Bundle();
            // Only the first returned photo is used, and its file path goes into the extras bundle
            // under the key "imagePath".
            bundle.putString("imagePath", photos.get(0).getFilePath());
            ActivityUtils.startActivityWithExtras(activity.context, TimeShuttleActivity.class, bundle);
        });
    }
}
