/*
 * Runs one draw-prize screen in which a single area switches between a luck-draw list, a one-prize
 * result panel, a many-prize result panel and an exchange store. The presenter sends the requests
 * and answers through the view methods here. showLuckDrawView loads the list and hooks its
 * listener. The list's start event asks the presenter for a draw, the reply reaches startLuckDraw,
 * and the list's finish event shows the win or wins and reloads points. Subclasses set currentType
 * in initDiff, which initView calls before anything reads it. The host hears state changes through
 * DrawaPrizeListenter, and in my-zone mode results appear as dialogs instead of in-layout panels.
 */
package com.ixnetor.community.ui.biz.drawprize.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentDrawPrizeAreasBinding;
import com.ixnetor.community.entity.net.DrawPrizeStoreBean;
import com.ixnetor.community.entity.net.RespLuckDrawListEntity;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;
import com.ixnetor.community.ui.biz.drawprize.adapter.DrawPrizeManyResultAdapter;
import com.ixnetor.community.ui.biz.drawprize.adapter.DrawPrizeStoreAdapter;
import com.ixnetor.community.ui.biz.drawprize.contract.DrawPrizeContract$View;
import com.ixnetor.community.ui.biz.drawprize.model.DrawPrizeModel;
import com.ixnetor.community.ui.biz.drawprize.presenter.DrawPrizePresenter;
import com.ixnetor.community.ui.widget.RoomLuckDrawListView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;

import java.util.List;

/**
 * 初级抽奖 和高级抽奖 部分共用视图的抽象
 */

public abstract class BaseAreasFragment<T extends FragmentDrawPrizeAreasBinding, M extends DrawPrizeModel, P extends DrawPrizePresenter> extends YzBaseFragment<T, M, P> implements DrawPrizeContract$View, View.OnClickListener {

    /**
     * 当前抽奖类型
     */
    protected int currentType;

    /**
     * 用户当前积分
     */
    private int userPoint = 0;

    /**
     * 兑换对话框
     */
    private RelativeLayout mIlStore;
    /**
     * 兑换对话框List
     */
    protected RecyclerView mStoreRecyclerView;

    /**
     * Three-column vertical grid, built in initView; protected so subclasses can reach it.
     */
    protected RecyclerView.LayoutManager mStoreLayoutManager;

    /**
     * Its click callback sends an exchange request, and the reply, requestExchangeItemResult,
     * reloads the whole store list.
     */
    private DrawPrizeStoreAdapter mStoreAdapter;

    /**
     * 离天数
     */
    private YzTextView mTvClearTime;
    /**
     * Store panel background, picked by whether this instance is a PrimaryAreasFragment rather
     * than by currentType.
     */
    private YzImageView mImgBg;

    /**
     * 中奖单个对话框
     */
    private RelativeLayout mSingleResult;
    /**
     * 中奖单个图标
     */
    private YzImageView mImgSingleCover;

    /**
     * 中奖描述
     */
    private YzTextView mTvResultDiamondValueTips, mTvResultGiftTimeTips;
    /**
     * 确定按钮
     */
    private YzImageView mImgSingleResultOk, mImgSingleResultAgain;
    /**
     * 单个的中奖对话框背景，色彩模式用
     */
    private YzImageView mImgResultTitleBg;

    /**
     * 中奖多个对话框
     */
    private RelativeLayout mManyResult;
    /**
     * 中奖多个图片列表
     */
    protected RecyclerView mManyResultRecyclerView;

    /**
     * Five-column vertical grid, so 12 wins fill rows of 5, 5 and 2.
     */
    protected RecyclerView.LayoutManager mManyResultLayoutManager;


    /**
     * Filled from the win list by both the panel path and the my-zone dialog path.
     */
    private DrawPrizeManyResultAdapter mManyResultAdapter;

    /**
     * Title background of the many-result panel, picked from currentType in initView.
     */
    private YzImageView mImgManyResultBg;


    /**
     * 多个中奖按钮
     */
    private YzImageView mImgManyResultOk, mImgManyResultAgain;


    /**
     * Host callback set through setDrawaPrizeListenter; it gets tab, point, paging and
     * showing/idle events.
     */
    private DrawaPrizeListenter mDrawaPrizeListenter;

    /**
     * One of the four areas that showAndHideLayout toggles; the "again" actions also read the draw
     * type and list version from it.
     */
    private RoomLuckDrawListView roomLuckDrawListView;


    public BaseAreasFragment() {
        getClass().getName();
    }

    /**
     * 当前抽奖界面的状态（视图可见）
     */
    private boolean mCurrentState = false;

    /**
     * Layout that the binding of type T inflates, with the single, many, store and list areas
     * included.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw_prize_areas;
    }

    /**
     * 子类区分{@link #currentType}
     */
    public abstract void initDiff();

    /**
     * When true, results open as CustomDialogUtils dialogs instead of the in-layout panels;
     * setMyZone sets it, and it is read only when a draw finishes.
     */
    private boolean isMyZone = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initDiff has to run first, because every currentType check below and the presenter
        // requests at the end use its value.
        super.initView(savedInstanceState);
        //子类差异化的地方,初始化不同的内容
        initDiff();
        // Stays true until onDestroy; onLuckDrawFinish skips showing results once it is false.
        mCurrentState = true;

        //单个结果显示
        mSingleResult = binding.singleResult.rlRootSingleResult;
        mImgSingleCover = binding.singleResult.imgSingleCover;
        mTvResultDiamondValueTips = binding.singleResult.tvResultDiamondValueTips;
        mTvResultGiftTimeTips = binding.singleResult.tvResultGiftTimeTips;
        mImgSingleResultOk = binding.singleResult.imgSingleResultOk;
        mImgResultTitleBg = binding.singleResult.imgResultTitleBg;
        mImgSingleResultOk.setOnClickListener(this);
        mImgSingleResultAgain = binding.singleResult.imgSingleResultAgain;
        mImgSingleResultAgain.setOnClickListener(this);
        // currentType 1 picks the primary artwork; any other value picks the advanced artwork.
        mImgSingleResultOk.setImageResource(currentType == 1 ? R.mipmap.icon_draw_prize_result_primary_ok : R.mipmap.icon_draw_prize_result_advance_ok);
        mImgSingleResultAgain.setImageResource(currentType == 1 ? R.mipmap.icon_draw_prize_result_primary_again : R.mipmap.icon_draw_prize_result_advance_again);
        mImgResultTitleBg.setImageResource(currentType == 1 ? R.mipmap.icon_draw_prize_result_title_primary_bg : R.mipmap.icon_draw_prize_result_title_advance_bg);


        //多个中奖显示
        mManyResultAdapter = new DrawPrizeManyResultAdapter(getContext());
        mManyResultAdapter.setShowType(currentType);
        mManyResult = binding.manyResult.rlRootManyResult;
        mImgManyResultOk = binding.manyResult.imgManyResultOk;
        mImgManyResultOk.setOnClickListener(this);
        mImgManyResultAgain = binding.manyResult.imgManyResultAgain;
        mImgManyResultAgain.setOnClickListener(this);
        mManyResultRecyclerView = binding.manyResult.drawResultRecycleView;
        mImgManyResultBg = binding.manyResult.imgResultTitleBg;
        mManyResultLayoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        // 设置item之间的间隔
        DividerItemDecoration divider = new DividerItemDecoration(activity, 1);
        divider.setColor(0);
        int decoration = DensityUtil.dip2px(0f);
        divider.setItemSize(decoration);
        mManyResultRecyclerView.addItemDecoration(divider);
        mManyResultRecyclerView.setLayoutManager(mManyResultLayoutManager);
        mManyResultRecyclerView.setAdapter(mManyResultAdapter);

        mImgManyResultOk.setImageResource(currentType == 1 ? R.mipmap.icon_draw_prize_result_primary_ok : R.mipmap.icon_draw_prize_result_advance_ok);
        mImgManyResultAgain.setImageResource(currentType == 1 ? R.mipmap.icon_draw_prize_result_primary_again : R.mipmap.icon_draw_prize_result_advance_again);
        mImgManyResultBg.setImageResource(currentType == 1 ? R.mipmap.icon_draw_prize_result_title_primary_bg : R.mipmap.icon_draw_prize_result_title_advance_bg);

        //兑换的
        mIlStore = binding.ilStore.rlRootStore;
        mStoreAdapter = new DrawPrizeStoreAdapter(this);
        // Starting show type; requestStoreListResult replaces it with currentType once a non-empty
        // list arrives.
        mStoreAdapter.setShowType(1);
        // Forwards the item id, name and price to the presenter; the reply comes back through
        // requestExchangeItemResult.
        mStoreAdapter.setClickListener((storeItemId, storeItemName, position, pay) -> {
            presenter.requestExchangeItem(storeItemId, storeItemName, pay);
        });
        mStoreRecyclerView = (RecyclerView) mIlStore.findViewById(R.id.ry_store);
        mStoreLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        mStoreRecyclerView.setLayoutManager(mStoreLayoutManager);
        mStoreRecyclerView.setAdapter(mStoreAdapter);

        mTvClearTime = binding.ilStore.tvClearTime;
        mImgBg = binding.ilStore.imgBg;
        // Star icon for primary and moon otherwise, decided by class like mImgBg below.
        mTvClearTime.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(this instanceof PrimaryAreasFragment ? R.mipmap.icon_draw_prize_star : R.mipmap.icon_draw_prize_moon), null, null, null);
        mImgBg.setBackgroundResource(this instanceof PrimaryAreasFragment ? R.drawable.icon_primary_exchange_bg : R.drawable.icon_primary_advanced_bg);
        //幸运列表显示，具体视图在xml中
        roomLuckDrawListView = binding.viewRoomLuckAwardList;
        roomLuckDrawListView.setLuckDrawCurrentType(currentType);
        // Shows the draw list and requests its data, then the store points are requested without
        // showing the store.
        showLuckDrawView();
        /* 请求simple  兑换列表数据*/
        presenter.requestJustGetStoredata(currentType);
    }


    /* ------------兑换开始----------- */
    @Override
    public void requestStoreListResult(DrawPrizeStoreBean drawPrizeBean) {

        // The adapter is refreshed only for a non-empty list; an empty or missing list still goes
        // on to the point and clear-time update below.
        if (drawPrizeBean != null && drawPrizeBean.getData() != null && drawPrizeBean.getData().getList() != null && drawPrizeBean.getData().getList().size() > 0) {

            mStoreAdapter.setShowType(currentType);
            mStoreAdapter.setDrawPrizeBean(drawPrizeBean);
            mStoreAdapter.notifyDataSetChanged();
            showAndHideLayout(mIlStore);
        }
        if (drawPrizeBean.getData() != null) {
            if (mDrawaPrizeListenter != null) {
                // Reports type 0 for primary and 1 otherwise; userPoint changes here only when a
                // listener is set.
                mDrawaPrizeListenter.showStoreSuccess(this instanceof PrimaryAreasFragment ? 0 : 1, drawPrizeBean.getData().getPoint());
                userPoint = drawPrizeBean.getData().getPoint();
            }
            // Clear time is appended to the localized label text.
            mTvClearTime.setText(ResourceUtils.getString(R.string.draw_prize_stroe_clear_time) + TimeUtils.getTimeByDetail(drawPrizeBean.getData().getCleartime()));
        }
        // The store panel is shown whether or not the list had items.
        showAndHideLayout(mIlStore);
    }

    /* 获取兑换需要的积分*/
    @Override
    public void requestJustGetStoreDataResult(DrawPrizeStoreBean drawPrizeBean) {
        // Refreshes points and tells the host without switching areas; it runs at init and after
        // every finished draw.
        if (drawPrizeBean != null && drawPrizeBean.getData() != null) {
            userPoint = drawPrizeBean.getData().getPoint();
            mDrawaPrizeListenter.getStorejustSuccess(this instanceof PrimaryAreasFragment ? 0 : 1, userPoint);
        }
    }

    /**
     * Reloading the store after an exchange brings in the new point balance and item states.
     */
    @Override
    public void requestExchangeItemResult(BaseBean baseBean) {
        showStore();
    }

    /**
     * Reloads the store list the same way an exchange result does.
     */
    @Override
    public void requestRefreshStore() {
        showStore();
    }

    /**
     * 显示兑换界面
     */
    public void showStore() {
        // The answer arrives in requestStoreListResult, which updates points and shows the store
        // area.
        presenter.requestStoreList(currentType);
    }

    /**
     * 再来一次中转站
     */
    public void againShowDrawPrize() {
        // Switches back to the draw list without asking for its data again.
        showAndHideLayout(roomLuckDrawListView);
    }
    /* ------------兑换结束----------- */

    /**
     * 显示抽奖界面
     */
    public void showLuckDrawView() {
        // Each call requests fresh list data, shows the list area and replaces the list view's
        // listener with a new one.
        presenter.requestLuckDrawList(currentType);
        showAndHideLayout(roomLuckDrawListView);
        roomLuckDrawListView.setLuckDrawListener(new RoomLuckDrawListView.LuckDrawListener() {
            // Draw id and list version come from the list view; the presenter's answer is
            // delivered to startLuckDraw.
            @Override
            public void onStartLuckDraw(int drawId, int listVersion) {
                //请求抽奖
                presenter.requestLuckDraw(drawId, currentType, listVersion);
            }

            // Paging is unlocked first, so it comes back even when the fragment is already
            // destroyed and the rest is skipped.
            @Override
            public void onLuckDrawFinish(List<RespLuckDrawWinAwardEntity.DataBean.ListBean> winAwards) {

                if (mDrawaPrizeListenter != null) {
                    mDrawaPrizeListenter.setViewPagerScroll(true);
                }

                if (!mCurrentState) {
                    return;
                }
                // Only exactly one award with grade 2 opens the single result; e.g. one award of
                // grade 1 falls to the last branch and tells the host it is idle, while two or
                // more awards of any grade open the many result.
                try {
                    //完成

                    if (winAwards != null && winAwards.size() == 1 && winAwards.get(0).getGrade() == 2) {
                        if (isMyZone) {
                            showSingleResult2(winAwards.get(0));
                        } else {
                            showSingleResult(winAwards.get(0));
                        }
                    } else if (winAwards != null && winAwards.size() > 1) {
                        if (isMyZone) {
                            showManyResultByMyZone(winAwards);
                        } else {
                            showManyResult(winAwards);
                        }
                    } else {
                        showBackListener(false);
                    }

                } catch (Exception e) {
                    // Display errors are only logged; the finally block still reloads points and
                    // tells the host the draw finished.
                    LogUtils.debug("kestrel BaseAreasFragment onLuckDrawFinish :" + e.getMessage());
                } finally {
                    presenter.requestJustGetStoredata(currentType);

                    if (mDrawaPrizeListenter != null) {
                        mDrawaPrizeListenter.onLuckDrawFinish();
                    }
                }

            }
        });

    }


    /**
     * Hands the threshold to the host for its default tab, then feeds the list with the current
     * type.
     */
    @Override
    public void setLuckDrawListData(RespLuckDrawListEntity luckDrawListEntity) {
        // 事件：给底部tab显示
        if (mDrawaPrizeListenter != null) {
            mDrawaPrizeListenter.showDefaultTab(luckDrawListEntity.getData().getThreshold());
        }

        roomLuckDrawListView.setLuckDrawData(luckDrawListEntity, currentType);
    }

    /**
     * Paging stays locked until the list view's finish callback unlocks it in showLuckDrawView.
     */
    @Override
    public void startLuckDraw(List<RespLuckDrawWinAwardEntity.DataBean.ListBean> winrList) {

        if (mDrawaPrizeListenter != null) {
            mDrawaPrizeListenter.setViewPagerScroll(false);
        }

        // The list view plays the draw with these awards and calls onLuckDrawFinish with them when
        // done.
        roomLuckDrawListView.starLuckAward(winrList);
    }


    /**
     * 隐藏其他的布局，显示某个布局
     *
     * @param view 显示的布局
     */
    private void showAndHideLayout(View view) {
        // Hides all four areas before showing one. The result panels instead only make the list
        // INVISIBLE and show themselves on top.
        mIlStore.setVisibility(View.GONE);
        mSingleResult.setVisibility(View.GONE);
        mManyResult.setVisibility(View.GONE);
        roomLuckDrawListView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any earlier listener; null turns off host callbacks that check for it.
     */
    public void setDrawaPrizeListenter(DrawaPrizeListenter drawaPrizeListenter) {
        mDrawaPrizeListenter = drawaPrizeListenter;
    }

    /**
     * Exposes the store adapter set up in initView.
     */
    public DrawPrizeStoreAdapter getStoreAdapter() {
        return mStoreAdapter;
    }

    /**
     * 显示单个中奖内容
     */
    private void showSingleResult(RespLuckDrawWinAwardEntity.DataBean.ListBean winAward) {
        // Tells the host a result is showing before the texts are filled in.
        showBackListener(true);
        try {
            LogUtils.debug("kestrel BaseAreasFragment showSingleResult type:" + winAward.getType() + ", " + winAward.getExpiretime());
            // Types 1 and 2 show the same texts: an expiretime of -1 shows only the gift name, and
            // any other value shows the name plus the expiry. Types 3 and 4 show the count and
            // hide the second line. Any other type keeps the previous texts.
            switch (winAward.getType()) {
                case 1:
                    //钻石
                    mTvResultDiamondValueTips.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation1_tips), winAward.getShowrich()));
                    if (winAward.getExpiretime() == -1) {
                        mTvResultGiftTimeTips.setText(winAward.getGiftname());
                    } else {
                        mTvResultGiftTimeTips.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation4_tips), winAward.getGiftname(), winAward.getExpiretime()));
                    }

                    mTvResultGiftTimeTips.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    //豆豆
                    mTvResultDiamondValueTips.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation1_tips), winAward.getShowrich()));
                    if (winAward.getExpiretime() == -1) {
                        mTvResultGiftTimeTips.setText(winAward.getGiftname());
                    } else {
                        mTvResultGiftTimeTips.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation4_tips), winAward.getGiftname(), winAward.getExpiretime()));
                    }
                    mTvResultGiftTimeTips.setVisibility(View.VISIBLE);

                    break;
                case 3:
                    mTvResultDiamondValueTips.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation3_tips), winAward.getGiftnums()));
                    mTvResultGiftTimeTips.setVisibility(View.GONE);
                    break;
                case 4:
                    mTvResultDiamondValueTips.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation2_tips), winAward.getGiftnums()));
                    mTvResultGiftTimeTips.setVisibility(View.GONE);
                    break;
            }
            // The cover image loads for every type, including ones the switch does not handle.
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(winAward.getImage()), mImgSingleCover);
            // INVISIBLE keeps the list's space in the layout while the panel sits over it.
            showOrHideRoomLuckDrawListView(View.INVISIBLE);
            mSingleResult.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtils.debug("kestrel BaseAreasFragment showSingleResult :" + e.getMessage());
        }
    }

    /**
     * Dialog form of the single result for my-zone mode; oneAgain tells the dismiss listener
     * whether "again" or "close" ended the dialog.
     */
    private void showSingleResult2(RespLuckDrawWinAwardEntity.DataBean.ListBean winAward) {

        showBackListener(true);

        if (winAward != null) {
            singleResultCustomDialog = CustomDialogUtils.showMyDrawPrizeSingleResultDialog(this, winAward, currentType,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (singleResultCustomDialog != null) {
                                singleResultCustomDialog.cancel();
                            }
                        }
                    }, view -> {
                        // Set before cancel so the dismiss listener skips the idle callback while
                        // the new draw is requested; the listener then clears it.
                        oneAgain = true;
                        if (singleResultCustomDialog != null) {
                            singleResultCustomDialog.cancel();
                        }
                        // Starts the next draw with the list view's current type and version, as
                        // the panel "again" buttons do.
                        presenter.requestLuckDraw(roomLuckDrawListView.getLuckDrawType(), currentType, roomLuckDrawListView.getListversion());
                    });
            singleResultCustomDialog.setOnDismissListener((dialog) -> {
                if (!oneAgain) {
                    showBackListener(false);
                }
                oneAgain = false;
            });
            singleResultCustomDialog.show();
        }

    }

    /**
     * 显示多个中奖内容
     *
     * @param winrList 中奖列表
     */
    private void showManyResult(List<RespLuckDrawWinAwardEntity.DataBean.ListBean> winrList) {
        // Panel form of the many result; the OK and again buttons are handled in onClick.
        showBackListener(true);
        mManyResultAdapter.setDrawPrizeManyResult(winrList);
        showOrHideRoomLuckDrawListView(View.INVISIBLE);
        mManyResult.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter is filled even for an empty list, but the dialog opens only when there is at
     * least one win.
     */
    private void showManyResultByMyZone(List<RespLuckDrawWinAwardEntity.DataBean.ListBean> winrList) {
        showBackListener(true);
        mManyResultAdapter.setDrawPrizeManyResult(winrList);
        if (winrList != null && winrList.size() > 0) {
            manyResultCustomDialog = CustomDialogUtils.showMyDrawPrizeManyResultDialog(this, currentType, winrList,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (manyResultCustomDialog != null) {
                                manyResultCustomDialog.cancel();
                            }
                        }
                    }, view -> {
                        // Same again-versus-close flag as in the single dialog, shared through the
                        // one oneAgain field.
                        oneAgain = true;
                        if (manyResultCustomDialog != null) {
                            manyResultCustomDialog.cancel();
                        }
                        presenter.requestLuckDraw(roomLuckDrawListView.getLuckDrawType(), currentType, roomLuckDrawListView.getListversion());
                    });
            manyResultCustomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!oneAgain) {
                        showBackListener(false);
                    }
                    oneAgain = false;
                }
            });
            manyResultCustomDialog.show();
        }
    }

    /**
     * Kept so onDestroy can dismiss a dialog that is still open; the button handlers cancel it
     * through this field.
     */
    CustomDialog singleResultCustomDialog = null;
    /**
     * Set by either dialog's again button and reset in its dismiss listener, so at most one dialog
     * uses it at a time.
     */
    boolean oneAgain = false;

    CustomDialog manyResultCustomDialog = null;


    /**
     * 回调抽奖状态
     *
     * @param isShow true:显示； false: 正常模式
     */
    private void showBackListener(boolean isShow) {

        // Does nothing when no listener is set.
        if (mDrawaPrizeListenter != null) {
            if (isShow) {
                mDrawaPrizeListenter.drawPrizeShowing();
            } else {
                mDrawaPrizeListenter.drawPrizeClose();
            }
        }
    }

    /**
     * 关闭抽奖结果（单、多个）
     */
    public void closeDrawPrizeResult() {
        // Null checks allow a call before initView has assigned the panels.
        if (mSingleResult != null) mSingleResult.setVisibility(View.GONE);
        if (mManyResult != null) mManyResult.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // OK buttons hide the panel, bring back the list and tell the host it is idle. Again
        // buttons hide the panel, request a new draw and bring back the list without an idle
        // callback, since the next draw's finish decides the host state.
        switch (v.getId()) {
            case R.id.img_single_result_ok:
                showBackListener(false);
                mSingleResult.setVisibility(View.GONE);
                showOrHideRoomLuckDrawListView(View.VISIBLE);
                break;
            case R.id.img_many_result_ok:
                showBackListener(false);
                mManyResult.setVisibility(View.GONE);
                showOrHideRoomLuckDrawListView(View.VISIBLE);
                break;
            case R.id.img_many_result_again:
                mManyResult.setVisibility(View.GONE);
                presenter.requestLuckDraw(roomLuckDrawListView.getLuckDrawType(), currentType, roomLuckDrawListView.getListversion());
                showOrHideRoomLuckDrawListView(View.VISIBLE);
                break;
            case R.id.img_single_result_again:
                mSingleResult.setVisibility(View.GONE);
                presenter.requestLuckDraw(roomLuckDrawListView.getLuckDrawType(), currentType, roomLuckDrawListView.getListversion());
                showOrHideRoomLuckDrawListView(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses and drops any open result dialog, and clears mCurrentState so a draw finishing
        // later shows no result.
        super.onDestroy();
        if (singleResultCustomDialog != null) {
            singleResultCustomDialog.dismiss();
        }
        if (manyResultCustomDialog != null) {
            manyResultCustomDialog.dismiss();
        }
        singleResultCustomDialog = null;
        manyResultCustomDialog = null;
        mCurrentState = false;
    }

    /**
     * Last balance taken from a store or points response; 0 until one arrives.
     */
    public int getUserPoint() {
        return userPoint;
    }


    /**
     * 设置抽奖列表的可见性
     *
     * @param visibility 显示或隐藏
     */
    private void showOrHideRoomLuckDrawListView(int visibility) {

        // Changes only the list view; the other three areas keep their visibility.
        roomLuckDrawListView.setVisibility(visibility);

    }

    /**
     * 是否是我的幸运空间
     *
     * @param mZone 是否为我的空间
     */
    public void setMyZone(boolean mZone) {
        // Read only when a draw finishes, so a change affects the next result shown.
        isMyZone = mZone;
    }


    /**
     * Host side of the screen; type arguments are 0 for PrimaryAreasFragment and 1 for any other
     * subclass.
     */
    public interface DrawaPrizeListenter {
        /**
         * 显示兑换界面
         *
         * @param type      0 初级，1 高级
         * @param userPoint 用户当前积分数
         */
        void showStoreSuccess(int type, int userPoint);

        /**
         * 单独获取兑换界面
         *
         * @param type      0 初级，1 高级
         * @param userPoint 用户当前积分数
         */
        void getStorejustSuccess(int type, int userPoint);

        /**
         * 默认获取tabCheck
         *
         * @param threshold 门槛值
         */
        void showDefaultTab(int threshold);

        /**
         * 抽奖结束
         */
        void onLuckDrawFinish();

        /**
         * 抽奖中
         */
        void drawPrizeShowing();

        /**
         * 抽奖空闲
         */
        void drawPrizeClose();

        /**
         * 锁住或解锁滑动
         */
        void setViewPagerScroll(boolean isScroll);
    }


}
