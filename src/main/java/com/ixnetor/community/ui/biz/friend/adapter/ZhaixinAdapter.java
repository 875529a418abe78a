/*
 * Shows the recent-chat list as swipeable rows, each with a delete button revealed on the right.
 * The first view holder created sets the host HFRecyclerView's right-menu width from the delete
 * button's layout width, and every holder's delete button gets one shared click listener. Binding
 * first resets each recycled row view to a default, then styles the avatar, badges and subtitle by
 * chatType, then sets the time and unread badge. A delete click reads the row position that
 * binding stored in the button's tag, records an analytics event and passes the position to the
 * listener set through setOnDeleteClickListener.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.ui.widget.BottomBarView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhaixinAdapter extends BaseRecyclerAdapter<RecentChat> {

    /**
     * Host list that owns the swipe gesture; the adapter only writes its right-menu width, and
     * only while that width is still 0.
     */
    private HFRecyclerView mRecyclerView;

    public ZhaixinAdapter(Context context, HFRecyclerView hfRecyclerView) {
        super(context);
        mRecyclerView = hfRecyclerView;
    }

    /**
     * 当ViewHolder被创建时调用，方便添加右侧菜单的监听器
     */
    @Override
    public void onViewHolderCreated(ViewHolder holder, int viewType) {
        View rightView = holder.get(R.id.tv_del);
        // Only holders created while the width is still 0 write it, so in practice the first row
        // sets it for the whole list.
        if (mRecyclerView.getRightViewWidth() == 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rightView.getLayoutParams();
            // The width comes from the layout params, not from a measured size, because a newly
            // created holder has not been laid out yet.
            int rightWidth = lp.width;
            // 设置HFRecyclerView的rightMenuWidth
            mRecyclerView.setRightViewWidth(rightWidth);

        }
        // All rows share one listener, which tells rows apart by the position tag written in
        // onBindViewHolder.
        rightView.setOnClickListener(mInnerOnRightViewClickListener);
    }

    public View.OnClickListener mInnerOnRightViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // No listener means the click does nothing, and no analytics event is sent either.
            if (mOnDeleteClickListener != null) {
                TCAgent tcAgent = new TCAgent();
                ExtendUtilKt.onEvent(tcAgent, "message_slideleft_delete");
                mOnDeleteClickListener.onItemClick(v, position);
            }
        }
    };


    @Override
    public void onBindViewHolder(ViewHolder holder, RecentChat recentChat, int position) {
        YzImageView head_view = holder.get(R.id.head_view);
        YzTextView tv_name = holder.get(R.id.tv_name);
        CircleTextView tv_level = holder.get(R.id.tv_level);
        BottomBarView tv_unread = holder.get(R.id.tv_unread);
        YzTextView tv_time = holder.get(R.id.tv_time);
        YzImageView yziv_single_chat_sendState = holder.get(R.id.yziv_single_chat_sendState);
        YzImageView yziv_yb_hongbao_no_disturb = holder.get(R.id.yziv_yb_hongbao_no_disturb);
        EmojiconTextView tv_subtitle = holder.get(R.id.tv_subtitle);
        RichBgWithIconView richBgWithIconView = holder.get(R.id.rich_bg_with_icon);
        YzImageView yziv_no_disturb_unread = holder.get(R.id.yziv_no_disturb_unread);
        YzImageView rich_level_view = holder.get(R.id.rich_level_view);

        // Store the adapter position on the delete button so the shared click listener can map the
        // click back to its row.
        holder.get(R.id.tv_del).setTag(position);

        // Rows are recycled, so per-type state is reset here. Without this, a system row rebound
        // from a single-chat row would keep that row's level icon, send-state icon or red name
        // colour.
        richBgWithIconView.setFaceBgAndLevelIconByLevel(0);
        head_view.setImageResource(0);
        tv_name.setTextColor(ResourceUtils.getColor(R.color.black));
        tv_level.setVisibility(View.GONE);
        // Default subtitle; a single chat with a draft overwrites it below.
        tv_subtitle.setText(recentChat.content);
        tv_name.setText(StringUtils.getNotNullString(recentChat.title));

        yziv_single_chat_sendState.setVisibility(View.GONE);
        yziv_yb_hongbao_no_disturb.setVisibility(View.GONE);
        yziv_no_disturb_unread.setVisibility(View.GONE);
        rich_level_view.setVisibility(View.GONE);
        switch (recentChat.chatType) {
            case RecentChat.SINGLE_CHAT: // 普通单聊消息
                tv_level.setTextContent(recentChat.lev + "");
                rich_level_view.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(recentChat.face), head_view);
                LevelManagerUtils.getInstance().updateLevelUiIcon(recentChat.level, rich_level_view);
                if (StringUtils.isNotEmpty(recentChat.draft)) {
                    String strDraft = YzApplication.context.getString(R.string.draft);
                    // The subtitle becomes the R.string.draft prefix followed by the draft text,
                    // with only the prefix coloured 0xffff0000 (opaque red in ARGB). For example,
                    // a draft of "hi" shows as prefix + "hi".
                    tv_subtitle.setText(StringUtils.processColor(strDraft + recentChat.draft, 0xffff0000, new String[]{strDraft}));
                }
                try {
                    // The json holds the last message's state. getInt throws when "sendState" is
                    // missing, and that case is caught below, so the indicator stays hidden from
                    // the reset above.
                    if (StringUtils.isNotEmpty(recentChat.json)) {
                        JSONObject jsonObject = new JSONObject(recentChat.json);
                        int sendState = jsonObject.getInt("sendState");
                        // SEND_STATUS_FAILED shows the resend icon and SEND_STATUS_SENDING shows
                        // the sending icon; any other value hides the indicator.
                        if (sendState == BaseMessage.SEND_STATUS_FAILED) {
                            yziv_single_chat_sendState.setVisibility(View.VISIBLE);
                            yziv_single_chat_sendState.setImageResource(R.mipmap.icon_picture_resend);
                        } else if (sendState == BaseMessage.SEND_STATUS_SENDING) {
                            yziv_single_chat_sendState.setVisibility(View.VISIBLE);
                            yziv_single_chat_sendState.setImageResource(R.mipmap.icon_single_chat_message_sending);
                        } else {
                            yziv_single_chat_sendState.setImageResource(0);
                            yziv_single_chat_sendState.setVisibility(View.GONE);
                        }
                        LogUtils.i("sendState：" + sendState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case RecentChat.YA_BO_CHAT_WITH:
                // Official-account rows use a bundled local avatar plus the same icon badge.
                richBgWithIconView.setIconRes(R.mipmap.icon_gf);
                ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_yabo_chat_with, head_view, -1, -1);
                break;
            case RecentChat.SYSTEM_YZ_GF:
                ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_sys_msg, head_view, -1, -1);
                richBgWithIconView.setIconRes(R.mipmap.icon_gf);
                break;
            case RecentChat.SYSTEM_YZ_NOTIFY:
                //系统通知消息
                ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_sys_notify, head_view, -1, -1);
                richBgWithIconView.setIconRes(R.mipmap.icon_gf);
                break;
            case RecentChat.GIFT:
                // Gift rows load the remote avatar only; the face background keeps the reset level
                // 0.
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(recentChat.face), head_view);
                break;
            case RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE:
                //我的客服
                ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_my_customer, head_view, -1, -1);
                richBgWithIconView.setIconRes(R.mipmap.icon_gf);
                break;
            case RecentChat.YA_BO_HONGBAO_NOTICE:
                //鸭脖红包通知
                ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_yb_hongbao_notice_head, head_view, -1, -1);
                richBgWithIconView.setIconRes(R.mipmap.icon_gf);
                // When no-disturb is on for this type, a mute icon is shown, plus a small dot when
                // there is anything unread. The numeric badge is hidden further down.
                if (SettingManager.getInstance().isYbHongbaoNoDisturb()) {
                    yziv_yb_hongbao_no_disturb.setVisibility(View.VISIBLE);
                    if (recentChat.unreadCount > 0) {
                        yziv_no_disturb_unread.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case RecentChat.FRIEND_APPLICATION:
                //好友申请
                head_view.setImageResource(R.mipmap.icon_friend_apply_face);
                if (StringUtils.isNotEmpty(recentChat.face) && recentChat.json != null && JsonUtils.isJson(recentChat.json)) {

                }
                // Fall back to a fixed label when the application has no title.
                if (StringUtils.isEmpty(recentChat.title)) {
                    tv_name.setText(ResourceUtils.getString(R.string.friend_application));
                }
                break;
        }
        tv_time.setText(DateUtils.formatDateTime3(recentChat.time));
        if (recentChat.unreadCount > 0) {
            // The type-aware overload decides whether the numeric badge is suppressed. For muted
            // rows only the dot at the mute icon shows that something is unread.
            if (SettingManager.getInstance().isYbHongbaoNoDisturb(recentChat.chatType)) {
                tv_unread.setVisibility(View.GONE);
            } else {
                tv_unread.setVisibility(View.VISIBLE);
                // Visibility is set explicitly in every branch because the badge view is recycled
                // across rows.
                tv_unread.showMessage(recentChat.unreadCount);
            }

        } else {
            tv_unread.setVisibility(View.GONE);
        }

    }

    /**
     * Stays null until setOnDeleteClickListener is called; until then delete clicks are ignored.
     */
    private onDeleteItemClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(onDeleteItemClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public interface onDeleteItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, the row layout id itself.
        return R.layout.item_zhaixin_view;
    }
}
