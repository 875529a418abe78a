/*
 * Reads and deletes recent-chat entries in the local database, wrapping each operation in an
 * ObservableWrapper so the work runs on subscription. Each method emits one value: the full
 * recent-chat list, or whether the recent-chat delete succeeded.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.db.manager.YbHongbaoNoticeManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract$Model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ZhaixinModel implements ZhaixinContract$Model {
    @Override
    public ObservableWrapper<List<RecentChat>> getRecentChats() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<RecentChat>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecentChat>> e) {
                // Reads every recent chat at subscription time; the size is logged before it is
                // emitted.
                List<RecentChat> recentChats = RecentChatManager.getInstance().getAllRecentChat();
                LogUtils.i("诡异：寨信获取的结果："+recentChats.size());
                e.onNext(recentChats);
            }
        });
    }

    @Override
    public ObservableWrapper<Boolean> deleteRecent(RecentChat recentChat) {
        return ObservableWrapper.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                boolean result;
                // SINGLE_CHAT deletes one conversation by target id together with its message
                // records. YA_BO_HONGBAO_NOTICE deletes every row of that type plus all hongbao
                // notices. Any other type deletes every row of that type.
                if (recentChat.chatType == RecentChat.SINGLE_CHAT) {
                    boolean RecentChatDeleteSuccess = RecentChatManager.getInstance().deleteByTargetId(recentChat.targetId);
                    SingleChatMessageManager.getInstance().deleteChatRecorder(recentChat.targetId);
                    // The result covers only the recent-chat delete; whether the message records
                    // were deleted is not reflected.
                    result =  RecentChatDeleteSuccess;
                } else if (recentChat.chatType == RecentChat.YA_BO_HONGBAO_NOTICE) {
                    boolean RecentChatDeleteSuccess = RecentChatManager.getInstance().deleteByChatType(recentChat.chatType);
                    YbHongbaoNoticeManager.getInstance().deleteAllHongbaoNoticeMsg();
                    // Again only the recent-chat delete decides the result; the hongbao notice
                    // cleanup does not affect it.
                    result =  RecentChatDeleteSuccess;
                }else{
                    result = RecentChatManager.getInstance().deleteByChatType(recentChat.chatType);
                }
                e.onNext(result);
            }
        });
    }



}
