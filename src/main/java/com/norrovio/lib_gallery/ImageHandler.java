/*
 * Groups scanned images into folders for the folder popup. It sorts the input list in place,
 * newest taken first. It builds one folder holding every image, then one folder per folder id, and
 * returns them with the largest first.
 */
package com.norrovio.lib_gallery;

import android.util.SparseArray;

import com.norrovio.lib_gallery.bean.ImageFile;
import com.norrovio.lib_gallery.bean.ImageFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageHandler {
    public static final int ALL_IMAGE_FOLDER = -1;

    public static List<ImageFolder> getImageFolders(ArrayList<ImageFile> imageFiles) {
        // A null input yields null, while an empty list yields an empty folder list.
        if (imageFiles == null) {
            return null;
        }

        SparseArray<ImageFolder> sparseArray = new SparseArray<>();

        Collections.sort(imageFiles, new Comparator<ImageFile>() {
            @Override
            public int compare(ImageFile o1, ImageFile o2) {
                // Sorts descending by date taken, so element 0 is the newest; equal dates keep
                // their order, since the list sort is stable.
                if (o1.getDateTaken() > o2.getDateTaken()) {
                    return -1;
                } else if (o1.getDateTaken() < o2.getDateTaken()) {
                    return 1;
                }
                return 0;
            }
        });

        if (!imageFiles.isEmpty()) {
            // Its cover is the newest image and it holds the whole sorted list, so no other folder
            // has more images.
            ImageFolder imageFolder = new ImageFolder(ALL_IMAGE_FOLDER, "所有图片", imageFiles.get(0).getPath(), imageFiles);
            sparseArray.put(ALL_IMAGE_FOLDER, imageFolder);
        }

        if (!imageFiles.isEmpty()) {
            int size = imageFiles.size();
            for (int i = 0; i < size; i++) {
                ImageFile imageFile = imageFiles.get(i);
                int folderId = imageFile.getFolderId();
                ImageFolder imageFolder = sparseArray.get(folderId);
                // Because the list is sorted, the first image met for a folder id is its newest
                // and becomes that folder's cover.
                if (imageFolder == null) {
                    imageFolder = new ImageFolder(folderId, imageFile.getFolderName(), imageFile.getPath(), new ArrayList<ImageFile>());
                }

                ArrayList<ImageFile> mineImages = imageFolder.getImageFileList();
                mineImages.add(imageFile);
                imageFolder.setImageFileList(mineImages);
                sparseArray.put(folderId, imageFolder);
            }
        }

        List<ImageFolder> imageFolderList = new ArrayList<>();
        for (int i = 0; i < sparseArray.size(); i++) {
            ImageFolder imageFolder = sparseArray.get(sparseArray.keyAt(i));
            imageFolderList.add(imageFolder);
        }

        // Orders folders by image count, largest first.
        Collections.sort(imageFolderList, (o1, o2) -> Integer.compare(o2.getImageFileList().size(), o1.getImageFileList().size()));
        return imageFolderList;
    }
}
