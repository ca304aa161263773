/*
 * Serves the poster screen's share button as an RxJava Observer of Files. Subscribing disables the
 * button and shows a wait dialog, each emitted file is passed to FileSharer, and either terminal
 * event re-enables the button and hides the dialog.
 */
package app.ui.listener;

import com.tordevik.oldcamera.activity.PosterActivity;

import d.k.a.util.FileSharer;
import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class PosterShareObserver implements Observer<File> {

    public final PosterActivity activity;

    public PosterShareObserver(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.binding.share.setClickable(false);
        ActivityUtils.showLoading(activity.context, "请稍后...");
    }

    @Override
    public void onNext(File file) {
        FileSharer.shareFile(activity.context, file);
        activity.binding.share.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Only the error path shows a toast; a successful share shows no message.
        ActivityUtils.showToast(activity.context, "分享失败");
        activity.binding.share.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.binding.share.setClickable(true);
        ActivityUtils.dismissLoading();
    }
}
