/*
 * Supplies BaseImageScanner with a query over external storage images, limited to JPEG, PNG and
 * GIF and ordered newest taken first. It turns each cursor row into an ImageFile with path, type,
 * folder id and name, and date taken.
 */
package com.norrovio.lib_gallery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrovio.lib_gallery.base.BaseImageScanner;
import com.norrovio.lib_gallery.bean.ImageFile;

public class ImageScanner extends BaseImageScanner<ImageFile> {

    public ImageScanner(Context context) {
        super(context);
    }

    @Override
    protected Uri getScanUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] getProjection() {
        return new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN};
    }

    @Override
    protected String getSelection() {
        // The three placeholders are filled in order by getSelectionArgs, so the counts of both
        // must stay equal.
        return MediaStore.Images.Media.MIME_TYPE + "=? or " +
                MediaStore.Images.Media.MIME_TYPE + "=? or " +
                MediaStore.Images.Media.MIME_TYPE + "=?";
    }

    @Override
    protected String[] getSelectionArgs() {
        return new String[]{"image/jpeg", "image/png", "image/gif"};
    }

    @Override
    protected String getOrder() {
        // Orders by date taken, newest first.
        return MediaStore.Images.Media.DATE_TAKEN + " desc";
    }

    /**
     * Every column read here is listed in getProjection; a column left out of the projection would
     * make getColumnIndex return -1.
     */
    @Override
    protected ImageFile parse(Cursor data) {
        //获取图片路径
        String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
        String mimeType = data.getString(data.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
        Integer bucketId = data.getInt(data.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
        String bucketName = data.getString(data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        long date = data.getLong(data.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

        ImageFile imageFile = new ImageFile();
        imageFile.setPath(path);
        imageFile.setMime(mimeType);
        // The bucket id becomes the folder id that ImageHandler groups on, and the bucket name
        // becomes the folder label.
        imageFile.setFolderId(bucketId);
        imageFile.setFolderName(bucketName);
        imageFile.setDateTaken(date);
        return imageFile;
    }
}
