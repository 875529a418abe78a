/*
 * Registry shared across the process of picture messages with an upload in progress, keyed by
 * msgid. PictureMessageSender adds entries and SinglePictureUploadCallback removes them on success
 * or failure. It is backed by a ConcurrentHashMap, so puts, removals and the iteration in
 * recycleImageView can run from different threads.
 */
package com.ixnetor.community.helper.picture;

import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SinglePictureMessageUploadMap {
	private static Map<String, SinglePictureMessage> sPictureMessages = new ConcurrentHashMap<String, SinglePictureMessage>();

	public static void put(String msgid,SinglePictureMessage pictureMessage) {
		sPictureMessages.put(msgid, pictureMessage);
	}
	
	public static SinglePictureMessage remove(String msgid) {
		return sPictureMessages.remove(msgid);
	}

	public static SinglePictureMessage get(String msgid) {
		return sPictureMessages.get(msgid);
	}
	
	public static void recycleImageView() {
		for (SinglePictureMessage message : sPictureMessages.values()) {
			message.setTag(null);
		}		
	}
}
