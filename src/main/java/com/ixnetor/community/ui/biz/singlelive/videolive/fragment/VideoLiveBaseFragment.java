package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;

import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.helper.HomePageTitleBarNavigationBarHelper;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;
import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingleLiveBaseFragment;

public abstract class VideoLiveBaseFragment<T extends FragmentSingleLiveBaseLayoutBinding, M extends
		SingleLiveContract$Model, P extends
		SingleLiveContract$Presenter> extends SingleLiveBaseFragment<T, M, P> {
	/**
	 * The helper belongs to each instance. It is created in initView with that instance's own bars.
	 */
	private HomePageTitleBarNavigationBarHelper mTitleNavigationBarHelper;

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		if (null == mTitleNavigationBarHelper) {
			// Must run after super.initView so that mTopTitleBar and mBottomBar are read after the
			// base setup.
			mTitleNavigationBarHelper = new HomePageTitleBarNavigationBarHelper(mTopTitleBar, mBottomBar);
		}
	}

	@Override
	protected void scrollUp(int dis) {
		super.scrollUp(dis);
		// Bars hide only once the accumulated upward scroll exceeds the title bar height.
		if (mScrollUpDis > mTopTitleBar.getHeight()) {
			mTitleNavigationBarHelper.hide(mTopTitleBar.getHeight(), mBottomBar.getHeight());
		}
	}

	@Override
	protected void scrollDown(int dis) {
		super.scrollDown(dis);
		// The magnitude of the downward distance is compared, so its sign does not matter.
		if (Math.abs(mScrollDownDis) > mDownThreshold) {
			mTitleNavigationBarHelper.show();
		}
	}

	@Override
	public void showTitleNavigationBar() {
		// The helper exists only after this instance has run initView, so this may be called
		// before then.
		if (null != mTitleNavigationBarHelper) {
			mTitleNavigationBarHelper.show();
		}
	}
}
