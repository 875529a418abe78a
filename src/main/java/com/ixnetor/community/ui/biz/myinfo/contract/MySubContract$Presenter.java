/*
 * Binds the subscription model and view types for presenters.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class MySubContract$Presenter extends BasePresenter<MySubContract$Model, MySubContract$View> {
}
