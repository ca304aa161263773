/*
 * Mutable holder for one picked file's name, size, path and update time, filled through setters
 * and read back through getters; a field never set stays null or 0.
 */
package lib.album.picker.bean;

/**
 * A picked file as handed back to the picker's caller.
 */
public class FileBean {
    private String fileName;
    private long fileSize;
    /**
     * Nothing here checks that the path matches the name or that the file exists; each value is
     * whatever the caller last set.
     */
    private String filePath;
    private long fileUpdateTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileUpdateTime() {
        return fileUpdateTime;
    }

    public void setFileUpdateTime(long fileUpdateTime) {
        this.fileUpdateTime = fileUpdateTime;
    }
}
