package lib.album.picker.bean;

import java.util.ArrayList;

/**
 * A named group of images: a folder, or "所有图片" for all of them.
 */
public class AlbumBean {
    private final String name;
    private final ArrayList<MediaBean> images;

    public AlbumBean(String name, ArrayList<MediaBean> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MediaBean> getImages() {
        return images;
    }
}
