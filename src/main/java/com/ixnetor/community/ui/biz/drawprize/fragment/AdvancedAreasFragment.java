/*
 * Advanced-area draw-prize screen that reuses BaseAreasFragment with the draw-prize model and
 * presenter, and differs from it only by setting currentType to 2 in initDiff.
 */
package com.ixnetor.community.ui.biz.drawprize.fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.community.databinding.FragmentDrawPrizeAreasBinding;
import com.ixnetor.community.ui.biz.drawprize.model.DrawPrizeModel;
import com.ixnetor.community.ui.biz.drawprize.presenter.DrawPrizePresenter;

/**
 * 高级场
 */
public class AdvancedAreasFragment extends
		BaseAreasFragment<FragmentDrawPrizeAreasBinding, DrawPrizeModel, DrawPrizePresenter> {

	public static AdvancedAreasFragment getRecordFragment() {
		// The cast holds because getIntent2 names this class as the fragment to build.
		return (AdvancedAreasFragment) BaseFragment.getFragment(getIntent2());
	}

	public static FragmentIntent getIntent2() {
		return new FragmentIntent(AdvancedAreasFragment.class);
	}

	@Override
	public void initDiff() {
		currentType = 2;
	}

}
