/*
 * Serves the magic screen's download button as an RxJava Observer of Files. Subscribing disables
 * the button and shows a wait dialog, each emitted file is saved to the gallery with a toast, and
 * error or completion restores the button and hides the dialog.
 */
package app.ui.listener;

import com.tordevik.oldcamera.activity.MagicActivity;

import d.k.a.util.FileSaver;
import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class MagicSaveObserver implements Observer<File> {

    public final MagicActivity activity;

    public MagicSaveObserver(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The button is disabled first, so repeated taps cannot start overlapping saves before the
        // result arrives.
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
        // This also runs for a source that completes empty, so the button is always restored.
        activity.binding.download.setClickable(true);
        ActivityUtils.dismissLoading();
    }
}
