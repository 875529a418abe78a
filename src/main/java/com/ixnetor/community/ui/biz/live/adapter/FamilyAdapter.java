/*
 * Lists room family members as FamilyMemberView cells and gives every cell the same join-room
 * response. setDataList copies the given members into the adapter's own list and refreshes; reset
 * empties it. Clicks on any cell go to one optional listener.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.widget.FamilyMemberView;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdapter extends BaseAdapter {

	/**
	 * The adapter owns this list and changes it only through setDataList and reset.
	 */
	private List<RoomFamilyMemberEntity.UserEntity> familyMembers = new ArrayList<>();
	private Context context;
	private ItemOnClickListener listener;
	private RespJoinRoom enterRoomResult;

	public FamilyAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return familyMembers == null ? 0 : familyMembers.size();
	}

	@Override
	public Object getItem(int i) {
		return familyMembers == null ? null : familyMembers.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		FamilyMemberView familyMemberView = null;
		// New cells are built in code. A recycled convertView is cast straight to
		// FamilyMemberView.
		if (convertView == null) {
			familyMemberView = new FamilyMemberView(context);
			view = familyMemberView;
		} else {

			familyMemberView = (FamilyMemberView) convertView;
			view = convertView;
		}
		RoomFamilyMemberEntity.UserEntity user = familyMembers.get(position);

		familyMemberView.setFaceImageViewTag(familyMembers.get(position).face);
		familyMemberView.setData(user, false, enterRoomResult);

		// The handler is rebuilt on each bind and reads listener at click time, so a listener set
		// later still applies. With no listener set, clicks do nothing.
		familyMemberView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.itemOnClick(view);
				}
			}
		});
		return view;
	}

	public void setItemOnClickListener(ItemOnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The raw List is copied element by element, so later changes to the caller's list do not
	 * reach the adapter. Its elements must be UserEntity, or getView fails with a
	 * ClassCastException.
	 */
	public void setDataList(List familyMembers, RespJoinRoom enterRoomResult) {
		this.enterRoomResult = enterRoomResult;
		this.familyMembers.clear();
		this.familyMembers.addAll(familyMembers);
		notifyDataSetChanged();
	}

	public void reset() {
		this.familyMembers.clear();
		notifyDataSetChanged();
	}

	/**
	 * Receives the clicked FamilyMemberView.
	 */
	public interface ItemOnClickListener {
		void itemOnClick(View view);
	}
}
