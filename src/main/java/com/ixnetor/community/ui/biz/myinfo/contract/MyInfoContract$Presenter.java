/*
 * Abstract presenter base that ties the my-info model and view types together through
 * BasePresenter.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class MyInfoContract$Presenter extends BasePresenter<MyInfoContract$Model, MyInfoContract$View> {
}
