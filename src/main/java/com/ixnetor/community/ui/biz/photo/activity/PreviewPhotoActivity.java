/*
 * Pages through the photos in a PreviewPhotoBean extra, lets the user mark the current photo
 * selected or not, and returns the selected list to the caller. turnToPager keeps currentSelected,
 * the title counter and the right-hand icon in step with the pager. updateView does the same for
 * the send button and selectedPhotos. Tapping a photo flips between showing the title and bottom
 * bars and a full-screen mode with both slid away.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.AnimationUtil;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ActivityPhotoPreviewBinding;
import com.ixnetor.community.entity.biz.PreviewPhotoBean;
import com.ixnetor.community.ui.biz.photo.adapter.PreviewPhotoPagerAdapter;

import java.util.ArrayList;

public class PreviewPhotoActivity extends BaseActivity<ActivityPhotoPreviewBinding, NullModel, NullPresenter> {
	private ImageView mIvRight;
	private PreviewPhotoBean previewPhotoBean;
	private PreviewPhotoPagerAdapter mAdapter;

	@Override
	protected void initView(Bundle savedInstanceState) {
		binding.setViewModel(this);//布局中的事件回调到本界面
		mIvRight = (ImageView) binding.yzTitleBar.getRightView();
		previewPhotoBean = getIntent().getParcelableExtra("extra_preview_photo_bean");
		// previewPhotoBean is used with no null check, so the launching intent must carry
		// "extra_preview_photo_bean".
		mAdapter = new PreviewPhotoPagerAdapter(previewPhotoBean.previewPhotos);
		mAdapter.setOnPhotoItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setMode(getViewMode() == ViewMode.MODE_FULL_SCREEN ? ViewMode.MODE_HAS_TITLE : ViewMode.MODE_FULL_SCREEN);
			}
		});
		binding.viewPager.setAdapter(mAdapter);

		// Setting the mode here gives viewMode a value before the first photo tap reads it.
		setMode(ViewMode.MODE_HAS_TITLE);
		updateView();
		turnToPager(previewPhotoBean.currentSelected);
	}


	/**
	 * index must be a valid position in previewPhotos or get throws. The title counts from 1, e.g.
	 * index 2 of 5 photos gives "3/5".
	 */
	private void turnToPager(int index) {
		previewPhotoBean.currentSelected = index;
		mIvRight.setSelected(previewPhotoBean.selectedPhotos.contains(previewPhotoBean.previewPhotos.get(index)));
		binding.yzTitleBar.setTitleText((index + 1) + "/" + previewPhotoBean.previewPhotos.size());
		binding.viewPager.setCurrentItem(index);
		updateView();
	}

	public void onPageSelected(int index) {
		turnToPager(index);
	}

	public void onTitleBarClick(View view, int id) {
		// 0: 左侧返回, 3: 右侧选中/取消选中
		switch (id) {
			case 0:
				returnPhotos(153);
				break;
			case 3:
				// The limit is checked before the toggle. At maxCount or more, a click that would
				// select the photo only shows maxTips.
				if (!mIvRight.isSelected() && previewPhotoBean.selectedPhotos.size() >= previewPhotoBean.maxCount) {
					ToastUtils.show(previewPhotoBean.maxTips);
					return;
				}
				// Selecting adds the current photo and deselecting removes it by equality, keeping
				// the icon state and list membership matched.
				mIvRight.setSelected(!mIvRight.isSelected());
				if (mIvRight.isSelected()) {
					previewPhotoBean.selectedPhotos.add(previewPhotoBean.previewPhotos.get(previewPhotoBean.currentSelected));
				} else {
					previewPhotoBean.selectedPhotos.remove(previewPhotoBean.previewPhotos.get(previewPhotoBean.currentSelected));
				}
				updateView();

				break;
		}
	}

	@Override
	public void onBackPressed() {
		returnPhotos(153);
	}

	public void send() {
		returnPhotos(152);
	}

	/**
	 * Back and the left title button return code 153, while send returns 152; all three put a copy
	 * of selectedPhotos on the launching intent.
	 */
	private void returnPhotos(int resultCode) {
		Intent intent = getIntent();
		intent.putExtra("SELECTED_PHOTOS", new ArrayList(previewPhotoBean.selectedPhotos));
		setResult(resultCode, intent);
		finish();

	}

	/**
	 * With nothing selected the button is disabled with the plain label; with 3 selected it reads
	 * "发送(3)".
	 */
	private void updateView() {
		boolean noPhotos = previewPhotoBean.selectedPhotos.isEmpty();
		binding.tvSending.setEnabled(!noPhotos);
		if (noPhotos) {
			binding.tvSending.setText("发送");
		} else {
			binding.tvSending.setText("发送(" + previewPhotoBean.selectedPhotos.size() + ")");
		}
	}

	public enum ViewMode {
		MODE_FULL_SCREEN, MODE_HAS_TITLE
	}

	private ViewMode viewMode;

	/**
	 * Full-screen slides the title bar up and the bottom bar down, hiding both at the end; the
	 * title mode slides them back and leaves them visible.
	 */
	private void setMode(ViewMode viewMode) {
		this.viewMode = viewMode;
		switch (this.viewMode) {
			case MODE_FULL_SCREEN:
				startTranslateAnimation(binding.yzTitleBar, R.anim.translate_up, View.GONE);
				startTranslateAnimation(binding.bottomView, R.anim.translate_down, View.GONE);
				break;
			case MODE_HAS_TITLE:
				startTranslateAnimation(binding.yzTitleBar, R.anim.translate_down_current, View.VISIBLE);
				startTranslateAnimation(binding.bottomView, R.anim.translate_up_current, View.VISIBLE);
				break;
		}
	}

	private ViewMode getViewMode() {
		return this.viewMode;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_photo_preview;
	}

	@Override
	public BasePresenter getPresenter() {
		return presenter;
	}


	/**
	 * fillAfter holds the view at the animation's end position, and the end listener then applies
	 * finishState as its visibility.
	 */
	private void startTranslateAnimation(final View v, int animID, final int finishState) {
		AnimationUtil animationUtil = new AnimationUtil(YzApplication.context, animID);
		animationUtil.setOnAnimationEndLinstener(new AnimationUtil.OnAnimationEndListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(finishState);
			}
		});
		animationUtil.setInterpolator(new LinearInterpolator());
		animationUtil.setFillAfter(true);
		animationUtil.startAnimation(v);
	}


}
