/*
 * Fills the inherited mFragmentList with the four video-live pages in a fixed order: hot, same
 * city, newest, then followed.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingLiveBaseContainerFragment;

public class VideoLiveBaseContainerFragment extends SingLiveBaseContainerFragment {
    @Override
    protected void initFragment() {
        // The hot page is added first, at index 0, and the order of the add calls here is the
        // order of the list.
        HotVideoLiveFragment hotVideoLiveFragment = new HotVideoLiveFragment();
        mFragmentList.add(hotVideoLiveFragment);

        SameCityVideoLiveFragment sameVideoLiveFragment = new SameCityVideoLiveFragment();
        mFragmentList.add(sameVideoLiveFragment);
        NewestVideoLiveFragment newestVideoLiveFragment = new NewestVideoLiveFragment();
        mFragmentList.add(newestVideoLiveFragment);
        CareVideoLiveFragment attentionVideoLiveFragment = new CareVideoLiveFragment();
        mFragmentList.add(attentionVideoLiveFragment);
    }
}
