/*
 * Binds a fan-list row. Each setter stores the user, position or presenter, ORs a bit into
 * mDirtyFlags and requests a rebind; executeBindings then updates only the views whose inputs
 * changed. The user drives the head image, through UiTool.getSrcPic on the face value, and the
 * nickname text, while the user's level together with the presenter decides the name colour. The
 * root LinearLayout gets one click listener that forwards to the presenter with the stored
 * position. Flags are read and cleared under the object's lock so that setters and a pass can
 * interleave.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract$Presenter;
import com.ixnetor.community.util.UiTool;

public class ItemZoneFensiLayoutBindingImpl extends ItemZoneFensiLayoutBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the three views with ids are listed here. Slots 1 and 2, the head and the name, are
        // not in the map, so mapBindings finds them by the binding tags the layout sets, and the
        // constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.fensi_rich_bg_with_icon, 3);
        sViewsWithIds.put(R.id.rich_level_view, 4);
        sViewsWithIds.put(R.id.circle_tv_user_grade, 5);
    }
    /**
     * Bits are 0x1 for user, 0x2 for position, 0x4 for presenter and 0x8 for a full invalidation.
     * Starting at -1L makes the first pass touch everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, and set on the root during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public ItemZoneFensiLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemZoneFensiLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.CircleTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            );
        this.friendHead.setTag(null);
        this.friendName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Built before invalidateAll so the callback already exists when the first pass sets it on
        // the root.
        mCallback105 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set. Every mask in executeBindings (0x9, 0xd and 0x8) includes 0x8,
                // so a full pass refreshes all views.
                mDirtyFlags = 0x8L;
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
        // Any other id leaves variableSet false, so callers can tell the variable does not belong
        // to this layout.
        if (54 == variableId) {
            setUser((com.ixnetor.community.entity.net.UserEntity) variable);
        }
        else if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (17 == variableId) {
            setPresenter((FenSiContract$Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.ixnetor.community.entity.net.UserEntity User) {
        this.mUser = User;
        synchronized(this) {
            // The OR keeps bits from other setters that have not been bound yet. For example,
            // setUser followed by setPresenter before a pass leaves 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 0x2 appears in no mask in executeBindings, so a new position changes no view. It is read
        // only when the row is clicked.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setPresenter(@Nullable FenSiContract$Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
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
            // The copy and the clear happen in one locked step. A setter that runs after this
            // point sets its bit again and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.net.UserEntity user = mUser;
        java.lang.String userFaceBigPicValue = null;
        java.lang.String userFaceSmallPicValue = null;
        FenSiContract$Presenter presenter = mPresenter;
        java.lang.String userNickname = null;
        int friendNamepresenterGetNickNameTextColorUserLevel = 0;

        // The mask 0x9 means the user changed or a full pass is running. A null user leaves both
        // the face value and the nickname null, and those nulls are still passed to getSrcPic and
        // setText.
        if ((dirtyFlags & 0x9L) != 0) {

                if (user != null) {
                    userFaceBigPicValue = user.getFace();
                    userNickname = user.getNickname();
                }


                userFaceSmallPicValue = UiTool.getSrcPic(userFaceBigPicValue);
        }
        // The mask 0xd covers user, presenter or a full pass, because the colour depends on both.
        // A null presenter leaves the colour at 0, and a null user makes the code ask the
        // presenter for level 0.
        if ((dirtyFlags & 0xdL) != 0) {

                if (presenter != null) {
                    // the nickname colour depends on the user's level
                    friendNamepresenterGetNickNameTextColorUserLevel = presenter.getNickNameTextColor(((user) != null) ? user.getLevel() : (0));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.friendHead, userFaceSmallPicValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.friendName, userNickname);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.friendName.setTextColor(friendNamepresenterGetNickNameTextColorUserLevel);
        }
        // Only a full pass re-sets the listener. The listener reads the presenter and position at
        // click time, so later setter calls need no rebind for it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback105);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FenSiContract$Presenter presenter = mPresenter;
        // sourceId is not checked because this layout registers only one callback, id 1.
        Integer position = mPosition;
        boolean presenterJavaLangObjectNull = false;



        // A click with no presenter set does nothing. A null position is passed through to onClick
        // as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClick(callbackArg_0, position);
        }
    }
}
