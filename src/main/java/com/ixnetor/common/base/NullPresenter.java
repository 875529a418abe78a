package com.ixnetor.common.base;

/**
 * Presenter of pages that need no logic layer; it only receives the lifecycle calls.
 */
public class NullPresenter extends BasePresenter<NullModel, BaseView> {
}
