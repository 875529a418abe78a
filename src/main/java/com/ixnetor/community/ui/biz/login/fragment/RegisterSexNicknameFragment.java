/*
 * Completes an account after phone registration or a third-party login by collecting sex, a
 * nickname and an optional avatar, then registers, logs in and navigates on. Which flow applies
 * depends on whether a RegisterBean or a ThirdUserInfoBean arrives in the FragmentIntent. In the
 * third-party flow, sex and nickname are prefilled and the remote avatar is downloaded off the
 * main thread. The user can replace the avatar through camera or gallery; both paths go through
 * CropActivity, and the cropped file becomes uploadedImagePath. The confirm button calls
 * presenter.register; the presenter then reports back through onRegisterResult, which starts
 * presenter.login, and onLoginResult decides where to go.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.bumptech.glide.Glide;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.CommonConstants;
import com.ixnetor.community.databinding.FragmentRegisterSexNicknameBinding;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.contract.RegisterSexNicknameContract$View;
import com.ixnetor.community.ui.biz.login.model.RegisterSexNicknameModel;
import com.ixnetor.community.ui.biz.login.presenter.RegisterSexNicknamePresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.StorageUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.Future;

public class RegisterSexNicknameFragment extends
        YzBaseFragment<FragmentRegisterSexNicknameBinding, RegisterSexNicknameModel, RegisterSexNicknamePresenter> implements RegisterSexNicknameContract$View, View.OnClickListener {
	private RegisterBean registerBean;//手机号注册时的信息参数
	private Dialog pickPhotoDialog;
	/**
	 * Absolute path of the file the camera writes to; it is handed to CropActivity as the source
	 * after a capture.
	 */
	private String mSavedBigImg = "";
	private RelativeLayout rlUserface;
	private YzImageView ivUserHead;
	/**
	 * Local file path passed to presenter.register. It stays null until the avatar download
	 * succeeds or a crop returns; whichever of the two happens last wins.
	 */
	private String uploadedImagePath;
	/**
	 * Output Uri for the camera. It is kept in a field and in saved state so that the result for
	 * request 10 can still find the picture after the fragment is recreated.
	 */
	private Uri mImageUri;
	private RadioGroup rgSex;
	private EditText etNickname;
	private YzTextView btnFinish;
	/**
	 * Written only from the third-party bean; register reads the sex from the radio group instead.
	 */
	private int choosedSex;
	private YZTitleBar yzTitleBar;
	
	private boolean fromThirdPlatform;
	private ThirdUserInfoBean thirdUserInfoBean;
	/**
	 * Handle for the avatar download; it is disposed in onDestroyView so the subscriber cannot
	 * touch views that no longer exist.
	 */
	private Disposable downloadDisposable;
	
	private YZTitleBar.OnTitlebarClickListener onTitlebarClickListener = new YZTitleBar.OnTitlebarClickListener() {
		@Override
		public void onTitlebarClick(View v, int actionId) {

		}
	};
	
	/**
	 * 开启注册补全性别昵称头像界面，手机
	 */
	public static void start(BaseView baseView, RegisterBean registerBean) {
		FragmentIntent intent = new FragmentIntent(RegisterSexNicknameFragment.class);
		// The key differs from the third-party overload, so initView can tell the two flows apart
		// by which extra is present.
		intent.putSerializable("extra_register", registerBean);
		baseView.startFragment(intent);
	}
	
	/**
	 * 开启注册补全性别昵称头像界面，第三方登陆
	 */
	public static void start(BaseView baseView, ThirdUserInfoBean userInfoBean) {
		FragmentIntent intent = new FragmentIntent(RegisterSexNicknameFragment.class);
		intent.putSerializable("extra_third_user_info", userInfoBean);
		baseView.startFragment(intent);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_register_sex_nickname;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		// Only the path was saved, so the restored Uri has no scheme.
		if (savedInstanceState != null && savedInstanceState.getString("mImageUri") != null) {
			mImageUri = Uri.parse(savedInstanceState.getString("mImageUri"));
		}
		FragmentIntent intent = getIntent();
		if (intent != null) {
			registerBean = (RegisterBean) intent.getSerializable("extra_register");
			thirdUserInfoBean = (ThirdUserInfoBean) intent.getSerializable("extra_third_user_info");
			
			// If both beans are present, the third-party branch below still runs the prefill.
			fromThirdPlatform = thirdUserInfoBean != null;
		}
		// With neither bean, no views are bound and presenter.init is skipped, so no buttons
		// react.
		if (registerBean == null && thirdUserInfoBean == null)
			return;
		rlUserface = binding.rlUserFace;
		ivUserHead = binding.ivUser;
		YzImageView ivCamera = binding.ivCamera;
		yzTitleBar = binding.yzTitleBar;
		etNickname = binding.etNickName;
		rgSex = binding.rgSex;
		btnFinish = binding.btnConfirm;
		btnFinish.setSelected(true);
		btnFinish.setOnClickListener(this);
		
		rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The listener is attached before checkSex runs, so prefilling from third-party
				// data also fires this event.
				ExtendUtilKt.onEvent(new TCAgent(), "editgender");
			}
		});
		
		if (fromThirdPlatform) {
			// A userSex of 1 checks boy and 0 checks girl; any other value leaves the group
			// unchecked, and getChckedSex then returns -1.
			choosedSex = thirdUserInfoBean.userSex;
			checkSex(choosedSex);
			String nickName = thirdUserInfoBean.getNickName();
			// The text watcher is only attached further down, so an over-long third-party nickname
			// must be cut here by hand. For example, a 15-unit name becomes its first 12 units.
			nickName = StringUtils.getStringLength(nickName) > 12 ? StringUtils.getLimitSubString(nickName, 12) : nickName;
			etNickname.setText(nickName);
			
			// When the presenter returns an empty URL, the download is skipped and the default
			// avatar stays.
			final String netUrlFace = presenter.checkThirdUrlFace(thirdUserInfoBean.getNetUrlFace());
			if (StringUtils.isNotEmpty(netUrlFace)) {
				downloadDisposable = ObservableWrapper.create(new ObservableOnSubscribe<File>() {
							@Override
							public void subscribe(ObservableEmitter<File> emitter) {
								// future.get() blocks until Glide finishes, which is why the work
								// is moved to an IO thread by io_main.
								Future<File> future = Glide.with(RegisterSexNicknameFragment.this).load(netUrlFace)
										.downloadOnly(ImageLoaderHelper.sizeSmall, ImageLoaderHelper.sizeSmall);
								try {
									File cacheFile = future.get();
									emitter.onNext(cacheFile);
								} catch (Exception e) {
									e.printStackTrace();
									// A failure goes to the error consumer, which only logs it, so
									// uploadedImagePath stays null.
									emitter.onError(new RxException(e.getMessage()));
								}
							}
						}).compose(RxSchedulers.io_main())
						.subscribe(new Consumer<File>() {
							@Override
							public void accept(File file) {
								uploadedImagePath = file.getAbsolutePath();
								LogUtils.debug("uploadedImagepath-->>" + uploadedImagePath);
								Bitmap bitmap = ImageUtil.decodeBitmapFromFile(uploadedImagePath);
								// A radius of half the width turns a square bitmap into a circle.
								Bitmap largeRoundBitmap = ImageUtil.getRoundedCornerBitmap(bitmap, (bitmap.getWidth() / 2));
								ivUserHead.setImageBitmap(largeRoundBitmap);
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) {
								LogUtils.debug("third avatar download failed-->>" + throwable.getMessage());
							}
						});
			}
		}
		// Exactly one of the two beans is normally non-null here.
		presenter.init(registerBean, thirdUserInfoBean);
		
		yzTitleBar.setOnTitlebarClickListener(onTitlebarClickListener);
		rlUserface.setOnClickListener(this);
		
		etNickname.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				ExtendUtilKt.onEvent(new TCAgent(), "editnickname");
				int maxLength = 12;//最大长度
				int stringLength = StringUtils.getStringLength(s.toString());
				// Calling setText re-enters afterTextChanged, but the second pass measures at most
				// 12, so the recursion stops after one round. Each pass still logs "editnickname".
				if (stringLength > maxLength) {
					String subString = StringUtils.getLimitSubString(s.toString(), maxLength);
					etNickname.setText(subString);
					// Moves the cursor to the end, because setText would otherwise leave it at the
					// start.
					etNickname.setSelection(subString.length());
				}
			}
		});
		
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_confirm:
				ExtendUtilKt.onEvent(new TCAgent(), "finish");
				// Sends the trimmed nickname, the sex (-1 if nothing is checked) and an avatar
				// path that may be null. The outcome arrives in onRegisterResult.
				presenter.register(etNickname.getText().toString().trim(), getChckedSex(), uploadedImagePath);
				
				break;
			case R.id.rl_user_face:
				ExtendUtilKt.onEvent(new TCAgent(), "editprofilephoto");
				showPickFaceDialog();
				break;
			
		}
	}
	
	
	@Override
	public void onRegisterResult(boolean result, String msg) {
		if (result) {
			// A successful registration chains straight into login; navigation is left to
			// onLoginResult.
			presenter.login();
		} else {
			ToastUtils.show(msg);
		}
	}
	
	@Override
	public void onLoginResult(boolean result, String msg) {
		if (result) {
			// Third-party users continue to phone binding and this fragment is closed. Phone users
			// go to MainFragment.
			if (thirdUserInfoBean != null) {
				RegisterBindingPhoneFragment.start(RegisterSexNicknameFragment.this, getResString(R.string.skip_binding_phone), true);
				finish();
			} else
				startFragment(new FragmentIntent(MainFragment.class, 40));
			
		} else {
			ToastUtils.show(msg);
		}
	}
	
	
	@Override
	public void showLoading(String message) {
		// Dismisses any current dialog first so that repeated calls do not stack loading dialogs.
		hideLoading();
		dialog = CustomDialogUtils.showCommonLoadingDialog(activity, message);
		dialog.show();
	}
	
	@Override
	public void hideLoading() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	
	private void showPickFaceDialog() {
		// Index 0 is the camera and index 1 the gallery, matching the position check in the click
		// handler.
		String[] mPickFacefincations = new String[]{ResourceUtils.getString(R.string.take_photo), ResourceUtils.getString(R.string.choose_pic)};
		pickPhotoDialog = CustomDialogUtils.showAlertDialog(getActivity(), ResourceUtils.getString(R.string.setting_header), mPickFacefincations, new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				dismissCustomDialog();
				if (position == 0) {// 相机
					File dir = StorageUtils.getExternalFile(
							StorageUtils.DirType.PUB_DIR_MSG_PIC_TEMP, System.currentTimeMillis() + ".jpeg");
					// A null result means no temporary path could be made, so the capture is
					// abandoned with a toast.
					if (dir == null) {
						ToastUtils.show(R.string.error_cannot_get_a_path);
						return;
					}
					mSavedBigImg = StorageUtils.getExternalFile(
							StorageUtils.DirType.PUB_DIR_MSG_PIC_TEMP, System.currentTimeMillis() + ".jpeg").getAbsolutePath();
					// Stored in the field because the camera result only comes back through
					// onActivityResult with request code 10.
					mImageUri = UriSupportHelper.getUriForFile(getContext(), mSavedBigImg);
					PermissionMananger.getInstances().requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
						@Override
						public void granted(boolean result) {
							if (result) {
								Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
								// Request codes: 10 is the camera, 11 the gallery and 12 the crop.
								startActivityForResult(intent, 10);
							} else {
								ToastUtils.show(getString(R.string.accept_permission_before_use_function));
							}
						}
					}, getBaseActivity());
					
				} else {// 相册
					PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
						@Override
						public void granted(boolean result) {
							if (result) {
								Intent intent = new Intent(Intent.ACTION_PICK,
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								startActivityForResult(intent, 11);
							} else {
								ToastUtils.show(getString(R.string.accept_permission_before_use_function));
							}
						}
					}, getBaseActivity());
				}
				
			}
		});
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores getPath() only, not the full Uri string.
		if (mImageUri != null) outState.putString("mImageUri", mImageUri.getPath());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored, so the previous avatar and path stay.
		if (resultCode == Activity.RESULT_OK) {
			
			// 相机
			if (requestCode == 10) {
				if (mImageUri != null && mImageUri.getPath() != null) {
					mImageUri = Uri.parse(mImageUri.getPath().replace("file://", ""));
					CropActivity.goToCropAct(mImageUri, mSavedBigImg, this, 12);
				}
			}
			// 相册
			else if (requestCode == 11
					&& data != null) {
				// The gallery Uri is turned into a filesystem path because CropActivity is given a
				// path as its source.
				String imagePath = ImageUtil.getImagePathFromSystemPhotoUri(YzApplication.context,
						data.getData());
				mImageUri = Uri.parse(imagePath);
				CropActivity.goToCropAct(mImageUri, imagePath, this,
						12);
			} else if (requestCode == 12
					&& data != null) {
				String imagePath = data
						.getStringExtra("crop_image_path");
				LogUtils.debug("*****************-------imagePath = file://" + imagePath);
				ImageLoaderHelper.getInstance().showSmallImage(this, imagePath, ivUserHead);
				// The cropped file replaces any downloaded third-party avatar as the upload
				// source.
				uploadedImagePath = imagePath;
			}
		}
	}
	
	@Override
	public void onDestroyView() {
		// Disposed before super so that a late download result cannot set a bitmap on a view that
		// is being destroyed.
		if (downloadDisposable != null) {
			downloadDisposable.dispose();
			downloadDisposable = null;
		}
		super.onDestroyView();
	}
	
	public void dismissCustomDialog() {
		if (isDetached()) return;
		if (pickPhotoDialog != null) {
			pickPhotoDialog.dismiss();
		}
	}
	
	/**
	 * 选中
	 */
	private void checkSex(int sex) {
		if (sex == 1)
			rgSex.check(R.id.rb_boy);
		else if (sex == 0)
			rgSex.check(R.id.rb_girl);
	}
	
	/**
	 * 获取到选中的性别
	 */
	private int getChckedSex() {
		// checkSex maps the raw values 1 and 0, while this method uses CommonConstants.Sex.toInt.
		// A prefilled sex only survives the round trip while those values agree.
		int sex = -1;
		if (rgSex.getCheckedRadioButtonId() == R.id.rb_boy)
			sex = CommonConstants.Sex.toInt(CommonConstants.Sex.boy);
		else if (rgSex.getCheckedRadioButtonId() == R.id.rb_girl)
			sex = CommonConstants.Sex.toInt(CommonConstants.Sex.girl);
		return sex;
	}
	
}
