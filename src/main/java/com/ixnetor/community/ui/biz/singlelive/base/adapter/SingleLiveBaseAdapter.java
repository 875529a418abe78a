/*
 * Shared base for the single-live list adapters. It holds the row list and the presenter, and
 * derives a view type from each item's online state. It also stores the bean for the position
 * being bound in resultsBean, so subclasses can read it after calling super.onBindView.
 */
package com.ixnetor.community.ui.biz.singlelive.base.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;

import java.util.List;

public abstract class SingleLiveBaseAdapter extends BaseBindingAdapter {
    protected List<RespSingleLiveBean.ResultsBean> mDataList;
    protected SingleLiveContract$Presenter presenter;
    /**
     * Overwritten on every bind, so it holds the current row only during an onBindView call, after
     * super has run.
     */
    protected RespSingleLiveBean.ResultsBean resultsBean;

    public SingleLiveBaseAdapter(SingleLiveContract$Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        this.mDataList = mDataList;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList == null) {
            return 0;
        } else {
            if (mDataList.get(position).getOnlineState() == 0) {
                //不在线
                return 2;
            } else if (mDataList.get(position).getOnlineState() == 1) {
                //在线
                return 1;
            }
        }
        return 2;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        resultsBean = mDataList.get(position);
    }

}
