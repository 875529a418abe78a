/*
 * Base type for splash presenters, tied to the splash model and view contracts.
 */
package com.ixnetor.community.ui.biz.splash.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class SplashContract$Presenter extends BasePresenter<SplashContract$Model, SplashContract$View> {
}
