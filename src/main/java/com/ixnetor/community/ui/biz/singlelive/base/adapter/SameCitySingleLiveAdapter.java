/*
 * Adapter for the same-city single-live grid in which every item uses the same-city voice-live
 * tile. The tile heights are fixed at holder creation from the screen width and the divider
 * drawable. Each bind fills the sex/age badge and the online state from the bean the base class
 * stores for the position, so super.onBindView has to run before those reads.
 */
package com.ixnetor.community.ui.biz.singlelive.base.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemSamecityVoiceLiveLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;

import java.util.List;

public class SameCitySingleLiveAdapter extends SingleLiveBaseAdapter {
    public SameCitySingleLiveAdapter(SingleLiveContract$Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        super(presenter, mDataList);
    }

    @Override
    public int getItemCount() {
        if (mDataList == null){
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_samecity_voice_live_layout;
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The divider drawable is loaded only to read its intrinsic width for the sizing below.
        Drawable mDivider = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_voice_live_recyclerview_divider_gray);
        int screenWidth = ScreenUtils.getScreenWidth(parent.getContext());

        // Two tiles plus three divider widths fill the screen width. For example, a 720 px screen
        // with an 8 px divider gives (720 - 24) / 2 = 348 px.
        int roomFaceWidth = (screenWidth - mDivider.getIntrinsicWidth() * 3) / 2;

        // The row height is the face height plus 40 dp converted to pixels, so at a density of 2.0
        // the row is 348 + 80 = 428 px. The face image gets the computed width as its height.
        holder.binding.getRoot().getLayoutParams().height = roomFaceWidth + DensityUtil.dip2px(presenter.getContext(), 40);
        ((ItemSamecityVoiceLiveLayoutBinding) holder.binding).roomFace.getLayoutParams().height = roomFaceWidth;
        // The live icon animation is started once here, not on every bind.
        ItemSamecityVoiceLiveLayoutBinding binding = (ItemSamecityVoiceLiveLayoutBinding) holder.binding;
        ((AnimationDrawable) binding.liveIcon.getDrawable()).start();
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // Stores resultsBean for this position; the sex/age and online reads below depend on it.
        super.onBindView(binding,position);
        binding.setVariable(17, presenter);
        binding.setVariable(27, position);
        binding.setVariable(3, mDataList.get(position));
        ItemSamecityVoiceLiveLayoutBinding sameCityBinding = (ItemSamecityVoiceLiveLayoutBinding) binding;
        // Sex and age come from the stored bean and are pushed to the badge view on every bind, so
        // recycled tiles show the current item.
        sameCityBinding.sexAgeView.setSex(resultsBean.getSex(),resultsBean.getAge());
        // State 1 shows the online icon and label, and any other value hides the icon and shows
        // the offline time.
        if (resultsBean.getOnlineState() == 1){
            sameCityBinding.iconOnline.setVisibility(View.VISIBLE);
            sameCityBinding.onlineText.setText(presenter.getContext().getString(R.string.on_line));
        }else{
            sameCityBinding.iconOnline.setVisibility(View.GONE);
            sameCityBinding.onlineText.setText(resultsBean.getOfflineTime());
        }

    }

}
