/*
 * Checks TimeShuttleActivity, which shows one photo aged to a chosen label from ageOptions and can
 * save the result. setUp writes a 40×40 solid SOURCE PNG and sends RxJava io work to the
 * trampoline scheduler, so aging finishes inside open() or the following idle call. The Settings
 * music value acts as a counter: each newly made aged picture lowers it by one, while a cached
 * label or a failed read leaves it as it was. The tests trace this from starting values of 1 or 3.
 * An age is chosen by calling the bar's listener with a label or by dragging the bar.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import ads.sdk.FilePaths;

import com.custom.view.MySeekBar;
import com.tellerel.image.activity.GetImageActivity;

import d.k.a.util.Settings;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import lib.album.picker.bean.FileBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimeShuttleActivityTest {
    private static final int SIZE = 40;
    /**
     * Red 60 and blue 200, so the aged colour can be seen to gain red and lose blue.
     */
    private static final int SOURCE = Color.rgb(60, 140, 200);
    private String sourcePath;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Bitmap source = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        source.eraseColor(SOURCE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sourcePath = file.getAbsolutePath();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private TimeShuttleActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeShuttleActivity.class)
                .putExtra("imagePath", path);
        // The photo path goes in the "imagePath" extra; the idle call runs the aging posted during
        // setup.
        TimeShuttleActivity activity = Robolectric.buildActivity(TimeShuttleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void timeShuttleOnTheMainScreenPicksAPhotoThenShowsItAtFifty() {
        // A value of 1 is enough for the single aged picture made on open.
        Settings.getInstance().setMusic(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.timeShuttle.performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(GetImageActivity.class.getName(), picker.getComponent().getClassName());

        FileBean photo = new FileBean();
        photo.setFilePath(sourcePath);
        ArrayList<FileBean> picked = new ArrayList<>();
        picked.add(photo);
        // Returns the chosen file to the main screen, which then starts TimeShuttleActivity with
        // its path.
        Robolectric.buildActivity(GetImageActivity.class, picker).setup().get().returnResult(picked);

        Intent shuttle = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeShuttleActivity.class.getName(), shuttle.getComponent().getClassName());
        TimeShuttleActivity activity = Robolectric.buildActivity(TimeShuttleActivity.class, shuttle).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the "50岁" label, selected when the screen opens.
        assertEquals(2, activity.binding.setAge.selectedIndex);
        // assertSame: the shown bitmap is the exact object cached under that label.
        assertSame(activity.ageOptions.get("50岁").getBitmap(), activity.bitmap);
        // At 50 the colours fade towards a warm grey: the blue photo gains red and loses blue.
        int aged = activity.bitmap.getPixel(5, 5);
        assertTrue(Color.red(aged) > Color.red(SOURCE) && Color.blue(aged) < Color.blue(SOURCE));
    }

    @Test
    public void anotherAgeGivesAnotherPictureAndAKeptAgeMakesNoNewCall() {
        Settings.getInstance().setMusic(3);
        TimeShuttleActivity activity = open(sourcePath);
        Bitmap fifty = activity.bitmap;
        // Opening made one new picture, so 3 dropped to 2.
        assertEquals(2, Settings.getInstance().getMusic());

        // Calls the bar's listener with a label directly, bypassing touch.
        activity.binding.setAge.valueListener.onValueSelected("20岁");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(fifty.getPixel(5, 5), activity.bitmap.getPixel(5, 5));
        assertEquals(1, Settings.getInstance().getMusic());

        activity.binding.setAge.valueListener.onValueSelected("50岁");
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing "50岁" again returns the cached object and leaves the counter at 1, so a kept
        // age makes no new call.
        assertSame(fifty, activity.bitmap);
        assertEquals(1, Settings.getInstance().getMusic());
    }

    @Test
    public void downloadWritesTheAgedPictureToTheWorksFolder() {
        // The app's folders keep the storage root of their first use; the scanner reads it now.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FilePaths.ROOT));
        Settings.getInstance().setMusic(1);
        TimeShuttleActivity activity = open(sourcePath);
        File dir = new File(FilePaths.IMAGE_DIR);
        // Only names added after this point are counted, since the folder may hold earlier files.
        List<String> before = dir.exists() ? Arrays.asList(dir.list()) : Arrays.asList();

        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = dir.listFiles((d, name) -> !before.contains(name));
        assertEquals(1, saved.length);
        Bitmap read = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // The saved file keeps the photo's 40 px width rather than a screen-sized capture.
        assertEquals(SIZE, read.getWidth());
        // The saved path is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The button is clickable again after the save finishes.
        assertTrue(activity.binding.download.isClickable());
    }

    @Test
    public void anUnreadablePhotoShowsTheFailureAndSavingThenFails() {
        Settings.getInstance().setMusic(1);
        // Only the file name changes, so the folder exists but the file does not.
        TimeShuttleActivity activity = open(sourcePath.replace("face.png", "missing.png"));
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        assertNull(activity.bitmap);
        // A failed read makes no picture, so the counter stays at 1.
        assertEquals(1, Settings.getInstance().getMusic());

        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a null bitmap, saving fails with a toast, and the button becomes clickable again
        // below.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.binding.download.isClickable());
    }

    @Test
    public void theAgeBarReportsTheLabelNearestWhereTheFingerLifts() {
        Settings.getInstance().setMusic(3);
        TimeShuttleActivity activity = open(sourcePath);
        MySeekBar bar = activity.binding.setAge;
        // Drawn once, as on screen, before the finger comes.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // The test places tick k at 15 + k × drawWidth / 3. With a drawWidth of 300, tick 1 is at
        // 115 and the step is 100, so a drag to 155 is nearer tick 1 and a drag to 175 is nearer
        // tick 2.
        float tick1 = bar.drawWidth / 3 + 15;
        float step = bar.drawWidth / 3;

        drag(bar, tick1 + 0.4f * step);
        // The index comes from where the finger lifts, and the matching cached bitmap is shown.
        assertEquals(1, bar.selectedIndex);
        assertSame(activity.ageOptions.get("20岁").getBitmap(), activity.bitmap);

        drag(bar, tick1 + 0.6f * step);
        assertEquals(2, bar.selectedIndex);
        assertSame(activity.ageOptions.get("50岁").getBitmap(), activity.bitmap);
    }

    /**
     * Presses at x = 10, moves to x and lifts there, 50 ms apart, then idles so the selection's
     * work runs.
     */
    private static void drag(MySeekBar bar, float x) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
