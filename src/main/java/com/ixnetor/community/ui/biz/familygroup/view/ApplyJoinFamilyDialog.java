/*
 * Shows a confirmation dialog for joining a family. Its title carries the family name, and a web
 * view shows agreement HTML fetched from the server for the given family id. On first show the
 * dialog's onCreate runs init, which binds the views and the click handling. The show method then
 * fetches the agreement, so each show issues a new request. Confirm passes the click to the
 * listener set through setOnSubmitClickListener and then dismisses; close only dismisses.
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

public class ApplyJoinFamilyDialog extends CustomDialog implements View.OnClickListener {
	private YzImageView		yzivClose;
	private YzImageView		yzivConfirm;
	private YzTextView		yztvTitle;

	private FamilyAgreementWebView	familyAgreementWebView;

	private String					familyName;
	private String					familyId;

	public ApplyJoinFamilyDialog(Context context, String familyId, String familyName) {
		super(R.layout.fragment_apply_join_family, context, R.style.translucent_dialog);
		this.familyId = familyId;
		this.familyName = familyName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();

	}

	public void init() {
		yzivClose = (YzImageView) findViewById(R.id.yziv_close);
		yztvTitle = (YzTextView) findViewById(R.id.yztv_title);
		yzivConfirm = (YzImageView) findViewById(R.id.yziv_confirm);
		familyAgreementWebView = (FamilyAgreementWebView) findViewById(R.id.web_view_family_agree);
		yzivClose.setOnClickListener(this);
		yzivConfirm.setOnClickListener(this);

		// Every "#FamilyName#" in the string resource is replaced, so with the name "Stars" a
		// template like "Join #FamilyName#?" becomes "Join Stars?".
		String title = ResourceUtils.getString(R.string.confirm_join_family).replace("#FamilyName#", familyName);
		yztvTitle.setText(title);

	}

	private void requestAgreement() {
		HttpUtils.requestJoinFamilyAgreement(familyId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespFamilyAgreementEntity>() {
			@Override
			public void onSuccess(RespFamilyAgreementEntity t) {
				if (t.httpRequestHasData()) {
					String data = t.getData();
					// The HTML is loaded with no base URL as UTF-8 text, and the text size is then
					// set through the settings object the view keeps.
					familyAgreementWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
					familyAgreementWebView.setDefaultTextSize(WebSettings.TextSize.NORMAL);
				} else {
					// A response without data shows its own detail message and leaves the web view
					// unchanged.
					t.toastDetail();
				}
			}
		});
	}

	public View.OnClickListener	submitApplyListener;

	public void setOnSubmitClickListener(View.OnClickListener submitApplyListener) {
		this.submitApplyListener = submitApplyListener;
	}

	@Override
	public void show() {
		super.show();
		setCancelable(true);
		// Runs after super.show(), which creates the dialog on first show, so the web view is
		// already bound when the response arrives.
		requestAgreement();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.yziv_close:
				dismiss();
				break;
			case R.id.yziv_confirm:
				// The caller's listener runs before dismiss and receives the confirm view as its
				// argument.
				submitApplyListener.onClick(v);
				dismiss();
				break;
			default:
				break;
		}
	}
}
