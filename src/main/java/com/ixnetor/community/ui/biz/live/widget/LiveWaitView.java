/*
 * Waiting panel for a live room, with a background image, a loading indicator, a tip text and a
 * top strip that slides sideways. A background comes either from a path, which is loaded, shrunk
 * to 100x100, alpha-processed and then blurred, or from a ready Bitmap. setViewWaitType chooses
 * which of the indicator, tip and top strip are shown, and controlTopAnimation starts or stops the
 * strip's looping slide. loadingBitmap remembers the last source bitmap so that passing the same
 * object again is skipped.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;

/**
 * 
 * 直播加载等待界面
 * 
 */
public class LiveWaitView extends BaseCustomView {

	private ImageView iv_bg;// 背景图片
	private ImageView iv_loading;// 加载动画
	private TextView tv_tips;// 提示语
	private ImageView iv_loading_top;// 加载动画顶部花花
	private View container_loading_top;
	private Bitmap loadingBitmap;// 等待图片
	/**
	 * Guards initView so that repeated calls do not inflate the layout a second time.
	 */
	private boolean isInit;

	public LiveWaitView(Context context) {
		super(context);
		initView();
	}

	public LiveWaitView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * 初始化组件
	 */
	@Override
	public void initView() {
		if (isInit) {
			return;
		}
		isInit = true;
		LayoutInflater.from(getContext()).inflate(R.layout.view_live_loading, LiveWaitView.this);
		iv_bg = (ImageView) findViewById(R.id.iv_bg);
		iv_loading = (ImageView) findViewById(R.id.iv_loading);
		tv_tips = (TextView) findViewById(R.id.tv_tips);
		// Default background until setLoadBitmap supplies one; a later null bitmap restores it.
		iv_bg.setImageResource(R.mipmap.broadcast_live_bg);
		iv_loading_top = (ImageView) findViewById(R.id.iv_loading_top);
		container_loading_top = findViewById(R.id.container_loading_top);
	}

	/**
	 * 设置加载大图
	 */
	public void setLoadBitmap(String resPath) {
		// The load is asynchronous and the result is applied in the listener. Shrinking to 100x100
		// first means the radius-11 blur in setLoadBitmap(Bitmap, false) works on a small image.
		ImageLoaderHelper.getInstance().getBitmapWithoutImageView(getContext(), resPath, -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
			@Override
			public void getOriginalBitmap(Bitmap resource) {
				super.getOriginalBitmap(resource);
				Bitmap zoomBitmap = ImageUtil.zoomBitmap(resource, 100, 100);
				zoomBitmap = ImageUtil.getAlphaBitmap(zoomBitmap);
				setLoadBitmap(zoomBitmap, false);
			}
		});
	}

	// 房间类型 1 Audience已到达房间 2：主播已暂停
	public void setLoadBitmap(final String resPath, final int waiteType) {
		ImageLoaderHelper.getInstance().getBitmapWithoutImageView(getContext(), resPath, -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
			@Override
			public void getOriginalBitmap(Bitmap resource) {
				super.getOriginalBitmap(resource);
				Bitmap zoomBitmap = ImageUtil.zoomBitmap(resource, 100, 100);
				zoomBitmap = ImageUtil.getAlphaBitmap(zoomBitmap);
				setLoadBitmap(zoomBitmap, false);
				// The wait type is applied inside the callback, after the background is set, not
				// at the moment this method is called.
				setViewWaitType(waiteType);
			}
		});
	}

	/**
	 * 设置加载大图
	 * 
	 * @param useOriginalSize
	 *            true表示使用原图作为背景 不使用模糊处理 避免粗糙感
	 */
	public void setLoadBitmap(Bitmap b, boolean useOriginalSize) {
		// Clearing loadingBitmap on null ensures that the next non-null bitmap is always applied.
		if (b == null) {
			iv_bg.setImageResource(R.mipmap.broadcast_live_bg);
			loadingBitmap = null;
		} else if (loadingBitmap != b) {
			Bitmap bitmap;
			if (!useOriginalSize) {
				bitmap = ImageUtil.getBlurBitmap(getContext(), b, 11);
			} else {
				bitmap = b;
			}
			iv_bg.setImageBitmap(bitmap);
			loadingBitmap = b;
		}
	}

	/**
	 * 设置等待界面类型
	 * 
	 * @param type
	 *            1=等待loading加载界面 2=主播离开 但可能回来的界面 3=主播已准备好但还未建立聊天室连接 4=不显示加载中界面 通常为连接聊天室成功
	 *            但还未加载成功的过程中
	 */
	public void setViewWaitType(int type) {
		// Each call first shows the panel, indicator and tips and stops the top strip, so every
		// case starts from the same state. An unknown type keeps that state with whatever image
		// and text were set before.
		setVisibility(VISIBLE);
		iv_loading.setVisibility(VISIBLE);
		tv_tips.setVisibility(VISIBLE);
		controlTopAnimation(false);
		switch (type) {
		case 1:
		case 3:
			iv_loading.setImageResource(R.drawable.anim_live_loading);
			((AnimationDrawable) iv_loading.getDrawable()).start();
			controlTopAnimation(true);
			// Types 1 and 3 look the same: an animated indicator and the moving top strip. The tip
			// is hidden but keeps its space.
			tv_tips.setVisibility(View.INVISIBLE);
			break;
		case 2:
			iv_loading.setImageResource(R.mipmap.icon_live_pause);
			tv_tips.setVisibility(VISIBLE);
			tv_tips.setText(R.string.tips_anchor_pause_and_come_back_soon);
			break;
		case 4:
			// GONE frees the layout space of both views, while the panel itself and its background
			// stay visible.
			tv_tips.setVisibility(View.GONE);
			iv_loading.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * 控制顶部花花
	 * 
	 * @param layoutVisibility
	 *            true:加载中 false:还未建立聊天室链接
	 */
	private void controlTopAnimation(boolean layoutVisibility) {
		// Stopping cancels the animation that is attached and hides the container. When starting,
		// an attached animation is reused, and a new one is built only when none is attached.
		if (!layoutVisibility) {
			Animation animation = iv_loading_top.getAnimation();
			if (animation != null) {
				animation.cancel();
			}
			container_loading_top.setVisibility(INVISIBLE);
		} else {
			container_loading_top.setVisibility(VISIBLE);
			Animation animation = iv_loading_top.getAnimation();
			if (animation == null) {
				// Slides from its own position right by 40% of its own width, with no vertical
				// move. A 200px-wide view moves 80px per 5000 ms pass, at constant speed, and
				// restarts from the start on each of the effectively endless repeats.
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF,
						0, Animation.RELATIVE_TO_SELF, 0);
				animation.setDuration(5000);
				animation.setRepeatCount(Integer.MAX_VALUE);
				animation.setInterpolator(new LinearInterpolator());
			}
			iv_loading_top.startAnimation(animation);
		}
	}

}
