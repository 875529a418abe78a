/*
 * Shows the network videos passed in the launching intent in a swipeable pager, opening on the
 * requested position. The pager adapter gets this activity as its delete listener. When a video is
 * deleted, the activity removes it from the shared list, rebuilds the adapter and returns to a
 * nearby page, or closes once the list is empty. Pause and destroy are passed on to the adapter,
 * which pauses and then releases playback.
 */
package com.ixnetor.community.ui.biz.zone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneVideoplayLayoutBinding;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.ui.biz.zone.adapter.VideoViewPagerAdapter;
import com.ixnetor.community.ui.biz.zone.view.NetVideoPlayView;

import java.util.ArrayList;
import java.util.List;

public class ZoneVideoPlayActivity extends BaseActivity<FragmentZoneVideoplayLayoutBinding, NullModel, NullPresenter> implements
    NetVideoPlayView.DeleteVideoListener {

  private ViewPager mVideoViewPager;
  private PagerAdapter mPagerAdapter;
  private List<RespVideoAudioEntity.VideosBean> videoList;
  private int mVideoPosition = 0;
  private boolean isFromMyZone;

  /***
   * 跳转到视频播放页面
   *
   * @param activity baseFragment/baseActivity
   * @param requestCode
   * @param videoList 视频数据
   * @param position 当前播放的视频的位置
   * @param isFromMyZone 是否来自我的空间
   */
  public static void startVideoPlayActivityFromNetVideo(BaseView activity, int requestCode, ArrayList<RespVideoAudioEntity.VideosBean> videoList, int position,
      boolean isFromMyZone) {
    // The three extra keys must match the ones initData reads back; position and the from-my-zone
    // flag fall back to 0 and false there.
    Intent intent = new Intent(activity.getContext(), ZoneVideoPlayActivity.class);
    intent.putParcelableArrayListExtra("video_list", videoList);
    intent.putExtra("video_position", position);
    intent.putExtra("video_is_from_zone", isFromMyZone);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initData();
    mVideoViewPager = binding.videoViewpager;
    // The activity is passed as the DeleteVideoListener, so a delete inside any page calls back
    // into deleteVideo below.
    mPagerAdapter = new VideoViewPagerAdapter(this, videoList, this, isFromMyZone);
    mVideoViewPager.setAdapter(mPagerAdapter);
    mVideoViewPager.setCurrentItem(mVideoPosition);
  }

  private void initData() {
    if (null == getIntent()) {
      return;
    }
    // When there is no intent, initData returns early, so videoList stays null and the start
    // position stays 0.
    videoList = getIntent().getParcelableArrayListExtra("video_list");
    mVideoPosition = getIntent().getIntExtra("video_position", 0);
    isFromMyZone = getIntent().getBooleanExtra("video_is_from_zone", false);
  }

  @Override
  public void deleteVideo(RespVideoAudioEntity.VideosBean video) {
    int pos = 0;
    // The index is found by reference identity, not equals; if no entry matches, pos stays 0.
    for (int i = 0; i < videoList.size(); i++) {
      if (video == videoList.get(i)) {
        pos = i;
        break;
      }
    }
    videoList.remove(video);
    mPagerAdapter.notifyDataSetChanged();
    // An empty list closes the screen before a new adapter is built.
    if (videoList.size() == 0) {
      finish();
      return;
    }
    // A new adapter is set and the page chosen again. Deleting index 2 of 3 leaves 2 items, so pos
    // 2 is out of range and page 1 is shown; deleting index 0 of 3 stays on page 0.
    mPagerAdapter = new VideoViewPagerAdapter(this, videoList, this, isFromMyZone);
    mVideoViewPager.setAdapter(mPagerAdapter);
    if (pos < videoList.size()) {
      mVideoViewPager.setCurrentItem(pos);
    } else {
      mVideoViewPager.setCurrentItem(pos - 1);
    }
    LogUtils.debug("---------deleteVideo--------- = " + pos);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_zone_videoplay_layout;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ((VideoViewPagerAdapter) mPagerAdapter).releaseMediaPlay();
  }

  @Override
  protected void onPause() {
    super.onPause();
    ((VideoViewPagerAdapter) mPagerAdapter).pauseMediaPlay();
  }
}
