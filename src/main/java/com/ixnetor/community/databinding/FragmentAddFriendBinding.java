/*
 * Abstract binding that exposes a GridView, a ContactSearchView, two RelativeLayouts, a YzTextView
 * and a YZTitleBar as public non-null fields. The constructor passes the component, root and local
 * field count to ViewDataBinding, then stores the views it receives.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentAddFriendBinding extends ViewDataBinding {
    @NonNull
    public final GridView gvShareView;
    @NonNull
    public final com.ixnetor.community.ui.widget.ContactSearchView popupSearchView;
    @NonNull
    public final RelativeLayout rlParent;
    @NonNull
    public final RelativeLayout searchView;
    @NonNull
    public final YzTextView tvIxnetorId;
    @NonNull
    public final YZTitleBar yzTitleBar;
    /**
     * The subclass fills these parameters from its bindings slots in this order, which differs
     * from the slot order.
     */
    protected FragmentAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gvShareView, RelativeLayout pagedLayout, com.ixnetor.community.ui.widget.ContactSearchView popupSearchView
        , RelativeLayout rlParent, RelativeLayout searchView, YzTextView tvIxnetorId
        , YZTitleBar yzTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvShareView = gvShareView;
        this.popupSearchView = popupSearchView;
        this.rlParent = rlParent;
        this.searchView = searchView;
        this.tvIxnetorId = tvIxnetorId;
        this.yzTitleBar = yzTitleBar;
    }
}
