/*
 * Binds invite-detail rows: avatar, wealth-level icon, nickname, a status sentence and the invite
 * time. Accepted invites show a template with the invitee name colored through a click span, and
 * pending ones show a plain template with the name placeholder filled by a fixed string. Tapping
 * the avatar opens that user's zone page by uid.
 */
package com.ixnetor.community.ui.biz.treasure.adapter;

import android.text.SpannableString;
import android.view.View;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.invite.InviteDetialBean;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

public class UserInviteAdapter extends BaseRecyclerAdapter<InviteDetialBean> {
    private BaseView mBaseView;
    /**
     * Placeholder token replaced inside the invite_detail templates.
     */
    private String   NAME = "#name";
    /**
     * Shared across binds and overwritten on every row, so it only holds the text of the last
     * bound row.
     */
    private String   invite_detail;

    public UserInviteAdapter(BaseView baseView) {
        super(baseView.getContext());
        mBaseView = baseView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, InviteDetialBean model, int position) {
        YzImageView mAvaterIv;
        RichBgWithIconView mAvatarLayout;
        YzTextView mNickNameTv;
        YzTextView mIncomeTv;
        YzTextView mTimeTv;
        mAvaterIv = holder.get(R.id.avatar_iv);
        mAvatarLayout = holder.get(R.id.avatar_layout);
        mNickNameTv = holder.get(R.id.nick_name_tv);
        mIncomeTv = holder.get(R.id.income_content);
        mTimeTv = holder.get(R.id.time_tv);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(model.getFace()), mAvaterIv);
        mAvatarLayout.setLevelIconByLevel(model.getLevel());
        mNickNameTv.setText(model.getNickname());
        // Cleared first so a reused row never keeps the previous row's text or spans.
        mIncomeTv.setText("");
        String infite_name = model.getInviteName();
        if (model.isFlag()) {
            //已接受
            invite_detail = ResourceUtils.getString(R.string.invite_detail).replace(NAME, infite_name);
            // The colored span starts at the length of the "accept" string and ends at that length
            // plus the name length. For example, a 3-char prefix and name "Ann" give 3 to 6, so
            // the template must begin with that prefix directly followed by the name.
            SpannableUtils.setClickSpan(mIncomeTv, ResourceUtils.getString(R.string.accept).length(), (ResourceUtils
                    .getString(R.string.accept) + infite_name).length(), new SpannableString(invite_detail), ResourceUtils
                    .getColor(R.color.orange_bg), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            //未接受
            invite_detail = ResourceUtils.getString(R.string.invite_detail_1)
                    .replace(NAME, ResourceUtils.getString(R.string.yours));
            mIncomeTv.setText(invite_detail);
        }
        mTimeTv.setText(DateUtils.formatDateTime3(DateUtils.getTime(model.getInvtime())));
        // The uid is converted to a string before navigation.
        mAvaterIv.setOnClickListener(v -> {
            BusinessHelper.getInstance().goZonePage(mBaseView, model.getUid() + "");
        });
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_treasure_income_layout;
    }

}
