/*
 * Holds one image's name, path, size and update time as fixed values set once in the constructor,
 * plus a selected flag that is the only field that can change. toString joins the four fixed
 * fields and leaves the flag out.
 */
package lib.album.picker.bean;

/**
 * One image row of the media store, with the picker's selected flag.
 */
public class MediaBean {
    private final String fileName;
    private final String filePath;
    private final long fileSize;
    private final long fileUpdateTime;
    /**
     * Starts false; it is the only field with a setter, so it is the only way a picker can mark or
     * unmark this image.
     */
    private boolean selected;

    public MediaBean(String fileName, String filePath, long fileSize, long fileUpdateTime) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileUpdateTime = fileUpdateTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * In milliseconds.
     */
    public long getFileUpdateTime() {
        return fileUpdateTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "MediaBean{" + fileName + ", " + filePath + ", " + fileSize + ", " + fileUpdateTime + "}";
    }
}
