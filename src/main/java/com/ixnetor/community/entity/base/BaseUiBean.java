/*
 * A data-binding bean that reports load state to PullToRefreshDataController through INextPage.
 * Callers set the success flag and the error text, which dataLoadDone and dataErrorMessage then
 * return.
 */
package com.ixnetor.community.entity.base;

import android.databinding.BaseObservable;

import com.ixnetor.community.helper.PullToRefreshDataController;

import java.util.List;

/**
 * 含有刷新UI方法的bean类
 */
public class BaseUiBean<T> extends BaseObservable implements PullToRefreshDataController.INextPage<T> {
    private boolean loadDataSuccess;
    private String errorMessage;

    @Override
    public boolean dataLoadDone() {
        return loadDataSuccess;
    }

    public void setDataErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setDataLoadDone(boolean loadDataSuccess) {
        this.loadDataSuccess = loadDataSuccess;
    }

    @Override
    public String dataErrorMessage() {
        return errorMessage;
    }

    /**
     * The paging setters ignore their input, and the paging getters return fixed values: 0 for the
     * sizes and totalPage, and null for the page data. Any real paging data has to come from
     * overrides.
     */
    public void setPageSize(int pageSize) {

    }

    @Override
    public int totalPage() {
        return 0;
    }

    public void setTotalPage(int totalPage) {

    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public int getCurrentPageSize() {
        return 0;
    }

    @Override
    public List<T> getPageData() {
        return null;
    }
}
