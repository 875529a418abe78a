/*
 * Hosts two child fragments in the fl_my_level container and switches between them by tab: index 0
 * shows the rich-level page and index 1 shows the level ranking; other indices change nothing.
 * Both children are created once in initView, and the rich-level page is shown first. Switching
 * hides the other child and shows the chosen one through the base class's showFragment and
 * hideFragment.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentMyLevelBinding;
import com.ixnetor.community.ui.widget.TabUnderlineIndicatorView;

public class MyLevelFragment extends YzBaseFragment<FragmentMyLevelBinding, NullModel, NullPresenter> implements
        TabUnderlineIndicatorView.OnTabClickListener {
    private TabUnderlineIndicatorView tabView;
    private RichLevelFragment richLevelFragment;
    private MyLevelRankFragment myLevelRankFragment;
    /**
     * The single container both child fragments share.
     */
    private int flContentId = R.id.fl_my_level;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tabView = binding.tabMyLevelLineIndicator;
        richLevelFragment = RichLevelFragment.newInstance();
        myLevelRankFragment = new MyLevelRankFragment();
        tabView.setOnTabClickListener(this);
        showFragment(richLevelFragment, flContentId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_level;
    }

    /**
     * The fragment being left is hidden before the chosen one is shown, so both instances are
     * reused and not rebuilt.
     */
    @Override
    public void onTabClick(int index) {
        switch (index) {
            case 0:
                hideFragment(myLevelRankFragment);
                showFragment(richLevelFragment, flContentId);
                break;
            case 1:
                hideFragment(richLevelFragment);
                showFragment(myLevelRankFragment, flContentId);
                break;
            default:
                break;
        }

    }
}
