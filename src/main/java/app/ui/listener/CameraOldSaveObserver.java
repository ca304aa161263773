/*
 * Serves the old-camera screen's download button as an RxJava Observer of Files. Subscribing locks
 * the button and shows a wait dialog, each emitted file is written to the gallery with a success
 * toast, and the error and complete events both unlock the button and hide the dialog.
 */
package app.ui.listener;

import com.tordevik.oldcamera.activity.CameraOldActivity;

import d.k.a.util.FileSaver;
import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class CameraOldSaveObserver implements Observer<File> {

    public final CameraOldActivity activity;

    public CameraOldSaveObserver(CameraOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Locking the button before anything is emitted stops extra taps from starting a second
        // save while this one is still running.
        activity.binding.download.setClickable(false);
        ActivityUtils.showLoading(activity.context, "请稍后...");
    }

    @Override
    public void onNext(File file) {
        FileSaver.saveToGallery(activity.context, file);
        ActivityUtils.showToast(activity.context, "保存成功");
        activity.binding.download.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        ActivityUtils.showToast(activity.context, "保存失败");
        activity.binding.download.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onComplete() {
        // This also runs when the source finishes without emitting a file, so the button is not
        // left locked.
        activity.binding.download.setClickable(true);
        ActivityUtils.dismissLoading();
    }
}
