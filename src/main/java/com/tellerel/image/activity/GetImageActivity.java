/*
 * Lets the user pick images from device storage, shown in one RecyclerView either as a four-column
 * image grid or as a vertical album list. MediaQuery feeds mediaObserver, which refills the images
 * list and the folder-based albums list. Tapping an album puts its images into the grid. The
 * rotation of switchView holds the view state: 0 is the grid and 180 is the album list, and
 * toggleLayout, the album click and the back key all read or reset it. Confirm turns the image
 * adapter's selection into FileBeans, checks the configured minimum and delivers them through
 * PickerSelector.
 */
package com.tellerel.image.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import app.picture.query.MediaQuery;
import app.picture.util.PermissionChecker;
import app.picture.util.PreferenceStore;

import com.tellerel.image.adapter.AdapterGetAlbumItem;
import com.tellerel.image.adapter.AdapterGetImage;
import com.app.base.viewbinding.BaseViewActivity;
import com.tellerel.image.databinding.ActivityGetImageBinding;
import com.app.base.viewbinding.BaseViewAdapter;

import lib.album.picker.selector.PickerSelector;
import lib.album.picker.bean.AlbumBean;
import lib.album.picker.bean.FileBean;
import lib.album.picker.bean.MediaBean;
import lib.album.picker.bean.PickerConfig;
import lib.core.common.OnItemClickListener;
import common.util.ActivityUtils;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GetImageActivity extends BaseViewActivity<ActivityGetImageBinding> {
    public AdapterGetAlbumItem albumAdapter;
    public final ArrayList<AlbumBean> albums = new ArrayList<>();
    public final ArrayList<MediaBean> images = new ArrayList<>();
    public AdapterGetImage imageAdapter;
    /**
     * Set when a load subscribes and cleared only on error, so onResume skips reloading while it
     * is true, including after a successful load.
     */
    public boolean loading = false;


    @Override
    public void initView() {
        ActivityUtils.setStatusBarColor(context,"#000000");

        binding.albumName.setOnClickListener(this::toggleLayout);
        binding.switchView.setOnClickListener(this::toggleLayout);
        // albumAdapter is built before imageAdapter, but its click listener reads imageAdapter
        // only when an item is tapped, and by then it exists.
        albumAdapter = new AdapterGetAlbumItem(context, this, albums);
        albumAdapter.setOnBaseListener(new OnItemClickListener<AlbumBean>() {
            @Override
            public void onItemClick(AlbumBean album) {
                // Resetting the rotation to 0 keeps the toggle state in step with the grid that
                // this click switches back to.
                binding.switchView.setRotation(0);
                binding.albumName.setText(album.getName());
                // The final images list is cleared and refilled in place with the album's images
                // rather than replaced.
                images.clear();
                images.addAll(album.getImages());
                binding.recyclerView.setLayoutManager(ActivityUtils.getGridLayoutManager(context, 4));
                binding.recyclerView.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
            }
        });
        imageAdapter = new AdapterGetImage(context, this, images);
        binding.recyclerView.setLayoutManager(ActivityUtils.getGridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(imageAdapter);
        binding.finish.setOnClickListener(v -> finish());
        binding.confirm.setOnClickListener(v -> {
            PickerConfig config = PickerSelector.getInstance().getConfig();
            int min = config.getMinCount();
            // getSelectedImages returns images in the order they were selected, so the delivered
            // list keeps that order.
            ArrayList<FileBean> actual = toFileBeans(imageAdapter.getSelectedImages());
            // Fewer than the configured minimum shows a toast with the minimum and keeps the
            // picker open.
            if (actual.size() < min) {
                ActivityUtils.showToast(context, "最少选择" + min + "张图片");
            } else {
                returnResult(actual);
                finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvError.setOnClickListener(v -> {
                // The flag records that the storage permission was requested before. On later taps
                // the request is repeated while the system still offers a rationale; otherwise the
                // user is sent to this app's details settings screen to grant it there. The first
                // tap requests the permission and sets the flag.
                if (PreferenceStore.getFlag(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    PreferenceStore.setFlag(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
            // Without both read and write storage permission nothing loads here; tapping tvError
            // requests the permission, and onResume loads once it is granted.
            boolean hasPermission = PermissionChecker.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionChecker.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!hasPermission) return;
        }
        MediaQuery.getInstance().loadImages(context, mediaObserver);
    }

    /**
     * Flips between the album list and the image grid by swapping both the layout manager and the
     * adapter on the same RecyclerView.
     */
    public final void toggleLayout(View v) {
        BaseViewAdapter adapter;
        if (binding.switchView.getRotation() == 0) {
            binding.switchView.setRotation(180);
            binding.recyclerView.setLayoutManager(ActivityUtils.getLinearLayoutManager(context, RecyclerView.VERTICAL));
            adapter = albumAdapter;
        } else {
            binding.switchView.setRotation(0);
            binding.recyclerView.setLayoutManager(ActivityUtils.getGridLayoutManager(context, 4));
            adapter = imageAdapter;
        }
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back from the album list returns to the image grid instead of leaving, and back
                // from the grid finishes the activity; other keys get the default handling.
                if (binding.switchView.getRotation() != 0) {
                    binding.switchView.setRotation(0);
                    binding.recyclerView.setLayoutManager(ActivityUtils.getGridLayoutManager(context, 4));
                    binding.recyclerView.setAdapter(imageAdapter);
                } else finish();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips reloading while loading is set or when either storage permission is missing; this
        // is what loads images after the user returns from the settings screen.
        if (loading) return;
        if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) || !PermissionChecker.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return;
        MediaQuery.getInstance().loadImages(context, mediaObserver);
    }

    public final Observer<ArrayList<MediaBean>> mediaObserver = new Observer<ArrayList<MediaBean>>() {
        @Override
        public void onSubscribe(Disposable d) {
            loading = true;
            binding.tvError.setVisibility(View.GONE);
        }

        @Override
        public void onNext(ArrayList<MediaBean> mediaBeans) {
            // Both lists are rebuilt from scratch on each emission, so a repeated load replaces
            // rather than appends; the null checks cover an emission that arrives before the
            // adapters are created.
            albums.clear();
            images.clear();
            images.addAll(mediaBeans);
            albums.addAll(buildAlbums(mediaBeans));
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            }
            if (albumAdapter != null) {
                albumAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            loading = false;
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Groups images by parent folder name, taken as the second-to-last path segment:
     * "/storage/DCIM/Camera/a.jpg" splits into ["", "storage", "DCIM", "Camera", "a.jpg"] and
     * gives "Camera". A path without a slash gives the file name itself (index max(-1, 0) = 0),
     * and "/a.jpg" gives the empty first segment, which is skipped.
     */
    public final ArrayList<AlbumBean> buildAlbums(ArrayList<MediaBean> mediaBeans) {
        // LinkedHashMap keeps the albums in the order their first image appears in mediaBeans.
        final LinkedHashMap<String, ArrayList<MediaBean>> albumMap = new LinkedHashMap<>();
        for (final MediaBean mediaBean : mediaBeans) {
            String[] fileDir = mediaBean.getFilePath().split("/");
            String albumName = fileDir[Math.max(fileDir.length - 2, 0)];
            if (albumName.isEmpty()) continue;
            if (albumMap.containsKey(albumName)) {
                ArrayList<MediaBean> list = albumMap.get(albumName);
                if (list != null) {
                    list.add(mediaBean);
                }
            } else {
                albumMap.put(albumName, new ArrayList<MediaBean>() {{
                    add(mediaBean);
                }});
            }
        }
        // The result starts with an album holding every image, followed by one album per folder.
        // If no image produced a non-empty folder name, the list is empty and has no all-images
        // entry either.
        if (albumMap.size() > 0) {
            return new ArrayList<AlbumBean>() {
                {
                    add(new AlbumBean("所有图片", mediaBeans));
                    ArrayList<String> keys = new ArrayList<>(albumMap.keySet());
                    for (String p : keys) {
                        add(new AlbumBean(p, albumMap.get(p)));
                    }
                }
            };
        }
        return new ArrayList<>();
    }

    /**
     * Copies the name, size, path and update time of each MediaBean into a new FileBean, keeping
     * the input order.
     */
    public final ArrayList<FileBean> toFileBeans(ArrayList<MediaBean> mediaBeans) {
        return new ArrayList<FileBean>() {{
            for (MediaBean m : mediaBeans) {
                final FileBean fileBean = new FileBean();
                fileBean.setFileName(m.getFileName());
                fileBean.setFileSize(m.getFileSize());
                fileBean.setFilePath(m.getFilePath());
                fileBean.setFileUpdateTime(m.getFileUpdateTime());
                add(fileBean);
            }
        }};
    }

    /**
     * Hands the picked files to the caller that started the picker through PickerSelector.
     */
    public void returnResult(ArrayList<FileBean> files) {
        PickerSelector.getInstance().deliver(files);
    }

}
