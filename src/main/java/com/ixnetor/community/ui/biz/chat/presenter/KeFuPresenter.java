package com.ixnetor.community.ui.biz.chat.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.SingleMsgSender;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.PictureUploadPrecess;
import com.ixnetor.community.helper.picture.SinglePictureMessageUploadMap;
import com.ixnetor.community.helper.picture.SinglePictureUploadCallback;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract;
import com.ixnetor.community.ui.biz.hongbao.activity.GettingHongBaoResultActivity;
import com.ixnetor.community.ui.biz.hongbao.fragment.GivingHongBaoFragment;
import com.ixnetor.community.util.YzBusinessUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Chat presenter for one conversation, identified by mUid. Official uids get a local profile and a
 * greeting instead of server lookups.
 */
public class KeFuPresenter extends KeFuContract.Presenter {

    public String mUid;

    /**
     * Number of messages requested per loadMessages call.
     */
    private int mPageSize = 20;
    private ChatUserInfoEntity userInfoEntity;
    private Handler handler = new Handler();

    private PictureMessageSender mPictureSender;

    /**
     * uid comes from arguments first, then from saved state. Events are registered before the uid
     * check, so they stay registered even when an empty uid returns early.
     */
    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        LogUtils.debug("SingleChatPresenter onCreate: " + arguments + ", " + savedInstanceState);
        registerEvent();

        if (arguments != null) {
            mUid = arguments.getString("uid");
        }

        if (StringUtils.isEmpty(mUid) && savedInstanceState != null) {
            mUid = savedInstanceState.getString("uid");
        }

        // Without a uid nothing is cleared, loaded or sent, and mPictureSender stays null.
        if (StringUtils.isEmpty(mUid)) {
            LogUtils.e("uid 为空");
            return;
        }
        cleanUnread();

        new PictureUploadPrecess();
        mPictureSender = PictureMessageSender.getInstance();
        mPictureSender.start();

        syncUserInfo();

        loadMessages(0);
    }

    /**
     * 同步用户信息
     */
    public void syncUserInfo() {
        // Official uids get a locally built profile with the custom-service nickname. The model is
        // not called and the result always reports success.
        if (YzBusinessUtils.isOfficialUid(mUid)) {
            userInfoEntity = new ChatUserInfoEntity();
            userInfoEntity.uid = mUid;
            userInfoEntity.nickname = ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service);

            view.onSyncUserInfoResult(true, userInfoEntity);
        } else {
            // userInfoEntity is only set on success. onEvent falls back to mUid as the nickname
            // while it is null.
            model.syncUserInfo(mUid).subscribe(new RxSubscriber<ChatUserInfoEntity>(manage) {
                @Override
                public void onError(Throwable e) {
                    view.onSyncUserInfoResult(false, null);
                }

                @Override
                public void onNext(ChatUserInfoEntity chatUserInfoEntity) {
                    userInfoEntity = chatUserInfoEntity;
                    view.onSyncUserInfoResult(true, chatUserInfoEntity);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Guards against overlapping loads. It is cleared in onComplete or onError, so a second
     * loadMessages call while one is running is dropped.
     */
    private boolean isGettingRecorder = false;

    public void loadMessages(final int position) {
        if (isGettingRecorder) {
            LogUtils.i("当前真获取聊天记录");
            return;
        }

        LogUtils.i("开始获取聊天记录：" + position);
        isGettingRecorder = true;
        model.loadMessages(mUid, position, mPageSize)
            .map(new Function<List<BaseSingleMessage>, List<BaseSingleMessage>>() {
                @Override
                public List<BaseSingleMessage> apply(List<BaseSingleMessage> singleChatMessages)
                    throws Exception {
                    List<BaseSingleMessage> data = singleChatMessages;
                    if (!CollectionUtils.isNotEmpty(singleChatMessages)) {
                        // An empty first page for an official uid means no history yet. A greeting
                        // is built, stored and pushed to the recent-chat list, so later loads find
                        // it in the database.
                        if (YzBusinessUtils.isOfficialUid(mUid) && position == 0) {
                            data = new ArrayList<>();
                            String format = StringUtils
                                .format(ResourceUtils.getString(R.string.custom_service_greet),
                                    AccountInfoUtils.getCurrentUser().nickname);
                            SingleTextMessage textMessage = SingleMessageBuildHelper.buildTextMessage(
                                AccountInfoUtils
                                    .getCurrentUid(), mUid, format);
                            // 存 customService 发的消息
                            SingleChatMessageManager.getInstance().addOrUpdateMessage(mUid, textMessage);
                            // 更新会话列表
                            RecentChatManager.getInstance().addOrUpdateSingleChatMessage(textMessage, false, true);
                            data.add(textMessage);
                        }
                    } else {
                        data = new ArrayList<>(singleChatMessages.size());
                        for (BaseSingleMessage bean : singleChatMessages) {
                            // For picture messages (MSG_TYPE_PICTURE), the entry still held in the
                            // upload map for the same msgid replaces the database copy. This keeps
                            // in-progress uploads showing their state after a reload.
                            if (bean.msgType == BaseSingleMessage.MSG_TYPE_PICTURE) {
                                SinglePictureMessage convertMessageData = SinglePictureMessageUploadMap
                                    .get(bean.msgid);
                                if (convertMessageData != null) {
                                    data.add(convertMessageData);
                                } else {
                                    data.add(bean);
                                }
                            } else {
                                data.add(bean);
                            }
                        }
                    }
                    return data;
                }
            })
            .subscribe(new Observer<List<BaseSingleMessage>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<BaseSingleMessage> baseSingleMessages) {
                    // An empty page is not passed to the view, but the notice check below still
                    // runs.
                    if (CollectionUtils.isNotEmpty(baseSingleMessages)) {
                        view.onLoadMessagesResult(true, baseSingleMessages);
                    }

                    // The defriend notice is only looked up with the first page, so older pages
                    // never repeat it.
                    if (position == 0) {
                        BaseSingleMessage notice = model.getDefriendNotice(mUid);
                        if (notice != null) {
                            view.onLoadNotice(notice);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    isGettingRecorder = false;
                    view.onLoadMessagesResult(false, null);
                }

                @Override
                public void onComplete() {
                    isGettingRecorder = false;
                }
            });
    }


    public void sendTextMessage(String text) {
        // Text over 2000 characters is rejected with a toast before any other check.
        if (StringUtils.isNotEmpty(text) && text.length() > 2000) {
            ToastUtils.show(ResourceUtils.getString(R.string.content_length_2_long));
            return;
        }
        // A defriended uid cannot be messaged until the defriend is cancelled.
        if (FriendManager.getInstance().isYourDeFriend(mUid)) {
            ToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            return;
        }
        // Empty or null text is ignored silently.
        if (StringUtils.isNotEmpty(text)) {
            final SingleTextMessage message = SingleMessageBuildHelper.buildTextMessage(mUid, text);
            // The view is told a text send is starting before the message is sent and stored.
            view.onPreSendMessage(1);
            SingleMsgSender.getInstance().sendTextMsg(message);
            saveMessage(message, mUid);
        }
    }

    /**
     * 把发送图片的信封，放入发送队列
     *
     */
    public void sendPictureMessage(final PhotoEntity entity) {
        // Building and saving run on io threads. The view update and upload hand-off happen on the
        // main thread, after the message is stored.
        ObservableWrapper.just(entity).observeOn(Schedulers.io()).map(new Function<PhotoEntity, SinglePictureMessage>() {
            @Override
            public SinglePictureMessage apply(PhotoEntity entity) throws Exception {
                return SingleMessageBuildHelper.buildPictureMessage_kefu(mUid, entity.getOriginalPath());
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<SinglePictureMessage, Observable<SinglePictureMessage>>() {
            @Override
            public Observable<SinglePictureMessage> apply(SinglePictureMessage message) throws Exception {
                return model.saveMessage(mUid, message).observable();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SinglePictureMessage>() {
            @Override
            public void accept(SinglePictureMessage message) throws Exception {
                view.onSendMessageResult(true, message, "");
                // The upload starts only after the view has been given the saved message, which
                // the callback later updates.
                mPictureSender.sendPicture(message, new SinglePictureUploadCallback(message));
            }
        });
    }


    public void sendHongBaoMessage(GivingHongBaoFragment.GivingRedPacketsBean data) {
        // COMMAND mode maps to type 2; every other mode maps to type 1.
        final SingleHongBaoMessage message = SingleMessageBuildHelper
                .buildHongBaoMessage(mUid, data.coin, data.msg, data.type == GivingHongBaoFragment.Mode.COMMAND.ordinal() ? 2 : 1);
        SingleMsgSender.getInstance().sendHongbaoMsg(message, new SingleMsgSender.HongbaoRequestCallback() {
            @Override
            public void success(String b_id) {
                // The packet is stored only once the server returns its b_id. A failed request
                // leaves nothing stored and only shows the error.
                message.b_id = b_id;
                saveMessage(message, mUid);
            }

            @Override
            public void fail(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }
        });
    }


    private void saveMessage(BaseSingleMessage message, String uid) {
        model.saveMessage(uid, message).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseSingleMessage>(manage) {
                    @Override
                    public void onError(Throwable e) {
                        // Only RxException errors reach the view. Other failures are not reported.
                        if (e instanceof RxException) {
                            view.onSendMessageResult(false, null, ((RxException) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseSingleMessage chatMessage) {
                        view.onSendMessageResult(true, chatMessage, "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
        // Releases image views held by the picture upload map.
        SinglePictureMessageUploadMap.recycleImageView();
    }

    private void cleanUnread() {
        // Official uids clear unread with the fixed value 21 instead of mUid.
        if (YzBusinessUtils.isOfficialUid(mUid)) {
            RecentChatManager.getInstance().cleanUnread(RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE);
        } else {
            RecentChatManager.getInstance().cleanUnread(mUid);
        }
    }

    @Subscribe
    public void onEvent(SingleMsgEvent event) {
        BaseMessage message = event.message;
        // Only events sent by the current user or by mUid belong to this conversation. Other
        // events are ignored.
        if (message.isFromMe() || message.fromUid.equals(mUid)) {
            if (message.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO) {
                SingleHongBaoMessage hongBaoMessage = (SingleHongBaoMessage) message;
                // A type 4 packet event is matched to the original packet (type 1 or 2) with the
                // same bId. The result screen opens only when that original is found.
                if(hongBaoMessage.type == 4) {
                    List<BaseSingleMessage> messages = SingleChatMessageManager.getInstance().getMessageByJsonAttr(mUid, "bId", hongBaoMessage.b_id);
                    SingleHongBaoMessage redMessage = null;
                    if(CollectionUtils.isNotEmpty(messages)) {
                        for (BaseSingleMessage baseMessage : messages) {
                            if(baseMessage.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO) {
                                SingleHongBaoMessage candidate = (SingleHongBaoMessage) baseMessage;
                                if(candidate.type == 1 || candidate.type == 2) {
                                    redMessage = candidate;
                                    break;
                                }
                            }
                        }
                    }

                    if(redMessage != null) {
                        String face = null;
                        String nickName = mUid;
                        if(userInfoEntity != null) {
                            nickName = userInfoEntity.getDisplayName();
                            face = userInfoEntity.face;
                        }

                        Intent intent = new Intent(view.getContext(), GettingHongBaoResultActivity.class);
                        GettingHongBaoResultActivity.GettingHongBaoExtra extra = new GettingHongBaoResultActivity.GettingHongBaoExtra();
                        extra.bId = hongBaoMessage.b_id;
                        extra.type = 2;
                        extra.face = face;
                        extra.from = 1;
                        // fromUid must be numeric; Long.valueOf throws NumberFormatException
                        // otherwise.
                        extra.uid = Long.valueOf(message.fromUid);
                        extra.msg = redMessage != null ? redMessage.content : "";
                        extra.chengzuanCount = hongBaoMessage.diamond;
                        extra.visibleDetail = true;
                        extra.unit = "银币";
                        extra.nickName = nickName;
                        extra.sex = AccountInfoUtils.getCurrentUser().sex;
                        intent.putExtra("extra_getting_hongbao", extra);
                        view.getContext().startActivity(intent);
                    }
                }
            }

            // Every event for this conversation also clears unread, because the chat is on screen.
            cleanUnread();
            view.onReceiveMessage(event.message);
        }
    }

    @Subscribe(tags = @Tag("chat_send_picture"), thread = EventThread.MAIN_THREAD)
    public void onPictureEvent(final Event<List<PhotoEntity>> event) {
        if (CollectionUtils.isNotEmpty(event.data)) {
            LogUtils.debug("发送图片-->>" + event.data.size());
            // The view is told once per batch, before any picture is built.
            view.onPreSendMessage(2);
            // Posting defers sending until the current bus dispatch returns. Each picture then
            // goes through sendPictureMessage separately.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PhotoEntity entity : event.data) {
                        sendPictureMessage(entity);
                    }
                }
            });
        }
    }
}
