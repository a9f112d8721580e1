/*
 * Each load starts a new thread that queries one collection by DATE_ADDED descending and builds a
 * MediaModel for each row with that collection's flag. The list is then posted to the main looper,
 * so the callback runs on the main thread. A null cursor or no rows still delivers an empty list.
 */
package com.game.asdwe.score.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.game.asdwe.score.entity.MediaModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads the device's media store off the main thread and hands the list back on it, newest first.
 */
public class MediaUtils {

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> list);
    }

    public static void loadPictures(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0, callback);
    }

    public static void loadAudios(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1, callback);
    }

    public static void loadVideos(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, callback);
    }

    private static void load(Context context, Uri uri, int flag, LoadMediaCallback callback) {
        // The application context keeps the worker thread from holding on to the calling activity.
        Context appContext = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            // Pictures read only the path; audio and video also read their duration, which is
            // column 1.
            String[] projection = flag == 0
                    ? new String[]{MediaStore.MediaColumns.DATA}
                    : new String[]{MediaStore.MediaColumns.DATA, MediaStore.Audio.AudioColumns.DURATION};
            try (Cursor cursor = appContext.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                // A null cursor ends the loop at once, leaving the list empty.
                while (cursor != null && cursor.moveToNext()) {
                    String duration = flag == 0 ? "" : formatDuration(cursor.getLong(1));
                    list.add(new MediaModel(cursor.getString(0), duration, flag));
                }
            }
            // The list is handed over only after the cursor is closed, and the worker no longer
            // touches it after posting.
            main.post(() -> callback.callback(list));
        }).start();
    }

    private static String formatDuration(long ms) {
        long seconds = ms / 1000;
        // Minutes are not capped at 59: 125000 ms gives "02:05", and 3725000 ms gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
