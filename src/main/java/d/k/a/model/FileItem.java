/*
 * A file path paired with a selection flag that starts false unless given; FileLoader builds these
 * with selected false.
 */
package d.k.a.model;

public class FileItem {
    public String path;
    public boolean selected = false;

    public FileItem() {
    }

    public FileItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
