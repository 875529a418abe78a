/*
 * Binds the single-chat screen's views to a SingleChatFragment that acts as view model. Observable
 * visibility ints, a text field and a selection flag on that fragment drive the recorder, panel,
 * recall and menu views, and a selection listener on the selectable layout calls back into the
 * fragment. The constructor maps the inflated view tree into slots, then invalidateAll marks a
 * full rebind. Setting the view model, or a change in any registered observable, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits, re-reads
 * only the observables whose bits are set, re-registers them and updates the matching views. The
 * three included layout bindings receive the same view model and are rebound in the same pass, and
 * invalidation, pending checks and the lifecycle owner are forwarded to them.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the selection listener interface so that selection events from the layout, wrapped by
 * selectedCallback, come back to this binding and are forwarded to the view model.
 */
public class FragmentSingleChatBindingImpl extends FragmentSingleChatBinding implements com.ixnetor.community.generated.callback.OnSelectedListener.Listener {

    /**
     * Records which included layouts sit under which parent slot; it is sized 22 to match the slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 16 to 21 for views that are found by id rather than by a binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        // The bottom-bar layout is included inside the view in slot 1 (rootLayout), and its
        // binding is stored in slot 15.
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_bottom"},
            new int[] {15},
            new int[] {com.ixnetor.community.R.layout.layout_chat_bottom});
        // The main and top layouts are both included inside slot 2 (topLayout); their bindings go
        // to slots 13 and 14, in the same order as the names.
        sIncludes.setIncludes(2, 
            new String[] {"layout_chat_main", "layout_chat_top"},
            new int[] {13, 14},
            new int[] {com.ixnetor.community.R.layout.layout_chat_main,
                com.ixnetor.community.R.layout.layout_chat_top});
        // Each put pairs an id with the slot that the private constructor reads it from, so
        // changing a slot here means changing the matching bindings[] index there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.line_view, 16);
        sViewsWithIds.put(com.ixnetor.community.R.id.extend_menu, 17);
        sViewsWithIds.put(com.ixnetor.community.R.id.emojicon_menu_container, 18);
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_expression, 19);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_emoj, 20);
        sViewsWithIds.put(com.ixnetor.community.R.id.recall_tv_tips, 21);
    }
    // views
    @NonNull
    private final com.ixnetor.community.ui.widget.keyboardswitch.CustomRootLayout rootLayout;
    /**
     * Root of the inflated view tree, taken from slot 0; it and the other private views below are
     * not exposed through the base binding's fields.
     */
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView audioModelText;
    @NonNull
    private final android.widget.RelativeLayout panelLayout;
    @NonNull
    private final android.widget.RelativeLayout recallAudioLayout;
    @NonNull
    private final android.widget.TextView recallTxt;
    @NonNull
    private final android.widget.RelativeLayout topLayout;
    // listeners
    @Nullable
    private final com.ixnetor.community.ui.widget.SelectableLayout.OnSelectedListener selectedCallback;

    public FragmentSingleChatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 22-slot array holding the tagged
        // views, the views listed in sViewsWithIds and the included layout bindings; the private
        // constructor then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 12 hold views tagged in the layout, 13 to 15 hold the included bindings, and 16
     * to 21 hold the views found by id.
     */
    private FragmentSingleChatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the base class is the number of observed local fields, matching ids 0
        // to 12 in onFieldChange; the cast slots become the base class's public view fields in
        // this order.
        super(bindingComponent, root, 13
            , (com.hyphenate.easeui.widget.EaseVoiceRecorderView) bindings[8]
            , (com.ixnetor.community.databinding.LayoutChatBottomBinding) bindings[15]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (com.hyphenate.easeui.widget.EaseChatExtendMenu) bindings[17]
            , (android.widget.FrameLayout) bindings[4]
            , (com.ixnetor.community.databinding.LayoutChatTopBinding) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[16]
            , (com.ixnetor.community.ui.widget.SelectableLayout) bindings[6]
            , (com.ixnetor.community.databinding.LayoutChatMainBinding) bindings[13]
            , (com.ixnetor.community.ui.widget.RecordTipsView) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageButton) bindings[20]
            );
        this.audioModelText = (android.widget.TextView) bindings[3];
        // Clearing each tag removes the binding marker the layout placed on the view, so the tag
        // is free for other use once the view has been mapped.
        this.audioModelText.setTag(null);
        this.extendMenuContainer.setTag(null);
        this.iconRecallAudio.setTag(null);
        this.ivIconRecord.setTag(null);
        this.llSelectable.setTag(null);
        this.panelLayout = (android.widget.RelativeLayout) bindings[5];
        this.panelLayout.setTag(null);
        this.recallAudioLayout = (android.widget.RelativeLayout) bindings[7];
        this.recallAudioLayout.setTag(null);
        this.recallTxt = (android.widget.TextView) bindings[12];
        this.recallTxt.setTag(null);
        this.rlRecallTvTips.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Slot 1 is also the parent that sIncludes names for the bottom-bar include.
        this.rootLayout = (com.ixnetor.community.ui.widget.keyboardswitch.CustomRootLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 2 is the parent that sIncludes names for the main and top includes.
        this.topLayout = (android.widget.RelativeLayout) bindings[2];
        this.topLayout.setTag(null);
        this.EaseVoiceRecorderView.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // listeners
        selectedCallback = new com.ixnetor.community.generated.callback.OnSelectedListener(this, 1);
        // This runs after every field is assigned, because invalidateAll touches the included
        // bindings and requests the first full binding pass.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x4000 (flag 14) instead of OR-ing them in; every view mask in
     * executeBindings contains that bit, so the next pass re-reads each observable and re-attaches
     * the listener. The included layouts are invalidated too, and the rebind is requested last so
     * it sees all of the new flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mainLayout.invalidateAll();
        headLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit of this binding is set or if any of the three included
     * bindings has pending work, reading its own flags under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 26, which is the SingleChatFragment view model. Any other id leaves
     * state untouched and returns false, so the caller can tell the variable was not applied. A
     * value of the wrong type for id 26 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new fragment and sets flag 13 (0x2000). Every view mask includes that bit, so the
     * next pass re-reads each observable from the new fragment, moves the registrations to it and
     * hands the fragment to the included layouts. A null fragment is accepted and leaves the views
     * with default values on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells anyone observing this binding's properties that variable 26 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the three included bindings so they use the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainLayout.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local id: ids 2, 4 and 9 are the included bindings and the rest are the
     * observables registered in executeBindings. Returning true makes the base class request a
     * rebind, while an unknown id returns false and nothing is scheduled. The ids must stay in
     * step with the flag bits listed in the flag mapping below.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfRecallTXTVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfRecallAudioVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 2 :
                return onChangeHeadLayout((com.ixnetor.community.databinding.LayoutChatTopBinding) object, fieldId);
            case 3 :
                return onChangeViewModelOfPanelVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 4 :
                return onChangeBottomLayout((com.ixnetor.community.databinding.LayoutChatBottomBinding) object, fieldId);
            case 5 :
                return onChangeViewModelOfModeMoreVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelOfRecallCancleVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelOfRecallIconVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelObCancelSelected((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 9 :
                return onChangeMainLayout((com.ixnetor.community.databinding.LayoutChatMainBinding) object, fieldId);
            case 10 :
                return onChangeViewModelOfAudioModelText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelOfAudioModelVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelOfRecordIconVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, meaning the whole observable changed, and sets
     * its own flag bit. For example, a change of ofRecallTXTVisible sets 0x1, which the 0x6001
     * mask in executeBindings picks up. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelOfRecallTXTVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallTXTVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecallAudioVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallAudioVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2 (0x4) when the top layout binding reports a full change. No mask in
     * executeBindings tests this bit, so it only marks the binding as pending and triggers a pass,
     * while the top layout rebinds itself through executeBindingsOn.
     */
    private boolean onChangeHeadLayout(com.ixnetor.community.databinding.LayoutChatTopBinding HeadLayout, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfPanelVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfPanelVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeHeadLayout for the bottom layout: flag 4 (0x10) triggers a pass, but no
     * view here reads it.
     */
    private boolean onChangeBottomLayout(com.ixnetor.community.databinding.LayoutChatBottomBinding BottomLayout, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfModeMoreVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfModeMoreVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecallCancleVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallCancleVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecallIconVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallIconVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 8 (0x100), which makes the next pass re-read obCancelSelected and push it to the
     * selectable layout.
     */
    private boolean onChangeViewModelObCancelSelected(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelObCancelSelected, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 (0x200) for the main layout; as with the other included layouts, it only triggers a
     * pass.
     */
    private boolean onChangeMainLayout(com.ixnetor.community.databinding.LayoutChatMainBinding MainLayout, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10 (0x400) covers only the text of audioModelText; its visibility is driven separately
     * by flag 11.
     */
    private boolean onChangeViewModelOfAudioModelText(com.kelin.mvvmlight.base.CustomObservableField<String> ViewModelOfAudioModelText, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfAudioModelVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfAudioModelVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 12 (0x1000) drives the voice recorder view, and it is the only field flag inside the
     * 0x7000 mask.
     */
    private boolean onChangeViewModelOfRecordIconVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecordIconVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. The dirty bits are copied and cleared under the lock first, so a
     * change that arrives while views are being updated sets fresh bits and causes another pass
     * instead of being lost. Each observable is read only when its mask matches, and each view
     * update uses the same mask as its read, so the defaults of skipped reads are never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the fragment or one of its observables is null, these defaults are applied: 0 for
        // visibility, which is the value of View.VISIBLE, null for the text and false for the
        // cancel flag.
        int ViewModelOfRecallTXTVisibleVisibility = 0;
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallTXTVisible = null;
        java.lang.String ViewModelOfAudioModelTextGet = null;
        int ViewModelOfRecordIconVisibleVisibility = 0;
        int ViewModelOfModeMoreVisibleVisibility = 0;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfAudioModelText = null;
        int ViewModelOfRecallCancleVisibleVisibility = 0;
        int ViewModelOfAudioModelVisibleVisibility = 0;
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallIconVisible = null;
        boolean ViewModelObCancelSelectedGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallCancleVisible = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelObCancelSelected = null;
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallAudioVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfModeMoreVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecordIconVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfPanelVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfAudioModelVisible = null;
        int ViewModelOfPanelVisibleVisibility = 0;
        int ViewModelOfRecallAudioVisibleVisibility = 0;
        int ViewModelOfRecallIconVisibleVisibility = 0;
        // Reads the view model once so the whole pass works on a single fragment even if
        // setViewModel runs meanwhile.
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;

        // 0x7deb is the union of all field bits read below plus flags 13 and 14. It leaves out
        // bits 2, 4 and 9 of the included layouts, so a pass caused only by them skips every read.
        if ((dirtyFlags & 0x7debL) != 0) {


            // 0x6001 is flag 0 plus flags 13 and 14: the recall text visibility is re-read when
            // its observable changed, when the fragment was replaced, or when everything was
            // invalidated.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecallTXTVisible
                        ViewModelOfRecallTXTVisible = viewModel.ofRecallTXTVisible;
                    }
                    // Registration runs even when the field is null, so after a fragment swap the
                    // old fragment's observable stops reporting under local id 0 and the new one
                    // takes its place.
                    updateRegistration(0, ViewModelOfRecallTXTVisible);


                    // A null observable leaves the visibility at 0.
                    if (ViewModelOfRecallTXTVisible != null) {
                        // read viewModel.ofRecallTXTVisible.get()
                        ViewModelOfRecallTXTVisibleVisibility = ViewModelOfRecallTXTVisible.get();
                    }
            }
            // Mask 0x6400 pairs flag 10 with flags 13 and 14.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAudioModelText
                        ViewModelOfAudioModelText = viewModel.ofAudioModelText;
                    }
                    // Local id 10 must equal the onFieldChange case that sets 0x400; otherwise
                    // text changes would not reach this pass.
                    updateRegistration(10, ViewModelOfAudioModelText);


                    if (ViewModelOfAudioModelText != null) {
                        // read viewModel.ofAudioModelText.get()
                        ViewModelOfAudioModelTextGet = ViewModelOfAudioModelText.get();
                    }
            }
            // Mask 0x7000 adds flag 12 to flags 13 and 14.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecordIconVisible
                        ViewModelOfRecordIconVisible = viewModel.ofRecordIconVisible;
                    }
                    updateRegistration(12, ViewModelOfRecordIconVisible);


                    if (ViewModelOfRecordIconVisible != null) {
                        // read viewModel.ofRecordIconVisible.get()
                        ViewModelOfRecordIconVisibleVisibility = ViewModelOfRecordIconVisible.get();
                    }
            }
            // The same read, register and get steps repeat for each remaining observable, each
            // with its own local id and flag; ofModeMoreVisible uses id 5 and 0x20.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofModeMoreVisible
                        ViewModelOfModeMoreVisible = viewModel.ofModeMoreVisible;
                    }
                    updateRegistration(5, ViewModelOfModeMoreVisible);


                    if (ViewModelOfModeMoreVisible != null) {
                        // read viewModel.ofModeMoreVisible.get()
                        ViewModelOfModeMoreVisibleVisibility = ViewModelOfModeMoreVisible.get();
                    }
            }
            // ofRecallCancleVisible uses id 6 and 0x40.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecallCancleVisible
                        ViewModelOfRecallCancleVisible = viewModel.ofRecallCancleVisible;
                    }
                    updateRegistration(6, ViewModelOfRecallCancleVisible);


                    if (ViewModelOfRecallCancleVisible != null) {
                        // read viewModel.ofRecallCancleVisible.get()
                        ViewModelOfRecallCancleVisibleVisibility = ViewModelOfRecallCancleVisible.get();
                    }
            }
            // ofAudioModelVisible uses id 11 and 0x800.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAudioModelVisible
                        ViewModelOfAudioModelVisible = viewModel.ofAudioModelVisible;
                    }
                    updateRegistration(11, ViewModelOfAudioModelVisible);


                    if (ViewModelOfAudioModelVisible != null) {
                        // read viewModel.ofAudioModelVisible.get()
                        ViewModelOfAudioModelVisibleVisibility = ViewModelOfAudioModelVisible.get();
                    }
            }
            // ofRecallIconVisible uses id 7 and 0x80.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecallIconVisible
                        ViewModelOfRecallIconVisible = viewModel.ofRecallIconVisible;
                    }
                    updateRegistration(7, ViewModelOfRecallIconVisible);


                    if (ViewModelOfRecallIconVisible != null) {
                        // read viewModel.ofRecallIconVisible.get()
                        ViewModelOfRecallIconVisibleVisibility = ViewModelOfRecallIconVisible.get();
                    }
            }
            // obCancelSelected uses id 8 and 0x100, and its value is a boolean rather than a
            // visibility int.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obCancelSelected
                        ViewModelObCancelSelected = viewModel.obCancelSelected;
                    }
                    updateRegistration(8, ViewModelObCancelSelected);


                    if (ViewModelObCancelSelected != null) {
                        // read viewModel.obCancelSelected.get()
                        ViewModelObCancelSelectedGet = ViewModelObCancelSelected.get();
                    }
            }
            // ofRecallAudioVisible uses id 1 and 0x2.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecallAudioVisible
                        ViewModelOfRecallAudioVisible = viewModel.ofRecallAudioVisible;
                    }
                    updateRegistration(1, ViewModelOfRecallAudioVisible);


                    if (ViewModelOfRecallAudioVisible != null) {
                        // read viewModel.ofRecallAudioVisible.get()
                        ViewModelOfRecallAudioVisibleVisibility = ViewModelOfRecallAudioVisible.get();
                    }
            }
            // ofPanelVisible uses id 3 and 0x8.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofPanelVisible
                        ViewModelOfPanelVisible = viewModel.ofPanelVisible;
                    }
                    updateRegistration(3, ViewModelOfPanelVisible);


                    if (ViewModelOfPanelVisible != null) {
                        // read viewModel.ofPanelVisible.get()
                        ViewModelOfPanelVisibleVisibility = ViewModelOfPanelVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7000L) != 0) {

            // The voice recorder view follows ofRecordIconVisible.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.EaseVoiceRecorderView, ViewModelOfRecordIconVisibleVisibility);
        }
        // Mask 0x6000 matches only for a new fragment or a full invalidate, so the included
        // layouts receive the fragment again only then, not on every observable change.
        if ((dirtyFlags & 0x6000L) != 0) {

            // The three included layouts are given the same fragment that this pass read.
            this.bottomLayout.setViewModel(viewModel);
            this.headLayout.setViewModel(viewModel);
            this.mainLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // extendMenuContainer follows ofModeMoreVisible.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.extendMenuContainer, ViewModelOfModeMoreVisibleVisibility);
        }
        // One value, ofRecallAudioVisible, drives both the recall audio icon and its surrounding
        // layout.
        if ((dirtyFlags & 0x6002L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.iconRecallAudio, ViewModelOfRecallAudioVisibleVisibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.recallAudioLayout, ViewModelOfRecallAudioVisibleVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // ivIconRecord follows ofRecallIconVisible, not ofRecordIconVisible.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivIconRecord, ViewModelOfRecallIconVisibleVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Passes the cancel flag to the selectable layout whenever obCancelSelected or the
            // fragment changes.
            com.ixnetor.community.ui.bindingadapter.SelectableLayoutBindingAdapter.cancelSelected(this.llSelectable, ViewModelObCancelSelectedGet);
        }
        // Only flag 14 matches here, so the listener is attached on the first pass and after each
        // invalidateAll, not when the fragment changes; the callback reads the current fragment at
        // the moment it fires.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.ixnetor.community.ui.bindingadapter.SelectableLayoutBindingAdapter.setOnSelectedListener(this.llSelectable, selectedCallback);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // recallTxt follows ofRecallTXTVisible.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.recallTxt, ViewModelOfRecallTXTVisibleVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The text and the visibility of audioModelText are set under separate masks, so a
            // text change does not touch its visibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.audioModelText, ViewModelOfAudioModelTextGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.audioModelText, ViewModelOfAudioModelVisibleVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // panelLayout follows ofPanelVisible.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.panelLayout, ViewModelOfPanelVisibleVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // rlRecallTvTips follows ofRecallCancleVisible.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.rlRecallTvTips, ViewModelOfRecallCancleVisibleVisibility);
        }
        // Runs the included bindings at the end of this pass, after they have received the
        // fragment above, so their views update in the same pass.
        executeBindingsOn(mainLayout);
        executeBindingsOn(headLayout);
        executeBindingsOn(bottomLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnSelected(int sourceId , android.view.View view, boolean selected) {
        // Handles selections from llSelectable and ignores the source id, because only one
        // callback, with id 1, is created. The fragment is read once into a local so the null
        // check and the call see the same object; a selection made before any fragment is set is
        // dropped.
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onInputPanelSelected(view, selected);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofRecallTXTVisible
        flag 1 (0x2L): viewModel.ofRecallAudioVisible
        flag 2 (0x4L): headLayout
        flag 3 (0x8L): viewModel.ofPanelVisible
        flag 4 (0x10L): bottomLayout
        flag 5 (0x20L): viewModel.ofModeMoreVisible
        flag 6 (0x40L): viewModel.ofRecallCancleVisible
        flag 7 (0x80L): viewModel.ofRecallIconVisible
        flag 8 (0x100L): viewModel.obCancelSelected
        flag 9 (0x200L): mainLayout
        flag 10 (0x400L): viewModel.ofAudioModelText
        flag 11 (0x800L): viewModel.ofAudioModelVisible
        flag 12 (0x1000L): viewModel.ofRecordIconVisible
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
