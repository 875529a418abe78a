/*
 * Drives a data-bound chat list holding text, picture, hong bao, notice and private-live messages.
 * Each message's type and direction are packed into one view type, from which getItemLayoutId
 * picks the row layout; onViewBindingCreated sets the shared view model once per binding and
 * onBindView passes the message and its position, plus the friend and base view for notices.
 * Messages sit in a synchronized list that the add and update methods also lock explicitly.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KefuMessageAdapter extends BaseBindingAdapter {

	/**
	 * Index 0 holds the newest message added by addMessage, while addMessages appends at the end.
	 */
	private List<BaseSingleMessage> mMessages = Collections.synchronizedList(new ArrayList<BaseSingleMessage>());

	private KefuMessageAdapterViewModel viewModel;

	private Friend friend;

	private BaseView baseView;

	public KefuMessageAdapter(BaseView baseView, Friend friend) {
		this.friend = friend;
		this.baseView = baseView;
		viewModel = new KefuMessageAdapterViewModel(baseView);
	}
	/**
	 * The argument is a view type, not a position: 201 gives type 2 with remainder 1, the picture
	 * "to" layout, while 200 gives the picture "from" layout. Type 3 uses the same layout in both
	 * directions, and any type not matched falls back to the text "to" layout.
	 */
	@Override
	public int getItemLayoutId(int positon) {
		// view type = msgType * 100 (+1 for "to")
		int type = positon / 100;
		if (type == 3)
			return R.layout.item_singlechat_message_black;
		if (positon % 100 == 0) {
			if (type == 1)
				return R.layout.item_singlechat_message_kefu_text_from;
			else if (type == 2)
				return R.layout.item_singlechat_message_kefu_picture_from;
			else if (type == 9)
				return R.layout.item_singlechat_message_hongbao_from;
			else if (type == 17)
				return R.layout.item_singlechat_message_private_live_to;
		}
		else {
			if (type == 1)
				return R.layout.item_singlechat_message_kefu_text_to;
			else if (type == 2)
				return R.layout.item_singlechat_message_kefu_picture_to;
			else if (type == 9)
				return R.layout.item_singlechat_message_hongbao_to;
			else if (type == 17)
				return R.layout.item_singlechat_message_private_live_from;
		}
		return R.layout.item_singlechat_message_kefu_text_to;
	}

	@Override
	public void onViewBindingCreated(ViewDataBinding binding, int positon) {
		// Every row gets the view model; rows whose view type divided by 100 is 2, which the
		// layout method maps to picture layouts, also receive the adapter itself.
		binding.setVariable(26, viewModel);
		int type = positon / 100;
		if (type == 2)
			binding.setVariable(16, this);
	}
	
	@Override
	public void onBindView(ViewDataBinding binding, int positon) {
		BaseSingleMessage message;
		message = mMessages.get(positon);
		switch (message.msgType) {
		case BaseSingleMessage.MSG_TYPE_TEXT:
			bindTextView(binding,(SingleTextMessage)message, positon);
			break;
		case BaseSingleMessage.MSG_TYPE_PICTURE:
			bindPictureView(binding, (SinglePictureMessage)message, positon);
			break;
		case BaseSingleMessage.MSG_TYPE_HONG_BAO:
			bindHongBaoView(binding, (SingleHongBaoMessage)message, positon);
			break;
		case BaseSingleMessage.MSG_TYPE_NOTIFY:
			bindNoticeView(binding, (SingleNoticeMessage)message, positon);
			break;
		case BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE:
			bindPrivateLive(binding, (SinglePrivateLiveMessage)message, positon);
		default:
			break;
		}
	}


	private void bindTextView(ViewDataBinding binding, SingleTextMessage message, int positon) {
		binding.setVariable(47, message);
		binding.setVariable(27, positon);
	}

	private void bindPictureView(ViewDataBinding binding, SinglePictureMessage message, int positon) {
		binding.setVariable(47, message);
		binding.setVariable(27, positon);
	}

	private void bindHongBaoView(ViewDataBinding binding, SingleHongBaoMessage message, int positon) {
		binding.setVariable(47, message);
		binding.setVariable(27, positon);
	}

	private void bindNoticeView(ViewDataBinding binding, SingleNoticeMessage message, int positon) {
		binding.setVariable(47, message);
		binding.setVariable(27, positon);
		binding.setVariable(11, friend);
		binding.setVariable(50, baseView);
	}

	private void bindPrivateLive(ViewDataBinding binding, SinglePrivateLiveMessage message, int positon) {
		binding.setVariable(47, message);
		binding.setVariable(27, positon);
	}
	
	@Override
	public int getItemViewType(int position) {
		if(mMessages == null){
			return 0;
		}
		// Messages from the current user get msgType * 100, others msgType * 100 + 1, so a
		// received message with msgType 1 yields 101.
		return mMessages.get(position).isFromMe() ? getViewTypeFrom(mMessages.get(position)) : getViewTypeTo(mMessages.get(position));
	}

	/**
	 * Appends the batch under the list lock; like addMessage, it does not notify, so the caller
	 * must refresh the list.
	 */
	public void addMessages(List<BaseSingleMessage> msgList) {
		synchronized (mMessages) {
			mMessages.addAll(msgList);
		}
	}

	public void addMessage(BaseSingleMessage message){
		synchronized (mMessages) {
			// contains uses equals, so a message already present is skipped rather than added
			// twice.
			if(!mMessages.contains(message)){
				mMessages.add(0,message);
			}
		}
	}

	/**
	 * Only hong bao messages are checked; the first whose b_id matches takes the new state and the
	 * list is redrawn, and later matches are left alone.
	 */
	public void updateHongBaoMessageState(String b_id, int state){
		synchronized (mMessages) {
			for(BaseSingleMessage message:mMessages){
				if (!(message instanceof SingleHongBaoMessage)) {
					continue;
				}
				SingleHongBaoMessage hongBaoMessage = (SingleHongBaoMessage)message;
				if(hongBaoMessage.b_id.equals(b_id)){
					hongBaoMessage.state = state;
					LogUtils.debug("红包状态改变了");
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	private int getViewTypeFrom(BaseSingleMessage baseMessage) {
		return baseMessage.msgType * 100;
	}

	private int getViewTypeTo(BaseSingleMessage baseMessage) {
		return baseMessage.msgType * 100 + 1;
	}

	@Override
	public int getItemCount() {
		return mMessages == null ? 0 : mMessages.size();
	}
}
