/*
 * Base type whose protected constructor takes the binding component, root view, local field count
 * and the layout's fifteen identified views. Only the first three are forwarded to
 * ViewDataBinding, and this type declares no fields of its own.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentPayResultBinding extends ViewDataBinding {
    protected FragmentPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFirstRechargeDouble, LinearLayout llDelayTip, LinearLayout llPayFail
        , YzTextView tvBuyOrangeDimondNum, YzTextView tvDelayContactService, YzTextView tvGiveMore
        , YzTextView tvMoneyToPay, YzTextView tvPayAgain, YzTextView tvPayFail
        , YzTextView tvPayFailReason, YzTextView tvPayProcess, YzTextView tvPaySuccess
        , YzTextView tvPayWayText, YzTextView tvPayresultContactService, YZTitleBar yzTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
