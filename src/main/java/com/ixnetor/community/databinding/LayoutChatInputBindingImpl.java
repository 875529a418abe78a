/*
 * Binds a chat input bar (text box, send button, emoji and camera icons) to a KeFuFragment that
 * serves as its view model, keeping both sides in step. Changes arrive through setViewModel or
 * through the view model's observable fields via onFieldChange; each sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, re-reads only the
 * affected fields, re-registers their observers and pushes the values onto the views. In the other
 * direction, clicks, text-watcher events and edits to the text box are routed back to the view
 * model, and the edited text is written into its ofEtInputText field.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutChatInputBindingImpl extends LayoutChatInputBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.BeforeTextChanged.Listener, com.ixnetor.community.generated.callback.OnTextChanged.Listener, com.ixnetor.community.generated.callback.AfterTextChanged.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Two-way half of the text binding: when the user edits etInput, the new text is written into
     * viewModel.ofEtInputText; if the view model or that field is null the edit is simply not
     * stored.
     */
    private android.databinding.InverseBindingListener etInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ofEtInputText.get()
            //         is viewModel.ofEtInputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel.ofEtInputText
            com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ofEtInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ofEtInputText = viewModel.ofEtInputText;

                if (ofEtInputText != null) {
                    // Setting the field notifies its observer, which marks bit 0x2 dirty, so the
                    // next executeBindings pass pushes this same text back into etInput.
                    ofEtInputText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit set of pending work, decoded in the flag mapping at the end of the class: bits 0x1 to
     * 0x10 are the five observed fields, 0x20 is a new view model, 0x40 is a full refresh, and
     * 0x80/0x100 are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener below carries a source id (1 to 6) and calls back into this class, where the
     * id picks the view-model method to run.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback163;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback161;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 5 to 7 in the bindings
        // array, after the five tagged views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 5);
        sViewsWithIds.put(R.id.rl_input, 6);
        sViewsWithIds.put(R.id.sv_input, 7);
    }

    public LayoutChatInputBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the five bound views plus the three id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutChatInputBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching cases 0 to 4 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[4]
                , (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ScrollView) bindings[7]
        );
        // Once the views are mapped, the layout's binding tags are cleared; setRootTag then ties
        // this binding to the root view.
        this.btnSend.setTag(null);
        this.etInput.setTag(null);
        this.ivCamera.setTag(null);
        this.ivFaceNormal.setTag(null);
        this.sendMsgLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback164 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback162 = new com.ixnetor.community.generated.callback.BeforeTextChanged(this, 2);
        mCallback165 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback163 = new com.ixnetor.community.generated.callback.OnTextChanged(this, 3);
        mCallback161 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 1);
        // Runs last, after all listeners exist, so that the first executeBindings pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the initial -1L; 0x40 meets every mask
            // checked in executeBindings, so each binding and listener is applied.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x20 from a new view model, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only id this binding accepts; it routes to setViewModel, and any other id
        // returns false so the caller knows the variable was not applied.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment ViewModel) {
        // The field is assigned before the flag is raised, so a pass triggered by the flag always
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration; for example a change to
        // ofSendVisible arrives as slot 3 and sets bit 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObBtnInputEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelOfEtInputText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelOfHideSoftInput((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelOfSendVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelOfCaremaBtVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObBtnInputEnable(android.databinding.ObservableBoolean ViewModelObBtnInputEnable, int fieldId) {
        // Only fieldId 0, the whole-value change an observable field sends when set, marks the
        // bit; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfEtInputText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfEtInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfHideSoftInput(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfHideSoftInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfSendVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSendVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfCaremaBtVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCaremaBtVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that lands while views are
            // being updated sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.obBtnInputEnable
        android.databinding.ObservableBoolean ViewModelObBtnInputEnable = null;
        // field com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.ofEtInputText
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfEtInputText = null;
        // viewModel.obBtnInputEnable.get()
        boolean ViewModelObBtnInputEnableGet = false;
        // viewModel.ofHideSoftInput.get()
        boolean ViewModelOfHideSoftInputGet = false;
        // field com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.ofHideSoftInput
        com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfHideSoftInput = null;
        // field com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.ofSendVisible
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSendVisible = null;
        // viewModel.ofCaremaBtVisible.get()
        int ViewModelOfCaremaBtVisibleGet = 0;
        // field com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment.ofCaremaBtVisible
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCaremaBtVisible = null;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // viewModel.ofEtInputText.get()
        java.lang.String ViewModelOfEtInputTextGet = null;
        // viewModel.ofSendVisible.get()
        int ViewModelOfSendVisibleGet = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // 0x7f covers bits 0x1 to 0x40, so the reads below are skipped when nothing relevant is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 is 0x40, 0x20 and 0x2: the text is re-read on a full refresh, a new view model,
            // or a change to ofEtInputText. For example, setViewModel alone gives 0x20, and 0x20 &
            // 0x62 is nonzero.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.ofEtInputText
                    ViewModelOfEtInputText = (viewModel != null) ? viewModel.ofEtInputText : null;

                    // Moves observer slot 1 onto the current field object, so replacing the view
                    // model also moves the observer away from the old model's field.
                    updateRegistration(1, ViewModelOfEtInputText);
                    // read viewModel.ofEtInputText.get()
                    ViewModelOfEtInputTextGet = (ViewModelOfEtInputText != null) ? ViewModelOfEtInputText.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.ofHideSoftInput
                    ViewModelOfHideSoftInput = (viewModel != null) ? viewModel.ofHideSoftInput : null;

                    updateRegistration(2, ViewModelOfHideSoftInput);
                    // read viewModel.ofHideSoftInput.get()
                    ViewModelOfHideSoftInputGet = (ViewModelOfHideSoftInput != null) ? ViewModelOfHideSoftInput.get() : false;
            }
            // 0x61 covers obBtnInputEnable, the view model and a full refresh; the null check is
            // turned into bit 0x80 (present) or 0x100 (absent) so the next block knows whether to
            // read the field.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);


                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.ofSendVisible
                    ViewModelOfSendVisible = (viewModel != null) ? viewModel.ofSendVisible : null;

                    updateRegistration(3, ViewModelOfSendVisible);
                    // read viewModel.ofSendVisible.get()
                    ViewModelOfSendVisibleGet = (ViewModelOfSendVisible != null) ? ViewModelOfSendVisible.get() : 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.ofCaremaBtVisible
                    ViewModelOfCaremaBtVisible = (viewModel != null) ? viewModel.ofCaremaBtVisible : null;

                    updateRegistration(4, ViewModelOfCaremaBtVisible);
                    // read viewModel.ofCaremaBtVisible.get()
                    ViewModelOfCaremaBtVisibleGet = (ViewModelOfCaremaBtVisible != null) ? ViewModelOfCaremaBtVisible.get() : 0;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {

                // read viewModel.obBtnInputEnable
                ViewModelObBtnInputEnable = (viewModel != null) ? viewModel.obBtnInputEnable : null;

                // Slot 0 is registered only when a view model exists, since its read depends on
                // bit 0x80.
                updateRegistration(0, ViewModelObBtnInputEnable);


                // read viewModel.obBtnInputEnable.get()
                ViewModelObBtnInputEnableGet = (ViewModelObBtnInputEnable != null) ? ViewModelObBtnInputEnable.get() : false;
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // With no view model the send button is disabled instead of reading the flag, so for
            // example a null model gives setEnabled(false).
            this.btnSend.setEnabled((viewModelJavaLangObjectNull) ? (ViewModelObBtnInputEnableGet) : false);
        }
        // Bit 0x40 appears only through invalidateAll, so click and text listeners are attached on
        // full refreshes and not on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSend.setOnClickListener(mCallback166);
            // A single watcher carries the before, on and after callbacks plus the inverse
            // listener that writes edits back to the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, mCallback162, mCallback163, mCallback161, etInputandroidTextAttrChanged);
            this.ivCamera.setOnClickListener(mCallback165);
            this.ivFaceNormal.setOnClickListener(mCallback164);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The int from ofSendVisible is passed straight to the visibility adapter; the same
            // applies to the camera icon below.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnSend, ViewModelOfSendVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, ViewModelOfEtInputTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The boolean from ofHideSoftInput is handed to the app's adapter on each refresh of
            // bit 0x4, 0x20 or 0x40.
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.hideSoftInput(this.etInput, ViewModelOfHideSoftInputGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivCamera, ViewModelOfCaremaBtVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Source ids match the constructor: 6 is the send button, 4 the emoji icon, 5 the camera
        // icon; any other id does nothing.
        switch (sourceId) {
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Clicks with no view model attached are dropped in every case.
                    viewModel.sendTextMessage();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showPanel();
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showCamera();
                }
                break;
            }
        }
    }
    /**
     * One listener of each text kind exists, so sourceId is not checked in this and the next two
     * methods.
     */
    @Override
    public final void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // etInput is passed along with the watcher arguments, so the view model gets the
            // edited view as well as the text range.
            viewModel.beforeTextChange(etInput, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Start, before and count are forwarded unchanged from the text watcher.
            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The Editable is the text box's live contents as passed by the watcher.
            viewModel.afterTextChanged(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.obBtnInputEnable
        flag 1 (0x2L): viewModel.ofEtInputText
        flag 2 (0x4L): viewModel.ofHideSoftInput
        flag 3 (0x8L): viewModel.ofSendVisible
        flag 4 (0x10L): viewModel.ofCaremaBtVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel != null
        flag 8 (0x100L): viewModel == null
    flag mapping end*/
}
