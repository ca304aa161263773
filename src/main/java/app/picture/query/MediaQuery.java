/*
 * Scans the device's MediaStore images on an RxJava io thread and delivers the filtered list to
 * the caller's Observer on the Android main thread. An image is kept only if its file exists, its
 * size and modification time are positive, and it sits directly in one of the given folders.
 * loadImages reads that folder list from the album picker's config and delegates to queryImages.
 * The Observer gets a single list followed by completion, or an error.
 */
package app.picture.query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import lib.album.picker.bean.MediaBean;
import lib.album.picker.selector.PickerSelector;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MediaQuery {

    public static MediaQuery instance;

    /**
     * synchronized on the class, so callers racing on the first call all get the same instance.
     */
    public static synchronized MediaQuery getInstance() {
        if (instance == null) {
            instance = new MediaQuery();
        }
        return instance;
    }

    /**
     * 查询图片
     */
    public void loadImages(Context context, final Observer<ArrayList<MediaBean>> listener) {
        PickerSelector selector = PickerSelector.getInstance();
        // getFilters supplies the exact parent-directory paths that an image must live in to be
        // kept.
        queryImages(context, selector.getConfig().getFilters(), listener);
    }

    /**
     * 获取图片列表
     */
    public void queryImages(final Context context, final String[] dirList, final Observer<ArrayList<MediaBean>> listener) {

        // subscribeOn(Schedulers.io()) below keeps the cursor work off the main thread, and
        // observeOn moves delivery back to it.
        Observable.<ArrayList<MediaBean>>create(emitter -> {

                try {
                    ArrayList<MediaBean> imageList = new ArrayList<>();
                    ContentResolver contentResolver = context.getContentResolver();
                    // No projection, selection or sort order is given, so every column of every
                    // external image row comes back in the provider's default order.
                    Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                    if (cursor != null) {
                        // getColumnIndex returns -1 for a missing column, whereas the size and
                        // date lookups below throw instead.
                        int dataIv = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                        int displayNameIv = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                        int sizeIv = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                        int dateModifyIv = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);

                        while (cursor.moveToNext()) {
                            // 图片名称
                            String filename = cursor.getString(displayNameIv);
                            // 图片绝对路径
                            String path = cursor.getString(dataIv);
                            // Rows with no file path are skipped.
                            if (path == null) {
                                continue;
                            }
                            File file = new File(path);
                            // 判断图片是否存在
                            if (!file.exists()) {
                                continue;
                            }


                            long sizeByte = cursor.getLong(sizeIv);
                            long modifyDate = cursor.getLong(dateModifyIv);
                            // DATE_MODIFIED is in seconds; multiplying by 1000 gives milliseconds,
                            // so a stored 5 becomes 5000.
                            modifyDate = modifyDate * 1000;

                            // Rows with zero or negative size or time are dropped.
                            if (modifyDate <= 0 || sizeByte <= 0) continue;

                            String folder = file.getParent();
                            // Matching compares the file's direct parent path exactly, so images
                            // in subfolders of a listed dir are not kept; break stops an image
                            // being added twice when dirList repeats a folder.
                            for (String dir : dirList) {
                                if (dir.equals(folder)) {
                                    MediaBean bean = new MediaBean(filename, path, sizeByte, modifyDate);
                                    imageList.add(bean);
                                    break;
                                }
                            }
                        }
                        cursor.close();
                    }
                    // Reverses the provider's row order, so rows A, B, C come out as C, B, A.
                    Collections.reverse(imageList);

                    emitter.onNext(imageList);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                // Completion is also sent after onError; RxJava ignores it once the stream has
                // already ended.
                emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }



}
