/*
 * Compound view that lists zone videos in a three-column grid and handles playback, long-press
 * delete and the add button. notifyDataChange fills videoList, which the adapter, the play screen
 * and deleteVideo all index by position. The adapter reports taps and long presses back to this
 * view, a long press opens the popup, and the popup calls deleteVideo with that same position.
 * setmBaseView must be called before a video tap, because the play screen is started from that
 * BaseView.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoPlayActivity;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneVideAdapter;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditAlbumFragment;
import com.ixnetor.community.ui.widget.popupwindow.ZoneVideoPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ViewZoneVideo extends LinearLayout implements ZoneVideAdapter.ViewItemClickListener, ZoneVideoPopupWindow.ZoneVideoOperateListener {
    private RelativeLayout videoViewHeader;
    private ContralRecyclerView videoRecyclerView;
    private YzImageView iconVideoAdd;
    private ZoneVideAdapter videAdapter;
    /**
     * Backing list for the adapter. Positions coming from the adapter and the popup index straight
     * into it.
     */
    private ArrayList<RespVideoAudioEntity.VideosBean> videoList = new ArrayList<>();
    private ZoneVideoPopupWindow zoneVideoPopupWindow;
    private BaseView mBaseView;
    private boolean isFromMyZone = false;//判断是否来自自身动态，显示"+",与添加完成按钮

    public void setmBaseView(BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    public ViewZoneVideo(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewZoneVideo(Context context) {
    this(context,null);
    }
    
    private void initView(Context context){
        // The popup reports back to this view, which is how deleteVideo gets called.
        zoneVideoPopupWindow = new ZoneVideoPopupWindow(getContext());
        zoneVideoPopupWindow.setVideoOperateListener(this);
        LinearLayout view= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_zone_video_item, this,true);
        iconVideoAdd = (YzImageView) view.findViewById(R.id.icon_add_video);
        videoRecyclerView = (ContralRecyclerView) view.findViewById(R.id.video_recyclerview);
        videoViewHeader = (RelativeLayout) view.findViewById(R.id.video_view_header);
        // Both scroll directions are switched off, so the grid does not scroll by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        videAdapter = new ZoneVideAdapter(videoList, getContext());
        videAdapter.setViewItemClickListener(this);
        videoRecyclerView.setLayoutManager(gridLayoutManager);
        videoRecyclerView.setAdapter(videAdapter);
        videoRecyclerView.addItemDecoration(new GridDecoration(3, getContext(),
                R.drawable.item_recyclerview_divider_zone_edit, true));

    }
    
    /**
     * 添加视频按钮
     */
    public void setAddVideoBtnClick(View.OnClickListener videoAddClickListener, BaseView mBaseView) {
        // A null listener leaves any earlier listener in place.
        if (videoAddClickListener != null) {
            iconVideoAdd.setOnClickListener(videoAddClickListener);
        }
    }

    public void setAddVideoIconVisiable(int visiable) {
        if (null != iconVideoAdd) {
            iconVideoAdd.setVisibility(visiable);
        }

    }
    
    public void notifyDataChange(List<RespVideoAudioEntity.VideosBean> data,boolean isFromMyZone){
        this.isFromMyZone = isFromMyZone;
        if (!isFromMyZone) {
            // Outside the own zone, the header shrinks to the height of its content.
            videoViewHeader.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
          videoRecyclerView.setVisibility(View.VISIBLE);
        videoList.clear();
        if (isFromMyZone) {
            videoList.addAll(data);
        } else {
            // Visitors see only videos whose status is not 0, while own-zone data is shown
            // unfiltered. The whole view is hidden when the filter leaves nothing.
            for (RespVideoAudioEntity.VideosBean bean : data) {
                if (bean.getStatus() != 0) {
                    videoList.add(bean);
                }
            }
            if (CollectionsUtils.isEmpty(videoList)) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }

        }
        // With nothing to show, the grid is hidden and the adapter is not refreshed.
        if (CollectionsUtils.isEmpty(videoList)) {
            videoRecyclerView.setVisibility(View.GONE);
        }else {
            videAdapter.refreshData(videoList);
        }
    }

    @Override
    public void videoItemonClick(int position) {
        // Playback is refused while the user is watching or hosting a live stream.
        if (isCanRecorderVideo()) {
            // The play screen gets the whole list plus the tapped position, not just the single
            // video.
            ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(mBaseView, 18, videoList, position, isFromMyZone);
        }
    }

    @Override
    public void videoItemonLongClick(int position) {
        // Only the owner gets the delete popup.
        if (isFromMyZone) {
            zoneVideoPopupWindow.showPopupWindow(position);
        }
    }

    @Override
    public void deleteVideo(int position) {
        // The server call sends the video's mid as a string. The item is removed locally only
        // after success, at the position captured when the popup was opened.
        HttpUtils.deleteMediaData("" + videoList.get(position).getMid()).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                videoList.remove(position);
                videAdapter.refreshData(videoList);
                if (isFromMyZone) {
                    // The add button comes back below 8 videos. Deleting one of 8 leaves 7 and
                    // shows the button; deleting one of 9 leaves 8 and keeps it hidden.
                    if (videoList.size() < 8) {
                        iconVideoAdd.setVisibility(View.VISIBLE);

                    } else {

                        iconVideoAdd.setVisibility(View.GONE);
                    }
                }
                ToastUtils.show(getContext().getString(R.string.video_delete_suc));
            }
            @Override
            public void onException(Throwable e) {
                // Both failure paths show the same toast and leave the list unchanged.
                super.onException(e);
                ToastUtils.show(getContext().getString(R.string.video_delete_fail));
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                ToastUtils.show(getContext().getString(R.string.video_delete_fail));
            }
        });
    }

    public boolean isCanRecorderVideo() {
        // States 1 and 2 block the action with a toast; any other state allows it.
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1:
                ToastUtils.show(getContext().getString(R.string.is_watching_living));
                return false;
            case 2:
                ToastUtils.show(getContext().getString(R.string.is_living_now));
                return false;
            default:
                return true;
        }
    }

    public ContralRecyclerView getVideoRecyclerView() {
        return videoRecyclerView;
    }

    public void setOnClickStateListener(ZoneInfoEditAlbumFragment.OnClickStateListener onClickStateListener) {
        videAdapter.setOnClickStateListener(onClickStateListener);
    }
}
