package com.ixnetor.community.ui.biz.zone.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.ui.biz.zone.view.NetVideoPlayView;
import com.ixnetor.community.ui.biz.zone.view.VideoPlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of video pages. Every instantiation builds a new NetVideoPlayView, and the attached views
 * plus the most recent few are kept for pause and release.
 */
public class VideoViewPagerAdapter extends PagerAdapter {
    private List<RespVideoAudioEntity.VideosBean> videosBeanList;
    private List<VideoPlayView> videoPlayViews = new ArrayList<>();
    private BaseActivity mContext;
    /**
     * Cap on how many created views pauseMediaPlay and releaseMediaPlay can reach, beyond views still attached.
     */
    private int mCacheSize = 3;
    private boolean isVideoFromMyZone;
    private NetVideoPlayView.DeleteVideoListener deleteVideoListener;

    public VideoViewPagerAdapter(BaseActivity mContext, List<RespVideoAudioEntity.VideosBean> videosBeanList, NetVideoPlayView.DeleteVideoListener deleteVideoListener, boolean isVideoFromMyZone) {
        this.videosBeanList = videosBeanList;
        this.mContext = mContext;
        this.deleteVideoListener = deleteVideoListener;
        this.isVideoFromMyZone = isVideoFromMyZone;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RespVideoAudioEntity.VideosBean bean = videosBeanList.get(position);
        NetVideoPlayView playView = new NetVideoPlayView(bean, mContext, deleteVideoListener, isVideoFromMyZone);
        cacheVideoPlayViews(playView);
        container.addView(playView);
        return playView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its view, so identity is enough here.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only detaches the view. It stays in videoPlayViews until newer pages push it out.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return videosBeanList == null ? 0 : videosBeanList.size();
    }

    /**
     * 释放播放器
     */
    public void releaseMediaPlay() {
        // Only views still in the cache are stopped. Views already dropped from the cache
        // are not reached.
        for (VideoPlayView playView : videoPlayViews) {
            LogUtils.debug("-------------releaseMediaPlay-----------------");
            playView.stopPlay();
        }
    }

    /**
     * 暂停播放器
     */
    public void pauseMediaPlay() {
        for (VideoPlayView playView : videoPlayViews) {
            LogUtils.debug("-------------pauseMediaPlay-----------------");
            playView.pausePlay();
        }
    }

    /**
     * 缓存创建的视频播放视图
     *
     * @param playView
     */
    private void cacheVideoPlayViews(VideoPlayView playView) {
        // Appends the newest view and drops the oldest detached views once over the cap. Views
        // still attached to the pager are kept.
        videoPlayViews.add(videoPlayViews.size(), playView);
        for (int i = 0; i < videoPlayViews.size() - 1 && videoPlayViews.size() > mCacheSize; ) {
            if (((View) videoPlayViews.get(i)).getParent() == null) {
                videoPlayViews.remove(i);
            } else {
                i++;
            }
        }
    }
}
