/*
 * Reads a live-ended summary notice by position: each entry of info.items, in order, fills the
 * next field, and setters let the values be replaced later. No field is found by a keyed lookup,
 * so the push must keep its entries in this fixed order.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * 消息通知 直播结束消息
 * 
 */
public class LiveOverMessage extends NotifyMessage {

	private Item<String> liveDuration;// 直播时长
	private Item<String> receivedZhaiquan;
	private Item<String> onlookers;// 围观人数
	private Item<String> increasedFollow;// 增加关注数量
	private Item<String> obtainDiamondNum;
	private Item<String> liveOverTips;
	private String content;

	public LiveOverMessage() {
		super();
		setType(LIVE_OVER);
	}

	public LiveOverMessage(YzNotifyMessage.PushInfoEntity info) {
		super(info);
		setType(LIVE_OVER);
		int size = info.items.size();
		// index advances only after a field is filled, so a short list fills a prefix. For
		// example, four entries set duration, zhaiquan, onlookers and follow count, leaving tips
		// and diamond count null.
		int index = 0;
		if (index < size) {
			liveDuration = new Item<String>(getName(info, index), getContent(info, index));
			index++;
		}
		if (index < size) {
			receivedZhaiquan = new Item<String>(getName(info, index), getContent(info, index));
			index++;
		}
		if (index < size) {
			onlookers = new Item<String>(getName(info, index), getContent(info, index));
			index++;
		}
		if (index < size) {
			increasedFollow = new Item<String>(getName(info, index), getContent(info, index));
			index++;
		}
		// Tips are read at position four, before the diamond count at position five, although the
		// fields are declared the other way round. Entries after the sixth are ignored.
		if (index < size) {
			liveOverTips = new Item<>(getName(info, index), getContent(info, index));
			index++;
		}
		if (index < size) {
			obtainDiamondNum = new Item<String>(getName(info, index), getContent(info, index));
		}
	}

	public Item<String> getLiveDuration() {
		return liveDuration;
	}

	public void setLiveDuration(Item<String> liveDuration) {
		this.liveDuration = liveDuration;
	}

	public Item<String> getReceivedZhaiquan() {
		return receivedZhaiquan;
	}

	public void setReceivedZhaiquan(Item<String> receivedZhaiquan) {
		this.receivedZhaiquan = receivedZhaiquan;
	}

	public Item<String> getOnlookers() {
		return onlookers;
	}

	public void setOnlookers(Item<String> onlookers) {
		this.onlookers = onlookers;
	}

	public Item<String> getIncreasedFollow() {
		return increasedFollow;
	}

	public void setIncreasedFollow(Item<String> increasedFollow) {
		this.increasedFollow = increasedFollow;
	}

	public Item<String> getObtainDiamondNum() {
		return obtainDiamondNum;
	}

	public Item<String> getLiveOverTips() {
		return liveOverTips;
	}

	public void setLiveOverTips(Item<String> liveOverTips) {
		this.liveOverTips = liveOverTips;
	}

}
