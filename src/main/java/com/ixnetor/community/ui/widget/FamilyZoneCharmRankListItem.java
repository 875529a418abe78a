/*
 * Shows one row of the family weekly charm ranking from a RespFamilyMemberWeekRankListBean entry.
 * The constructors inflate the row layout into this view and cache its child views once.
 * initItemContent then fills them for each bound entry: it colours the rank number, picks an arrow
 * from the rank change, and sets the level icons, avatar, nickname, level and bonds count.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespFamilyMemberWeekRankListBean;
import com.ixnetor.community.util.UiTool;

public class FamilyZoneCharmRankListItem extends RelativeLayout {
    public FamilyZoneCharmRankListItem(Context context) {
        this(context, null);
    }


    private static final int FIRST_RANK_ID = 1;
    private static final int SECOND_RANK_ID = 2;
    private static final int THIRD_RANK_ID = 3;
    private View viewTopLine;
    private CircleTextView memberLev;
    private YzTextView memberName;
    private YzTextView rankCount;
    private YzImageView header;
    private RichBgWithIconView richBgWithIconView;
    private YzTextView itemIndex;
    private ImageView ytvRankGiftIcon;

    public FamilyZoneCharmRankListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Passing this with attachToRoot true makes the returned root this RelativeLayout, so the
        // lookups below search the inflated children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_family_zone_charm_rank_list_item,
                this,
                true);
        itemIndex = (YzTextView) root.findViewById(R.id.ytv_rank_top_num);
        richBgWithIconView = (RichBgWithIconView) root.findViewById(R.id.rich_bg_with_icon);
        header = (YzImageView) root.findViewById(R.id.yiv_rank_face);

        memberLev = (CircleTextView) root.findViewById(R.id.circle_tv_user_grade);
        rankCount = (YzTextView) root.findViewById(R.id.ytv_rank_score);
        memberName = (YzTextView) root.findViewById(R.id.ytv_rank_name);
        ytvRankGiftIcon = (ImageView) root.findViewById(R.id.ytv_rank_gift_icon);

        viewTopLine = root.findViewById(R.id.view_top_line);
    }


    public void initItemContent(RespFamilyMemberWeekRankListBean.DataEntity data, int position) {

        // Only ranks 1 to 3 get their own colours; any other rank, for example 4, falls through to
        // the gray colour.
        if (data.getRank() == 1) {
            itemIndex.setTextColor(ResourceUtils.getColor(R.color.family_week_list_rank1_color));
        } else if (data.getRank() == 2) {
            itemIndex.setTextColor(ResourceUtils.getColor(R.color.family_week_list_rank2_color));
        } else if (data.getRank() == 3) {
            itemIndex.setTextColor(ResourceUtils.getColor(R.color.family_week_list_rank3_color));
        } else {
            itemIndex.setTextColor(
                    ResourceUtils.getColor(R.color.gray16_color));
        }


        // Only the sign of rankchange matters: 0 shows the unchanged icon, -2 shows the down arrow
        // and 5 shows the up arrow.
        if (data.getRankchange() == 0) {
            ytvRankGiftIcon.setImageResource(R.mipmap.icon_family_zone_unchanged);
        } else if (data.getRankchange() < 0) {
            ytvRankGiftIcon.setImageResource(R.mipmap.icon_rank_change_down);
        } else {
            ytvRankGiftIcon.setImageResource(R.mipmap.icon_rank_change_up);
        }

        // Concatenating with "" turns the numeric rank into text, so the number itself is
        // displayed.
        itemIndex.setText("" + data.getRank());
        // The single rich level drives both the level icon and the icon resource of the badge
        // view.
        richBgWithIconView.setLevelIconByLevel(data.getRichlevel());
        richBgWithIconView.setIconResByLevel(data.getRichlevel());

        // The face value goes through UiTool.getSrcPic before loading, and the circular
        // placeholder fills the avatar until the image arrives.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getFace()), header, R.mipmap.default_place_holder_circle);
        memberName.setText(data.getNickname());
        memberLev.setTextContent("" + data.getTimelevel());
        rankCount.setText("" + data.getBonds());
    }

}
