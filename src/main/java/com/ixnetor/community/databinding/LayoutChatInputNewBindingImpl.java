/*
 * Keeps a chat input bar (btnSetModeVoice, btnSetModeKeyboard, the EmojiconEditText etInput,
 * ivFaceNormal, btnMore and btnSend) in step with a SingleChatFragment view model. setViewModel
 * and changes on six observable fields set bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears those bits, updates only the views whose masks they hit,
 * and re-registers each field it reads. Clicks and text events enter through numbered callback
 * objects that route to the _internalCallback methods, which forward to whatever view model is
 * current at that moment. Edits to etInput flow back into ofEtInputText through an inverse
 * listener.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;

/**
 * Implements the four callback listener interfaces so each callback object built in the
 * constructor can call back into this instance with its own source id.
 */
public class LayoutChatInputNewBindingImpl extends LayoutChatInputNewBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnTextChanged.Listener, com.ixnetor.community.generated.callback.AfterTextChanged.Listener, com.ixnetor.community.generated.callback.BeforeTextChanged.Listener {

    /**
     * No layouts are included here, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the three views that have ids but no binding expressions to binding slots 7, 8 and
        // 9, so mapBindings places them after the seven bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.rl_input, 8);
        sViewsWithIds.put(R.id.sv_input, 9);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback21;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback19;
    @Nullable
    private final TextViewBindingAdapter.BeforeTextChanged mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etInput's text changes and copies that text into viewModel.ofEtInputText; if
        // the view model or that field is null, the text is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.ofEtInputText.get()
            //         is viewModel.ofEtInputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel
            com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ofEtInputText
            com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
            // viewModel.ofEtInputText != null
            boolean viewModelOfEtInputTextJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOfEtInputText = viewModel.ofEtInputText;
                // viewModel.ofEtInputText != null
                viewModelOfEtInputTextJavaLangObjectNull = (viewModelOfEtInputText) != (null);
                if (viewModelOfEtInputTextJavaLangObjectNull) {
                    viewModelOfEtInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    /**
     * The binding array has ten slots: 0 to 6 hold the views that have expressions (0 is the root
     * sendMsgLayout), and 7 to 9 hold the id-only views from sViewsWithIds.
     */
    public LayoutChatInputNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutChatInputNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding tracks, which are slots 0 to 5 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
                , (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ScrollView) bindings[9]
        );
        // Clears the tags that mapBindings used to find these views.
        this.btnMore.setTag(null);
        this.btnSend.setTag(null);
        this.btnSetModeKeyboard.setTag(null);
        this.btnSetModeVoice.setTag(null);
        this.etInput.setTag(null);
        this.ivFaceNormal.setTag(null);
        this.sendMsgLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Each callback carries the source id that the _internalCallback methods switch on: 1
        // btnSetModeVoice, 2 btnSetModeKeyboard, 3 to 5 the etInput text watchers, 6 ivFaceNormal,
        // 7 btnMore, 8 btnSend; the pairing with views is made in executeBindings.
        mCallback23 = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.ixnetor.community.generated.callback.OnTextChanged(this, 5);
        mCallback19 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 3);
        mCallback20 = new com.ixnetor.community.generated.callback.BeforeTextChanged(this, 4);
        mCallback24 = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        mCallback22 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Runs after every callback is assigned, so the first pass never attaches a null listener;
        // it also replaces the initial all-ones mDirtyFlags with 0x80 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 on its own forces a full pass, because every property mask in executeBindings
            // includes it and it is the only bit that attaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it came from a field change, a new view model
            // or a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the variable id for viewModel, the same id later passed to notifyPropertyChanged;
        // any other id is refused by returning false.
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only 0x40, so the next pass re-reads all six fields through masks that include
            // 0x40 but leaves the listeners attached as they are.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // ofOtherBtVisible, 1 obBtnInputEnable, 2 ofEtInputText, 3 ofHideSoftInput, 4
        // ofSendVisible, 5 ofKeyboardVisible, and each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOfOtherBtVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelObBtnInputEnable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelOfEtInputText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelOfHideSoftInput((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelOfSendVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelOfKeyboardVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        // A slot outside 0 to 5 marks nothing and asks for no rebind.
        return false;
    }

    private boolean onChangeViewModelOfOtherBtVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfOtherBtVisible, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty and returns true; a
        // notification for any other property id is ignored.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObBtnInputEnable(ObservableBoolean ViewModelObBtnInputEnable, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfEtInputText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfEtInputText, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfHideSoftInput(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfHideSoftInput, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfSendVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSendVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfKeyboardVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfKeyboardVisible, int fieldId) {
        // Same rule as the other handlers: only BR._all sets the 0x20 bit.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOfOtherBtVisibleGet = 0;
        boolean viewModelObBtnInputEnableGet = false;
        int viewModelOfSendVisibleGet = 0;
        int viewModelOfKeyboardVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
        int btnSetModeVoiceVisibility = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfHideSoftInput = null;
        ObservableBoolean viewModelObBtnInputEnable = null;
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        java.lang.String viewModelOfEtInputTextGet = null;
        boolean btnSendEnabled = false;
        boolean viewModelOfHideSoftInputGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfOtherBtVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfSendVisible = null;
        boolean keyboardVisible = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfKeyboardVisible = null;

        // 0xff covers bits 0 to 7, and each inner mask is one field's own bit plus 0x40 (view
        // model) and 0x80 (full invalidate). For example, a change to ofSendVisible sets 0x10,
        // which only 0xd0 matches, so only that field is re-read and only btnSend's visibility is
        // reapplied.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofOtherBtVisible
                    viewModelOfOtherBtVisible = viewModel.ofOtherBtVisible;
                }
                // Registers slot 0 on the field just read, or on null when there is no view model,
                // so later changes to it reach onFieldChange.
                updateRegistration(0, viewModelOfOtherBtVisible);

                if (viewModelOfOtherBtVisible != null) {
                    // read viewModel.ofOtherBtVisible.get()
                    viewModelOfOtherBtVisibleGet = viewModelOfOtherBtVisible.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofEtInputText
                    viewModelOfEtInputText = viewModel.ofEtInputText;
                }
                updateRegistration(2, viewModelOfEtInputText);

                if (viewModelOfEtInputText != null) {
                    // read viewModel.ofEtInputText.get()
                    viewModelOfEtInputTextGet = viewModelOfEtInputText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofHideSoftInput
                    viewModelOfHideSoftInput = viewModel.ofHideSoftInput;
                }
                updateRegistration(3, viewModelOfHideSoftInput);

                if (viewModelOfHideSoftInput != null) {
                    // read viewModel.ofHideSoftInput.get()
                    viewModelOfHideSoftInputGet = viewModelOfHideSoftInput.get();
                }
            }
            // Chooses a branch bit: 0x100 when a view model exists, so obBtnInputEnable is read
            // further down, and 0x200 when it is null.
            if ((dirtyFlags & 0xc2L) != 0) {
                if((viewModel) == (null)) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofSendVisible
                    viewModelOfSendVisible = viewModel.ofSendVisible;
                }
                updateRegistration(4, viewModelOfSendVisible);

                if (viewModelOfSendVisible != null) {
                    // read viewModel.ofSendVisible.get()
                    viewModelOfSendVisibleGet = viewModelOfSendVisible.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ofKeyboardVisible
                    viewModelOfKeyboardVisible = viewModel.ofKeyboardVisible;
                }
                updateRegistration(5, viewModelOfKeyboardVisible);

                if (viewModelOfKeyboardVisible != null) {
                    // read viewModel.ofKeyboardVisible.get()
                    viewModelOfKeyboardVisibleGet = viewModelOfKeyboardVisible.get();
                }

                // read viewModel.ofKeyboardVisible.get() == View.VISIBLE
                keyboardVisible = (viewModelOfKeyboardVisibleGet) == (View.VISIBLE);
                if(keyboardVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // the voice button is shown only while the keyboard button is hidden
                btnSetModeVoiceVisibility = keyboardVisible ? View.GONE : View.VISIBLE;
            }
        }

        // obBtnInputEnable is read and registered in slot 1 only on the non-null branch chosen
        // above.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                // read viewModel.obBtnInputEnable
                viewModelObBtnInputEnable = viewModel.obBtnInputEnable;
            }
            updateRegistration(1, viewModelObBtnInputEnable);

            if (viewModelObBtnInputEnable != null) {
                // read viewModel.obBtnInputEnable.get()
                viewModelObBtnInputEnableGet = viewModelObBtnInputEnable.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // With no view model, btnSend is disabled whatever the field held before.
            btnSendEnabled = ((viewModel) == (null)) ? (false) : (viewModelObBtnInputEnableGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The integer from ofOtherBtVisible is passed straight to the visibility adapter, and
            // it stays 0 when the view model or field is null.
            ViewBindingAdapter.setVisibility(this.btnMore, viewModelOfOtherBtVisibleGet);
        }
        // Listeners are attached only on a full invalidate; this is enough because every callback
        // reads mViewModel when it fires, not when it is attached.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnMore.setOnClickListener(mCallback23);
            this.btnSend.setOnClickListener(mCallback24);
            this.btnSetModeKeyboard.setOnClickListener(mCallback18);
            this.btnSetModeVoice.setOnClickListener(mCallback17);
            // Installs the three text callbacks together with etInputandroidTextAttrChanged, so
            // each edit reaches the view model's text hooks and is also copied back into
            // ofEtInputText.
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)mCallback20, (TextViewBindingAdapter.OnTextChanged)mCallback21, (TextViewBindingAdapter.AfterTextChanged)mCallback19, etInputandroidTextAttrChanged);
            this.ivFaceNormal.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.btnSend.setEnabled(btnSendEnabled);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnSend, viewModelOfSendVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnSetModeKeyboard, viewModelOfKeyboardVisibleGet);
            ViewBindingAdapter.setVisibility(this.btnSetModeVoice, btnSetModeVoiceVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Writes the field's text into etInput, and writes null when the view model or field
            // is absent.
            TextViewBindingAdapter.setText(this.etInput, viewModelOfEtInputTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Passes etInput and the ofHideSoftInput value, which is false when absent, to the
            // project's own hideSoftInput adapter.
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.hideSoftInput(this.etInput, viewModelOfHideSoftInputGet);
        }
    }
    /**
     * Dispatches a click by the callback's source id to one view model action; ids without a case,
     * and clicks while mViewModel is null, do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.readyRecording()

                    viewModel.readyRecording();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.turnOnModeSelect()

                    viewModel.turnOnModeSelect();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showkeyboard()

                    viewModel.showkeyboard();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.sendTextMessage()

                    viewModel.sendTextMessage();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showPanel()

                    viewModel.showPanel();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked here because callback 5 is the only one of this kind; the text and
     * the three ints are passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onTextChanged(callbackArg_0, ((int) (callbackArg_1)), ((int) (callbackArg_2)), ((int) (callbackArg_3)));
        }
    }
    /**
     * Only callback 3 reaches this method, so the Editable is handed to the view model as it is.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.afterTextChanged(callbackArg_0);
        }
    }
    /**
     * Only callback 4 reaches this method; etInput itself is passed along with the change so the
     * view model can act on the field.
     */
    @Override
    public final void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.beforeTextChange(this.etInput, callbackArg_0, ((int) (callbackArg_1)), ((int) (callbackArg_2)), ((int) (callbackArg_3)));
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.ofOtherBtVisible
        flag 1 (0x2L): viewModel.obBtnInputEnable
        flag 2 (0x4L): viewModel.ofEtInputText
        flag 3 (0x8L): viewModel.ofHideSoftInput
        flag 4 (0x10L): viewModel.ofSendVisible
        flag 5 (0x20L): viewModel.ofKeyboardVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel == null ? false : viewModel.obBtnInputEnable.get()
        flag 9 (0x200L): viewModel == null ? false : viewModel.obBtnInputEnable.get()
        flag 10 (0x400L): viewModel.ofKeyboardVisible.get() == View.VISIBLE ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.ofKeyboardVisible.get() == View.VISIBLE ? View.GONE : View.VISIBLE
    flag mapping end*/
}
