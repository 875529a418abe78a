/*
 * Plays the phone's media library for the app: a content provider registered under MediaStore's
 * authority that serves pictures and videos a test adds. The entries live in a static list, so the
 * static helpers `picture` and `video` fill the same list that the registered instance reads.
 * `install` must come before the helpers in each test, since it empties that list. `query` answers
 * with the newest item first, filters by the kind named in the URI, and fills whichever columns
 * are asked for. Writing through the provider does nothing.
 */
package com.ixnetor.community.social;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The phone's gallery as MediaStore shows it to apps: the pictures and videos a test puts in it. */
public class Gallery extends ContentProvider {
    /**
     * Each entry holds the file, MIME type, width, height and duration in milliseconds; the list
     * is static, so it lasts across tests until `install` clears it.
     */
    private static final List<Object[]> items = new ArrayList<>();

    public static void install() {
        items.clear();
        // "media" is MediaStore's authority, so the app's media queries reach this provider.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** A photo taken earlier: a JPEG of one colour in the phone's pictures folder. */
    static File picture(Context context, String name, int color) throws IOException {
        File file = new File(context.getExternalFilesDir("DCIM"), name);
        file.getParentFile().mkdirs();
        // Drawn at the same 400 by 300 that the entry records as width and height.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Pictures record a duration of 0.
        items.add(new Object[]{file, "image/jpeg", 400, 300, 0});
        return file;
    }

    /** A video recorded earlier (its bytes don't matter to the app, only its entry). */
    static File video(Context context, String name, int seconds) throws IOException {
        File file = new File(context.getExternalFilesDir("DCIM"), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // The duration is stored in milliseconds, e.g. 5 seconds gives 5000.
        items.add(new Object[]{file, "video/mp4", 640, 480, seconds * 1000});
        // what the phone's decoder reads of it: its length and a first frame
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 160, 80));
        // The frame is registered for the file's path, so a retriever asking for a frame of this
        // video gets the green picture.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1, frame);
        return file;
    }

    public static File picture(Context context) throws IOException {
        // Names follow the entry count, so with the gallery empty the first one is "IMG_1.jpg".
        return picture(context, "IMG_" + (items.size() + 1) + ".jpg", Color.rgb(200, 120, 40));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection, only id, path and MIME type are returned.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // For MediaStore's images URI the path is "external/images/media", so segment 1 is
        // "images"; a shorter path gives "file", which no filter below rejects.
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
        // Walks backwards so the latest added item comes first.
        for (int i = items.size() - 1; i >= 0; i--) {
            Object[] item = items.get(i);
            File file = (File) item[0];
            String mime = (String) item[1];
            // `&&` binds tighter than `||`, so each kind skips only entries of another type.
            if (kind.equals("images") && !mime.startsWith("image/") || kind.equals("video") && !mime.startsWith("video/")
                    || kind.equals("audio") && !mime.startsWith("audio/")) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    // The id is the item's position plus one, whatever the filter, so the first
                    // item added is always `_id` 1; the id in the URI itself is not used to narrow
                    // the rows.
                    case "_id": row[c] = i + 1; break;
                    case "_data": row[c] = file.getAbsolutePath(); break;
                    case "_display_name": row[c] = file.getName(); break;
                    // `lastModified` is in milliseconds and `date_added` in seconds, hence the
                    // division.
                    case "date_added": row[c] = file.lastModified() / 1000; break;
                    case "_size": row[c] = file.length(); break;
                    case "mime_type": row[c] = mime; break;
                    case "width": row[c] = item[2]; break;
                    case "height": row[c] = item[3]; break;
                    case "duration": row[c] = item[4]; break;
                    // MediaStore's file types: 1 for an image; anything else is given 3, the video
                    // type.
                    case "media_type": row[c] = mime.startsWith("image/") ? 1 : 3; break;
                    // Any column not listed is filled with 0.
                    default: row[c] = 0;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The gallery is read-only: insert, delete and update change nothing.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
