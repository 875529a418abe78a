/*
 * Fills the inherited mFragmentList with the four voice-live tabs when the base calls
 * initFragment.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import com.ixnetor.community.ui.biz.singlelive.base.fragment.SingLiveBaseContainerFragment;

public class VoiceLiveBaseContainerFragment extends SingLiveBaseContainerFragment {
    @Override protected void initFragment() {
        // Insertion order fixes each tab's index in mFragmentList: hot is 0, same city 1, newest 2
        // and care 3.
        HotVoiceLiveFragment hotVoiceLiveFragment = new HotVoiceLiveFragment();
        mFragmentList.add(hotVoiceLiveFragment);
        SameCityVoiceLiveFragment sameCityVoiceLiveFragment = new SameCityVoiceLiveFragment();
        mFragmentList.add(sameCityVoiceLiveFragment);
        NewestVoiceLiveFragment newestVoiceLiveFragment = new NewestVoiceLiveFragment();
        mFragmentList.add(newestVoiceLiveFragment);
        CareVoiceLiveFragment careVoiceLiveFragment = new CareVoiceLiveFragment();
        mFragmentList.add(careVoiceLiveFragment);
    }
}
