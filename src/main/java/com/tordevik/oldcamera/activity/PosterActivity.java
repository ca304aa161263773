/*
 * Builds a poster from the images whose paths arrive in the "imagePath[]" extra, then lets the
 * user edit, filter, save or share it. initView decodes each path into matching slots of
 * originalBitmaps and filteredBitmaps and hands the filtered array to a fragment from
 * PosterFactory. When an image in the fragment is tapped, listener.onView stores that view in
 * tappedImage and opens a popup menu. The menu and the filter panel turn the view's String tag
 * into a slot index, change that slot, and call posterFragment.display to redraw the poster.
 * Filtering and saving run on an io thread, and their results come back on the main thread.
 */
package com.tordevik.oldcamera.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import lib.core.common.OnItemClickListener;
import common.util.ActivityUtils;
import com.app.base.viewbinding.BaseViewActivity;
import com.app.base.viewbinding.BaseViewAdapter;
import ads.sdk.FilePaths;
import app.ui.listener.PosterSaveObserver;
import app.ui.listener.PosterShareObserver;
import d.k.a.model.FilterItem;
import d.k.a.util.FileSaver;
import d.k.a.util.FileUtil;
import d.k.a.util.FilterData;
import com.camera.app.util.ImageRotator;
import com.camera.poster.factory.PosterFactory;
import com.tordevik.oldcamera.adapter.AdapterFilter;
import com.tordevik.oldcamera.databinding.ActivityPosterBinding;
import com.tordevik.oldcamera.databinding.AdapterFilterBinding;
import com.tordevik.oldcamera.databinding.ItemPopupBinding;
import com.tordevik.poster.base.PosterFragment;
import lib.album.picker.bean.SelectMode;
import lib.album.picker.selector.PickerSelector;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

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

public class PosterActivity extends BaseViewActivity<ActivityPosterBinding> {
    /**
     * One GPUImage is reused for every GPU filter request: each request sets its image and filter
     * on it before reading the result.
     */
    public GPUImage gpuImage;
    /**
     * Both arrays have one slot per path in "imagePath[]" and always the same length. A slot holds
     * the same Bitmap in both arrays until a filter result is stored in filteredBitmaps only, or
     * the slot is rotated.
     */
    public Bitmap[] originalBitmaps, filteredBitmaps;
    public PosterFragment posterFragment;
    /**
     * Set on every image tap. The filter click handler and its onNext read its tag to choose the
     * slot the filter applies to.
     */
    public View tappedImage;
    /**
     * Inflated once in initView and used as the content of each new PopupWindow. Its click
     * listeners are set again on every tap, so they act on the image tapped last.
     */
    public ItemPopupBinding popupBinding;
    /**
     * Passed to PosterFactory, so the fragment calls onView with the tapped image view.
     */
    public PosterFragment.Listener listener = new PosterFragment.Listener() {
        @Override
        public void onView(View v) {
            tappedImage = v;

            // 点击海报中的图片时弹出编辑菜单
            PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(),
                    ((int) ActivityUtils.dpToPx(context, 225.0f)), ((int) ActivityUtils.dpToPx(context, 50.0f)), true);
            // With a background set and outside touches enabled, a touch outside the menu closes
            // it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);

            // Shows the filter panel if it is hidden and hides it if it is shown, so tapping this
            // entry twice closes the panel again.
            popupBinding.popup1.setOnClickListener(v1 -> {
                int visibility = binding.include.getRoot().getVisibility();
                binding.include.getRoot().setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
            });
            popupBinding.popup2.setOnClickListener(v1 -> {
                // The tag holds the slot number as text and is clamped to the last slot. For
                // example, tag "5" with three images gives slot 2.
                int index = Integer.valueOf((String) v.getTag());
                int lastIndex = filteredBitmaps.length - 1;
                index = Math.min(lastIndex, index);
                // The filtered image and the original are each turned, so a later filter still
                // starts from the unfiltered photo.
                filteredBitmaps[index] = ImageRotator.rotate(filteredBitmaps[index], 90);
                originalBitmaps[index] = ImageRotator.rotate(originalBitmaps[index], 90);
                // Redraws every slot from filteredBitmaps, so the rotated image appears in its
                // place.
                posterFragment.display(filteredBitmaps);
            });
            popupBinding.popup3.setOnClickListener(v1 -> {
                // Each tap enlarges the tapped view by 0.25 in both directions, up to 2.5. From
                // 2.4 it goes to 2.5 and stays there.
                v.setScaleX(Math.min(v.getScaleX() + 0.25f, 2.5f));
                v.setScaleY(Math.min(v.getScaleY() + 0.25f, 2.5f));
            });
            popupBinding.popup4.setOnClickListener(v1 -> {
                // Each tap shrinks the view by 0.25, down to 0.25. From 1.0 it takes three taps to
                // reach the floor.
                v.setScaleX(Math.max(v.getScaleX() - 0.25f, 0.25f));
                v.setScaleY(Math.max(v.getScaleY() - 0.25f, 0.25f));
            });
            popupBinding.popup5.setOnClickListener(v1 -> {
                // Opens the picker in single-select mode; the callback uses the path of the first
                // picked item.
                PickerSelector.getInstance()
                        .builder()
                        .setSelectMode(SelectMode.only)
                        .start(context, list -> {

                            int index = Integer.valueOf((String) v.getTag());
                            int lastIndex = originalBitmaps.length - 1;
                            index = Math.min(lastIndex, index);

                            // Both old bitmaps of the slot are recycled before the new file is
                            // decoded. Both arrays then point to the new bitmap, so any filter
                            // applied to the old image is gone.
                            originalBitmaps[index].recycle();
                            filteredBitmaps[index].recycle();
                            originalBitmaps[index] = BitmapFactory.decodeFile(list.get(0).getFilePath());
                            filteredBitmaps[index] = originalBitmaps[index];

                            posterFragment.display(filteredBitmaps);
                        });
            });
            popupWindow.showAsDropDown(v);
        }
    };


    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        ActivityUtils.setStatusBarColor(context, "#FFFFFF");
        // The number of paths fixes the number of slots for the life of this activity; every later
        // index is clamped to it.
        String[] paths = getIntent().getExtras().getStringArray("imagePath[]");

        originalBitmaps = new Bitmap[paths.length];
        filteredBitmaps = new Bitmap[originalBitmaps.length];

        for (int i = 0; i < paths.length; i++) {
            originalBitmaps[i] = BitmapFactory.decodeFile(paths[i]);
            // Until a filter is applied, a slot's filtered entry is the same Bitmap object as its
            // original.
            filteredBitmaps[i] = originalBitmaps[i];
        }

        gpuImage = new GPUImage(this);
        popupBinding = ItemPopupBinding.inflate(LayoutInflater.from(this));

        // "posterId" picks the poster that PosterFactory creates. The fragment receives the
        // filtered array it will first show.
        posterFragment = PosterFactory.getInstance().createPoster(getIntent().getExtras().getInt("posterId"), listener, filteredBitmaps);
        ActivityUtils.replaceFragment(this, binding.frameLayout.getId(), posterFragment)
                .commit();

        // Wires the filter panel; it must run after binding exists and before any filter click can
        // arrive.
        setupFilterControls();


        binding.finish.setOnClickListener(v -> finish());
        binding.share.setOnClickListener(v -> {
            // Share target: a generated .jpg name in the share directory.
            String path = FileUtil.createFilePath(FilePaths.SHARE_DIR, FilePaths.createImageName(), ".jpg");
            // captureBitmap and the file write run on the io thread. The saved File or the
            // IOException reaches PosterShareObserver on the main thread. After onError, the
            // emitter drops the following onComplete.
            Observable.<File>create(e -> {
                try {
                    e.onNext(FileSaver.saveBitmap(posterFragment.captureBitmap(), path));
                } catch (IOException ex) {
                    e.onError(ex);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PosterShareObserver(this));

        });
        // Same flow as share, but the file goes to the image directory and PosterSaveObserver
        // handles the result.
        binding.download.setOnClickListener(v -> {
            String path = FileUtil.createFilePath(FilePaths.IMAGE_DIR, FilePaths.createImageName(), ".jpg");
            Observable.<File>create(e -> {
                try {
                    e.onNext(FileSaver.saveBitmap(posterFragment.captureBitmap(), path));
                } catch (IOException ex) {
                    e.onError(ex);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PosterSaveObserver(this));


        });

    }


    /**
     * Sets up the filter panel: the category buttons, the close button, and the horizontal filter
     * list whose clicks run a filter on the tapped image.
     */
    public final void setupFilterControls() {
        // The five category buttons scroll the list to fixed positions 1, 8, 11, 14 and 18 in the
        // list from FilterData.getFilters().
        binding.include.filter1.setOnClickListener(v -> binding.include.recyclerView.smoothScrollToPosition(1));
        binding.include.filter2.setOnClickListener(v -> binding.include.recyclerView.smoothScrollToPosition(8));
        binding.include.filter3.setOnClickListener(v -> binding.include.recyclerView.smoothScrollToPosition(11));
        binding.include.filter4.setOnClickListener(v -> binding.include.recyclerView.smoothScrollToPosition(14));
        binding.include.filter5.setOnClickListener(v -> binding.include.recyclerView.smoothScrollToPosition(18));

        // Closes the panel without changing any image.
        binding.include.finish.setOnClickListener(v -> binding.include.getRoot().setVisibility(View.GONE));

        BaseViewAdapter<FilterItem, AdapterFilterBinding> adapter = new AdapterFilter(context, this, FilterData.getFilters());
        binding.include.recyclerView.setLayoutManager(ActivityUtils.linearLayoutManager(context, RecyclerView.HORIZONTAL));
        binding.include.recyclerView.setAdapter(adapter);

        adapter.setOnBaseListener(new OnItemClickListener<FilterItem>() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(FilterItem data) {

                // The filter runs on an io thread and its result arrives in onNext on the main
                // thread.
                Observable.<Bitmap>create(emitter -> {
                            try {
                                // A tag that is not a number throws NumberFormatException, which
                                // the catch passes to onError.
                                int index = Integer.valueOf((String) tappedImage.getTag());
                                int lastIndex = originalBitmaps.length - 1;
                                index = Math.min(lastIndex, index);

                                // The input is always the original, so filters do not stack:
                                // applying A and then B gives B on the unfiltered photo.
                                Bitmap input = originalBitmaps[index];

                                switch (data.getType()) {
                                    case IMAGE_EDIT:
                                        // A mutable ARGB_8888 copy is filtered, so the original in
                                        // originalBitmaps stays unchanged for later filters.
                                        emitter.onNext(PhotoProcessing.filterPhoto(input.copy(Bitmap.Config.ARGB_8888, true), data.getIndex()));
                                        break;
                                    case GPU_IMAGE:
                                        // Indexes 13 to 19 each set a filter. Any other index
                                        // leaves gpuImage with the filter it had before.
                                        gpuImage.setImage(input);
                                        switch (data.getIndex()) {
                                            case 13:
                                                gpuImage.setFilter(new GPUImageGaussianBlurFilter());
                                                break;
                                            case 14:
                                                gpuImage.setFilter(new GPUImageBoxBlurFilter());
                                                break;
                                            case 15:
                                                // RGB multipliers scale each channel: (0.9, 1.0,
                                                // 0.9) keeps green and lowers red and blue to 90%.
                                                gpuImage.setFilter(new GPUImageRGBFilter(0.9f, 1.0f, 0.9f));
                                                break;
                                            case 16:
                                                gpuImage.setFilter(new GPUImageRGBFilter(0.7f, 1.0f, 0.7f));
                                                break;
                                            case 17:
                                                gpuImage.setFilter(new GPUImageRGBFilter(0.7f, 0.7f, 1.0f));
                                                break;
                                            case 18:
                                                gpuImage.setFilter(new GPUImageRGBFilter(0.7f, 1.0f, 1.0f));
                                                break;
                                            case 19:
                                                gpuImage.setFilter(new GPUImageRGBFilter(1.0f, 0.8f, 0.8f));
                                                break;
                                        }
                                        emitter.onNext(gpuImage.getBitmapWithFilterApplied());
                                        break;
                                    default:
                                        // An unknown type emits nothing, so only onComplete runs:
                                        // the panel closes and no slot changes.
                                        break;
                                }
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                            // After onError, the create emitter ignores this call, so the observer
                            // gets exactly one terminal event.
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The progress dialog opens on subscribe, and either onError or
                                // onComplete closes it.
                                ActivityUtils.showProgress(context, "处理中...");
                            }

                            @Override
                            public void onNext(Bitmap value) {
                                // The slot is read again here from tappedImage's tag at the time
                                // the result is delivered.
                                int index = Integer.valueOf((String) tappedImage.getTag());
                                int lastIndex = filteredBitmaps.length - 1;
                                index = Math.min(lastIndex, index);
                                // Only the filtered slot changes; the original stays the input for
                                // the next filter.
                                filteredBitmaps[index] = value;
                                posterFragment.display(filteredBitmaps);

                                binding.include.getRoot().setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only characters in the range U+4E00 to U+9FA5 are kept. A null
                                // message, or one such as "timeout" that loses every character,
                                // shows the fixed fallback text instead.
                                String errStr = e.getMessage() == null ? "" : e.getMessage().replaceAll("[^\u4e00-\u9fa5]", "");
                                if (errStr.isEmpty())
                                    errStr = "滤镜添加失败";

                                ActivityUtils.showToast(context, errStr);
                                // onComplete does not follow an error, so this branch closes the
                                // progress dialog and the panel itself.
                                ActivityUtils.dismissProgress();
                                binding.include.getRoot().setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                binding.include.getRoot().setVisibility(View.GONE);
                                ActivityUtils.dismissProgress();
                            }
                        });
            }
        });
    }

}
