/*
 * Feeds a RecyclerView with warehouse entries kept in zuojiaBeanList, inflating one item layout
 * for every row through the data-binding base adapter. The owner flag fixed at construction
 * decides whether rows get the view-model variable and which selection marker appears. A refresh
 * goes through setData, which swaps the list contents without notifying, so the caller must call
 * notifyDataSetChanged. Load more goes through setDataByLoadMore, which appends and notifies by
 * itself. onBindViewHolder lets the base class bind first and then sets the marker visibility.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHousePresenter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.ui.widget.MyGradientStrokeByJoinRoomView;

import java.util.ArrayList;
import java.util.List;

public class ZuojiaWarehouseAdapter extends BaseBindingAdapter {

    /**
     * Rows are read from this list by position, so getItemCount and every bind depend on it;
     * setData, setDataByLoadMore and clearData all mutate it in place.
     */
    public List<RespZuojiaWarehouse.ZuojiaBean> zuojiaBeanList = new ArrayList<>();
    /**
     * Set once in the constructor; true makes rows bind the view model and show the gradient
     * markers, false shows only img_select.
     */
    private boolean mIsOwnZuoJia;

    private ZuojiaWarehouseViewModelAdapter viewModelAdapter;
    /**
     * These three views are looked up again on every onBindViewHolder call, so they refer to the
     * most recently bound row only.
     */
    private MyGradientStrokeByJoinRoomView mCheckState;
    private MyGradientStrokeByJoinRoomView munchecState;
    private YzImageView mImgSelect;
    public ZuojiaWareHourseContract$ZuojiaWareHousePresenter presenter;

    /**
     * The fragment argument is cast to ZuojiaWarehouseFragment, so passing any other
     * YzBaseFragment subclass throws ClassCastException.
     */
    public ZuojiaWarehouseAdapter(YzBaseFragment fragment, ZuojiaWareHourseContract$ZuojiaWareHousePresenter presenter, boolean mIsOwnZuoJia) {
        this.presenter = presenter;
        ZuojiaWarehouseFragment carWarehouseFragment = (ZuojiaWarehouseFragment) fragment;
        viewModelAdapter = new ZuojiaWarehouseViewModelAdapter();
        this.mIsOwnZuoJia = mIsOwnZuoJia;
    }

    /**
     * Appends one page; a null response, null list or empty list leaves the rows and skips the
     * notify. Example: 10 rows plus a page of 5 gives 15 rows and one notifyDataSetChanged.
     */
    public void setDataByLoadMore(RespZuojiaWarehouse respZuojiaWarehouse) {
        if (zuojiaBeanList == null) {
            zuojiaBeanList = new ArrayList<>();
        }
        if (zuojiaBeanList != null && respZuojiaWarehouse != null && respZuojiaWarehouse.list != null && respZuojiaWarehouse.list.size() > 0) {
            zuojiaBeanList.addAll(respZuojiaWarehouse.list);
            notifyDataSetChanged();
        }
    }

    /**
     * beanList must be non-null, since ArrayList.addAll throws on null.
     */
    public void setData(List<RespZuojiaWarehouse.ZuojiaBean> beanList) {
        zuojiaBeanList.clear();
        zuojiaBeanList.addAll(beanList);

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.view_zuojia_warehouse_item;
    }

    @Override
    public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
        //只是在自身时候绑定 Viewmodel

        if (mIsOwnZuoJia) {
            // binding variable id of the view model
            binding.setVariable(26, viewModelAdapter);
        }

    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // binding variable ids: item bean, own flag, presenter
        binding.setVariable(40, zuojiaBeanList.get(position));

        binding.setVariable(23, mIsOwnZuoJia);
        binding.setVariable(38, presenter);

        // Applies the variables now instead of on the next frame, so the row already shows this
        // position's bean when onBindViewHolder adjusts the markers.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return zuojiaBeanList.size();
    }

    /**
     * The fragment uses this to enable load more and to choose whether the empty view shows.
     */
    public boolean currentHasData() {
        return zuojiaBeanList != null && zuojiaBeanList.size() > 0;
    }

    public void clearData() {
        // Notifies only when rows were actually removed, so clearing an empty list does not
        // rebind.
        if (zuojiaBeanList != null && zuojiaBeanList.size() > 0) {
            zuojiaBeanList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final View view = holder.itemView;

        mCheckState = (MyGradientStrokeByJoinRoomView) view.findViewById(R.id.check_state);
        munchecState = (MyGradientStrokeByJoinRoomView) view.findViewById(R.id.uncheck_state);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.ll_motoring);
        mImgSelect = (YzImageView) view.findViewById(R.id.img_select);

        // get throws if position is out of range; getItemCount returning this list's size keeps
        // positions valid.
        RespZuojiaWarehouse.ZuojiaBean zuojiaBean = zuojiaBeanList.get(position);
        if (zuojiaBean != null) {
            // Example for an owner row: getCheckVisibility() returning View.GONE hides
            // uncheck_state, shows check_state and hides img_select.
            if (mIsOwnZuoJia) {

                // A check visibility of View.VISIBLE shows the unchecked marker. Any other value
                // shows the checked marker.
                munchecState.setVisibility(zuojiaBean.getCheckVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
                mCheckState.setVisibility(zuojiaBean.getCheckVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                mImgSelect.setVisibility(View.INVISIBLE);
            } else {
                // Rows for other users never show the gradient markers; img_select alone marks the
                // entry.
                mCheckState.setVisibility(View.INVISIBLE);
                munchecState.setVisibility(View.INVISIBLE);
                mImgSelect.setVisibility(zuojiaBean.getCheckVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
            }

        }
    }

}
