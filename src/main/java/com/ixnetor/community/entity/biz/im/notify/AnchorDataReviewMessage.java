/*
 * Maps a review-result notice into title, date, content and three submap Items. Only the
 * constructor fills these fields, and the getters return them unchanged.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;

/**
 * Review result notice, type ANCHOR_DATA_REVIEW. urlTitle is read from the RESULT entry and
 * resultExplain from REASON.
 */
public class AnchorDataReviewMessage extends NotifyMessage {

	public static final String RESULT_EXPLAIN_KEY = "REASON";
	public static final String URL_KEY = "LINK";
	public static final String URL_TITLE_KEY = "RESULT";
	private Item<String> resultExplain;
	private Item<String> url;
	private Item<String> urlTitle;
	private String date;

	public AnchorDataReviewMessage() {
	}

	/**
	 * Unlike most of the notices here, this constructor does not assign time, so time keeps
	 * whatever the NotifyMessage constructor set. content goes to the inherited field because this
	 * class declares none of that name.
	 */
	public AnchorDataReviewMessage(YzNewNotifyMessage.NoticeEntity notify) {
		super(notify);
		setType(ANCHOR_DATA_REVIEW);
		title = notify.getTitle();
		date = notify.getTime();
		resultExplain = new Item<>(getName(notify.getSubmap(), RESULT_EXPLAIN_KEY),getContent(notify.getSubmap(), RESULT_EXPLAIN_KEY));
		url = new Item<>(getName(notify.getSubmap(), URL_KEY),getContent(notify.getSubmap(), URL_KEY));
		urlTitle = new Item<>(getName(notify.getSubmap(), URL_TITLE_KEY),getContent(notify.getSubmap(), URL_TITLE_KEY));
		content = notify.getContent();
	}

	public Item<String> getResultExplain() {
		return resultExplain;
	}

	public Item<String> getUrl() {
		return url;
	}

	public Item<String> getUrlTitle() {
		return urlTitle;
	}

	public String getDate() {
		return date;
	}
}
