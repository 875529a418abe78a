/*
 * Binds the users who helped in a video PK and marks the first three positions with rank badges
 * drawn as the avatar's background. Each row's user is set on the binding variable with id 14 and
 * bound at once.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkBean;

import java.util.List;

/**
 * 视频pk-被助力的Adapter
 */
public class PkDevoteUserAdapter extends BaseBindingAdapter {

    private List<UiPkBean.DevoteUser> devoteUsers;

    public PkDevoteUserAdapter(List<UiPkBean.DevoteUser> devoteUsers) {
        this.devoteUsers = devoteUsers;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        binding.setVariable(14, devoteUsers.get(position));
        // executePendingBindings applies the values now instead of on the next frame, so the row
        // is complete before it is measured.
        binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        YzImageView yziv = (YzImageView) holder.itemView.findViewById(R.id.yz_iv_avatar);
        switch (position) {
            case 0:
                yziv.setBackgroundResource(R.mipmap.icon_devotion_top_1);
                break;
            case 1:
                yziv.setBackgroundResource(R.mipmap.icon_devotion_top_2);
                break;
            case 2:
                yziv.setBackgroundResource(R.mipmap.icon_devotion_top_3);
                break;
            default:
                // Resource 0 clears the background, so a holder recycled from a top-three row
                // loses its badge.
                yziv.setBackgroundResource(0);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return devoteUsers == null ? 0 : devoteUsers.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_pk_devote_user;
    }
}
