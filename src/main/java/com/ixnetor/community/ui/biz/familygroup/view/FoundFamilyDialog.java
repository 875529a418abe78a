/*
 * Shows the agreement for founding a family and passes the loaded agreement entity to the caller
 * on confirm. init binds the close and confirm buttons when the dialog is created. Each show then
 * requests the agreement again and keeps the successful response in a field. Confirm does nothing
 * until that field holds a response and a listener is set. It does not dismiss the dialog, so
 * closing after confirm is up to the listener's owner.
 */
package com.ixnetor.community.ui.biz.familygroup.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.RespFamilyAgreementEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.YzToastUtils;

public class FoundFamilyDialog extends CustomDialog implements View.OnClickListener {
    private YzImageView yzivClose;
    private FamilyAgreementWebView familyAgreementWebView;
    private YzImageView yzivConfirm;
    private FoundFamilyOnClickListener listener;
    /**
     * Holds the latest response that had data; it stays null until such a response arrives, which
     * keeps confirm inactive.
     */
    private RespFamilyAgreementEntity mRespFamilyAgreementEntity;

    public FoundFamilyDialog(Context context) {

        super(R.layout.dialog_found_family, context, R.style.translucent_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        yzivClose = (YzImageView) findViewById(R.id.yziv_close);
        familyAgreementWebView = (FamilyAgreementWebView) findViewById(R.id.web_view_family_agree);
        yzivConfirm = (YzImageView) findViewById(R.id.yziv_confirm);
        yzivConfirm.setOnClickListener(this);
        yzivClose.setOnClickListener(this);

    }

    public void setFoundFamilyOnClickListener(FoundFamilyOnClickListener listener) {
        this.listener = listener;
    }

    private void requestAgreement() {

        HttpUtils.requestCreateFamilyAgreement().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespFamilyAgreementEntity>() {
            @Override
            public void onSuccess(RespFamilyAgreementEntity t) {
                if (t.httpRequestHasData()) {
                    // Stored before loading, so confirm passes on the same entity whose content is
                    // shown.
                    mRespFamilyAgreementEntity = t;
                    String data = t.getData();
                    // Unlike the other agreement dialogs, this one does not change the text size
                    // after loading.
                    familyAgreementWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                } else {
                    t.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }   

    @Override
    public void show() {
        super.show();
        setCancelable(true);
        // Called after super.show(), so on first show init has already bound the web view.
        requestAgreement();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yziv_close:
                dismiss();
                break;
            case R.id.yziv_confirm:
                if (listener != null&&mRespFamilyAgreementEntity!=null) {
                    listener.onClick(mRespFamilyAgreementEntity);
                }
                // There is no dismiss here; the dialog stays open after the listener runs.
                break;

        }

    }

    /**
     * Callback that receives the agreement response stored when confirm was pressed.
     */
    public interface FoundFamilyOnClickListener {
        void onClick(RespFamilyAgreementEntity agreementEntity);
    }

}
