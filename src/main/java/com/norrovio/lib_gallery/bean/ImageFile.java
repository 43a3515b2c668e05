/*
 * One scanned picture: its path, MIME type, the id and name of its folder, and the time it was
 * taken in milliseconds, each filled in through its setter.
 */
package com.norrovio.lib_gallery.bean;

/**
 * One picture found by the media scan.
 */
public class ImageFile {
    /**
     * No field is set by a constructor, so each reads null or zero until its setter is called.
     */
    private String path;
    private String mime;
    /**
     * 所在文件夹（相册）id和名称
     */
    private int folderId;
    private String folderName;
    /**
     * 拍摄时间，毫秒
     */
    private long dateTaken;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }
}
