/*
 * Shows the hot live rooms as a two-column grid. The banner, the rooms and the extra cards all sit
 * in mRoomList, and each entry's spanSize sets its width. Refresh and load-more go through the
 * presenter, which answers through onReFreshSuccess and onLoadMoreSuccess. The banner's
 * auto-scroll stops while the list scrolls or the fragment is paused or hidden, and it restarts on
 * idle, resume or show. Event-bus SubEvnet notices, and a minute-tick broadcast registered in
 * initView and unregistered in onDestroy, ask the presenter for the subscription list.
 * getSubListSuccess then appends its rows after a kept prefix of the list.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.entity.AnchorTrailerBean;
import com.ixnetor.community.entity.ListEntiy;
import com.ixnetor.community.entity.eventbus.SubEvnet;
import com.ixnetor.community.entity.net.BannerHotData;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.entity.net.room.UpdateConfigBean;
import com.ixnetor.community.ui.biz.livelist.adapter.HotLiveNewAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.HotLiveContract$View;
import com.ixnetor.community.ui.biz.livelist.listener.BannerDisplayListener;
import com.ixnetor.community.ui.biz.livelist.model.HotLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.biz.livelist.presenter.HotLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

/**
 * 热门直播
 */

public class HotLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, HotLiveModel, HotLivePresenter> implements HotLiveContract$View, BannerDisplayListener, ViewPager.OnPageChangeListener, AutoScrollViewPager.OnPageClickListener {
    private HotLiveNewAdapter mLiveAdapter;
    private GridLayoutManager mLayoutManager;
    public static boolean mIsHasBanner = false;
    /**
     * Because this is static, it holds the result of the latest refresh from any instance.
     */
    public static boolean hasRookieItem;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The grid has two columns, so an entry with spanSize 2 fills a row and one with spanSize
        // 1 takes half.
        mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new HotLiveNewAdapter(mRoomList, (CommonPresenter) presenter, this);
        mLiveAdapter = (HotLiveNewAdapter) mAdapter;
        mLiveAdapter.setOnPageChangeListener(this);
        mLiveAdapter.setOnPageClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // While the list is empty the lookup answers full width. Otherwise each entry's
                // own spanSize decides its width.
                return mRoomList.size() > 0 ? mRoomList.get(position).spanSize : 2;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll movement stops the banner's auto-scroll, and it restarts only when
                // the list comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLiveAdapter != null) {
                        mLiveAdapter.startAutoScroll();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mLiveAdapter != null) {
                    mLiveAdapter.stopAutoScroll();
                }
            }
        });

        registerEventBus();
        initTimePrompt();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("显示隐藏onResume");
        if (mLiveAdapter != null) {
            mLiveAdapter.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("显示隐藏onPause");
        if (mLiveAdapter != null) {
            mLiveAdapter.stopAutoScroll();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mLiveAdapter != null) {
                mLiveAdapter.stopAutoScroll();
            }
        } else {
            if (mLiveAdapter != null) {
                mLiveAdapter.startAutoScroll();
            }

        }

    }

    @Override
    protected void onRefreshData() {
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    protected void onLoadMoreData() {
        presenter.loadMoreData();
    }


    @Override
    public void onReFreshSuccess(HomePageRoomDataBean result, boolean hasData) {
        if (mLiveAdapter != null) {
            // The update config is cached as JSON in shared preferences under "UPDATE_CONFIG".
            // When it is present, it is parsed and handed to the adapter before the list is
            // rebuilt.
            if (StringUtils.isNotEmpty(SharedPrefUtils.readString("UPDATE_CONFIG"))) {
                UpdateConfigBean updateConfigBean = JSON.parseObject(SharedPrefUtils.readString("UPDATE_CONFIG"), UpdateConfigBean.class);
                mLiveAdapter.setUpdateConfigBean(updateConfigBean);
            }
        }

        if (getActivity() != null) {
            if (result.httpRequestSuccess()) {
                //显示背景页面
                if (result.getRooms().size() == 0) {
                    mCommonEmptyView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setLoadingMore(true);
                } else {
                    mCommonEmptyView.setVisibility(View.GONE);
                    mRefreshLayout.setLoadingMore(false);
                }
                mRefreshLayout.finishRefreshing(true);
                // A full refresh replaces the list rather than appending to it. On a failed reply
                // the list is left as it is and only the error detail is toasted.
                mRoomList.clear();
                mRoomList.addAll(result.getRooms());
                LogUtils.debug("--------onReFreshData--------- result.getRooms().size() = " + result.getRooms().size());

            } else {
                result.toastDetail();
            }
        }

        // Clearing here keeps repeated refreshes from stacking decorations; the first decoration
        // stays.
        removeAllItemDecoration();

        checkHasRookieItemWithoutHeader(result);
        // lastGridMode lives on the presenter. If another layout mode was used last, the adapter
        // is attached again; otherwise a plain notify is enough. Either way the mode is then
        // recorded as 2.
        if (presenter.lastGridMode != 2) {
            mRecyclerView.setAdapter(mLiveAdapter);
        } else {
            mLiveAdapter.notifyDataSetChanged();
        }
        presenter.lastGridMode = 2;
        reSetSequence(mRoomList);
    }


    @Override
    public void onLoadMoreSuccess(HomePageRoomDataBean result) {

        // Load-more pages that contain rooms go through reSetSequence before the base class
        // handles them.
        if (result != null && result.getRooms().size() > 0) {
            reSetSequence(result.getRooms());
        }

        super.onLoadMoreSuccess(result);
    }

    /**
     * 无头视图时检测萌新入场的情况
     *
     * @param result
     */
    private void checkHasRookieItemWithoutHeader(HomePageRoomDataBean result) {
        // This is true only when the newstar block and its list both exist and the list has at
        // least one entry.
        hasRookieItem = result.getNewstar() != null && result.getNewstar().list != null && result.getNewstar().list.size() > 0;
    }


    @Override
    protected void initEmptyView(CommonEmptyView commonEmptyView) {
        if (commonEmptyView != null) {
            commonEmptyView.setEmptyTip(getResources().getString(R.string.home_page_no_live_tips));
        }
    }

    //播放直播
    @Override
    public void onItemClick(View view, int position, Bitmap bitmap) {
        // Opens the tapped room and passes the whole list and the position along with it.
        BusinessHelper.getInstance().goNormalRoom(this, mRoomList.get(position), null, bitmap, mRoomList, position, false, 1, mRoomList.get(position).subType);
    }

    //保留第一个分割线，移除其余的
    private void removeAllItemDecoration() {
        int itemDecorationCount = mRecyclerView.getItemDecorationCount();
        // The loop walks backwards, so a removal never shifts an index still to be visited, and it
        // skips index 0. With three decorations, indices 2 and then 1 are removed.
        for (int i = itemDecorationCount - 1; i >= 0; i--) {
            if (i == 0) {
                continue;
            }
            mRecyclerView.removeItemDecorationAt(i);
        }
    }

    //////////////////处理banner单击事件/////////////////////////////////
    @Override
    public void onAddBanner(View v) {

    }

    @Override
    public void onPageClick(AutoScrollViewPager pager, int position) {
        // The pager position indexes straight into the adapter's banner data.
        presenter.onPageClick(mLiveAdapter.getMBannerData().get(position), this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mLiveAdapter.getMHomePageBannerDotLayoutView() != null) {
            // The dot index runs one behind the pager position, so pager position 1 lights dot 0.
            mLiveAdapter.getMHomePageBannerDotLayoutView().selectDot(position - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call on the same activity in initTimePrompt.
        getBaseActivity().unregisterReceiver(mTimeReceiver);
    }


    @Subscribe
    public void onEvent(SubEvnet event) {
        // Any SubEvnet reloads the subscription list, and the result returns through
        // getSubListSuccess. Delivery depends on the registerEventBus call in initView.
        presenter.getSubList();
    }

    @Override
    public void getSubListSuccess(AnchorTrailerBean bean, int type) {
        // Every entry after index type is removed, keeping indices 0..type; with 10 entries and
        // type 3, indices 9 down to 4 go and four remain. Each subscription item then becomes a
        // full-width row with itemType 500, and only the first one is flagged to carry a title. If
        // bean or its list is null, the list is only truncated.
        for (int i = mRoomList.size() - 1; i > type; i--) {
            mRoomList.remove(i);
        }
        List<RoomEntity> roomList = new ArrayList<RoomEntity>();
        if (bean != null && bean.getList() != null) {
            for (int i = 0; i < bean.getList().size(); i++) {
                RoomEntity roomEntity = new RoomEntity();
                if (i == 0) {
                    bean.getList().get(i).setNeedTitle(true);
                }
                roomEntity.mListEntiy = bean.getList().get(i);
                roomEntity.spanSize = 2;
                roomEntity.itemType = 500;
                mRoomList.add(roomEntity);
            }
        }
        mLiveAdapter.notifyDataSetChanged();


    }

    private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 创建Calendar的实例
            Calendar calendar = Calendar.getInstance();
            //时
            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            //分
            int min = calendar.get(Calendar.MINUTE);
            // ACTION_TIME_TICK arrives once a minute, so the min == 0 check limits the reload to
            // the top of each hour.
            if (min == 0) {
                //刷新数据
                if (null != presenter) {
                    presenter.getSubList();
                }
            }
        }
    };


    //监听系统时间变化
    private void initTimePrompt() {
        // The receiver is registered on the hosting activity, which is why onDestroy unregisters
        // it from that same activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK); //每隔一分钟发一次广播
        getBaseActivity().registerReceiver(mTimeReceiver, filter);

    }

    private void reSetSequence(List<RoomEntity> rooms) {
    }
}
