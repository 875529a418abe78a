/*
 * Adapter for the followed, hot and zone live lists, built on the shared live adapter. Rooms with
 * haveMC equal to 1 get view type 1 and all others get type 2. Type 2 rows, and every row in the
 * zone list, use the care layout; the rest use the hot layout, with a cover sized to the screen
 * width. onBindViewHolder adjusts fixed parts of each layout by position and last live time. In
 * the zone list, onBindView switches a care row between its live block and its online, offline and
 * verification details.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemCareLiveRecyclerviewBinding;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewBinding;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CareAboutPresenter;

import java.util.List;

/**
 * 关注 | 热播 | 区域的Adapter
 */

public class CareLiveAdapter extends BaseLiveAdapter {
    private CareAboutPresenter presenter;
    /**
     * This flag is fixed at construction and overrides the view type when the layout is chosen, so
     * a zone list shows only care rows.
     */
    private boolean isFromZoneFragment;//判断是从区域进来的，进而加载不同的视图
    public CareLiveAdapter(List<RoomEntity> roomList,
                           CareAboutPresenter presenter,boolean isFromZoneFragment) {
        super(roomList,presenter);
        this.presenter = presenter;
        this.isFromZoneFragment = isFromZoneFragment;
    }
    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseBindingAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Only type 1 rows outside the zone list use the hot layout, so only there is the cast to
        // the hot binding valid.
        if (viewType==1&&!isFromZoneFragment) {
            ViewGroup.LayoutParams layoutParams = ((ItemHotLiveRecyclerviewBinding)viewHolder.binding).coverFace.getLayoutParams();
            // Setting the cover height to the screen width makes the cover as tall as the screen
            // is wide.
            layoutParams.height= ScreenUtils.getScreenWidth(parent.getContext());
            return viewHolder;
        }
        return viewHolder;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return (2==viewType||isFromZoneFragment)? R.layout.item_care_live_recyclerview : R.layout.item_hot_live_recyclerview;
    }
    @Override
    public void onViewBindingCreated(ViewDataBinding binding, int type) {
        super.onViewBindingCreated(binding, type);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, haveMC 1 gives type 1, and 0 or any other value gives type 2.
        return 1 ==mRoomList.get(position).getHaveMC()?1:2;
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The binding class follows the layout picked in getItemLayoutId, so this check separates
        // care rows from hot rows.
        if(holder.binding instanceof ItemCareLiveRecyclerviewBinding){
            ItemCareLiveRecyclerviewBinding binding = (ItemCareLiveRecyclerviewBinding) holder.binding;
            // A last live time of 0 marks a room that has never been live: the text says so, and
            // the live block replaces the time and online parts.
            if (0==mRoomList.get(position).getLastlivetime()){
                binding.lastTimeDesc.setText(R.string.have_not_live);
                binding.liveLayout.setVisibility(View.VISIBLE);
                binding.liveItemLastTime.setVisibility(View.GONE);
                binding.singleLiveOnlineLayout.setVisibility(View.GONE);
            }
        }else{
            ItemHotLiveRecyclerviewBinding binding = (ItemHotLiveRecyclerviewBinding) holder.binding;
            // The divider is set both ways because rows are recycled; only the first row hides it.
            if (position==0) {
                binding.divider.setVisibility(View.GONE);
            }else{
                binding.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        super.onBindView(binding, position);
        RoomEntity roomEntity = mRoomList.get(position);
        // Care rows always hide the header divider; the remaining visibility switches run only in
        // the zone list.
        if(binding instanceof ItemCareLiveRecyclerviewBinding){
            ((ItemCareLiveRecyclerviewBinding)binding).headerDivider.getRoot().setVisibility(View.GONE);
            //关注中的正在直播的item显示控制在此处理，无需在list中处理
            if (isFromZoneFragment) {
                // A positive last live time counts as live: the verification icon, online icon and
                // online block are hidden and the live block is shown.
                if(roomEntity.getLastlivetime()>0){//在直播的
                    ((ItemCareLiveRecyclerviewBinding)binding).iconVerify.setVisibility(View.GONE);
                    ((ItemCareLiveRecyclerviewBinding) binding).iconOnline.setVisibility(View.GONE);
                    ((ItemCareLiveRecyclerviewBinding)binding).singleLiveOnlineLayout.setVisibility(View.GONE);
                    ((ItemCareLiveRecyclerviewBinding)binding).liveLayout.setVisibility(View.VISIBLE);
                }else if (roomEntity.getChatWith() != null){//没直播的
                    RespSingleLiveSettingBean.ResultBean chatWith = roomEntity.getChatWith();
                    // The verify icon changes only when the audio or video switch equals 2. It
                    // then shows if either auth state is 1; for example, an audio switch of 2 with
                    // a video auth state of 1 still shows it. Otherwise its visibility is left
                    // untouched.
                    if ((chatWith.getAudioSwitch() == 2 || chatWith.getVideoSwitch() == 2)) {
                        if (chatWith.getAudioAuthState() == 1 || chatWith.getVideoAuthState() == 1) {
                            ((ItemCareLiveRecyclerviewBinding)binding).iconVerify.setVisibility(View.VISIBLE);
                        } else {
                            ((ItemCareLiveRecyclerviewBinding)binding).iconVerify.setVisibility(View.GONE);
                        }
                    }
                    ((ItemCareLiveRecyclerviewBinding)binding).singleLiveOnlineLayout.setVisibility(View.VISIBLE);
                    ((ItemCareLiveRecyclerviewBinding)binding).liveLayout.setVisibility(View.GONE);
                    // An online state of 1 shows the online icon and the on-line string; any other
                    // value hides the icon and shows the room's offline time text.
                    if (roomEntity.getOnlineState() == 1) {//在线时，"| 在线"显示
                        ((ItemCareLiveRecyclerviewBinding) binding).iconOnline.setVisibility(View.VISIBLE);
                        ((ItemCareLiveRecyclerviewBinding) binding).offlineTime.setText(presenter.getContext().getString(R.string.on_line));
                    } else {
                        ((ItemCareLiveRecyclerviewBinding)binding).iconOnline.setVisibility(View.GONE);
                        ((ItemCareLiveRecyclerviewBinding)binding).offlineTime.setText(roomEntity.getOffineTime());
                    }
                }
            }
        }
    }
}
