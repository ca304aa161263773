/*
 * Serves the time-shuttle screen's share button as an RxJava Observer of Files. Subscribing
 * disables the button and shows a wait dialog, each emitted file goes to FileSharer, and either
 * terminal event re-enables the button and hides the dialog.
 */
package app.ui.listener;

import com.tordevik.oldcamera.activity.TimeShuttleActivity;

import d.k.a.util.FileSharer;
import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class TimeShuttleShareObserver implements Observer<File> {

    public final TimeShuttleActivity activity;

    public TimeShuttleShareObserver(TimeShuttleActivity activity) {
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
        // This is the only outcome that shows a toast; a successful share shows none.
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
