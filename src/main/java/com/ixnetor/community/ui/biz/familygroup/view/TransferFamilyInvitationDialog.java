/*
 * Shows the agreement for transferring a family to the given member, with close and confirm
 * buttons. The agreement is requested in init, which runs from onCreate, so it is fetched once,
 * when the dialog is first shown, with the member string as the request argument. Confirm calls
 * the listener from setOnContinueClickListener and then dismisses; close only dismisses.
 */
package com.ixnetor.community.ui.biz.familygroup.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.RespFamilyAgreementEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.YzToastUtils;

public class TransferFamilyInvitationDialog extends CustomDialog implements View.OnClickListener {
	private YzImageView				yzivClose;
	private YzImageView				yzivConfirm;
	private String					member;
	private FamilyAgreementWebView familyAgreementWebView;

	public TransferFamilyInvitationDialog(Context context, String member) {
		super(R.layout.dialog_change_family_invitation, context, R.style.translucent_dialog);
		this.member = member;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		yzivClose = (YzImageView) findViewById(R.id.yziv_close);
		yzivConfirm = (YzImageView) findViewById(R.id.yziv_confirm);
		familyAgreementWebView = (FamilyAgreementWebView) findViewById(R.id.web_view_family_agree);
		yzivClose.setOnClickListener(this);
		yzivConfirm.setOnClickListener(this);
		requestAgreement();
	}

	private void requestAgreement() {
		// The member string passed to the constructor is the only request argument.
		HttpUtils.requestTransferFamilyAgreement(member).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespFamilyAgreementEntity>() {
			@Override
			public void onSuccess(RespFamilyAgreementEntity t) {
				if (t.httpRequestHasData()) {
					String data = t.getData();
					familyAgreementWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
					familyAgreementWebView.setDefaultTextSize(WebSettings.TextSize.NORMAL);
				} else {
					// A response without data shows its own message and loads nothing into the web
					// view.
					t.toastDetail();
				}
			}
			
			@Override
			public void onFailed(Throwable e) {
				// A network failure only shows a toast.
				YzToastUtils.showNetWorkError();
			}
		});
	}

	@Override
	public void show() {
		super.show();
		// Lets the back key cancel the dialog once it is showing.
		setCancelable(true);
	}

	private View.OnClickListener	listener;

	public void setOnContinueClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.yziv_close:
				dismiss();
				break;
			case R.id.yziv_confirm:
				// The listener runs before dismiss and receives the confirm view.
				listener.onClick(v);
				dismiss();
				break;
			default:
				break;
		}
	}
}
