/*
 * Shows a full-window dialog that hosts two prize-draw area fragments in a pager, with a custom
 * tab strip, a diamond balance, swappable bottom bars, an issue panel and a scrolling winner
 * ticker. Each child fragment reports through its listener. Those callbacks lock or unlock paging
 * and set two shared flags, which in turn gate tab clicks and the store and question buttons.
 * Ticker messages come from an initial helper request and from event-bus pushes. They are cycled
 * by an Rx loop that sleeps between emissions, and each emitted message starts one AnimatorSet
 * that slides the text across and then resets it.
 */
package com.ixnetor.community.ui.biz.drawprize.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.jakewharton.rxbinding.view.RxView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.im.msgpush.DrawPrizeNotiryBean;
import com.ixnetor.community.entity.net.DrawPrizeIssueBean;
import com.ixnetor.community.entity.net.DrawPrizeNotifyBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.DrawPrizeDialogHelper;
import com.ixnetor.community.ui.biz.drawprize.adapter.DrawPrizeIssueAdapter;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.widget.ControlScrollViewPager;
import com.ixnetor.community.ui.widget.YzTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Its lifecycle order matters: onCreate sets the style, onCreateView builds everything through
 * initView, onStart sizes the window, onDestroyView unregisters from the event bus, and onDestroy
 * stops pending requests and the ticker loop.
 */
public class DrawPrizeDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the two area fragments, primary at 0 and advanced at 1, so a list index equals both
     * the pager page and the tab index; elements are later cast to BaseAreasFragment, so only that
     * type may be added.
     */
    protected ArrayList<YzBaseFragment> fragments = new ArrayList();
    /**
     * Tab titles in the same order as fragments; its size is the tab count, so it must be filled
     * before initIndicator runs.
     */
    private final List<String> mTilte = new ArrayList<>();
    private MagicIndicator mMagicIndicator;
    private ControlScrollViewPager mViewPager;
    private RelativeLayout mRlContent;
    private RelativeLayout mRlIndicator;
    private YzTextView mTvDiamond;//成员的钻石显示栏
    private YzTextView mTvStore;//仓库按钮
    private YzImageView mImgQuestion;//中奖区域说明按钮
    private RelativeLayout mDrawBottomContent;//底部摇奖信息栏
    private YzImageView mImgStarOrMoon;//星星图标或月亮图标
    private YzTextView mTvStarOrMoon;//星星或月亮的数值
    private YzTextView mTvDrawPrize;//立即摇奖按钮
    private RelativeLayout mDrawStoreBottomContent;//底部仓库显示栏
    /**
     * Mirrors the last setViewPagerScroll call from a child; while false, tab clicks, tab
     * selection styling and the store and question buttons are ignored.
     */
    private boolean isViewPagerCanScrollAndNoClick = true;
    private LinearLayout mLyNotifyContent;
    private LinearLayout mLyNotifyMove;
    private YzTextView mTvNotify;
    /**
     * Server list of winner messages plus pushed ones, capped near 30 in onEventMainThread; it may
     * be the very list object returned by the notify bean.
     */
    private List<String> mOriginalNotifyList = new ArrayList<>();
    /**
     * The order actually cycled by the ticker: shuffled entries with the newest pushed message
     * placed first.
     */
    private List<String> mShowNotifyList = new ArrayList<>();
    private RelativeLayout mRlStoreIssue;
    private RecyclerView mIssueRecycleView;
    protected RecyclerView.LayoutManager mIssueLayoutManager;
    private DrawPrizeIssueAdapter mDrawPrizeIssueAdapter;
    private YzTextView mTvIssueFinish;
    /**
     * The running ticker loop; destroySubscribe disposes it before any replacement so only one
     * loop emits at a time.
     */
    private Disposable subscribe;
    /**
     * The broadcast animation currently playing, or null once NotifyAnimatorListener has seen it
     * end.
     */
    private AnimatorSet animatorSet;
    private RelativeLayout mRlViewPager;
    /**
     * False while a child is showing a draw result; reset by drawPrizeClose or by leaving that
     * tab, and checked by the store and question buttons.
     */
    private boolean showDrawPrizeReusltNoClick = true;//主要是控制退出抽取页面不跳转其他页面
    private ObjectAnimator reverseAnimator;
    protected RxManage mRxManage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for it to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.animation_from_bottom_draw_prize_dialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draw_prize_layout, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when this fragment is not shown as a dialog, so the window sizing
        // is skipped then.
        if (dialog != null) {
            // The dialog window fills the screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    private void initView(View view) {
        // Top padding of 180 dp leaves an empty strip above the content; the view with id ly
        // dismisses the dialog on click.
        view.setPadding(0, DensityUtil.dip2px(180), 0, 0);//设置上面的空白区域
        RxView.clicks(view.findViewById(R.id.ly)).subscribe(v -> dismiss());
        mMagicIndicator = view.findViewById(R.id.magic_indicator);
        mViewPager = view.findViewById(R.id.viewPager);
        mRlContent = view.findViewById(R.id.rl_content);
        mRlIndicator = view.findViewById(R.id.rl_indicator);
        // Giving these containers a click listener makes them clickable, so taps on them are
        // consumed here; onClick only logs for them.
        mRlContent.setOnClickListener(this);
        mRlIndicator.setOnClickListener(this);

        mTvDiamond = view.findViewById(R.id.tv_diamond);
        mTvStore = view.findViewById(R.id.tv_store);
        mTvStore.setOnClickListener(this);
        mRlViewPager = view.findViewById(R.id.rl_viewPager);
        mTvNotify = view.findViewById(R.id.tv_notify);
        mLyNotifyMove = view.findViewById(R.id.ly_notify_move);
        mLyNotifyContent = view.findViewById(R.id.ly_notify_content);
        mImgQuestion = view.findViewById(R.id.img_question);
        mImgQuestion.setOnClickListener(this);
        mDrawBottomContent = view.findViewById(R.id.draw_bottom_content);
        mImgStarOrMoon = view.findViewById(R.id.img_star_or_moon);
        mTvStarOrMoon = view.findViewById(R.id.tv_star_or_moon);
        mTvDrawPrize = view.findViewById(R.id.tv_draw_prize);
        mTvDrawPrize.setOnClickListener(this);
        mDrawStoreBottomContent = view.findViewById(R.id.draw_store_bottom_content);
        // Must exist before the notify request below and the issue request in onClick, which both
        // register on it; onDestroy releases it.
        mRxManage = new RxManage();

        setCurrentDiamond();
        //仓库区域
        mRlStoreIssue = view.findViewById(R.id.rl_store_issue);
        mIssueRecycleView = view.findViewById(R.id.issue_recycleView);
        mIssueLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mIssueRecycleView.setLayoutManager(mIssueLayoutManager);
        mDrawPrizeIssueAdapter = new DrawPrizeIssueAdapter(getContext());
        mIssueRecycleView.setAdapter(mDrawPrizeIssueAdapter);
        mTvIssueFinish = view.findViewById(R.id.tv_issue_finish);
        mTvIssueFinish.setOnClickListener(this);

        // Registered here and unregistered in onDestroyView, so account and winner events arrive
        // only while the view exists.
        EventBus.get().register(this);
        // Primary first, then advanced, to match the order initFragments adds the fragments.
        mTilte.add(ResourceUtils.getString(R.string.primary_areas));
        mTilte.add(ResourceUtils.getString(R.string.advanced_areas));

        // Fragments must be created before the adapter is built, and titles must be added before
        // initIndicator asks for the count.
        initFragments();
        initIndicator();
        FragmentVpAdapter vpAdapter = new FragmentVpAdapter<>(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(vpAdapter);
        //请求抽奖通知
        DrawPrizeDialogHelper.newInstance().requestDrawPrizeNotiy(mRxManage, new DrawPrizeDialogHelper.StoreNotifyListener() {
            @Override
            public void onNotifyResult(DrawPrizeNotifyBean drawPrizeNotifyBean) {
                // Keeps the returned list object itself, so later inserts in onEventMainThread
                // edit that same list.
                mOriginalNotifyList = drawPrizeNotifyBean.getData();
                mShowNotifyList.addAll(mOriginalNotifyList);
                startNotify(mShowNotifyList);
            }
        });

    }

    private void initFragments() {
        final BaseAreasFragment primaryAreasRecordFragment = PrimaryAreasFragment.getRecordFragment();
        final BaseAreasFragment advancedAreasRecordFragment = AdvancedAreasFragment.getRecordFragment();

        // Primary-area callbacks; they match the advanced ones except that showDefaultTab does
        // nothing here.
        primaryAreasRecordFragment.setDrawaPrizeListenter(new BaseAreasFragment.DrawaPrizeListenter() {
            @Override
            public void showStoreSuccess(int index, int point) {
                setBottomData(index, point);
            }

            @Override
            public void getStorejustSuccess(int index, int point) {
                setBottomData2(index, point);
            }

            @Override
            public void setViewPagerScroll(boolean isScroll) {
                // Locking hides store and question at once; unlocking does not show them again,
                // which is left to drawPrizeClose or to deselecting the tab.
                isViewPagerCanScrollAndNoClick = isScroll;
                mViewPager.setCanScroll(isScroll);
                if (!isScroll) {
                    showAndHideStoreAndQuestion(View.INVISIBLE);
                }
            }

            @Override
            public void showDefaultTab(int index) {

            }

            @Override
            public void drawPrizeShowing() {
                // A result is on screen: paging is frozen and the store and question buttons stop
                // responding until the result closes.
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
            public void onLuckDrawFinish() {

            }


        });
        //宝石区的监听
        advancedAreasRecordFragment.setDrawaPrizeListenter(new BaseAreasFragment.DrawaPrizeListenter() {
            @Override
            public void showStoreSuccess(int index, int point) {
                setBottomData(index, point);
            }

            @Override
            public void getStorejustSuccess(int index, int point) {
                setBottomData2(index, point);
            }

            @Override
            public void setViewPagerScroll(boolean isScroll) {
                isViewPagerCanScrollAndNoClick = isScroll;
                mViewPager.setCanScroll(isScroll);
                if (!isScroll) {
                    showAndHideStoreAndQuestion(View.INVISIBLE);
                }
            }

            @Override
            public void showDefaultTab(int index) {
                // 钻石足够时默认显示高级区
                if (StringUtils.toLong(AccountInfoUtils.getCurrentUser().diamond) >= index) {
                    mViewPager.setCurrentItem(1, false);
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
            public void onLuckDrawFinish() {

            }
        });

        fragments.add(primaryAreasRecordFragment);
        fragments.add(advancedAreasRecordFragment);

    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two title views evenly across the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTilte == null ? 0 : mTilte.size();
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; selection is shown only by title color and icon.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.pager_title_img__layout, null);
                final ImageView imageView = customLayout.findViewById(R.id.tv_img);
                final TextView titleText = customLayout.findViewById(R.id.tv_name);
                imageView.setImageResource(R.mipmap.ic_launcher);
                titleText.setText(mTilte.get(index));

                commonPagerTitleView.setContentView(customLayout);

                // 设置颜色变化
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // While paging is locked, selection styling, the point refresh and closing
                        // the issue panel are all skipped.
                        if (!isViewPagerCanScrollAndNoClick) {
                            return;
                        }
                        titleText.setTextColor(Color.WHITE);
                        if (index == 0) {
                            imageView.setImageResource(R.mipmap.icon_primary_select);
                        }
                        if (index == 1) {
                            imageView.setImageResource(R.mipmap.icon_advanced_select);
                        }
                        // The bottom icon follows the pager's current page rather than the index
                        // argument: star for page 0, moon otherwise.
                        mImgStarOrMoon.setImageResource(mViewPager.getCurrentItem() == 0 ? R.mipmap.icon_draw_prize_star : R.mipmap.icon_draw_prize_moon);
                        if (fragments.size() > index) {
                            try {
                                // Uses the store adapter's point when above zero, otherwise the
                                // fragment's own; e.g. adapter 0 and fragment 12 shows "12". Any
                                // exception from these getters is printed, and the text is left as
                                // it was.
                                int userPoint = ((BaseAreasFragment) fragments.get(index)).getStoreAdapter().getUserPoint();
                                mTvStarOrMoon.setText(userPoint > 0 ? "" + userPoint : "" + ((BaseAreasFragment) fragments.get(index)).getUserPoint());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Switching tabs closes the issue panel if it is open, bringing the pager
                        // back.
                        if (mRlStoreIssue.isShown()) {//如果仓库和需求页面显示 正在显示闭他
                            showIssueView(false);
                        }

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ResourceUtils.getColor(R.color.white50));
                        if (index == 0) {
                            imageView.setImageResource(R.mipmap.icon_primary_unselect);
                        }
                        if (index == 1) {
                            imageView.setImageResource(R.mipmap.icon_advanced_unselect);
                        }
                        // The tab being left always has its draw result closed.
                        if (fragments != null && fragments.size() > index) {
                            ((BaseAreasFragment) fragments.get(index)).closeDrawPrizeResult();
                        }
                        // If a result was showing while leaving this tab, the lock is released:
                        // the flag is reset, paging restored, the left fragment re-shows its draw
                        // view, and store and question reappear.
                        if (!showDrawPrizeReusltNoClick) {
                            showDrawPrizeReusltNoClick = true;
                            mViewPager.setCanScroll(true);
                            ((BaseAreasFragment) fragments.get(index)).againShowDrawPrize();
                            showAndHideStoreAndQuestion(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });

                // Tab clicks are ignored while a child has paging locked.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isViewPagerCanScrollAndNoClick) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });

                return commonPagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Adds 15 dp of divider padding plus a splitter drawable between the two titles.
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Links pager scrolling to the strip so tab selection follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_indicator:
            case R.id.rl_content:
                LogUtils.debug("drawprize 为了拦截事件");
                break;
            case R.id.tv_store://显示仓库的
                // Acts only when neither lock is active, and asks every area fragment, not just
                // the visible one, to show its store.
                if (isViewPagerCanScrollAndNoClick && showDrawPrizeReusltNoClick && fragments != null && fragments.size() > 0) {
                    for (BaseAreasFragment fragment : (ArrayList<BaseAreasFragment>) (ArrayList) fragments) {
                        fragment.showStore();
                    }
                }
                break;
            case R.id.img_question:
                if (isViewPagerCanScrollAndNoClick && showDrawPrizeReusltNoClick) {
                    // The panel opens at once; the adapter is filled later, when the issue request
                    // returns.
                    DrawPrizeDialogHelper.newInstance().requestStoreIssue(mRxManage, new DrawPrizeDialogHelper.StoreListListener() {
                        @Override
                        public void onIssueResult(DrawPrizeIssueBean drawPrizeIssueBean) {
                            mDrawPrizeIssueAdapter.setDrawPrizeIssueBean(drawPrizeIssueBean);
                        }
                    });
                    showIssueView(true);
                }
                break;
            case R.id.tv_draw_prize:
                // Returns to the draw bar, which also refreshes the diamond text, then tells every
                // area fragment to show its draw view again.
                switchBottomContent(true);
                for (BaseAreasFragment fragment : (ArrayList<BaseAreasFragment>) (ArrayList) fragments) {
                    fragment.againShowDrawPrize();
                }
                break;
            case R.id.tv_issue_finish://需求了解
                showIssueView(false);
                break;
        }
    }

    /**
     * The issue panel and the pager take turns being visible; the question icon is hidden while
     * the panel is up.
     */
    private void showIssueView(boolean isShow) {
        mRlStoreIssue.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        mRlViewPager.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        mImgQuestion.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The argument is a View visibility constant applied to both buttons.
     */
    private void showAndHideStoreAndQuestion(int isShow) {
        mTvStore.setVisibility(isShow);
        mImgQuestion.setVisibility(isShow);
    }

    /**
     * Text changes only when the reporting page is current, but the store bar is shown either way;
     * e.g. index 1 reported while page 0 is current switches bars and leaves the number alone.
     */
    private void setBottomData(int index, int point) {
        if (mViewPager.getCurrentItem() == index) {
            mTvStarOrMoon.setText(point + "");
        }
        switchBottomContent(false);
    }

    /**
     * Like setBottomData but leaves the bottom bars unchanged.
     */
    private void setBottomData2(int index, int point) {
        if (mViewPager.getCurrentItem() == index) {
            mTvStarOrMoon.setText(point + "");
        }
    }

    /**
     * Exactly one of the two bottom bars is visible; the diamond text is refreshed only when the
     * draw bar is shown.
     */
    private void switchBottomContent(boolean isBottomDrawPrize) {
        mDrawBottomContent.setVisibility(isBottomDrawPrize ? View.VISIBLE : View.INVISIBLE);
        mDrawStoreBottomContent.setVisibility(isBottomDrawPrize ? View.INVISIBLE : View.VISIBLE);
        if (isBottomDrawPrize)
            setCurrentDiamond();
    }

    private void setCurrentDiamond() {
        mTvDiamond.setText(AccountInfoUtils.getCurrentDiamondCount());
    }

    /**
     * Set by startBroadCast and cleared when the animation ends; the ticker loop reads it on its
     * own thread to decide whether the first message waits.
     */
    boolean notifyIsRunning = false;

    private void startNotify(final List<String> list) {
        for (String msg : mShowNotifyList) {
            LogUtils.i("drawprize 循环标识--");
            LogUtils.i("drawprize 循环标识" + msg);
            LogUtils.i("drawprize 循环标识--");
        }

        // Stops any earlier loop before starting a new one, so two loops never overlap.
        destroySubscribe();
        // The loop iterates over this copy, so later edits to mShowNotifyList cannot disturb a
        // pass already under way.
        final List<String> snapshot = new ArrayList<>(list);
        // 循环发出通知，首条立即发出，之后每条间隔6秒
        subscribe = ObservableWrapper.create(emitter -> {
            boolean isFirst = true;
            while (!emitter.isDisposed() && !snapshot.isEmpty()) {
                for (String msg : snapshot) {
                    LogUtils.i("drawprize 循环标识 while 还在进行中");
                    if (!isFirst || notifyIsRunning) {
                        Thread.sleep(6000);
                    }
                    isFirst = false;
                    emitter.onNext(msg);
                }
            }
        }).compose(RxSchedulers.io_main()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                LogUtils.i("drawprize 循环标识" + o);
                // Each emitted message starts a new broadcast animation and replaces any that is
                // still running.
                startBroadCast(o.toString());
            }
        });
    }

    public void startBroadCast(String msg) {
        // Empty messages are dropped without touching notifyIsRunning.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        notifyIsRunning = true;
        mTvNotify.setText(msg);
        // A 10 ms snap of the moving layout back to x = 0; it resets a cancelled animation and
        // also serves as the last step of the new sequence.
        reverseAnimator = ObjectAnimator.ofFloat(mLyNotifyMove, "translationX", 0);
        reverseAnimator.setDuration(10);
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, and that
        // would clear the text and hide the layout just set for the new message.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            reverseAnimator.start();
        }
        animatorSet = new AnimatorSet();
        Rect textBounds = new Rect();
        // Measures the message width in pixels so the slide distance fits the text.
        mTvNotify.getPaint().getTextBounds(mTvNotify.getText().toString(), 0, mTvNotify.getText().length(), textBounds);
        int fullDistance = textBounds.width();
        // Slides left by the text width plus 30 px, far enough that the last character leaves its
        // start position.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(mLyNotifyMove, "translationX", 0, -fullDistance - 30);
        int distanceOffset = fullDistance + 30;
        // Speed is 130 px per second: a 620 px text gives 650 px, so 650 / 130 × 1000 = 5000 ms,
        // with ceil rounding up any fraction.
        int canMoveMillSeconds = (int) Math.ceil(distanceOffset * 1f / 130 * 1000);
        firstAnimator.setDuration(canMoveMillSeconds);
        firstAnimator.setStartDelay(1000);
        // A null interpolator makes the slide linear, keeping the speed constant.
        firstAnimator.setInterpolator(null);

        ObjectAnimator firstContentHideAnimator = ObjectAnimator.ofFloat(mLyNotifyContent, "alpha", 1, 0);
        ObjectAnimator firstContentShowAnimator = ObjectAnimator.ofFloat(mLyNotifyContent, "alpha", 0, 1);
        firstContentShowAnimator.setDuration(100);
        firstContentHideAnimator.setDuration(1000);
        // Order: fade in 100 ms, wait 1000 ms, slide, fade out 1000 ms, snap back 10 ms; in the
        // 620 px example about 7.1 s, longer than the 6 s gap, so the next message cancels it.
        animatorSet.playSequentially(firstContentShowAnimator, firstAnimator, firstContentHideAnimator, reverseAnimator);
        animatorSet.addListener(new NotifyAnimatorListener());
        animatorSet.start();
        LogUtils.i("drawprize 循环标识 animatorSet start()");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView.
        EventBus.get().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(UpdateAccountEvent event) {
        // Only event type 600 refreshes the diamond balance.
        if (event.eventType == 600) {
            mTvDiamond.setText(AccountInfoUtils.getCurrentDiamondCount());
        }
    }

    @Subscribe
    public void onEventMainThread(DrawPrizeNotiryBean notiryBean) {
        if (notiryBean != null) {
            synchronized (this) {
                try {
                    LogUtils.i("drawprize 循环标识 ------有人中奖了 start " + notiryBean.getMsg());
                    // The loop is stopped before the lists change; if an exception is thrown
                    // below, it stays stopped until the next push.
                    destroySubscribe();
                    // At 30 or more entries, the first 29 are kept and copied into the shown list,
                    // then the new message goes in front; e.g. 30 stored messages become 29 old
                    // plus 1 new.
                    if (mOriginalNotifyList != null && mOriginalNotifyList.size() >= 30) {
                        mOriginalNotifyList = mOriginalNotifyList.subList(0, 29);
                        mShowNotifyList.clear();
                        mShowNotifyList.addAll(mOriginalNotifyList);
                        //添加一条
                        mOriginalNotifyList.add(0, notiryBean.getMsg());
                        // The older entries are shuffled first, so the new message stays at index
                        // 0 and is emitted first.
                        Collections.shuffle(mShowNotifyList);//打乱顺序
                        mShowNotifyList.add(0, notiryBean.getMsg());//显示开头
                    } else if (mOriginalNotifyList != null && mOriginalNotifyList.size() < 30) {
                        // Below the cap, the original grows by one; the shown list keeps its old
                        // entries, reshuffled, with the new one in front.
                        mOriginalNotifyList.add(0, notiryBean.getMsg());
                        Collections.shuffle(mShowNotifyList);//打乱顺序
                        mShowNotifyList.add(0, notiryBean.getMsg());//显示开头
                    }

                    // Restarts the ticker; if neither branch ran because mOriginalNotifyList is
                    // null, the unchanged shown list is reused.
                    startNotify(mShowNotifyList);
                } catch (Exception e) {
                    LogUtils.i("drawprize 循环标识 Exception " + e.getMessage());
                }
            }

        }
    }

    /**
     * Safe to call repeatedly: it disposes only a loop that exists and is still active.
     */
    private void destroySubscribe() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * Shows the moving layout when a broadcast starts and resets all ticker state when it ends.
     */
    private class NotifyAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            mLyNotifyMove.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clearing animatorSet lets the next startBroadCast skip the cancel-and-reset step,
            // and clearing notifyIsRunning lets a restarted loop emit its first message at once.
            mTvNotify.setText("");
            mLyNotifyMove.setVisibility(View.INVISIBLE);
            notifyIsRunning = false;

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases pending helper requests, then stops the ticker loop so it no longer emits once
        // the fragment is gone.
        if (mRxManage != null) {
            mRxManage.unsubscribe();
        }
        destroySubscribe();
    }
}
