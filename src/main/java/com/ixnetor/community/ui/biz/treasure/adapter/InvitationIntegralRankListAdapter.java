/*
 * Binds invitation-points leaderboard rows: each row shows a rank badge, avatar with wealth-level
 * icon, nickname, an optional invite-level image and a score. Ranks 1 to 3 get a large "TOPn"
 * label in the primary color and other ranks a small plain number. Rows are reused by the list, so
 * every bind sets text size, color and level-image visibility on both branches rather than relying
 * on layout defaults.
 */
package com.ixnetor.community.ui.biz.treasure.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.invite.RespInvitationIntegralRank;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

public class InvitationIntegralRankListAdapter extends BaseRecyclerAdapter<RespInvitationIntegralRank.RankListBean> {
    public InvitationIntegralRankListAdapter(BaseView baseView) {
        super(baseView.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RespInvitationIntegralRank.RankListBean model, int
            position) {
        YzTextView mRankNumberTV;
        RichBgWithIconView mRichBgWithIconView;
        YzImageView mHeadIV;
        YzTextView mNicknameTV;
        android.widget.ImageView mLevelView;
        YzTextView mDiamondNumTV;
        mRankNumberTV = holder.get(R.id.yztv_rank_list_num);
        mRichBgWithIconView = holder.get(R.id.rich_bg_with_icon);
        mHeadIV = holder.get(R.id.yziv_head);
        mNicknameTV = holder.get(R.id.yztv_name);
        mLevelView = holder.get(R.id.yziv_zhai_level);
        mDiamondNumTV = holder.get(R.id.yztv_diamond_num);

        // A rank of 0 or a negative rank falls into the plain-number branch like rank 4 and above.
        if (model.rankId <= 3 && model.rankId >= 1)//取前三名的話顯示"TOP1/2/3"
        {
            SpannableString spannableString = new SpannableString("TOP" + model.rankId);
            mRankNumberTV.setTextSize(20.0f);
            mRankNumberTV.setTextColor(ResourceUtils.getColor(R.color.primary_color));
            // The range 0 to 3 covers exactly the "TOP" prefix, which is scaled by 0.5f against
            // the 20sp digit. For example, rankId 2 gives "TOP2" with "TOP" shrunk and "2" at full
            // size.
            mRankNumberTV.setText(SpannableUtils.setFontSizeSpannable(spannableString, 0, 3, 0.5f));
        } else//否則前面不需要添加TOP
        {
            mRankNumberTV.setTextSize(13.0f);
            mRankNumberTV.setText(model.rankId + "");
            mRankNumberTV.setTextColor(ResourceUtils.getColor(R.color.black4));
        }
        //-以下为设置头像，用户等级，昵称，邀请榜成员等级
        mRichBgWithIconView.setLevelIconByLevel(model.level);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(model.face), mHeadIV);
        mNicknameTV.setText(model.nickname);
        // Visibility is set before the check so that a reused row which showed a level image is
        // hidden again when invlevel is 1 or less.
        mLevelView.setVisibility(model.invlevel <= 1 ? View.GONE : View.VISIBLE);
        if (model.invlevel > 1) {
            mLevelView.setImageResource(LevelManagerUtils.getInstance()
                    .getInviteLevelResource(model.invlevel));
            // The drawable is read back after setting the resource because only animated level
            // images need start(); static ones are left as they are.
            Drawable drawable = mLevelView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                LogUtils.i("动画播放");
                ((AnimationDrawable) drawable).start();
            }
        }
        mDiamondNumTV.setText(model.score + "");
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so every row uses this one layout.
        return R.layout.view_invitation_integral_rank_list_item;
    }
}
