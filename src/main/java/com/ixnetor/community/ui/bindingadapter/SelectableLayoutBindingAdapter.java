/*
 * Connects a SelectableLayout to data binding: onSelected sets its selection listener, and
 * cancelSelected clears its selection.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.ui.widget.SelectableLayout;

public class SelectableLayoutBindingAdapter {
    @BindingAdapter("onSelected")
    public static void setOnSelectedListener(SelectableLayout selectableLayout,SelectableLayout.OnSelectedListener onSelectedListener){
        selectableLayout.setOnSelectedListener(onSelectedListener);
    }

    @BindingAdapter("cancelSelected")
    public static void cancelSelected(SelectableLayout selectableLayout,boolean cancelSelected){
        // Only true calls cancelSelected; false does nothing and does not restore a selection.
        if(cancelSelected){
            selectableLayout.cancelSelected();
        }
    }
}
