package app.ui.listener;

import com.tordevik.oldcamera.activity.PosterActivity;
import com.tordevik.oldcamera.databinding.ActivityPosterBinding;

import d.k.a.util.FileSaver;
import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Holds the download button disabled and a loading dialog up during a gallery save. Every terminal
 * path re-enables the button and dismisses the dialog.
 */
public class PosterSaveObserver implements Observer<File> {

    public final PosterActivity activity;

    public PosterSaveObserver(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((ActivityPosterBinding) PosterActivity.bindingOnSaveStart(activity)).download.setClickable(false);
        ActivityUtils.showLoading(PosterActivity.contextForSaveLoading(activity), "请稍后...");
    }

    @Override
    public void onNext(File file) {
        FileSaver.saveToGallery(PosterActivity.contextForSavingFile(activity), file);
        // Shown only after saveToGallery returns without throwing.
        ActivityUtils.showToast(PosterActivity.contextForSaveSuccessToast(activity), "保存成功");
        ((ActivityPosterBinding) PosterActivity.bindingOnSaveSuccess(activity)).download.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        ActivityUtils.showToast(PosterActivity.contextForSaveFailureToast(activity), "保存失败");
        ((ActivityPosterBinding) PosterActivity.bindingOnSaveFailure(activity)).download.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onComplete() {
        ((ActivityPosterBinding) PosterActivity.bindingOnSaveComplete(activity)).download.setClickable(true);
        ActivityUtils.dismissLoading();
    }
}
