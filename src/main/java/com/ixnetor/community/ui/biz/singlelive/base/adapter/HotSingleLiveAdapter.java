/*
 * Adapter for the hot single-live list that uses one voice-live row for every item, whatever its
 * view type. The row's live animation starts when the holder is created. The online badge is
 * filled from the bean the base class stores for each position.
 */
package com.ixnetor.community.ui.biz.singlelive.base.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemHotVoiceLiveLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;

import java.util.List;

public class HotSingleLiveAdapter extends SingleLiveBaseAdapter {
    public HotSingleLiveAdapter(SingleLiveContract$Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hot_voice_live_layout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The cast is unconditional because getItemLayoutId always returns the hot voice row
        // layout, so every holder here carries that binding type.
        ItemHotVoiceLiveLayoutBinding binding = (ItemHotVoiceLiveLayoutBinding) holder.binding;
        ((AnimationDrawable) binding.liveFlag.getDrawable()).start();
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // Must come before the reads of resultsBean below, since the base sets it from mDataList
        // at this position. Variable id 3 receives that same bean, read again from the list.
        super.onBindView(binding, position);
        binding.setVariable(17, presenter);
        binding.setVariable(27, position);
        binding.setVariable(3, mDataList.get(position));
        ItemHotVoiceLiveLayoutBinding liveLayoutBinding = (ItemHotVoiceLiveLayoutBinding) binding;
        // Online state 1 shows the icon and the online label, and any other value hides the icon
        // and shows the offline time. Both branches set both views, so recycled rows are fully
        // overwritten.
        if (resultsBean.getOnlineState() == 1) {
            liveLayoutBinding.iconOnline.setVisibility(View.VISIBLE);
            liveLayoutBinding.onlineText.setText(presenter.getContext().getString(R.string.on_line));
        } else {
            liveLayoutBinding.iconOnline.setVisibility(View.GONE);
            liveLayoutBinding.onlineText.setText(resultsBean.getOfflineTime());
        }

    }

}
