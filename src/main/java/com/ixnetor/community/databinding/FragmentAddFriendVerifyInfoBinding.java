/*
 * Abstract binding that exposes a YzTextView and an EditText as public non-null fields and holds
 * an AddFriendVerifyInfoFragment as its bindable view model. The subclass stores the model through
 * setViewModel and reads it when its listeners fire.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentAddFriendVerifyInfoBinding extends ViewDataBinding {
    @NonNull
    public final YzTextView infoCountTv;
    @NonNull
    public final EditText verifyInfoInputEt;
    /**
     * Protected so the subclass can read it at event time; it is assigned through setViewModel.
     */
    @Bindable
    protected AddFriendVerifyInfoFragment mViewModel;
    protected FragmentAddFriendVerifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YzTextView infoCountTv, EditText verifyInfoInputEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoCountTv = infoCountTv;
        this.verifyInfoInputEt = verifyInfoInputEt;
    }
    public abstract void setViewModel(@Nullable AddFriendVerifyInfoFragment viewModel);
}
