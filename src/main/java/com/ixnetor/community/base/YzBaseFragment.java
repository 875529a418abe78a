/*
 * On hide it closes the keyboard, switches the window to a resize soft-input mode and dismisses
 * tracked CustomDialogs; on show it restores the fragment's own soft-input mode and shows them
 * again. Each visibility change also triggers the IM text upload helper. Loading indicators are
 * routed into the tagged dialog container under DialogID.LOADING, and on destroy the keyboard is
 * closed and the window is reset to adjust-resize.
 */
package com.ixnetor.community.base;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.helper.chat.UpLoadImTextMessageHelper;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.CustomDialogUtils;

import io.reactivex.disposables.Disposable;

public abstract class YzBaseFragment<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter> extends BaseFragment<T, M, P>  {

    /**
     * Mode restored whenever the fragment becomes visible; setSoftInputMode overwrites it only
     * when the window is available.
     */
    private int currentSoftInputMode = 0x10;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden with a null view the else branch runs, so the fragment's current mode is
        // reapplied instead of the default.
        if (hidden && getView() != null) {
            KeyboardUtil.hideKeyboard(getView());
            // Changes the window only and leaves currentSoftInputMode alone, so the fragment's own
            // mode returns on the next show.
            setDefaultSoftInputMode();
        } else {
            setSoftInputMode(currentSoftInputMode);
        }
        resumeOrPauseAllDialog(hidden);
        UpLoadImTextMessageHelper.instance().upLoadData();
    }

    private void resumeOrPauseAllDialog(boolean hidden) {
        // The base-class flag is reset each time and set to true before each dismiss when hiding.
        dismissFromHidden = false;
        SparseArray<DialogInterface> container = dialogContainer;
        if (container != null && container.size() > 0) {
            for (int index = 0; index < dialogContainer.size(); index++) {

                DialogInterface temp = dialogContainer.valueAt(index);
                // Only CustomDialog entries are dismissed or reshown; other dialogs in the
                // container are left as they are.
                if (temp instanceof CustomDialog) {
                    CustomDialog tempDialog = (CustomDialog) temp;
                    if (hidden) {//dialog 需要手动hide
                        dismissFromHidden = true;
                        // Dismissed rather than hidden, and left in the container so the next show
                        // reuses the same instance.
                        tempDialog.dismiss();
                    } else {//但是想要fragment show的时候自动出现
                        tempDialog.show();
                    }
                }
            }
        }
    }

    private void setDefaultSoftInputMode() {
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        KeyboardUtil.hideKeyboard(getView());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Besides the base hide, cancels the dialog registered under DialogID.LOADING by
        // showLoading.
        cancelDialog(DialogID.LOADING);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Also registers a wait dialog under DialogID.LOADING, which is the tag hideLoading
        // cancels.
        showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(), ResourceUtils.getString(R.string.plz_wait)), DialogID.LOADING);
    }

    @Override
    public void showLoading(Disposable subscription) {
        super.showLoading();
        // Same as showLoading(), but the subscription is tied to the dialog so closing it disposes
        // the request.
        showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(), ResourceUtils.getString(R.string.plz_wait)), DialogID.LOADING, subscription);
    }

    public void setSoftInputMode(int softInputMode) {
        // When the activity or its window is missing, the call is ignored and currentSoftInputMode
        // keeps its previous value.
        if (getBaseActivity() != null && getBaseActivity().getWindow() != null) {
            currentSoftInputMode = softInputMode;
            LogUtils.debug("devlog, YzBaseFragment : " + YzBaseFragment.this.getClass().getSimpleName() + " setSoftInputMode : " + Integer.toHexString(softInputMode) + "  currentSoftInputMode : " + Integer.toHexString(currentSoftInputMode));
            getBaseActivity().getWindow().setSoftInputMode(softInputMode);
        }
    }
}
