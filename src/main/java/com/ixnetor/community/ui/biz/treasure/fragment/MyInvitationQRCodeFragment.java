/*
 * Shows the signed-in user's avatar, nickname and gender next to an invitation QR code, and lets
 * the user save the composed card as an image. initView fills the profile views and makes the QR
 * view square. It then asks UserConfigHelper for the user config, and that callback draws the QR
 * bitmap and sets canSave. The title bar's right button checks canSave before opening a
 * save/cancel popup. The popup's save item renders screenShootingView to a bitmap and writes it
 * into the user's photo directory.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentMyInvitationQrCodeBinding;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.ShareContentHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.biz.zone.adapter.CommonListPopAdapter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.UiTool;
import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyInvitationQRCodeFragment extends
		YzBaseFragment<FragmentMyInvitationQrCodeBinding, NullModel, NullPresenter> {

	/**
	 * A new popup is built on every right-button tap. It is kept in a field so the item listener
	 * can dismiss the popup it belongs to.
	 */
	private ListPopupWindow popupWindow;
	/**
	 * Controls whether the save popup opens. It starts true, so a tap before the config callback
	 * returns still opens the popup. The callbacks set it false on failure and true after a QR
	 * bitmap has been set.
	 */
	private boolean         canSave = true;

	/**
	 * Opens this fragment through the caller's startFragment.
	 */
	public static void start(BaseView mContext) {
		mContext.startFragment(MyInvitationQRCodeFragment.class);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_invitation_qr_code;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		// The same face URL feeds two views: a medium image, and a fixed 62 dp square that shows a
		// placeholder while loading.
		ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(
				AccountInfoUtils.getCurrentUser().face), binding.yzimFace);
		ImageLoaderHelper.getInstance().showFixImage(this,
				UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face),
				binding.yzivQrAvatar, DensityUtil.dip2px(62.0F),
				DensityUtil.dip2px(62.0F), R.mipmap.icon_placeholder_face);
        binding.yztvNickname.setText(AccountInfoUtils.getCurrentUser().nickname);
		// sex 1 and sex 0 pick the two gender labels; any other value leaves the text view as
		// inflated.
		if (AccountInfoUtils.getCurrentUser().sex == 1) {
			binding.yztvGender.setText(R.string.handsome_boy);
		} else if (AccountInfoUtils.getCurrentUser().sex == 0) {
			binding.yztvGender.setText(R.string.beatiful_gril);
		}

		// The QR side is 80% of the screen width, so a 1080 px wide screen gives 864 px. The view
		// is made square at that size, and the same value goes to the encoder so the bitmap
		// matches the view.
		final int ImageSrcWidth = (int) (ScreenUtils
				.getScreenWidth(getContext()) * 0.8F);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.yzimQrcode
				.getLayoutParams();
		layoutParams.width = ImageSrcWidth;
		layoutParams.height = ImageSrcWidth;
		binding.yzimQrcode.setLayoutParams(layoutParams);
		UserConfigHelper.getInstance().getUserConfig(
				new UserConfigHelper.ConfigGetterListener() {
					@Override
					public void onSuccess(RespUserConfig respUserConfig) {
						try {
							// Both invshare and its href must be non-null. If either is null,
							// nothing is drawn and canSave keeps its earlier value.
							if (respUserConfig.invshare != null && respUserConfig.invshare.href!=null) {
								binding.yzimQrcode.setImageBitmap(EncodingHandler
										.createQRCode(ShareContentHelper
												.getQrCodeShare(respUserConfig.invshare), ImageSrcWidth));
								canSave = true;
							}
						} catch (WriterException e) {
							// A failed encode turns saving off, so the popup cannot export a card
							// that has no QR code.
							e.printStackTrace();
							ToastUtils.show(R.string.qr_code_generate_fail);
							canSave = false;
						}

					}

					@Override
					public void onFail() {
						// A failed config fetch is handled the same way as a failed encode.
						ToastUtils.show(R.string.qr_code_generate_fail);
						canSave = false;
					}
				});

		binding.yzTitleBar
				.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
					@Override
					public void onTitlebarClick(View view, int position) {
						switch (position) {
						case YZTitleBar.CLICK_ID_LEFT:
							finish();
							break;

						case YZTitleBar.CLICK_ID_RIGHT:
							// No popup opens while canSave is false.
							if (canSave == false) {
								return;
							}
							popupWindow = new ListPopupWindow(getContext());
							popupWindow.setDimbackground(true);
							List<String> list = new ArrayList<>();
							list.add(getString(R.string.save_pic));
							list.add(getString(R.string.cancel));
							popupWindow
									.setAdapter(new CommonListPopAdapter(
											getContext(), list));
							popupWindow
									.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position,
												long id) {
											// 容错处理
											if (view instanceof TextView) {
												// Items are matched by their trimmed text against
												// the same string resources used to build the list,
												// not by their position.
												String str = ((TextView) view)
														.getText().toString()
														.trim();
												if (TextUtils.equals(
														getString(R.string.save_pic),
														str)) {

													/** 保存二维码图片 */
													File userDir = StorageUtils
															.getUserDir(
																	AccountInfoUtils
																			.getCurrentUid(),
																	StorageUtils.DirType.DIR_TYPE_PHOTO);
													// Without a photo directory, saving stops here and
													// the popup stays open.
													if (userDir == null) {
														ToastUtils
																.show(R.string.save_pic_fail);
														return;
													}
													// The bitmap comes from screenShootingView, so the
													// saved image is whatever that view shows, not only
													// the QR bitmap.
													ImageUtil
															.saveImageToGallery(
																	getContext(),
																	ImageUtil
																			.convertViewToBitmap(binding.screenShootingView),
																	userDir
																			.getPath());
													ToastUtils
															.show(R.string.save_pic_succ);
													popupWindow.dismiss();
												} else if (TextUtils.equals(
														getString(R.string.cancel),
														str)) {
													popupWindow.dismiss();
												}
											}
										}
									});

							popupWindow.show();
							break;
						default:
							;
						}
					}
				});

	}

}
