/*
 * Shows a full-screen, left-anchored dialog that lists a user's rank, one page at a time, under
 * three tabs. Each tab position maps through typeMap to a numeric type. A tab click or a hide
 * toggle resets paging and calls getData, which sends one HTTP request at a time and cancels any
 * request still running. GuirenListSubscriber then appends each page or replaces the whole list
 * when the server's datakey changes. The fragment also controls the dialog window's size,
 * animation and hide state, and keeps a hidden dialog hidden across onStart.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GuirenDialogHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.adapter.GuirenRankListAdapter;
import com.ixnetor.community.ui.widget.TabUnderlineIndicatorView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuirenDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Tab header; its click callback, set in initEvent, drives the type switch.
     */
    private TabUnderlineIndicatorView rank_list_indicatorview;

    private TwinklingRefreshLayout tk_refresh;
    private YzFooterView footerView;
    private RecyclerView rcv_list;

    /**
     * Backing list shared with the adapter; it is only changed together with an adapter notify
     * call.
     */
    private List<RankListEntity> dataList = new ArrayList<>();
    private GuirenRankListAdapter guirenRankListAdapter;

    private YzTextView tv_guiren_empty_tips;
    private LinearLayout linear_guiren_layout;

    /**
     * Read from the arguments in initData and exposed through isClickToDismiss.
     */
    public boolean clickToDismiss;
    private String uid;
    /**
     * Number of pages already loaded; each request asks for currentPage + 1, and 0 means nothing
     * is shown yet.
     */
    protected int currentPage;
    /**
     * Data key of the last successful page; a different key from the server makes the next page
     * replace the list instead of extending it.
     */
    protected String datakey = "";
    /**
     * Rank type sent with the request, taken from typeMap for the selected tab.
     */
    private int type = 3;
    /**
     * Tab position to type; filled again in initData on every view creation.
     */
    private Map<Integer, Integer> typeMap = new HashMap<>();
    private BaseView mBaseView;
    private boolean isFromZone = false;
    protected RxManage mRxManage;
    private YzTextView mRankHide;
    /**
     * Ensures the window width is set only on the first onStart.
     */
    private boolean mHasInitFullScreen;
    /**
     * Set by manualSetDiaLogState so onStart can hide again a dialog the system reshows.
     */
    private boolean mIsDialogHidden;
    /**
     * Handle of the in-flight list request; cleared in onComplete and disposed before a new
     * request or on destroy.
     */
    private Disposable mSubscription;
    // 贵人榜每日，周，总 title
    private String[] roomHeadIndicatorText = {ResourceUtils.getString(R.string.guiren_ranklist_day), ResourceUtils.getString(R.string.guiren_ranklist_week), ResourceUtils.getString(R.string.guiren_ranklist_total)};

    /**
     * Pauses Glide image loads while the list scrolls or flings and resumes them once it is idle.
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
    /**
     * Only load-more is handled, because pull-to-refresh is turned off in initView; each load-more
     * fetches the next page.
     */
    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            getData();
        }
    };

    public GuirenDialogFragment() {
    }

    /**
     * Stores the flags and uid in the arguments bundle; the base view goes straight into a field
     * and is later passed to the adapter.
     */
    public static GuirenDialogFragment newInstance(String uid, boolean clickToDismiss, boolean isFromZone, BaseView mBaseView) {
        GuirenDialogFragment fragment = new GuirenDialogFragment();
        fragment.setBaseView(mBaseView);
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putBoolean("isFromZone", isFromZone);
        args.putBoolean("clickToDismiss", clickToDismiss);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is set before the dialog is built.
        setIsFromZone();
    }

    private void setIsFromZone() {
        if (getArguments() != null) {
            isFromZone = getArguments().getBoolean("isFromZone");
        }
        if (isFromZone) {
            setStyle(STYLE_NORMAL, R.style.style_guiren_activity_dialog_slide);
        } else {
            setStyle(STYLE_NORMAL, R.style.style_guiren_activity_dialog_slide);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        addAnimation();
        View view = inflater.inflate(R.layout.fragment_rank_list_dialog, container, false);
        initView(view);
        return view;
    }

    /**
     * Must run before the dialog's content view is set, which DialogFragment does after
     * onCreateView, or requestWindowFeature fails; getDialog is null when the fragment is not
     * shown as a dialog.
     */
    private void addAnimation() {

        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Fills the screen, anchors at the left edge and removes the decor padding so no
            // default inset remains.
            lp.gravity = Gravity.LEFT;
            lp.windowAnimations = R.style.style_guiren_activity_dialog_slide;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * Builds the footer and adapter before initData, because initData may call getData, which uses
     * both.
     */
    private void initView(View view) {
        tv_guiren_empty_tips = (YzTextView) view.findViewById(R.id.tv_empty_tips);
        tk_refresh = (TwinklingRefreshLayout) view.findViewById(R.id.tk_refresh);
        rank_list_indicatorview = (TabUnderlineIndicatorView) view.findViewById(R.id.rank_list_indicatorview);
        linear_guiren_layout = (LinearLayout) view.findViewById(R.id.linear_guiren_layout);
        rcv_list = (RecyclerView) view.findViewById(R.id.rcv_list);
        mRankHide = (YzTextView) view.findViewById(R.id.rank_hide);
        mRankHide.setOnClickListener(this);
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getString(R.string.loading_list_tips));
        footerView.setNoMoreText(getString(R.string.no_more_tips));
        tk_refresh.setBottomView(footerView);
        tk_refresh.setOnRefreshListener(refreshListenerAdapter);
        tk_refresh.setEnableRefresh(false);
        tk_refresh.setEnableLoadmore(true);
        rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_list.addOnScrollListener(scrollListener);
        rcv_list.setVerticalScrollBarEnabled(false);
        guirenRankListAdapter = new GuirenRankListAdapter(this, dataList, mBaseView);
        rcv_list.setAdapter(guirenRankListAdapter);
        // A tap on the root layout closes the dialog.
        RxView.clicks(view.findViewById(R.id.relative_root_layout)).subscribe(aVoid -> dismiss());
        // The no-op click handler makes the content panel consume its own taps.
        RxView.clicks(linear_guiren_layout).subscribe();
        mRxManage = new RxManage();
        initEvent();
        initData();
        // Starts with the empty tip hidden until a response says otherwise.
        showEmpty(false);
    }

    /**
     * From the zone, tabs map to types 1, 2, 0 and the third tab is selected without a request
     * here; otherwise tabs map to 3, 1, 0, the day/week/total titles are set and the first page
     * loads at once.
     */
    private void initData() {
        typeMap.clear();
        if (getArguments() != null) {
            clickToDismiss = getArguments().getBoolean("clickToDismiss");
        }
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
        // 从空间进入时选中第三个标签，不在此处请求数据
        if (isFromZone) {
            type = 1;
            typeMap.put(0, 1);
            typeMap.put(1, 2);
            typeMap.put(2, 0);
            rank_list_indicatorview.selectTab(2);
        } else {
            type = 3;
            typeMap.put(0, 3);
            typeMap.put(1, 1);
            typeMap.put(2, 0);
            rank_list_indicatorview.setHeadIndicatorText(roomHeadIndicatorText);
            getData();
        }
    }


    private void initEvent() {
        rank_list_indicatorview.setOnTabClickListener(new TabUnderlineIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int pos) {
                // For example, outside the zone, tapping position 1 sets type to 1.
                type = typeMap.get(pos);
                revertData();
                getData();
            }
        });
    }

    /**
     * 类型变化，清空所有参数
     */
    private void revertData() {
        currentPage = 0;
        dataList.clear();
        // Clears the list on screen at once, so old-type rows are not shown while the new request
        // runs.
        guirenRankListAdapter.startNotifyDataSetChanged();
    }

    /**
     * 获取贵人榜数据
     */
    private void getData() {
        footerView.showGettingData();
        requestData();
    }

    /**
     * 网络请求
     */
    private void requestData() {
        // Logs one analytics event per type; other types, such as 0, log nothing.
        if (type == 3) {
            ExtendUtilKt.onEvent(new TCAgent(), "room_cashgot_rank_today");
        } else if (type == 1) {
            ExtendUtilKt.onEvent(new TCAgent(), "room_cashgot_rank_week");
        } else if (type == 2) {
            ExtendUtilKt.onEvent(new TCAgent(), "room_cashgot_rank_month");
        }
        // Falls back to the signed-in user when no uid was passed.
        if (StringUtils.isEmpty(uid)) {
            uid = AccountInfoUtils.getCurrentUid();
        }
        // Cancels the previous request so that only the latest tab's or page's response reaches
        // the list.
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
        mSubscription = HttpUtils.getProtectedRankList(uid, currentPage + 1, type).subscribeUiHttpRequest(new GuirenListSubscriber());
    }

    /**
     * Applies one page result; responses for which httpRequestHasData is false leave the list and
     * footer unchanged.
     */
    class GuirenListSubscriber extends RxCallbackSubscriber<OnLineRankListBean> {

        @Override
        public void onSuccess(OnLineRankListBean entity) {

            if (entity.httpRequestHasData()) {
                showEmpty(false);
                List<RankListEntity> newList = entity.ranklist;
                // An empty page ends paging; the empty tip shows only when nothing was loaded
                // before.
                if (newList == null || newList.size() == 0) {
                    if (currentPage == 0) {
                        showEmpty(true);
                    }
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                } else {
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                    // Same key, or no key yet: append. For example, with 20 rows and 10 new ones,
                    // the count becomes 30 and the insert starts at 30 - 10 = 20.
                    if (StringUtils.isEmpty(datakey) || datakey.equals(entity.datakey)) {
                        currentPage++;
                        dataList.addAll(entity.ranklist);
                        if (currentPage == 1) {
                            guirenRankListAdapter.startNotifyDataSetChanged();
                        } else {
                            guirenRankListAdapter.notifyItemRangeInserted(guirenRankListAdapter.getItemCount() - entity.ranklist.size(), entity.ranklist.size());
                        }
                    } else {
                        // A new key means the server's data changed, so this page becomes page 1
                        // and the next request asks for page 2.
                        dataList.clear();
                        dataList.addAll(entity.ranklist);
                        currentPage = 1;
                        guirenRankListAdapter.startNotifyDataSetChanged();
                    }
                    setTVHide(entity.hidestatus, mRankHide);
                    // Saved last, so the comparison above always uses the previous page's key.
                    datakey = entity.datakey;
                }
            }
        }

        @Override
        public void onFailed(int retCode, String retObj) {
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            guirenRankListAdapter.startNotifyDataSetChanged();
            // These two codes show the empty tip; other codes show a failure toast instead.
            if (retCode == -7002 || retCode == -7001) {
                showEmpty(true);
            } else {
                showEmpty(false);
                YzToastUtils.showFailed(retCode, retObj);
            }
        }

        @Override
        public void onException(Throwable e) {
            showEmpty(false);
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {
            mSubscription = null;
        }
    }

    public void setBaseView(BaseView baseView) {
        mBaseView = baseView;
    }
    /**
     * The dialog is reshown when the fragment starts, so a dialog hidden through
     * manualSetDiaLogState is hidden again here.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && !mHasInitFullScreen) {
            Window window = dialog.getWindow();
            if (null != window) {
                // Keeps the height already in the window attributes and only widens the window to
                // full width.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, window.getAttributes().height);
                mHasInitFullScreen = true;
            }
        }
        if (mIsDialogHidden && null != dialog) {
            dialog.hide();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.rank_hide) {
            return;
        }
        ExtendUtilKt.onEvent(new TCAgent(), "room_cashgot_hide");
        // Sends the opposite of the current hide state, read from the label; the callback resets
        // paging and reloads, so setTVHide shows the new status from the fresh response. uid is
        // parsed as a long here.
        GuirenDialogHelper.newInstance().setRankHide(mRxManage, Long.parseLong(uid), GuirenDialogHelper.newInstance().getHideState(mRankHide), bean -> {
            revertData();
            getData();
        });

    }

    /**
     * Status 0 hides the label, 1 and 2 set its text, and any other value leaves it visible with
     * its old text.
     */
    private void setTVHide(int hidestatus, YzTextView textView) {
        if (textView == null) {
            return;
        }
        textView.setVisibility(hidestatus == 0 ? View.GONE : View.VISIBLE);
        if (hidestatus == 1) {
            textView.setText(ResourceUtils.getString(R.string.rank_hide));
        }
        if (hidestatus == 2) {
            textView.setText(ResourceUtils.getString(R.string.rank_alread_hide));
        }
    }

    /**
     * Ends the hide-toggle calls held by mRxManage and any list request still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRxManage != null) {
            mRxManage.unsubscribe();
        }
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
    }

    /**
     * Hides or shows the dialog without dismissing it, so the fragment and its loaded list stay in
     * place.
     */
    public void manualSetDiaLogState(boolean isDiaLogShow) {
        Dialog dialog = getDialog();
        if (null != dialog) {
            if (isDiaLogShow) {
                dialog.show();
                mIsDialogHidden = false;
            } else {
                dialog.hide();
                mIsDialogHidden = true;
            }
        }
    }


    public boolean isClickToDismiss() {
        return clickToDismiss;
    }

    public boolean isFromZone() {
        return isFromZone;
    }

    /**
     * Uses INVISIBLE, not GONE, so the tip keeps its space in the layout.
     */
    public void showEmpty(boolean show) {
        tv_guiren_empty_tips.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
