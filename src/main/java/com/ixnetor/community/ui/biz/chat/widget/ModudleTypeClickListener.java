/*
 * Turns a click on the chat screen's extra-actions menu into an analytics event plus a call on the
 * fragment held in baseView. The location action first asks PermissionMananger for permission and
 * acts only in its callback.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.view.View;

import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.PermissionMananger;

/**
 * Maps extend-menu item ids 11 to 18 to chat actions, logging a TCAgent event before each one.
 * Every id except 13 casts baseView to SingleChatFragment, so it must be one.
 */
public class ModudleTypeClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
    /**
     * Held for the listener's lifetime; it is the cast target for actions and, for location,
     * supplies the activity for the permission request.
     */
    private BaseView baseView;

    public ModudleTypeClickListener(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onClick(int itemId, View view) {
        // Ids outside 11 to 18 are ignored.
        switch (itemId) {
            case 11:
                ExtendUtilKt.onEvent(new TCAgent(), "message_chat_more_camera");
                ((SingleChatFragment) baseView).selectedPhotoByCamera();
                break;
            case 12:
                ExtendUtilKt.onEvent(new TCAgent(), "message_chat_more_album");
                ((SingleChatFragment) baseView).selectPicFromLocal();
                break;
            case 13:
                ExtendUtilKt.onEvent(new TCAgent(), "message_chat_more_location");
                // The request is answered through a callback: the cast and setMineLocation run
                // only when it reports granted; otherwise a toast asks the user to grant the
                // permission first.
                PermissionMananger.getInstances().requestLocation(granted
                        -> {
                    if (granted) {
                        ((SingleChatFragment) baseView).setMineLocation();
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }, baseView.getBaseActivity());
                break;
            case 14:
                //语音聊天
                ExtendUtilKt.onEvent(new TCAgent(), "message_chat_more_audio");
                ((SingleChatFragment) baseView).startCallVoice();
                break;
            case 15:
                //视频聊天
                ExtendUtilKt.onEvent(new TCAgent(), "message_chat_more_video");
                ((SingleChatFragment) baseView).startCallVideo();
                break;
            case 16:
                ExtendUtilKt.onEvent(new TCAgent(), "message_chat_more_contactcard");
                ((SingleChatFragment) baseView).makeTheCard();
                break;
            case 17:
                ExtendUtilKt.onEvent(new TCAgent(), "message_chat_more_gift");
                ((SingleChatFragment) baseView).sendTheGift();
            // Case 17 has no break, so it falls into default, whose break ends the switch; the
            // gift action runs once.
            default:
                break;
            // Although it is placed after default, this case still matches id 18; unlike the
            // others, it logs no event before acting.
            case 18:
                ((SingleChatFragment) baseView).sendHongBao();
                break;
        }
    }
}
