/*
 * Shows friend applications as swipeable rows, each with a delete button revealed on the right.
 * The adapter owns its own list: setData replaces it, addData appends to it and deleteItem removes
 * one entry. Binding gives each FriendApplyListItemView its entry and position, wires a shared
 * add-friend listener that forwards to the one set through setOnAddFriendListener, and sets the
 * host list's right-menu width while that width is still 0. Delete clicks pass the tagged row
 * position to the OnDeleteItemClickListener.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.ui.widget.FriendApplyListItemView;

import java.util.ArrayList;
import java.util.List;

public class ZhaiyouApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never reassigned. setData copies entries in, so later changes to the caller's list are not
     * seen here.
     */
    private List<RespFriendApplyList.DataEntity> mData = new ArrayList<>();

    private OnDeleteItemClickListener onDeleteItemClickListener;
    /**
     * Used both as the inflater's context and to store the swipe menu width.
     */
    private HFRecyclerView hfRecyclerView;

    public ZhaiyouApplyAdapter(HFRecyclerView hfRecyclerView) {
        this.hfRecyclerView = hfRecyclerView;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, because RecyclerView attaches the row
        // itself.
        final LinearLayout view = (LinearLayout) LayoutInflater.from(hfRecyclerView.getContext()).inflate(R.layout.view_friend_apply_slide_list, parent, false);
        // Empty anonymous subclass because RecyclerView.ViewHolder is abstract; views are looked
        // up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    View.OnClickListener deleteItemViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Position tag written in onBindViewHolder.
            int position = (int) v.getTag();
            if (onDeleteItemClickListener != null) {
                onDeleteItemClickListener.onDeleteItemClick(v, position);
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LinearLayout itemView = (LinearLayout) holder.itemView;
        final FriendApplyListItemView friend_apply_list_item = (FriendApplyListItemView) itemView.findViewById(R.id.friend_apply_list_item);
        final TextView tv_del = (TextView) itemView.findViewById(R.id.tv_del);
        tv_del.setTag(position);
        friend_apply_list_item.setOnAddFriendsListener(mInnerListener);
        // Checked on every bind, but once a nonzero width is stored, later rows skip this.
        if (hfRecyclerView.getRightViewWidth() == 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_del.getLayoutParams();
            int rightWidth = lp.width;
            // 设置HFRecyclerView的rightMenuWidth
            hfRecyclerView.setRightViewWidth(rightWidth);

        }
        tv_del.setOnClickListener(deleteItemViewOnClickListener);
        friend_apply_list_item.setData(mData.get(position), position);
        // Reset to visible first because a recycled former last row would otherwise keep its
        // divider hidden; only the current last row hides it.
        friend_apply_list_item.setLineVisible(View.VISIBLE);
        if (position == mData.size() - 1) {
            friend_apply_list_item.setLineVisible(View.GONE);
        }
    }

    private FriendApplyListItemView.OnAddFriendsListener mListener;

    /**
     * One instance is shared by all rows; a success is dropped if no outer listener is set.
     */
    private FriendApplyListItemView.OnAddFriendsListener mInnerListener = new FriendApplyListItemView.OnAddFriendsListener() {
        @Override
        public void onAddFriendSucess(int position, int roomId) {
            if (mListener != null) {
                mListener.onAddFriendSucess(position, roomId);
            }
        }
    };

    public void setOnAddFriendListener(FriendApplyListItemView.OnAddFriendsListener listener) {
        mListener = listener;
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener listener) {
        this.onDeleteItemClickListener = listener;
    }

    public interface OnDeleteItemClickListener {
        void onDeleteItemClick(View view, int position);
    }

    /**
     * Neither setData nor addData notifies the list, so the caller must trigger a refresh
     * afterwards.
     */
    public void setData(List<RespFriendApplyList.DataEntity> data) {
        mData.clear();
        mData.addAll(data);
    }

    public void addData(List<RespFriendApplyList.DataEntity> data) {
        mData.addAll(data);
    }

    public RespFriendApplyList.DataEntity getItemData(int position) {
        if (position >= 0 && mData.size() > position) {
            return mData.get(position);
        }
        // Out of range, such as -1 or size(), returns a fresh empty entity instead of null.
        return new RespFriendApplyList.DataEntity();
    }

    public void deleteItem(int position) {
        if (position >= 0 && mData.size() > position) {
            mData.remove(position);
            // A full refresh rebinds every row, so the position tags on the delete buttons shift
            // down to match the shortened list.
            notifyDataSetChanged();
        }
    }
}
