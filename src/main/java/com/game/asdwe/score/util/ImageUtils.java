/*
 * Writes a bitmap into the shared pictures collection. Before Android 10 this uses the old
 * insertImage call; from Android 10 on it inserts a MediaStore row with a relative path and
 * streams JPEG bytes into it.
 */
package com.game.asdwe.score.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures where the device's gallery finds them.
 */
public class ImageUtils {

    private static final int JPEG_QUALITY = 90;

    public static void saveBitmapJPG(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        // The name carries the current time in ms, so two saves in the same millisecond get the
        // same name.
        String name = "score_" + System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Here the store picks the file and folder itself, and name is used only as the title.
            MediaStore.Images.Media.insertImage(resolver, bitmap, name, null);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // insert returns null when the store refuses the row, and then nothing is written.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream even when compress fails. An IOException is only
        // printed, so the caller never learns that a save failed.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
