/*
 * Robolectric tests for GetImageActivity, the image picker that PickerSelector opens. setUp
 * registers the nested MediaStoreProvider under the media store authority, so the picker's query
 * reads the rows that addImage inserts, and addImage also writes a real PNG so that each path
 * exists. The io scheduler is replaced by trampoline so that loading runs inline. Each test builds
 * the picker from the intent PickerSelector started, then checks the image list, the albums and
 * the delivered result, or the permission flow when storage is denied.
 */
package com.tellerel.image.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import lib.album.picker.bean.FileBean;
import lib.album.picker.bean.SelectMode;
import lib.album.picker.selector.PickerSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetImageActivityTest {
    /**
     * Both storage permissions, granted or denied together by each test.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The device's media store: keeps the rows inserted and answers a query with all of them.
     */
    public static class MediaStoreProvider extends ContentProvider {
        private final List<Object[]> rows = new ArrayList<>();
        /**
         * This order is used both to read values in insert and to lay out the cursor in query.
         */
        private static final String[] COLUMNS = {MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_MODIFIED};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored, so every stored row comes back in
            // insertion order, including rows with a null path.
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Object[] row = new Object[COLUMNS.length];
            for (int i = 0; i < COLUMNS.length; i++) {
                // A column missing from values becomes null in the row.
                row[i] = values.get(COLUMNS[i]);
            }
            rows.add(row);
            // The returned uri ends with the new row count, for example /2 for the second insert.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Work subscribed on Schedulers.io() runs on the calling thread, so the images are loaded
        // before the checks. tearDown's reset restores the default for other tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Attaches the provider to MediaStore.AUTHORITY, so the app's content resolver reaches it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Writes an 8x8 red PNG into a folder of external storage, records it in the provider and
     * returns the absolute path the picker should report.
     */
    private static String addImage(String folder, String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // DATE_MODIFIED is kept in seconds, so the milliseconds from lastModified are divided by
        // 1000.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    private static Intent startPicker(List<FileBean> picked) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // picked::addAll is the result callback, so whatever the picker delivers lands in the
        // list. Robolectric only records the intent started on caller, so the test reads it back
        // and builds the picker itself.
        PickerSelector.getInstance().builder().setSelectMode(SelectMode.only).start(caller, picked::addAll);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void returnsThePathOfTheChosenImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A row with a null path, inserted first so that it would be oldest.
        ContentValues noPath = new ContentValues();
        noPath.putNull(MediaStore.MediaColumns.DATA);
        noPath.put(MediaStore.MediaColumns.DISPLAY_NAME, "pending.png");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, noPath);
        String older = addImage("DCIM/Camera", "a.png");
        String newer = addImage("Pictures", "b.png");
        // Music is not among PickerConfig's default folders, so this image must not be listed.
        addImage("Music", "outside-the-filters.png");
        List<FileBean> picked = new ArrayList<>();

        GetImageActivity activity = Robolectric.buildActivity(GetImageActivity.class, startPicker(picked))
                .setup().get();
        // Runs main-thread work posted during setup before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.binding.tvError.getVisibility());
        // A row with no path is skipped; the last row inserted comes first; the albums are all
        // images, then each folder.
        assertEquals(newer, activity.images.get(0).getFilePath());
        // Only a.png and b.png remain; the null-path row and the Music image are left out.
        assertEquals(2, activity.images.size());
        assertEquals("所有图片", activity.albums.get(0).getName());
        // Three albums: the all-images entry, then DCIM/Camera and Pictures.
        assertEquals(3, activity.albums.size());
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its view holders;
        // without it findViewHolderForAdapterPosition returns null.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 1080, 1920);
        // Position 1 is a.png, the older image, since the newest is listed first.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.binding.confirm.performClick();

        assertEquals(1, picked.size());
        // Confirming passes the one pick to the callback and finishes the picker.
        assertEquals(older, picked.get(0).getFilePath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStoragePermissionAsksThenOpensSettings() {
        // With storage denied, the picker shows the error view and loads no images.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        List<FileBean> picked = new ArrayList<>();
        GetImageActivity activity = Robolectric.buildActivity(GetImageActivity.class, startPicker(picked))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.binding.tvError.getVisibility());
        assertTrue(activity.images.isEmpty());
        activity.binding.tvError.performClick();
        // The first tap requests permission, with WRITE_EXTERNAL_STORAGE first in the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric answers a permission request by starting an activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // Refused for good: no rationale is shown any more, so the tap opens the app's settings.
        activity.binding.tvError.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: data uri, and the caller
        // receives nothing.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertTrue(picked.isEmpty());
    }
}
