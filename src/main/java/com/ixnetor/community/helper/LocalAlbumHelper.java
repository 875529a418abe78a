/*
 * Queries the device media store through the activity's LoaderManager and groups the results into
 * album folders for a picker. The constructor fixes the media type, and loadAllMedia passes it as
 * the loader id so that onCreateLoader picks the matching query. onLoadFinished then walks the
 * cursor and files each existing path into a folder found by getImageFolder. It sorts the folders
 * by count with sortFolder and puts an aggregate folder of every item in front. The result reaches
 * the caller only through LocalAlbumLoadListener.loadComplete.
 */
package com.ixnetor.community.helper;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalAlbumHelper {

    private Activity mActivity;
    private int type = 1;//1 ：图片 ,2:视频，3:音频

    /**
     * Only the constructor assigns it, always to 0, so each query below takes its branch without
     * an upper duration limit.
     */
    private long videoS = 0;// 视频选择的最大时长

    /**
     * Files table covering every media type, used only by the combined query for loader id 0.
     */
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    private static final String[] PROJECTION = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
    private static final String[] IMAGE_PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
    private static final String[] VIDEO_PROJECTION = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION};
    private static final String[] AUDIO_PROJECTION = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.IS_PODCAST, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.DURATION};

    /**
     * Bound to the two media_type placeholders in the combined query, so images and videos both
     * pass.
     */
    private static final String[] SELECTION_ALL_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),};


    /**
     * Four MIME types matching the four placeholders of the GIF-inclusive image selection; SELECT
     * below drops gif and pairs with the three-placeholder form.
     */
    private static final String[] SELECT_GIF = { "image/jpeg", "image/png", "image/gif", "image/webp" };// .gif
    private static final String[] SELECT = {"image/jpeg", "image/png", "image/webp"};
    private boolean isGif;

    /**
     * Three image MIME types plus the video media type, in the order of the placeholders in
     * message_all_andGif.
     */
    private static final String[] SELECTION_NOT_GIF_ARGS = {"image/jpeg", "image/png", "image/webp", String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),};
	
    /**
     * 构造专辑功能
     */
    public LocalAlbumHelper(int type,boolean isGif,  Activity activity) {
        this.type = type;
        this.isGif=isGif;
        videoS = 0;//是否需要限制视频发表的时长
        mActivity = activity;
    }

    /**
     * 加载专辑
     * @param imageLoadListener
     */
    public void loadAllMedia(final LocalAlbumLoadListener imageLoadListener) {
        // The loader id equals type, and initLoader reuses an existing loader with the same id on
        // this activity instead of starting a new query.
        mActivity.getLoaderManager().initLoader(type, null,
                new LoaderManager.LoaderCallbacks<Cursor>() {
                    @Override
                    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                        CursorLoader cl = null;
                        // An id outside 0 to 3 leaves cl null.
                        switch (id){
                            case 0:
                                /** 所有的多媒体文件 */
                                String message = "duration> 0";
                                if (videoS > 0)
                                    message ="duration <= "  + videoS + " and "
                                            + "duration> 0";

                                // SQL gives AND higher precedence than OR, so this reads as any
                                // image, or any video with a positive duration, and in both cases
                                // a non-zero size.
                                String message_all="(media_type=? OR media_type=? and "+message+") AND _size>0";
                                // Same grouping: a jpeg, png or webp row passes on its MIME type
                                // alone, while a video also needs a positive duration.
                                String message_all_andGif="(mime_type=? OR mime_type=? OR mime_type=? OR media_type=? and "+message+") AND _size>0";
                                // Each selection's placeholder count matches its argument array,
                                // two for message_all and four for message_all_andGif; rows come
                                // newest id first.
                                cl = new CursorLoader(mActivity, QUERY_URI, PROJECTION,  isGif?message_all:message_all_andGif,
                                        isGif?SELECTION_ALL_ARGS:SELECTION_NOT_GIF_ARGS, MediaStore.Files.FileColumns._ID + " DESC");
                                break;
                            case 1:
                                /** 照片文件列表 */
                                cl = new CursorLoader(mActivity,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                                        isGif?"(mime_type=? or mime_type=? or mime_type=? or mime_type=?)":"(mime_type=? or mime_type=? or mime_type=?)",
                                        isGif?SELECT_GIF: SELECT, IMAGE_PROJECTION[0] + " DESC");
                                break;
                            case 2:
                                /** 视频文件列表 */
                                cl = new CursorLoader(mActivity,
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                                        videoS > 0 ? "duration <= ? and duration> 0" : "duration> 0",
                                        videoS > 0 ? new String[]{String.valueOf(videoS)} : null,VIDEO_PROJECTION[0] + " DESC");
                                break;
                            case 3:
                                /** 音频文件列表 */
                                cl = new CursorLoader(mActivity,
                                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION,
                                        videoS > 0 ? "duration <= ? and duration>500"
                                                : "duration> 500",
                                        videoS > 0 ? new String[]{String.valueOf(videoS)} : null,
                                        AUDIO_PROJECTION[0] + " DESC");
                                break;
                        }
                        return cl;
                    }

                    @Override
                    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                        try {
                            List<LocalAlbumFolderEntity> imageFolders = new ArrayList<>();
                            LocalAlbumFolderEntity allImageFolder = new LocalAlbumFolderEntity();// 所有图片的文件夹
                            List<AlbumPhotoEntity> allImages = new ArrayList<>();// 所有的图片
                            // A null cursor returns from inside the try without calling
                            // loadComplete.
                            if (data == null) return;
                            if (data.getCount() > 0) {
                                data.moveToFirst();
                                // A continue inside this do-while jumps to the moveToNext
                                // condition, so skipped rows still advance the cursor.
                                do {
                                    // Columns are resolved by name on whichever cursor this loader
                                    // produced, so each name must exist in that query's projection
                                    // or getColumnIndexOrThrow throws into the catch below.
                                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                                    // Rows whose file path is empty or no longer on disk are
                                    // dropped.
                                    if (TextUtils.isEmpty(path) || !new File(path).exists())
                                        continue;
                                    String mimeType = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[6]));

                                    // Only non-image rows, such as video and audio, read the
                                    // duration column; images get 0.
                                    boolean isImage = mimeType.startsWith("image");
                                    int duration = isImage ? 0 : data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[7]));
                                    int width = isImage ? data.getInt(data.getColumnIndexOrThrow(IMAGE_PROJECTION[4])) : 0;
                                    int height = isImage ? data.getInt(data.getColumnIndexOrThrow(IMAGE_PROJECTION[5])) : 0;

                                    // The entity is tagged with the helper's type, not a per-row
                                    // media type, so in the combined query images and videos carry
                                    // the same type value.
                                    AlbumPhotoEntity image = new AlbumPhotoEntity(path, type, mimeType, duration);

                                    // Each item is counted twice, once in its own folder and once
                                    // in the aggregate folder, whose count grows even though its
                                    // image list is only attached after the loop.
                                    LocalAlbumFolderEntity folder = getImageFolder(path, imageFolders);
                                    folder.getImages().add(image);
                                    folder.setImageNum(folder.getImageNum() + 1);
                                    allImages.add(image);
                                    allImageFolder.setImageNum(allImageFolder.getImageNum() + 1);
                                } while (data.moveToNext());

                                // When every row was skipped, loadComplete gets an empty list with
                                // no aggregate folder.
                                if (allImages.size() > 0) {
//                                    首先按文件夹的数量将文件夹排序
                                    sortFolder(imageFolders);
                                    // Inserted after sorting so the aggregate folder stays at
                                    // index 0 whatever its count.
                                    imageFolders.add(0, allImageFolder);
                                    // Every query sorts by _ID descending, so index 0 is the row
                                    // with the highest id.
                                    allImageFolder.setFirstImagePath(allImages.get(0).getOriginalPath());//所有照片目录使用第一张图片
                                    // Type 2 takes the video label, type 3 the audio label, and
                                    // any other type, including 0 and 1, the recent photo label.
                                    allImageFolder.setName(type==2? mActivity.getString(R.string.album_video): type==3? mActivity.getString(R.string.album_audio): mActivity.getString(R.string.recent_album_photo));
                                    allImageFolder.setImages(allImages);
                                }
                                imageLoadListener.loadComplete(imageFolders);
                            } else {
                                imageLoadListener.loadComplete(imageFolders);
                            }
                        } catch (Exception e) {
                            // Any exception here is printed and the listener gets an empty list.
                            e.printStackTrace();
                            imageLoadListener.loadComplete(new ArrayList<LocalAlbumFolderEntity>());
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<Cursor> loader) {

                    }
                });
    }


    /**
     * Folders are matched by the parent directory's name alone, so /a/Camera and /b/Camera fall
     * into one entity whose path and cover come from whichever was seen first; a new folder takes
     * the current file as its cover.
     */
    private LocalAlbumFolderEntity getImageFolder(String path, List<LocalAlbumFolderEntity> imageFolders) {
        File imageFile = new File(path);
        File folderFile = imageFile.getParentFile();
        for (LocalAlbumFolderEntity folder : imageFolders) {
            if (folder.getName().equals(folderFile.getName())) {
                return folder;
            }
        }
        LocalAlbumFolderEntity newFolder = new LocalAlbumFolderEntity();
        newFolder.setName(folderFile.getName());
        newFolder.setPath(folderFile.getAbsolutePath());
        newFolder.setFirstImagePath(path);
        imageFolders.add(newFolder);
        return newFolder;
    }

    /**
     * 文件夹的排序，依据照片数量降序排列
     *
     * @param imageFolders
     */
    private void sortFolder(List<LocalAlbumFolderEntity> imageFolders) {
        // 文件夹按图片数量从大到小排序
        Collections.sort(imageFolders, new Comparator<LocalAlbumFolderEntity>() {
            @Override
            public int compare(LocalAlbumFolderEntity lhs, LocalAlbumFolderEntity rhs) {
                // Folders with a null image list sort after all others, and the rest go by
                // imageNum descending, so counts 3, 7, 5 become 7, 5, 3; Collections.sort is
                // stable, so equal counts keep their cursor order.
                if (lhs.getImages() == null) {
                    if (rhs.getImages() == null) {
                        return 0;
                    }
                    return 1;
                }
                if (rhs.getImages() == null) {
                    return -1;
                }
                int result = 0;
                int lsize = lhs.getImageNum();
                int rsize = rhs.getImageNum();
                if (lsize != rsize) {
                    result = lsize < rsize ? 1 : -1;
                }
                return result;
            }
        });
    }

    public interface LocalAlbumLoadListener {
        /**
         * 图片加载完成
         *
         * @param imageFolders ；照片文件夹List
         */
        void loadComplete(List<LocalAlbumFolderEntity> imageFolders);
    }


}
