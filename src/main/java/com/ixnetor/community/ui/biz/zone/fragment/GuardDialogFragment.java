/*
 * Shows a full-screen, left-anchored dialog that lists the guard entries of one user, loaded page
 * by page through a GuardPresenter, and lets the user mark entries as hidden and submit the
 * choice. newInstance stores the user id in the arguments and onCreate reads it back. onCreateView
 * configures the window, then initView wires the views, builds the presenter and requests the
 * first page. The presenter answers through the GuardContract$View callbacks. Each entry's
 * hideTemporary flag holds the pending hide choice: it is seeded from rankhide, changed by the
 * select-all box, collected into uids on submit, and reloaded from the server after
 * setHideRankSuc.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.ui.biz.zone.adapter.GuardAdapter;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract$GuardPresenter;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract$View;
import com.ixnetor.community.ui.biz.zone.model.GuardModel;
import com.ixnetor.community.ui.biz.zone.presenter.GuardPresenter;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.jetbrains.annotations.Nullable;

/**
 * 类描述： 显示守护榜
 */
public class GuardDialogFragment extends DialogFragment implements GuardContract$View, View.OnClickListener {
    public View rootView;
    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public YzImageView dismissToggle;
    public YzTextView empty_tips;
    public YzTextView tv_hide;
    public AppCompatCheckBox all_check;
    public RelativeLayout ry_check;
    private GuardAdapter mAdapter;
    private GuardContract$GuardPresenter presenter;
    /**
     * Replaced in onCreate by the "uid" argument and passed to every presenter.getData call.
     */
    private String mUserID = "";
    /**
     * The same list instance is handed to the adapter in initView, so it is only changed in place
     * and followed by notifyDataSetChanged; reassigning it would detach the adapter.
     */
    private List<GuardDataListEntity.DataEntity> dataList = new ArrayList<GuardDataListEntity.DataEntity>();
    /**
     * Reused buffer: getHideList clears and refills it before each presenter.setHideRank call.
     */
    private List<String> mHideList = new ArrayList<>();
    /**
     * Latest non-empty page response; onClick reads its hidestatus and toastmsg and ignores taps
     * while it is still null.
     */
    GuardDataListEntity mResult;


    /**
     * Stores the id under the "uid" key so it survives fragment re-creation through the arguments
     * Bundle.
     */
    public static GuardDialogFragment newInstance(String userId) {
        GuardDialogFragment guardDialogFragment = new GuardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        guardDialogFragment.setArguments(bundle);
        return guardDialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.style_guiren_activity_dialog_bg_darken);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserID = arguments.getString("uid");
        }
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the layout is inflated, because requestWindowFeature is only accepted before
        // the dialog's content is set.
        addAnimation();
        View view = inflater.inflate(R.layout.fragment_zone_guard_protected_view, container, false);
        initView(view);
        getDialog().setCancelable(true);
        return view;
    }

    private void addAnimation() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // With MATCH_PARENT in both directions the window fills the screen; LEFT gravity
                // plus the slide animation style control how it enters and leaves.
                windowParams.gravity = Gravity.LEFT;
                windowParams.windowAnimations = R.style.style_guiren_activity_dialog_slide;
                window.setAttributes(windowParams);
                // A default ColorDrawable is transparent, so it replaces the dialog's framed
                // background with none.
                window.setBackgroundDrawable(new ColorDrawable());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView(View view) {
        empty_tips = (YzTextView) view.findViewById(R.id.tv_empty_tips);
        dismissToggle = (YzImageView) view.findViewById(R.id.yiv_guiren_dialog_close);
        refreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        rootView = view.findViewById(R.id.root_view);
        tv_hide = (YzTextView) view.findViewById(R.id.tv_hide);
        ry_check = (RelativeLayout) view.findViewById(R.id.ry_check);
        all_check = (AppCompatCheckBox) view.findViewById(R.id.all_check);
        dismissToggle.setOnClickListener(v -> dismiss());
        // Pull-to-refresh is off; only load-more at the bottom fetches data, and onRefresh below
        // does nothing beyond the base class.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setEnableLoadmore(true);

        YzFooterView yzFooterView = new YzFooterView(getContext());
        yzFooterView.setFooterText(getString(R.string.loading_list_tips), getString(R.string.no_more_tips));
        refreshLayout.setBottomView(yzFooterView);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // false marks a follow-up page, so getDataSuc appends instead of clearing
                // dataList.
                presenter.getData(mUserID, false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The host activity is cast to BaseView, so this dialog can only be shown from an activity
        // that implements it; otherwise a ClassCastException is thrown.
        mAdapter = new GuardAdapter((BaseView) getActivity(), dataList, this);
        recyclerView.setAdapter(mAdapter);


        GuardModel model = new GuardModel();
        presenter = new GuardPresenter(this, model);
        rootView.setOnClickListener(v -> dismiss());
        // true marks the first page, which replaces any existing rows.
        presenter.getData(mUserID, true);
        showEmpty(false);
        tv_hide.setOnClickListener(this);
        // The checkbox label doubles as state: setCheckBoxState later compares it with
        // cancel_all_select to choose the submit type. Unchecking a box that was checked
        // (including the setChecked(false) in setCheckBoxState) also fires this listener and sets
        // every flag to 0.
        all_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setDataListCheckState(dataList, true);
                all_check.setText(R.string.cancel_all_select);
            } else {
                setDataListCheckState(dataList, false);
                all_check.setText(R.string.all_select);
            }
        });
    }

    @Override
    public void getDataSuc(GuardDataListEntity result, boolean isFirstGetData) {
        // A page is applied only while the view exists and the page has entries; an empty page
        // leaves the list, the empty tips and the footer untouched.
        if (refreshLayout != null && result != null && result.getData().size() != 0) {
            if (isFirstGetData) {
                dataList.clear();
            }
            mResult = result;
            // Flags are seeded before the rows are added, so new rows already match the current
            // selection mode and select-all state.
            handleHideTemporary(mResult.getData());
            dataList.addAll(mResult.getData());
            mAdapter.notifyDataSetChanged();
            refreshLayout.finishRefreshing(true);
            showEmpty(false);
            if (dataList.size() > 0) {
                tv_hide.setVisibility(View.VISIBLE);
            } else {
                tv_hide.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void getDataFail(String msg) {
        // The generic network-error toast appears only when no message is given.
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        }
        // The empty tips are shown even when earlier pages are still listed; the hide button still
        // follows whether dataList has entries.
        showEmpty(true);
        if (dataList.size() > 0) {
            tv_hide.setVisibility(View.VISIBLE);
        } else {
            tv_hide.setVisibility(View.GONE);
        }
    }

    @Override
    public void dataEmpty() {
        showEmpty(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataList != null) {
            dataList.clear();
        }
    }

    @Override
    public void loadMoreSuc() {
        // refreshLayout is null until initView has run, so a callback that arrives before the view
        // is built is ignored.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
        }
    }

    @Override
    public void loadMoerFail() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        }
    }

    @Override
    public void noMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
        }
    }

    @Override
    public void setHideRankSuc() {
        // Reloads from the first page so each row's rankhide reflects the saved setting, and the
        // list is rebuilt from scratch.
        presenter.getData(mUserID, true);
    }

    public void showEmpty(boolean show) {
        if (empty_tips != null) {
            // INVISIBLE rather than GONE keeps the tips' layout space, so the list does not shift
            // when they toggle.
            empty_tips.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hide:
                if (mResult == null) {
                    return;
                }
                if (!CollectionUtils.isEmpty(dataList)) {
                    // A non-zero hidestatus opens or submits the selection; zero only shows the
                    // server's toastmsg.
                    if (mResult.getHidestatus() != 0) {
                        setCheckBoxState(tv_hide);
                    } else {
                        ToastUtils.show(mResult.getToastmsg());
                    }
                }
                break;
        }
    }

    /**
     * Two-state toggle keyed on the button text. If the text (trimmed) equals rank_hide, it enters
     * selection mode: it shows the select-all row, turns on per-row settings in the adapter and
     * relabels the button confirm. Any other text submits the choice and returns everything to
     * normal mode.
     */
    private void setCheckBoxState(YzTextView tv_hide) {
        if (null == tv_hide) {
            return;
        }
        if (tv_hide.getText().toString().trim().equals(ResourceUtils.getString(R.string.rank_hide))) {
            ry_check.setVisibility(View.VISIBLE);
            mAdapter.setShowRankHideSetting(true);
            mAdapter.notifyDataSetChanged();
            tv_hide.setText(R.string.confirm);
        } else {
            // The label reads cancel_all_select exactly when the box is checked, so type 1 is sent
            // when select-all is on and type 0 when it is off.
            if (all_check.getText().toString().trim().equals(ResourceUtils.getString(R.string.cancel_all_select))) {
                getHideList(1, dataList);
                presenter.setHideRank(1, mHideList);
            } else {
                getHideList(0, dataList);
                presenter.setHideRank(0, mHideList);
            }
            ry_check.setVisibility(View.GONE);
            mAdapter.setShowRankHideSetting(false);
            mAdapter.notifyDataSetChanged();
            tv_hide.setText(R.string.rank_hide);
        }
        // Runs in both branches; in the submit branch it runs after mHideList has been built, so
        // the flags it clears no longer affect the request.
        all_check.setChecked(false);
    }

    /**
     * Type 0 collects the uids whose hideTemporary is 1 and type 1 collects those whose flag is 0;
     * other types and an empty list leave mHideList as it was. Example: uids a, b, c with flags 1,
     * 0, 1 give [a, c] for type 0 and [b] for type 1.
     */
    private void getHideList(int type, List<GuardDataListEntity.DataEntity> dataList) {
        if (!CollectionUtils.isEmpty(dataList)) {
            if (type == 0) {
                mHideList.clear();
                for (GuardDataListEntity.DataEntity dataEntity : dataList) {
                    if (dataEntity.getHideTemporary() == 1) {
                        mHideList.add(dataEntity.getUid());
                    }
                }
            }
            if (type == 1) {
                mHideList.clear();
                for (GuardDataListEntity.DataEntity dataEntity : dataList) {
                    if (dataEntity.getHideTemporary() == 0) {
                        mHideList.add(dataEntity.getUid());
                    }
                }
            }
        }
    }

    /**
     * Overwrites every row's pending flag (checked gives 1, unchecked gives 0) and redraws the
     * list.
     */
    private void setDataListCheckState(List<GuardDataListEntity.DataEntity> data, boolean isChecked) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        for (GuardDataListEntity.DataEntity dataEntity : data) {
            dataEntity.setHideTemporary(isChecked ? 1 : 0);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Outside selection mode each flag copies the server's rankhide. In selection mode with
     * select-all checked, newly loaded rows get 1; otherwise they keep rankhide. Example: rankhide
     * 0 with the box checked gives 1.
     */
    private void handleHideTemporary(List<GuardDataListEntity.DataEntity> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        if (mAdapter.isShowRankHideSetting()) {
            for (GuardDataListEntity.DataEntity dataEntity : data) {
                dataEntity.setHideTemporary(all_check.isChecked() ? 1 : dataEntity.getRankhide());
            }
        } else {
            for (GuardDataListEntity.DataEntity dataEntity : data) {
                dataEntity.setHideTemporary(dataEntity.getRankhide());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog by now, so the window is sized again: full width,
        // keeping the height already set in its attributes (MATCH_PARENT from addAnimation).
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int height = window.getAttributes().height;
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
        }
    }

}
