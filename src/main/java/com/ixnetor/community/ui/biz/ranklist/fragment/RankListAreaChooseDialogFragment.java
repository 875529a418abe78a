/*
 * Lets the user pick an area from a list and confirm it, then reports the chosen id and name to an
 * OnAreaSelectedListener. The caller fills the list with setData before the view is created.
 * initView passes that list to RankListChooseAreaAdapter, which tracks the choice. The confirm
 * button reads the adapter's area id and name, forwards them and closes the dialog.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListAreaBean;
import com.ixnetor.community.ui.biz.ranklist.adapter.RankListChooseAreaAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankListAreaChooseDialogFragment extends DialogFragment implements View.OnClickListener {

    private RecyclerView rcyList;
    private RankListChooseAreaAdapter rankListChooseAreaAdapter;
    /**
     * Set by setData and null until then; only the value held when initView runs reaches the
     * adapter.
     */
    private List dataList;
    private OnAreaSelectedListener onAreaSelectedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_activity_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_list_area_choose, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.ytv_confirm).setOnClickListener(this);
        rcyList = ((RecyclerView) view.findViewById(R.id.rcv_list));
        rcyList.setLayoutManager(new LinearLayoutManager(getContext()));
        rankListChooseAreaAdapter = new RankListChooseAreaAdapter(getContext(), dataList);
        rcyList.setAdapter(rankListChooseAreaAdapter);
    }

    public void setData(RankListAreaBean areaBean, String areaName) {
        // A null bean or an empty list returns early and leaves dataList as it was.
        if (areaBean == null || areaBean.list.size() == 0) {
            return;
        }
        ArrayList<RankListAreaBean.RankListEntity> arrayList = new ArrayList<>();
        // Index 0 holds an extra entry built from 全国, false and -1, placed ahead of the server's
        // areas.
        arrayList.add(0, new RankListAreaBean.RankListEntity("全国", false, -1));
        arrayList.addAll(areaBean.list);
        for (RankListAreaBean.RankListEntity bean : arrayList) {
            // Each entry whose province equals areaName is marked selected and every other entry
            // is cleared. For example, with areaName "X" only entries whose province is X start
            // selected, which pre-selects an earlier choice.
            bean.Selected = areaName.equals(bean.province);
        }
        dataList = arrayList;
    }

    public static RankListAreaChooseDialogFragment newInstance(String uid) {
        RankListAreaChooseDialogFragment areaChooseDialogFragment = new RankListAreaChooseDialogFragment();
        Bundle data = new Bundle();
        data.putString("uid", uid);
        areaChooseDialogFragment.setArguments(data);
        return areaChooseDialogFragment;
    }

    @Override
    public void onClick(View v) {
        // The adapter's area is forwarded only when it has a name. The dialog closes in both
        // cases, so confirming without a pick sends nothing.
        if (v.getId() == R.id.ytv_confirm) {
            if (rankListChooseAreaAdapter.getAreaName() != null) {
                onAreaConfirm(rankListChooseAreaAdapter.getAreaId(), rankListChooseAreaAdapter.getAreaName());
            }
            dismiss();
        }
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener onAreaSelectedListener) {
        this.onAreaSelectedListener = onAreaSelectedListener;
    }

    private void onAreaConfirm(int areaId, String areaName) {
        // The listener is optional; with none set, confirming just closes the dialog.
        if (onAreaSelectedListener != null) {
            onAreaSelectedListener.onAreaSelected(areaId, areaName);
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(int areaId, String areaName);
    }
}
