package app.ui.listener;

import com.tordevik.oldcamera.activity.MagicActivity;
import com.tordevik.oldcamera.databinding.ActivityMagicBinding;

import d.k.a.util.FileSharer;
import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Holds the share button disabled and a loading dialog up while the file to share is produced.
 * Every terminal event restores both.
 */
public class MagicShareObserver implements Observer<File> {

    public final MagicActivity activity;

    public MagicShareObserver(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((ActivityMagicBinding) MagicActivity.bindingOnShareStart(activity)).share.setClickable(false);
        ActivityUtils.showLoading(MagicActivity.contextForShareLoading(activity), "请稍后...");
    }

    @Override
    public void onNext(File file) {
        // Success shows no toast; shareFile is the only feedback.
        FileSharer.shareFile(MagicActivity.contextForSharingFile(activity), file);
        ((ActivityMagicBinding) MagicActivity.bindingOnShareSuccess(activity)).share.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        ActivityUtils.showToast(MagicActivity.contextForShareFailureToast(activity), "分享失败");
        ((ActivityMagicBinding) MagicActivity.bindingOnShareFailure(activity)).share.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onComplete() {
        ((ActivityMagicBinding) MagicActivity.bindingOnShareComplete(activity)).share.setClickable(true);
        ActivityUtils.dismissLoading();
    }
}
