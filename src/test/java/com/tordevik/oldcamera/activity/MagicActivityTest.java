/*
 * Tests MagicActivity's four picture effects, chosen by the "MagicType" extra, on a 40 by 40
 * picture with a sharp light/dark boundary at x=20. It also covers the cartoon entry from the main
 * screen, an unreadable photo, closing before the result arrives, and saving and sharing. setUp
 * builds the picture and stores it as PNG so decoded pixels match source exactly; open() starts
 * the activity and drains the main looper so processedBitmap holds the finished result.
 * leftVariance and near turn "smoothed" and "kept the edge" into numbers the assertions can check.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import ads.sdk.FilePaths;

import com.tellerel.image.activity.GetImageActivity;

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
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicActivityTest {
    private static final int SIZE = 40;
    /**
     * LIGHT and DARK differ in every channel by far more than the grain, so there is one clear
     * boundary to detect.
     */
    private static final int LIGHT = Color.rgb(220, 200, 180);
    private static final int DARK = Color.rgb(40, 60, 120);
    private Bitmap source;
    private String sourcePath;

    @Before
    public void setUp() throws Exception {
        // Background filter work on the io scheduler runs inline, leaving only the main-looper
        // post of the result for the idle call.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A light left half and a dark right half, both with a little grain.
        source = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int c = x < SIZE / 2 ? LIGHT : DARK;
                // x*7 is a multiple of 7, so the grain depends only on the row: (13y mod 7) - 3,
                // e.g. y=0 gives -3, y=1 gives 3, y=2 gives 2; it stays within -3..3 and keeps
                // every channel inside 0..255.
                int grain = (x * 7 + y * 13) % 7 - 3;
                source.setPixel(x, y, Color.rgb(Color.red(c) + grain, Color.green(c) + grain, Color.blue(c) + grain));
            }
        }
        // PNG is lossless, which the exact-pixel negative check relies on.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sourcePath = file.getAbsolutePath();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private MagicActivity open(String magicType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagicActivity.class)
                .putExtra("imagePath", sourcePath).putExtra("MagicType", magicType);
        MagicActivity activity = Robolectric.buildActivity(MagicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Population variance of the red channel, mean of squares minus square of the mean, over the
     * left half with a 4-pixel margin from the borders and from the edge at x=20; for source it
     * comes from the grain alone.
     */
    private static double leftVariance(Bitmap bitmap) {
        double sum = 0, squares = 0;
        int n = 0;
        for (int y = 4; y < SIZE - 4; y++) {
            for (int x = 4; x < SIZE / 2 - 4; x++) {
                int red = Color.red(bitmap.getPixel(x, y));
                sum += red;
                squares += red * red;
                n++;
            }
        }
        return squares / n - (sum / n) * (sum / n);
    }

    /**
     * A tolerance of 4 per channel covers the grain of up to 3.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 4 && Math.abs(Color.green(expected) - Color.green(actual)) <= 4
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 4;
    }

    @Test
    public void cartoonOnTheMainScreenPicksAPhotoThenShowsItAsACartoon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.imageCartoon.performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(GetImageActivity.class.getName(), picker.getComponent().getClassName());

        FileBean photo = new FileBean();
        photo.setFilePath(sourcePath);
        ArrayList<FileBean> picked = new ArrayList<>();
        picked.add(photo);
        // returnResult on the picker built from the main screen's intent hands back the chosen
        // FileBean list, after which the main screen starts MagicActivity.
        Robolectric.buildActivity(GetImageActivity.class, picker).setup().get().returnResult(picked);

        Intent magic = shadowOf(main).getNextStartedActivity();
        assertEquals(sourcePath, magic.getStringExtra("imagePath"));
        assertEquals("卡通", magic.getStringExtra("MagicType"));
        MagicActivity activity = Robolectric.buildActivity(MagicActivity.class, magic).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // (20,10) lies on the light/dark boundary, where the cartoon outline is black.
        assertEquals(Color.BLACK, activity.processedBitmap.getPixel(SIZE / 2, 10));
    }

    @Test
    public void eachEffectChangesThePictureAsItsNameSays() {
        // 底片: every colour channel inverted.
        Bitmap negative = open("底片").processedBitmap;
        for (int[] p : new int[][]{{0, 0}, {5, 30}, {33, 12}}) {
            // XOR with 0x00FFFFFF flips every colour bit and leaves alpha alone, e.g. a red of 220
            // becomes 35.
            assertEquals(source.getPixel(p[0], p[1]) ^ 0x00FFFFFF, negative.getPixel(p[0], p[1]));
        }

        // 卡通: black outline where light meets dark, flat parts in a few colour levels.
        Bitmap toon = open("卡通").processedBitmap;
        assertEquals(Color.BLACK, toon.getPixel(SIZE / 2, 10));
        // Eleven levels, k times 25.5 rounded half up for k from 0 to 10: 25.5 gives 26 and 76.5
        // gives 77.
        List<Integer> levels = Arrays.asList(0, 26, 51, 77, 102, 128, 153, 179, 204, 230, 255);
        int flat = toon.getPixel(5, 5);
        assertTrue(levels.contains(Color.red(flat)) && levels.contains(Color.green(flat)) && levels.contains(Color.blue(flat)));

        // 素描: grey, white on flat parts, dark along the edge.
        Bitmap sketch = open("素描").processedBitmap;
        int paper = sketch.getPixel(5, 5);
        int line = sketch.getPixel(SIZE / 2, 10);
        // Equal red and blue above 200 is near-white paper; the boundary pixel must be an
        // equal-channel grey below 60.
        assertTrue(Color.red(paper) == Color.blue(paper) && Color.red(paper) > 200);
        assertTrue(Color.red(line) == Color.green(line) && Color.red(line) < 60);

        // 油画: the grain is smoothed into patches while the edge stays sharp.
        Bitmap oil = open("油画").processedBitmap;
        // Half the variance shows the grain is smoothed; pixels two columns left and one column
        // right of x=20 staying near LIGHT and DARK show the edge was not blurred across.
        assertTrue(leftVariance(oil) < leftVariance(source) / 2);
        assertTrue(near(LIGHT, oil.getPixel(SIZE / 2 - 2, 10)));
        assertTrue(near(DARK, oil.getPixel(SIZE / 2 + 1, 10)));
    }

    @Test
    public void closingWhileTheFilterRunsKeepsItsResultOffTheClosedScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagicActivity.class)
                .putExtra("imagePath", sourcePath).putExtra("MagicType", "底片");
        // create() then destroy() before the looper runs, so the filter result is posted to a
        // screen already destroyed.
        MagicActivity activity = Robolectric.buildActivity(MagicActivity.class, intent).create().destroy().get();
        shadowOf(Looper.getMainLooper()).idle();
        // processedBitmap still being the same object as originalBitmap shows the late result was
        // not applied.
        assertSame(activity.originalBitmap, activity.processedBitmap);
    }

    @Test
    public void aPhotoThatCannotBeReadShowsTheFilterFailure() {
        // The path now names a file that does not exist in the cache folder.
        sourcePath = sourcePath.replace("source.png", "missing.png");
        MagicActivity activity = open("素描");
        assertEquals("滤镜添加失败", ShadowToast.getTextOfLatestToast());
        assertNull(activity.processedBitmap);
    }

    @Test
    public void downloadSavesAReadableImageAndShareSendsAContentUri() throws Exception {
        // The app's folders keep the storage root of their first use; the FileProvider reads it now.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FilePaths.ROOT));
        MagicActivity activity = open("底片");
        File dir = new File(FilePaths.IMAGE_DIR);
        // Listing the folder first lets the test pick out the one file the click adds.
        List<String> before = dir.exists() ? Arrays.asList(dir.list()) : Arrays.asList();

        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = dir.listFiles((d, name) -> !before.contains(name));
        assertEquals(1, saved.length);
        Bitmap read = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(SIZE, read.getWidth());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new file was also handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertTrue(activity.binding.download.isClickable());

        activity.binding.share.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.tordevik.oldcamera.fileProvider", uri.getAuthority());
        // Reading the URI through the content resolver shows the provider serves the saved
        // picture.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }
}
