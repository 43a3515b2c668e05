/*
 * A picture folder built in one step from its id, name, cover path and pictures. The list is
 * stored by reference, so later changes made through the caller's list show up here.
 */
package com.norrovio.lib_gallery.bean;

import java.util.ArrayList;

/**
 * A folder of pictures: its name, its cover picture and the pictures in it.
 */
public class ImageFolder {
    private int id;
    private String folderName;
    private String folderCover;
    private ArrayList<ImageFile> imageFileList;

    public ImageFolder(int id, String folderName, String folderCover, ArrayList<ImageFile> imageFileList) {
        this.id = id;
        this.folderName = folderName;
        this.folderCover = folderCover;
        this.imageFileList = imageFileList;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderCover() {
        return folderCover;
    }

    public ArrayList<ImageFile> getImageFileList() {
        return imageFileList;
    }

    /**
     * Only the list changes; the name and cover keep their constructor values.
     */
    public void setImageFileList(ArrayList<ImageFile> imageFileList) {
        this.imageFileList = imageFileList;
    }
}
