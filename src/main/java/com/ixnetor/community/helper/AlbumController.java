/*
 * Reads images from the device media store and turns them into photo and album entries. Every
 * public method goes through query, which sorts by date added with the newest first and yields
 * null when the read is refused. Rows whose path is null or whose file is gone are skipped.
 * getAllAlbum scans all images once to count photos per bucket and to pick covers. The two photo
 * methods collect paths through queryPhotos, up to a cap.
 */
package com.ixnetor.community.helper;

import android.database.Cursor;
import android.provider.MediaStore;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统相册中的照片：最近的照片、某个相册的照片、相册列表
 */
public class AlbumController {
    /**
     * The same cap limits the recent photo list and the count shown on the recent album entry, so
     * the two always agree.
     */
    private static final int RECENT_MAX_COUNT = 100;
    private static final String ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";

    /**
     * 最近的照片，新的在前
     */
    public static List<PhotoEntity> getRecentAlbumPhotos() {
        return queryPhotos(null, null, RECENT_MAX_COUNT);
    }

    public static List<PhotoEntity> getAssignedAlbumPhotos(String albumName) {
        // Integer.MAX_VALUE means no cap. The bucket name goes in as a bound argument, so names
        // containing quotes need no escaping.
        return queryPhotos(MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{albumName}, Integer.MAX_VALUE);
    }

    /**
     * 第一项为“最近照片”，其后为各相册
     */
    public static List<AlbumEntity> getAllAlbum() {
        List<AlbumEntity> albums = new ArrayList<>();
        // LinkedHashMap keeps buckets in first-seen order. Since rows arrive newest first, albums
        // are listed by their newest photo. The int[1] box lets a count grow without calling put
        // again.
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, String> covers = new LinkedHashMap<>();
        int total = 0;
        String recent = null;
        Cursor cursor = query(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String bucket = cursor.getString(1);
                    // Rows that point at deleted files are dropped, so these counts match what
                    // queryPhotos would return for the same bucket.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    // The first row that survives the check is the newest image overall, and it
                    // becomes the cover of the recent entry.
                    if (recent == null) {
                        recent = path;
                    }
                    total++;
                    // A bucket's cover is its first existing photo, which is also its newest.
                    if (!counts.containsKey(bucket)) {
                        counts.put(bucket, new int[1]);
                        covers.put(bucket, path);
                    }
                    counts.get(bucket)[0]++;
                }
            } finally {
                cursor.close();
            }
        }
        // The recent entry is always first, even with no images; in that case its count is 0 and
        // its cover is null. For example, 250 images give a recent count of 100.
        albums.add(new AlbumEntity(ResourceUtils.getString(R.string.recent_album_photo), Math.min(total, RECENT_MAX_COUNT), recent));
        for (Map.Entry<String, int[]> entry : counts.entrySet()) {
            albums.add(new AlbumEntity(entry.getKey(), entry.getValue()[0], covers.get(entry.getKey())));
        }
        return albums;
    }

    private static List<PhotoEntity> queryPhotos(String selection, String[] args, int max) {
        ArrayList<PhotoEntity> photos = new ArrayList<>();
        Cursor cursor = query(new String[]{MediaStore.Images.Media.DATA}, selection, args);
        if (cursor != null) {
            try {
                // The size is checked before each read, so at most max photos are added. Rows with
                // missing files do not count toward the cap.
                while (cursor.moveToNext() && photos.size() < max) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        photos.add(new PhotoEntity(path));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return photos;
    }

    private static Cursor query(String[] projection, String selection, String[] args) {
        try {
            return YzApplication.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args, ORDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
