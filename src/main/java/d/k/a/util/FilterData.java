/*
 * Builds a fresh list of the twenty built-in filters on each call, each with its preview path,
 * display name and FilterType.
 */
package d.k.a.util;

import d.k.a.model.FilterItem;
import d.k.a.model.FilterType;

import java.util.ArrayList;

public class FilterData {
    public static ArrayList<FilterItem> getFilters() {
        // This is double-brace initialization: the block runs inside an anonymous ArrayList
        // subclass, so size() returns the count before each add. That gives indexes 0 to 19
        // matching list positions, and inserting or moving a line renumbers every entry after it.
        // Since the list is new on each call, callers may change it freely.
        return new ArrayList<FilterItem>() {{
            // The first thirteen entries, indexes 0 to 12, are IMAGE_EDIT.
            add(new FilterItem(size(), "filter/filer01.png", "原始", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer02.png", "软化", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer03.png", "黑白", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer04.png", "经典", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer05.png", "华丽", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer06.png", "复古", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer07.png", "优雅", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer08.png", "电影", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer09.png", "回忆", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer10.png", "优格", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer11.png", "流年", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer12.png", "发光", FilterType.IMAGE_EDIT));
            add(new FilterItem(size(), "filter/filer13.png", "马赛克", FilterType.IMAGE_EDIT));
            // From index 13 on, all seven remaining entries are GPU_IMAGE.
            add(new FilterItem(size(), "filter/filer14.png", "高斯模糊", FilterType.GPU_IMAGE));
            add(new FilterItem(size(), "filter/filer15.png", "盒状模糊", FilterType.GPU_IMAGE));
            add(new FilterItem(size(), "filter/filer16.png", "户外", FilterType.GPU_IMAGE));
            add(new FilterItem(size(), "filter/filer17.png", "森林", FilterType.GPU_IMAGE));
            add(new FilterItem(size(), "filter/filer18.png", "大海", FilterType.GPU_IMAGE));
            add(new FilterItem(size(), "filter/filer19.png", "潮汐", FilterType.GPU_IMAGE));
            add(new FilterItem(size(), "filter/filer20.png", "落日", FilterType.GPU_IMAGE));
        }};
    }
}
