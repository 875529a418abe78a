/*
 * Backs a chat screen with one peer: user info merged from the friend table and a network sync,
 * paged stored messages, message saving, and a notice for some friends. syncUserInfo can emit
 * twice, before and after the sync succeeds, and both emissions are the same mutable field reused
 * by later calls. Message reads compose io_main, while saves compose no scheduler.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract$Model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class KeFuModel implements KeFuContract$Model {

    /**
     * Shared across every syncUserInfo call and built lazily; it is mutated in place, so each
     * emission hands out the same instance.
     */
    private ChatUserInfoEntity userInfoEntity;

    @Override
    public ObservableWrapper<ChatUserInfoEntity> syncUserInfo(final String uid) {
        return ObservableWrapper.create(new ObservableOnSubscribe<ChatUserInfoEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ChatUserInfoEntity> subscriber) {
                // Local data goes out before the request; nothing is emitted here while the field
                // is still null, such as when no friend row exists.
                updateUserInfoEntityByFriend(uid);
                if (userInfoEntity != null) {
                    subscriber.onNext(userInfoEntity);
                }

                // onSuccess ignores the response and re-reads the friend row through
                // updateUserInfoEntityByFriend before emitting again.
                SyncInfoUtils.syncOtherUserInfo(uid).subscribeHttpRequest(new RxCallbackSubscriber<RespSyncOthers>() {
                    @Override
                    public void onSuccess(RespSyncOthers resp) {
                        updateUserInfoEntityByFriend(uid);
                        if (userInfoEntity != null) {
                            subscriber.onNext(userInfoEntity);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The numeric code is dropped; only msg reaches the error.
                        subscriber.onError(new RxException(msg));
                    }

                    @Override
                    public void onException(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        subscriber.onComplete();
                    }
                });
            }
        })
                .compose(RxSchedulers.<ChatUserInfoEntity>io_main());
    }

    @Override
    public ObservableWrapper<List<BaseSingleMessage>> loadMessages(final String uid, final int page, final int pageSize) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<BaseSingleMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseSingleMessage>> e) {
                // page and pageSize are handed to SingleChatMessageManager unchanged; the emitted
                // list is whatever it returns for that window.
                e.onNext(SingleChatMessageManager.getInstance().getRecentMessages(uid, page, pageSize));
                e.onComplete();
            }
        })
                .compose(RxSchedulers.<List<BaseSingleMessage>>io_main());
    }

    @Override
    public ObservableWrapper<BaseSingleMessage> saveMessage(final String uid, final BaseSingleMessage message) {
        return ObservableWrapper.create(new ObservableOnSubscribe<BaseSingleMessage>() {

            @Override
            public void subscribe(ObservableEmitter<BaseSingleMessage> e) {
                // A false result becomes an RxException error; otherwise the same message object
                // is emitted back. No scheduler is composed for this write.
                boolean success = SingleChatMessageManager.getInstance().addOrUpdateMessage(uid,message);
                if (!success){
                    e.onError(new RxException("保存消息失败"));
                }else {
                    e.onNext(message);
                }
                e.onComplete();
            }
        });
    }

    @Override
    public BaseSingleMessage getDefriendNotice(String fuid) {
        Friend friend = FriendManager.getInstance().getFriendByUid(fuid);
        // Returns null for an unknown uid and for any friend whose setId is neither "999" nor
        // "666"; only those two ids get a notice.
        if (friend == null || !("999".equals(friend.setId) || "666".equals(friend.setId))) {
            return null;
        }
        return SingleMessageBuildHelper.buildNoticeMessage(friend, 1);
    }

    /**
     * Copies the friend's profile fields into the shared entity, creating it on first use; when no
     * friend row exists it leaves the field as it was.
     */
    private void updateUserInfoEntityByFriend(String uid) {
        Friend friend = FriendManager.getInstance().getFriendByUid(uid);
        if (friend != null) {
            if (userInfoEntity == null) {
                userInfoEntity = new ChatUserInfoEntity();
            }
            userInfoEntity.uid = uid;
            userInfoEntity.nickname = friend.nickname;
            userInfoEntity.sex = friend.sex;
            // A friend row alone sets these flags: isFriend true and inBlackList false.
            userInfoEntity.isFriend = true;
            userInfoEntity.inBlackList = false;
            userInfoEntity.face = friend.face;
            userInfoEntity.constellation = friend.constellation;
            userInfoEntity.level = friend.level;
            userInfoEntity.remarkName = friend.remarkName;
        }
    }

}
