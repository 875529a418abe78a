/*
 * Drives an endlessly scrolling vertical pager of live rooms using only four reusable FrameLayout
 * pages, each holding a placeholder ImageView at child 0 and, on at most one page at a time, the
 * shared LivePanelView at child 1. The adapter is also the pager's page change listener. A
 * selection marks a pending move, and once scrolling is idle the panel moves into the page for the
 * current position, the other pages show their placeholders, and the listener is told. ready()
 * must be called before listChange(), since both read the room list from the model; ready() resets
 * all pages and places the panel again only when that list object has changed. The pages just
 * above and below the current one get a resized, blurred anchor avatar as their background, loaded
 * asynchronously.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerModel;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerPresent;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class RoomVerticalPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    public static final int SLIDE_OFFSET_COUNT = 20000;

    private Context mContext;

    /**
     * Room list last read from the model; ready() compares it by reference, so only a different
     * list object counts as a change.
     */
    private List<RoomLiveEntity> mRoomList;

    /**
     * 缓存View，页面按位置循环复用
     */
    private List<View> mCacheViews;

    private RoomVerticalViewPager mVerticalViewPager;
    private ViewerContract$ViewerPresent mPresent;
    private ViewerContract$ViewerView    mView;
    private ViewerContract$ViewerModel   mModel;

    private LivePanelView           mLivePanelView;
    private VerticalPageSelectedListener mVerticalPageSelectedListener;

    /**
     * Set by the first onPageSelected call, which only records the position and does nothing else.
     */
    private boolean mBeenCreated  = false;
    /**
     * True while a selection is waiting for scrolling to go idle before the panel is moved;
     * cleared when the move runs or on reset.
     */
    private boolean mIsOtherPage  = false;
    /**
     * Updated only while scrolling is possible, so with a single room it keeps its last value,
     * initially true.
     */
    private boolean mScrollStateIDLE = true;

    private int     mCurTruePosition = -1; //当前显示的页面位置
    /**
     * Holds a cache index from 0 to 3, or -1 when no page holds the panel.
     */
    private int     mLastCachePosition = -1; //上次放置LiveView的cache
    private boolean mScrollAbility;          //当前可否滚动
    /**
     * Last blurred avatars for the previous and next rooms; null after a reset or when the
     * matching URL is empty.
     */
    private Bitmap  mPreOneBitmap;
    private Bitmap  mNextOneBitmap;

    /**
     * Builds exactly four pages up front; the pager never gets other views, only these, picked by
     * position modulo 4.
     */
    public RoomVerticalPagerAdapter(Context context, List<RoomLiveEntity> roomlist, RoomVerticalViewPager viewPager) {
        mContext = context;
        mRoomList = roomlist;
        mVerticalViewPager = viewPager;
        mCacheViews = new ArrayList<>(4);
        for (int i = 0; i< 4; i++) {
            FrameLayout layout = new FrameLayout(mContext);
            ImageView bg = new ImageView(mContext);
            bg.setBackgroundResource(R.mipmap.broadcast_live_bg);
            bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(bg,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            mCacheViews.add(layout);
        }
        mScrollAbility = getScrollAbility();
    }

    /**
     * Stores the contract objects, then acts only if the model's room list is a different object
     * from the one held; an unchanged list leaves the pages untouched.
     */
    public  void ready(ViewerContract$ViewerView view,ViewerContract$ViewerPresent present,ViewerContract$ViewerModel model){
        LogUtils.debug("chenhj, VerticalViewPager -> ready -> " + mVerticalViewPager);
        mView = view;
        mPresent = present;
        mModel = model;

        if(mModel.getRoomList() != mRoomList) {
            //房间列表有变化了
            mRoomList = mModel.getRoomList();
            mScrollAbility = getScrollAbility();

            // The reset must come first: it strips every page back to its placeholder and sets
            // mLastCachePosition to -1, so the panel placement below takes the no-previous-page
            // path.
            resetAllToInitialState();
            mCurTruePosition = mVerticalViewPager.getCurrentItem();
            if(mScrollAbility){
                setCurrentLivePanelView(mCurTruePosition, mLivePanelView);
            }else{
                //不可滚动时直接放入第一个cache
                FrameLayout showingView = (FrameLayout) mCacheViews.get(0);
                ImageView bg = (ImageView) showingView.getChildAt(0);
                bg.setVisibility(View.GONE);
                showingView.addView(mLivePanelView);
                mLastCachePosition = 0;
            }
            LogUtils.debug("chenhj, VerticalViewPager -> notifyDataSetChanged mScrollAbility -> " + mScrollAbility);
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
            // re-create every attached page.
            notifyDataSetChanged();
            if(mScrollAbility) {
                // Neighbour avatars are loaded only with more than one room; getPreAnchorFaceBg
                // and getNextAnchorFaceBg return null otherwise anyway.
                preloadOffscreenAnchorAvatar(mModel.getPreAnchorFaceUrl(), mModel.getNextAnchorFaceUrl());
            }
        }
    }

    /**
     * Scrolling needs at least two rooms: null, empty and single-room lists all give false.
     */
    private boolean  getScrollAbility(){
        if(mRoomList == null || mRoomList.isEmpty()){
            return false;
        }else if(mRoomList.size() == 1){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Clears every page's placeholder bitmap and removes all children after index 0, so the panel
     * is detached from whichever page held it and the caller must place it again.
     */
    private void resetAllToInitialState(){
        mCurTruePosition = -1;
        mLastCachePosition = -1;
        mIsOtherPage = false;
        for(int i=0;i<mCacheViews.size();i++){
            FrameLayout v = (FrameLayout) mCacheViews.get(i);
            ImageView bg = (ImageView) v.getChildAt(0);
            setDefaultImage(bg);
            if(v.getChildCount() > 1){
                v.removeViews(1, v.getChildCount() - 1);
            }
        }
        mPreOneBitmap = null;
        mNextOneBitmap = null;
    }

    /**
     * Maps a pager position to one of the four page views: position 10 gives 2. Any four
     * consecutive positions get distinct views, while positions four apart share one.
     */
    private int getCachePos(int position){
        return position%4;
    }

    /**
     * Maps a pager position onto the room list, e.g. position 7 with 3 rooms gives room 1; the
     * list must be non-empty.
     */
    private int getRoomListPos(int position){
        return position%mRoomList.size();
    }

    /**
     * Only the bitmap is cleared; the background resource set in the constructor stays visible
     * behind it.
     */
    private ImageView setDefaultImage(ImageView imageView){
        imageView.setImageBitmap(null);
        return imageView;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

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

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.debug("chenhj, VerticalViewPager -> onPageSelected " + position + " - mScrollAbility-> " + mScrollAbility);
        mCurTruePosition = position;
        if(!mBeenCreated){
            mBeenCreated = true;
            return;
        }
        if(mScrollAbility) {
            mIsOtherPage = true;

            if (mVerticalPageSelectedListener != null) {
                mVerticalPageSelectedListener.onVerticalPageSelected(position);
            }
            if(mScrollStateIDLE){
                moveToOtherRoomActions();
            }
        }
        LogUtils.debug("chenhj, VerticalViewPager -> onPageSelected end, " + position + " - mBeenCreated-> " + mBeenCreated +
                        " - mIsOtherPage-> " + mIsOtherPage);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(mScrollAbility) {
            mScrollStateIDLE = state == ViewPager.SCROLL_STATE_IDLE;
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE://滑动停止或者选中后
                    LogUtils.debug("chenhj, VerticalViewPager -> ViewPager.SCROLL_STATE_IDLE : " + mIsOtherPage);
                    if (mIsOtherPage) {
                        moveToOtherRoomActions();
                    }
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING://滑动过程
                    LogUtils.debug("chenhj, VerticalViewPager -> ViewPager.SCROLL_STATE_DRAGGING");
                    break;
                case ViewPager.SCROLL_STATE_SETTLING://惯性动作
                    LogUtils.debug("chenhj, VerticalViewPager -> ViewPager.SCROLL_STATE_SETTLING");
                    break;
            }
        }
    }

    /**
     * Both onPageSelected and the idle callback may call this; clearing mIsOtherPage first makes
     * the move run once per selection.
     */
    private void  moveToOtherRoomActions(){
        if (mIsOtherPage == false) {
            return;
        }
        mIsOtherPage = false;
        setCurrentLivePanelView(mCurTruePosition, mLivePanelView);
        // Pages holding only the placeholder get their bitmap cleared and shown. This also wipes
        // any preloaded blurred avatar, which stays gone until preloadOffscreenAnchorAvatar runs
        // again.
        for(int i=0;i<mCacheViews.size();i++){
            FrameLayout v = (FrameLayout) mCacheViews.get(i);
            ImageView bg = (ImageView) v.getChildAt(0);
            if(v.getChildCount() == 1){
                //没有LiveView加入，此时需要展示占位图片
                bg = setDefaultImage(bg);
                bg.setVisibility(View.VISIBLE);
            }else {
                bg.setVisibility(View.GONE);
            }
        }
        if (mVerticalPageSelectedListener != null) {
            mVerticalPageSelectedListener.onVerticalPageSelectedIDLE(mCurTruePosition);
        }
    }

    /**
     * A null panel is ignored. Otherwise the panel is stored for later moves, taken out of the
     * page named by mLastCachePosition and added to the page for position. For example, moving to
     * position 5 while the panel sits in cache 0 empties cache 0 and fills cache 1.
     */
    public void  setCurrentLivePanelView(int position,LivePanelView livePanelView){
        if(livePanelView == null){
            return;
        }
        LogUtils.debug("chenhj, VerticalViewpager -> setCurrentLivePanelView " + position);
        mLivePanelView = livePanelView;
        int cachePos  = getCachePos(position);
        FrameLayout showingView = (FrameLayout) mCacheViews.get(cachePos);
        // With no earlier page, the target placeholder is hidden here; when called from
        // moveToOtherRoomActions, its loop hides it afterwards instead.
        if(mLastCachePosition == -1){
            //默认情况，上个Cache中没有LiveView
            ImageView bg = (ImageView) showingView.getChildAt(0);
            bg.setVisibility(View.GONE);
        }else {
            FrameLayout lastView = (FrameLayout) mCacheViews.get(mLastCachePosition);
            // A third child, if present, is removed before the panel at index 1, since removing
            // index 1 first would shift it down to index 1.
            if(lastView.getChildCount() == 3){
                lastView.removeViewAt(2);
            }
            lastView.removeViewAt(1);
        }
        showingView.addView(mLivePanelView);
        mLastCachePosition = cachePos;
    }

    /**
     * Placeholder of the page above the current one; null when scrolling is off or at position 0,
     * which has no page above. Position 8, for example, gives cache 3.
     */
    private ImageView getPreAnchorFaceBg(){
        if(mScrollAbility && mCurTruePosition>=1){
            FrameLayout v = (FrameLayout) mCacheViews.get(getCachePos(mCurTruePosition - 1));
            ImageView bg = (ImageView) v.getChildAt(0);
            return bg;
        }else {
            return null;
        }
    }
    private ImageView getNextAnchorFaceBg(){
        // The MAX_VALUE check keeps position + 1 from overflowing.
        if(mScrollAbility && mCurTruePosition !=  Integer.MAX_VALUE){
            FrameLayout v = (FrameLayout) mCacheViews.get(getCachePos(mCurTruePosition + 1));
            ImageView bg = (ImageView) v.getChildAt(0);
            return bg;
        }else {
            return null;
        }
    }

    /**
     * Returns the last processed neighbour avatar, which is set only when a load completes, so it
     * can lag behind the view while a load is pending.
     */
    public Bitmap getPreOneBitmap(){
        return mPreOneBitmap;
    }
    public Bitmap getNextOneBitmap(){
        return mNextOneBitmap;
    }

    /**
     * For each non-empty URL, the target placeholder is tagged with that URL and the bitmap is
     * loaded; an empty URL clears only the stored bitmap, not the view.
     */
    public void preloadOffscreenAnchorAvatar(String preOneUrl,String nextOneUrl) {
        if(!TextUtils.isEmpty(preOneUrl)){
            final ImageView preOneImageView = getPreAnchorFaceBg();
            if(preOneImageView != null){
                // The tag records the latest request for this reused view, so the check below
                // drops a callback for an older URL that returns late.
                preOneImageView.setTag(preOneUrl);
                ImageLoaderHelper.getInstance().getBitmapWithoutImageView(mContext, preOneUrl, -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                    public void getOriginalBitmap(Bitmap bitmap){
                        String tempUrl = (String) preOneImageView.getTag();
                        if(preOneUrl.equals(tempUrl)){
                            long timeStart = System.currentTimeMillis();
                            Bitmap saveBitmap = bitmap;
                            //compass压缩后模糊操作
                            saveBitmap = ImageUtil.zoomBitmap(saveBitmap,100,100);
                            saveBitmap = getAlphaBitmap(saveBitmap);
                            saveBitmap = ImageUtil.getBlurBitmap(mContext,saveBitmap,11);
                            mPreOneBitmap = saveBitmap;
                            preOneImageView.setImageBitmap(saveBitmap);
                            long timeEnd = System.currentTimeMillis();
                            LogUtils.debug("chenhj, preload costTime -> " + (timeEnd - timeStart));
                        }
                    }
                });
            }
        }else {
            // With no URL, the page above keeps whatever its view shows, but getPreOneBitmap now
            // returns null.
            mPreOneBitmap = null;
        }

        if(!TextUtils.isEmpty(nextOneUrl)){
            final ImageView nextOneImageView = getNextAnchorFaceBg();
            if(nextOneImageView != null){
                nextOneImageView.setTag(nextOneUrl);
                ImageLoaderHelper.getInstance().getBitmapWithoutImageView(mContext, nextOneUrl, -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                    public void getOriginalBitmap(Bitmap bitmap){
                        String tempUrl = (String) nextOneImageView.getTag();
                        if(nextOneUrl.equals(tempUrl)){
                            long timeStart = System.currentTimeMillis();
                            Bitmap saveBitmap = bitmap;
                            //compass压缩后模糊操作
                            saveBitmap = ImageUtil.zoomBitmap(saveBitmap,100,100);
                            saveBitmap = getAlphaBitmap(saveBitmap);
                            saveBitmap = ImageUtil.getBlurBitmap(mContext,saveBitmap,11);
                            mNextOneBitmap = saveBitmap;
                            nextOneImageView.setImageBitmap(saveBitmap);
                            long timeEnd = System.currentTimeMillis();
                            LogUtils.debug("chenhj, preload costTime -> " + (timeEnd - timeStart));
                        }
                    }
                });
            }
        }else {
            mNextOneBitmap = null;
        }
    }

    /**
     * Redraws the image through a BitmapDrawable, requesting ARGB_4444, which uses 2 bytes per
     * pixel against 4 for ARGB_8888. A 100 by 100 ARGB_8888 input logs 39.0625 KB.
     */
    private Bitmap getAlphaBitmap(Bitmap image) {
        LogUtils.debug("chenhj, getAlphaBitmap -> " + (image.getByteCount()/1024f));
        long timeStart = System.currentTimeMillis();
        BitmapDrawable drawable = new BitmapDrawable(ResourceUtils.getResource(),image);
        Bitmap b = ImageUtil.drawableToBitmap(drawable, Bitmap.Config.ARGB_4444);
        long costTime = System.currentTimeMillis() - timeStart;
        LogUtils.debug("chenhj, getAlphaBitmap costTime -> " + costTime  + " - " + b.getConfig() + " - " + (b.getByteCount()/1024f));
        return b;
    }

    /**
     * Converts through a lossless PNG round trip, decoded at full size with ARGB_4444 preferred;
     * returns null for a null input or one already in ARGB_4444.
     */
    private Bitmap getARGB4444Bitmap(Bitmap image){
        Bitmap b = null;
        if(image != null) {
            if (image.getConfig() != Bitmap.Config.ARGB_4444) {
                long timeStart = System.currentTimeMillis();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.PNG, 100, baos);
                BitmapFactory.Options destOptions = new BitmapFactory.Options();
                destOptions.inSampleSize = 1;
                destOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
                b = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size(), destOptions);
                long costTime = System.currentTimeMillis() - timeStart;
                LogUtils.debug("chenhj, getARGB4444Bitmap costTime -> " + costTime + "  " + b.getConfig());
                return b;
            }
        }
        return b;
    }

    /**
     * Page view for the current position; relies on mCurTruePosition holding a page position
     * rather than the initial -1.
     */
    public ViewGroup  getShowingContainer(){
        return (ViewGroup) mCacheViews.get(getCachePos(mCurTruePosition));
    }

    public void setScrollable(boolean scrollable){
        mVerticalViewPager.setScrollable(scrollable);
    }

    public  void setVerticalPageSelectedListener(VerticalPageSelectedListener listener){
        mVerticalPageSelectedListener = listener;
    }

    /**
     * Unlike ready(), this keeps the pages as they are. It drops a third child from the showing
     * page, re-reads the list and position from the model and pager, reloads neighbour avatars,
     * and locks or unlocks scrolling to match the room count.
     */
    public void listChange(){
        ViewGroup showingContainer  = getShowingContainer();
        if(showingContainer != null){
            if(showingContainer.getChildCount() == 3){
                showingContainer.removeViewAt(2);
            }
        }
        mRoomList = mModel.getRoomList();
        mScrollAbility = getScrollAbility();
        mCurTruePosition = mVerticalViewPager.getCurrentItem();
        LogUtils.debug("chenhj, VerticalViewPager -> listChange  mScrollAbility -> " + mScrollAbility);
        if(mScrollAbility) {
            preloadOffscreenAnchorAvatar(mModel.getPreAnchorFaceUrl(), mModel.getNextAnchorFaceUrl());
            mVerticalViewPager.setScrollable(true);
        }else {
            mVerticalViewPager.setScrollable(false);
        }
    }

    /**
     * onVerticalPageSelected fires as soon as a page is selected, and onVerticalPageSelectedIDLE
     * after the panel has moved there; neither fires while scrolling is off.
     */
    public interface VerticalPageSelectedListener{
        void onVerticalPageSelected(int position);
        void onVerticalPageSelectedIDLE(int position);
    }

}
