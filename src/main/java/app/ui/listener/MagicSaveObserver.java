package app.ui.listener;

import com.tordevik.oldcamera.activity.MagicActivity;
import com.tordevik.oldcamera.databinding.ActivityMagicBinding;

import d.k.a.util.FileSaver;
import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Holds the download button disabled and a loading dialog up for one gallery save. Every terminal
 * path re-enables the button and dismisses the dialog.
 */
public class MagicSaveObserver implements Observer<File> {

    public final MagicActivity activity;

    public MagicSaveObserver(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((ActivityMagicBinding) MagicActivity.bindingOnSaveStart(activity)).download.setClickable(false);
        ActivityUtils.showLoading(MagicActivity.contextForSaveLoading(activity), "请稍后...");
    }

    @Override
    public void onNext(File file) {
        // The success toast comes after the save call, so it shows only if saveToGallery returns
        // normally.
        FileSaver.saveToGallery(MagicActivity.contextForSavingFile(activity), file);
        ActivityUtils.showToast(MagicActivity.contextForSaveSuccessToast(activity), "保存成功");
        ((ActivityMagicBinding) MagicActivity.bindingOnSaveSuccess(activity)).download.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        ActivityUtils.showToast(MagicActivity.contextForSaveFailureToast(activity), "保存失败");
        ((ActivityMagicBinding) MagicActivity.bindingOnSaveFailure(activity)).download.setClickable(true);
        ActivityUtils.dismissLoading();
    }

    @Override
    public void onComplete() {
        ((ActivityMagicBinding) MagicActivity.bindingOnSaveComplete(activity)).download.setClickable(true);
        ActivityUtils.dismissLoading();
    }
}
