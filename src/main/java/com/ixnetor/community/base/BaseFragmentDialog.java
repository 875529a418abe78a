/*
 * Base bottom-docked DialogFragment that binds a model and presenter to its view and forwards
 * lifecycle callbacks to the presenter. The subclass layout is inflated in onCreateView;
 * onViewCreated then obtains model and presenter through ClassUtils, binds them, and only
 * afterwards calls initViewsAndEvents. It also keeps a tag-keyed container of child dialogs, each
 * optionally tied to a Disposable that is disposed when the dialog is dismissed or cancelled.
 * Loading dialogs, button loading, fragment navigation through the host RootActivity and a
 * per-layout view cache round out the BaseView implementation.
 */
package com.ixnetor.community.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootActivity;
import com.allen.fragmentstack.RootFragment;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.ClassUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragmentDialog<M extends BaseModel, P extends BasePresenter>
        extends DialogFragment implements BaseView {

    /**
     * Set by showDialog when it replaces a dialog under a tag already in use; the next dismiss
     * callback then skips its cleanup and clears the flag. It is one field shared by all tracked
     * dialogs.
     */
    private boolean       isDismissFromInsideSame = false;
    /**
     * Remembers a manual hide from manualSetDiaLogState so onStart can hide the dialog again.
     */
    private boolean       mIsDialogHidden         = false;
    protected ButtonLoadingDialog btnDialog;
    /**
     * The common loading dialog used by showLoading and hideLoading, separate from the tagged
     * container.
     */
    private CustomDialog dialog;
    public RootActivity   mActivity;
    //弹框容器
    private SparseArray<DialogInterface> dialogContainer;
    /**
     * Keyed by the same tags as dialogContainer; entries exist only for dialogs shown with a
     * non-null Disposable.
     */
    private SparseArray<Disposable>    dialogSubscriptions;
    private View          mLayout;
    /**
     * Holds the listener from setOnDismissListener; onDismiss calls it after the DialogFragment's
     * own dismiss handling.
     */
    private DialogInterface.OnDismissListener mOnClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener l) {
        this.mOnClickListener = l;
    }

    /**
     * Sets DialogFragment's internal dismissed and shown flags the way its own show does, then
     * adds itself in a transaction.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // The fields are looked up on DialogFragment itself. If they are missing,
            // NoSuchFieldException is logged and the transaction below still runs.
            Field mDismiss = DialogFragment.class.getDeclaredField("mDismissed");
            Field mShow = DialogFragment.class.getDeclaredField("mShownByMe");
            mDismiss.setAccessible(true);
            mShow.setAccessible(true);
            mDismiss.setBoolean(this, false);
            mShow.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw IllegalStateException.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared so $ never returns a view from a previously inflated layout.
        baseViews.clear();
        // A layout id of 0 means the subclass has no layout, and the default DialogFragment view
        // is used.
        if (getContentViewLayoutID() != 0) {
            // Inflated without a parent, so root layout params from the XML are not applied
            // against a container.
            mLayout = inflater.inflate(getContentViewLayoutID(), null);
            setCancelable(isCancelable()); //默认不可以点back
            return mLayout;
        }
        mLayout = super.onCreateView(inflater, container, savedInstanceState);
        return mLayout;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is docked at the bottom, full width, with no decor padding and a transparent
        // background, so the content layout alone defines the visible area.
        Dialog dialog = new Dialog(getActivity(), getStyle());

        Window window = dialog.getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            // Applies the enter and exit animation style returned by getDialogAnim, which
            // subclasses can override.
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = getDialogAnim();
            }
        }
        return dialog;
    }

    /**
     * 对话框进出动画
     */
    public int getDialogAnim() {
        return R.style.dialogFadeAnim;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
        // DialogFragment shows its dialog in super.onStart, so a dialog hidden by
        // manualSetDiaLogState(false) is hidden again here after each restart.
        Dialog dialog = getDialog();
        if (mIsDialogHidden && dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restore is forwarded only when there is saved state, so a first creation never calls
        // onRestoreInstance.
        if (savedInstanceState != null && presenter != null) {
            presenter.onRestoreInstance(savedInstanceState);
        }
    }

    public void registerEventBus() {
        EventBus.get().register(this);
    }

    public void unregisterEventBus() {
        EventBus.get().unregister(this);
    }

    protected P presenter;
    protected M model;

    protected int getStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * 创建模型以及P层，并与视图绑定
     */
    public void setViewModePresent(Bundle savedInstanceState) {
        model = (M) ClassUtils.get(this, 0);
        presenter = (P) ClassUtils.get(this, 1);

        if (presenter != null) {
            // Order matters: initPresenter runs first, then the presenter receives model and view,
            // then onCreate with the arguments and saved state.
            initPresenter();
            presenter.setMV(model, this);
            presenter.onCreate(getArguments(), savedInstanceState);
        }
    }

    protected void initPresenter() {

    }

    @Override
    public BaseActivity getBaseActivity() {
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is set up before initViewsAndEvents, so subclasses can use it while wiring
        // their views.
        setViewModePresent(savedInstanceState);
        initViewsAndEvents(view);
    }

    /**
     * onCurrentAttach runs from here on every version; the Activity overload below also calls it,
     * but only below API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onCurrentAttach(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onCurrentAttach(activity);
        }
    }


    /**
     * Throws ClassCastException when the host is not a RootActivity; navigation and loading
     * methods rely on mActivity being set here.
     */
    protected void onCurrentAttach(Context context) {
        mActivity = (RootActivity) context;
    }

    /**
     * Defaults to false, so back presses and outside touches do not close the dialog unless a
     * subclass overrides this.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    protected abstract int getContentViewLayoutID();

    /**
     * 初始化views和events
     */
    protected abstract void initViewsAndEvents(View rootView);

    protected abstract void destoryViewAndThing();


    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Subclass teardown runs before the fragment's own onDestroy.
        destoryViewAndThing();
        super.onDestroy();
    }

    @Override
    public void finish() {

    }

    @Override
    public void showLoading(String msg) {
        // Any previous loading dialog is dismissed first so only one is on screen.
        hideLoading();
        dialog = CustomDialogUtils.showCommonLoadingDialog(mActivity, msg);
        // Created even when the activity is finishing, but shown only while it is still alive.
        if (null != mActivity && !mActivity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showBtnLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading(Disposable subscription) {

    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.loading_dialog));
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing() && null != mActivity && !mActivity.isFinishing()) {
            dialog.dismiss();
        }

    }

    @Override
    public void startFragment(Class<? extends RootFragment> pageGo) {
        mActivity.startFragment(pageGo);
    }

    @Override
    public void startFragment(FragmentIntent fragmentIntent) {
        mActivity.startFragment(fragmentIntent);
    }

    @Override
    public void startFragmentForResult(FragmentIntent fragmentIntent, int requestCode) {
        mActivity.startFragmentForResult(fragmentIntent, requestCode);
    }

    @Override
    public String getResString(int id) {
        // Returns an empty string once the fragment is detached, instead of reading resources.
        return isDetached() ? "" : getResources().getString(id);
    }

    @Override
    public int getResColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Override
    public void showBtnLoading(TextView textView) {

        // Created once with mActivity and reused for later calls.
        if (btnDialog == null) {
            btnDialog = new ButtonLoadingDialog(mActivity);
        }
        if (null != mActivity && !mActivity.isFinishing()) {
            btnDialog.show(textView);
        }
    }

    @Override
    public void dismissBtnDialog() {
        if (btnDialog == null) {
            return;
        }
        try {
            //向activity索取引用的时候 ，可能为null
            if (btnDialog.isShowing()) {
                if (null != mActivity && !mActivity.isFinishing()) {
                    btnDialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showDialog(Dialog dialog, int tag) {
        // Delegates with no Disposable and visibleAuto true.
        showDialog(dialog, tag, (Disposable) null);
    }


    @Override
    public void showDialog(Dialog dialog, int tag, Disposable subscription) {
        showDialog(dialog, tag, subscription, true);
    }

    @Override
    public void cancelDialog(int tag) {
        // The dialog is dismissed and removed only while the activity is alive; otherwise its
        // entry and subscription stay in the container.
        if (dialogContainer != null && dialogContainer.size() > 0) {

            DialogInterface tempDialog = dialogContainer.get(tag);
            if (tempDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                tempDialog.dismiss();
                LogUtils.i("Dialog_dismiss-->" + tag);
                dialogContainer.remove(tag);
                // Disposes the subscription stored for the tag, if any, and removes its entry.
                disposeDialogSubscription(tag);
            }

        }
    }

    @Override
    public void cancelAllDialogs() {
        // Pops the host activity's back stack, running each pop at once, then dismisses every
        // tracked dialog.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (null != fragmentManager) {
            int backStackCount = fragmentManager.getBackStackEntryCount();
            for (int i = 0; i < backStackCount; i++) {
                try {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    fragmentManager.executePendingTransactions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (dialogContainer != null) {
            for (int index = 0; index < dialogContainer.size(); index++) {
                DialogInterface tempDialog = dialogContainer.valueAt(index);
                // Dismissal and disposal happen only while the activity is alive, but the
                // container is cleared either way.
                if (tempDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                    tempDialog.dismiss();
                    disposeDialogSubscription(dialogContainer.keyAt(index));
                }
            }
            dialogContainer.clear();
        }
    }

    /**
     * The entry is removed even when no Disposable was stored for the tag.
     */
    private void disposeDialogSubscription(int tag) {
        if (dialogSubscriptions != null) {
            Disposable subscription = dialogSubscriptions.get(tag);
            dialogSubscriptions.remove(tag);
            if (subscription != null) {
                subscription.dispose();
            }
        }
    }

    /* 在activity中显示dialog
     */

    public void showDialog(Activity activity, DialogFragment dialog) {
        // Does nothing unless the activity is a live FragmentActivity.
        if (activity != null && !activity.isFinishing() && activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Not added again when a fragment with the same tag is already attached. A dialog not
            // yet added has no tag and is added under its class name.
            String tag = dialog.getTag() != null ? dialog.getTag() : dialog.getClass().getName();
            if (fragmentManager.findFragmentByTag(tag) == null) {
                fragmentTransaction.add(dialog, tag);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

    }

    /**
     * 这里给外部提供显示dialog的方法，外部自行处理，show的时候是否还继续存在
     *
     * @param showState true是show的时候， false是hide的时候
     */
    public void manualSetDiaLogState(boolean showState) {
        // Does nothing when the dialog has not been created yet; otherwise the flag keeps the
        // choice across onStart.
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (showState) {
                mIsDialogHidden = false;
                dialog.show();
            } else {
                mIsDialogHidden = true;
                dialog.hide();
            }
        }
    }


    /**
     * 显示dialog并按dialogTag放入弹框容器，同tag的旧dialog会先被关闭
     *
     * @param subscription  不为null时与dialog关联，dialog关闭时取消订阅
     * @param visibleAuto   为true时只在fragment未隐藏时显示
     */

    public void showDialog(final Dialog dialog, final int dialogTag, final Disposable subscription,
                           boolean visibleAuto) {
        // A null dialog is ignored, so nothing is stored or disposed.
        if (dialog == null) {
            return;
        }
        if (dialogContainer == null) {
            dialogContainer = new SparseArray<>();
        }

        // A dialog tied to a Disposable is made cancelable, and a later Disposable under the same
        // tag replaces the earlier one in dialogSubscriptions.
        if (subscription != null) {
            if (dialogSubscriptions == null) {
                dialogSubscriptions = new SparseArray<>();
            }
            dialogSubscriptions.put(dialogTag, subscription);
            dialog.setCancelable(true);
        }

        if (dialogContainer.indexOfKey(dialogTag) >= 0) {
            LogUtils.i("Dialog_dismiss-->" + dialogTag);
            if (getActivity() != null && !getActivity().isFinishing()) {
                // The flag makes the next onDismiss callback return without cleanup. That callback
                // also clears the flag, so it is set only when a callback will come.
                DialogInterface oldDialog = dialogContainer.get(dialogTag);
                isDismissFromInsideSame = !(oldDialog instanceof Dialog) || ((Dialog) oldDialog).isShowing();
                dialogContainer.get(dialogTag).dismiss();
                dialogContainer.remove(dialogTag);
            }

        }

        // Stored before it is shown, so the dialog stays tracked even when the visibility checks
        // below skip show().
        dialogContainer.put(dialogTag, dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Consumes the flag set when a same-tag dialog was replaced, so that replaced
                // dialog's dismiss does not remove or dispose anything.
                if (isDismissFromInsideSame) {
                    isDismissFromInsideSame = false;
                    return;
                }
                // Looked up by identity rather than by tag, so a dialog no longer in the
                // container, for example one already removed by cancelDialog, is not removed again
                // and its subscription is not disposed here.
                int index = dialogContainer.indexOfValue(dialog);
                if (index >= 0) {
                    dialogContainer.removeAt(index);
                    if (subscription != null) {
                        subscription.dispose();
                    }
                }
            }
        });
        LogUtils.i("Dialog_show-->" + dialogTag);
        // With visibleAuto the dialog is shown only while this fragment is not hidden; without it
        // only the activity state is checked.
        if (visibleAuto) {
            if (!BaseFragmentDialog.this.isHidden() && getActivity() != null && !getActivity().isFinishing()) {
                dialog.show();
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /** The fragment's view; support 28 lacks Fragment.requireView, which the Kotlin dialogs call. */
    public final View requireView() {
        if (getView() == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return getView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismiss handling runs first, then the external listener receives the same
        // DialogInterface.
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    /**
     * Id-to-view cache used by $, emptied on each onCreateView.
     */
    private Map<Integer, View> baseViews = new HashMap<>();

    /**
     * Views are cached by id, and the cache is cleared whenever a new layout is inflated.
     * A null lookup is not cached and is retried.
     */
    protected <T extends View> T $(@IdRes final int id) {
        View view = baseViews.get(id);
        if (view == null) {
            // mLayout is set in onCreateView, so $ must only be called after the view has been
            // created.
            view = mLayout.findViewById(id);
            baseViews.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller.
        return (T) view;
    }

    public TextView getTextView(int id) {
        return $(id);
    }

    public LinearLayout getLinearLayout(int id) {
        return $(id);
    }

}
