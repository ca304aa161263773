/*
 * Shows a captured photo, runs an age-change call on it, and lets the user apply filters and save
 * or share the result. initView loads the file named by the imagePath extra, turned upright from
 * its EXIF orientation, into sourceBitmap and the shared GPUImage, then builds the filter strip
 * and starts the age change. sourceBitmap is the base every filter reads, and displayBitmap is
 * what the view shows and what share and download write, so filters replace each other instead of
 * stacking. Background work runs on RxJava's io scheduler with results delivered on the main
 * thread, and a loading dialog is shown on subscribe and hidden on completion or error.
 */
package com.tordevik.oldcamera.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.viewbinding.BaseViewActivity;
import com.app.base.viewbinding.BaseViewAdapter;
import com.tordevik.oldcamera.adapter.AdapterFilter;
import com.tordevik.oldcamera.databinding.ActivityCameraOldBinding;
import com.tordevik.oldcamera.databinding.AdapterFilterBinding;
import com.tencent.ai.AgeBean;
import com.tencent.ai.TencentAiTool;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import ads.sdk.FilePaths;
import app.ui.listener.CameraOldSaveObserver;
import app.ui.listener.CameraOldShareObserver;
import d.k.a.model.FilterItem;
import d.k.a.util.FileSaver;
import d.k.a.util.FileUtil;
import d.k.a.util.FilterData;
import d.k.a.util.Settings;
import lib.core.common.OnItemClickListener;
import common.util.ActivityUtils;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

import java.io.File;
import java.io.IOException;

public class CameraOldActivity extends BaseViewActivity<ActivityCameraOldBinding> {

    /**
     * Path of the captured file, read from the imagePath extra.
     */
    public String imagePath;
    public GPUImage gpuImage;
    /**
     * Base image for every filter; replaced only by the age-change result.
     */
    public Bitmap sourceBitmap;
    /**
     * Image currently shown; set by each filter result and read by share and download.
     */
    public Bitmap displayBitmap;

    /**
     * Decodes the file and turns it upright from its EXIF orientation tag. A missing tag reads as
     * -1 and, like the flipped orientations, leaves the angle at 0, keeping the decoded size; for
     * ROTATE_90 a 4000x3000 decode comes back as 3000x4000. If the file can't be decoded the
     * screen finishes and null is returned; if the EXIF block can't be read the unrotated bitmap
     * is returned.
     */
    public final Bitmap loadRotatedBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            finish();
            ActivityUtils.showToast(context, "拍摄图片异常");
            return null;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            int rotationAngle = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            return bitmap;
        }
    }

    /**
     * Sends sourceBitmap to the age-change call and, on a result, makes the returned bitmap the
     * new base: it goes into sourceBitmap, displayBitmap, the GPUImage and the view, so a filter
     * applied while the call was running is replaced.
     */
    public final void changeAge() {
        TencentAiTool.getInstance().imageAgeChange(this, sourceBitmap, 60L, new Observer<AgeBean>() {
            @Override
            public void onNext(AgeBean ageBean) {
                sourceBitmap = ageBean.getBitmap();
                displayBitmap = sourceBitmap;
                gpuImage.setImage(sourceBitmap);
                Glide.with(context).load(sourceBitmap).into(binding.image);
                // Lowers the stored Settings music value by one for each result delivered.
                Settings.getInstance().setMusic(Settings.getInstance().getMusic() - 1);
            }

            @Override
            public void onError(Throwable e) {
                // Keeps only characters in the Unicode range U+4E00 to U+9FA5; a null message
                // becomes the text null and strips to empty, as does a message in Latin letters,
                // and the fallback below then shows the raw message after a fixed prefix.
                String errTips = String.valueOf(e.getMessage()).replaceAll("[^\u4e00-\u9fa5]","");
                if (errTips.isEmpty()) errTips = "发生未知问题，请反馈开发者" + e.getMessage();

                ActivityUtils.showErrorToast(context, errTips);
                ActivityUtils.hideLoading();
            }

            @Override
            public void onComplete() {
                ActivityUtils.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                ActivityUtils.showLoading(context, "处理中...");
            }
        });
    }

    /**
     * Fills the horizontal filter list from FilterData and sets the click handler; each click
     * starts its own background job that renders the chosen filter from the base image and shows
     * the result.
     */
    public final void setupFilters() {
        OnItemClickListener<FilterItem> listener = new OnItemClickListener<FilterItem>() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(FilterItem item) {
                Observable.<Bitmap>create(emitter -> {
                    try {
                        // GPU_IMAGE items set a filter on the shared GPUImage, which holds
                        // sourceBitmap, and render it; IMAGE_EDIT items run PhotoProcessing with
                        // the item's index.
                        switch (item.getType()) {
                            case GPU_IMAGE:
                                // Indices not listed here leave the GPUImage's previous filter in
                                // place, so the emitted bitmap carries whatever filter was set
                                // last.
                                switch (item.getIndex()) {
                                    case 18:
                                        gpuImage.setFilter(new GPUImageRGBFilter(0.7f, 1.0f, 1.0f));
                                        break;
                                    case 17:
                                        gpuImage.setFilter(new GPUImageRGBFilter(0.7f, 0.7f, 1.0f));
                                        break;
                                    case 15:
                                        gpuImage.setFilter(new GPUImageRGBFilter(0.9f, 1.0f, 0.9f));
                                        break;
                                    case 19:
                                        gpuImage.setFilter(new GPUImageRGBFilter(1.0f, 0.8f, 0.8f));
                                        break;
                                    case 16:
                                        gpuImage.setFilter(new GPUImageRGBFilter(0.7f, 1.0f, 0.7f));
                                        break;
                                    case 13:
                                        gpuImage.setFilter(new GPUImageGaussianBlurFilter());
                                        break;
                                    case 14:
                                        gpuImage.setFilter(new GPUImageBoxBlurFilter());
                                        break;
                                }
                                emitter.onNext(gpuImage.getBitmapWithFilterApplied());
                                break;
                            case IMAGE_EDIT:
                                // Works on a mutable ARGB_8888 copy, so sourceBitmap stays the
                                // untouched base for later filters.
                                emitter.onNext(PhotoProcessing.filterPhoto(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true), item.getIndex()));
                                break;
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    // After onError the emitter is already terminated, so this call has no effect
                    // in that case.
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onNext(Bitmap bitmap) {
                                displayBitmap = bitmap;
                                Glide.with(context).load(bitmap).into(binding.image);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Same stripping as in changeAge, but an empty result falls back
                                // to a fixed message without the raw text.
                                String errTips = String.valueOf(e.getMessage()).replaceAll("[^\u4e00-\u9fa5]","");
                                if (errTips.isEmpty()) errTips = "滤镜添加失败";

                                ActivityUtils.showErrorToast(context, errTips);
                                ActivityUtils.hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                ActivityUtils.hideLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                ActivityUtils.showLoading(context, "处理中...");
                            }
                        });
            }
        };
        BaseViewAdapter<FilterItem, AdapterFilterBinding> adapter = new AdapterFilter(context, this, FilterData.getFilters());
        binding.recyclerView.setLayoutManager(ActivityUtils.createLayoutManager(context, RecyclerView.HORIZONTAL));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnBaseListener(listener);
    }

    @Override
    public void initView() {
        ActivityUtils.setStatusBarColor(context, "#000000");

        Bundle bundle = getIntent().getExtras();
        imagePath = bundle.getString("imagePath");
        // Both fields start on the same bitmap; if decoding failed, both are null and the screen
        // is already finishing.
        displayBitmap = sourceBitmap = loadRotatedBitmap(imagePath);

        // The GPUImage keeps sourceBitmap as its input, which GPU_IMAGE filters render from.
        gpuImage = new GPUImage(this);
        gpuImage.setImage(sourceBitmap);
        Glide.with(context).load(displayBitmap).into(binding.image);

        setupFilters();
        // Called after setupFilters, so the list is ready while the age change runs; its result
        // later replaces the base image.
        changeAge();

        binding.finish.setOnClickListener(view -> finish());
        binding.share.setOnClickListener(view -> {
            // The file path is built on the main thread at click time, and saving displayBitmap
            // runs on the io scheduler; CameraOldShareObserver receives the saved File or the
            // IOException.
            String path = FileUtil.createFilePath(FilePaths.SHARE_DIR, FilePaths.createImageName(), ".jpg");
            Observable.<File>create(emitter -> {
                try {
                    emitter.onNext(FileSaver.saveBitmap(displayBitmap, path));
                } catch (IOException e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CameraOldShareObserver(CameraOldActivity.this));
        });
        // Same as share, but writes into the image directory and reports through
        // CameraOldSaveObserver.
        binding.download.setOnClickListener(view -> {
            String path = FileUtil.createFilePath(FilePaths.IMAGE_DIR, FilePaths.createImageName(), ".jpg");
            Observable.<File>create(emitter -> {
                try {
                    emitter.onNext(FileSaver.saveBitmap(displayBitmap, path));
                } catch (IOException e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CameraOldSaveObserver(CameraOldActivity.this));
        });
        // Each shortcut scrolls the filter list to a fixed adapter position; it only scrolls and
        // applies no filter.
        binding.filter1.setOnClickListener(view -> binding.recyclerView.smoothScrollToPosition(1));
        binding.filter2.setOnClickListener(view -> binding.recyclerView.smoothScrollToPosition(8));
        binding.filter3.setOnClickListener(view -> binding.recyclerView.smoothScrollToPosition(11));
        binding.filter4.setOnClickListener(view -> binding.recyclerView.smoothScrollToPosition(14));
        binding.filter5.setOnClickListener(view -> binding.recyclerView.smoothScrollToPosition(18));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A loading dialog opened by an onSubscribe stays up if the screen closes before its job
        // ends, so it is hidden here.
        ActivityUtils.hideLoading();
        // The captured file from CameraActivity is removed when this screen is closed, not when it
        // is recreated (e.g. on rotation). Saved and shared copies are separate files and stay.
        if (isFinishing() && imagePath != null && !imagePath.isEmpty()) {
            File file = new File(imagePath);
            file.delete();
        }
    }
}
