/*
 * Binds recommended live rooms into a RecyclerView of square cells, each showing the viewer count,
 * nickname, face image and an animated live badge. Cell size comes from the RecyclerView's current
 * width, read both when a holder is created and when the face image loads. Clicks on a row go to
 * the single listener set by setOnClickListener, and the row's RoomEntity is stored as the item
 * view's tag.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class EndLiveAnchorAdapter extends BaseRecyclerAdapter<RoomEntity> {

	/**
	 * These fields hold the views of whichever row was bound last and are overwritten on every
	 * bind.
	 */
	private YzTextView       mNickNameTv;
	private YzTextView       mViewerCount;
	private YzImageView      mFaceIv;
	private ImageView        mLiveStatus;
	private View.OnClickListener onClickListener;
	private RecyclerView	 mRecyclerView;

	public EndLiveAnchorAdapter(Context context,RecyclerView recyclerView) {
		super(context);
		mRecyclerView = recyclerView;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	@Override
	public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, RoomEntity entity, int position) {
		mNickNameTv = (YzTextView) holder.get(R.id.ytv_advise_anchor_nickname);
		mFaceIv = (YzImageView) holder.get(R.id.yiv_advise_anchor_face);
		mLiveStatus = (ImageView) holder.get(R.id.live_status);
		mViewerCount = (YzTextView) holder.get(R.id.viewer_count_tv);
		mFaceIv.setDrawingCacheEnabled(true);
		mViewerCount.setText(entity.getWatch()+"");
		mNickNameTv.setText(entity.getNickname());
		entity.obj = mFaceIv;
		ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(entity.getFace()), mFaceIv);
		// The cell side is half the RecyclerView width minus a 3dp gap. For example, at 1080px
		// wide and density 3: (1080 - 9) / 2 = 535px.
		int width =( mRecyclerView.getWidth()- DensityUtil.dip2px(3)) / 2;
		ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(entity.getFace()),mFaceIv,width,width,-1);
		((AnimationDrawable)mLiveStatus.getBackground()).start();
		// The tag lets the listener read the clicked RoomEntity from the view. The lambda calls
		// the listener without a null check, so setOnClickListener must run before any row is
		// clicked.
		holder.itemView.setTag(entity);
		holder.itemView.setOnClickListener(view -> onClickListener.onClick(view));
	}

	@Override
	public void onViewHolderCreated(BaseRecyclerAdapter.ViewHolder holder, int position) {
		super.onViewHolderCreated(holder, position);
		// Height uses the same formula as the image width, so each cell is square.
		holder.itemView.getLayoutParams().height = ( mRecyclerView.getWidth()- DensityUtil.dip2px(3)) / 2;
		LogUtils.debug("mRecyclerView.getWidth()/2 = " + (mRecyclerView.getWidth()/2));
	}

	@Override
	protected View onCreateView(ViewGroup parent, int viewType) {
		return super.onCreateView(parent, R.layout.view_endlive_recommand);
	}
}
