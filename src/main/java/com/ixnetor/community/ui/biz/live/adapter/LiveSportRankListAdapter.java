/*
 * Shows a sports rank list where the current user's entry has its own layout: each bean's self
 * flag picks the view type, 1 for the user's row and 0 for the others. Other rows show name and
 * points, and the user's row shows points and a rank line built from a string resource. Both paths
 * end in setTextSize, which shrinks the points text and shifts its margin for large values.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.LiveSportRankListEntity;
import com.ixnetor.community.util.NumberUtils;

import java.util.List;

/**
 * 直播--直播体育弹框--排行榜 adapter
 */
public class LiveSportRankListAdapter extends BaseQuickAdapter<LiveSportRankListEntity.ListBean, BaseViewHolder> {

    public LiveSportRankListAdapter(@Nullable List<LiveSportRankListEntity.ListBean> data) {
        super(data);
        // The self flag is returned directly as the view type, so only 1 and 0 match a registered
        // layout and a case in convert.
        setMultiTypeDelegate(new MultiTypeDelegate<LiveSportRankListEntity.ListBean>() {
            @Override
            protected int getItemType(LiveSportRankListEntity.ListBean listBean) {
                return listBean.getSelfFlag();
            }
        });

        MultiTypeDelegate<LiveSportRankListEntity.ListBean> delegate = getMultiTypeDelegate();
        delegate.registerItemType(1, R.layout.item_rank_live_sport_rank_list_self);
        delegate.registerItemType(0, R.layout.item_rank_live_sport_rank_list_self_not);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSportRankListEntity.ListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_item_rank_live_sport_rank_list_name, item.getNickname() + "");
                // Negative points still go through setTextSize, which for any value at or below
                // 9999 gives the 12.5sp size and zero margins.
                if (item.getPoint() < 0) {//数据不足，不显示任何积分
                    helper.setText(R.id.tv_item_rank_live_sport_rank_list_point, "");
                    setTextSize((TextView) helper.getView(R.id.tv_item_rank_live_sport_rank_list_point), item.getPoint());
                } else {
                    helper.setText(R.id.tv_item_rank_live_sport_rank_list_point,
                            NumberUtils.formatLiveSportPoint(item.getPoint()) + "");
                    setTextSize((TextView) helper.getView(R.id.tv_item_rank_live_sport_rank_list_point), item.getPoint());
                }
                break;
            case 1:
                TextView tv = (TextView) helper.getView(R.id.tv_item_rank_live_sport_rank_list_point);
                helper.setText(R.id.tv_item_rank_live_sport_rank_list_point,
                        NumberUtils.formatLiveSportPoint(item.getPoint()) + "");
                // The #NUM# marker in the resource text is replaced with the rank value.
                helper.setText(R.id.tv_item_rank_live_sport_rank_list_rank_value, mContext.getResources()
                        .getString(R.string.tv_item_rank_list_self_rank_value)
                        .replace("#NUM#", item.getRankValue() + ""));
                setTextSize(tv, item.getPoint());
                break;
        }
    }

    /**
     * 根据字号判断是否需要影响布局
     */
    private void setTextSize(TextView tv, long point) {
        // setTextSize(float) takes sp units: above 9,999,999 points the text drops to 10sp,
        // otherwise it is 12.5sp. The bottom margin is in raw pixels, 4 above 9999 and 0
        // otherwise. Example: 12,345 gives 12.5sp with 4px, and 10,000,000 gives 10sp with 4px.
        // Both margins are set in each branch, so a recycled view keeps none from an earlier row.
        if (point > 9999999) {
            tv.setTextSize(10);
        } else {
            tv.setTextSize(12.5f);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        if (point > 9999) {
            layoutParams.bottomMargin = 4;
            layoutParams.topMargin = 0;
        } else {
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
        }
        tv.setLayoutParams(layoutParams);
    }
}
