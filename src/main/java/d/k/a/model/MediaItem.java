/*
 * A plain holder for a media entry with its id, title, url, count, enabled flag, description and
 * position.
 */
package d.k.a.model;

public class MediaItem {
    public String title;
    public String description;
    public String url;
    /**
     * Defaults to 1, which the no-argument constructor keeps; the full constructor overwrites it.
     */
    public int position = 1;
    public boolean enabled;
    public int count;
    public int id;

    public MediaItem() {
    }

    /**
     * Arguments come in a different order from the field declarations (count before enabled,
     * description next to last), so check positional calls carefully.
     */
    public MediaItem(int id, String title, String url, int count,
                     boolean enabled,
                     String description, int position) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.count = count;
        this.enabled = enabled;
        this.description = description;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
