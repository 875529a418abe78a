/*
 * Shows a one-to-one chat's messages in a RecyclerView through data binding, keeping them in a
 * synchronized list that the fragment fills and updates. Each row's view type packs the message
 * type and direction into one int, which selects a layout and then the variables set on that row's
 * binding. Adding, removing and state updates change only the list and never notify the
 * RecyclerView. The caller must follow them with notifyDataSetChanged2 or notifyItemChanged2,
 * which first cancel the fragment's pending delayed refresh. Messages received from the friend are
 * marked read and written to SingleChatMessageManager when a new message arrives.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes a ViewDataBinding per row from BaseBindingAdapter: getItemLayoutId picks the layout,
 * onViewBindingCreated sets per-view-type variables once, and onBindView sets per-message
 * variables.
 */
public class SingleChatMessageAdapter extends BaseBindingAdapter {

	private RecyclerView					recyclerView;
	/**
	 * Backing list for every row. Compound operations lock on this list itself, and iterating it
	 * needs that lock too, as Collections.synchronizedList requires.
	 */
	private List<BaseSingleMessage>			mMessages	= Collections.synchronizedList(new ArrayList<BaseSingleMessage>());
	/**
	 * One view model instance is shared by all rows as binding variable 26.
	 */
	private SingleChatMessageAdapterViewModel viewModel;
	/**
	 * Supplies the uid under which read-state changes are stored, and is bound into notice rows.
	 */
	private Friend friend;
	/**
	 * Must be a SingleChatFragment, because several methods cast it to that type to cancel its
	 * delayed refresh; any other BaseView throws ClassCastException there.
	 */
	private BaseView baseView;
	/**
	 * The RecyclerView is kept so that setRecyclerLayoutParameter can switch its height between
	 * wrap and fill as the row count changes.
	 */
	public SingleChatMessageAdapter(BaseView baseView , Friend friend, RecyclerView recyclerView) {
		this.friend = friend;
		this.baseView = baseView;
		this.recyclerView = recyclerView;
		// Built once here, so every row shares the same view model for this adapter's lifetime.
		viewModel = new SingleChatMessageAdapterViewModel(baseView);
	}

	
	/** 跟据不同的类型获取控件layout */
	@Override
	public int getItemLayoutId(int viewType) {
		// View type 3xx (notice) uses one layout whatever its direction, so this test comes before
		// the direction check.
		if (viewType / 100 == 3) {
			return R.layout.item_singlechat_message_black;
		} else if (viewType % 100 == 0) {
			// A remainder of 0 means isFromMe was true. For example, text (msgType 1) from me
			// gives 100, and 100 / 100 = 1 selects item_singlechat_message_text_from.
			switch (viewType / 100) {
				case 1:
					return R.layout.item_singlechat_message_text_from;
				case 2:
					return R.layout.item_singlechat_message_picture_from;
				case 6:
					return R.layout.item_singlechat_message_voice_from;
				case 7:
					return R.layout.item_singlechat_message_video_call_from;
				case 8:
					return R.layout.item_singlechat_message_card_from;
				case 9:
					return R.layout.item_singlechat_message_hongbao_from;
				case 12:
					return R.layout.item_singlechat_message_gift_from;
				case 10:
					return R.layout.item_singlechat_message_location_from;
				case 11:
					return R.layout.item_singlechat_message_voice_call_from;
				case 17:
					return R.layout.item_singlechat_message_private_live_to;
					case 13:
						return R.layout.item_singlechat_message_tips_from;
				default:
					break;
			}
		} else {
			// A remainder of 1 means a received message. For example, a received picture gives
			// 201, and 201 / 100 = 2 selects item_singlechat_message_picture_to.
			switch (viewType / 100) {
				case 2:
					return R.layout.item_singlechat_message_picture_to;
				case 17:
					return R.layout.item_singlechat_message_private_live_from;
				case 14:
					return R.layout.item_singlechat_message_invite_call_to;
				case 1:
					return R.layout.item_singlechat_message_text_to;
				case 6:
					return R.layout.item_singlechat_message_voice_to;
				case 7:
					return R.layout.item_singlechat_message_video_call_to;
				case 8:
					return R.layout.item_singlechat_message_card_to;
				case 9:
					return R.layout.item_singlechat_message_hongbao_to;
				case 12:
					return R.layout.item_singlechat_message_gift_to;
				case 10:
					return R.layout.item_singlechat_message_location_to;
				case 11:
					return R.layout.item_singlechat_message_voice_call_to;
				default:
					break;
			}
		}
		// Any type not matched above, including from-me type 14 (1400), falls back to the received
		// text layout.
		return R.layout.item_singlechat_message_text_to;
	};

	/**
	 * Runs once per created binding, so only view-type-wide values are set here. Per-message
	 * values are set in onBindView.
	 */
	@Override
	public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
		// 数字为 data binding 生成的变量 id
		binding.setVariable(26, viewModel);
		// Only picture rows, both 200 and 201, also get the adapter itself as variable 16.
		if(viewType / 100 == 2){
			binding.setVariable(16, this);
		}
	}

	/**
	 * Dispatches on msgType and casts to the matching subclass, so a message whose msgType does
	 * not match its class throws ClassCastException. Unknown types leave the binding untouched.
	 */
	@Override
	public void onBindView(ViewDataBinding binding, int position) {
		// Reads the list without taking its lock. Every case sets the message as 47 and the
		// position as 27, and some add more variables.
		BaseMessage message = mMessages.get(position);
		int type = message.msgType;
		switch (type) {
			case 1:
				bindTextView(binding, (SingleTextMessage) message, position);
				break;
			case 2:
				bindPictureView(binding, (SinglePictureMessage) message, position);
				break;
			case 6:
				bindVoiceView(binding, (SingleVoiceMessage) message, position);
				break;
			case 7:
				bindVideoCallView(binding, (SingleCallVideoMessage) message, position);
				break;
			case 8:
				bindCardView(binding, (SingleCardMessage) message, position);
				break;
			case 9:
				bindHongBaoView(binding, (SingleHongBaoMessage) message, position);
				break;
			case 12:
				bindGiftView(binding, (SingleGiftMessage) message, position);
				break;
			case 10:
				bindLocationView(binding, (SingleLocationMessage) message, position);
				break;
			case 17:
				bindPrivateLive(binding, (SinglePrivateLiveMessage) message, position);
				break;
			case 11:
				bindVoiceCallView(binding, (SingleCallVoiceMessage) message, position);
				break;
			case 13:
				bindTipsView(binding, (SingleTipsMessage) message, position);
				break;
			case 14:
				bindInviteCallView(binding, (SingleInviteCallMessage) message, position);
				break;
			case 3:
				bindNoticeView(binding, (SingleNoticeMessage) message, position);
				break;
			default:
				break;
		}
	}

	/**
	 * Every bind method sets the message as variable 47 and its adapter position as variable 27.
	 * Only tips, invite-call and notice rows add more.
	 */
	private void bindVoiceView(ViewDataBinding binding, SingleVoiceMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}

	private void bindVoiceCallView(ViewDataBinding binding, SingleCallVoiceMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}

	private void bindCardView(ViewDataBinding binding, SingleCardMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}

	private void bindGiftView(ViewDataBinding binding, SingleGiftMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}

	private void bindLocationView(ViewDataBinding binding, SingleLocationMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}

	/**
	 * Tips rows also get the BaseView as variable 50.
	 */
	private void bindTipsView(ViewDataBinding binding, SingleTipsMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
		binding.setVariable(50, baseView);
	}

	/**
	 * Invite-call rows also get the BaseView as variable 50.
	 */
	private void bindInviteCallView(ViewDataBinding binding, SingleInviteCallMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
		binding.setVariable(50, baseView);
	}

	private void bindVideoCallView(ViewDataBinding binding, SingleCallVideoMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}

	private void bindTextView(ViewDataBinding binding, SingleTextMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}

	private void bindPictureView(ViewDataBinding binding, SinglePictureMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}

	private void bindHongBaoView(ViewDataBinding binding, SingleHongBaoMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}
	/**
	 * Notice rows are the only ones given the Friend (11) as well as the BaseView (50).
	 */
	private void bindNoticeView(ViewDataBinding binding, SingleNoticeMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
		binding.setVariable(11, friend);
		binding.setVariable(50, baseView);
	}

	private void bindPrivateLive(ViewDataBinding binding, SinglePrivateLiveMessage message, int position) {
		binding.setVariable(47, message);
		binding.setVariable(27, position);
	}
	
	/**
	 * Encodes direction into the type, so the same message type gets separate ViewHolder pools for
	 * sent and received rows.
	 */
	@Override
	public int getItemViewType(int position) {
		if (mMessages == null) {
			return 0;
		}
		LogUtils.debug("yaoshi"+position + ":" + mMessages.get(position).msgid + ":--"+
				mMessages.get(position).sendState);
		if (mMessages.get(position).isFromMe()) {
			return getViewTypeFrom(mMessages.get(position));
		} else {
			return getViewTypeTo(mMessages.get(position));
		}
	}

	/**
	 * Appends at the end with no duplicate check and no notify. Unlike addMessage, it does not
	 * mark received messages as read.
	 */
	public void addMessages(List<BaseSingleMessage> messages) {
		
		((SingleChatFragment) baseView).removeDelayNotifyRunnable();

		synchronized (mMessages) {
			mMessages.addAll(messages);
		}
	}

	/**
	 * Single-message form: inserts at index 0 after cancelling the fragment's delayed refresh.
	 */
	public void addMessage(BaseSingleMessage message) {
		((SingleChatFragment) baseView).removeDelayNotifyRunnable();
		addMessage(message,0);

	}
	/**
	 * 新增一条聊天纪录
	 * @param message
	 */
	public boolean addMessage(BaseSingleMessage message,int pos) {
		// The return value is true only when the message was newly inserted. A duplicate that only
		// updates an existing row returns false.
		boolean flag = false;
		synchronized (mMessages) {
			// Uses BaseSingleMessage equality. An equal message already in the list is treated as
			// an update to that row, not as a new row.
			if (!mMessages.contains(message)) {
				mMessages.add(pos, message);
				if (!message.isFromMe()) {
					// A newly arrived received message triggers a pass over the whole list that
					// marks every successfully received message read.
					modifyMessageToRead();
				}
				flag = true;
				LogUtils.debug("yaoshi:add:" + message.msgid);
			}else{
				// The existing row is persisted as read only when the incoming copy already
				// carries READ_STATE_READ. After that, its fields are copied across in every case.
				if(message.readState == BaseMessage.READ_STATE_READ){ 
					modifyExistMessageToRead(message);
				}
				modifyMessageState(message);
			}

		}
		return flag;
		
	}

	/**
	 * 调整recyclerView的高度
	 */
	private void setRecyclerLayoutParameter() {
		// Switches the height only when it differs from the target, so setLayoutParams, which
		// requests a new layout, is not called on every refresh.
		ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
		// With 13 or more rows the list fills its parent. With 12 or fewer it wraps its content,
		// for example 5 rows wrap and 13 rows fill.
		if (getItemCount() > 12) {
			// 铺满全屏
			if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				recyclerView.setLayoutParams(layoutParams);
			}
		} else {
			// 包裹内容
			if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				recyclerView.setLayoutParams(layoutParams);
			}
		}
	}

	public BaseSingleMessage getMessage(int index) {
		if (mMessages == null) {
			return null;
		}
		// Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() - 1.
		return mMessages.get(index);
	}

	public int getPositionByMessage(BaseSingleMessage message) {
		if (mMessages == null) {
			return -1;
		}
		// Returns -1 when no equal message is in the list.
		return mMessages.indexOf(message);
	}

	/**
	 * 批量方法 为接收的message
	 */
	public void modifyExistMessageToRead(BaseSingleMessage msg) {
		// Tests and updates only msg itself. A voice message with isReal false is skipped, and
		// only SEND_STATUS_SUCCESSED is changed to SEND_STATE_INIT with READ_STATE_READ and
		// persisted.
		int index = mMessages.indexOf(msg);
		int size = mMessages.size();
			for (int i = size - 1; i >= index; i--) {
				if(msg.msgType == BaseSingleMessage.MSG_TYPE_VOICE && ((SingleVoiceMessage) msg).isReal == false){
					continue;
				}else{
					if(msg.sendState == BaseMessage.SEND_STATUS_SENDING
							|| msg.sendState == BaseMessage.SEND_STATUS_FAILED
							|| msg.sendState == BaseMessage.SEND_STATUS_DEFRIEND){
						 
					}else if(msg.sendState == BaseMessage.SEND_STATUS_SUCCESSED){
						msg.sendState = BaseMessage.SEND_STATE_INIT;
						msg.readState = BaseMessage.READ_STATE_READ;
						SingleChatMessageManager.getInstance().addOrUpdateMessage(friend.uid, msg);
						LogUtils.debug("yaoshi:modifyMessageToRead" + msg.msgid);
					}
				}
				
			}
	
	}

	/**
	 * 批量方法 为接收的message
	 */
	public void modifyMessageToRead() {
		// Iterates without its own lock. The call from addMessage already holds the list's lock.
		for (BaseSingleMessage msg : mMessages) {
			if(msg.msgType == BaseSingleMessage.MSG_TYPE_VOICE && ((SingleVoiceMessage) msg).isReal == false){
				continue;
			}else{
				// SEND_STATUS_FAILED, SEND_STATUS_DEFRIEND and SEND_STATUS_SENDING are left as they
				// are. Only SEND_STATUS_SUCCESSED becomes SEND_STATE_INIT with READ_STATE_READ, and
				// that change is written to SingleChatMessageManager under the friend's uid.
				if(msg.sendState == BaseMessage.SEND_STATUS_SENDING
						|| msg.sendState == BaseMessage.SEND_STATUS_FAILED
						|| msg.sendState == BaseMessage.SEND_STATUS_DEFRIEND){
					 
				}else if(msg.sendState == BaseMessage.SEND_STATUS_SUCCESSED){
					msg.sendState = BaseMessage.SEND_STATE_INIT;
					msg.readState = BaseMessage.READ_STATE_READ;
					SingleChatMessageManager.getInstance().addOrUpdateMessage(friend.uid, msg);
					LogUtils.debug("yaoshi:modifyMessageToRead" + msg.msgid);
				}
			}
			
		}
	}
	/**
	 * 指定消息修改状态
	 * 
	 * @param message
	 */
	public void modifyMessageState(BaseSingleMessage message) {
		// Matches the row by msgid, copies the incoming fields into the stored instance and stops
		// at the first match. A SEND_STATUS_DEFRIEND update copies nothing.
		if (mMessages.contains(message)) {
			for (BaseSingleMessage msg : mMessages) {
				if (msg.msgid.equals(message.msgid)) {
					if(message.sendState == BaseMessage.SEND_STATUS_DEFRIEND){
					 
					}else{
					// Voice rows take the incoming message's isReal, length, voicePath, time and
					// isClick. This assumes the incoming message has the same subclass as the
					// stored one.
					if(msg.msgType == BaseSingleMessage.MSG_TYPE_VOICE){
						//发送成功后的语音信息属性需要改变
						((SingleVoiceMessage) msg).isReal = ((SingleVoiceMessage) message).isReal;
						((SingleVoiceMessage) msg).length = ((SingleVoiceMessage) message).length;
						((SingleVoiceMessage) msg).voicePath = ((SingleVoiceMessage) message).voicePath;
						((SingleVoiceMessage) msg).time = ((SingleVoiceMessage) message).time;
						((SingleVoiceMessage) msg).isClick = ((SingleVoiceMessage) message).isClick;
					}
					if(msg.msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL){
						((SingleCallVideoMessage) msg).isClick = ((SingleCallVideoMessage) message).isClick;
					}
					if(msg.msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL){
						((SingleCallVoiceMessage) msg).isClick = ((SingleCallVoiceMessage) message).isClick;
					}
					// Read and send state are copied last, for every type except the defriend
					// case.
					msg.readState = message.readState;
					msg.sendState = message.sendState;
					LogUtils.debug("yaoshi:modifyMessageState" + msg.msgid);
					}
					return;
				}
			}
		}
	}

	/**
	 * 删除聊天纪录
	 * 
	 * @param message
	 */
	public void removeMessage(BaseSingleMessage message) {

		((SingleChatFragment) baseView).removeDelayNotifyRunnable();

		synchronized (mMessages) {

			// Removes the first equal element, then resizes the RecyclerView. The caller still has
			// to notify the removal.
			if (mMessages.contains(message)) {
				mMessages.remove(message);
				setRecyclerLayoutParameter();
			}

		}
	}

	/**
	 * 刷新列表并调整recyclerView 布局参数
	 */
	public void notifyDataSetChanged2() {
		((SingleChatFragment) baseView).removeDelayNotifyRunnable();
		LogUtils.i("notifyDataSetChanged2");
		// Notifies first, then resizes, so the height rule uses the current item count.
		notifyDataSetChanged();
		LogUtils.debug("yaoshi"+"notifyDataSetChanged2");
		setRecyclerLayoutParameter();
	}

	/**
	 * 当消息状态发生变化时,刷新指定位置
	 * 
	 * @param index
	 */
	public void notifyItemChanged2(int index) {
		((SingleChatFragment) baseView).removeDelayNotifyRunnable();
		LogUtils.i("1notifyItemChanged2:"+index);
		LogUtils.debug("yaoshi1"+"notifyItemChanged2");
		// Refreshes one row only. The RecyclerView height is not recalculated, so use this only
		// when the row count is unchanged.
		notifyItemChanged(index);
	}

	/**
	 * Returns the live list, not a copy. Callers that iterate it or make several changes should
	 * hold its lock.
	 */
	public List<BaseSingleMessage> getmMessages() {
		return mMessages;
	}
	/**
	 * 更新红包状态
	 *
	 */
	public void updateHongBaoMessageState(String b_id,int state) {
		// Updates the first red-packet message whose b_id matches. It refreshes the whole list
		// while still holding the lock, then returns. If no message matches, nothing is notified.
		synchronized (mMessages) {
			for (BaseSingleMessage message : mMessages) {
				if (message instanceof SingleHongBaoMessage) {
					SingleHongBaoMessage msg = (SingleHongBaoMessage) message;
					if (msg.b_id.equals(b_id)) {
						msg.state = state;
						LogUtils.debug("红包状态改变了");
						notifyDataSetChanged2();
						return;
					}
				}
			}
		}
	}
	/**
	 * A sent message's view type is msgType * 100. For example, voice (6) gives 600.
	 */
	private int getViewTypeFrom(BaseSingleMessage mMessage) {
		return mMessage.msgType * 100;
	}
	/**
	 * A received message adds 1. For example, voice (6) gives 601, which getItemLayoutId tells
	 * apart with % 100.
	 */
	private int getViewTypeTo(BaseSingleMessage mMessage) {
		return mMessage.msgType * 100 + 1;
	}
	@Override
	public int getItemCount() {
		return mMessages == null ? 0 : mMessages.size();
	}


	
}
