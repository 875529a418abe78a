/*
 * Renders the locally stored blocked-friend list in a swipe-menu list, lets the user unblock a row
 * through its swipe button and opens that user's zone page on a plain tap. initView attaches the
 * menu creator and both listeners, then calls updateUi, which reads the list from FriendManager
 * and builds a fresh adapter; updateUi runs again whenever the fragment becomes visible and after
 * each successful unblock. An unblock goes through HttpUtils.blackOperation with false, and only a
 * response that reports success updates FriendManager. friendList is shared by both click
 * handlers, which index it by list position, so it has to stay the same list the adapter shows.
 */
package com.ixnetor.community.ui.biz.defriend;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.allen.fragmentstack.FragmentIntent;
import com.swipe.menu.SwipeMenu;
import com.swipe.menu.SwipeMenuCreator;
import com.swipe.menu.SwipeMenuItem;
import com.swipe.menu.SwipeMenuListView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentDefriendedListBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class DefriendFragment extends BaseFragment<FragmentDefriendedListBinding, NullModel, NullPresenter> implements SwipeMenuListView.OnMenuItemClickListener ,AdapterView.OnItemClickListener{



    private List<Friend> friendList;
    private DefriendListAdapter defriendListAdapter;
    /**
     * Every row gets the same single red item titled with the cancel string, which is why
     * onMenuItemClick never looks at the index argument.
     */
    private SwipeMenuCreator creator=new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu, int position) {
            SwipeMenuItem item=new SwipeMenuItem(getContext());
            item.setBackground(new ColorDrawable(Color.RED));
            item.setTitle(getString(R.string.cancel_n_defriend));
            item.setTitleColor(Color.WHITE);
            menu.addMenuItem(item);
        }

        @Override
        public void invokeIntGetView(View convertView, int position) {

        }
    };



    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.lvSettingBlackList.setMenuCreator(creator);
        binding.lvSettingBlackList.setOnItemClickListener(this);
        binding.lvSettingBlackList.setOnMenuItemClickListener(this);
        // First load. Listeners are attached before it, so the rows respond from the first frame.
        updateUi();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from FriendManager each time the fragment is shown again, so the rows match the
        // stored state instead of the state at creation.
        if (!hidden) {
            updateUi();
        }
    }


    private void updateUi() {

        // Both friendList and the adapter are replaced on every call, and the adapter is given
        // this same list object, so positions in the click handlers line up with the rows on
        // screen.
        friendList = FriendManager.getInstance().getDefriends();
        defriendListAdapter = new DefriendListAdapter(getContext());
        defriendListAdapter.setData(friendList);
        binding.lvSettingBlackList.setAdapter(defriendListAdapter);


        // getCount is 0 for a null list as well as an empty one, so either case shows the empty
        // view.
        if (defriendListAdapter.getCount() == 0) {
            binding.flEmptyView.setVisibility(View.VISIBLE);
        } else {
            binding.flEmptyView.setVisibility(View.GONE);
        }

    }


    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        // The uid is read before the request starts. The callback uses this uid, not the position,
        // because updateUi may replace friendList before the response arrives.
        final  String deFriendUid  = friendList.get(position).uid;
        HttpUtils.blackOperation(deFriendUid,false).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCancelDefriend>() {
            @Override
            public void onSuccess(RespCancelDefriend defriend) {
                // A delivered response can still report failure. Only when httpRequestSuccess is
                // true is the record changed locally, using the uid and the setid from the
                // response, and the list rebuilt.
                if (defriend.httpRequestSuccess()){
                    FriendManager.getInstance().cancelDefriend(deFriendUid,defriend.setid);
                    updateUi();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // On failure nothing local changes, so the row stays in the list and only a
                // network-error toast is shown.
                YzToastUtils.showNetWorkError();
            }
        });
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FragmentIntent fragmentIntent = new FragmentIntent(OtherZonePageFragment.class);
        // OtherZonePageFragment receives the tapped user's uid under the "user_id" key.
        fragmentIntent.putString("user_id", friendList.get(position).uid);
        startFragment(fragmentIntent);



    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_defriended_list;
    }
}
