/*
 * Pages a list of image paths in a ViewPager as zoomable images. Each page is a FrameLayout from
 * album_load_dialog whose first child shows an animated loading image. A SubsamplingScaleImageView
 * is added after that child, and the loading image is hidden once an image or placeholder is set.
 * Paths containing "http" are fetched as bitmaps through ImageLoaderHelper; all others are loaded
 * at once as local URIs. Taps go to onPhotoClicklistener, and long presses go to one of the two
 * listener interfaces.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.LoadImageHelper;

import java.util.ArrayList;

public class AlbumAdapter extends PagerAdapter{
	private ArrayList<String> images;
	private Context mContext;
	private onPhotoClicklistener mClicklistener;

	public AlbumAdapter(ArrayList<String> images, Context mContext, onPhotoClicklistener mClicklistener) {
		this.images = images;
		this.mContext = mContext;
		this.mClicklistener = mClicklistener;
	}
	
	private OnLongPhotoClickListener mLongClickListener;
	
	public void setOnLongClickListener(OnLongPhotoClickListener longClickListener) {
		mLongClickListener = longClickListener;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		 final FrameLayout frameLayout = (FrameLayout) View.inflate(mContext, R.layout.album_load_dialog, null);
		ImageView dialogImage=(ImageView) frameLayout.getChildAt(0);
		//加载圈
		AnimationDrawable loadingAnimationDrawable = (AnimationDrawable) dialogImage.getDrawable();
		//将视图添加到ViewPager中
		container.addView(frameLayout);
		//启动动画
		loadingAnimationDrawable.start();
		// When the old picture cache holds 40 files or more, it is cleared before another page
		// loads.
		if(FileUtil.getFileNumber(LoadImageHelper.oldPicPath)>=40){
			LoadImageHelper.clearCacheAlbum();
		}
		final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		SubsamplingScaleImageView imageView=new SubsamplingScaleImageView(mContext);

		imageView.setZoomEnabled(true);

		// This is an interim ceiling, since both load paths replace it with the initial scale plus
		// 2.
		imageView.setMaxScale(7);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mClicklistener!=null){
					mClicklistener.onClick();
				}
			}
		});

		imageView.setOnLongClickListener(view -> {
			if(mLongClickListener!=null){
				mLongClickListener.onLongClick(position);
			}
			// Returning false does not consume the long press, so a tap listener can still fire on
			// release.
			return false;
		});


		imageView.setLayoutParams(layoutParams);
		// Any path that contains "http" anywhere is treated as a network image.
		if (images.get(position).contains("http")) {
			ImageLoaderHelper.getInstance()
					.getBitmapWithoutImageView(
							mContext,
							images.get(position),
							-1,-1,false,-1,-1,
							new ImageLoaderHelper.SimpleBitmapListener() {
								@Override
								public void getOriginalBitmap(Bitmap bitmap) {
									// The initial scale is computed from the decoded bitmap, and
									// the maximum is set 2 above it. The view opens at that scale
									// with centre (0,0) and orientation 0.
									float defaultImageScale = ImageUtil.getInitImageScale(mContext,bitmap);

									imageView.setMaxScale(defaultImageScale+2f);
									imageView.setImage(ImageSource.bitmap(bitmap),
											new ImageViewState(defaultImageScale,new PointF(0,0),0));
									cansalAnimationDrawable(frameLayout);


								}


								@Override
								public void onFail(Exception e) {
									// On failure a placeholder face icon is shown instead, and the
									// loading image is still hidden.
									imageView.setImage(ImageSource.resource(R.mipmap.icon_placeholder_face));
									cansalAnimationDrawable(frameLayout);
								}
							});
		addViewToFrameLayout(frameLayout,imageView);
			// For network images this listener replaces the lambda set above, so long presses
			// reach onPhotoLongClick rather than OnLongPhotoClickListener.
			imageView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					if(mClicklistener!=null){
						mClicklistener.onPhotoLongClick(position);
					}
					return false;
				}
			});
		}else {
			// For local paths the scale is computed synchronously from the path, and the loading
			// image is hidden at once.
			float defaultImageScale = ImageUtil.getInitImageScale(mContext,images.get(position));
			imageView.setMaxScale(defaultImageScale + 2f);//最大缩放系数
			imageView.setImage(ImageSource.uri(images.get(position)), new ImageViewState(defaultImageScale, new PointF(0, 0), 0));
			addViewToFrameLayout(frameLayout, imageView);
			cansalAnimationDrawable(frameLayout);

		}
		
		return frameLayout;
	}
	
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	} 
	
	@Override
	public int getCount() {
		return images.size();
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager destroy and re-create every page on
		// notifyDataSetChanged, so changes to the images list show up.
		return POSITION_NONE;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its FrameLayout itself, the same object returned by
		// instantiateItem.
		return view == object;
	}

	private void addViewToFrameLayout(FrameLayout frameLayout,View view){
		frameLayout.addView(view);
	}
	private void cansalAnimationDrawable(FrameLayout frameLayout){
		// Child 0 is the loading image from the layout. The zoomable view is always added after
		// it, so index 0 keeps pointing at the loading image.
		frameLayout.getChildAt(0).setVisibility(View.GONE);
	}

	public interface OnLongPhotoClickListener {
		/**
		 * 
		 * 长按图片
		 * 
		 * @param position
		 */
		void onLongClick(int position);
	}

	public interface onPhotoClicklistener {
		/**
		 * 单击
		 */
		void onClick();
		/**
		 * 长按
		 */
		void onPhotoLongClick(int position);
	}
}
