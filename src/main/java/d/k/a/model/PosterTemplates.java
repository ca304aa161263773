package d.k.a.model;

import java.util.ArrayList;

/**
 * The poster templates the app ships: one per poster model, with the number of photos it shows.
 * The labels narrow the list by that number.
 */
public class PosterTemplates {

    public static final String ALL = "全部";
    public static final String ICON = "file:///android_asset/poster/template.png";

    /** Poster model id and the photos it shows. */
    private static final int[][] MODELS = {
            {1, 1}, {2, 1}, {3, 1}, {4, 1}, {5, 1}, {10, 1}, {11, 1}, {12, 1}, {13, 1}, {14, 1},
            {15, 4}, {16, 3}, {17, 4}, {18, 1}, {19, 1}, {20, 2}, {21, 2}, {22, 1}, {23, 6}, {24, 6},
            {25, 1}, {26, 1}, {27, 4}, {28, 2}, {29, 2}, {30, 1}, {31, 2}, {32, 1}, {33, 1}, {34, 3},
            {35, 2}, {36, 1}, {37, 9}};

    private static final int[] COUNTS = {1, 2, 3, 4, 6, 9};

    public static ArrayList<Option> getLabels() {
        ArrayList<Option> labels = new ArrayList<>();
        labels.add(new Option(ALL, null, true));
        for (int count : COUNTS) {
            labels.add(new Option(count + "张", null, false));
        }
        return labels;
    }

    /**
     * The templates under a label's value: all of them for ALL, else those showing that many photos.
     */
    public static ArrayList<MediaItem> getTemplates(String label) {
        ArrayList<MediaItem> templates = new ArrayList<>();
        for (int[] model : MODELS) {
            if (ALL.equals(label) || label.equals(model[1] + "张")) {
                templates.add(new MediaItem(model[0], "模板" + model[0], null, model[1], false, ICON, templates.size() + 1));
            }
        }
        return templates;
    }
}
