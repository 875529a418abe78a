/*
 * List adapter for followed single-live rooms that chooses one of two row layouts per item from
 * the view type the base class derives from the online state. Type 1 uses the hot voice-live row
 * with a running live animation, and type 2 uses the offline row. Binding relies on the base
 * onBindView storing resultsBean for the position before the row-specific fields are filled.
 */
package com.ixnetor.community.ui.biz.singlelive.base.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemCareSingleLiveLineOffLayoutBinding;
import com.ixnetor.community.databinding.ItemHotVoiceLiveLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;

import java.util.List;

public class CareSingleLiveAdapter extends SingleLiveBaseAdapter {

    public CareSingleLiveAdapter(SingleLiveContract$Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of being dereferenced.
        if (mDataList == null){
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Maps the base class's view types to layouts: 1 (online) to the hot voice row, and 2
        // (offline or any other state) to the offline row.
        switch (viewType){
            case 1:
                return R.layout.item_hot_voice_live_layout;
            case 2:
                return R.layout.item_care_single_live_line_off_layout;
            default:
                return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The live-flag animation is started once when the holder is created, not on each bind,
        // and only the online layout has it.
        if (1 == viewType) {
            ItemHotVoiceLiveLayoutBinding binding = (ItemHotVoiceLiveLayoutBinding)holder.binding;
            ((AnimationDrawable) binding.liveFlag.getDrawable()).start();
        }
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // super must run first because it sets resultsBean, which the rest of this method reads.
        super.onBindView(binding,position);
        // The presenter, position and row bean are pushed into the layout's binding variables by
        // their generated numeric ids.
        binding.setVariable(17,presenter);
        binding.setVariable(27,position);
        binding.setVariable(3,resultsBean);
        if (binding instanceof ItemCareSingleLiveLineOffLayoutBinding){
            ItemCareSingleLiveLineOffLayoutBinding lineOffBinding = (ItemCareSingleLiveLineOffLayoutBinding) binding;
            // Only the first row shows the top divider. The else branch is needed because a
            // recycled holder may still carry VISIBLE from an earlier position 0.
            if (position == 0){
                lineOffBinding.firstDivider.setVisibility(View.VISIBLE);
            }else{
                lineOffBinding.firstDivider.setVisibility(View.GONE);
            }

            lineOffBinding.offLineText.setText(resultsBean.getOfflineTime());
        }

        if (binding instanceof ItemHotVoiceLiveLayoutBinding){
            ItemHotVoiceLiveLayoutBinding voiceLiveBinding = (ItemHotVoiceLiveLayoutBinding) binding;
            // The online layout checks the state again: 1 shows the online icon and label, and any
            // other value hides the icon and shows the offline time.
            if (resultsBean.getOnlineState() == 1){
                voiceLiveBinding.iconOnline.setVisibility(View.VISIBLE);
                voiceLiveBinding.onlineText.setText(presenter.getContext().getString(R.string.on_line));
            }else{
                voiceLiveBinding.iconOnline.setVisibility(View.GONE);
                voiceLiveBinding.onlineText.setText(resultsBean.getOfflineTime());
            }
        }
    }

}
