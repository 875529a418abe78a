/*
 * Shows the rooms a user follows as a vertical list and, when that list comes back empty, swaps in
 * a nested recommendation page. Arguments read in onCreate decide whether it sits inside a zone
 * page, which user id to use and which analytics event a tap logs; initView hands these to the
 * presenter before building the adapter over the shared mRoomList. Refresh and load-more go to the
 * presenter, and careAndReonmmendAnchor switches between list and recommend page and posts a
 * ChangeTitleEvent that CareAboutLiveContainer shows as its title.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.entity.eventbus.ChangeTitleEvent;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.ui.biz.livelist.adapter.CareLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.CareAboutLiveContract$View;
import com.ixnetor.community.ui.biz.livelist.model.CareAboutLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.CareAboutPresenter;
import com.ixnetor.community.ui.biz.other.fragment.AnchorRecommendFragment;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExtendUtilKt;

import java.util.ArrayList;

public class CareAboutLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, CareAboutLiveModel,
        CareAboutPresenter> implements CareAboutLiveContract$View, AnchorRecommendFragment.RefreshCareAnchorLayoutListener {
    private boolean isFromZone = false;
    private String userID;
    private int    from;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Without arguments the fields keep false, null and 0; getInt also returns 0 when FROM is
        // absent.
        if (arguments != null) {
            isFromZone = arguments.getBoolean("flag", false);
            userID = arguments.getString("userId");
            from = arguments.getInt("FROM");
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        registerEventBus();
        // The presenter receives the user id and zone flag before super.initView runs the base
        // setup.
        presenter.setmUserID(userID);
        presenter.setFromZone(isFromZone);
        super.initView(bundle);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The same mRoomList object goes to the adapter and is indexed by onItemClick, so adapter
        // positions map straight into it.
        mRoomList.clear();
        mAdapter = new CareLiveAdapter(mRoomList, presenter, isFromZone);

        mRecyclerView.setAdapter(mAdapter);
        // Inside a zone page the header height and the refresh-header top margin are both set to
        // dp_54, and the refresh layout padding is removed.
        if (isFromZone) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.recyclerviewHeader.getLayoutParams();
            layoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_54);

            binding.hotLiveReFreshLayout.setHeaderTopMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dp_54));
            binding.hotLiveReFreshLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onItemClick(View view, final int position, Bitmap bitmap) {
        // A room with both getLive and getHaveMC at 0 opens a zone page for its room id; any other
        // combination enters the room, passing the whole list and the fixed argument 5.
        if (mRoomList.get(position).getLive() == 0 && mRoomList.get(position).getHaveMC() == 0) {
            // A from of 1 logs the me_follow event, 2 logs nothing, and any other value, including
            // the default 0, logs the live event.
            if (from == 1) {
                ExtendUtilKt.onEvent(new TCAgent(), "me_follow_enterotherhomepage");
            } else if (from != 2) {
                ExtendUtilKt.onEvent(new TCAgent(), "live_enterotherhomepage");
            }
            BusinessHelper.getInstance().goZonePage(this, mRoomList.get(position).getRoomId() + "");

        } else {
            if (from == 1) {
                ExtendUtilKt.onEvent(new TCAgent(), "me_follow_enterroom");
            } else if (from != 2) {
                ExtendUtilKt.onEvent(new TCAgent(), "live_enterroom");
            }
            BusinessHelper.getInstance().goNormalRoomByModifyRawList(this, mRoomList.get(position), null, bitmap, mRoomList, 5);
        }
    }

    @Override
    protected void onRefreshData() {
        presenter.refreshData();
    }

    @Override
    protected void onLoadMoreData() {
        presenter.loadMoreData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list refreshes each time the fragment becomes visible; the null check covers calls
        // made before a presenter exists.
        if (!hidden) {
            if (presenter != null) {
                presenter.refreshData();
            }
        }
    }

    @Override
    protected void careAndReonmmendAnchor(HomePageRoomDataBean dataBean) {
        super.careAndReonmmendAnchor(dataBean);
        // Empty rooms with a null recommend list return early, leaving both views as they were.
        if (CollectionsUtils.isEmpty(dataBean.getRooms())) {
            //当我关注的没有数据的时候 会返回推荐主播的数据，并显示推荐主播的页面
            if (dataBean.getRecommend() == null) {
                return;
            }
            mFragmentContainer.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // The recommend entries are copied into a new ArrayList so they can be put in the
            // Bundle under data_key.
            ArrayList recommends = new ArrayList<>();
            recommends.addAll(dataBean.getRecommend());
            AnchorRecommendFragment anchorRecommendFragment = new AnchorRecommendFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data_key", recommends);
            anchorRecommendFragment.setArguments(bundle);
            anchorRecommendFragment.setRefreshCareAnchorLayoutListener(this);
            // The child fragment manager nests the recommend page inside this fragment's own
            // fragment_container.
            fragmentManager = getChildFragmentManager();
            mFragmentTransaction = fragmentManager.beginTransaction();
            // A newly created fragment is never added yet, so this always takes the replace branch,
            // which removes any earlier recommend page from the container.
            if (anchorRecommendFragment.isAdded()) {
                mFragmentTransaction.show(anchorRecommendFragment);
            } else {
                mFragmentTransaction.replace(R.id.fragment_container, anchorRecommendFragment);
            }
            mFragmentTransaction.commit();
            //标题动态修改成附近主播
            EventBus.get().post(new ChangeTitleEvent("附近主播"));
        } else {
            mFragmentContainer.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // Non-empty data hides the recommend container, shows the list and posts the other
            // fixed title for CareAboutLiveContainer.
            EventBus.get().post(new ChangeTitleEvent("我的关注"));

        }
    }

    @Override
    public void refreshCareAnchorData() {
        // The list stays hidden during the reload; careAndReonmmendAnchor is where it is made
        // VISIBLE again once rooms are present.
        mRefreshLayout.setVisibility(View.INVISIBLE);
        presenter.refreshData();
    }

    @Override
    protected void initEmptyView(CommonEmptyView emptyView) {
        // A null emptyView is skipped, so no tip is set.
        if (emptyView != null) {
            emptyView.setEmptyTip(getString(R.string.empty_tips));
        }
    }

    /**
     * Assigned in careAndReonmmendAnchor each time a recommend page is shown, not during initView.
     */
    private FragmentManager    fragmentManager;
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void scrollUp(int firstVisibleItem) {
        // Zone pages skip the base scroll handling, and scrollDown below does the same.
        if (!isFromZone) {
            super.scrollUp(firstVisibleItem);
        }
    }

    @Override
    protected void scrollDown(int firstVisibleItem) {
        if (!isFromZone) {
            super.scrollDown(firstVisibleItem);
        }
    }

    @Subscribe
    public void onEvent(CareAboutLiveFragment event) {
        presenter.refreshData();
    }
}
