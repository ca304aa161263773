package lib.album.picker.selector;

import android.content.Context;

import com.tellerel.image.activity.GetImageActivity;

import common.util.ActivityUtils;
import lib.album.picker.bean.FileBean;
import lib.album.picker.bean.PickerConfig;
import lib.album.picker.bean.SelectMode;

import java.util.ArrayList;

/**
 * Opens the app's own picker (GetImageActivity) and hands the picked files to the caller:
 * {@code PickerSelector.getInstance().builder().setSelectMode(SelectMode.only).start(context, files -> ...)}.
 * One session at a time: a new start replaces the config and the callback.
 */
public class PickerSelector {

    public interface OnResultCallback {
        void onResult(ArrayList<FileBean> files);
    }

    private static PickerSelector instance;
    private PickerConfig config = new PickerConfig(SelectMode.only);
    private OnResultCallback callback;

    public static synchronized PickerSelector getInstance() {
        if (instance == null) {
            instance = new PickerSelector();
        }
        return instance;
    }

    public PickerConfig getConfig() {
        return config;
    }

    public Builder builder() {
        return new Builder();
    }

    /**
     * Called by the picker once with the confirmed files; the callback is used once.
     */
    public void deliver(ArrayList<FileBean> files) {
        OnResultCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onResult(files);
        }
    }

    public class Builder {
        private SelectMode selectMode = SelectMode.only;

        public Builder setSelectMode(SelectMode selectMode) {
            this.selectMode = selectMode;
            return this;
        }

        public void start(Context context, OnResultCallback callback) {
            config = new PickerConfig(selectMode);
            PickerSelector.this.callback = callback;
            ActivityUtils.startActivity(context, GetImageActivity.class);
        }
    }
}
