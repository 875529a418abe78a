/*
 * Shows a zone's photo URLs in a three-column vertical grid, with a note shown instead when the
 * list is empty, plus a separate add-photo button. initView inflates view_zone_album and sets up
 * the grid and its divider decoration once. It also turns off nested scrolling so an outer
 * scrolling parent handles the scroll. Each call to notifyRecycleViewData copies the URLs into the
 * widget's own list and binds a fresh adapter to it, along with whatever click listener is stored
 * at that moment.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.zone.adapter.ZonePhotoRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewZonePhotoAlbum extends LinearLayout{
    /**
     * Used by both the layout manager and GridDecoration so the dividers line up with the columns.
     */
    public static final int COLUMN_COUNT = 3;
    
    private RecyclerView mZonePhotoRv;
    private List<String> mPhotoUrl = new ArrayList<>();
	private ZonePhotoRvAdapter mAdapter = null;
	private TextView mNoPhotoNote;
	private YzImageView mAddPhotoBtn;
    private ZonePhotoRvAdapter.ItemClickListener mItemClickListener;
    
	public ViewZonePhotoAlbum(Context context) {
	    this(context, null);
	}

	/**
	 * Only stored; it reaches the grid when notifyRecycleViewData next builds an adapter, so set
	 * it before that call.
	 */
	public void setmPhotoRvItemClickListener(ZonePhotoRvAdapter.ItemClickListener mItemClickListener){
	    this.mItemClickListener = mItemClickListener;
	}
	public ViewZonePhotoAlbum(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		View mainContainer = LayoutInflater.from(context).inflate(R.layout.view_zone_album, this,true);
		mZonePhotoRv = (RecyclerView) mainContainer.findViewById(R.id.zone_photo_rv);
		mNoPhotoNote = (TextView)mainContainer.findViewById(R.id.no_photo_note_tv);
		mAddPhotoBtn = (YzImageView)mainContainer.findViewById(R.id.add_photo);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
        mZonePhotoRv.setLayoutManager(gridLayoutManager);
        mZonePhotoRv.addItemDecoration(new GridDecoration(COLUMN_COUNT, getContext(), R.drawable.item_recyclerview_divider_zone_edit, true));
        mZonePhotoRv.setNestedScrollingEnabled(false);
	}

	/**
	 * Copies the list, so later changes to the caller's list do not reach the adapter; a new
	 * layout manager replaces the one from initView, while the decoration added there stays.
	 */
	public void notifyRecycleViewData(List<String> photoDataUrl){
	    if(photoDataUrl == null){
	        return ;
	    }
        // A null list is ignored. An empty list hides the grid and shows the note; otherwise the
        // grid is shown and the note hidden.
        if (photoDataUrl.size() == 0) {
            mZonePhotoRv.setVisibility(GONE);
            mNoPhotoNote.setVisibility(VISIBLE);
        } else {
            setPhotoRecycleViewVisiable(true);
        }
	    mPhotoUrl.clear();
	    mPhotoUrl.addAll(photoDataUrl);
		mAdapter = new ZonePhotoRvAdapter(mPhotoUrl, getContext());
		//设置图片点击事件的监听
	    mAdapter.setmItemClickListener(mItemClickListener);
	    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
		mZonePhotoRv.setLayoutManager(gridLayoutManager);
		mZonePhotoRv.setAdapter(mAdapter);
	}
	
	/**
	 * true shows the grid and hides the note; false hides this whole widget, not just the grid.
	 */
	public void setPhotoRecycleViewVisiable(boolean isNoPhotoNote) {
		if (isNoPhotoNote) {
			mZonePhotoRv.setVisibility(VISIBLE);
			mNoPhotoNote.setVisibility(GONE);
		} else {
			setVisibility(GONE);
		}
	}
	public void setAddPhotoClickListener(OnClickListener listener){
		// A null listener is ignored, so a listener once set cannot be cleared here.
		if(listener != null){
			mAddPhotoBtn.setOnClickListener(listener);
		}
	}
	public void setAddPhotoBtnVisiable(int visibility){
		if(mAddPhotoBtn != null){
			mAddPhotoBtn.setVisibility(visibility);
		}
	}
}
