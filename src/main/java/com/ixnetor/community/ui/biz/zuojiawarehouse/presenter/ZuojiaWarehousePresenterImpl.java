/*
 * Drives the zuojia warehouse screen. It pages a user's list through the model and switches the
 * chosen item through HttpUtils, adding every subscription to manage and reporting each outcome to
 * the view. A first load asks for page 1, and a load-more asks for the page after currentPage.
 * currentPage only changes when a page comes back with items. Server errors, empty pages and
 * network failures each go to their own view callback.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.presenter;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHousePresenter;

/**
 * 坐驾仓库：分页加载，切换当前坐驾
 */
public class ZuojiaWarehousePresenterImpl extends ZuojiaWareHourseContract$ZuojiaWareHousePresenter {

    private static final int PAGE_SIZE = 20;
    /**
     * 最后加载成功的页码，从 1 开始
     */
    private int currentPage = 1;

    /**
     * Asks for page 1 again. currentPage is reset only when that page holds items, so a failed or
     * empty refresh keeps the old paging position.
     */
    public void loadZuojiaData(String userId) {
        manage.add(model.loadZuojiaData(userId, 1, PAGE_SIZE).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZuojiaWarehouse>() {
            @Override
            public void onSuccess(RespZuojiaWarehouse respZuojiaWarehouse) {
                if (!respZuojiaWarehouse.httpRequestSuccess()) {
                    respZuojiaWarehouse.toastDetail();
                    view.requestLoadVehicleDataFail();
                } else if (respZuojiaWarehouse.list == null || respZuojiaWarehouse.list.isEmpty()) {
                    view.requestLoadVehicleDataNotData();
                } else {
                    currentPage = 1;
                    view.loadZuojiaDataResult(respZuojiaWarehouse);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.requestLoadVehicleDataNotNetWork();
            }
        }));
    }

    public void loadMoreVehicleData(String userId) {
        // Requests the page after the last good one. For example, after pages 1 and 2 have loaded,
        // currentPage is 2 and this asks for page 3. An empty or failed result leaves currentPage
        // alone, so the next call asks for the same page.
        manage.add(model.loadZuojiaData(userId, currentPage + 1, PAGE_SIZE).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZuojiaWarehouse>() {
            @Override
            public void onSuccess(RespZuojiaWarehouse respZuojiaWarehouse) {
                if (!respZuojiaWarehouse.httpRequestSuccess()) {
                    respZuojiaWarehouse.toastDetail();
                    view.requestLoadMoreVehicleDataFail();
                } else if (respZuojiaWarehouse.list == null || respZuojiaWarehouse.list.isEmpty()) {
                    view.requestLoadMoreVehicleDataNotData();
                } else {
                    currentPage++;
                    view.loadMoreVehicleDataResult(respZuojiaWarehouse);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.requestLoadMoreVehicleDataNotNetWork();
            }
        }));
    }

    /**
     * 点选的坐驾已是当前坐驾时卸下，否则换上
     */
    @Override
    public void switchZuojia(RespZuojiaWarehouse.ZuojiaBean zuojiaBean) {
        // An item whose status is STATE_SELECTED sends 0 with its mid; any other status sends 1.
        int state = zuojiaBean.status == RespZuojiaWarehouse.STATE_SELECTED ? 0 : 1;
        // The loading indicator is shown before the request and hidden in onComplete. On failure
        // the view receives switchZuojiaResult(null), so it gets a null result in place of a
        // BaseBean.
        view.showLoading();
        manage.add(HttpUtils.requestSwitchZuojia2(zuojiaBean.mid, state).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.switchZuojiaResult(baseBean);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.switchZuojiaResult(null);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        }));
    }
}
