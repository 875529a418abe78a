/*
 * Shows a full-screen, left-aligned dialog with the live room's heat ranking: a list, a top-five
 * strip, a row for the current anchor and a countdown. newInstance puts the uid, the anchor flag,
 * the room result and the dismiss flag in the arguments. onCreateView then styles the window,
 * binds the views, fills the anchor row from those arguments and starts the first request.
 * HeatDegreeListSubscriber takes each response and fills the list and the top five. It also passes
 * the new HeatRank to the top callback, rewrites the anchor row and restarts the countdown, whose
 * end requests again. isGettingData stops getData from starting a second request until onComplete,
 * and RxManage holds the requests until onDestroy.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.net.room.HeatRank;
import com.ixnetor.community.entity.ranklist.HeatRankListBean;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.biz.ranklist.adapter.HeatDegreeDialogAdapter;
import com.ixnetor.community.ui.widget.CountDownTimeView;
import com.ixnetor.community.ui.widget.HeatDegreeTop5View;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 热度值Fragment
 */

public class HeatDegreeDialogFragment extends DialogFragment {
    /**
     * DVALUE is never assigned in this class, so it stays 0 and setHotDiffValue compares
     * hotDiffValue against "0".
     */
    private static int DVALUE;
    /**
     * Argument key for the flag that decides whether a tap on the root view closes the dialog.
     */
    private static String CLICK_2_DISMISS = "click2dismiss";
    private EnterRoomResult mRoomResult;
    private YzTextView tv_empty_tips;
    private TwinklingRefreshLayout tk_refresh;
    private RecyclerView rcv_list;
    private String uid;
    private YzImageView yiv_heat_anchor_face, rich_level_view;
    private RichBgWithIconView rich_bg_with_icon;
    private YzTextView ytv_heat_rank;
    private YzTextView tv_heat_instruction;
    private YzTextView circle_tv_user_heat_top1;
    private YzTextView ytv_heat_anchor_name;
    private YzTextView ytv_heat_anchor_num;
    private YzTextView ytv_heat_anchor_score;
    private YzTextView score_tips;
    private FrameLayout fl_footview_container;
    private YzFooterView footerView;
    private HeatDegreeDialogAdapter heatRankListAdapter;
    /**
     * getData sets this and the subscriber's onComplete clears it; while it is true, getData
     * returns without requesting.
     */
    protected boolean isGettingData;

    /**
     * Collects the Disposable of each request made by requestData; onDestroy unsubscribes them so
     * no response reaches the views after the fragment is destroyed.
     */
    private RxManage mManage;
    private boolean mIsAnchor;    //是否是主播
    private BaseLiveContract$BaseLiveView mBaseView;
    /**
     * setHotDiffValue compares the rank with this value to choose between the lead text and the
     * distance-from-top text.
     */
    private static int RANK_ONE = 1;
    private LiveContentTopCallBack mTopCallBack;
    /**
     * Makes onStart set the window width only the first time it runs on this instance.
     */
    private boolean mHasInitFullScreen;
    private HeatDegreeTop5View mHeatDegreeTop5View;
    private CountDownTimeView mCountDownTimeView;
    private View rl_cur_anchor_heat;

    /**
     * Build through this factory only. The live view and top callback go into fields rather than
     * the Bundle, and both are later used without null checks (initView, onSuccess); onCreate
     * closes a copy that has no live view.
     */
    public static HeatDegreeDialogFragment newInstance(String uid, BaseLiveContract$BaseLiveView liveActivity, boolean isAnchor, EnterRoomResult roomResult, LiveContentTopCallBack topCallBack,
                                                       boolean click2dismiss) {
        HeatDegreeDialogFragment heatDegreeDialogFragment = new HeatDegreeDialogFragment();
        heatDegreeDialogFragment.setBaseView(liveActivity);
        heatDegreeDialogFragment.setCallBack(topCallBack);
        Bundle data = new Bundle();
        data.putString("uid", uid);
        data.putBoolean("isAnchor", isAnchor);
        data.putParcelable("roomResult", roomResult);
        data.putBoolean(CLICK_2_DISMISS, click2dismiss);
        heatDegreeDialogFragment.setArguments(data);
        return heatDegreeDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.style_guiren_activity_dialog_slide);
        mManage = new RxManage();
        // A copy the system restores (after a rotation or a process restart) has neither the live
        // view nor the top callback, so it closes before any view is made.
        if (mBaseView == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        addAnimation();
        View view = inflater.inflate(R.layout.fragment_heat_degree_dialog, container, false);
        initView(view);
        return view;
    }

    /**
     * Runs from onCreateView, before the dialog's content is set, because requestWindowFeature
     * must come before that. It clears the decor padding, fills the screen and sets a transparent
     * background, so the layout spans the whole window.
     */
    private void addAnimation() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();//绕过android默认的decorView
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.LEFT;
                lp.windowAnimations = R.style.style_guiren_activity_dialog_slide;//设置dialog进出动画
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable());
            }
        }
    }

    private void initView(View view) {
        tv_empty_tips=(YzTextView)view.findViewById(R.id.tv_empty_tips);
        tk_refresh = (TwinklingRefreshLayout) view.findViewById(R.id.tk_refresh);
        rcv_list = (RecyclerView) view.findViewById(R.id.rcv_list);
        fl_footview_container = (FrameLayout) view.findViewById(R.id.fl_footview_container);
        circle_tv_user_heat_top1 = (YzTextView) view.findViewById(R.id.circle_tv_user_heat_top1);
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getString(R.string.loading_list_tips));
        footerView.setNoMoreText(getString(R.string.no_more_tips));
        fl_footview_container.addView(footerView);
        //详细说明
        tv_heat_instruction = (YzTextView) view.findViewById(R.id.ytv_heat_instruction);
        String text = getString(R.string.rank_heat_instruction);
        tv_heat_instruction.setText(Html.fromHtml("<u>" + text + "</u>"));

        //右下角的热度计时器
        mCountDownTimeView = (CountDownTimeView) view.findViewById(R.id.count_down);
        rich_level_view = (YzImageView) view.findViewById(R.id.rich_level_view);
        //禁止下拉刷新和上拉加载
        tk_refresh.setEnableRefresh(false);
        tk_refresh.setEnableLoadmore(false);
        rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_list.addOnScrollListener(scrollListener);
        rcv_list.setVerticalScrollBarEnabled(false);
        // The adapter is given dataList and the live view's base implementation, so mBaseView must
        // already be set.
        heatRankListAdapter = new HeatDegreeDialogAdapter(getContext(), dataList, mBaseView.getBaseViewImplByFragment(), true,this);
        rcv_list.setAdapter(heatRankListAdapter);
        //下面的用户item
        initAnchorItemData(view);

        //点空白处消失
        RxView.clicks(view.findViewById(R.id.root_view)).subscribe(v -> {
            if (mClick2Dismiss) {
                dismiss();
            }
        });

        //规则说明
        RxView.clicks(tv_heat_instruction).subscribe(v -> GoWebHelper.getInstance()
                .goWebDefault(mBaseView.getBaseViewImplByFragment(), HttpUrls.URL_HEAT_DEGREE_INTRODUCE, true));

        //请求热度榜数据
        getData();
    }

    private void initAnchorItemData(View view) {
        rl_cur_anchor_heat=view.findViewById(R.id.rl_cur_anchor_heat);
        ytv_heat_rank = (YzTextView) view.findViewById(R.id.ytv_heat_rank);
        // The rank label's original right margin is captured once here. updateButtomAnchorView
        // always sets the margin relative to this value, so repeated updates never shrink it
        // further.
        mRankRightMargin = ((ViewGroup.MarginLayoutParams) ytv_heat_rank.getLayoutParams()).rightMargin;
        yiv_heat_anchor_face = (YzImageView) view.findViewById(R.id.yiv_heat_anchor_face);
        rich_bg_with_icon = (RichBgWithIconView) view.findViewById(R.id.rich_bg_with_icon);
        ytv_heat_anchor_name = (YzTextView) view.findViewById(R.id.ytv_heat_anchor_name);
        ytv_heat_anchor_num = (YzTextView) view.findViewById(R.id.ytv_heat_anchor_num);
        ytv_heat_anchor_score = (YzTextView) view.findViewById(R.id.ytv_heat_anchor_score);
        score_tips = (YzTextView) view.findViewById(R.id.score_tips);

        // newInstance always sets arguments; without them the anchor row is hidden and uid stays
        // null until requestData fills it.
        Bundle data = getArguments();
        if (data != null) {
            uid = data.getString("uid");
            mIsAnchor = data.getBoolean("isAnchor");
            mRoomResult = data.getParcelable("roomResult");
            // Defaults to true, matching the field's initial value.
            mClick2Dismiss = data.getBoolean(CLICK_2_DISMISS, true);
            ytv_heat_rank.setText("");
            // The anchor row is first drawn from the room data passed in; the rank label stays
            // blank until a response runs updateButtomAnchorView.
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(mRoomResult.face), yiv_heat_anchor_face, R.mipmap.default_place_holder_circle);
            LevelManagerUtils.getInstance().updateLevelUiIcon(mRoomResult.level, rich_level_view);
            ytv_heat_anchor_name.setText(mRoomResult.nickname);
            LevelManagerUtils.getInstance().updateLevelUiColor(mRoomResult.level, ytv_heat_anchor_name, true);
            circle_tv_user_heat_top1.setText("" + mRoomResult.lev);
            ytv_heat_anchor_num.setText("" + mRoomResult.num);
            setHotDiffValue(mRoomResult.hotResult);
            // The empty listener makes the row clickable, so its taps are taken here and do not
            // reach root_view, which would close the dialog.
            rl_cur_anchor_heat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            rl_cur_anchor_heat.setVisibility(View.INVISIBLE);
        }

        mHeatDegreeTop5View = (HeatDegreeTop5View) view.findViewById(R.id.heat_degree_top5);
        mHeatDegreeTop5View.setParameter(mBaseView, uid);
        // Tapping a top-five entry closes this dialog.
        mHeatDegreeTop5View.setOnItemClickListener(new HeatDegreeTop5View.OnItemClickListener() {
            @Override
            public void onItemClick() {
                dismiss();
            }
        });
    }

    private void getData() {
        if (isGettingData) {
            return;
        }
        // Shows the loading footer first; the subscriber later hides the footer or switches it to
        // no-more or failure.
        footerView.showGettingData();
        isGettingData = true;
        requestData();
    }

    /**
     * Being public, this skips the isGettingData guard and the loading footer that getData adds.
     */
    public void requestData() {
        if (StringUtils.isEmpty(uid)) {//如果外部没有传uid近来，那么自己是查看自己，就拿自己的uid去请求数据
            // The fallback uid is stored in the field, so countdown refreshes reuse it.
            uid = AccountInfoUtils.getCurrentUid();
        }
        Disposable disposable = HttpUtils.getHeatRankList(uid).subscribeUiHttpRequest(new HeatDegreeListSubscriber());
        mManage.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mManage.unsubscribe();
    }

    public void setBaseView(BaseLiveContract$BaseLiveView view) {
        this.mBaseView = view;
    }

    public void setCallBack(LiveContentTopCallBack callBack) {
        this.mTopCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Forces the width to MATCH_PARENT while keeping the height already in the window
        // attributes; this happens only once per instance.
        if (dialog != null && !mHasInitFullScreen) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, window.getAttributes().height);
                mHasInitFullScreen = true;
            }
        }
        // DialogFragment.onStart shows its dialog, so a dialog hidden by
        // manualSetDiaLogState(false) is hidden again here and stays hidden across stop and start.
        if (mIsDialogHidden) {
            dialog.hide();
        }
    }

    /**
     * Shows or hides the dialog without dismissing it, so the fragment and its views stay alive;
     * the hidden flag changes only when a dialog exists.
     */
    public void manualSetDiaLogState(boolean visible) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (visible) {
                dialog.show();
                mIsDialogHidden = false;
            } else {
                dialog.hide();
                mIsDialogHidden = true;
            }
        }
    }

    private class HeatDegreeListSubscriber extends RxCallbackSubscriber<HeatRankListBean> {
        @Override
        public void onSuccess(HeatRankListBean responseObj) {
            // When the response reports no data, nothing on screen changes.
            if (responseObj.httpRequestHasData()) {
                tv_empty_tips.setVisibility(View.INVISIBLE);
                List<RankListEntity> list = responseObj.ranklist;
                // A non-empty list updates the list, the top five, the top callback, the anchor
                // row and the countdown. An empty list only switches the footer to no-more and
                // leaves the earlier content as it was.
                if (list != null && list.size() != 0) {
                    fl_footview_container.setVisibility(View.GONE);
                    heatRankListAdapter.setData(mIsAnchor, responseObj.ranklist);
                    if (null != responseObj.topfive) {
                        // A null topfive hides the strip. An empty one hides it too, but setData
                        // is still called with it.
                        mHeatDegreeTop5View.setVisibility(responseObj.topfive.size() > 0 ? View.VISIBLE : View.GONE);
                        mHeatDegreeTop5View.setData(responseObj.topfive);
                    } else {
                        mHeatDegreeTop5View.setVisibility(View.GONE);
                    }
                    // The field now points at the new list, which the adapter was already given
                    // through setData.
                    dataList = responseObj.ranklist;
                    //回调通知直播间顶部的热度数据更新
                    mTopCallBack.updateHeatResult(responseObj.hotResult);
                    //更新下方主播item
                    updateButtomAnchorView(responseObj.hotResult);
                    //右下角的热度计时器，结束后重新获取数据
                    mCountDownTimeView.start(responseObj.countdown, new CountDownTimeView.CountDownListener() {
                        @Override
                        public void countDownEnd() {
                            getData();
                        }
                    });
                } else {
                    footerView.showNoMore();
                }
            }
        }

        @Override
        public void onFailed(int errorCode, String message) {
            // These two codes show the empty tip and hide the footer without a toast; any other
            // code shows a toast with the message and puts the footer in its failure state.
            if (errorCode == -7002 || errorCode == -7001) {
                fl_footview_container.setVisibility(View.GONE);
                tv_empty_tips.setVisibility(View.VISIBLE);
            } else {
                YzToastUtils.showFailed(errorCode, message);
                footerView.showGetDataFail();
            }
        }

        @Override
        public void onException(Throwable e) {
            footerView.showGetDataFail();
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {
            // Clearing the flag here lets the next getData, such as the one from the countdown,
            // start a request.
            isGettingData = false;
        }
    }

    /**
     * Starts empty, so the adapter made in initView has a list before the first response.
     */
    private List<RankListEntity> dataList = new ArrayList<>();
    private boolean mIsDialogHidden;
    private boolean mClick2Dismiss = true;
    /**
     * Original right margin of the rank label, read once in initAnchorItemData.
     */
    private int mRankRightMargin;

    /**
     * Gives the live room's top bar each new HeatRank from the list response.
     */
    public interface LiveContentTopCallBack {
        void updateHeatResult(HeatRank result);
    }

    /**
     * 更新下方主播item的热度排名和差值
     *
     * @param result
     */
    private void updateButtomAnchorView(HeatRank result) {
        // Rank 7 keeps the original margin and shows "7". Rank 150 uses a margin 6dp smaller and
        // shows "99+". Rank 0 or below keeps the original margin and shows blank text.
        int rank = result.rank;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ytv_heat_rank.getLayoutParams();
        params.rightMargin = rank < 100 ? mRankRightMargin : mRankRightMargin - DensityUtil.dip2px(getActivity(),6);
        ytv_heat_rank.setLayoutParams(params);
        if (rank <= 0) {
            ytv_heat_rank.setText("");
        } else if (rank < 100) {
            ytv_heat_rank.setText("" + rank);
        } else {
            ytv_heat_rank.setText("99+");
        }
        setHotDiffValue(result);
        setActiveBond(result.hotDiffValue, ytv_heat_anchor_score);
        // Stores the new result in mRoomResult, so the room data this fragment holds matches what
        // is on screen.
        mRoomResult.hotResult = result;//更新保存下的roomResult
    }

    private void setActiveBond(String value, YzTextView ytv_active_contribution) {
        // The text becomes the value parsed by StringUtils.toLong and printed through BigDecimal
        // as a plain integer; for example, "1234" shows as 1234.
        long l = StringUtils.toLong(value);
        long withUnit = StringUtils.toLong(value);
        if (l - withUnit > 0) {
            ytv_active_contribution.setText(new BigDecimal(StringUtils.toLong(value) + "").toString());
        } else {
            ytv_active_contribution.setText(new BigDecimal(StringUtils.toLong(value) + "").toString());
        }
    }

    private void setHotDiffValue(HeatRank result) {
        // A null result leaves the tip and the score as they were.
        if (result != null) {
            // "350" shows both the tip and the score. "0" or null hides both, but they keep their
            // space because they are INVISIBLE, not GONE.
            if (result.hotDiffValue != null&&!result.hotDiffValue.equals(String.valueOf(DVALUE))) {
                score_tips.setVisibility(View.VISIBLE);
                ytv_heat_anchor_score.setVisibility(View.VISIBLE);
            } else {
                score_tips.setVisibility(View.INVISIBLE);
                ytv_heat_anchor_score.setVisibility(View.INVISIBLE);
            }
            if (result.rank == RANK_ONE) {
                score_tips.setText(ResourceUtils.getString(R.string.heat_degree_outdistance));
            } else {
                score_tips.setText(ResourceUtils.getString(R.string.heat_degree_Distance_from_top_1));
            }
        }
    }

    /**
     * 更新主播自身的踩榜次数
     */
    public void updateAnchorCircusNum(int trample_data) {
        // Before onCreateView binds the view, this field is null and the count is dropped.
        if (null != ytv_heat_anchor_num) {
            ytv_heat_anchor_num.setText("" + trample_data);
        }
    }

    /**
     * Glide requests pause while the list moves and resume once it is idle, so images load only
     * when scrolling stops.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(getContext()).resumeRequests();
            } else {
                Glide.with(getContext()).pauseRequests();
            }
        }
    };

}
