/*
 * Pages through selected media in a ViewPager, building a new view for each page by type: an
 * ImageView loaded by Glide for pictures, a VideoView for video, and a TextView with the file name
 * for audio. Tapping a video or audio page toggles playback, and every tap is also passed to the
 * click listener. At most one VideoView (playingVideo) and one audio MediaPlayer are held at a
 * time, and starting either kind first calls releaseMediaplayer, which stops both. destroyItem
 * also calls it when the playing video's page is removed.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.util.PictureMimeTypeUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 已选媒体的预览页：图片显示，视频、音频点击播放/暂停
 */
public class AlbumPreviewAdapter extends PagerAdapter {

    public interface onPhotoClicklistener {
        void onClick(AlbumPhotoEntity entity);
    }

    private final Context context;
    private final List<AlbumPhotoEntity> images;
    private final onPhotoClicklistener listener;
    /**
     * The VideoView whose path was last set and started; null when no video is loaded.
     */
    private VideoView playingVideo;
    /**
     * Audio player; non-null only while a clip is prepared or playing, because completion and
     * errors both release it.
     */
    private MediaPlayer mediaPlayer;

    public AlbumPreviewAdapter(Context context, List<AlbumPhotoEntity> images, onPhotoClicklistener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final AlbumPhotoEntity entity = images.get(position);
        final String path = entity.getOriginalPath();
        View page;
        // isPictureType maps the entity's type to a TYPE_ constant; anything that is not video or
        // audio falls to the image branch.
        switch (PictureMimeTypeUtils.isPictureType(entity.getPictureType())) {
            case PictureMimeTypeUtils.TYPE_VIDEO:
                final VideoView videoView = new VideoView(context);
                videoView.setOnClickListener(v -> {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        // Only a different VideoView gets its path set, so resuming a paused video
                        // continues where it stopped instead of reloading. Switching videos first
                        // releases the previous video and any audio.
                        if (playingVideo != videoView) {
                            releaseMediaplayer();
                            videoView.setVideoPath(path);
                            playingVideo = videoView;
                        }
                        videoView.start();
                    }
                    listener.onClick(entity);
                });
                page = videoView;
                break;
            case PictureMimeTypeUtils.TYPE_AUDIO:
                TextView audioView = new TextView(context);
                audioView.setGravity(Gravity.CENTER);
                audioView.setText(new File(path).getName());
                audioView.setOnClickListener(v -> {
                    // Audio taps toggle: a tap while a player exists stops and releases it, and
                    // any other tap starts playback from the beginning.
                    if (mediaPlayer != null) {
                        releaseMediaplayer();
                    } else {
                        playAudio(path);
                    }
                    listener.onClick(entity);
                });
                page = audioView;
                break;
            default:
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(new File(path)).into(imageView);
                imageView.setOnClickListener(v -> listener.onClick(entity));
                page = imageView;
                break;
        }
        // Each page fills the pager. The page view itself is returned as the key object, which
        // isViewFromObject compares by identity.
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    private void playAudio(String path) {
        // Releases any current video or audio before creating the new player.
        releaseMediaplayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // When playback completes the player releases itself, so the next tap on the page
            // starts the clip again.
            mediaPlayer.setOnCompletionListener(mp -> releaseMediaplayer());
            // prepare is synchronous and returns only once the file is ready to play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            releaseMediaplayer();
        }
    }

    /**
     * 停止正在播放的视频和音频
     */
    public void releaseMediaplayer() {
        if (playingVideo != null) {
            playingVideo.stopPlayback();
            playingVideo = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the page of the playing video stops playback when it is destroyed; removing any
        // other page leaves the players as they are.
        if (object == playingVideo) {
            releaseMediaplayer();
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
