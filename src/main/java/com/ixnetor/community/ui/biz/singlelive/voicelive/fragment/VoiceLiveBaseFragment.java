/*
 * Adds hide-on-scroll to the voice-live list tabs: each instance wraps the inherited top title bar
 * and bottom bar in a HomePageTitleBarNavigationBarHelper, which the scroll hooks ask to hide or
 * show.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import android.os.Bundle;

import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.helper.HomePageTitleBarNavigationBarHelper;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;
import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingleLiveBaseFragment;

public abstract class VoiceLiveBaseFragment<T extends FragmentSingleLiveBaseLayoutBinding, M extends SingleLiveContract$Model, P extends SingleLiveContract$Presenter> extends SingleLiveBaseFragment<T, M, P> {
    /**
     * One helper per fragment instance. It keeps the bars of the view created by the latest
     * initView.
     */
    private HomePageTitleBarNavigationBarHelper mTitleNavigationBarHelper;
    @Override
    protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        mTitleNavigationBarHelper = new HomePageTitleBarNavigationBarHelper(mTopTitleBar, mBottomBar);
    }

    @Override
    protected void scrollUp(int mScrollUpDis) {
        super.scrollUp(mScrollUpDis);
        // Compares the inherited field this.mScrollUpDis, not the parameter of the same name, with
        // the title bar height: with a 120 px bar, 121 hides both bars and 120 does not.
        if (this.mScrollUpDis > mTopTitleBar.getHeight()) {
            mTitleNavigationBarHelper.hide(mTopTitleBar.getHeight(), mBottomBar.getHeight());
        }
    }

    @Override
    protected void scrollDown(int mScrollDownDis) {
        super.scrollDown(mScrollDownDis);
        // Math.abs lets the check work whether the down distance is held as positive or negative;
        // the bars show again once it exceeds mDownThreshold.
        if (Math.abs(this.mScrollDownDis) > mDownThreshold) {
            mTitleNavigationBarHelper.show();
        }
    }

    @Override
    public void showTitleNavigationBar() {
        // The null check covers calls that arrive before initView has created the helper.
        if (mTitleNavigationBarHelper != null) {
            mTitleNavigationBarHelper.show();
        }
    }
}
