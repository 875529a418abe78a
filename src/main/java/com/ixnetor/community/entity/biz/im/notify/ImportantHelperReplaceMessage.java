/*
 * Builds a list of colored segments, one per entry of info.items in order, and renders them as a
 * Spannable through the inherited getColorfulString helper.
 */
package com.ixnetor.community.entity.biz.im.notify;

import android.text.Spannable;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

import java.util.ArrayList;
import java.util.List;

/*
 * 重要消息小助手替换
 */
public class ImportantHelperReplaceMessage extends NotifyMessage {
	private List<Item<ColorfulSplitItem>> colorfulContent;

	/**
	 * Both constructors start with an empty list, so getcolorfulContent never returns null and an
	 * empty push yields an empty list.
	 */
	public ImportantHelperReplaceMessage() {
		setType(IMPORTANT_HELPER_REPLACE);
		colorfulContent = new ArrayList<Item<ColorfulSplitItem>>();
	}

	public ImportantHelperReplaceMessage(YzNotifyMessage.PushInfoEntity info) {
		super(info);
		setType(IMPORTANT_HELPER_REPLACE);
		colorfulContent = new ArrayList<Item<ColorfulSplitItem>>();
		int size = info.items.size();
		for (int i = 0; i < size; i++) {
			colorfulContent.add(new Item<ColorfulSplitItem>(getName(info, i), getColorfulSplitItem(info, i)));
		}
	}

	public Spannable getColorfulString() {
		return getColorfulString(colorfulContent);
	}

	public List<Item<ColorfulSplitItem>> getcolorfulContent() {
		return colorfulContent;
	}

}
