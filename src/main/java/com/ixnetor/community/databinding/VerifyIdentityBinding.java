/*
 * Holds the views of an identity verification form: a certificate type spinner, the
 * ceritficateName and certificate number inputs, a confirm button, the tvSeeExample text and a
 * scroll view. It also holds two nested bindings for the mid and bottom parts of the form. The
 * constructor stores each view and registers both nested bindings as contained in this one.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class VerifyIdentityBinding extends ViewDataBinding {
    @NonNull
    public final VerifyIdentityBottomPartBinding bottmLayout;
    @NonNull
    public final YzTextView btnConfirm;
    @NonNull
    public final YzLengthLimitEditText ceritficateName;
    @NonNull
    public final CenterEditText edtCertificateNumber;
    @NonNull
    public final VerifyIdentityMidPartBinding midLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Spinner spCertificateType;
    @NonNull
    public final YzTextView tvSeeExample;

    protected VerifyIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount, VerifyIdentityBottomPartBinding bottmLayout, YzTextView btnConfirm, YzLengthLimitEditText ceritficateName, CenterEditText edtCertificateNumber, VerifyIdentityMidPartBinding midLayout, ScrollView scrollView, Spinner spCertificateType, YzTextView tvSeeExample) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottmLayout = bottmLayout;
        // The registration comes after the field assignment, so setContainedBinding receives the
        // nested binding and not an unset field. midLayout follows the same order below.
        setContainedBinding(this.bottmLayout);
        this.btnConfirm = btnConfirm;
        this.ceritficateName = ceritficateName;
        this.edtCertificateNumber = edtCertificateNumber;
        this.midLayout = midLayout;
        setContainedBinding(this.midLayout);
        this.scrollView = scrollView;
        this.spCertificateType = spCertificateType;
        this.tvSeeExample = tvSeeExample;
    }
}
