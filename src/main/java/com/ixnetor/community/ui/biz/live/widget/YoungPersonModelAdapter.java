/*
 * Shows an effectively endless vertical list of pages using only four reusable FrameLayouts, each
 * holding a full-size background image at child index 0. Any page position maps to one of these
 * slots by position modulo 4, and the pager adds or removes that slot's view as pages come and go.
 * setCurrentLivePanelView moves the single live panel and a wait view onto the slot for the
 * current position, taking them off the slot that last held them. resetAllToInitialState strips
 * those extra children again.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespYouthModelRoom;
import com.ixnetor.community.ui.widget.RoomVerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 青少年模式
 */
public class YoungPersonModelAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mCacheViews;
    /**
     * Slot index that currently holds the panel and wait view; -1 means no slot holds them.
     */
    private int mLastCachePosition = -1;
    private List<RespYouthModelRoom.ListBean> mRoomList;
    private ViewerSurfaceViewByYoungPerson mLivePanelView;

    public YoungPersonModelAdapter(Context context, List<RespYouthModelRoom.ListBean> roomList, RoomVerticalViewPager viewPager) {
        mContext = context;
        mRoomList = roomList;

        // Positions that sit within four of each other map to different slots; for example,
        // positions 5, 6 and 7 use slots 1, 2 and 3.
        mCacheViews = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            ImageView roomBg = new ImageView(mContext);
            roomBg.setBackgroundResource(R.mipmap.broadcast_live_bg);
            roomBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameLayout.addView(roomBg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mCacheViews.add(frameLayout);
        }
        resetScrollAbility();
    }

    /**
     * Returns true only for a list with two or more rooms; a null, empty or one-room list gives
     * false.
     */
    private boolean getScrollAbility() {
        LogUtils.debug("yaoshi ----->getScrollAbility");
        boolean scrollAble = ((mRoomList != null) && (!mRoomList.isEmpty())) && (mRoomList.size() != 1);
        return scrollAble;
    }

    public void resetScrollAbility() {
        getScrollAbility();
    }

    /**
     * Detaches every view after index 0 from every page and forgets which page held the panel. The
     * background at index 0 is kept.
     */
    public void resetAllToInitialState() {
        // With the marker at -1, the next setCurrentLivePanelView skips removing children from a
        // previous slot, because this loop has already detached them.
        mLastCachePosition = -1;
        for (int i = 0; i < mCacheViews.size(); i++) {
            FrameLayout frameLayout = (FrameLayout) mCacheViews.get(i);
            ImageView roomBg = (ImageView) frameLayout.getChildAt(0);
            while (frameLayout.getChildCount() > 1) {
                frameLayout.removeViewAt(1);
            }
        }
    }

    /**
     * Positions only choose a slot through getCachePos; the adapter never indexes mRoomList by
     * position.
     */
    @Override
    public int getCount() {
        /**
         * 实现一个循环列表
         */
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pager positions are non-negative, so the result is 0 to 3; for example, position 9 gives
     * slot 1.
     */
    private int getCachePos(int position) {
        return position % 4;
    }

    /**
     * The slot view doubles as the page key, which isViewFromObject matches by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtils.debug("chenhj, VerticalViewPager -> instantiateItem " + position);
        container.addView(mCacheViews.get(getCachePos(position)));
        return mCacheViews.get(getCachePos(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtils.debug("chenhj, VerticalViewPager -> destroyItem " + position);
        container.removeView(mCacheViews.get(getCachePos(position)));
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all live
     * pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setCurrentLivePanelView(int position, ViewerSurfaceViewByYoungPerson target, LiveWaitView view) {
        if (target == null) return;
        LogUtils.debug("chenhj, VerticalViewpager -> setCurrentLivePanelView " + position);
        mLivePanelView = target;
        int cachePos = getCachePos(position);
        FrameLayout frameLayout = (FrameLayout) mCacheViews.get(cachePos);
        // On the first call there is no previous slot to clear, so the new slot's background is
        // made visible.
        if (mLastCachePosition == -1) {
            frameLayout.getChildAt(0).setVisibility(View.VISIBLE);
        } else {
            FrameLayout lastFrameLayout = (FrameLayout) mCacheViews.get(mLastCachePosition);
            // The wait view at index 2 is removed before the panel at index 1, because removing
            // index 1 first would shift the wait view down and leave it attached.
            if (lastFrameLayout.getChildCount() == 3) {
                lastFrameLayout.removeViewAt(2);
            }
            if (lastFrameLayout.getChildCount() == 2) {
                lastFrameLayout.removeViewAt(1);
            }
        }

        // The panel and wait view stack above the background at indexes 1 and 2. For example,
        // moving to position 6 uses slot 2 and clears slot 1 if that slot held them; if the old
        // and new slots are the same, both views are taken off and then added back.
        frameLayout.addView(mLivePanelView);
        frameLayout.addView(view);
        mLastCachePosition = cachePos;
    }
}
