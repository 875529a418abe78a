/*
 * Base type whose protected constructor accepts the binding component, root, local field count and
 * five views, three of them typed only as View. It forwards just the first three to
 * ViewDataBinding and keeps no view fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentPhoneCardRechargeBinding extends ViewDataBinding {
    protected FragmentPhoneCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View llCardNumber, View llCardPassword, View llSafeShield
        , YzTextView tvCommit, YZTitleBar yzTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
