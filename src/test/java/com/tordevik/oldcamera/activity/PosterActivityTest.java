/*
 * Checks PosterActivity, and the route from the main screen into it, under Robolectric with native
 * graphics. Each test photo is a solid-colour PNG, so a slot's centre pixel shows which photo it
 * holds. open() passes the path array and poster id as extras and drains the main looper.
 * photoViews() collects the fragment's tagged ImageViews, sorts them by numeric tag and polls
 * until each holds a bitmap. setUp sends RxJava io work to the trampoline scheduler so loading and
 * filtering finish inside the click or idle call, and tearDown resets it so later tests run with
 * the normal scheduler.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ads.sdk.FilePaths;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellerel.image.activity.GetImageActivity;
import com.tordevik.oldcamera.adapter.AdapterPosterLabel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import d.k.a.model.Option;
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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterActivityTest {
    /**
     * Nine colours, one per photo index. The nine-photo model 37 is the largest tested; photo(i)
     * throws ArrayIndexOutOfBoundsException for i of 9 or more.
     */
    private static final int[] COLORS = {Color.rgb(200, 40, 40), Color.rgb(40, 160, 60), Color.rgb(40, 60, 200),
            Color.rgb(220, 200, 40), Color.rgb(160, 40, 160), Color.rgb(40, 180, 180), Color.rgb(120, 80, 20),
            Color.rgb(250, 140, 160), Color.rgb(90, 90, 90)};

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** A solid photo of COLORS[i], wider than high. */
    private static String photo(int i) throws Exception {
        // 40×20 rather than square, so a quarter turn is visible as width and height swapping to
        // 20×40.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLORS[i]);
        // The name depends only on the index, so a later call with the same index overwrites the
        // file in the shared cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels equal COLORS[i] exactly; tests can use
            // assertEquals on the activity's bitmaps and need assertNear only for the displayed
            // ones.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static String[] photos(int count) throws Exception {
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            paths[i] = photo(i);
        }
        return paths;
    }

    private static PosterActivity open(int posterId, String... paths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterActivity.class)
                .putExtra("imagePath[]", paths).putExtra("posterId", posterId);
        // setup() runs create, start and resume; the idle call then runs tasks those steps posted
        // to the main looper.
        PosterActivity activity = Robolectric.buildActivity(PosterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The poster's photo views in tag order, once Glide has put a bitmap in each. */
    private static List<ImageView> photoViews(PosterActivity activity) throws Exception {
        List<ImageView> views = new ArrayList<>();
        collect(activity.posterFragment.getView(), views);
        // Tags must be numeric strings or this parse throws. The sort is numeric, so "10" comes
        // after "9".
        views.sort((a, b) -> Integer.valueOf((String) a.getTag()) - Integer.valueOf((String) b.getTag()));
        // The loader fills views off the main thread, so this polls up to 200 rounds of 10 ms,
        // about two seconds. After that it returns anyway, and shown() throws ClassCastException
        // on any view still without a BitmapDrawable.
        for (int round = 0; round < 200 && !views.stream().allMatch(v -> v.getDrawable() instanceof BitmapDrawable); round++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return views;
    }

    private static void collect(View view, List<ImageView> views) {
        // Only tagged ImageViews are photo slots. An untagged ImageView is not a ViewGroup, so it
        // is skipped and not descended into.
        if (view instanceof ImageView && view.getTag() != null) {
            views.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static int shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Compares each colour channel with a tolerance of 8 and ignores alpha. For example, expected
     * (200, 40, 40) accepts (195, 44, 40) but rejects (190, 40, 40).
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) <= 8 && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8);
    }

    private static View child(RecyclerView list, int position) {
        // Without a measure and layout pass the list creates no view holders, and
        // findViewHolderForAdapterPosition returns null. Only positions that fit in the 1000×1000
        // area can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTemplateOfTheMainScreenPicksItsCountOfPhotosThenOpensItsPoster() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The "4张" label leaves the four-photo templates: 15, 17 and 27.
        child(main.binding.recyclerView1, 1).performClick();
        // Two labels are tapped in turn, so the assertions below test the state after switching
        // from one label to another.
        child(main.binding.recyclerView1, 4).performClick();
        assertEquals(3, main.binding.recyclerView2.getAdapter().getItemCount());
        // Only one label is checked after two taps, so choosing a label unchecks the previous one.
        assertEquals(1, ((AdapterPosterLabel) main.binding.recyclerView1.getAdapter()).getItems().stream().filter(Option::isChecked).count());
        child(main.binding.recyclerView2, 0).performClick();

        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The minimum and maximum are both 4, so the picker demands exactly the template's photo
        // count.
        assertEquals(4, PictureSelectionConfig.getInstance().maxSelectNum);
        assertEquals(4, PictureSelectionConfig.getInstance().minSelectNum);

        String[] paths = photos(4);
        List<LocalMedia> picked = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(path);
            picked.add(media);
        }
        // Calls the selector's static listener directly, as if the user had confirmed these four
        // picks. The main screen then builds the poster intent from each real path.
        PictureSelectionConfig.listener.onResult(picked);
        Intent poster = shadowOf(main).getNextStartedActivity();
        assertEquals(PosterActivity.class.getName(), poster.getComponent().getClassName());
        assertArrayEquals(paths, poster.getStringArrayExtra("imagePath[]"));
        // Position 0 of the filtered list is template 15.
        assertEquals(15, poster.getIntExtra("posterId", 0));
    }

    @Test
    public void eachModelShowsTheGivenPhotosInTagOrder() throws Exception {
        // Each pair is {posterId, photo count}.
        for (int[] model : new int[][]{{1, 1}, {15, 4}, {37, 9}}) {
            PosterActivity activity = open(model[0], photos(model[1]));
            // The fragment class is chosen by appending the poster id to a fixed class-name
            // prefix.
            assertEquals("com.tordevik.poster.model.Poster" + model[0], activity.posterFragment.getClass().getName());
            List<ImageView> views = photoViews(activity);
            assertEquals(model[1], views.size());
            for (int i = 0; i < model[1]; i++) {
                // The i-th view in tag order must show the i-th path, so tags map slots to array
                // positions.
                assertNear(COLORS[i], shown(views.get(i)));
            }
        }
    }

    @Test
    public void rotateZoomAndAFilterChangeTheTappedPhotoOnly() throws Exception {
        PosterActivity activity = open(20, photos(2));
        List<ImageView> views = photoViews(activity);
        // Kept to prove later that editing slot 1 leaves slot 0's bitmap object untouched.
        Bitmap first = activity.filteredBitmaps[0];
        // Tapping slot 1 makes it the target of the popup actions below.
        views.get(1).performClick();

        // One rotation turns the 40×20 photo into 20×40.
        activity.popupBinding.popup2.performClick();
        assertEquals(20, activity.filteredBitmaps[1].getWidth());
        assertEquals(40, activity.filteredBitmaps[1].getHeight());

        for (int i = 0; i < 7; i++) {
            activity.popupBinding.popup3.performClick();
        }
        // Seven taps on popup3 end at an X scale of 2.5.
        assertEquals(2.5f, views.get(1).getScaleX(), 0.001f);
        for (int i = 0; i < 12; i++) {
            activity.popupBinding.popup4.performClick();
        }
        // Twelve popup4 taps, starting from 2.5, end at a Y scale of 0.25, while slot 0 keeps a
        // scale of 1.
        assertEquals(0.25f, views.get(1).getScaleY(), 0.001f);
        assertEquals(1f, views.get(0).getScaleX(), 0.001f);

        activity.popupBinding.popup1.performClick();
        assertEquals(View.VISIBLE, activity.binding.include.getRoot().getVisibility());
        // 黑白 (filter 2) turns the rotated photo grey and closes the panel.
        child(activity.binding.include.recyclerView, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // (10, 20) lies inside the rotated 20×40 bitmap. Equal red and blue there is the grey
        // check.
        int grey = activity.filteredBitmaps[1].getPixel(10, 20);
        assertEquals(Color.red(grey), Color.blue(grey));
        // The filter runs on the rotated image and keeps its 20×40 shape.
        assertEquals(40, activity.filteredBitmaps[1].getHeight());
        assertEquals(View.GONE, activity.binding.include.getRoot().getVisibility());
        // Same object and the exact source colour, so the filter was applied to slot 1 only.
        assertSame(first, activity.filteredBitmaps[0]);
        assertEquals(COLORS[0], first.getPixel(5, 5));

        // Turned after the filter, the photo keeps its unfiltered original for the next filter.
        activity.popupBinding.popup2.performClick();
        assertEquals(COLORS[1], activity.originalBitmaps[1].getPixel(5, 5));
    }

    @Test
    public void replacePutsThePickedPhotoInTheTappedSlot() throws Exception {
        PosterActivity activity = open(20, photos(2));
        List<ImageView> views = photoViews(activity);
        views.get(0).performClick();
        // popup5 on the tapped slot starts the image picker.
        activity.popupBinding.popup5.performClick();

        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetImageActivity.class.getName(), picker.getComponent().getClassName());
        FileBean replacement = new FileBean();
        replacement.setFilePath(photo(2));
        // Builds the picker from the started intent; returnResult sends the chosen file back to
        // the poster screen.
        Robolectric.buildActivity(GetImageActivity.class, picker).setup().get()
                .returnResult(new ArrayList<>(Arrays.asList(replacement)));
        shadowOf(Looper.getMainLooper()).idle();

        // The exact colours show that slot 0 now holds photo 2 and slot 1 still holds photo 1.
        assertEquals(COLORS[2], activity.filteredBitmaps[0].getPixel(5, 5));
        assertEquals(COLORS[1], activity.filteredBitmaps[1].getPixel(5, 5));
        // The new bitmap reaches the view asynchronously, so the views are polled again.
        views = photoViews(activity);
        assertNear(COLORS[2], shown(views.get(0)));
    }

    @Test
    public void downloadSavesAnImageOfThePoster() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FilePaths.ROOT));
        PosterActivity activity = open(1, photos(1));
        ImageView photo = photoViews(activity).get(0);
        File dir = new File(FilePaths.IMAGE_DIR);
        // Names already present, possibly left by earlier tests in this shared folder, so only
        // files added by the click are counted.
        List<String> before = dir.exists() ? Arrays.asList(dir.list()) : Arrays.asList();

        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = dir.listFiles((d, name) -> !before.contains(name));
        assertEquals(1, saved.length);
        Bitmap read = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertNotNull(read);
        View root = activity.posterFragment.getView();
        // The saved image has the fragment root's size, so it is a capture of the whole poster
        // view.
        assertEquals(root.getWidth(), read.getWidth());
        assertEquals(root.getHeight(), read.getHeight());
        int[] at = new int[2];
        photo.getLocationInWindow(at);
        int[] rootAt = new int[2];
        root.getLocationInWindow(rootAt);
        // The photo's centre is made relative to the root by subtracting window positions. The
        // saved image must show photo 0's colour there.
        assertNear(COLORS[0], read.getPixel(at[0] - rootAt[0] + photo.getWidth() / 2, at[1] - rootAt[1] + photo.getHeight() / 2));
    }
}
