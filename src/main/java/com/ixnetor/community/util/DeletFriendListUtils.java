/*
 * Keeps an in-memory list of friend uids marked for deletion and reports changes to a single
 * listener. Each added uid also has its related friend data deleted at once.
 */
package com.ixnetor.community.util;

import com.ixnetor.community.db.manager.FriendManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 删除不保留好友关系列表
 */

public class DeletFriendListUtils {
	public static DeletFriendListUtils instance;
	public List<String> Friend_delet_list = new ArrayList<>();
	public DelectFriendListener delectFriendListener;
	
	public DeletFriendListUtils() {
	}
	
	public static DeletFriendListUtils getInstance() {
		if (instance == null) {
			synchronized (DeletFriendListUtils.class) {
				if (instance == null) {
					instance = new DeletFriendListUtils();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Duplicates are kept. The listener gets the live list after the add, and deleteFriendsRelated
	 * runs whether or not a listener is set.
	 */
	public void addDeletFriend(String touid) {
		Friend_delet_list.add(touid);
		if (delectFriendListener != null) {
			delectFriendListener.DeletFriendList(Friend_delet_list);
		}
		FriendManager manager = FriendManager.getInstance();
		manager.deleteFriendsRelated(touid);
	}
	
	/**
	 * Replaces any earlier listener; only one is held.
	 */
	public void setFriendDeletListListener(DelectFriendListener listener) {
		delectFriendListener = listener;
	}
	
	//监听变化
	public interface DelectFriendListener {
		void DeletFriendList(List<String> deletList);
		void ReAddFriend(String touid);
	}
	
	public boolean isToBeDeletFriend(String touid) {
		return Friend_delet_list.contains(touid);
	}
	
	/**
	 * Only the first copy is removed, so a uid added twice still counts as to-be-deleted.
	 * ReAddFriend fires only when something was actually removed.
	 */
	public void removeDeletItem(String touid) {
		if (Friend_delet_list.contains(touid)) {
			Friend_delet_list.remove(touid);
			
			if (delectFriendListener != null) {
				delectFriendListener.ReAddFriend(touid);
			}
		}
	}
}
