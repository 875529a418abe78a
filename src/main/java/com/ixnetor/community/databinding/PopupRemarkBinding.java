/*
 * Exposes the save button, remark input and empty view of a remark popup as final fields that
 * callers wire up themselves. This class has no bindable variables, so none of these views is
 * filled by a binding pass.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class PopupRemarkBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText edtRemark;
    @NonNull
    public final View emptyView;

    protected PopupRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText edtRemark, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.edtRemark = edtRemark;
        this.emptyView = emptyView;
    }
}
