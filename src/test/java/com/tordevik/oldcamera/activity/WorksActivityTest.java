/*
 * Checks WorksActivity, which lists the pictures in FilePaths.IMAGE_DIR, deletes chosen ones in
 * edit mode and opens PreviewActivity on a tap otherwise. Before each test the folder is emptied
 * and the storage root is set. save() writes one-byte files, so listing depends on file names
 * rather than image content. layOut() gives the list a phone-sized layout pass so view holders
 * exist before rows are tapped. The listing loads asynchronously, so each test waits for it with
 * LocalServer.await.
 */
package com.tordevik.oldcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.oldcamera.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ads.sdk.FilePaths;
import d.k.a.model.FileItem;
import d.k.a.util.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class WorksActivityTest {

    @Before
    public void emptyTheWorksFolder() {
        // The folder keeps its path for the whole run, so other tests' pictures may still be there.
        FileUtil.deleteDirectory(new File(FilePaths.IMAGE_DIR));
        // The app's save paths resolve under this root.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FilePaths.ROOT));
    }

    /**
     * Creates the folder on first use; the single byte is just content and not a valid image.
     */
    private static File save(String name) throws Exception {
        File file = new File(FilePaths.IMAGE_DIR, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        return file;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listsOnlyPicturesAndDeletesTheChosenOne() throws Exception {
        File kept = save("kept.png");
        File chosen = save("chosen.jpg");
        // Ends in "_jpeg" with no dot extension, so it must not be listed.
        File notes = save("notes_jpeg");
        WorksActivity works = Robolectric.buildActivity(WorksActivity.class).setup().get();
        assertTrue(LocalServer.await(() -> works.works.size() == 2));
        // Sorted because list order is not asserted; "chosen" sorts before "kept".
        List<String> listed = works.works.stream().map(FileItem::getPath).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList(chosen.getPath(), kept.getPath()), listed);

        RecyclerView list = works.binding.recyclerView;
        layOut(list);
        // The row index is read from the unsorted list, since either order is allowed.
        int chosenRow = works.works.get(0).getPath().equals(chosen.getPath()) ? 0 : 1;
        // The toggle enters edit mode, which shows the delete button.
        works.binding.toggleButton.performClick();
        assertEquals(View.VISIBLE, works.binding.delete.getVisibility());
        // Laid out again after the toggle, so the holder looked up next comes from a layout made
        // in edit mode.
        layOut(list);
        // In edit mode, a tap selects the row instead of opening it.
        list.findViewHolderForAdapterPosition(chosenRow).itemView.performClick();
        works.binding.delete.performClick();

        assertFalse(chosen.exists());
        // Only the chosen file is gone; the unlisted file stays on disk.
        assertTrue(kept.exists() && notes.exists());
        assertEquals(1, works.works.size());
        // Deleting leaves edit mode: the toggle is unchecked and the delete button is hidden.
        assertFalse(works.binding.toggleButton.isChecked());
        assertEquals(View.GONE, works.binding.delete.getVisibility());
    }

    @Test
    public void aTapOutsideEditModeOpensThePreviewThatNamesAndSharesThePicture() throws Exception {
        save("shown.png");
        WorksActivity works = Robolectric.buildActivity(WorksActivity.class).setup().get();
        assertTrue(LocalServer.await(() -> works.works.size() == 1));
        layOut(works.binding.recyclerView);
        // Outside edit mode, tapping a row starts PreviewActivity for that file.
        works.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(works).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), opened.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, opened).setup().get();
        // The preview's title is the bare file name, not the path.
        assertEquals("shown.png", preview.binding.title.getText().toString());
        preview.binding.share.performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // Sharing launches a system chooser rather than a specific app.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }
}
