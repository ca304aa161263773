package lib.album.picker.bean;

import android.os.Environment;

import java.io.File;

/**
 * What one picker session allows: its mode, how many images, and the folders whose images it lists.
 */
public class PickerConfig {
    private final SelectMode selectMode;
    private final int minCount;
    private final int maxCount;
    private final String[] filters;

    public PickerConfig(SelectMode selectMode) {
        this.selectMode = selectMode;
        this.minCount = 1;
        this.maxCount = selectMode == SelectMode.only ? 1 : 9;
        this.filters = defaultFilters();
    }

    /**
     * The camera, screenshot, picture and download folders of the shared storage, as full paths.
     */
    public static String[] defaultFilters() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String[] dirs = {"DCIM", "DCIM/Camera", "DCIM/Screenshots", "Pictures", "Pictures/Screenshots", "Download"};
        String[] filters = new String[dirs.length];
        for (int i = 0; i < dirs.length; i++) {
            filters[i] = new File(root, dirs[i]).getAbsolutePath();
        }
        return filters;
    }

    public SelectMode getSelectMode() {
        return selectMode;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String[] getFilters() {
        return filters;
    }
}
