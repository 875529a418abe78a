/*
 * Base for PK dialogs that share one static stack, basePkDialogs. startDialog pushes a dialog and
 * shows it through the presenter's view. finish, the back key and the back button pop the current
 * dialog and re-show the new top. destroy and cancel clear the stack but dismiss only this dialog.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class BasePkDialog<T extends ViewDataBinding> extends CustomDialog<T> {
    public AnchorContract$AnchorPresent present;

    public BasePkDialog(int layoutId, AnchorContract$AnchorPresent present) {
        // present must be non-null, because its context is read before the field is set.
        super(layoutId, present.getContext(), R.style.animation_from_bottom_dialog);
        this.present = present;
    }

    @Override
    protected void initView() {
        super.initView();
        // 数据绑定变量 id 34
        binding.setVariable(34, this);
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Matches on exact class name, so subclasses of clazz are not removed. With several matches,
     * the last one in the list is dismissed and removed.
     */
    public void removeInTask(Class<? extends BasePkDialog> clazz) {
        BasePkDialog toBeRemoved = null;
        for (BasePkDialog dialog : basePkDialogs) {
            if (dialog.getClass().getName().equals(clazz.getName())) {
                toBeRemoved = dialog;
            }
        }
        if (toBeRemoved != null) {
            toBeRemoved.dismiss();
            basePkDialogs.remove(toBeRemoved);
        }
    }

    /**
     * Shared by every PK dialog; list order is display order, with the last entry on top.
     */
    public static List<BasePkDialog> basePkDialogs = new ArrayList<>();

    public static void dismissAll() {
        for (BasePkDialog basePkDialog : basePkDialogs) {
            basePkDialog.dismiss();
        }
        basePkDialogs.clear();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void cancel() {
        destroy();
    }

    public void startDialog(BasePkDialog dialog) {
        if (!basePkDialogs.contains(dialog)) {
            basePkDialogs.add(dialog);
        }
        // Shows the dialog even when it is already in the stack, without moving it to the top.
        present.view.showDialog(dialog, DialogID.PK_DIALOG);
    }

    public void finish() {
        dismiss();
        basePkDialogs.remove(this);
        // Example: with [A, B], finishing B shows A again.
        if (!basePkDialogs.isEmpty()) {
            BasePkDialog dialog = basePkDialogs.get(basePkDialogs.size() - 1);
            present.view.showDialog(dialog, DialogID.PK_DIALOG);
        }
    }

    public void doClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void destroy() {
        // Clears the stack before dismissing, so other dialogs left open are no longer tracked.
        basePkDialogs.clear();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fitWidth();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key finishes, returning true so the event is consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
