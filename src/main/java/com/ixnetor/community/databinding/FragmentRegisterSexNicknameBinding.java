/*
 * Base binding for the sex and nickname registration layout. It holds final references to the
 * confirm text, the nickname EditText, two YzImageView views, the sex RadioGroup, the user-face
 * RelativeLayout and the title bar, each set once by the protected constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentRegisterSexNicknameBinding extends ViewDataBinding {

    @NonNull
    public final YzTextView btnConfirm;
    @NonNull
    public final EditText etNickName;
    @NonNull
    public final YzImageView ivCamera;
    @NonNull
    public final YzImageView ivUser;
    @NonNull
    public final RadioGroup rgSex;
    @NonNull
    public final RelativeLayout rlUserFace;
    @NonNull
    public final YZTitleBar yzTitleBar;

    /**
     * Views arrive by position in alphabetical parameter order; neighbours of the same type, such
     * as ivCamera and ivUser, must not be swapped.
     */
    protected FragmentRegisterSexNicknameBinding(Object bindingComponent, View root, int localFieldCount
            , YzTextView btnConfirm
            , EditText etNickName
            , YzImageView ivCamera
            , YzImageView ivUser
            , RadioButton rbFemale
            , RadioButton rbMale
            , RadioGroup rgSex
            , RelativeLayout rlUserFace
            , YZTitleBar yzTitleBar
    ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding before any field is assigned,
        // since the super call must come first.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etNickName = etNickName;
        this.ivCamera = ivCamera;
        this.ivUser = ivUser;
        this.rgSex = rgSex;
        this.rlUserFace = rlUserFace;
        this.yzTitleBar = yzTitleBar;
    }
}
