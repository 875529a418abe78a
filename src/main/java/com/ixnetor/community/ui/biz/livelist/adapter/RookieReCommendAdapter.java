/*
 * Shows recommended rooms as small square face images. Decoded bitmaps are kept in an LRU cache
 * sized from the device's available memory. Binding sets data-binding variables, starts an image
 * fetch through the cache, and wires a click that reports the position and the loaded bitmap to
 * the listener. A weak map from each binding to a per-bind token lets results that arrive after
 * the view was rebound be dropped. setDataList swaps in a new list and refreshes every item.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ItemGridRookieRecomendRecyclerviewBinding;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.LruImageCache;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.biz.livelist.view.HotLiveRookiesRecommondView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RookieReCommendAdapter  extends BaseBindingAdapter{
	protected List<RoomEntity> mRoomList = new ArrayList<>();
	private HotLiveRookiesRecommondView.OnItemClickListener listener;
	protected LruImageCache mImageCache;
	public interface BindCallBack{
		void loadSuc(Bitmap bitmap);
	}
	private Bitmap userBitmap;
	/**
	 * Maps each binding to the array created by its latest bind; callbacks compare against it by
	 * identity. Weak keys let entries disappear once a binding is no longer referenced elsewhere.
	 */
	private final Map<ViewDataBinding, Object> mBindTokens = new WeakHashMap<>();
	public RookieReCommendAdapter(List<RoomEntity> mRoomList, HotLiveRookiesRecommondView.OnItemClickListener listener,CommonPresenter presenter) {
		super();
		this.mRoomList = mRoomList;
		this.listener = listener;
		// The presenter must supply a Context. The (int) cast wraps if an eighth of available
		// memory exceeds Integer.MAX_VALUE.
		ActivityManager activityManager = (ActivityManager) presenter.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		// 缓存大小取系统可用内存的八分之一
		long maxSize = memoryInfo.availMem / 8;
		mImageCache = new LruImageCache((int) maxSize);
	}

	@Override
	public void onBindView(final ViewDataBinding binding, final int position) {
		// 数据绑定变量 id
		binding.setVariable(49, mRoomList.get(position));
		binding.setVariable(27, position);
		// Uses faceimg when it is non-empty, otherwise falls back to face.
		String faceUrl=StringUtils.isNotEmpty(mRoomList.get(position).getFaceimg())?mRoomList.get(position).getFaceimg(): mRoomList.get(position).getFace();
		// The one-element array is both the identity token for this bind and the holder the click
		// listener reads later. It stays null until the image arrives, so an early click passes a
		// null bitmap.
		final Bitmap[] itemBitmap = new Bitmap[1];
		mBindTokens.put(binding, itemBitmap);
		bindBitmap(YzApplication.context, UiTool.getSrcPic(faceUrl), new BindCallBack() {
			@Override
			public void loadSuc(final Bitmap userBitmap) {
				// If this binding was rebound for another position meanwhile, the map holds a
				// newer array and this late result is ignored.
				if (mBindTokens.get(binding) != itemBitmap) {
					return;
				}
				itemBitmap[0] = userBitmap;
				// This adapter-wide field is overwritten by whichever item's image loaded most
				// recently.
				RookieReCommendAdapter.this.userBitmap=userBitmap;
				binding.setVariable(10, userBitmap);
			}
		});
		((ItemGridRookieRecomendRecyclerviewBinding)binding).itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null) {
					// The position is the one captured when this bind ran.
					listener.onImteClick(position ,itemBitmap[0]);
				}
			}
		});
	}
	@Override
	public int getItemCount() {
		return mRoomList == null ? 0 : mRoomList.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder holder = super.onCreateViewHolder(parent, viewType);
		// Side is one fifth of the screen width; for example, a 1080 px screen gives 216 px for
		// both width and height.
		if(holder.binding instanceof ItemGridRookieRecomendRecyclerviewBinding) {
			((ItemGridRookieRecomendRecyclerviewBinding) holder.binding).coverFace.getLayoutParams().width = ScreenUtils.getScreenWidth(YzApplication.context)/5;
			((ItemGridRookieRecomendRecyclerviewBinding) holder.binding).coverFace.getLayoutParams().height =  ScreenUtils.getScreenWidth(YzApplication.context)/5;
		}
		return holder;
	}
	public void setDataList(List<RoomEntity> data_temps) {
		// Stores the caller's list reference as is. A null list is accepted, because getItemCount
		// then reports 0.
		mRoomList = data_temps;
		notifyDataSetChanged();
	}

	protected void bindBitmap(Context context,final String url , final BindCallBack callBack) {
		// On a cache hit the callback runs synchronously, before onBindView returns, so the token
		// still matches.
		if(mImageCache.get(url) != null){
			callBack.loadSuc(mImageCache.get(url));
		}else {
			ImageLoaderHelper.getInstance().loadImageView(context, url, -1, new SimpleTarget<Drawable>() {

				@Override
				public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
					try {

						// Every fetched image is converted to 100x100 ARGB_4444 before caching, so
						// cached and returned bitmaps have that size whatever the source. If the
						// conversion throws, the error is only logged and the callback never
						// fires, leaving the item without a bitmap.
						Bitmap bitmap = ImageUtil.drawableToBitmap(resource,100,100, Bitmap.Config.ARGB_4444);
						mImageCache.put(url, bitmap);
						callBack.loadSuc(bitmap);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			}, 100,100);
		}
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_grid_rookie_recomend_recyclerview;
	}
}
