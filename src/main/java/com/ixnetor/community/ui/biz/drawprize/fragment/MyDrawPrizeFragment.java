/*
 * Runs the user's own lucky-draw screen, which pages between two draw-area fragments, shows the
 * backpack gifts in a grid and scrolls a banner of recent winner messages. The two area fragments
 * report back through listeners. Those callbacks set two click and scroll gate flags, switch the
 * bottom bar between its draw and store layouts, and reload the backpack after a draw. The banner
 * list is fetched once and then driven by a background loop that emits one message at a time to
 * startBroadCast, which animates it. Each incoming winner event trims and reshuffles that list and
 * restarts the loop. Views, the event bus and the banner loop are set up in init and released in
 * onDestroyView and onDestroy.
 */
package com.ixnetor.community.ui.biz.drawprize.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentMyDrawPrizeBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.im.msgpush.DrawPrizeNotiryBean;
import com.ixnetor.community.entity.net.DrawPrizeIssueBean;
import com.ixnetor.community.entity.net.DrawPrizeNotifyBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.DrawPrizeDialogHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.ui.biz.drawprize.adapter.DrawPrizeBackpageAdapter;
import com.ixnetor.community.ui.biz.drawprize.contract.MyDrawPrizeContract$View;
import com.ixnetor.community.ui.biz.drawprize.model.MyDrawPrizeModel;
import com.ixnetor.community.ui.biz.drawprize.presenter.MyDrawPrizePresenter;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.ControlScrollViewPager;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.InviteSystemHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MyDrawPrizeFragment<T extends FragmentMyDrawPrizeBinding, M extends MyDrawPrizeModel, P extends MyDrawPrizePresenter>
        extends YzBaseFragment<T, M, P> implements View.OnClickListener, MyDrawPrizeContract$View {


    private RelativeLayout             mRlIndicator;
    private RelativeLayout             mRlContent;
    private RelativeLayout             mDrawStoreBottomContent;
    private RelativeLayout             mDrawBottomContent;
    private YzTextView                 mTvStarOrMoon;
    private YzTextView                 mTvStore;
    private YzTextView                 mTvDrawPrize;
    protected CommonEmptyView mEmptyView;
    private LinearLayout mLyNotifyContent;
    private AnimatorSet                animatorSet;
    private ObjectAnimator             reverseAnimator;
    private LinearLayout               mLyNotifyMove;
    private ControlScrollViewPager     mViewPager;

    private MagicIndicator mMagicIndicator;

    private YzTextView mTvNotify;
    /**
     * Cleared while an area fragment asks for paging to stop. While it is false, title clicks and
     * onSelected do nothing, and the question and store buttons are ignored.
     */
    private boolean    isViewPagerCanScrollAndNoClick = true;
    /**
     * Set to false while an area fragment shows a draw result, and back to true when that result
     * closes or its tab is deselected.
     */
    private boolean    showDrawPrizeReusltNoClick     = true;
    /**
     * Index 0 is the primary area and index 1 the advanced area. Indicator indexes and
     * showDefaultTab's page 1 rely on this order.
     */
    protected ArrayList<YzBaseFragment> fragments = new ArrayList<>();
    /**
     * Tab titles, added in the same order as fragments so that title index and page index match.
     */
    private final List<String> mTilte = new ArrayList<>();
    private YzImageView mImgQuestion;
    private YzImageView mImgStarOrMoon;
    private YzTextView  mTvDiamond;
    private YzTextView  mTvRecharge;
    private DrawPrizeBackpageAdapter mbackpageAdapter;

    /**
     * Keeps incoming winner messages at the front and is trimmed to 30 entries in
     * onEventMainThread.
     */
    private List<String> mOriginalNotifyList = new ArrayList<>(); //原数据的集合
    /**
     * The list the banner loop actually plays; it is reshuffled with the newest winner placed
     * first.
     */
    private List<String> mShowNotifyList    = new ArrayList<>(); //展示数据的集合

    protected RxManage mRxManage;
    /**
     * Handle of the running banner loop. destroySubscribe disposes it before a new loop starts, so
     * at most one loop emits at a time.
     */
    private   Disposable subscribe;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_draw_prize;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    protected RecyclerView mbackpageRecyclerView;
    protected RecyclerView.LayoutManager mbackpageLayoutManager;

    /**
     * Binds views, wires click listeners, builds the backpack grid, tab fragments and indicator,
     * then starts the gift and banner requests. initFragments must run before the pager adapter is
     * created, because the adapter receives the filled fragments list.
     */
    private void init() {
        mMagicIndicator = binding.magicIndicator;
        mViewPager = binding.viewPager;
        mRlContent = binding.rlContent;
        mRlIndicator = binding.rlIndicator;
        mRlContent.setOnClickListener(this);
        mRlIndicator.setOnClickListener(this);
        // The draw-layout bottom bar hides its own diamond label; the diamond count shown is the
        // top-level tvDiamond.
        binding.bottomDrawPrize.tvDiamond.setVisibility(View.GONE);
        mTvDiamond = binding.tvDiamond;
        mTvStore = binding.bottomDrawPrize.tvStore;
        mTvStore.setOnClickListener(this);
        mTvStore.setTextColor(ResourceUtils.getColor(R.color.white));
        mTvStore.setBackgroundResource(0);
        Drawable storeDrawableRight = ResourceUtils.getDrawable(R.mipmap
                .icon_white_right_arrow);
        mTvStore.setCompoundDrawablesWithIntrinsicBounds(null, null, storeDrawableRight, null);
        RelativeLayout rlViewPager = binding.rlViewPager;
        mTvNotify = binding.tvNotify;
        mLyNotifyMove = binding.lyNotifyMove;
        mLyNotifyContent = binding.lyNotifyContent;
        mImgQuestion = binding.imgQuestion;
        mImgQuestion.setOnClickListener(this);
        mDrawBottomContent = binding.bottomDrawPrize.drawBottomContent;
        // The store-layout bottom bar hides its own star or moon views; the top-level
        // imgStarOrMoon and tvStarOrMoon are used instead.
        binding.bottomDrawPrizeStore.imgStarOrMoon.setVisibility(View.GONE);
        mImgStarOrMoon = binding.imgStarOrMoon;
        binding.bottomDrawPrizeStore.tvStarOrMoon.setVisibility(View.GONE);
        mTvStarOrMoon = binding.tvStarOrMoon;
        mTvDrawPrize = binding.bottomDrawPrizeStore.tvDrawPrize;
        mTvDrawPrize.setOnClickListener(this);
        mTvDrawPrize.setTextColor(ResourceUtils.getColor(R.color.white));
        mTvDrawPrize.setBackgroundResource(0);
        Drawable DrawPrizeDrawableRight = ResourceUtils.getDrawable(R.mipmap
                .icon_white_right_arrow);
        mTvDrawPrize.setCompoundDrawablesWithIntrinsicBounds(null, null,
                DrawPrizeDrawableRight, null);

        mDrawStoreBottomContent = binding.bottomDrawPrizeStore.drawStoreBottomContent;
        mRxManage = new RxManage();
        // Fills the diamond label once at start; later updates come from UpdateAccountEvent code
        // 600 or from switching back to the draw bottom bar.
        setCurrentDiamond();

        //  获取包包里的礼物接口
        mbackpageRecyclerView = binding.ryBackpage;
        //创建布局管理
        mbackpageLayoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        // Five gift cells per row, scrolling vertically.
        mbackpageRecyclerView.setLayoutManager(mbackpageLayoutManager);
        mbackpageAdapter = new DrawPrizeBackpageAdapter(this);
        mbackpageRecyclerView.setAdapter(mbackpageAdapter);
        DividerItemDecoration dividerItemDecoration= new DividerItemDecoration(activity, 1);
        // The divider is transparent, so it only adds about 9 dp of spacing between cells.
        dividerItemDecoration.setColor(Color.TRANSPARENT);
        dividerItemDecoration.setItemSize(DensityUtil.dip2px(9));
        mbackpageRecyclerView.addItemDecoration(dividerItemDecoration);

        // 初始化空空如也 背景
        mEmptyView = binding.emptyView;
        mEmptyView.setEmptyTip(ResourceUtils.getString(R.string.bag_gift_is_empty));
        //充值
        mTvRecharge = binding.tvRecharge;
        mTvRecharge.setOnClickListener(this);

        // Registered here and unregistered in onDestroyView, so both onEventMainThread handlers
        // fire only while the view exists.
        EventBus.get().register(this);

        // Only the tip text of the empty view is shown; its image stays hidden.
        mEmptyView.getIv_empty().setVisibility(View.GONE);

        // 空空如也背景结束
        mTilte.add(ResourceUtils.getString(R.string.primary_areas));
        mTilte.add(ResourceUtils.getString(R.string.advanced_areas));
        initFragments();
        initIndicator();
        // Loaded once here and again from each area fragment's onLuckDrawFinish, so a finished
        // draw refreshes the backpack.
        getBagGiftData();
        FragmentVpAdapter<YzBaseFragment> fragmentVpAdapter = new FragmentVpAdapter<YzBaseFragment>(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentVpAdapter);
        // The fetched list becomes the original list and is appended to the play list before the
        // loop starts. Until this callback runs, no banner loop exists.
        DrawPrizeDialogHelper.newInstance().requestDrawPrizeNotiy(mRxManage, (DrawPrizeNotifyBean bean) -> {
            mOriginalNotifyList = bean.getData();
            mShowNotifyList.addAll(mOriginalNotifyList);
            startNotify(mShowNotifyList);
        });
        // Set here and cleared in onDestroyView, marking the screen as one where the invite system
        // is unavailable.
        InviteSystemHelper.getInstance().setInUnAviblePage(true);

    }

    /**
     * Last backpack list received. It starts as an empty list, so a failed first load shows the
     * empty view.
     */
    protected List<ResourceGiftBean> lastTabLastList = new ArrayList<>();

    /**
     * Requests the backpack resource list. A non-empty result fills the grid, and an empty one
     * swaps the grid for the empty view.
     */
    public void getBagGiftData() {
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper
                .ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList instance) {
                lastTabLastList = instance.getResourceList();
                if(CollectionsUtils.isEmpty(lastTabLastList)){
                    initEmptyBagGiftBg(true);
                }else {
                    initEmptyBagGiftBg(false);
                    mbackpageAdapter.setMyDrawPrizeBean(lastTabLastList);
                }
            }

            @Override
            public void onDataError() {
                // On error, the empty view is shown only when the last list is non-null and empty.
                // If the grid already holds gifts, they stay on screen.
                if (lastTabLastList != null && lastTabLastList.size() == 0) {
                    initEmptyBagGiftBg(true);

                }
            }
        }, true, 6, RespGiftList.class);

    }

    /**
     * The grid and the empty view always get opposite visibility. INVISIBLE is used rather than
     * GONE, so each keeps its layout space.
     */
    private void initEmptyBagGiftBg(boolean isShowEmpty) {
        mEmptyView.setVisibility(isShowEmpty ? View.VISIBLE : View.INVISIBLE);
        mbackpageRecyclerView.setVisibility(isShowEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    private void setCurrentDiamond() {
        mTvDiamond.setText(AccountInfoUtils.getCurrentDiamondCount());
    }

    /**
     * Creates both area fragments in my-zone mode and gives each a listener. The two listeners
     * differ only in showDefaultTab, which does something only for the advanced area.
     */
    private void initFragments() {
        BaseAreasFragment primaryAreasRecordFragment = PrimaryAreasFragment.getRecordFragment();
        BaseAreasFragment advancedAreasRecordFragment = AdvancedAreasFragment
                .getRecordFragment();

        // Both areas run in my-zone mode before they are added to the pager.
        primaryAreasRecordFragment.setMyZone(true);
        advancedAreasRecordFragment.setMyZone(true);

        primaryAreasRecordFragment.setDrawaPrizeListenter(new BaseAreasFragment
                .DrawaPrizeListenter() {

            @Override
            public void showStoreSuccess(int points, int diamond) {
                setBottomData(points, diamond);
            }

            @Override
            public void getStorejustSuccess(int points, int diamond) {
                setBottomData2(points, diamond);
            }

            @Override
            public void showDefaultTab(int diamond) {
            }

            // Records the gate flag and locks the pager. Locking also hides the store and question
            // buttons, but unlocking does not show them again; drawPrizeClose or onDeselected does
            // that.
            @Override
            public void setViewPagerScroll(boolean canScroll) {
                isViewPagerCanScrollAndNoClick = canScroll;
                mViewPager.setCanScroll(canScroll);
                if (!canScroll) {
                    showAndHideStoreAndQuestion(View.INVISIBLE);
                }
            }

            // A result is showing, so the question and store clicks are ignored through
            // showDrawPrizeReusltNoClick and paging is locked until drawPrizeClose runs.
            @Override
            public void drawPrizeShowing() {
                showDrawPrizeReusltNoClick = false;
                mViewPager.setCanScroll(false);
            }

			@Override
			public void drawPrizeClose() {
				showDrawPrizeReusltNoClick = true;
				mViewPager.setCanScroll(true);
				showAndHideStoreAndQuestion(View.VISIBLE);
			}
			// After a draw, the backpack is reloaded so newly won gifts appear.
			@Override
            public void onLuckDrawFinish(){
                getBagGiftData();
            }
        });
        advancedAreasRecordFragment.setDrawaPrizeListenter(new BaseAreasFragment
                .DrawaPrizeListenter() {
            @Override
            public void showStoreSuccess(int points, int diamond) {
                setBottomData(points, diamond);
            }

            @Override
            public void getStorejustSuccess(int points, int diamond) {
                setBottomData2(points, diamond);
            }

            // Jumps straight to the advanced page, with no animation, when the user's diamond
            // balance parsed as a long is at least the given amount. For example, a balance of 500
            // against 300 selects page 1, while 200 stays on page 0.
            @Override
            public void showDefaultTab(int diamond) {
                if (StringUtils.toLong(AccountInfoUtils.getCurrentUser().diamond) >= diamond) {
                    mViewPager.setCurrentItem(1, false);
                }
            }

            @Override
            public void setViewPagerScroll(boolean canScroll) {
                isViewPagerCanScrollAndNoClick = canScroll;
                mViewPager.setCanScroll(canScroll);
                if (!canScroll) {
                    showAndHideStoreAndQuestion(View.INVISIBLE);
                }
            }

            @Override
            public void drawPrizeShowing() {
                showDrawPrizeReusltNoClick = false;
                mViewPager.setCanScroll(false);
            }

			@Override
			public void drawPrizeClose() {
				showDrawPrizeReusltNoClick = true;
				mViewPager.setCanScroll(true);
				showAndHideStoreAndQuestion(View.VISIBLE);
			}
			@Override
            public void onLuckDrawFinish(){
                getBagGiftData();
            }
        });
        // Added after the listeners are attached, giving primary index 0 and advanced index 1.
        fragments.add(primaryAreasRecordFragment);
        fragments.add(advancedAreasRecordFragment);
    }

    /**
     * Shows the store bottom bar. The star or moon count is updated only when points equals the
     * current page index: with page 1 showing, a call with points 0 switches the bar but leaves
     * the label unchanged.
     */
    private void setBottomData(int points, int diamond) {
        //附加判断，是点击的是哪个  上面
        if (mViewPager.getCurrentItem() == points) {
            mTvStarOrMoon.setText(diamond + "");
        }
        switchBottomContent(false);
    }

    /**
     * Same page check as setBottomData, but leaves the bottom bar layout as it is.
     */
    private void setBottomData2(int points, int diamond) {
        //附加判断，是点击的是哪个  上面
        if (mViewPager.getCurrentItem() == points) {
            mTvStarOrMoon.setText(diamond + "");
        }
    }

    private void showAndHideStoreAndQuestion(int visiable) {
        mTvStore.setVisibility(visiable);
        mImgQuestion.setVisibility(visiable);
    }

    /**
     * Passing true shows the draw bar, hides the store bar and refreshes the diamond count.
     * Passing false shows the store bar and hides the draw bar.
     */
    private void switchBottomContent(boolean isGoHome) {
        mDrawBottomContent.setVisibility(isGoHome ? View.VISIBLE : View.INVISIBLE);
        mDrawStoreBottomContent.setVisibility(isGoHome ? View.INVISIBLE : View.VISIBLE);
        if (isGoHome) {
            setCurrentDiamond();
        }
    }

    /**
     * Builds a two-title navigator whose title views swap icons and colors and refresh the star or
     * moon count on selection. Title clicks are ignored while paging is gated.
     */
    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTilte == null ? 0 : mTilte.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout
                        .pager_title_img__layout, null);
                final ImageView titleImg = (ImageView) customLayout.findViewById(R.id.tv_img);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.tv_name);
                titleImg.setImageResource(R.mipmap.ic_launcher);
                // The icon starts hidden; onSelected and onDeselected only change its image
                // resource and never make it visible.
                titleImg.setVisibility(View.GONE);
                titleText.setText(mTilte.get(index));
                // 自定义布局
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new
                        CommonPagerTitleView.OnPagerTitleChangeListener() {

                            @Override
                            public void onSelected(int index, int totalCount) {
                                // While paging is gated, the newly selected title keeps its old
                                // color and icon, and the count is not refreshed.
                                if (isViewPagerCanScrollAndNoClick == false)
                                    return;
                                titleText.setTextColor(Color.WHITE);
                                if (index == 0) {
                                    titleImg.setImageResource(R.mipmap.icon_primary_select);
                                }
                                if (index == 1) {
                                    titleImg.setImageResource(R.mipmap.icon_advanced_select);
                                }
                                // Page 0 shows the star icon and any other page shows the moon
                                // icon, based on the pager's current item rather than this title's
                                // index.
                                mImgStarOrMoon.setImageResource(mViewPager.getCurrentItem() == 0 ?
                                        R.mipmap.icon_draw_prize_star : R.mipmap
                                        .icon_draw_prize_moon);
                                if (fragments.size() > index) {
                                    try {
                                        int userPoint = ((BaseAreasFragment) fragments.get(index))
                                                .getStoreAdapter().getUserPoint();
                                        String point = "";
                                        // The store adapter's point value is used when it is
                                        // positive. Otherwise the fragment's own value is used, so
                                        // 0 from the adapter falls back, for example to 120 from
                                        // the fragment.
                                        if (userPoint > 0) {
                                            point = userPoint + "";
                                        } else {
                                            point =
                                                    ((BaseAreasFragment) fragments.get(index))
                                                            .getUserPoint() + "";
                                        }
                                        mTvStarOrMoon.setText(point);
                                    } catch (Exception e) {

                                    }
                                }
                            }

                            @Override
                            public void onDeselected(int index, int totalCount) {
                                titleText.setTextColor(ResourceUtils.getColor(R.color.white50));
                                if (index == 0) {
                                    titleImg.setImageResource(R.mipmap.icon_primary_unselect);
                                }
                                if (index == 1) {
                                    titleImg.setImageResource(R.mipmap.icon_advanced_unselect);
                                }
                                // Leaving a tab always closes that area's draw result, even while
                                // paging is gated.
                                if (fragments != null && fragments.size() > index) {
                                    ((BaseAreasFragment) fragments.get(index))
                                            .closeDrawPrizeResult();
                                }

                                // When a result was showing on the tab being left, the gates reset
                                // here because drawPrizeClose is not called on this path. The draw
                                // view is shown again and the store and question buttons become
                                // visible.
                                if (!showDrawPrizeReusltNoClick) {
                                    showDrawPrizeReusltNoClick = true;
                                    mViewPager.setCanScroll(true);
                                    ((BaseAreasFragment) fragments.get(index)).againShowDrawPrize();
                                    showAndHideStoreAndQuestion(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onLeave(int index, int totalCount, float leavePercent,
                                    boolean leftToRight) {
                            }

                            @Override
                            public void onEnter(int index, int totalCount, float
                                    enterPercent, boolean leftToRight) {
                            }
                        });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab taps switch pages only while paging is allowed; a locked pager
                        // ignores them.
                        if (isViewPagerCanScrollAndNoClick) {
                            mViewPager.setCurrentItem(index);
                        }

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResourceUtils.getColor(R.color.white));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // must after setNavigator
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * The list passed in is the same object as mShowNotifyList. The loop walks a copy taken here,
     * so later edits to the list never reach a loop that is still iterating.
     */
    private void startNotify(List<String> mShowNotifyList) {
        for (String str : mShowNotifyList) {
            LogUtils.i("drawprize 循环标识--");
            LogUtils.i("drawprize 循环标识" + str);
            LogUtils.i("drawprize 循环标识--");
        }
        // Stops the previous loop first, so a restart never leaves two loops emitting banners.
        destroySubscribe();
        final List<String> notifyList = new ArrayList<>(mShowNotifyList);
        // Endless loop: an empty list sleeps 6 seconds per pass and keeps checking. Otherwise each
        // message is emitted in turn, and all but possibly the first wait 6 seconds before
        // emission. The loop ends only when the subscription is disposed.
        subscribe = ObservableWrapper.create(emitter -> {
            boolean isFirst = true;
            while (true) {
                if (notifyList.isEmpty()) {
                    Thread.sleep(6 * 1000);
                }
                for (String msg : notifyList) {
                    LogUtils.i("drawprize 循环标识 while 还在进行中");
                    // The first message goes out at once unless a banner is still animating, in
                    // which case it also waits 6 seconds.
                    if (isFirst == false || notifyIsRunning) {
                        Thread.sleep(6 * 1000);
                    }
                    // After the first message, isFirst stays false for the rest of this loop,
                    // including later passes over the list.
                    isFirst = (isFirst == true) ? false : isFirst;
                    emitter.onNext(msg);
                }
            }
        }).compose(RxSchedulers.io_main()).subscribe(new Consumer<Object>() {
            // Each emitted message becomes one banner animation; a message arriving while one
            // still runs cancels it in startBroadCast.
            @Override
            public void accept(Object o) throws Exception {
                LogUtils.i("drawprize 循环标识" + o);
                startBroadCast(o.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.get().unregister(this);
        InviteSystemHelper.getInstance().setInUnAviblePage(false);

    }

    @Subscribe
    public void onEventMainThread(UpdateAccountEvent event) {
        // Only event type 600 refreshes the diamond label; other account events are ignored.
        if (event.eventType == 600) {
            mTvDiamond.setText(AccountInfoUtils.getCurrentDiamondCount());
        }
    }

    @Subscribe
    public void onEventMainThread(DrawPrizeNotiryBean bean) {
        if (bean != null) {
            synchronized (MyDrawPrizeFragment.this) {
                try {
                    LogUtils.i("drawprize 循环标识 ------有人中奖了 start " + bean.getMsg());
                    destroySubscribe();
                    // With 30 or more entries, the original list is cut to its first 29, the play
                    // list is rebuilt from them and shuffled, and the new message is placed first
                    // in both. For example, 35 entries become 30, with the new one leading.
                    if (mOriginalNotifyList != null && mOriginalNotifyList.size() >= 30) {
                        mOriginalNotifyList = mOriginalNotifyList.subList(0, 29);
                        mShowNotifyList.clear();
                        mShowNotifyList.addAll(mOriginalNotifyList);
                        mOriginalNotifyList.add(0, bean.getMsg());
                        Collections.shuffle(mShowNotifyList);
                        mShowNotifyList.add(0, bean.getMsg());
                    } else if (mOriginalNotifyList != null && mOriginalNotifyList.size() < 30) {
                        // Below 30 entries, the new message is placed first in both lists without
                        // rebuilding the play list, so only the earlier play entries are shuffled.
                        mOriginalNotifyList.add(0, bean.getMsg());
                        Collections.shuffle(mShowNotifyList);
                        mShowNotifyList.add(0, bean.getMsg());
                    }
                    // Restarting makes the new winner the next message, and it is shown at once
                    // unless a banner is still animating.
                    startNotify(mShowNotifyList);
                } catch (Exception e) {
                    LogUtils.i("drawprize 循环标识 Exception " + e.getMessage());
                }
            }
        }
    }

    /**
     * A no-op when no loop has started or it is already disposed.
     */
    private void destroySubscribe() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases requests made through mRxManage, such as the banner and question-list requests,
        // then stops the banner loop.
        if (mRxManage != null) {
            mRxManage.unsubscribe();
        }
        destroySubscribe();
    }

    /**
     * True from the start of one banner animation until its end callback runs. The banner loop
     * reads it to delay its first message.
     */
    boolean notifyIsRunning = false;

    /**
     * Scrolls one message across the banner in sequence: fade in over 100 ms, wait 1 s, slide left
     * by the text width plus 30 px at 130 px per second, fade out over 1 s, then snap back to
     * position 0 over 10 ms. Empty messages are skipped.
     */
    public void startBroadCast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        reverseAnimator = ObjectAnimator.ofFloat(mLyNotifyMove, "translationX",
                0);
        reverseAnimator.setDuration(10);
        // A banner still playing is cancelled and snapped back. Cancelling also runs the end
        // listener, which clears the text, so the new text must be set after this step.
        if (animatorSet != null) {
            animatorSet.cancel();
            reverseAnimator.start();
        }
        notifyIsRunning = true;
        mTvNotify.setText(msg);
        animatorSet = new AnimatorSet();
        Rect bounds = new Rect();
        Paint textPaint = mTvNotify.getPaint();
        textPaint.getTextBounds(mTvNotify.getText().toString(), 0, mTvNotify.getText().length(),
                bounds);
        // Measures the message in the view's paint, so the slide distance fits the actual text
        // length.
        int textWidth = bounds.width();
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(mLyNotifyMove, "translationX",
                0f, -textWidth - 30);
        // Duration in ms is (width + 30) / 130 seconds, rounded up. For example, text 230 px wide
        // travels 260 px in 2000 ms, so the whole sequence takes about 4.1 s.
        valueAnimator.setDuration((int) Math.ceil((textWidth + 30) * 1f / 130 * 1000));
        valueAnimator.setStartDelay(1 * 1000);
        // A null interpolator makes the slide linear, so the text moves at a steady speed.
        valueAnimator.setInterpolator(null);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mLyNotifyContent, "alpha",
                1f, 0f);
        ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(mLyNotifyContent, "alpha",
                0f, 1f);
        alphaAnimator1.setDuration(100);
        alphaAnimator.setDuration(1 * 1000);

        animatorSet.playSequentially(alphaAnimator1, valueAnimator, alphaAnimator,
                reverseAnimator);
        // The end listener hides the banner and resets notifyIsRunning when the sequence finishes
        // or is cancelled.
        animatorSet.addListener(new NotifyAnimatorListener());
        animatorSet.start();
        LogUtils.i("drawprize 循环标识 animatorSet start()");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These two containers only log on click; having a click listener stops their taps
            // from reaching views beneath them.
            case R.id.rl_content:
            case R.id.rl_indicator:
                LogUtils.debug("drawprize 为了拦截事件");
                break;
            case R.id.img_question:
                // Available only when paging is unlocked and no result is showing; the dialog
                // opens only if the fetched list has at least one entry.
                if (isViewPagerCanScrollAndNoClick && showDrawPrizeReusltNoClick) {
                    DrawPrizeDialogHelper.newInstance().requestStoreIssue(mRxManage, new DrawPrizeDialogHelper.StoreListListener() {
                        @Override
                        public void onIssueResult(DrawPrizeIssueBean drawPrizeIssueBean) {
                            if (drawPrizeIssueBean != null && drawPrizeIssueBean.getData() != null && drawPrizeIssueBean.getData().size() > 0) {
                                showDialog(CustomDialogUtils.showDrawPrizeIssueDialog(MyDrawPrizeFragment.this, drawPrizeIssueBean, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        cancelDialog(DialogID.DRAW_PRIZE_ISSUE);
                                    }
                                }), DialogID.DRAW_PRIZE_ISSUE);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_draw_prize:
                //单独回到主页
                switchBottomContent(true);
                // Returns to the draw bottom bar and asks every area fragment to show its draw
                // view again.
                ArrayList arrayList = (ArrayList) this.fragments;
                for (Object areasRecordFragment : arrayList) {
                    ((BaseAreasFragment) areasRecordFragment).againShowDrawPrize();
                }
                break;
            case R.id.tv_recharge:
            {
                //           充值
                TCAgent tcAgent = new TCAgent();
                ExtendUtilKt.onEvent(tcAgent, "me_luckdraw_recharge");
                GoBuyDiamondHelperKt.goBuyDiamond(this);
                break;

            }

            case R.id.tv_store:
                // Opens the store in every area fragment, not just the visible one, and only when
                // both gates allow clicks.
                if (isViewPagerCanScrollAndNoClick && showDrawPrizeReusltNoClick) {
                    if (fragments != null && fragments.size() > 0) {
                        ArrayList storeFragments = (ArrayList) this.fragments;
                        for (Object areasRecordFragment : storeFragments) {
                            ((BaseAreasFragment) areasRecordFragment).showStore();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the banner row when a sequence starts. When it ends or is cancelled, the listener
     * resets the row, the text and the running flag, then detaches itself.
     */
    private class NotifyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

            mLyNotifyMove.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mTvNotify.setText("");
            mLyNotifyMove.setVisibility(View.INVISIBLE);
            notifyIsRunning = false;
            // Detaching here, together with clearing animatorSet, means a finished or cancelled
            // set does not call back again, and the next startBroadCast skips the cancel step.
            animation.removeListener(this);
            animatorSet = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }


}
