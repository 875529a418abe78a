/*
 * Base fragment for a data-binding MVP setup. onCreateView reads the FragmentIntent extras,
 * inflates the layout into binding, creates the model and presenter through ClassUtils, wires them
 * together and then calls initView. Each lifecycle and visibility callback after that is passed on
 * to the presenter when one exists, so subclasses can keep their logic in the presenter instead of
 * overriding these hooks. It also keeps a table of dialogs keyed by an int flag, with optional Rx
 * subscriptions tied to their dismissal, and helpers that show or hide child fragments in a
 * container.
 */
package com.ixnetor.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.ClassUtils;
import com.ixnetor.common.util.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * Fragment基类，负责创建databinding、M层和P层，并把生命周期转发给P层
 */
public abstract class BaseFragment<T extends ViewDataBinding, M extends BaseModel, P extends
        BasePresenter> extends RootFragment implements BaseView, IImageHost {
    /**
     * Null when getLayoutId returns -1; onCreateView then returns no view.
     */
    public T binding;//databinding 变量
    /**
     * Null when ClassUtils yields no presenter; every forwarding method checks for that before
     * calling it.
     */
    public P presenter;//逻辑处理层P
    protected M model;//数据层M
    protected FragmentManager fragmentManager;
    /**
     * Created anew in each onCreateView and unsubscribed in onDestroy.
     */
    protected RxManage manage;
    protected Dialog dialog;
    protected ButtonLoadingDialog btnDialog;
    /**
     * Dialogs shown through showDialog, keyed by their flag, with at most one dialog per flag.
     */
    protected SparseArray<DialogInterface> dialogContainer;
    private android.util.SparseArray<Disposable> dialogSubscriptions;
    /**
     * When true, the dismiss listener set in showDialog leaves the table entry and subscription
     * untouched, so dialogs can be closed without losing their entries.
     */
    protected boolean dismissFromHidden;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Returns null when the hosting activity is not a BaseActivity.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Extras are read before inflation, so both initView and the presenter can use them.
        initExtra(getIntent());
        LogUtils.debug(getClass().getName() + " onCreateView  parent-->>" + container);
        // -1 means no layout: binding stays null and the fragment has no view.
        if (this.getLayoutId() != -1)
            binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        fragmentManager = getChildFragmentManager();
        manage = new RxManage();
        // Presenter setup comes before initView, so initView can already use presenter and model.
        setViewModePresent(savedInstanceState);
        initView(savedInstanceState);
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public int getHostType() {
        return 2;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @CallSuper
    public void setViewModePresent(Bundle savedInstanceState) {
        // Index 1 gives the model and index 2 the presenter; the casts are unchecked, so a type
        // mismatch only fails where the object is used.
        model = (M) ClassUtils.get(this, 1);
        presenter = (P) ClassUtils.get(this, 2);
        if (null != presenter) {
            // initPresenter runs first, so subclass code there sees the presenter created but its
            // model and view not yet set.
            initPresenter();
            //这里提前赋值，是为了防止初始化之前变量为空
            presenter.setMV(model, this);
            //将savedInstanceState移到此处处理
            presenter.onCreate(getArguments(), savedInstanceState);
        }
    }


    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus.unregister only logs when this fragment was never registered, so this call is
        // harmless without an earlier registerEventBus.
        EventBus.get().unregister(this);
        manage.unsubscribe();
        if (null != presenter) presenter.onDestroy();
    }

    @Override
    public boolean hasDestroy() {
        // Counts as destroyed once detached from its activity.
        return isDetached();
    }

    @Override
    public void onNewIntent(Bundle extras) {
        if (null != presenter) presenter.onNewIntent(extras);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both this method and onHiddenChanged feed onVisibleChanged; the presenter's firstVisible
        // flag makes onFirstVisible run only the first time either one reports visible.
        if (null != presenter) presenter.onVisibleChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (null != presenter) {
            // Hidden maps to not visible, so a hide followed by a show reaches the presenter as
            // false, then true.
            presenter.onVisibleChanged(!hidden);
            presenter.onHiddenChanged(hidden);
        }
    }

    @Override
    protected void onEnter() {
        LogUtils.debug("BaseFragment onEnter");
    }

    @Override
    protected void onExit() {

    }

    @Override
    protected void onPopEnter() {

    }

    @Override
    protected void onPopExit() {

    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) presenter.onPause();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) presenter.onResume();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        if (null != presenter) presenter.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) presenter.onStop();
    }


    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != presenter) presenter.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restore is passed on only when there is saved state, so the presenter never receives a
        // null bundle here.
        if (savedInstanceState != null && presenter != null) {
            presenter.onRestoreInstance(savedInstanceState);
        }
    }

    @CallSuper
    public void registerEventBus() {
        EventBus.get().register(this);
    }

    @CallSuper
    public void unregisterEventBus() {
        EventBus.get().unregister(this);
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        if (null != presenter) presenter.onPauseInMyTask();
    }

    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        if (null != presenter) presenter.onResumeInMyTask();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showBtnLoading() {
    }

    @Override
    public void dismissBtnDialog() {
        // There is nothing to dismiss until showBtnLoading(TextView) has created the dialog.
        if (btnDialog == null) {
            return;
        }
        // Any exception from isShowing or dismiss is swallowed, so this call never throws.
        try {
            if (btnDialog.isShowing()) {
                btnDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    protected void dismissDialog() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(Disposable disposable) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showBtnLoading(TextView loadingView) {
        if (btnDialog == null) {
            // Created on the first call and reused for later ones.
            btnDialog = new ButtonLoadingDialog(activity);
        }
        btnDialog.show(loadingView);
    }

    /**
     * 显示fragment，未添加时以类名为tag添加到containerId容器中
     *
     * @param fragment
     * @param containerId
     */
    protected void showFragment(Fragment fragment, int containerId) {
        // A detached fragment only logs and starts no transaction.
        if (isDetached()) {//只针对当前的界面被停止的情况使用
            LogUtils.i("Show失败，当前fragment" + getClass().getSimpleName() + " 已经被移除");
            return;
        }
        // An already added fragment is just shown; otherwise it is added with its class name as
        // the tag.
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().show(fragment).commit();
        } else {
            fragmentManager.beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commit();
        }
    }

    /**
     * 显示fragment，未添加时以tag添加到containerId容器中
     *
     * @param fragment
     * @param containerId
     * @param tag
     */

    protected void showFragment(Fragment fragment, int containerId, String tag) {
        if (isDetached()) {//只针对当前的界面被停止的情况使用
            LogUtils.i("Show失败，当前fragment" + getClass().getSimpleName() + " 已经被移除");
            return;
        }
        // Same as the two-argument version, except that the caller's tag is used when adding.
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().show(fragment).commit();
        } else {
            fragmentManager.beginTransaction()
                    .add(containerId, fragment, tag)
                    .commit();
        }
    }

    protected void hideFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            // Unlike showFragment, this commit is allowed after state has been saved, so hiding
            // does not throw for that reason.
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void startFragment(Class<? extends RootFragment> fragmentClass) {
        super.startFragment(fragmentClass);
    }

    @Override
    public void startFragment(FragmentIntent intent) {
        super.startFragment(intent);
    }

    @Override
    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        super.startFragmentForResult(intent, requestCode);
    }

    //==================对View的快速response接口=====================================================
    @Override
    public String getResString(int resId) {
        // Returns an empty string instead of reading resources when detached.
        return isDetached() ? "" : getResources().getString(resId);
    }

    @Override
    public int getResColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    @Override
    public void showDialog(Dialog dialog, int dialogFlag) {
        showDialog(dialog, dialogFlag, null);
    }

    @Override
    public void showDialog(Dialog dialog, int dialogFlag, Disposable subscription) {
        // A null dialog is ignored and nothing is recorded.
        if (dialog == null)
            return;
        if (dialogContainer == null)
            dialogContainer = new SparseArray<>();
        if (subscription != null) {
            if (dialogSubscriptions == null) {
                dialogSubscriptions = new android.util.SparseArray<>();
            }
            // Stored per flag, replacing any earlier subscription kept for the same flag.
            dialogSubscriptions.put(dialogFlag, subscription);
            // Made cancelable so the user can close it, which runs the dismiss listener below and
            // disposes the subscription.
            dialog.setCancelable(true);
        }
        // A flag holds one dialog: showing b with flag 1 while a holds flag 1 dismisses a and
        // removes it before b is stored.
        if (dialogContainer.indexOfKey(dialogFlag) >= 0) {
            LogUtils.i("Dialog_dismiss-->" + dialogFlag);
            dialogContainer.get(dialogFlag).dismiss();
            dialogContainer.remove(dialogFlag);
        }
        dialogContainer.put(dialogFlag, dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissals while dismissFromHidden is set keep both the entry and the
                // subscription.
                if (dismissFromHidden) {
                    return;
                }
                // The entry is found by dialog rather than by flag, and only a dialog still
                // present is removed and has its subscription disposed.
                int index = dialogContainer.indexOfValue(dialogInterface);
                if (index >= 0) {
                    dialogContainer.removeAt(index);
                    if (subscription != null) {
                        subscription.dispose();
                    }
                }
            }
        });
        LogUtils.i("Dialog_show-->" + dialogFlag);
        // A hidden fragment records the dialog but does not show it.
        if (!isHidden()) {
            dialog.show();
        }
    }

    @Override
    public void cancelDialog(int dialogFlag) {
        // Dismisses and forgets the dialog for this flag; an unknown flag does nothing.
        if (dialogContainer != null && dialogContainer.size() > 0) {
            DialogInterface dialogInterface = this.dialogContainer.get(dialogFlag);
            if (dialogInterface != null) {
                dialogInterface.dismiss();
                LogUtils.i("Dialog_dismiss-->" + dialogFlag);
                dialogContainer.remove(dialogFlag);
            }
        }
    }

    @Override
    public void cancelAllDialogs() {
        if (dialogContainer != null) {
            // Every stored dialog is dismissed first, then the table is emptied in one step
            // instead of entry by entry.
            for (int i =0;i<dialogContainer.size();i++) {
                DialogInterface dialogInterface = dialogContainer.valueAt(i);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
            dialogContainer.clear();
        }
    }

    //=================其它======================================
    protected abstract int getLayoutId();

    /**
     * Called first in onCreateView with the intent from getIntent, before any view or presenter
     * exists.
     */
    protected void initExtra(FragmentIntent intent) {
    }

    /**
     * Called last in onCreateView, after binding, model and presenter have been set.
     */
    protected void initView(Bundle savedInstanceState) {

    }

    protected void initPresenter() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Builds a fragment from a FragmentIntent by reflection, so the class needs a public
     * no-argument constructor. The intent is stored on the fragment, and its arguments are set
     * only when non-null. Any failure, such as a missing constructor or a class that is not a
     * BaseFragment, is printed and null is returned.
     */
    public static BaseFragment getFragment(FragmentIntent intent) {
        BaseFragment fragment = null;
        try {
            fragment = (BaseFragment) intent.cls.getConstructor().newInstance();
            Bundle arguments = intent.getArguments();
            fragment.intent = intent;
            if (arguments != null) {
                fragment.setArguments(arguments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
