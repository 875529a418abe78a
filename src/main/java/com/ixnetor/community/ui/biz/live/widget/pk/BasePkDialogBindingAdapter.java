/*
 * Abstract recycler adapter whose base is constructed with a null argument.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import com.ixnetor.common.base.BaseRecyclerAdapter;

public abstract class BasePkDialogBindingAdapter<T> extends BaseRecyclerAdapter<T> {

    protected BasePkDialogBindingAdapter() {
        super(null);
    }
}
