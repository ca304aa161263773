/*
 * Describes one filter: its position index, preview image path, display name and FilterType.
 * FilterData builds the full list with index equal to list position.
 */
package d.k.a.model;

public class FilterItem {
    public String path;
    public String name;
    public FilterType type;
    public int index;

    public FilterItem() {
    }

    public FilterItem(int index, String path, String name, FilterType type) {
        this.index = index;
        this.path = path;
        this.name = name;
        this.type = type;
    }

    public FilterType getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
