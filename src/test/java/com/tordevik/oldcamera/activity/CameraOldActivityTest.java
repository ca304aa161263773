/*
 * Drives the old-camera flow end to end under Robolectric: the main screen's free-use gate, the
 * camera screen's permission handling and capture, and the CameraOldActivity editor's ageing,
 * filters, EXIF rotation, saving and sharing. Each test builds real activities, reads the intents
 * they start through Robolectric shadows, and feeds results back with receiveResult. Photos are
 * written either straight into FilePaths.CACHE_DIR or through the capture intent's content URI,
 * then reach the editor through the "imagePath" extra. Work on RxJava's io scheduler runs inline,
 * and idle() drains the main looper after each step, so every assertion sees the finished result.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import ads.sdk.FilePaths;
import app.support.AdConfig;
import app.support.PermissionDialog;
import com.tordevik.oldcamera.R;
import d.k.a.dialog.VipDialog;
import com.tordevik.oldcamera.wxapi.WXPayEntryActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics mode gives real bitmap encoding, decoding and pixel access, which the colour
 * checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraOldActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Swapping the io scheduler for trampoline makes anything subscribed on Schedulers.io()
        // run synchronously on the calling thread, so a click's background work is done by the
        // time performClick returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // The app's folders keep the storage root of their first use; the FileProvider reads it now.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FilePaths.ROOT));
        // A camera app on the device that takes the capture intent.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        // Registering an activity with an ACTION_IMAGE_CAPTURE filter lets a capture intent
        // resolve on the simulated device; the filter also needs CATEGORY_DEFAULT because implicit
        // intents passed to startActivity only match filters that list it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the trampoline swap does not reach tests in
        // other classes.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted tasks until idled; this runs everything
        // queued, including results posted back from background work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen with this many free uses left today; its old_camera clicked. */
    private static MainActivity clickOldCamera(int freeUses) {
        // The count is written through setMusic before the screen is built; a later test reads it
        // back with getMusic and sees it drop from 1 to 0 after one capture.
        d.k.a.util.Settings.getInstance().setMusic(freeUses);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.oldCamera.performClick();
        idle();
        return main;
    }

    /** A 40x20 photo, left half red, right half blue, with the given EXIF orientation. */
    private static void writePhoto(OutputStream out) throws Exception {
        // Columns 0 to 19 are red and 20 to 39 blue, so after a rotation the test can tell which
        // side ended up where.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, x < 20 ? Color.RED : Color.BLUE);
            }
        }
        // JPEG is lossy even at quality 100, so the tests compare which channel dominates rather
        // than exact pixel values.
        photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
    }

    private static String photoInCache(int orientation) throws Exception {
        // mkdirs is needed because the cache folder may not exist yet in a fresh test sandbox.
        File file = new File(FilePaths.CACHE_DIR, "CA_test.jpeg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            writePhoto(out);
        }
        // The orientation goes into the EXIF header after the JPEG is saved, so the stored pixels
        // stay unrotated and only a reader that honours the tag shows the picture turned.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file.getAbsolutePath();
    }

    private static CameraOldActivity open(String path) {
        // The editor gets the photo only through the "imagePath" string extra, the same key the
        // capture flow hands on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraOldActivity.class).putExtra("imagePath", path);
        CameraOldActivity activity = Robolectric.buildActivity(CameraOldActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void clickFilter(CameraOldActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerView;
        list.scrollToPosition(position);
        // A RecyclerView creates view holders only during layout, so after scrolling the list is
        // measured and laid out at a fixed 1080 by 300; without that,
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void withoutAFreeUseTheGateShowsVipDialogAndWithOneGoesToTheCamera() {
        // Both AdConfig values are stored before clickOldCamera builds the main screen.
        AdConfig.saveShowVersion(app, true, "9.9.9");
        AdConfig.saveShowVideo(app, true);
        MainActivity main = clickOldCamera(0);
        VipDialog dialog = (VipDialog) ShadowDialog.getLatestDialog();
        // With zero free uses the click only shows the VipDialog; no activity has been started
        // yet.
        assertNull(shadowOf(main).getNextStartedActivity());
        // 看视频: the stand-in's video never loads, and a failed load goes on, as the listener says.
        dialog.cancelButton.performClick();
        idle();
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 开通会员 opens the purchase screen.
        main = clickOldCamera(0);
        ((VipDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With one free use left the camera screen starts straight away, without any dialog click.
        main = clickOldCamera(1);
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The camera screen as the main screen opens it without the camera permission. */
    private ActivityController<CameraActivity> cameraScreenAskingForThePermission() {
        // The intent comes from the main screen's own click with one free use, so the camera
        // screen gets the extras the real flow passes.
        Intent intent = shadowOf(clickOldCamera(1)).getNextStartedActivity();
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        CameraActivity activity = controller.get();
        activity.findViewById(R.id.buttonOn).performClick();
        ((PermissionDialog) ShadowDialog.getLatestDialog()).binding.btSure.performClick();
        // Confirming the PermissionDialog through btSure leads to a runtime request whose first
        // permission is the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; reading it here takes it off the queue, so a caller's next
        // getNextStartedActivity sees what the screen does after the request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        return controller;
    }

    @Test
    public void aGrantedPermissionStartsTheCaptureIntoTheCacheThenOpensTheEditor() throws Exception {
        ActivityController<CameraActivity> controller = cameraScreenAskingForThePermission();
        // The grant is made and the screen paused and resumed; no permission result is delivered,
        // so what follows comes from the resume alone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity activity = controller.pause().resume().get();

        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT is a content URI under the app's FileProvider authority, the form Android
        // requires when a file location is handed to another app.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.tordevik.oldcamera.fileProvider", output.getAuthority());
        // The camera app writes through the URI into the file the screen hands on.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            writePhoto(out);
        }
        // The URI maps back to activity.imagePath, a file under CACHE_DIR, so the bytes written
        // through the resolver decode from that path.
        assertTrue(activity.imagePath.startsWith(FilePaths.CACHE_DIR));
        assertNotNull(BitmapFactory.decodeFile(activity.imagePath));

        // RESULT_OK with no data is what a camera returns after writing to EXTRA_OUTPUT; the
        // screen then hands the same path to CameraOldActivity and finishes itself.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraOldActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(activity.imagePath, editor.getStringExtra("imagePath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedPermissionTakesNoPhotoAndThenPointsToTheAppsSettings() {
        ActivityController<CameraActivity> controller = cameraScreenAskingForThePermission();
        // Without a grant the resume starts nothing, so no capture intent is queued.
        CameraActivity activity = controller.pause().resume().get();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Refused for good: no rationale is shown any more, so 重试 offers the app's settings.
        activity.findViewById(R.id.buttonTry).performClick();
        // The positive button of the AlertDialog opened by buttonTry leads to the app's details
        // page, addressed by a "package:" URI with the app's own package name.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void aCapturedPhotoOpensAgedWithOneFreeUseTakenAndIsDeletedOnClose() throws Exception {
        // Granted before the click, so the main screen starts the capture intent itself instead of
        // going through CameraActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = clickOldCamera(1);
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            writePhoto(out);
        }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);

        Intent editor = shadowOf(main).getNextStartedActivity();
        String path = editor.getStringExtra("imagePath");
        ActivityController<CameraOldActivity> controller = Robolectric.buildActivity(CameraOldActivity.class, editor).setup();
        idle();
        CameraOldActivity activity = controller.get();
        // sourceBitmap is the aged version, so it differs from the file decoded as written, and
        // displayBitmap starts out as that same aged picture.
        assertFalse(activity.sourceBitmap.sameAs(BitmapFactory.decodeFile(path)));
        assertEquals(activity.sourceBitmap, activity.displayBitmap);
        // The single free use set by clickOldCamera(1) has been spent.
        assertEquals(0, d.k.a.util.Settings.getInstance().getMusic());

        // Turning the device recreates the screen, which reads the photo again.
        controller.recreate();
        idle();
        assertNotNull(controller.get().sourceBitmap);
        // finish is clicked and the controller destroyed; after that the captured file in the
        // cache no longer exists.
        controller.get().binding.finish.performClick();
        controller.destroy();
        assertFalse(new File(path).exists());
    }

    @Test
    public void aFilterOfEachFamilyChangesTheAgedPicture() throws Exception {
        CameraOldActivity activity = open(photoInCache(ExifInterface.ORIENTATION_NORMAL));
        // Pixel (5,5) lies in the red left half; its aged value is the baseline both filters are
        // compared with.
        int aged = activity.sourceBitmap.getPixel(5, 5);

        // 黑白 (the image editor's filter 2): grey.
        clickFilter(activity, 2);
        int grey = activity.displayBitmap.getPixel(5, 5);
        // Equal red, green and blue channels mean a grey pixel.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        assertFalse(grey == aged);

        // 森林 (GPUImage's RGB filter 0.7, 0.7, 1.0), from the aged picture, not from the grey one.
        clickFilter(activity, 17);
        int forest = activity.displayBitmap.getPixel(5, 5);
        // Red is scaled by 0.7 and truncated, so an aged red of 200 becomes 140, while blue is
        // scaled by 1.0 and stays as it was.
        assertEquals((int) (Color.red(aged) * 0.7f), Color.red(forest));
        assertEquals(Color.blue(aged), Color.blue(forest));
    }

    @Test
    public void aPhotoWithAnExifRotationComesOutUpright() throws Exception {
        CameraOldActivity activity = open(photoInCache(ExifInterface.ORIENTATION_ROTATE_90));
        Bitmap shown = activity.sourceBitmap;
        // A 90-degree EXIF rotation swaps the sides: the 40 by 20 photo comes out 20 wide and 40
        // high.
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        // Turned a quarter clockwise: the red left half is now on top, the blue one below.
        int top = shown.getPixel(10, 5);
        int bottom = shown.getPixel(10, 35);
        assertTrue(Color.red(top) > Color.blue(top));
        assertTrue(Color.blue(bottom) > Color.red(bottom));
    }

    @Test
    public void downloadSavesTheShownPictureAndShareSendsItAsAContentUri() throws Exception {
        CameraOldActivity activity = open(photoInCache(ExifInterface.ORIENTATION_NORMAL));
        File dir = new File(FilePaths.IMAGE_DIR);
        // Listing the folder first lets the test find the one file the click adds, even if earlier
        // tests saved pictures there.
        List<String> before = dir.exists() ? Arrays.asList(dir.list()) : Arrays.asList();

        activity.binding.download.performClick();
        idle();
        File[] saved = dir.listFiles((d, name) -> !before.contains(name));
        assertEquals(1, saved.length);
        // A width of 40 shows the saved file is the full-size, unrotated picture.
        assertEquals(40, BitmapFactory.decodeFile(saved[0].getAbsolutePath()).getWidth());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The download button is clickable again once saving has finished.
        assertTrue(activity.binding.download.isClickable());

        activity.binding.share.performClick();
        idle();
        // Share starts a chooser; the ACTION_SEND intent sits inside it under EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tordevik.oldcamera.fileProvider", uri.getAuthority());
        assertTrue(activity.binding.share.isClickable());
    }
}
