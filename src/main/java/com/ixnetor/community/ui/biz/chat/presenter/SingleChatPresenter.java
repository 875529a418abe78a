/*
 * Runs a one-to-one chat screen: it resolves the peer uid, loads stored messages page by page
 * through the model, and builds, saves and dispatches outgoing text, picture, voice, card,
 * location, gift and red-packet messages, reporting each outcome to the view. Most send paths
 * first refresh the defriend flag through chargeDeFriend, then either dispatch the message in
 * SEND_STATUS_SENDING or store it as SEND_STATUS_FAILED. saveMessage is the shared sink: it
 * updates the view, then may append a defriend notice and run the keyword warning. Sender success
 * callbacks record messages in map_send_messages by server msg_id, so later read or delivery
 * command packets can change their state. Incoming chat events come through event-bus
 * subscriptions that onCreate registers and onDestroy unregisters.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.MessageReadEvent;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.SingleMsgSender;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.PictureUploadPrecess;
import com.ixnetor.community.helper.picture.SinglePictureMessageUploadMap;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.contract.SingleChatContract$Presenter;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageHelper;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageSender;
import com.ixnetor.community.ui.biz.hongbao.activity.GettingHongBaoResultActivity;
import com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzBusinessUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections.CollectionUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to three collaborators at once: command packets and read notices (onCmdMessageReceived,
 * onMessageRead), friend-deletion updates (DeletFriendList, ReAddFriend) and send results
 * (onMsgSuccess, onMsgFail); all of them write into the same state maps and flags declared below.
 */
public class SingleChatPresenter extends SingleChatContract$Presenter implements MessageRecevieUtil.MessageRecevieListener, DeletFriendListUtils.DelectFriendListener,SingleMessageSender.MessageSendResultListener {

    /**
     * Filled by syncUserInfo; stays null until that succeeds, in which case the red-packet handler
     * in onEvent falls back to mUid as the display name and a null face.
     */
    private ChatUserInfoEntity userInfoEntity;
    /**
     * Singleton obtained and started in onCreate, before any picture can be sent from this screen.
     */
    private PictureMessageSender mPictureSender;
    /**
     * Page size handed to model.loadMessages with each index; it also caps how many read receipts
     * a first page can trigger.
     */
    private int mPageSize = 20;
    /**
     * mUid is the peer uid taken from saved state or arguments and set to null in onDestroy; face
     * is filled by syncUserInfo and handed to CallHelper when a call starts, so it can still be
     * null if the sync has not finished.
     */
    public String face, mUid;
    /**
     * Empty until syncUserInfo succeeds; used as the call display name and as the prefix of the
     * delete-friend tip text.
     */
    private String nickname = "";
    /**
     * Bound to the looper of the thread that builds the presenter; onPictureEvent posts its
     * per-photo loop here.
     */
    private Handler handler = new Handler();
    /**
     * Set when a load starts; onComplete or onError clears it.
     */
    private boolean isGettingRecorder = false;//是否正在获取记录;
    /**
     * Keyed by the msg_id a sender success callback returns; sendMessageState(list, isRead) looks
     * messages up here to apply read or delivery state, and no entry is ever removed in this
     * class.
     */
    private Map<String, BaseSingleMessage> map_send_messages = new HashMap<>();
    /**
     * Set by DeletFriendList when the peer is in the deleted list and cleared by ReAddFriend; only
     * resendMessage checks it, returning without any toast.
     */
    private boolean banSend = false;
    /**
     * Set by DeletFriendList or setIsDelet and not cleared by ReAddFriend; text, card, gift, voice
     * and location sends fail locally when it is true and the peer is still on the to-be-deleted
     * list.
     */
    private boolean isDelect = false;
    /**
     * Set when a cmd_type "4" packet starts an automatic gift send, cleared only by sendGift, and
     * exposed through isSendGift.
     */
    private boolean isSend = false;//true不能发送礼物和认爱亲信息
    /**
     * One worker thread, so read receipts and status refreshes run strictly in order; each task
     * sleeps 1.5 s after its work, so n queued tasks take about n × 1.5 s.
     */
    private ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
    /**
     * Keyed by the original photo path at send time; onMsgSuccess looks up the message by the
     * returned message's object_path, so a match needs that field to equal the key.
     */
    private Map<String, SinglePictureMessage> map_imag = new HashMap<>();
    /**
     * Set when the user confirms a resend; removeMessage's callbacks read it, reset it and then
     * call reSendMessage_Allow.
     */
    private boolean isReSend = false;//是否重新发送
    /**
     * Refreshed by chargeDeFriend at the start of each send path; addDeFriendMessage reads it
     * after every successful save.
     */
    private boolean isDeFirend = false;//最新状态
    /**
     * Looked up in onCreate only for non-official peers; stays null for the official uid.
     */
    private Friend friend;
    /**
     * Captured in onCreate from the recent-chat record, capped to the first loaded page in
     * loadMessages, then reset to 0 so read receipts go out only once per screen.
     */
    private int unReadCount = 0;
    /**
     * The three keyword fields are matched with case-sensitive contains in warnThirdPartWord,
     * which is why the letter pair appears in both lower and upper case.
     */
    private String WEIXIN = "微信";
    private String qq = "qq";
    private String QQ = "QQ";
    /**
     * Text messages already checked for keywords, keyed by msgid, so each message warns once even
     * though it is saved several times; reSendMessage_Allow removes an entry so a resent text is
     * checked again.
     */
    private Map<String, BaseSingleMessage> map_txt = new HashMap<>();

    /**
     * Order matters: events are registered first, the uid is resolved, the unread count is
     * captured before cleanUnread zeroes it, the picture sender starts, and then user info and the
     * first page load run in parallel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        LogUtils.debug("SingleChatPresenter onCreate: " + savedInstanceState + ", " + arguments);
        //注册eventbus
        registerEvent();

        // A saved uid wins over the arguments, so a recreated screen keeps the peer it had before.
        if (savedInstanceState != null) {
            mUid = savedInstanceState.getString("uid");
        }
        if (StringUtils.isEmpty(mUid)) {
            if (arguments != null) {
                mUid = arguments.getString("uid");
            }
        }

        // Returning here leaves the event registration in place with no uid; onDestroy still
        // unregisters.
        if (StringUtils.isEmpty(mUid)) {
            LogUtils.e("uid 为空");
            return;
        }
        // The official uid skips the friend and recent-chat lookups, so unReadCount stays 0 and
        // loadMessages sends no read receipts for it.
        if (!YzBusinessUtils.isOfficialUid(mUid)) {
            friend = FriendManager.getInstance().getFriendByUid(mUid);
            RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetId(mUid);
            // unReadCount is read here, before cleanUnread below zeroes the stored count, so
            // loadMessages can still send read receipts for those messages.
            if (null != recentChat) {
                unReadCount = recentChat.unreadCount;
            }
        }
        //进入单聊记录未读已读状态
        cleanUnread();
        // The instance is not stored; only its construction runs here.
        new PictureUploadPrecess();
        mPictureSender = PictureMessageSender.getInstance();
        mPictureSender.start();
        // 同步用户信息
        syncUserInfo();
        //加载聊天记录
        loadMessages(0);
    }

    /**
     * 同步用户信息
     */
    public void syncUserInfo() {
        //小秘书
        if (YzBusinessUtils.isOfficialUid(mUid)) {
            // The official peer gets a local entity named from the custom-service string and
            // reports success without any network call; face and nickname fields of the presenter
            // stay unchanged.
            userInfoEntity = new ChatUserInfoEntity();
            userInfoEntity.uid = mUid;
            userInfoEntity.nickname = ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service);
            view.onSyncUserInfoResult(true, userInfoEntity);
        } else {
            // For other peers the model result is copied into face and nickname for later calls
            // and tips; on error the view gets false and earlier values remain.
            model.syncUserInfo(mUid)
                    .subscribe(new RxSubscriber<ChatUserInfoEntity>(manage) {
                        @Override
                        public void onError(Throwable e) {
                            view.onSyncUserInfoResult(false, null);
                        }

                        @Override
                        public void onNext(ChatUserInfoEntity entity) {
                            userInfoEntity = entity;
                            face = userInfoEntity.face;
                            nickname = userInfoEntity.nickname;
                            view.onSyncUserInfoResult(true, userInfoEntity);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }


    /**
     * 获取消息
     *
     * @param index 索引
     */
    public void loadMessages(final int index) {
        // A call made while a load is running is dropped, not queued; isGettingRecorder is cleared
        // only in onError or onComplete.
        if (isGettingRecorder) {
            LogUtils.i("当前真获取聊天记录");
            return;
        }
        LogUtils.i("开始获取聊天记录：" + index);
        isGettingRecorder = true;
        // index is passed to the model together with mPageSize; onCreate always starts with index
        // 0, the first page.
        model.loadMessages(mUid, index, mPageSize)
                .map(new Function<List<BaseSingleMessage>, List<BaseSingleMessage>>() {
                    @Override
                    public List<BaseSingleMessage> apply(List<BaseSingleMessage> baseMessages) throws Exception {

                        // Keeps the page order but swaps each stored picture message for the
                        // in-progress instance in SinglePictureMessageUploadMap when one exists
                        // with the same msgid, so upload progress shows on reload.
                        List<BaseSingleMessage> loadMessages_final = baseMessages;
                        if (CollectionUtils.isNotEmpty(baseMessages)) {
                            List<BaseSingleMessage> messageRstList = new ArrayList<>(baseMessages.size());
                            SinglePictureMessage pm;
                            for (BaseSingleMessage baseMessage : baseMessages) {
                                if (baseMessage.msgType == BaseSingleMessage.MSG_TYPE_PICTURE) {
                                    pm = SinglePictureMessageUploadMap.get(baseMessage.msgid);
                                    if (null != pm) {
                                        //使用上传中的图片消息
                                        messageRstList.add(pm);
                                    } else {
                                        messageRstList.add(baseMessage);
                                    }
                                } else {
                                    messageRstList.add(baseMessage);
                                }
                            }
                            loadMessages_final = messageRstList;
                        } else {//无数据时小秘书发送问候语并保存到数据库
                            // An empty result is replaced only for the official peer on the first
                            // page: a greeting containing the current user's nickname is built,
                            // written to the message store and to the recent chat list, and
                            // returned as the only message.
                            if (YzBusinessUtils.isOfficialUid(mUid) && index == 0) {
                                loadMessages_final = new ArrayList<>();
                                String content = StringUtils.format(ResourceUtils.getString(R.string.custom_service_greet), AccountInfoUtils.getCurrentUser().nickname);
                                SingleTextMessage singleTextMessage = SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(),
                                        mUid, content);
                                // Stored directly through the managers, not through saveMessage,
                                // so no view send result, defriend notice or keyword check
                                // follows.
                                SingleChatMessageManager.getInstance().addOrUpdateMessage(mUid, singleTextMessage);
                                RecentChatManager.getInstance().addOrUpdateSingleChatMessage(singleTextMessage, false, true);
                                loadMessages_final.add(singleTextMessage);
                            }
                        }
                        return loadMessages_final;
                    }
                })
                .subscribe(new RxSubscriber<List<BaseSingleMessage>>(manage) {
                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag on error lets the next loadMessages call start instead
                        // of being dropped.
                        isGettingRecorder = false;
                        view.onLoadMessagesResult(false, null);
                    }

                    @Override
                    public void onNext(final List<BaseSingleMessage> messages) {
                        // A non-empty page is shown first; read receipts are then scheduled in the
                        // background.
                        if (CollectionUtils.isNotEmpty(messages)) {
                            view.onLoadMessagesResult(true, messages);
                            // Runs on a new thread and queues one receipt per unread message on
                            // singleThreadPool, using positions 0 to unReadCount−1 of this page;
                            // for example unReadCount 30 with a 20-message page is capped to 20
                            // receipts, taking about 30 s at 1.5 s each.
                            ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                                @Override
                                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                                    if (unReadCount > 0) {
                                        if (unReadCount > messages.size()) {
                                            unReadCount = messages.size();
                                        }
                                        for (int z = 0; z < unReadCount; z++) {
                                            final int finalZ = z;
                                            singleThreadPool.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    sendMessageTobeReadState(messages.get(finalZ));
                                                    try {
                                                        Thread.sleep(1500);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                        // Reset after queuing so later pages or reloads do not
                                        // send receipts again.
                                        unReadCount = 0;
                                    }
                                }
                            }).subscribeOn(Schedulers.newThread())
                                    .subscribe();

                        }
                        // Only a null list on the first page reaches this branch; an empty
                        // non-null list enters neither branch. The defriend notice is stored
                        // without view callbacks and then shown through onLoadNotice.
                        if (null == messages && index == 0) {//无数据  没有对方的聊天记录
                            BaseSingleMessage singleMsg = model.getDefriendNotice(mUid);
                            if (null != singleMsg) {
                                saveMessage_not_add_apater(singleMsg, mUid);
                                view.onLoadNotice(singleMsg);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The normal end of a load; together with onError this is what allows the
                        // next loadMessages call.
                        isGettingRecorder = false;
                    }
                });
    }

    public void sendMessageTobeReadState(BaseSingleMessage message) {
        // Delegates receipt sending to the SingleMessageHelper singleton; the presenter keeps no
        // record of which messages were acknowledged.
        SingleMessageHelper.getInstance().sendMessageTobeReadState(message);
    }

    /**
     * 发送文本信息
     *
     * @param content
     */
    public void sendTextMessage(final String content) {
        // Empty or null content is ignored, so no message is built, saved or added to recent
        // chats.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        sendTXTMsg(content);
    }

    /**
     * 识别敏感词
     *
     * @param txt
     */

    public void warnThirdPartWord(String txt) {
        // Any match builds a NOTICE_TYPE_THIRD_PART notice, shows it and stores it through
        // saveMessage_not_add_apater, which does not call back into singleTextThirdPartWarn, so a
        // notice never triggers another notice.
        if (txt.contains(WEIXIN) || txt.contains(qq) || txt.contains(QQ)) {
            SingleInviteCallMessage singleInviteCallMessage = SingleMessageBuildHelper.buildInviteCallMessage(SingleInviteCallMessage.NOTICE_TYPE_THIRD_PART, mUid);
            view.onReceiveMessage(singleInviteCallMessage);
            saveMessage_not_add_apater(singleInviteCallMessage, mUid);
        }
    }

    /**
     * 发送图片
     *
     * @param photoEntity
     */
    public void sendPictureMessage(final AlbumPhotoEntity photoEntity) {
        // The chain builds the message, records it in map_imag by original path, starts the upload
        // and send through SingleMessageSender, then saves the message and reports it to the view
        // on the main thread; the send is started before the save.
        ObservableWrapper.just(photoEntity)
                .map(new Function<AlbumPhotoEntity, SinglePictureMessage>() {
                    @Override
                    public SinglePictureMessage apply(AlbumPhotoEntity entity) throws Exception {
                        LogUtils.debug("--------sendPictureMessage-------------sendPictureMessage------" + entity.getOriginalPath());
                        SinglePictureMessage singlePictureMessage = SingleMessageBuildHelper.buildPictureMessage(mUid, photoEntity.getOriginalPath());
                        map_imag.put(photoEntity.getOriginalPath(), singlePictureMessage);
                        // This listener records a success in map_send_messages by msg_id and marks
                        // the message succeeded through saveMessage; a failure goes to
                        // messageSendCallBackError, which maps the code to a send state.
                        SingleMessageSender.getInstance().sendPicMsg(singlePictureMessage, singlePictureMessage.touid,
                                new SingleMessageSender.MessageSendResultListener() {
                                    @Override
                                    public void onMsgSuccess(BaseSingleMessage singleMessage, String msg_id) {
                                        map_send_messages.put(msg_id, singleMessage);
                                        messageSendSuccess(singleMessage);
                                    }

                                    @Override
                                    public void onMsgFail(BaseSingleMessage singleMessage, int code) {
                                        messageSendCallBackError(singleMessage, code);
                                    }
                                });
                        return singlePictureMessage;
                    }
                })
                .flatMap(new Function<SinglePictureMessage, Observable<SinglePictureMessage>>() {
                    @Override
                    public Observable<SinglePictureMessage> apply(SinglePictureMessage singlePictureMessage) throws Exception {
                        // The saved message from the model replaces the built one in the stream,
                        // and that is what the view receives.
                        return model.saveMessage(singlePictureMessage.touid, singlePictureMessage).observable();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SinglePictureMessage>() {
                    @Override
                    public void accept(SinglePictureMessage picMsg) throws Exception {
                        view.onSendMessageResult(true, picMsg, "");
                    }
                });

    }

    /**
     * 重发消息
     *
     * @param message
     */

    public void resendMessage(final BaseSingleMessage message) {
        // A banned peer makes the call return with no toast or dialog.
        if (banSend) {
            return;
        }
        //判断被删除的好友
        if (FriendManager.getInstance().isYourDeFriend(mUid)) {
            ToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            return;
        }
        // Confirming deletes the failed message and sets isReSend, so removeMessage's callbacks
        // run reSendMessage_Allow once deletion finishes; cancelling only closes the dialog and
        // keeps the message.
        view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getBaseActivity(),
                ResourceUtils.getString(R.string.resend_message_tips),
                (v) -> view.cancelDialog(DialogID.RESEND_MESSAGE_DIALOG),
                (v) -> {
                    view.cancelDialog(DialogID.RESEND_MESSAGE_DIALOG);
                    // isReSend is set right after the delete is started; removeMessage reads it
                    // only in its callbacks, not in the call itself.
                    removeMessage(message, message.touid);
                    isReSend = true;

                }), DialogID.RESEND_MESSAGE_DIALOG);

    }

    /**
     * 允许发送
     */
    public void reSendMessage_Allow(BaseSingleMessage message) {
        // When not logged in, the message is only marked SEND_STATUS_FAILED and saved. Otherwise it
        // gets SEND_STATUS_SENDING and is dispatched by type.
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            message.sendState = BaseMessage.SEND_STATUS_FAILED;
            saveMessage(message, message.touid);
        } else {
            message.sendState = BaseMessage.SEND_STATUS_SENDING;
            // A msgType not listed gets SEND_STATUS_SENDING but is neither saved nor sent.
            switch (message.msgType) {
                case BaseSingleMessage.MSG_TYPE_TEXT:
                    SingleTextMessage singleMessage = (SingleTextMessage) message;
                    // Removing the map_txt entry lets the resent text go through the keyword check
                    // again when it is saved.
                    map_txt.remove(message.msgid);
                    sendMessageState(singleMessage);
                    break;
                // A resent picture is shown and saved in SENDING state first, then uploaded again
                // through SingleMessageSender with the same success and failure handling as a
                // fresh picture.
                case BaseSingleMessage.MSG_TYPE_PICTURE:
                    SinglePictureMessage singlePictureMessage = (SinglePictureMessage) message;
                    view.onSendMessageResult(true, message, "");
                    saveMessage(singlePictureMessage, singlePictureMessage.touid);
                    SingleMessageSender.getInstance().sendPicMsg(singlePictureMessage, singlePictureMessage.touid,
                            new SingleMessageSender.MessageSendResultListener() {
                                @Override
                                public void onMsgSuccess(BaseSingleMessage singleMessage, String msg_id) {
                                    map_send_messages.put(msg_id, singleMessage);
                                    messageSendSuccess(singleMessage);
                                }

                                @Override
                                public void onMsgFail(BaseSingleMessage singleMessage, int code) {
                                    messageSendCallBackError(singleMessage, code);
                                }
                            });
                    break;
                case BaseSingleMessage.MSG_TYPE_VOICE:
                    SingleVoiceMessage voiceMessage = (SingleVoiceMessage) message;
                    voiceMessage.sendState = BaseMessage.SEND_STATUS_SENDING;
                    sendMessageState(voiceMessage);
                    break;
                // Card, location, gift and voice resends all go through sendMessageState, which
                // saves first and then dispatches through SingleMessageHelper.
                case BaseSingleMessage.MSG_TYPE_CARD:
                    SingleCardMessage calll = (SingleCardMessage) message;
                    sendMessageState(calll);
                    break;
                case BaseSingleMessage.MSG_TYPE_LOCATION:
                    sendMessageState((SingleLocationMessage) message);
                    break;
                case BaseSingleMessage.MSG_TYPE_GIFT:
                    SingleGiftMessage giftMessage = (SingleGiftMessage) message;
                    sendMessageState(giftMessage);
                    break;
            }
        }
    }

    /**
     * 发送红包信息 单发
     *
     * @param bean
     */
    public void sendHongBaoMessage(GivingHongBaoFragment.GivingRedPacketsBean bean) {
        // The red-packet mode maps to the message type: COMMAND mode gives 2, any other mode gives
        // 1.
        final SingleHongBaoMessage message = SingleMessageBuildHelper.buildHongBaoMessage(mUid,
                bean.coin, bean.msg,
                bean.type == GivingHongBaoFragment.Mode.COMMAND.ordinal() ? 2 : 1);
        // Nothing is stored before the request; the message is saved only on success, carrying the
        // returned b_id, and a failure only shows the error text as a toast.
        SingleMsgSender.getInstance().sendHongbaoMsg(message, new SingleMsgSender.HongbaoRequestCallback() {
            @Override
            public void success(String b_id) {
                message.b_id = b_id;
                saveMessage(message, message.touid);
            }

            @Override
            public void fail(String errorCode, int code) {
                ToastUtils.show(errorCode);
            }
        });
    }

    /**
     * Central sink for outgoing messages: each save reports to the view, and both outcomes run the
     * keyword check on the original message object.
     */
    public void saveMessage(final BaseSingleMessage message, String uid) {
        model.saveMessage(uid, message)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseSingleMessage>(manage) {
                    @Override
                    public void onError(Throwable e) {
                        // Only RxException failures reach the view; other errors skip the view
                        // update but still run the keyword check.
                        if (e instanceof RxException) {
                            view.onSendMessageResult(false, null, ((RxException) e).getMsg());
                        }
                        singleTextThirdPartWarn(message);
                    }

                    @Override
                    public void onNext(BaseSingleMessage message) {
                        // The view receives the message the model returned, which shadows the
                        // method parameter of the same name.
                        view.onSendMessageResult(true, message, "");
                        // Runs after every successful save, so while defriended each saved message
                        // can be followed by another stored and shown notice.
                        addDeFriendMessage();
                        singleTextThirdPartWarn(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void singleTextThirdPartWarn(BaseSingleMessage message) {
        // Only text messages are checked. For example a text saved in SENDING state and again as
        // SUCCESSED warns once, because the second save finds its msgid already in map_txt.
        if (message.msgType == BaseSingleMessage.MSG_TYPE_TEXT) {
            if (map_txt.size() == 0 || null == map_txt.get(message.msgid)) {
                map_txt.put(message.msgid, message);
                warnThirdPartWord(((SingleTextMessage) message).content);
            }
        }
    }

    public void addDeFriendMessage() {
        // Uses the flag from the last chargeDeFriend call, not a fresh friend lookup.
        if (isDeFirend) {
            BaseSingleMessage singleMessage = model.getDefriendNotice(mUid);
            if (null != singleMessage) {

                // Saved through the no-callback path so it cannot recurse back into
                // addDeFriendMessage.
                saveMessage_not_add_apater(singleMessage, mUid);
                view.onLoadNotice(singleMessage);
            }
        }
    }

    public void saveMessage_not_add_apater(final BaseSingleMessage message, String uid) {
        // Fire-and-forget save: no view callback, no defriend notice and no keyword check follow.
        model.saveMessage(uid, message)
                .compose(RxSchedulers.io_main())
                .subscribe();
    }


    public void removeMessage(final BaseSingleMessage message, String uid) {
        // The removal result is reported to the view; a pending resend then restarts with the
        // original message object, not the removed copy from the model.
        model.deleteMessage(uid, message)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseSingleMessage>(manage) {
                    @Override
                    public void onError(Throwable e) {
                        // Only RxException failures report to the view and continue a pending
                        // resend; other error types leave isReSend unchanged.
                        if (e instanceof RxException) {
                            view.onRemoveMessageResult(false, message, e.getMessage().toString());
                            if (isReSend) {
                                isReSend = false;
                                reSendMessage_Allow(message);
                            }
                        }

                    }

                    @Override
                    public void onNext(BaseSingleMessage removedMessage) {
                        view.onRemoveMessageResult(true, removedMessage, "");
                        if (isReSend) {
                            isReSend = false;
                            reSendMessage_Allow(message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregisters the event bus, recycles the upload map's image views and clears mUid.
        super.onDestroy();
        //取消注册事件
        unregisterEvent();
        SinglePictureMessageUploadMap.recycleImageView();
        mUid = null;
    }

    private void cleanUnread() {
        // The official peer's unread count is kept under the fixed SYSTEM_YZ_CUSTOMER_SERVICE key
        // rather than under its uid.
        if (YzBusinessUtils.isOfficialUid(mUid)) {
            RecentChatManager.getInstance().cleanUnread(RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE);
        } else {
            RecentChatManager.getInstance().cleanUnread(mUid);
        }
    }

    /**
     * 收消息
     *
     * @param event
     */

    @Subscribe
    public void onEvent(SingleMsgEvent event) {
        // Events for every conversation arrive here, so each message is filtered before the view
        // sees it.
        BaseSingleMessage message = event.message;

        // A message passes if it comes from the current user, whatever its target uid, or from
        // this screen's peer.
        if (message.isFromMe() || message.fromUid.equals(mUid)) {
            //接收到红包，并且是当前用户的红包 尝试打开红包详情页
            if (message.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO && ((SingleHongBaoMessage) message).type == 4) {
                // For a red packet of type 4, stored messages with the same bId are searched for
                // the original packet of type 1 or 2; the first match supplies the greeting text
                // for the result screen.
                List<BaseSingleMessage> messageList = SingleChatMessageManager.getInstance()
                        .getMessageByJsonAttr(mUid, "bId", ((SingleHongBaoMessage) message).b_id);
                SingleHongBaoMessage openedBaseMessage = null;
                if (CollectionUtils.isNotEmpty(messageList)) {
                    for (BaseSingleMessage baseMessage : messageList) {
                        if (baseMessage.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO) {
                            if (((SingleHongBaoMessage) baseMessage).type == 1
                                    || ((SingleHongBaoMessage) baseMessage).type == 2) {
                                openedBaseMessage = (SingleHongBaoMessage) baseMessage;
                                break;
                            }
                        }
                    }
                }
                if (null != openedBaseMessage) {
                    // The display name falls back to the raw uid when user info has not been
                    // synced yet.
                    String displayName = mUid;
                    String face = null;
                    if (null != userInfoEntity) {
                        displayName = userInfoEntity.getDisplayName();
                        face = userInfoEntity.face;
                    }

                    // The result screen is opened only when the original packet was found;
                    // otherwise the event continues without navigation.
                    Intent toHongbao = new Intent(view.getContext(), GettingHongBaoResultActivity.class);
                    GettingHongBaoResultActivity.GettingHongBaoExtra extra = new GettingHongBaoResultActivity.GettingHongBaoExtra();
                    extra.bId = ((SingleHongBaoMessage) message).b_id;
                    extra.type = 2;
                    extra.face = face;
                    extra.from = 1;
                    // Long.valueOf throws NumberFormatException if fromUid is not numeric.
                    extra.uid = Long.valueOf(message.fromUid);
                    extra.msg = openedBaseMessage != null ? openedBaseMessage.content : "";
                    extra.chengzuanCount = ((SingleHongBaoMessage) message).diamond;
                    extra.visibleDetail = true;
                    extra.unit = "银币";
                    extra.nickName = displayName;
                    extra.sex = AccountInfoUtils.getCurrentUser().sex;
                    toHongbao.putExtra("extra_getting_hongbao"
                            , extra);
                    view.getContext().startActivity(toHongbao);
                }
            }
            // Every accepted message clears the unread count again, since the user is looking at
            // this chat.
            cleanUnread();
            if (message.msgType == BaseSingleMessage.MSG_TYPE_TEXT) {
                // A live-room text is dropped after clearing unread: it is not shown, stored or
                // acknowledged.
                if (((SingleTextMessage) message).isLiving) {
                    return;
                }
            }
            // MSG_TYPE_NOTIFY messages are shown and stored, but no read receipt is sent for them.
            if (message.msgType == BaseSingleMessage.MSG_TYPE_NOTIFY) {//警告
                view.onReceiveMessage(event.message);
                saveMessage_not_add_apater(event.message, mUid);
            } else {
                // Voice messages are shown only after the download attempt in modifyVoiceMessage.
                if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
                    modifyVoiceMessage((SingleVoiceMessage) message);
                } else {
                    view.onReceiveMessage(event.message);
                }
                // The read receipt is sent right away, before a voice download has finished.
                sendMessageTobeReadState(message);
            }
        }
    }

    public void modifyVoiceMessage(final SingleVoiceMessage message) {
        // Downloads the audio through the model and stores the message directly with
        // SingleChatMessageManager, bypassing saveMessage and its follow-ups.
        model.downLoadSingleChatVoiceMessage(message)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<File>(manage) {
                    @Override
                    public void onError(Throwable e) {
                        // A voice message is shown and stored whether or not the download works.
                        // Only the state value differs: DOWN_LOADED_FAIL here, DOWN_LOADED_SUC on
                        // success.
                        message.state = SingleVoiceMessage.DOWN_LOADED_FAIL;
                        view.onReceiveMessage(message);
                        SingleChatMessageManager.getInstance().addOrUpdateMessage(mUid, message);
                    }

                    @Override
                    public void onNext(File file) {
                        // On success the local file path replaces whatever voicePath the incoming
                        // message carried.
                        message.voicePath = file.getAbsolutePath();
                        message.state = SingleVoiceMessage.DOWN_LOADED_SUC;
                        view.onReceiveMessage(message);
                        SingleChatMessageManager.getInstance().addOrUpdateMessage(mUid, message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发送图片
     *
     * @param event
     */
    @Subscribe(tags = {@Tag("chat_send_picture")}, thread = EventThread.MAIN_THREAD)
    public void onPictureEvent(final Event<List<AlbumPhotoEntity>> event) {
        // An empty or null photo list is ignored before the view is told a send is starting.
        if (CollectionUtils.isEmpty(event.data)) {
            return;
        }
        LogUtils.debug("发送图片-->>" + event.data.size());
        // The view is told a picture send is starting before any message is built.
        view.onPreSendMessage(2);
        // The defriend state is checked once for the whole batch, not once per photo.
        chargeDeFriend();
        // Posting defers the loop to a later turn of the handler's looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                SinglePictureMessage picMsg;
                for (final AlbumPhotoEntity entity : event.data) {
                    //判断消息发送状态
                    if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
                        //判断被删除
                        if (!DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
                            // Normal path: sendPictureMessage uploads, sends, saves and reports
                            // the photo.
                            sendPictureMessage(entity);
                        } else {
                            // For a peer on the to-be-deleted list each photo is shown and saved
                            // as failed and a tip is stored each time; unlike the text path, this
                            // check does not also require isDelect.
                            SinglePictureMessage singlePictureMessage = SingleMessageBuildHelper.buildPictureMessage(mUid,
                                    entity.getOriginalPath());
                            singlePictureMessage.sendState = BaseMessage.SEND_STATUS_FAILED;
                            view.onSendMessageResult(true, singlePictureMessage, "");
                            saveMessage(singlePictureMessage, singlePictureMessage.touid);
                            tipsOfdelectFriendItem();
                        }
                    } else {
                        // When offline or defriended, each photo is still shown and stored
                        // locally, with SEND_STATUS_FAILED.
                        picMsg = SingleMessageBuildHelper.buildPictureMessage(mUid, entity.getOriginalPath());
                        picMsg.sendState = BaseMessage.SEND_STATUS_FAILED;
                        view.onSendMessageResult(true, picMsg, "");
                        saveMessage(picMsg, picMsg.touid);
                    }
                }
            }
        });
    }

    /**
     * 拨打语音
     *
     * @param price
     */
    public void callVoice(int price) {
        // Checks run in order: defriend, login, live room, ongoing call; the first one that fails
        // stops the call.
        if (FriendManager.getInstance().isYourDeFriend(mUid)) {
            ToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            return;
        }
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
        } else {
            if (isInRoom()) {
                return;
            }
            // The shared calling flag is set before the service starts, so a second tap during
            // setup falls into the refusal branch.
            if (!MessageRecevieUtil.getInstance().isCalling()) {
                MessageRecevieUtil.getInstance().setCalling(true);
                //关闭外放
                CallService.closeSpeakerOn();
                CallHelper.getInstance().setCallPrice(price);
                CallHelper.getInstance().setIcon(face);
                CallHelper.getInstance().setNickName(nickname);
                // The call service is started with the voice action, the peer uid, the price and
                // the caller flag; CallHelper already holds price, face and nickname.
                CallService.start(getContext(), "com.ixnetor.community.service.CALL_VOICE", mUid, "voice", true, price);
                CallReceiver.getInstance().setCallFromPosition(1);
            } else {
                // While another call is active the toast depends on the call type state; any state
                // not matched reuses the voice message.
                int status = CallService.getCallTypeState();
                if (status == 3) {//约聊中
                    ToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_call));
                } else if (status == 4) {//视频中
                    ToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_call));
                }
            }
        }
    }

    /**
     * 拨打视频
     *
     * @param price
     */
    public void callVideo(int price) {
        // Same flow as callVoice, except that the speaker is not switched off and the
        // unmatched-state toast uses the video string.
        if (FriendManager.getInstance().isYourDeFriend(mUid)) {
            ToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            return;
        }
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
        } else {
            if (isInRoom()) {
                return;
            }
            if (!MessageRecevieUtil.getInstance().isCalling()) {
                MessageRecevieUtil.getInstance().setCalling(true);
                CallHelper.getInstance().setCallPrice(price);
                CallHelper.getInstance().setIcon(face);
                CallHelper.getInstance().setNickName(nickname);
                // Started with the video action and type; the other arguments match callVoice.
                CallService.start(getContext(), "com.ixnetor.community.service.CALL_VIDEO", mUid, "video", true, price);
                CallReceiver.getInstance().setCallFromPosition(1);
            } else {
                int status = CallService.getCallTypeState();
                if (status == 3) {//约聊中
                    ToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_call));
                } else if (status == 4) {//视频中
                    ToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
                }
            }
        }
    }

    /**
     * 是否在直播间
     *
     * @return
     */
    public boolean isInRoom() {
        // Two live states refuse the call with their own toast and return true; any other state
        // lets the call go ahead.
        int status = BaseLivePresentImpl.getLiveState();
        switch (status) {
            case 2:
                ToastUtils.show(ResourceUtils.getString(R.string.is_living_refuse_call));
                return true;
            case 1:
                ToastUtils.show(ResourceUtils.getString(R.string.is_watch_refuse_call));
                return true;
            default:
                return false;
        }
    }

    /**
     * 发送文本
     */
    public void sendTXTMsg(String txt) {
        // Builds, marks and routes a text message; recent chats are updated whatever the outcome.
        SingleTextMessage message = SingleMessageBuildHelper.buildTextMessage(mUid, AccountInfoUtils.getCurrentUid(), txt);
        chargeDeFriend();
        // Every outgoing message starts at SEND_STATUS_SENDING. Failed ones are still saved, as
        // SEND_STATUS_FAILED, so they appear in the list.
        message.sendState = BaseMessage.SEND_STATUS_SENDING;
        if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
            // The local deletion failure needs both isDelect and a live to-be-deleted check; in
            // that case a tip is also stored after the failed message.
            if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
                messageSendFail(message);
                tipsOfdelectFriendItem();
            } else {
                sendMessageState(message);
            }
        } else {
            messageSendFail(message);
        }
        // Unlike the other send paths, text sends also update the recent-chat entry, even when the
        // send has just failed.
        RecentChatManager.getInstance().addOrUpdateSingleChatMessage(message, false, true);
    }

    /**
     * 发送名片
     *
     * @param friend
     */
    public void sendCardMessage(Friend friend) {
        chargeDeFriend();
        // The card carries the chosen friend, the current time and the current user's face; it is
        // gated exactly like a text send.
        SingleCardMessage call = SingleMessageBuildHelper.buildCardMessage(AccountInfoUtils.getCurrentUid(), mUid, friend, System.currentTimeMillis(), AccountInfoUtils.getCurrentUser().face);
        call.sendState = BaseMessage.SEND_STATUS_SENDING;
        if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
            if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
                messageSendFail(call);
                tipsOfdelectFriendItem();
            } else {
                sendMessageState(call);
            }
        } else {
            messageSendFail(call);
        }

    }

    /**
     * 发送礼物
     *
     * @param bean
     * @param giftEntity
     */
    public void sendGiftMessage(ResourceGiftBean bean, RespSendGift.GiftEntity giftEntity) {
        chargeDeFriend();
        // giftEntity can be null when the send comes from a gift command packet; it is passed to
        // the builder as is.
        SingleGiftMessage gift = SingleMessageBuildHelper.buildGiftMessage(AccountInfoUtils.getCurrentUid(), mUid, AccountInfoUtils.getCurrentUser().face, bean.icon, System.currentTimeMillis(), bean.giftname, bean.gid, giftEntity);
        gift.sendState = BaseMessage.SEND_STATUS_SENDING;
        if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
            if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
                messageSendFail(gift);
                tipsOfdelectFriendItem();
            } else {
                sendMessageState(gift);
            }
        } else {
            messageSendFail(gift);
        }
    }

    /**
     * @param type 1语音 2视频
     */
    public void requestCheckUserWallet(final int type) {
        // Both uids are parsed as long, so a non-numeric uid throws NumberFormatException before
        // any request is made.
        HttpUtils.pre_ordrder_v2(Long.parseLong(AccountInfoUtils.getCurrentUid()), Long
                .parseLong(mUid), type)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPreOrderBean>() {
                    @Override
                    public void onSuccess(RespPreOrderBean data) {
                        // Only code 1 stores pricing data in CallHelper and then reports the
                        // price; the other known codes each route to their own view or toast, and
                        // unknown codes show the response detail and close the dialog.
                        switch (data.code) {
                            case -3001:
                                if (1 == type) {
                                    view.notSetupVoice();
                                } else if (2 == type) {
                                    view.notSetupVideo();
                                }
                                break;
                            case 1:
                                // The CallHelper values are set before the view callback so any
                                // call started from it sees this pre-order.
                                CallHelper.getInstance().setFeesRatio(data.getFeesratio());
                                CallHelper.getInstance().setPreId(data.getPreId());
                                CallHelper.getInstance().setFollow(data.getFollow());
                                CallHelper.getInstance().setIsfree(data.getIsfree());
                                if (1 == type) {//语音
                                    view.getWalletEnoughToVoice(data.getPrice());
                                } else if (2 == type) {    //视频
                                    view.getWalletEnoughToVideo(data.getPrice());
                                }
                                break;
                            case -100:
                                view.getWalletNotEnough();
                                break;
                            case -4006:
                                view.dismissDialog();
                                ToastUtils.show(ResourceUtils.getString(R.string.please_add_friend_before_chat));
                                break;
                            default:
                                data.toastDetail();
                                view.dismissDialog();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A network failure always closes the dialog after the toast.
                        super.onFailed(e);
                        ToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                        view.dismissDialog();
                    }
                });
    }

    /**
     * 发送语音
     *
     * @param path
     * @param timeSecond
     * @param voice_length
     * @param message
     */
    public void sendVoiceMsg(String path, int timeSecond, String voice_length, SingleVoiceMessage message) {
        chargeDeFriend();

        // Fills the caller-supplied message: for example timeSecond 5 gives length "5''" and
        // voice_length 5, with the time set to now.
        message.isReal = true;
        message.voicePath = path;
        message.length = timeSecond + "''";
        message.voice_length = timeSecond;
        message.time = System.currentTimeMillis();
        message.sendState = BaseMessage.SEND_STATUS_SENDING;
        if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
            if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
                messageSendFail(message);
                tipsOfdelectFriendItem();
            } else {
                message.sendState = BaseMessage.SEND_STATUS_SENDING;
                sendMessageState(message);
            }
        } else {
            messageSendFail(message);
        }
    }

    /**
     * 发送位置
     *
     * @param latitude
     * @param longitude
     * @param lacation
     * @param distance
     * @param path
     */
    public void sendLocationMsg(double latitude, double longitude, String lacation, String distance, String path) {
        chargeDeFriend();

        // The location message carries coordinates, address text, distance and the current user's
        // face; it is gated exactly like a text send.
        SingleLocationMessage location = SingleMessageBuildHelper.buildLocationMessage(AccountInfoUtils.getCurrentUid(), mUid,
                lacation, distance, latitude, longitude, System.currentTimeMillis(), AccountInfoUtils.getCurrentUser().face);
        location.sendState = BaseMessage.SEND_STATUS_SENDING;
        if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
            if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
                messageSendFail(location);
                tipsOfdelectFriendItem();
            } else {
                sendMessageState(location);
            }
        } else {
            messageSendFail(location);
        }
    }

    /**
     * 判断是否被删除的好友
     */

    public void chargeDeFriend() {
        //判断被删除的好友
        if (FriendManager.getInstance().isYourDeFriend(mUid)) {
            // A toast is shown on every check while defriended; the flag is also cleared again
            // when the peer is no longer defriended.
            ToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            isDeFirend = true;
        } else {
            isDeFirend = false;
        }
    }

    public void sendMessageState(BaseSingleMessage message) {
        // Saved before dispatch so the view shows the SENDING state before any result comes back.
        saveMessage(message, message.touid);
        SingleMessageHelper.getInstance().sendMessageState(message, mUid);
    }

    public void messageSendFail(BaseSingleMessage message) {
        // Failures are still stored and shown, so the user can resend them later.
        message.sendState = BaseMessage.SEND_STATUS_FAILED;
        saveMessage(message, message.touid);
    }

    public void messageSendSuccess(BaseSingleMessage message) {
        // Marks the message succeeded and saves it, which also runs the defriend notice and
        // keyword follow-ups.
        message.sendState = BaseMessage.SEND_STATUS_SUCCESSED;
        saveMessage(message, message.touid);
    }

    /**
     * 消息发送失败
     *
     * @param message
     * @param type
     */
    public void messageSendCallBackError(BaseSingleMessage message, int type) {
        // Code 210 is the only case mapped to a distinct state; every other code, including
        // unknown ones, becomes SEND_STATUS_FAILED, and both are saved.
        switch (type) {
            case 210://被密度拉黑
                // SEND_STATUS_DEFRIEND is set only here. sendMessageState(list, isRead) later
                // leaves such messages untouched.
                message.sendState = BaseMessage.SEND_STATUS_DEFRIEND;
                break;
            default:
                message.sendState = BaseMessage.SEND_STATUS_FAILED;
        }
        saveMessage(message, message.touid);
    }

    /**
     * 心跳包等  透传包
     * 领取消息提示
     *
     * @param list
     */
    @Override
    public void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> list) {
        for (MessageDataBeanUtils.CMDMessageDataBean bean : list) {
            // The "map" value is cast to String, so any other type throws ClassCastException; a
            // JSON error leaves gid and type as parsed so far, possibly empty.
            String map = (String) bean.getData().get("map");
            String gid = "";
            String type = "";
            if (map != null) {
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    gid = jsonObject.getString("tips");
                    type = jsonObject.getString("cmd_type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only cmd_type "4" acts, and only when the view reports no gift call in progress;
            // isSend is set before the lookup and stays true even if no gift matches.
            if (type != null && type.equals("4")) {
                if (!view.getGiftCall()) {
                    isSend = true;
                    final String finalGid = gid;
                    //请求的礼物信息
                    ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
                        @Override
                        public void onDataInstance(RespGiftList liveGiftList) {

                            // The gift is found in the cached resource list by the "tips" key and
                            // sent with a null gift entity; a missing key sends nothing.
                            ResourceGiftBean resourceGiftBean = liveGiftList.findResourceBeanByKey(finalGid);
                            if (resourceGiftBean != null) {
                                sendGiftMessage(resourceGiftBean, null);
                            }
                        }

                        @Override
                        public void onDataError() {

                        }
                    }, false, 2, RespGiftList.class);
                }
            }
        }
    }


    /**
     * 发送透传命令消息
     */
    public void sendMessageToread() {
        // Sends command code 100 to the peer through CallUtils; no message is stored.
        CallUtils.sendCmdMessage(100, mUid);
    }


    /**
     * 接收到对方通知过来的 对方已读消息列表
     *
     * @param list
     */
    @Override
    public void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> list) {
        // Read notices mark messages read; the same method with false marks them delivered
        // instead.
        sendMessageState(list, true);
    }

    public void sendMessageState(List<MessageDataBeanUtils.CMDMessageDataBean> list, final boolean isRead) {
        for (MessageDataBeanUtils.CMDMessageDataBean bean : list) {
            // Only messages stored in map_send_messages by a success callback can change here.
            // Messages with SEND_STATUS_DEFRIEND keep that state, so later read or delivery notices
            // never overwrite it.
            final BaseSingleMessage Message_final = map_send_messages.get(bean.getMsgid());
            if (null != Message_final && Message_final.sendState != BaseMessage.SEND_STATUS_DEFRIEND) {
                // A read notice resets sendState to SEND_STATE_INIT and sets readState to READ; a
                // delivery notice sets SEND_STATUS_SUCCESSED and leaves readState alone.
                if(isRead){
                    Message_final.sendState = BaseMessage.SEND_STATE_INIT;
                    Message_final.readState = BaseMessage.READ_STATE_READ;
                }else{
                    Message_final.sendState = BaseMessage.SEND_STATUS_SUCCESSED;
                }
                // View refreshes are queued one per message on the single worker, each followed by
                // 1.5 s of sleep; for example three matched ids refresh over about 4.5 s.
                singleThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The emission is subscribed on the main thread, so the view call runs
                        // there rather than on the worker.
                        ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                                view.onSendMessageResult(true, Message_final, "");
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void DeletFriendList(List<String> deleteList) {
        // Scans the deleted uid list for the peer; the first match sets both ban flags and stops,
        // and other uids are ignored.
        if (deleteList.size() > 0) {
            for (int i = 0; i < deleteList.size(); i++) {
                if (mUid.equals(deleteList.get(i))) {
                    banSend = true;
                    isDelect = true;
                    return;
                }
            }
        }
    }

    @Override
    public void ReAddFriend(String uid) {
        // Re-adding clears only banSend; isDelect stays set until setIsDelet changes it.
        if (uid.equals(mUid)) {
            banSend = false;
        }
    }

    //加好友或者被删除后的 提示
    public void tipsOfdelectFriendItem() {
        // The tip text is the peer nickname followed by the delete-friend string, so it starts
        // with an empty name if user info never synced; it is saved through saveMessage so the
        // view shows it.
        BaseSingleMessage singleMessage = SingleMessageBuildHelper.buildTipsMessage(nickname + ResourceUtils.getString(R.string.delet_friend_tips), mUid);
        saveMessage(singleMessage, singleMessage.touid);
    }

    public boolean isSendGift() {
        // True from a gift command until sendGift clears it.
        return isSend;
    }

    public void setIsDelet(boolean isDelect) {
        // Lets the screen set the deletion flag that the send paths check together with
        // DeletFriendListUtils.
        this.isDelect = isDelect;
    }

    public void sendGift() {
        // Clears the flag set by onCmdMessageReceived.
        isSend = false;
    }

    @Subscribe
    public void onEvent(MessageReadEvent event) {
        // Only a null-checked event with type 0 is forwarded to the view; other types are ignored.
        if (event != null && event.type == 0) {
            view.MessageTobeRead();
        }
    }

    @Override
    public void onMsgSuccess(BaseSingleMessage singleMessage, String msg_id) {
        SinglePictureMessage pm;
        // Non-picture messages are recorded by msg_id for later read or delivery notices; picture
        // messages are resolved through map_imag and are not recorded in map_send_messages.
        if (singleMessage.msgType != BaseSingleMessage.MSG_TYPE_PICTURE) {
            map_send_messages.put(msg_id, singleMessage);
            messageSendSuccess(singleMessage);
        } else {
            pm = map_imag.get(((SinglePictureMessage)singleMessage).object_path);
            messageSendSuccess(pm);
        }
    }

    @Override
    public void onMsgFail(BaseSingleMessage singleMessage, int code) {
        // Failures are routed through the same code mapping used by the picture listeners.
        messageSendCallBackError(singleMessage, code);
    }
}
