/*
 * Shows a confirmation dialog for leaving a family, with a normal request to leave, a forced leave
 * and a close button. The title carries the family name, and a web view shows the exit agreement.
 * That agreement is fetched from init when the dialog is first created, not on each show. Each
 * action button first calls its listener, if one was set through setOnApplyQuitClick or
 * setOnForceQuitClick, and then dismisses.
 */
package com.ixnetor.community.ui.biz.familygroup.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.RespFamilyAgreementEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.YzToastUtils;

public class ApplyQuitFamilyDialog extends CustomDialog implements View.OnClickListener {
	private YzImageView			yzivClose;
	private YzImageView			yzivForceQuitFamily;
	private YzTextView			yztvTitle;
	private YzImageView			yzivApplyQuitFamily;
	private String				familyName;
	private FamilyAgreementWebView familyAgreementWebView;
	
	

	public ApplyQuitFamilyDialog(Context context, String familyId, String familyName) {
		super(R.layout.fragment_apply_quit_family, context, R.style.translucent_dialog);
		this.familyName = familyName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Both listeners are optional; a click with no listener set just dismisses the dialog.
	 */
	private View.OnClickListener	onApplyQuitClickListener;
	private View.OnClickListener	onForceQuitClickListener;

	public void setOnApplyQuitClick(View.OnClickListener listener) {
		onApplyQuitClickListener = listener;
	}

	public void setOnForceQuitClick(View.OnClickListener listener) {
		onForceQuitClickListener = listener;
	}

	public void init() {
		yzivClose = (YzImageView) findViewById(R.id.yziv_close);
		yztvTitle = (YzTextView) findViewById(R.id.yztv_title);
		yzivForceQuitFamily = (YzImageView) findViewById(R.id.yziv_force_quit_family);
		familyAgreementWebView = (FamilyAgreementWebView) findViewById(R.id.web_view_family_agree);
		yzivApplyQuitFamily = (YzImageView) findViewById(R.id.yziv_apply_quit_family);
		yzivClose.setOnClickListener(this);
		yzivForceQuitFamily.setOnClickListener(this);
		yzivApplyQuitFamily.setOnClickListener(this);

		// Each "#FamilyName#" in the resource string is replaced by the name passed to the
		// constructor.
		String title = ResourceUtils.getString(R.string.confirm_quit_family).replace("#FamilyName#", familyName);
		yztvTitle.setText(title);
		// The request is made here rather than in show, so a dialog shown again after dismiss
		// keeps the agreement from its first load.
		requestAgreement();
	}
	
	
	private void requestAgreement() {
		// The exit agreement request takes no family argument, unlike the join request.
		HttpUtils.requestExitFamilyAgreement().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespFamilyAgreementEntity>() {
			@Override
			public void onSuccess(RespFamilyAgreementEntity t) {
				if (t.httpRequestHasData()) {
					String data = t.getData();
					familyAgreementWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
					familyAgreementWebView.setDefaultTextSize(WebSettings.TextSize.NORMAL);
				} else {
					// A response without data shows its own detail message and loads nothing into
					// the web view.
					t.toastDetail();
				}
			}
			
			@Override
			public void onFailed(Throwable e) {
				// A network failure only shows a toast; nothing is loaded into the web view.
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.yziv_close:
				dismiss();
				break;
			case R.id.yziv_apply_quit_family:
				if (onApplyQuitClickListener != null) {
					onApplyQuitClickListener.onClick(v);
				}
				dismiss();
				break;
			case R.id.yziv_force_quit_family:
				if (onForceQuitClickListener != null) {
					onForceQuitClickListener.onClick(v);
				}
				dismiss();
				break;
			default:
				break;
		} 
	}
}
