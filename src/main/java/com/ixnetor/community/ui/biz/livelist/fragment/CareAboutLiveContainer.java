/*
 * Hosts a single CareAboutLiveFragment inside its own layout and relays events around it. On setup
 * it reuses the tagged list fragment if the fragment manager already holds one, otherwise creates
 * and adds it, and wires the search bar to open a friend search for a result. Title text arrives
 * over the event bus, and a result code of 1008 from that search is passed to an optional
 * GoHotLiveListener.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentCareAboutContainerLayoutBinding;
import com.ixnetor.community.entity.eventbus.ChangeTitleEvent;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;

public class CareAboutLiveContainer extends YzBaseFragment<FragmentCareAboutContainerLayoutBinding, NullModel, NullPresenter> {

    private CareAboutLiveFragment fragment;
    FragmentTransaction mFragmentTransaction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_care_about_container_layout;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        // Registration lets the @Subscribe handler below receive the ChangeTitleEvent posts that
        // CareAboutLiveFragment makes.
        registerEventBus();

        // Looking up by the class-name tag reuses an instance the manager already holds, so a
        // recreated container does not stack a second list fragment in fragment_container.
        fragment = (CareAboutLiveFragment) fragmentManager.findFragmentByTag(CareAboutLiveFragment.class.getName());
        if (fragment == null) {
            fragment = new CareAboutLiveFragment();
        }
        mFragmentTransaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            mFragmentTransaction.show(fragment);
        } else {
            mFragmentTransaction.add(R.id.fragment_container, fragment, CareAboutLiveFragment.class.getName());
        }
        mFragmentTransaction.commit();
        binding.llSearch.setOnClickListener(e -> searchFriend());
    }

    public void searchFriend() {
        FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
        intent.putInt("searchFriendType", 4096);
        startFragmentForResult(intent, 1004);
    }

    private GoHotLiveListener goHotLiveListener;

    public void setGoHotLiveListener(GoHotLiveListener goHotLiveListener) {
        this.goHotLiveListener = goHotLiveListener;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment field is only assigned in initView, so this forwarding assumes initView has
        // already run.
        fragment.onHiddenChanged(hidden);
    }

    public interface GoHotLiveListener {
        void goHotLiveList();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only result code 1008 reaches the listener, whatever the request code was; with no
        // listener set nothing happens.
        if (resultCode == 1008) {
            if (goHotLiveListener != null) {
                goHotLiveListener.goHotLiveList();
            }
        }
    }

    @Subscribe
    public void onEvent(ChangeTitleEvent testEvent) {
        binding.careAboutTitle.setText(testEvent.getTitle());
    }

}
