/*
 * Base presenter holding the model and view that BaseFragment passes in through setMV, with empty
 * lifecycle hooks that the fragment calls in step with its own lifecycle. Subclasses override the
 * hooks they need, and onVisibleChanged turns repeated visibility reports into a single
 * onFirstVisible call.
 */
package com.ixnetor.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.util.LogUtils;

/**
 * Presenter基类，所有Presenter都需要继承
 * 控制M层数据交互处理，并且持有V层实例。
 */

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    public M model;
    public V view;
    /**
     * 首次显示,因为setUserVisibleHint(boolean isVisibleToUser)会多次被调用，所以需要用一个变量控制回调只执行一次
     */
    private boolean firstVisible;

    /**
     * Created together with the presenter and unsubscribed in onDestroy.
     */
    protected RxManage manage = new RxManage();

    //setMV的时机比presenter.onCreate早
    public void setMV(M model, V view) {
        this.model = model;
        this.view = view;
        // onStart therefore runs once here, before onCreate, and again each time the fragment
        // itself starts.
        this.onStart();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /*
     首次变为可见时回调onFirstVisible
     */
    @CallSuper
    public void onVisibleChanged(boolean isVisibleToUser) {
        // Only the first true report gets through; false reports and any later true reports do
        // nothing.
        if (isVisibleToUser && !firstVisible) {
            firstVisible = true;
            onFirstVisible();
        }
    }

    //只在首次可见时执行一次
    public void onFirstVisible() {

    }


    public void onCreate(Bundle bundle, Bundle savedInstanceState) {

    }

    public void onCreate(Bundle bundle, Bundle savedInstanceState, boolean isLazy) {

    }

    public void onNewIntent(Bundle extras) {

    }

    public void onResume() {
        // setMV must have run already, since view is read here.
        LogUtils.debug(view.getClass() + " onResume");
    }

    public void onPause() {

    }

    public void onResumeInMyTask() {

    }

    public void onPauseInMyTask() {
    }

    public void onHiddenChanged(boolean hidden) {

    }

    public Context getContext() {
        return view.getContext();
    }

    public void onDestroy() {
        manage.unsubscribe();
    }

    public void registerEvent() {
        EventBus.get().register(this);
    }

    public void unregisterEvent() {
        EventBus.get().unregister(this);
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

     public void onRestoreInstance(Bundle savedInstanceState) {

    }
}
