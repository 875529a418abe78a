/*
 * Holds a level-up notice read by position: the first entry of info.items becomes level and the
 * second becomes nextLevelTarget. The time is copied from info.time.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * 通告消息 等级提升
 * 
 */
public class LevelUpMessage extends NotifyMessage {

	private Item<String> level;
	private Item<String> nextLevelTarget;
	private String msgTime;

	public LevelUpMessage() {
		super();
		setType(LEVEL_UP);
	}

	public LevelUpMessage(YzNotifyMessage.PushInfoEntity info) {
		super(info);
		setType(LEVEL_UP);
		int size = info.items.size();
		int i = 0;
		// Missing entries leave the fields null; for example, a push with one entry sets level
		// only, and a push with none sets neither. Entries past the second are ignored.
		if (size > 0) {
			level = new Item<String>(getName(info, i), getContent(info, i++));
		}
		if (i < size) {
			nextLevelTarget = new Item<String>(getName(info, i), getContent(info, i++));
		}
		this.msgTime = info.time;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public Item<String> getLevel() {
		return level;
	}

	public void setLevel(Item<String> level) {
		this.level = level;
	}

	public Item<String> getNextLevelTarget() {
		return nextLevelTarget;
	}

	public void setNextLevelTarget(Item<String> nextLevelTarget) {
		this.nextLevelTarget = nextLevelTarget;
	}

}
