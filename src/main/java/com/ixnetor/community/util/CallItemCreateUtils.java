/*
 * Turns a finished voice or video call into a single-chat message and stores it, but only when the
 * other party is in the local friend table. Both call methods follow the same path.
 * checkIsYourFriend picks the peer uid, and a message is built with the sender's avatar and the
 * current time. The message is saved as a call record and then added to that peer's conversation,
 * and one end-of-call text clears the shared calling flag in MessageRecevieUtil. The two methods
 * differ only in building a voice or a video message.
 */
package com.ixnetor.community.util;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.SingleMessageBuildHelper;

public class CallItemCreateUtils {
	/**
	 * Call List Item，音视频通话 消息创建
	 */
	public static CallItemCreateUtils instance;
	
	/**
	 * Creates the shared object on first use. The second null check, made under the class lock,
	 * stops two threads that both saw null from each building an object.
	 */
	public static CallItemCreateUtils getInstance() {
		if (instance == null) {
			synchronized (CallItemCreateUtils.class) {
				if (instance == null) {
					instance = new CallItemCreateUtils();
				}
			}
		}
		return instance;
	}
	
	/*检查是否是好友，是否可以打开对话框*/
	public Friend checkIsYourFriend(boolean fromMe, String yzFromUid, String ToUid) {
		/*检查聊天对象是否是我的好友；如果是我发起的，那么检查ToUid.如果 对方发起，检查fromUid
		* */
		Friend mChatFriend;
		// The peer is whoever is not me: ToUid when the call is marked fromMe, yzFromUid
		// otherwise.
		if (fromMe) {
			mChatFriend = FriendManager.getInstance().getFriendByUid(ToUid);
		} else {
			mChatFriend = FriendManager.getInstance().getFriendByUid(yzFromUid);
		}
		
		if (mChatFriend != null) {
			return mChatFriend;
		} else {
			return null;
		}
	}
	
	
	/*app接收到 服务器返回通话语音的信息 -> 创建消息 -> 存储
	* - time：无论是以上哪种情况，都需要
	*/
	public void callVoiceItem(String yzFromUid, String audioTime, String type, String ToUid, boolean fromMe, boolean unRead) {
		/*不是好友直接忽略*/
		Friend mChatFriend = checkIsYourFriend(fromMe, yzFromUid, ToUid);
		// A call with anyone outside the friend table returns here, before anything is stored and
		// before the calling flag is touched.
		if (mChatFriend == null) { //获取当前聊天好友对象
			return;
		}
		
		SingleCallVoiceMessage message;
		// Stays false for calls marked fromMe; only the incoming branch can set it.
		boolean receivedByPeer = false;
		if (fromMe) {
			// The avatar is the sender's: the current user's here, the caller's in the other
			// branch.
			message = SingleMessageBuildHelper.buildCallVoiceMessage(yzFromUid, ToUid, audioTime, type, System.currentTimeMillis(), AccountInfoUtils.getCurrentUser().face);
		} else {
			// audioTime is matched against string resources as status text. receivedByPeer is true
			// only for an incoming record whose text equals cancle_by_recevie.
			receivedByPeer = audioTime.equals(ResourceUtils.getString(R.string.cancle_by_recevie));
			// This is the same lookup checkIsYourFriend made for an incoming call, so friend is
			// non-null here.
			Friend friend = FriendManager.getInstance().getFriendByUid(yzFromUid);
			message = SingleMessageBuildHelper.buildCallVoiceMessage(yzFromUid, ToUid, audioTime, type, System.currentTimeMillis(), friend.face);
		}
		
		// The message is saved as a call record first and then added to the conversation keyed by
		// the peer. The peer is chosen from the message's own isFromMe flag: touid when true,
		// fromUid otherwise.
		SingleChatMessageManager.getInstance().addSingleChatMessage_call(message, true, receivedByPeer, unRead);
		if (message.isFromMe()) {
			SingleChatMessageManager.getInstance().addMessage(message.touid, message);
		} else {
			SingleChatMessageManager.getInstance().addMessage(message.fromUid, message);
		}
		// Only the chat_call_time text clears the calling flag; every other outcome leaves it as
		// it is.
		if (audioTime.equals(ResourceUtils.getString(R.string.chat_call_time))) {
			MessageRecevieUtil.getInstance().setCalling(false);
		}
	}
	
	/*app接收到 服务器返回通话视频的信息 -> 创建 消息 -> 存储
	* - time：无论是以上哪种情况，都需要
	*/
	public void callVideoItem(String yzFromUid, String audioTime, String type, String ToUid, boolean fromMe, boolean unRead) {
		/*不是好友直接忽略*/
		Friend mChatFriend = checkIsYourFriend(fromMe, yzFromUid, ToUid);
		if (mChatFriend == null) { //获取当前聊天好友对象
			return;
		}
		
		SingleCallVideoMessage message;
		boolean receivedByPeer = false;
		// The steps match callVoiceItem, with a video message built in place of the voice one.
		if (fromMe) {
			message = SingleMessageBuildHelper.buildCallVideoMessage(yzFromUid, ToUid, audioTime, type, System.currentTimeMillis(), AccountInfoUtils.getCurrentUser().face);
		} else {
			receivedByPeer = audioTime.equals(ResourceUtils.getString(R.string.cancle_by_recevie));
			Friend friend = FriendManager.getInstance().getFriendByUid(yzFromUid);
			message = SingleMessageBuildHelper.buildCallVideoMessage(yzFromUid, ToUid, audioTime, type, System.currentTimeMillis(), friend.face);
		}
		
		SingleChatMessageManager.getInstance().addSingleChatMessage_call(message, true, receivedByPeer, unRead);
		if (message.isFromMe()) {
			SingleChatMessageManager.getInstance().addMessage(message.touid, message);
		} else {
			SingleChatMessageManager.getInstance().addMessage(message.fromUid, message);
		}
		if (audioTime.equals(ResourceUtils.getString(R.string.chat_call_time))) {
			MessageRecevieUtil.getInstance().setCalling(false);
		}
	}
}
