/*
 * Gives every screen one setup path: onCreate binds the layout, registers the activity with
 * BaseApplication, builds the model and presenter by reflection, wires them together and then
 * calls initView. Each later lifecycle callback calls the superclass first and then forwards to
 * the presenter when one exists. The activity also keeps a registry of dialogs keyed by integer
 * id, with optional subscriptions that are disposed on cancel, and a single button loading dialog
 * built on first use. The loading and error hooks of BaseView are empty here, so subclasses
 * override the ones they need.
 */
package com.ixnetor.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.widget.TextView;

import com.allen.fragmentstack.RootActivity;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.ClassUtils;
import com.ixnetor.common.util.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * Activity基类
 */

public abstract class BaseActivity<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter>
        extends RootActivity
        implements BaseView {
    protected FragmentActivity context;
    protected T binding;
    protected M model;
    protected P presenter;
    protected Dialog dialog;
    /**
     * Only read by isDestroy below API 17; newer releases ask the platform instead.
     */
    private boolean isDestroy;//当前 Activity 是否被销毁
    /**
     * Open dialogs by caller-chosen id; created on the first showDialog, so it may be null until
     * then.
     */
    private SparseArray<DialogInterface> dialogContainer;
    /**
     * Subscriptions to dispose when the dialog with the same id is cancelled through cancelDialog;
     * created on first use like dialogContainer.
     */
    private SparseArray<Disposable> dialogSubscriptions;
    private ButtonLoadingDialog btnDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroy = false;
        context = this;
        // A layout id of 0 or less skips binding, leaving binding null for the whole life of the
        // activity.
        if (getLayoutId() > 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        BaseApplication.addActivity(this);
        //反射创建 Model 和 Presenter，需要注意并不是所有继承 BaseActivity 的类都有
        //Model 或 Presenter
        model = (M) ClassUtils.get(this, 1);
        // Either lookup may return null; every presenter call in this class is guarded, while
        // model may reach setMV as null.
        presenter = (P) ClassUtils.get(this, 2);
        if (presenter != null) {
            // initPresenter runs after the presenter exists but before setMV, so model and view
            // are not yet attached to it there.
            initPresenter();
            presenter.setMV(model, this);
            presenter.onCreate(getIntent().getExtras(), savedInstanceState);
            // Both onCreate overloads are called in turn; the second also tells the presenter
            // whether this activity is the root of its task.
            presenter.onCreate(getIntent().getExtras(), savedInstanceState, isTaskRoot());
        }
        // initView comes last, after the presenter has its model, view and extras.
        initView(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != presenter) {
            presenter.onNewIntent(intent.getExtras());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != presenter) {
            presenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != presenter) {
            presenter.onStop();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != presenter) {
            presenter.onRestoreInstance(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != presenter) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.onResume();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(Disposable disposable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {
    }

    /**
     * 关闭按钮加载动画框
     */
    @Override
    public void dismissBtnDialog() {
        // Any exception thrown while checking or dismissing is swallowed, so this call never fails
        // to the caller.
        if (btnDialog != null) {
            try {
                if (btnDialog.isShowing()) {
                    btnDialog.dismiss();
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void showBtnLoading() {

    }

    /**
     * 显示
     */
    @Override
    public void showBtnLoading(TextView btn) {
        // One dialog instance is built on first use and reused for every later button.
        if (btnDialog == null) {
            btnDialog = new ButtonLoadingDialog(this);
        }
        btnDialog.show(btn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag and the removal from the application list happen after the framework teardown
        // and before the presenter is told.
        isDestroy = true;
        BaseApplication.removeActivity(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        LogUtils.debug("onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.debug("finish");
    }

    /**
     * 当前 activity 释销毁
     *
     * @return  true:已销毁
     *
     *         false:未销毁
     */
    public boolean isDestroy() {
        // On API 17 and later the platform answer is used; earlier releases rely on the flag set
        // in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed();
        } else {
            return isDestroy;
        }
    }

    /**
     * 得到对应的{id}资源字符串
     *
     * @param id
     *
     * @return
     */
    public String getResString(int id) {
        return getResources().getString(id);
    }

    /**
     * 获取对应资源的颜色值
     *
     * @param id
     *
     * @return
     */
    public int getResColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 如果显示新的对话框的话，隐藏之前的对话框
     * 如果显示同一个对话框，则先隐藏再显示
     *
     * @param dialog   待显示的对话框
     * @param dialogId 对话框的id
     */
    public void showDialog(Dialog dialog, int dialogId) {
        showDialog(dialog, dialogId, null);
    }

    /**
     * 显示新的对话框，同一id的旧对话框先关闭
     *
     * @param dialog             待显示的对话框
     * @param dialogId           对话框的Id
     * @param disposableSubscros 与该对话框相关联的subscro, 通过 cancelDialog 关闭时，该subscro将被取消订阅
     */
    public void showDialog(Dialog dialog, int dialogId, Disposable disposableSubscros) {
        if (dialog == null) {
            return;
        }
        if (dialogContainer == null) {
            dialogContainer = new SparseArray<>();
        }
        // The subscription is recorded before any dialog check and replaces an earlier one stored
        // under the same id.
        if (disposableSubscros != null) {
            if (dialogSubscriptions == null) {
                dialogSubscriptions = new SparseArray<>();
            }
            dialogSubscriptions.put(dialogId, disposableSubscros);
        }
        // The old dialog under this id is dismissed and its slot cleared before the new one is
        // stored, so each id holds at most one dialog.
        if (dialogContainer.indexOfKey(dialogId) >= 0) {
            //已经存在了，关闭
            LogUtils.i("Dialog_dismiss-->" + dialogId);
            dialogContainer.get(dialogId).dismiss();
            dialogContainer.remove(dialogId);
        }
        dialogContainer.put(dialogId, dialog);
        // The listener removes the entry by value, not by id, so a dialog closed by the user or by
        // code also leaves the container. It replaces any dismiss listener the caller set on this
        // dialog earlier.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                int currentIndex = dialogContainer.indexOfValue(dialog);
                if (currentIndex >= 0) {
                    dialogContainer.removeAt(currentIndex);
                }
            }
        });
        //显示新的弹出框
        LogUtils.i("Dialog_show-->" + dialogId);
        dialog.show();
    }

    //follow to cancel the subscro associated with the dialog
    public void cancelDialog(int dialogId) {
        // Works even when nothing was ever shown, because both containers are checked for null
        // before use.
        DialogInterface dialogInterface = dialogContainer == null ? null : dialogContainer.get(dialogId);

        //若该对话框有需要随着对话框的取消而取消的订阅，这里取消掉
        if (dialogSubscriptions != null && dialogSubscriptions.size() > 0) {
            Disposable disposable = dialogSubscriptions.get(dialogId);
            if (disposable != null) {
                disposable.dispose();
            }
        }

        //关闭并清除该对话框
        if (dialogInterface != null) {
            dialogInterface.dismiss();
            LogUtils.i("Dialog_dismiss-->" + dialogId);
            dialogContainer.remove(dialogId);
        }
    }

    /**
     * Dismisses every registered dialog and empties the registry; unlike cancelDialog, it disposes
     * none of the stored subscriptions.
     */
    public void cancelAllDialogs() {
        if (dialogContainer != null) {
            for (int i = 0; i < dialogContainer.size(); i++) {
                DialogInterface dialogInterface = dialogContainer.valueAt(i);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
            dialogContainer.clear();
        }
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    protected void initPresenter() {

    }

    /**
     * Return the layout to bind in onCreate, or 0 for none.
     */
    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * An activity has no fragment of its own, so this returns null.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    protected int getContainerId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
