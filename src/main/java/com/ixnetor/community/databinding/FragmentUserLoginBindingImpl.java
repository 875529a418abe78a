/*
 * Wires two-way text binding between the two login edit texts and the mAccount and mPassword
 * fields. Each setter stores its value, sets its dirty bit (0x1 for password, 0x2 for account),
 * notifies callbacks and requests a rebind; executeBindings then pushes the dirty values into the
 * edit texts. The first pass, triggered by bit 0x4 from invalidateAll, also installs text
 * watchers. Their inverse listeners read each edit text back and call the matching setter, so
 * typing updates the fields.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentUserLoginBindingImpl extends FragmentUserLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bg, 3);
        sViewsWithIds.put(R.id.pwd_see, 4);
        sViewsWithIds.put(R.id.login_by_id, 5);
        sViewsWithIds.put(R.id.yztv_forget_pwd, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is etAccount.getText()
            java.lang.String textString = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            java.lang.String FragmentUserLoginBinding_mAccount__presenterMAccount = FragmentUserLoginBindingImpl.this.mAccount;
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (FragmentUserLoginBindingImpl.this) != (null);
            if (presenterJavaLangObjectNull) {
                FragmentUserLoginBindingImpl.this.setAccount(((java.lang.String) textString));
            }
        }
    };
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same flow as the account listener, but it reads etPassword and stores the text through
        // setPassword, which sets bit 0x1.
        @Override
        public void onChange() {
            //         is etPassword.getText()
            java.lang.String textString = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            java.lang.String FragmentUserLoginBinding_mPassword__presenterMPassword = FragmentUserLoginBindingImpl.this.mPassword;
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (FragmentUserLoginBindingImpl.this) != (null);
            if (presenterJavaLangObjectNull) {
                FragmentUserLoginBindingImpl.this.setPassword(((java.lang.String) textString));
            }
        }
    };

    public FragmentUserLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 to 8, which matches the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUserLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[1]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find the two edit texts.
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, the only bit that installs the text watchers; without this call, typing
        // would never reach the fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops pending value bits, but 0x4 falls inside both the 0x6 and 0x5
                // masks, so both texts are still pushed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 selects the password and id 55 selects the account; any other id returns false.
        if (9 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setAccount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Public here even though the base class does not declare it; code holding only the base type
     * reaches it through setVariable with id 9.
     */
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable java.lang.String Account) {
        this.mAccount = Account;
        synchronized(this) {
            // OR keeps the other pending bits, for example 0x1 from an earlier setPassword call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take the flags and zero them under one lock, so setter calls made during this pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PresenterMPassword = mPassword;
        java.lang.String PresenterMAccount = mAccount;

        // 0x6 is account bit 0x2 plus first-pass bit 0x4. For example, setAccount alone leaves
        // flags at 0x2: 0x2 & 0x6 is nonzero, so etAccount is updated, while 0x2 & 0x5 is zero, so
        // etPassword is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, PresenterMAccount);
        }
        // Only the pass that follows invalidateAll installs the watchers; passes driven by setters
        // skip this block. Within this pass, etAccount's text has already been set before its
        // watcher is attached.
        if ((dirtyFlags & 0x4L) != 0) {
                // read android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(TextView, TextViewBindingAdapter.BeforeTextChanged, TextViewBindingAdapter.OnTextChanged, TextViewBindingAdapter.AfterTextChanged, InverseBindingListener)
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // 0x5 is password bit 0x1 plus first-pass bit 0x4. On the first pass this runs after
        // etPassword's watcher is attached, so changing the text here can fire the password
        // listener and write the text back through setPassword.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, PresenterMPassword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): account
        flag 2 (0x4L): null
    flag mapping end*/
}
