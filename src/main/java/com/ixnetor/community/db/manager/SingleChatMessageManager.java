/*
 * Stores and reads one-to-one chat messages through a SingleChatMessageDAO, keeping each message
 * as JSON next to its type, id, time, sender and time-state columns. Reads rebuild a typed message
 * from the stored type and JSON, then fill in sender details from the current account or the
 * friend list. A content message whose sender is neither the current user, a friend nor an
 * official uid is dropped. Incoming messages are handled by addSingleChatMessage and
 * addSingleChatMessage_call. Each first checks for a duplicate by sender and msgid, then may
 * update the recent-chat list, show a notification and post a SingleMsgEvent. Only
 * addSingleChatMessage inserts the message itself.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.db.dao.singlechatmessage.SingleChatMessageDAO;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.notification.RecentNotificationManager;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;

/**
 * 单聊消息管理类
 * 
 */
public class SingleChatMessageManager {

	/**
	 * Declared volatile so that, with the double-checked lock in getInstance, other threads see a
	 * fully built instance once it is published.
	 */
	private static volatile SingleChatMessageManager instance = null;

	/**
	 * Creates the shared manager lazily; the lock is taken only while instance is still null, so
	 * later calls return without synchronizing.
	 */
	public static SingleChatMessageManager getInstance() {
		if (instance == null) {
			synchronized (SingleChatMessageManager.class) {
				if (instance == null) {
					instance = new SingleChatMessageManager();
				}
			}
		}
		return instance;
	}

	private SingleChatMessageManager() {
		new ConcurrentHashMap<>();
		mMessageDAO = new SingleChatMessageDAO();
	}

	/**
	 * Every read and write in this manager goes through this DAO, passing the friend uid together
	 * with a msgid or paging values.
	 */
	private SingleChatMessageDAO mMessageDAO;

	/**
	 * 删除指定好友uid的消息
	 * 
	 * @param friendUid
	 *            YZBaseKey.MY_UID下好友的好友uid
	 */
	public void deleteChatRecorder(String friendUid) {
		// Only the stored messages are removed; unlike deleteMessage, the recent-chat entry is not
		// refreshed here.
		mMessageDAO.deleteSingleChatRecorder(friendUid);
	}

	public boolean addOrUpdateMessage(String friendUid, BaseSingleMessage message) {
		// An existing row with this msgid for the friend decides between update and insert; the
		// result is true only when the chosen write affects at least one row.
		Table.SingleMessageBean bean = mMessageDAO.queryByMsgId(friendUid, message.msgid);
		if (bean == null) {
			LogUtils.debug("--------addOrUpdateMessage-----add----");
			return addMessage(friendUid, message);
		} else {
			LogUtils.debug("--------addOrUpdateMessage----update----message.readState- = "
					+ message.readState);
			return updateByMsgid(friendUid, message.msgid, message);
		}
	}

	public boolean deleteMessage(String friendUid, BaseSingleMessage message) {
		boolean r = false;
		// A msgid that is not stored returns false without touching the recent-chat list.
		Table.SingleMessageBean bean = mMessageDAO.queryByMsgId(friendUid, message.msgid);
		if (bean != null) {
			long affectCount = mMessageDAO.delete(friendUid, message.msgid);
			// After the delete, the newest remaining message becomes the recent-chat entry, so the
			// list does not keep showing the deleted one.
			BaseSingleMessage singleMessage = getLatestMessage(friendUid);
			if (null == singleMessage) {
				// When the conversation is now empty, an empty text message built for friendUid is
				// passed instead, so the recent-chat entry is still refreshed.
				singleMessage = SingleMessageBuildHelper.buildTextMessage(friendUid, "");
			}
			RecentChatManager.getInstance().addOrUpdateSingleChatMessage(singleMessage, false,
					false);
			// The recent-chat refresh happens whenever the row was found beforehand, even if the
			// delete then reports zero affected rows.
			r = affectCount > 0 ? true : r;
		}
		return r;

	}

	public boolean addMessage(String friendUid, BaseSingleMessage message) {
		boolean r = false;
		Table.SingleMessageBean singleMessageBean = new Table.SingleMessageBean();
		singleMessageBean.msgType = message.msgType;
		singleMessageBean.msgid = message.msgid;
		singleMessageBean.msgTime = message.time;
		singleMessageBean.fromUid = message.fromUid;
		singleMessageBean.timeState = message.timeState;
		// Any exception from JSON serialization or the insert is logged and reported as false
		// rather than thrown.
		try {
			singleMessageBean.json = JsonUtils.formatToJson(message);
			LogUtils.debug("json-->>" + singleMessageBean.json);
			long affectCount = mMessageDAO.insert(friendUid, singleMessageBean);
			LogUtils.debug("插入消息返回-->>" + affectCount);
			r = affectCount > 0 ? true : r;
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("插入异常--》》" + e);
			return false;
		}

		return r;
	}

	/**
	 * Fills the same columns as addMessage but has no try/catch, so a serialization exception
	 * reaches the caller, including addOrUpdateMessage. The row is selected by the msgid argument.
	 */
	public boolean updateByMsgid(String friendUid, String msgid, BaseSingleMessage message) {
		Table.SingleMessageBean singleMessageBean = new Table.SingleMessageBean();
		singleMessageBean.msgType = message.msgType;
		singleMessageBean.msgid = message.msgid;
		singleMessageBean.msgTime = message.time;
		singleMessageBean.fromUid = message.fromUid;
		singleMessageBean.timeState = message.timeState;
		singleMessageBean.json = JsonUtils.formatToJson(message);
		return mMessageDAO.updateByMsgid(friendUid, msgid, singleMessageBean) > 0 ? true : false;
	}

	public BaseSingleMessage getByMsgid(String friendUid, String msgid) {
		Table.SingleMessageBean bean = mMessageDAO.queryByMsgId(friendUid, msgid);
		if (bean != null) {
			return getSingleMessageFromJson(friendUid, bean.msgType, bean.json, bean.fromUid,
					bean.msgid);
		}
		return null;
	}

	public BaseSingleMessage getLatestMessage(String friendUid) {
		// Returns null both when the conversation has no rows and when the newest row cannot be
		// rebuilt by getSingleMessageFromJson.
		Table.SingleMessageBean bean = mMessageDAO.queryLatest(friendUid);
		if (bean == null) {
			return null;
		}
		return getSingleMessageFromJson(friendUid, bean.msgType, bean.json, bean.fromUid, bean.msgid);
	}

	public List<BaseSingleMessage> getRecentMessages(String friendUid, int page, int pageSize) {
		List<Table.SingleMessageBean> beans = null;
		Friend friend = FriendManager.getInstance().getFriendByUid(friendUid);
		// Unknown non-official uids return null before any query is made. Official uids are read
		// even though they have no Friend entry.
		if (friend == null && !YzBusinessUtils.isOfficialUid(friendUid)) {
			LogUtils.e("friend为空 取消获取消息操作");
			return null;
		}
		beans = mMessageDAO.queryRecentMessage(friendUid, page, pageSize);
		return getMessagesFromBeans(friendUid, beans);
	}

	public List<BaseSingleMessage> getMessageByJsonAttr(String friendUid, String attr, String value) {
		Friend friend = FriendManager.getInstance().getFriendByUid(friendUid);
		if (friend == null && !YzBusinessUtils.isOfficialUid(friendUid)) {
			LogUtils.e("friend为空 取消获取消息操作");
			return null;
		}
		// An empty or null result gives null rather than an empty list.
		List<Table.SingleMessageBean> beans = mMessageDAO.queryMessagesByJsonAttr(friendUid, attr, value);
		if (CollectionUtils.isEmpty(beans)) {
			return null;
		}
		return getMessagesFromBeans(friendUid, beans);
	}

	public boolean isMessageExists(String friendUid, String msgid) {
		Table.SingleMessageBean bean = mMessageDAO.queryByMsgId(friendUid, msgid);
		return bean != null;
	}

	private List<BaseSingleMessage> getMessagesFromBeans(String friendUid,
			List<Table.SingleMessageBean> beans) {
		List<BaseSingleMessage> messages = null;
		// Null or empty input gives null. Rows that fail to rebuild are skipped, so the list can
		// be shorter than beans while keeping the DAO's order.
		if (CollectionUtils.isNotEmpty(beans)) {
			messages = new ArrayList<BaseSingleMessage>(beans.size());
			BaseSingleMessage message;
			for (Table.SingleMessageBean bean : beans) {
				message = getSingleMessageFromJson(friendUid, bean.msgType, bean.json, bean.fromUid,
						bean.msgid);
				if (message != null) {
					messages.add(message);
				}
			}
		}
		return messages;
	}

	/**
	 * 根据json解析出的msgType，生成SingleMessage子类
	 * 
	 * @param friendUid
	 *            聊天对象
	 * @param msgType
	 *            消息类型
	 * @param json
	 *            消息的json字符串
	 * @return 如果json解析失败(例如无网络请求消息信息就显示json)等等都会导致失败，返回null
	 */
	private BaseSingleMessage getSingleMessageFromJson(String friendUid, int msgType, String json,
			String fromUid, String msgid) {
		// The subclass is chosen from msgType. fromUid and msgid are then taken from the table
		// columns, overriding whatever the JSON held.
		BaseSingleMessage message = BaseSingleMessage.fromJson(msgType, json);
		if (message != null) {
			message.fromUid = fromUid;
			message.msgid = msgid;
			// Only these four types are treated as content messages and cast to
			// BaseSingleContentMessage; other types return with no sender details filled.
			if (msgType == BaseSingleMessage.MSG_TYPE_TEXT
					|| msgType == BaseSingleMessage.MSG_TYPE_PICTURE
					|| msgType == BaseSingleMessage.MSG_TYPE_NOTIFY
					|| msgType == BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE) {
				if (message.isFromMe()) {
					fillMyInfo((BaseSingleContentMessage) message);
				} else if (!YzBusinessUtils.isOfficialUid(friendUid)) {
					Friend friend = FriendManager.getInstance().getFriendByUid(friendUid);
					if (friend != null) {
						fillFriendInfo((BaseSingleContentMessage) message, friend);
					} else {
						message = null;
						LogUtils.e("friend为空 取消这条消息");
					}
				}
			}
		}
		return message;
	}

	private void fillFriendInfo(BaseSingleContentMessage message, Friend friend) {
		message.nickname = friend.getDisplayName();
		message.face = friend.face;
		message.age = friend.age;
		message.sex = friend.sex;
		message.constellation = friend.constellation;
	}

	private void fillMyInfo(BaseSingleContentMessage message) {
		// The returned user is dereferenced directly, so a null current user throws
		// NullPointerException here.
		RespSyncMe.UserEntity myself = AccountInfoUtils.getCurrentUser();
		message.nickname = myself.nickname;
		message.face = myself.face;
		message.sex = myself.sex;
		message.constellation = myself.constellation;
	}

	/**
	 * 消息接收处理：1.消息入库。2.更新chatRecent表。3.如果不在当前聊天页面或前台，发通知。
	 * 4.更新当前聊天页面
	 */
	public void addSingleChatMessage(BaseSingleMessage singleMessage, boolean notify) {
		// A message whose sender uid and msgid already exist is ignored completely, with no
		// insert, notification or event.
		if (!messageDuplicate(singleMessage)) {
			// The message is stored under its sender's uid, so received messages land in the
			// conversation keyed by fromUid; the insert result is not checked.
			getInstance().addMessage(singleMessage.fromUid, singleMessage);
			if (notify) {
				// A notification is shown only when the recent-chat update returns true. Official
				// senders use the customer-service recent entry found by chat type; other senders
				// use the entry found by target id.
				if (RecentChatManager.getInstance().addOrUpdateSingleChatMessage(singleMessage,
						true, true)) {
					RecentChat chat;
					if (YzBusinessUtils.isOfficialUid(singleMessage.fromUid)) {
						chat = RecentChatManager.getInstance().getRecentByChatType(RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE);
					} else {
						chat = RecentChatManager.getInstance().getRecentByTargetId(
								singleMessage.fromUid);
					}
					RecentNotificationManager.getInstance().showNotification(chat,
							checkUserState(singleMessage));
				}
			}
			// The event is posted for every non-duplicate message, whether or not notify was set.
			EventBus.get().post(new SingleMsgEvent(singleMessage));
		}
	}

	public void addSingleChatMessage_call(BaseSingleMessage singleMessage, boolean updateRecent,
			boolean notify, boolean together) {
		if (!messageDuplicate(singleMessage)) {
			// This path never inserts into the message table; it only updates the recent-chat list
			// when updateRecent is true and forwards notify to that update.
			if (updateRecent) {
				if (RecentChatManager.getInstance().addOrUpdateSingleChatMessage(singleMessage,
						notify, true)) {
					int msgType = singleMessage.msgType;
					// A notification follows only for video or voice call messages whose sender is
					// not the current uid.
					if ((msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL || msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL)
							&& !singleMessage.fromUid.equals(AccountInfoUtils.getCurrentUid())) {
						RecentChat chat;
						chat = RecentChatManager.getInstance().getRecentByTargetId(
								singleMessage.fromUid);
						RecentNotificationManager.getInstance().showNotification(chat,
								checkUserState(singleMessage));
					}
				}
			}
			EventBus.get().post(new SingleMsgEvent(singleMessage));
		}
	}

	/**
	 * 检查主界面是否在前台顶层,SingleChatFragment是否在聊天
	 * 
	 * @return true表示不在
	 */
	private boolean checkUserState(BaseSingleMessage singleMessage) {
		// Returns true, meaning the user should be notified, when MainActivity is not on top of
		// its task.
		if (!SystemTool.isActivityTaskTop(MainActivity.class)) {// 检查主界面是否在前台顶层
			return true;
		}
		// A null fragment uid counts as no open chat. A chat open with this sender returns false.
		if (SingleChatFragment.getUid() != null
				&& SingleChatFragment.getUid().equals(singleMessage.fromUid)) {
			return false;
		}
		// 检查是否可以推送提示语
		if (BaseLivePresentImpl.getLiveState() == 2) {
			// Example: MainActivity on top, open chat with uid "a", message from "b", live state 1
			// gives true; live state 2 gives false.
			return false;
		}
		return true;
	}

	/**
	 * 判断消息是否存在
	 */
	public static boolean messageDuplicate(BaseSingleMessage singleMessage) {
		// Static shortcut over the singleton's isMessageExists, using the sender uid as the
		// conversation key.
		return getInstance().isMessageExists(singleMessage.fromUid, singleMessage.msgid);
	}

}
