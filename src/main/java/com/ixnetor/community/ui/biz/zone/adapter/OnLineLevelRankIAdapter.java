/*
 * Binds a ranked user list to RecyclerView rows. Each row shows an avatar with a level icon, a
 * nickname, an "Lv." label and the rank number, and opens a user zone when tapped.
 * onBindViewHolder reads one RanklistEntity and passes its fields to the ItemViewHolder setters.
 * It then shows ranks 1 to 3 in the top-three layout and higher ranks as plain rank text. The
 * list, context and BaseView are held by reference from the constructor. mRankPosition marks one
 * adapter position whose rank text turns orange, and setmRankPosition does not refresh any rows
 * itself.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class OnLineLevelRankIAdapter extends RecyclerView.Adapter<OnLineLevelRankIAdapter.ItemViewHolder> {
    private List<OnLineLevelRankEntity.RanklistEntity> mDataList;
    private Context mContext;
    private BaseView baseView;
    /**
     * Adapter position to highlight, with -1 meaning none. It is compared with the row position,
     * not with the rank id, so a value of 5 colors the sixth row in the list, whatever its rank.
     */
    private int mRankPosition = -1;

    public OnLineLevelRankIAdapter(List<OnLineLevelRankEntity.RanklistEntity> dataList, Context mContext, BaseView baseView) {
        this.mDataList = dataList;
        this.mContext = mContext;
        this.baseView = baseView;
    }

    /**
     * Only stores the position, so rows already bound keep their color until they are bound again.
     */
    public void setmRankPosition(int mRankPosition) {
        this.mRankPosition = mRankPosition;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_rank_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final OnLineLevelRankEntity.RanklistEntity data = mDataList.get(position);

        holder.initHeaderView(data.getLevel(), data.getFace());
        holder.setName(data.getLevel(), data.getNickname());
        holder.setLevel(data.getLev());

        // Any rank id up to 3, including zero or negative ids, takes the top-three layout and
        // never gets the orange highlight.
        if (data.getRankId() <= 3) {
            holder.setTopThreeViewContent(data.getRankId() + "");
        } else {
            holder.setRankContent(data.getRankId() + "");
            // Both color branches are needed because holders are recycled. Without the black
            // branch, a row reused from the highlighted position would keep its orange text.
            if (mRankPosition != -1 && mRankPosition == position) {
                holder.mRankCount.setTextColor(mContext.getResources().getColor(R.color.orange_text_color));
            } else {
                holder.mRankCount.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
            }
        }
        // The font shrinks as the rank gets more digits. Below 100 both views use the big size,
        // 100 to 999 uses the 4-digit size, and 1000 or more uses the 5-digit size. For example,
        // rank 1234 gets Rank_list_num_font_big_over_5_digit. The unit is
        // TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is applied without
        // scaling again.
        if (data.getRankId() < 100) {
            holder.mTopThreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.Rank_list_num_font_big));
            holder.mRankCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.Rank_list_num_font_big));
        } else if (data.getRankId() >= 100 && data.getRankId() < 1000) {
            holder.mRankCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
        } else {
            holder.mRankCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.Rank_list_num_font_big_over_5_digit));
        }
        // Both uids are compared as strings. A match opens the viewer's own zone, and any other
        // uid is passed as a string to goOtherZone; BaseView is the host for both calls.
        holder.itemView.setOnClickListener($ -> {
            if ((data.getUid() + "").equals(AccountInfoUtils.getCurrentUser().uid + "")) {
                //我的空间
                BusinessHelper.getInstance().goMyZone(baseView);
            } else {
                //跳转他人空间
                BusinessHelper.getInstance().goOtherZone(baseView, data.getUid() + "");
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * Looks up the row's views once per inflated row and exposes the setters that onBindViewHolder
     * calls on every bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public YzImageView headerView;
        public YzImageView rich_level_view;
        public YzTextView mUserName;
        public YzTextView mCurrentLevel;
        public LinearLayout mRankCountLayout;
        public YzTextView mTopThreeView;
        public YzTextView mRankCount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTopThreeView = (YzTextView) itemView.findViewById(R.id.top_three_item_level_tv);
            mRankCount = (YzTextView) itemView.findViewById(R.id.level_tv);
            RichBgWithIconView rectRound = (RichBgWithIconView) itemView.findViewById(R.id.rank_richbg_with_iconview);
            headerView = (YzImageView) itemView.findViewById(R.id.user_header_iv);
            mUserName = (YzTextView) itemView.findViewById(R.id.user_name);
            mCurrentLevel = (YzTextView) itemView.findViewById(R.id.current_level_tv);
            mRankCountLayout = (LinearLayout) itemView.findViewById(R.id.top_three_layout);
            rich_level_view = (YzImageView) itemView.findViewById(R.id.rich_level_view);
        }

        /**
         * This setter and setRankContent each set both visibilities, so a recycled row that
         * switches between a top-three rank and a plain rank never shows both views.
         */
        public void setTopThreeViewContent(String rank) {
            mRankCount.setVisibility(View.GONE);
            mRankCountLayout.setVisibility(View.VISIBLE);
            mTopThreeView.setText(rank + "");
        }

        public void setRankContent(String rank) {
            mRankCount.setVisibility(View.VISIBLE);
            mRankCountLayout.setVisibility(View.GONE);
            mRankCount.setText(rank + "");
        }

        public void initHeaderView(int level, String face) {
            LevelManagerUtils.getInstance().updateLevelUiIcon(level, rich_level_view);
            // An empty face resets the image to the placeholder, so a recycled row does not keep
            // the previous user's avatar. A non-empty face is loaded at 200 by 200 with the same
            // placeholder.
            if (!StringUtils.isEmpty(face))
                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(face), headerView, 200, 200, R.mipmap.icon_placeholder_face);
            else
                headerView.setImageResource(R.mipmap.icon_placeholder_face);
        }

        public void setName(int level, String name) {
            mUserName.setText(name);
        }

        public void setLevel(int level) {
            // The level is shown with an "Lv." prefix, so 12 becomes "Lv.12".
            mCurrentLevel.setText("Lv." + level);
        }
    }
}
