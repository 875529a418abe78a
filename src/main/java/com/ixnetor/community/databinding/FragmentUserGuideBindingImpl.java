/*
 * Maps the inflated guide layout into the binding fields and keeps eight clickable views wired to
 * the presenter's onClickListener. The constructor resolves views by slot from mapBindings, clears
 * their tags, and calls invalidateAll so a first pass runs. setPresenter, reached directly or
 * through setVariable with id 17, stores the presenter and sets dirty bit 0x1. executeBindings
 * then takes and clears mDirtyFlags under the lock and, if bit 0x1 or 0x2 is set, reads
 * presenter.onClickListener and assigns it to every wired view. After construction, every read and
 * write of mDirtyFlags is inside synchronized(this).
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentUserGuideBindingImpl extends FragmentUserGuideBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.surface_view, 9);
        sViewsWithIds.put(R.id.rl_third_party_login, 10);
        sViewsWithIds.put(R.id.third_party_tips, 11);
        sViewsWithIds.put(R.id.tv_protocol_tips, 12);
        sViewsWithIds.put(R.id.tv_license, 13);
        sViewsWithIds.put(R.id.tv_protocol_tips2, 14);
        sViewsWithIds.put(R.id.tv_license2, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUserGuideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, indexes 0 to 15, so every index cast in the private constructor is
        // in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentUserGuideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. Slots map to fields by
        // position, for example slot 7 becomes btnLogin and slot 1 becomes btnQqLogin.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.SurfaceView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[13]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[15]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[12]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[14]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so each
        // view's tag is free for other use.
        this.btnLogin.setTag(null);
        this.btnPeopleLogin.setTag(null);
        this.btnPhoneLogin.setTag(null);
        this.btnQqLogin.setTag(null);
        this.btnRegister.setTag(null);
        this.btnSinaweiboLogin.setTag(null);
        this.btnWechatLogin.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Forces a first pass even before any presenter is set; that pass installs a null listener
        // on each wired view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR drops any pending 0x1 bit, but 0x2 also falls inside
                // the 0x3 mask, so the listener pass still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17, the presenter, is accepted; any other id returns false so the caller knows
        // this layout has no such variable.
        if (17 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll alongside the presenter bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks about variable 17 before the rebind is requested.
        notifyPropertyChanged(17);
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
            // Take the flags and zero them in one locked step, so a setter that runs after this
            // point sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one presenter value.
        com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickListenerAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the presenter bit and the invalidate-all bit. For example,
        // after construction and one setPresenter call the flags are 0x2 | 0x1 = 0x3, and one pass
        // reads the listener; if the presenter is null, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter.onClickListener
                    presenterOnClickListenerAndroidViewViewOnClickListener = presenter.onClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener object receives clicks from all eight views, and a null value
            // removes whatever listener was set before.
            this.btnLogin.setOnClickListener(presenterOnClickListenerAndroidViewViewOnClickListener);
            this.btnPeopleLogin.setOnClickListener(presenterOnClickListenerAndroidViewViewOnClickListener);
            this.btnPhoneLogin.setOnClickListener(presenterOnClickListenerAndroidViewViewOnClickListener);
            this.btnQqLogin.setOnClickListener(presenterOnClickListenerAndroidViewViewOnClickListener);
            this.btnRegister.setOnClickListener(presenterOnClickListenerAndroidViewViewOnClickListener);
            this.btnSinaweiboLogin.setOnClickListener(presenterOnClickListenerAndroidViewViewOnClickListener);
            this.btnWechatLogin.setOnClickListener(presenterOnClickListenerAndroidViewViewOnClickListener);
            this.ivLogo.setOnClickListener(presenterOnClickListenerAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
