/*
 * Keeps the conversation list and the database in step. Writes go through RecentDAO, reads through
 * RecentLinkedDAO, and a copy of the full list is cached. Each write that reaches the database
 * sets that cache to null, so the next getAllRecentChat reloads it. Writers and getAllRecentChat
 * lock on the singleton, while single-row lookups read the database without the lock. Drafts of
 * one-to-one chats are stored with the friend's config through FriendManager. Changes that are
 * reported post a RecentEvent on EventBus.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.community.db.dao.recentchat.RecentDAO;
import com.ixnetor.community.db.dao.recentchat.RecentLinkedDAO;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.List;

/**
 * 最近会话管理：the conversation list (recent_table). A one-to-one chat has one row per partner
 * (chat type 0, keyed by uid); every other kind (10 friend requests, 14/15 official messages,
 * 16 red-packet notices, 18 gift news, 20 notices, 21 customer service, 106 recommended anchors)
 * has one row per type. Each change posts a RecentEvent when asked to notify.
 */
public class RecentChatManager {
    /**
     * volatile so that the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile RecentChatManager instance;

    private RecentDAO mRecentDAO;
    private RecentLinkedDAO mLinkedDAO;
    /**
     * The list last read by getAllRecentChat; null once anything changes.
     */
    private List<RecentChat> mRecentChats;

    private RecentChatManager() {
        mRecentDAO = new RecentDAO();
        mLinkedDAO = new RecentLinkedDAO();
    }

    public static RecentChatManager getInstance() {
        if (instance == null) {
            synchronized (RecentChatManager.class) {
                if (instance == null) instance = new RecentChatManager();
            }
        }
        return instance;
    }

    /**
     * Loads once and returns the same list object to every caller until a write or cleanCache
     * drops it. A change one caller makes to the list would be seen by the others.
     */
    public synchronized List<RecentChat> getAllRecentChat() {
        if (mRecentChats == null) {
            mRecentChats = mLinkedDAO.queryAll();
        }
        return mRecentChats;
    }

    /**
     * The next getAllRecentChat reads the database again.
     */
    public synchronized void cleanCache() {
        mRecentChats = null;
    }

    /**
     * These lookups read the database on every call and bypass the cached list.
     */
    public RecentChat getRecentByTargetId(String targetId) {
        return mLinkedDAO.queryByTargetId(targetId);
    }

    public RecentChat getRecentByChatType(int chatType) {
        return mLinkedDAO.queryByChatType(chatType);
    }

    /**
     * uids of the conversations whose partner is no longer a friend
     */
    public List<String> getDeleteFriendUid() {
        return mLinkedDAO.queryDeleteFriendUid();
    }

    /**
     * Sums over the cached list, loading it first if needed. For example, rows with 2, 0 and 5
     * unread give 7; an empty list gives 0.
     */
    public int getAllUnreadCount() {
        int count = 0;
        for (RecentChat chat : getAllRecentChat()) {
            count += chat.unreadCount;
        }
        return count;
    }

    /**
     * Reads the friend-request row straight from the database; a missing row counts as 0.
     */
    public int getFriendApplicationUnreadCount() {
        RecentChat chat = getRecentByChatType(RecentChat.FRIEND_APPLICATION);
        return chat == null ? 0 : chat.unreadCount;
    }

    /**
     * Adds the conversation or updates it: time, content and json are replaced, the unread count
     * grows by one when addUnread is set, and a draft (a one-to-one chat only) is kept with the
     * friend's settings. targetId is used for chat type 0; every other type has a single row.
     */
    public synchronized boolean addOrUpdate(int chatType, String targetId, long time, String content, String json,
                                            boolean addUnread, boolean notify, String draft) {
        // A type-0 row is found by partner uid and any other type by the type alone. targetId
        // plays no part in those lookups but is still stored on a new row.
        RecentChat chat = chatType == RecentChat.SINGLE_CHAT ? getRecentByTargetId(targetId) : getRecentByChatType(chatType);
        boolean isNew = chat == null;
        if (isNew) {
            chat = new RecentChat.Builder().chatType(chatType).targetId(targetId).build();
        }
        // Time, content and json overwrite the old values even when null; the notice helpers
        // always pass a null json.
        chat.time = time;
        chat.content = content;
        chat.json = json;
        // Grows by one per call only. For example, a row at 2 unread becomes 3 with addUnread and
        // stays 2 without it.
        if (addUnread) {
            chat.unreadCount++;
        }
        // The draft is overwritten too, so passing null sets it to null.
        // addOrUpdateSingleChatMessage reads the old draft first to carry it over.
        chat.draft = draft;
        boolean result;
        if (isNew) {
            // A positive return from insert counts as success.
            result = mRecentDAO.insert(chat.toRecentBean()) > 0;
        } else {
            result = update(chat);
        }
        // Runs whether or not the row write succeeded. saveDraft itself skips null drafts and
        // chats other than one-to-one.
        saveDraft(chat);
        // Drop the cached list so the next read includes this change.
        mRecentChats = null;
        // No event is posted after a failed write or when notify is false. RECENT_ADDED or
        // RECENT_UPDAED follows whether a row existed before the call.
        if (result && notify) {
            EventBus.get().post(new RecentEvent(isNew ? RecentEvent.RECENT_ADDED : RecentEvent.RECENT_UPDAED, chatType, targetId));
        }
        return result;
    }

    /**
     * The conversation of a one-to-one message: with the official account (chat type 21) or with
     * the other user (type 0). Its json is the message, its content the text shown in the list.
     */
    public boolean addOrUpdateSingleChatMessage(BaseSingleMessage message, boolean addUnread, boolean notify) {
        // The partner is the receiver for outgoing messages and the sender for incoming ones.
        String targetId = message.isFromMe() ? message.touid : message.fromUid;
        // Messages from or to an official uid all share the single customer-service row instead of
        // getting a row per uid.
        int chatType = YzBusinessUtils.isOfficialUid(targetId) ? RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE : RecentChat.SINGLE_CHAT;
        // Finds the existing row the same way addOrUpdate will, only to carry its draft over.
        RecentChat old = chatType == RecentChat.SINGLE_CHAT ? getRecentByTargetId(targetId) : getRecentByChatType(chatType);
        String draft = old == null ? null : old.draft;
        // The whole message is stored as json, and the list text comes from getShowContent.
        return addOrUpdate(chatType, targetId, message.time, getShowContent(message), JsonUtils.formatToJson(message),
                addUnread, notify, draft);
    }

    /**
     * The four notice helpers share one shape: a single row for the type, with no partner, json or
     * draft.
     */
    public boolean addOrUpdateYzNotifyMessage(String content, long time, boolean addUnread, boolean notify) {
        return addOrUpdate(RecentChat.SYSTEM_YZ_NOTIFY, null, time, content, null, addUnread, notify, null);
    }

    public boolean addOrUpdateYzGfMessage(String content, long time, boolean addUnread, boolean notify) {
        return addOrUpdate(RecentChat.SYSTEM_YZ_GF, null, time, content, null, addUnread, notify, null);
    }

    public boolean addOrUpdateYzChatWith(String content, long time, boolean addUnread, boolean notify) {
        return addOrUpdate(RecentChat.YA_BO_CHAT_WITH, null, time, content, null, addUnread, notify, null);
    }

    public boolean addOrUpdateYbHongbaoNotice(String content, long time, boolean addUnread, boolean notify) {
        return addOrUpdate(RecentChat.YA_BO_HONGBAO_NOTICE, null, time, content, null, addUnread, notify, null);
    }

    /**
     * Writes the conversation back (title, face and the other shown fields are read from the
     * friend tables, so only the row and the draft are stored). A null chat changes nothing.
     */
    public synchronized boolean updateByTargetid(String targetId, RecentChat chat, boolean addUnread, boolean notify) {
        // A null chat returns before any write, cache change or event.
        if (chat == null) {
            return false;
        }
        if (addUnread) {
            chat.unreadCount++;
        }
        // The row is chosen by the targetId argument, not by chat.targetId, and the unread count
        // grows before the write.
        boolean result = mRecentDAO.updateByTargetId(targetId, chat.toRecentBean()) > 0;
        saveDraft(chat);
        mRecentChats = null;
        // Unlike addOrUpdate, the event is posted whenever notify is set, whatever the update
        // returned.
        if (notify) {
            EventBus.get().post(new RecentEvent(RecentEvent.RECENT_UPDAED, chat.chatType, targetId));
        }
        return result;
    }

    /**
     * A missing row, or one already at 0 unread, causes no write, cache drop or event, so repeated
     * calls are cheap.
     */
    public synchronized void cleanUnread(int chatType) {
        RecentChat chat = getRecentByChatType(chatType);
        if (chat != null && chat.unreadCount > 0) {
            chat.unreadCount = 0;
            mRecentDAO.updateByChatType(chatType, chat.toRecentBean());
            mRecentChats = null;
            EventBus.get().post(new RecentEvent(RecentEvent.RECENT_UPDAED, chatType, null));
        }
    }

    /**
     * Same as clearing by type, but the one-to-one row is found by uid, and the event carries that
     * row's own chat type.
     */
    public synchronized void cleanUnread(String targetId) {
        RecentChat chat = getRecentByTargetId(targetId);
        if (chat != null && chat.unreadCount > 0) {
            chat.unreadCount = 0;
            mRecentDAO.updateByTargetId(targetId, chat.toRecentBean());
            mRecentChats = null;
            EventBus.get().post(new RecentEvent(RecentEvent.RECENT_UPDAED, chat.chatType, targetId));
        }
    }

    /**
     * The cache is dropped either way. Only a positive delete count posts the event, which always
     * names chat type 0.
     */
    public synchronized boolean deleteByTargetId(String targetId) {
        boolean result = mRecentDAO.deleteByTargetId(targetId) > 0;
        mRecentChats = null;
        if (result) {
            EventBus.get().post(new RecentEvent(RecentEvent.RECENT_DELETED, RecentChat.SINGLE_CHAT, targetId));
        }
        return result;
    }

    /**
     * The cache is dropped either way. An event goes out only when some row of that type was
     * deleted.
     */
    public synchronized boolean deleteByChatType(int chatType) {
        boolean result = mRecentDAO.deleteByChatType(chatType) > 0;
        mRecentChats = null;
        if (result) {
            EventBus.get().post(new RecentEvent(RecentEvent.RECENT_DELETED, chatType, null));
        }
        return result;
    }

    /**
     * Picks the key the same way the lookup in addOrUpdate does, so an existing row is updated
     * where it was found.
     */
    private boolean update(RecentChat chat) {
        if (chat.chatType == RecentChat.SINGLE_CHAT) {
            return mRecentDAO.updateByTargetId(chat.targetId, chat.toRecentBean()) > 0;
        }
        return mRecentDAO.updateByChatType(chat.chatType, chat.toRecentBean()) > 0;
    }

    private void saveDraft(RecentChat chat) {
        // Only a one-to-one chat with a non-null draft writes anything: a new config carrying just
        // the uid and the draft is handed to FriendManager.
        if (chat.chatType == RecentChat.SINGLE_CHAT && chat.draft != null) {
            Table.FriendConfigBean config = new Table.FriendConfigBean();
            config.uid = chat.targetId;
            config.draft = chat.draft;
            FriendManager.getInstance().addOrUpdateDBFriendConfig(config);
        }
    }

    /**
     * 会话列表中显示的内容
     */
    private String getShowContent(BaseSingleMessage message) {
        // Media, call, card, red-packet, location, gift and private-live types each map to a fixed
        // bracketed label. For example, a picture message shows its picture label, never any text
        // it may carry.
        switch (message.msgType) {
            case BaseSingleMessage.MSG_TYPE_PICTURE:
                return "[图片]";
            case BaseSingleMessage.MSG_TYPE_VOICE:
                return "[语音]";
            case BaseSingleMessage.MSG_TYPE_VIDEO_CALL:
                return "[视频通话]";
            case BaseSingleMessage.MSG_TYPE_VOICE_CALL:
                return "[语音通话]";
            case BaseSingleMessage.MSG_TYPE_CARD:
                return "[名片]";
            case BaseSingleMessage.MSG_TYPE_HONG_BAO:
                return "[红包]";
            case BaseSingleMessage.MSG_TYPE_LOCATION:
                return "[位置]";
            case BaseSingleMessage.MSG_TYPE_GIFT:
                return "[礼物]";
            case BaseSingleMessage.MSG_TYPE_CALL:
                return "[通话邀请]";
            case BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE:
                return "[私密直播]";
        }
        // Other types show their text when the message has content, and an empty string otherwise.
        return message instanceof BaseSingleContentMessage ? ((BaseSingleContentMessage) message).content : "";
    }
}
