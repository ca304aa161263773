package app.ui.listener;

import com.tordevik.oldcamera.activity.CameraOldActivity;
import com.tordevik.oldcamera.databinding.ActivityCameraOldBinding;

import d.k.a.util.FileSharer;
import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Holds the share button disabled and a loading dialog up while the file to share is produced.
 * Each terminal event re-enables the button and dismisses the dialog.
 */
public class CameraOldShareObserver implements Observer<File> {

    public final CameraOldActivity activity;

    public CameraOldShareObserver(CameraOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((ActivityCameraOldBinding) CameraOldActivity.bindingOnShareStart(activity)).share.setClickable(false);
        ActivityUtils.showLoading(CameraOldActivity.contextForShareLoading(activity), "请稍后...");
    }

    @Override
    public void onNext(File file) {
        // Success shows no toast; handing the file to shareFile is the whole result.
        FileSharer.shareFile(CameraOldActivity.contextForSharingFile(activity), file);
        ((ActivityCameraOldBinding) CameraOldActivity.bindingOnShareSuccess(activity)).share.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        ActivityUtils.showToast(CameraOldActivity.contextForShareFailureToast(activity), "分享失败");
        ((ActivityCameraOldBinding) CameraOldActivity.bindingOnShareFailure(activity)).share.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onComplete() {
        ((ActivityCameraOldBinding) CameraOldActivity.bindingOnShareComplete(activity)).share.setClickable(true);
        ActivityUtils.dismissLoading();
    }
}
