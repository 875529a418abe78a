/*
 * Abstract binding base extended by FragmentDiamondRechargeBindingImpl. Its constructor accepts
 * the binding component, root view, observable field count and twelve views, and forwards the
 * first three to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentDiamondRechargeBinding extends ViewDataBinding {
    protected FragmentDiamondRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView ivFirstRechargeDouble,View llSafeShield,View rlAliPay,View rlCmccRechargeCard,View rlTelecomRechargeCard,View rlUnicomRechargeCard,View rlUnionPay,View rlWechatPay,YzTextView tvBuyOrangeDimondNum,YzTextView tvGiveMore,YzTextView tvMoneyToPay,YZTitleBar yzTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
