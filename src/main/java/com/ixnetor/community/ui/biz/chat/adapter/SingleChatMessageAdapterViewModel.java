/*
 * Handles taps and long presses on single-chat message rows for a SingleChatFragment. Each event
 * is routed by the clicked view's id to a handler that opens a photo viewer or map, starts a call,
 * resends, marks voice messages as heard, or shows a prompt menu with copy, delete or speaker-mode
 * entries. On a voice tap, earlier unheard incoming voice messages are collected into a queue. As
 * the listener registered with VoiceMessageHelper, playVoiceEnd then plays them one at a time.
 * Positions are looked up in the fragment's adapter list, and the speaker-mode flag persists
 * between long presses.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentSingleChatBinding;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.helper.VoiceMessageHelper;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.SinglePictureUploadCallback;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.activity.BaiduMapActivity;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.chat.widget.ChatPromptViewManager;
import com.ixnetor.community.ui.biz.chat.widget.Location;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;
import com.ixnetor.community.ui.biz.photo.activity.PhotoViewActivity;
import com.ixnetor.community.ui.widget.ChatPictureImageView;
import com.ixnetor.community.ui.widget.popupwindow.ResendPicturePopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the play-end callback so that each finished voice playback can advance the queue held
 * in list_voice_message.
 */
public class SingleChatMessageAdapterViewModel implements VoiceMessageHelper.VoiceMessagePlayEndListener {

    private SingleChatFragment fragment;
    private BaseActivity activity;
    private PromptViewHelper pvHelper;
    /**
     * Starts true and is flipped only by menu entry 0 of the voice long-press menu; it picks that
     * entry's label and which speaker call is made.
     */
    private boolean ishandFree = true;// 默认选中免提
    /**
     * Queue of incoming unheard voice messages, nearest first, rebuilt on every voice tap and
     * drained by playVoiceEnd; the synchronizedList wrapper locks the list for each single call.
     */
    private List<SingleVoiceMessage> list_voice_message = Collections.synchronizedList(new ArrayList<SingleVoiceMessage>());
    /**
     * Set on the first call to setVoiceMessgeToRead and never cleared by this class; later calls
     * compare messages against it by reference.
     */
    private SingleVoiceMessage message_voice;
    /**
     * Refreshed from fragment.getAdaperData() on every addVoiceMessage call, so it follows the
     * fragment's current list.
     */
    private List<BaseSingleMessage> mMessages;
    private ResendPicturePopupWindow resendPicturePopupWindow;

    /**
     * The cast means any BaseView other than a SingleChatFragment throws ClassCastException, and
     * the fragment's binding must already exist because the message list view is read here to
     * register the play-end listener.
     */
    public SingleChatMessageAdapterViewModel(BaseView baseView) {
        fragment = (SingleChatFragment) baseView;
        activity = fragment.getBaseActivity();
        VoiceMessageHelper.getInstance(fragment.binding.mainLayout.lvMessageRecord).setVoiceMessagePlayEndListener(this);
    }

    public String MineFace() {
        // Yields an empty string when no user is signed in; otherwise the user's face value is
        // passed through UiTool.getSrcPic.
        return AccountInfoUtils.getCurrentUser() == null ? "" : UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
    }

    public String FriendFace() {
        return UiTool.getSrcPic(fragment.FriendFace());
    }

    /**
     * A new PromptViewHelper is built and handed to the fragment on every long press, replacing
     * the previous one. True is returned for every id, so the press is consumed even when no menu
     * is shown.
     */
    public boolean onLongClick(View view, BaseSingleMessage message, int position) {
        pvHelper = new PromptViewHelper(activity);
        fragment.setPromptViewHelper(pvHelper);
        switch (view.getId()) {
            case R.id.pic_image_view:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.bubble:
                // The message id is stored as the bubble view's tag before the voice menu is
                // attached to that view.
                view.setTag(message.msgid);
                onLongClickVocieMessage(view, message, pvHelper);
                break;
            case R.id.bubble_voice:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.bubble_video:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.tv_message_content:
                onLongClickTextMessage(view, message, pvHelper);
                break;
            case R.id.chat_card_message:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.chat_gift_message:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.chat_Location_message:
                onLongClickMessageDelete(view, message, pvHelper);
                break;

        }
        return true;
    }

    /**
     * Each branch casts the message to the subclass implied by the view id, so the caller must
     * pass a matching message or a ClassCastException is thrown.
     */
    public void onItemClick(View view, BaseSingleMessage message, int position) {
        switch (view.getId()) {
            case R.id.pic_image_view:
                onPictureClick((ChatPictureImageView) view, (SinglePictureMessage) message, position);
                break;
            case R.id.iv_failed:
                onPictureFaildClick(view, (SinglePictureMessage) message, position);
                break;
            case R.id.hongbao_view://单聊红包
                onHongBaoClick(view, (SingleHongBaoMessage) message, position);
                break;
            case R.id.rl_private://单聊私人直播
                onWatchPrivateLiveClick(view, (SinglePrivateLiveMessage) message, position);
                break;
            case R.id.iv_voice_play:
                LogUtils.i("position:" + position);
                LogUtils.i("message:" + message.toString());
                // A call-service state equal to 1 blocks voice playback and only shows a toast;
                // any other state plays the message.
                if (CallService.getServiceState()==1){
                    ToastUtils.show(ResourceUtils.getString(R.string.cannot_voicing_with_calling));
                }else{
                    onVoiceClick((SingleVoiceMessage) message, position);
                }

                break;
            case R.id.iv_resend_icon:
                reSendMessage(view, message, position);
                break;
            case R.id.bubble_voice:
                SingleCallVoiceMessage singleCallVoiceMessage = (SingleCallVoiceMessage) message;
                // Call bubbles are marked clicked once: isClick goes from 0 to 1 and the row is
                // refreshed only on the first tap, while the call starts on every tap.
                if (singleCallVoiceMessage.isClick == 0) {
                    singleCallVoiceMessage.isClick = 1;
                    fragment.modifyVoiceMessageToAdapter(message, position);
                }
                onCallVoiceClick();
                break;
            case R.id.bubble_video:
                SingleCallVideoMessage singleCallVideoMessage = (SingleCallVideoMessage) message;
                if (singleCallVideoMessage.isClick == 0) {
                    singleCallVideoMessage.isClick = 1;
                    fragment.modifyVoiceMessageToAdapter(message, position);
                }
                onCallVideoClick();
                break;
            case R.id.chat_Location_message://聊天地理位置
                onLocationItemClick((SingleLocationMessage) message);
                break;
            case R.id.chat_card_message://聊天名片消息
                onCardItemClick((SingleCardMessage) message);
                break;
        }
    }

    private void onWatchPrivateLiveClick(View view, SinglePrivateLiveMessage message, int position) {
        // An empty room id shows the deadline toast and stops; otherwise the id is converted with
        // StringUtils.toInt and passed on with the room key.
        if (StringUtils.isEmpty(message.roomId)){
            ToastUtils.show(R.string.private_live_has_deadline);
            return;
        }
        BusinessHelper.getInstance().goPrivateRoom(activity,StringUtils.toInt(message.roomId),message.roomKey,null);
    }


    public void onLinkClick(View view, String content, int position) {
        GoWebHelper.getInstance().goWebDefault(activity, content, false);
    }

    /**
     * 短按图片事件
     *
     * @param view
     * @param message
     * @param position
     */
    private void onPictureClick(ChatPictureImageView view, SinglePictureMessage message, int position) {

        // Own pictures open in any state; incoming ones open only when their state is
        // DOWN_LOADED_SUC.
        if (message.isFromMe() || message.state == SinglePictureMessage.DOWN_LOADED_SUC) {
            PhotoViewActivity.PhotoViewExtra extra = new PhotoViewActivity.PhotoViewExtra();
            extra.imgKey = message.imgKey;
            extra.smallimgPath = message.thumbnail_path;
            extra.bigimgPath = message.object_path;
            // Rotation is copied only for outgoing pictures, and send_receive_state is 1 for sent
            // and 0 for received.
            if (message.isFromMe()) {
                extra.rotation = message.rotation;
                extra.send_receive_state = 1;
            } else {
                extra.send_receive_state = 0;
            }


            Intent intent = new Intent(activity, PhotoViewActivity.class);
            intent.putExtra("extra_photo_view", extra);
            activity.startActivity(intent);
        }
        // This runs after the viewer check. An incoming picture in state DOWN_LOADED_FAIL therefore
        // does not open the viewer on this tap. It gets its unblurred bitmap, is saved as
        // DOWN_LOADED_SUC and opens on the next tap.
        if (message.state == SinglePictureMessage.DOWN_LOADED_FAIL) {
            // The stored row is found by fromUid and msgid, so the database copy matches the
            // in-memory state before notifyChanged refreshes the view.
            view.setCombineBitmap(BlurImageCache.getInstance().get(message.thumbnail_path));
            message.state = SinglePictureMessage.DOWN_LOADED_SUC;
            SingleChatMessageManager.getInstance().updateByMsgid(message.fromUid, message.msgid, message);
            message.notifyChanged();
        }

    }

    /**
     * 短按语音聊天
     *
     */
    private void onCallVoiceClick() {
        fragment.startCallVoice();

    }

    /**
     * 重发消息
     *
     * @param view
     * @param message
     * @param position
     */
    private void reSendMessage(View view, BaseSingleMessage message, int position) {
        fragment.reSendMessage(message);
    }

    /**
     * 短按名片消息
     *
     * @param cardMessage
     */
    private void onCardItemClick(SingleCardMessage cardMessage) {
        fragment.goToZoom(cardMessage.friendUid);
    }

    /**
     * 短按地理位置
     *
     * @param locationMessage
     */
    private void onLocationItemClick(SingleLocationMessage locationMessage) {
        Intent intent = new Intent(activity, BaiduMapActivity.class);
        intent.putExtra("latitude", locationMessage.latitude);
        intent.putExtra("longitude", locationMessage.longitude);
        intent.putExtra("address", locationMessage.address);
        intent.putExtra("loc_detail", locationMessage.location_detail);
        activity.startActivity(intent);
    }


    //短按视频聊天
    private void onCallVideoClick() {
        fragment.startCallVideo();
    }

    /**
     * 语音播放的点击事件
     */

    private void onVoiceClick(SingleVoiceMessage message, int position) {
        // The message is marked heard and tracked, and the queue of earlier unheard messages is
        // built, before playback starts, so the queue is ready when playVoiceEnd fires.
        setVoiceMessgeToRead(message, position);
        addVoiceMessage(position, message);
        LogUtils.i("voiceClick：" + message.toString());
        VoiceMessageHelper.getInstance(fragment.binding.mainLayout.lvMessageRecord).playVoiceMessage(message);
        fragment.voiceClcik(true);

    }

    /**
     * 把语音标为已读
     *
     * @param message
     * @param position
     */
    public void setVoiceMessgeToRead(SingleVoiceMessage message, int position) {
        // Only incoming messages are marked heard; the comparison calls equals on fromUid, so a
        // null fromUid throws.
        if (!message.fromUid.equals(AccountInfoUtils.getCurrentUid())) {
            if (message.isClick == 0) {
                message.isClick = 1;
                fragment.modifyVoiceMessageToAdapter(message, position);
            }
        }
        // First call records the message and reports true; a later call with that same object
        // reports false, and any other message reports nothing. From onVoiceClick, a first tap on
        // A gives true then true, and a second tap on A gives false then true.
        if (message_voice == null) {
            message_voice = message;
            fragment.voiceClcik(true);
        } else {
            if (message_voice == message) {
                fragment.voiceClcik(false);
            }
        }
    }


    /**
     * 收集当前位置之前连续的对方未读语音消息
     *
     * @param position
     * @param message
     */
    public void addVoiceMessage(int position, SingleVoiceMessage message) {

        // 每次点击克都更新状态
        list_voice_message.clear();
        // The scan walks from position - 1 down to 0. Own voice and non-voice rows are skipped,
        // incoming unheard voice is queued, and the first incoming heard voice ends the scan.
        // Example: rows 0 unheard, 1 heard, 2 unheard, 3 text, tap on 4: row 3 is skipped, row 2
        // is queued, and row 1 returns, leaving [row 2].
        mMessages = fragment.getAdaperData();
        for (int i = position - 1; i >= 0; i--) {
            // The cast relies on MSG_TYPE_VOICE rows always being SingleVoiceMessage instances.
            if (mMessages.get(i).msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
                SingleVoiceMessage voiceMessage = (SingleVoiceMessage) mMessages.get(i);
                if (!voiceMessage.isFromMe()) {
                    if (voiceMessage.isClick == 0) {
                        list_voice_message.add(voiceMessage);
                    } else {
                        return;
                    }
                }

            }
        }
    }

    // 自动播放对方未读语音

    @Override
    public void playVoiceEnd() {
        // The head of the queue is looked up in the adapter's current list. A message no longer
        // there is dropped, and the method recurses to the next one, so recursion depth is bounded
        // by the queue size. An empty queue reports false to the fragment.
        if (list_voice_message.size() > 0) {
            SingleVoiceMessage message = list_voice_message.get(0);
            int position = fragment.getmAdapter().getmMessages().indexOf(message);
            if (position < 0) {
                list_voice_message.remove(0);
                playVoiceEnd();
                return;
            }
            LogUtils.i("playVoiceEnd:" + message.toString());
            // The message plays first, is marked heard at its current position, and only then
            // leaves the queue, so the next play-end callback picks the following entry.
            VoiceMessageHelper.getInstance(fragment.binding.mainLayout.lvMessageRecord).playVoiceMessage(message);
            setVoiceMessgeToRead(message, position);
            list_voice_message.remove(0);
        } else {
            fragment.voiceClcik(false);
        }
    }
    /**
     * 短点图片失败的弹窗
     * @param view
     * @param message
     * @param position
     */
    private void onPictureFaildClick(View view, final SinglePictureMessage message, int position) {
        // A fresh popup is built on each tap. Resend dismisses it and then calls resendPicture,
        // whose state check decides whether anything is sent.
        resendPicturePopupWindow=new ResendPicturePopupWindow(activity);
        resendPicturePopupWindow.setListener(new ResendPicturePopupWindow.ResendListener() {
            @Override
            public void onClickResend() {
                resendPicturePopupWindow.dismiss();
                 resendPicture(message);
            }

            @Override
            public void onClickCancel() {
                resendPicturePopupWindow.dismiss();
            }
        });
        resendPicturePopupWindow.show();

    }
    /**
     * 重新发送图片消息
     * @param message
     */
    private void resendPicture(SinglePictureMessage message){
        // Only state UP_LOAD_FAIL is resent. The state becomes UP_NONE before sending, so a second
        // tap during the upload does nothing.
        if (message.state == SinglePictureMessage.UP_LOAD_FAIL){
            message.state = SinglePictureMessage.UP_NONE;
            PictureMessageSender.getInstance().sendPicture(message, new SinglePictureUploadCallback(message));
        }
    }

    /**
     * 短按红包
     *
     * @param view
     * @param message
     * @param position
     */
    private void onHongBaoClick(View view, SingleHongBaoMessage message, int position) {
        // Tapping a red-packet message only shows the expired toast; nothing else happens.
        ToastUtils.show(ResourceUtils.getString(R.string.outday_by_hongbao));

    }

    private void onLongClickTextMessage(View view, final BaseSingleMessage message, PromptViewHelper pvHelper) {
        // Menu index 0 copies and index 1 deletes; the cast assumes tv_message_content belongs
        // only to text messages.
        pvHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_CENTER, new String[]{ResourceUtils.getString(R.string.copy), ResourceUtils.getString(R.string.delete)}));
        pvHelper.addPrompt(view);
        final SingleTextMessage textMessage = (SingleTextMessage) message;
        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // The text is copied through the application context, not the activity.
                        SystemTool.copyToClipboard(YzApplication.context, textMessage.content);
                        break;
                    case 1:
                        fragment.removeMessage(message);
                        break;
                }
            }
        });
    }

    private void onLongClickMessageDelete(View view, final BaseSingleMessage message, PromptViewHelper pvHelper) {
        // With a single entry, every selected index deletes the message.
        pvHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_CENTER, new String[]{"删除"}));
        pvHelper.addPrompt(view);
        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                fragment.removeMessage(message);
            }
        });
    }

    //语音消息长按
    private void onLongClickVocieMessage(View view, final BaseSingleMessage message, PromptViewHelper pvHelper) {
        // 判断是否听筒播放
        if (ishandFree) {
            // 免提模式
            pvHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_CENTER, new String[]{ResourceUtils.getString(R.string.change_ring_say), ResourceUtils.getString(R.string.delete)}));
        } else {
            pvHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_CENTER, new String[]{ResourceUtils.getString(R.string.change_speak_on), ResourceUtils.getString(R.string.delete)}));
        }
        // Entry 0's label reflects the current mode, chosen above from ishandFree; entry 1
        // deletes.
        pvHelper.addPrompt(view);

        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // Entry 0 toggles the mode. When hands-free is on, the speaker is closed
                        // on both the player and the fragment and the flag becomes false;
                        // otherwise both are opened and the flag becomes true. A row whose
                        // isHearing is 1 is refreshed first, at its index in the adapter data.
                        if (ishandFree) {
                            // 免提-->听筒播放
                            if (((SingleVoiceMessage) message).isHearing == 1) {
                                fragment.getmAdapter().notifyItemChanged2((fragment.getAdaperData()).indexOf(message));
                            }
                            VoiceMediaPlayer.getInstance().closeSpeakerOn_click();
                            fragment.setAudioSpeakOff();
                            ishandFree = false;
                        } else {
                            // 听筒模式-->免提播放
                            if (((SingleVoiceMessage) message).isHearing == 1) {
                                fragment.getmAdapter().notifyItemChanged2((fragment.getAdaperData()).indexOf(message));
                            }
                            VoiceMediaPlayer.getInstance().openSpeakerOn_click();
                            fragment.setAudioSpeakOn();
                            ishandFree = true;
                        }
                        break;
                    // Deletion goes through the fragment, which owns the message list and the
                    // adapter.
                    case 1: // 删除
                        fragment.removeMessage(message);
                        break;
                }
            }
        });
    }
}
