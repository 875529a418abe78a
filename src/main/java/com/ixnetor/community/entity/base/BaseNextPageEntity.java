/*
 * Adapts a BaseBean response to PullToRefreshDataController.INextPage. Load success comes from
 * httpRequestSuccess, the error text from getDetail, and the current page size from counting what
 * the subclass returns in getPageData. totalPage is fixed at -1.
 */
package com.ixnetor.community.entity.base;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.helper.PullToRefreshDataController;

import java.util.List;

public abstract class BaseNextPageEntity<K> extends BaseBean implements PullToRefreshDataController.INextPage {

    @Override
    public boolean dataLoadDone() {

        return httpRequestSuccess();
    }

    /**
     * This setter, setDataLoadDone and setDataErrorMessage ignore their input, because those
     * values are read from the response itself.
     */
    public void setTotalPage(int totalPage) {

    }

    public void setDataLoadDone(boolean loadDataSuccess) {

    }

    @Override
    public String dataErrorMessage() {
        return getDetail();
    }

    public void setDataErrorMessage(String errorMessage) {
    }

    private int pageSize;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int getCurrentPageSize() {
        List<K> pagelist = getPageData();
        return pagelist != null ? pagelist.size() : 0;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int totalPage() {
        return -1;
    }

    @Override
    public abstract List<K> getPageData();
}
