/*
 * Holds the single ListView of the task room page as a public final field. A subclass finds the
 * view by id and passes it in.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the task room list.
 */
public abstract class FragmentTaskRoomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView taskList1;

    protected FragmentTaskRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView taskList1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskList1 = taskList1;
    }
}
