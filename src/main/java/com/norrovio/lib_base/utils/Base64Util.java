package com.norrovio.lib_base.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64 text of a file's bytes, for sending pictures in request bodies.
 */
public class Base64Util {

    /**
     * The picture at path as Base64 without line breaks, or null when it cannot be read.
     */
    public static String imageToBase64(String path) {
        byte[] data = read(path);
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Same as imageToBase64: the file at filePath as Base64 without line breaks, or null.
     */
    public static String encode(String filePath) {
        return imageToBase64(filePath);
    }

    private static byte[] read(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
