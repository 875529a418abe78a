/*
 * Backs a ListView with a caller-supplied list, showing every element through a
 * SearchFriendItemView built from the BaseView.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.SearchFriendItemView;

import java.util.List;

public class SearchFriendAdapter<T> extends BaseAdapter {
	private List<T> friendList;
	private BaseView mBaseView;

	public SearchFriendAdapter(BaseView activity, List<T> friendList) {
		this.mBaseView = activity;
		this.friendList = friendList;
	}

	@Override
	public int getCount() {
		return friendList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchFriendItemView itemView;
		// A recycled convertView is reused and assumed to be a SearchFriendItemView, as every view
		// this adapter creates is one; only new rows build a fresh view.
		if (convertView == null) {
			itemView = new SearchFriendItemView(mBaseView);
			convertView = itemView;
		} else {
			itemView = (SearchFriendItemView) convertView;
		}
		itemView.setData(friendList.get(position));
		return convertView;
	}
}
