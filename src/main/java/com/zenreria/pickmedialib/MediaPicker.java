/*
 * Each public loader picks one MediaStore collection and a type code, then hands both to load.
 * load queries the file path and display name on a new thread, wraps each row in a MediaItem, and
 * posts the finished list to the main looper. The callback therefore runs on the main thread
 * exactly once per call, even when the query fails or finds nothing.
 */
package com.zenreria.pickmedialib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's videos, pictures or audio from the MediaStore off the main thread, and hands
 * the items to the callback on the main thread.
 */
public class MediaPicker {

    public interface Callback {
        void onLoaded(ArrayList<MediaItem> items);
    }

    public static void loadVideos(Context context, Callback callback) {
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, callback);
    }

    public static void loadPictures(Context context, Callback callback) {
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0, callback);
    }

    public static void loadAudios(Context context, Callback callback) {
        load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 2, callback);
    }

    private static void load(Context context, Uri uri, int type, Callback callback) {
        // Only the application context is captured, so the background thread does not hold on to
        // the calling activity.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<MediaItem> items = new ArrayList<>();
            // The column order here fixes the indices read below: 0 is the file path and 1 the
            // display name.
            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
            try (Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null)) {
                // A null cursor ends the loop at once, so the callback gets an empty list.
                while (cursor != null && cursor.moveToNext()) {
                    items.add(new MediaItem(cursor.getString(0), cursor.getString(1), type));
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(items));
        }).start();
    }
}
