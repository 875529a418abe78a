/*
 * Shows a sharing dialog for the invite page. It offers four social share buttons, a share-style
 * web page and a QR code page. The shared web page is built from the invite share config and the
 * current user's face, id and nickname. The config is requested through UserConfigHelper in
 * onCreate and stored in liveshareEntity, and onClick checks it before doing anything. On a click
 * the dialog registers itself as the share manager's listener, starts the share, records a click
 * statistic and dismisses. The share manager later calls success, which records a second
 * statistic, or fail, which shows a toast.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.ShareContentHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.treasure.helper.InviteShareStatisticHelper;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class ShareEranMoneyDialogFragment extends DialogFragment implements View.OnClickListener,
		YzShareManager.IThirdSharePlatformListener {
	private YzImageView mWechatBtn;
	private YzImageView mWechatMomentsBtn;
	private YzImageView mQQBtn;
	private YzImageView mSinaBtn;
	private YzImageView qrcode_btn;
	private YzTextView mShareStypeBtn;
	private View mInvalidLayout;
	private View mRootLayout;
	/**
	 * Stays null until the config request succeeds; a failed or unsuccessful response leaves it
	 * unchanged.
	 */
	RespUserConfig.LiveshareEntity liveshareEntity;
	private BaseView mBaseView;

	/**
	 * The view set here is passed to GoWebHelper and MyInvitationQRCodeFragment.start, so it must
	 * be set before those buttons are clicked.
	 */
	public void setmBaseView(BaseView mBaseView) {
		this.mBaseView = mBaseView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.zone_gift_activity_dialog);
		// Requests the config as soon as the fragment is created, so it is usually loaded before
		// the first click.
		getShareContent();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View  mContainerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_treasure_invite_earn_money_layout, null, false);
		mWechatBtn = (YzImageView) mContainerView.findViewById(R.id.wechat_btn);
		mWechatMomentsBtn = (YzImageView) mContainerView.findViewById(R.id.wechat_moments_btn);
		mQQBtn = (YzImageView) mContainerView.findViewById(R.id.qq_btn);
		mSinaBtn = (YzImageView) mContainerView.findViewById(R.id.sina_btn);
		qrcode_btn = (YzImageView) mContainerView.findViewById(R.id.qrcode_btn);
		mShareStypeBtn = (YzTextView) mContainerView.findViewById(R.id.share_stype_btn);
		mRootLayout = mContainerView.findViewById(R.id.root_layout);
		mInvalidLayout = mContainerView.findViewById(R.id.invalid_area);

		mWechatBtn.setOnClickListener(this);
		mWechatMomentsBtn.setOnClickListener(this);
		mQQBtn.setOnClickListener(this);
		mSinaBtn.setOnClickListener(this);
		qrcode_btn.setOnClickListener(this);
		mShareStypeBtn.setOnClickListener(this);
		mRootLayout.setOnClickListener(this);
		mInvalidLayout.setOnClickListener(this);
		return mContainerView;
	}

	@Override
	public void onClick(View v) {
		// Until the config has arrived, any click only requests it again and returns without
		// dismissing, so the user has to click again once it loads.
		if (liveshareEntity == null) {
			getShareContent();
			return;
		}
		// Registered on every click that passes the null check, so the singleton share manager
		// reports results back to this dialog.
		YzShareManager.getInstance().setThirdShareListener(this);
		ShareContentWebpage contentWebpage = ShareContentHelper.getViewerShareContent(liveshareEntity, UiTool.getMiddleSizePic(AccountInfoUtils.getCurrentUser().face), AccountInfoUtils.getCurrentUser().uid + "", AccountInfoUtils.getCurrentUser().nickname);
		// platform id for statistics, -1 means no share statistic
		int type = 2;
		// Each platform button passes the same number to share and to the statistic; for example,
		// qq_btn uses 4 for both. The share-style and QR code buttons navigate instead, and they,
		// like root_layout and invalid_area through default, set -1, so the initial 2 is always
		// overwritten.
		switch (v.getId()) {
			case R.id.wechat_btn:
				type = 1;
				YzShareManager.getInstance().share(contentWebpage, 1, AccountInfoUtils.getCurrentUser().uid + "", 12);
				break;
			case R.id.wechat_moments_btn:
				type = 2;
				YzShareManager.getInstance().share(contentWebpage, 2, AccountInfoUtils.getCurrentUser().uid + "", 12);
				break;
			case R.id.qq_btn:
				type = 4;
				YzShareManager.getInstance().share(contentWebpage, 4, AccountInfoUtils.getCurrentUser().uid + "", 12);
				break;
			case R.id.sina_btn:
				type = 3;
				YzShareManager.getInstance().share(contentWebpage, 3, AccountInfoUtils.getCurrentUser().uid + "", 12);
				break;
			case R.id.share_stype_btn:
				GoWebHelper.getInstance().goWebShare(mBaseView, HttpUrls.URL_SHARE_STYLE_SPECIFICATION, true, true, 0);
				type = -1;
				break;
			case R.id.qrcode_btn:
				MyInvitationQRCodeFragment.start(mBaseView);
				type = -1;
				break;
			default:
				type = -1;
				break;
		}
		// Click statistics use 1 as the second argument, and success later reports the platform id
		// with 2.
		if (type != -1)
			InviteShareStatisticHelper.getInstance().shareStatistic(type, 1);
		// Runs for every click once the config is loaded, so tapping the root layout or invalid
		// area also closes the dialog.
		dismiss();
	}

	@Override
	public void success(int platformId) {
		// Called back through the listener registered in onClick, with the platform id supplied by
		// the share manager.
		InviteShareStatisticHelper.getInstance().shareStatistic(platformId, 2);
	}

	@Override
	public void fail(String message) {
		ToastUtils.show(message);
	}

	/**
	 * 获取分享内容
	 */
	private void getShareContent() {
		UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
			@Override
			public void onSuccess(RespUserConfig result) {
				// On an unsuccessful response the detail is shown as a toast and liveshareEntity
				// keeps its previous value, so a later click retries.
				if (!result.httpRequestSuccess()) {
					result.toastDetail();
					return;
				}
				liveshareEntity = result.invshare;
			}

			@Override
			public void onFail() {
				ToastUtils.show(ResourceUtils.getString(R.string.get_sharecontent_fail));
			}
		});
	}
}
