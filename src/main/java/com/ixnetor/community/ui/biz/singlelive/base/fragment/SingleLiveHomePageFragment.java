/*
 * Home page with two content tabs, video live and voice live. Each tab is a
 * SingLiveBaseContainerFragment shown in one container while the other is hidden. Each container
 * is given its own MagicIndicator from this layout before it is first shown, and onTabClick
 * switches both the visible container and which of the two strips is visible. The getters let a
 * child container recover its strip when none was injected.
 */
package com.ixnetor.community.ui.biz.singlelive.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentSingleliveHomepageLayoutBinding;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.singlelive.videolive.fragment.VideoLiveBaseContainerFragment;
import com.ixnetor.community.ui.biz.singlelive.voicelive.fragment.VoiceLiveBaseContainerFragment;
import com.ixnetor.community.ui.widget.TabArrowIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SingleLiveHomePageFragment extends YzBaseFragment<FragmentSingleliveHomepageLayoutBinding, NullModel, NullPresenter> implements TabArrowIndicatorView.OnTabClickListener {
    /**
     * Keys are tab indices 0 and 1, the same values that onTabClick receives.
     */
    private SparseArray<SingLiveBaseContainerFragment> mFragmentList = new SparseArray<>();
    private MagicIndicator magicIndicator1;
    private MagicIndicator magicIndicator2;
    private int                                        mCurrentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singlelive_homepage_layout;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        magicIndicator1 = binding.magicIndicator1;
        magicIndicator2 = binding.magicIndicator2;
        // Both strips are assigned just above, so the setters in initFragments receive views from
        // this layout.
        initFragments();
        binding.tabArrowIndicatorView.setOnTabClickListener(this);
        binding.ibHomeSearchFriend.setOnClickListener(view -> searchFriend());
        LogUtils.debug("------------SingleLiveHomePageFragment-----initView----------");
    }

    private void initFragments() {
        SingLiveBaseContainerFragment videoLiveFragment = new VideoLiveBaseContainerFragment();
        videoLiveFragment.setMagicIndicator(magicIndicator1);
        mFragmentList.put(0, videoLiveFragment);
        SingLiveBaseContainerFragment voiceLiveFragment = new VoiceLiveBaseContainerFragment();
        voiceLiveFragment.setMagicIndicator(magicIndicator2);
        mFragmentList.put(1, voiceLiveFragment);
        // Shows the video container first, which matches mCurrentIndex starting at 0.
        switchTab(0);
    }

    @Override
    public void onTabClick(int index) {
        // A repeated tap on the current tab does nothing. An index other than 0 or 1 updates
        // mCurrentIndex but switches nothing.
        if (index == mCurrentIndex) {
            return;
        }
        mCurrentIndex = index;
        switch (index) {
            case 0:
                switchTab(0);
                magicIndicator1.setVisibility(View.VISIBLE);
                magicIndicator2.setVisibility(View.GONE);
                break;
            case 1:
                switchTab(1);
                magicIndicator1.setVisibility(View.GONE);
                magicIndicator2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hides every stored fragment whose key differs from index and then shows the one at index; an
     * index with no entry passes null to showFragment.
     */
    public void switchTab(int index) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            int key = mFragmentList.keyAt(i);
            if (key != index) {
                hideFragment(mFragmentList.get(key));
            }
        }
        showFragment(mFragmentList.get(index));
    }

    private void showFragment(Fragment fragment) {
        showFragment(fragment, R.id.fragment_container);
    }

    public void searchFriend() {
        FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
        intent.putInt("searchFriendType", 4096);
        startFragmentForResult(intent, 1004);
    }

    /**
     * Read by the video container when its strip was not injected.
     */
    public MagicIndicator getMagicIndicator1() {
        return magicIndicator1;
    }

    public MagicIndicator getMagicIndicator2() {
        return magicIndicator2;
    }

}
