/*
 * Opens the picture selector's image-only gallery from an Activity with a fixed set of options and
 * hands the chosen media to the caller's listener.
 */
package app.picture.glide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * 图片选择辅助类。
 */
public class PictureSelectorHelper {

    /**
     * 开始选择
     *
     * @param context context
     */
    public static void startSelection(final Context context, int size, int maxSelect, OnResultCallbackListener<LocalMedia> listener) {
        //打开相册
        PictureSelectionModel model = PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofImage());
        // The context passed in must be an Activity, or the cast above throws ClassCastException;
        // the shared Glide engine draws every thumbnail and preview.
        model.imageEngine(GlideEngine.getInstance());
        model.isCamera(false);
        model.maxSelectNum(maxSelect);
        // size is the minimum count and maxSelect the maximum; both reach the selector unchecked,
        // so a size above maxSelect is passed on as it is.
        model.minSelectNum(size);
        model.imageSpanCount(4);
        model.isPreviewImage(true);
        model.isZoomAnim(true);
        model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        model.isEnableCrop(false);
        model.isGif(false);
        model.isOpenClickSound(false);
        model.isPreviewVideo(false);
        model.isMaxSelectEnabledMask(true);
        model.isPageStrategy(true);
        model.synOrAsy(true);
        model.isEditorImage(false);
        model.minimumCompressSize(500);
        // Launches the gallery; the listener gets the selection result later, not on return.
        model.forResult(listener);
    }
}
