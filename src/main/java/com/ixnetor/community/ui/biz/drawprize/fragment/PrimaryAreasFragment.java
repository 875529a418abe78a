/*
 * Primary draw screen: initDiff sets currentType to 1, which picks the primary artwork and request
 * type in the base, and base class checks against this class pick icons and report type 0.
 */
package com.ixnetor.community.ui.biz.drawprize.fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.community.databinding.FragmentDrawPrizeAreasBinding;
import com.ixnetor.community.ui.biz.drawprize.model.DrawPrizeModel;
import com.ixnetor.community.ui.biz.drawprize.presenter.DrawPrizePresenter;

/**
 * 初级抽奖
 */

public class PrimaryAreasFragment extends BaseAreasFragment<FragmentDrawPrizeAreasBinding, DrawPrizeModel, DrawPrizePresenter> {

    /**
     * Builds an instance through BaseFragment from the intent below.
     */
    public static PrimaryAreasFragment getRecordFragment() {
        return (PrimaryAreasFragment) BaseFragment.getFragment(getIntent2());
    }

    public static FragmentIntent getIntent2() {
        return new FragmentIntent(PrimaryAreasFragment.class);
    }

    @Override
    public void initDiff() {
        currentType = 1;
    }
}
