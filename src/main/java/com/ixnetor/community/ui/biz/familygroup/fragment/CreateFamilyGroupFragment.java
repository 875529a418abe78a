/*
 * Drives the create-family form. It wires ten text inputs and a payout-type radio group into the
 * shared CreateFamilyHelper singleton, which checks them and controls the finish button, and it
 * collects up to five images into photoFilePaths. Each image comes from either the camera screen
 * or the system gallery, chosen in a dialog and gated by a permission request. Every target view
 * has its own request code, and onActivityResult routes the returned path into a fixed slot and
 * preview, with an extra crop round trip for the avatar. On finish, the helper's check gates a
 * presenter request, and its success opens the success page.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentCreateFamilyGroupBinding;
import com.ixnetor.community.entity.net.familygroup.RespFamilyAgreementEntity;
import com.ixnetor.community.helper.CreateFamilyHelper;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyCreateContract;
import com.ixnetor.community.ui.biz.familygroup.model.FamilyCreateModel;
import com.ixnetor.community.ui.biz.familygroup.presenter.FamilyCreatetPresenter;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.CheckImageSIze;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PermissionMananger;

import java.io.File;

/**
 * 创建家族
 */
public class CreateFamilyGroupFragment extends YzBaseFragment<FragmentCreateFamilyGroupBinding, FamilyCreateModel, FamilyCreatetPresenter>
		implements BaseView, View.OnClickListener, FamilyCreateContract.View {
	/** 家族名称输入框 */
	private CenterEditText mFamilyGroupName;
	/** 家族长输入框 */
	private CenterEditText mFamilyName;
	/** 家族长电话输入框 */
	private CenterEditText mFamilyPhone;
	/** 家族长短信验证码输入框 */
	private CenterEditText mFamilyCode;
	/** 家族长获取短信验证码 按钮 */
	private YzTextView mcode;
	/** 收款账号输入框 */
	private CenterEditText mReceiptAccount;

	/** 收款账号姓名输入框 */
	private CenterEditText mReceiptAccountName;
	/** 银行名称输入框 */
	private CenterEditText mbank;
	/** 所在支行输入框 */
	private CenterEditText mbankBranch;
	/** 所在省份输入框 */
	private CenterEditText mProvinceCity;
	/** 身份证输入框 */
	private CenterEditText mIdentityCard;
	/** 创建家族按钮 */
	private YzTextView mfinish;
	/** 个人提现相片View */
	private RelativeLayout mRlPhoto;
	/** 企业营业执照View */
	private RelativeLayout mRlLicense;
	/** 个人提现正面 View */
	private RelativeLayout mRlPhotoUp;
	/** 个人提现反面 View */
	private RelativeLayout mRlPhotoDown;
	/** 支付方式 */
	private String payType;
	/** 身份证及营业执照图片 */
	private YzImageView img_photo;
	private YzImageView img_photo_up;
	private YzImageView img_photo_down;
	private YzImageView img_photo_license;
	/** 照片保存路径 */
	private String[] photoFilePaths = new String[5];

	/**
	 * Scratch path of the image most recently returned by the gallery or camera; it is also the
	 * source path handed to the crop screen for the avatar. Results land in photoFilePaths by
	 * slot: 0 is the cropped avatar, 1 the ID front, 2 the ID back, 3 the withdrawal ID front and
	 * 4 the business license. Unfilled slots stay null and the whole array goes to the create
	 * request.
	 */
	String photoFilePath = "";
	/**
	 * Phone taken from the launch extras; a non-empty value locks the phone field and hides the
	 * SMS-code row.
	 */
	private String phone;
	/**
	 * Real-name status, passed as a string by start; any value other than "0" hides the ID photo
	 * rows and decides whether the identity block follows payout switches.
	 */
	private String realnameauth;
	/**
	 * Avatar image URI handed to the crop screen.
	 */
	private Uri mImageUri;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_create_family_group;
	}

	/**
	 * Order matters: every view field is bound before the helper is initialised and before
	 * getExtra runs, because hintPhone and isAuthentication write to those fields.
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		binding.rlUserFace.setOnClickListener(this);
		mfinish = binding.btnFinish;
		mfinish.setOnClickListener(this);
		img_photo = binding.identityPhoto.imgPhoto;
		img_photo_up = binding.identityPhoto.imgPhotoUp;
		img_photo_down = binding.identityPhoto.imgPhotoDown;
		img_photo_license = binding.identityPhoto.imgBusinessLicense;
		img_photo.setOnClickListener(this);
		img_photo_up.setOnClickListener(this);
		img_photo_down.setOnClickListener(this);
		img_photo_license.setOnClickListener(this);
		mRlLicense = binding.identityPhoto.rlLicense;
		mRlPhoto = binding.identityPhoto.rlPhoto;
		mRlPhotoUp = binding.identityPhoto.rlPhotoUp;
		mRlPhotoDown = binding.identityPhoto.rlPhotoDown;
		//初始化控件赋值
		//家族名称输入框
		mFamilyGroupName = binding.edtFamilyGroupName;
		//家族长输入框
		mFamilyName = binding.edtFamilyName;
		//家族长短信验证码输入框
		mFamilyCode = binding.edtFamilyCode;
		//获取短信验证码按钮
		mcode = binding.yztvGetSmsCode;
		//家族长电话输入框
		mFamilyPhone = binding.edtPhone;
		//收款账号输入框
		mReceiptAccount = binding.edtReceiptAccount;
		//收款账号姓名输入框
		mReceiptAccountName = binding.edtReceiptAccountName;
		//银行名称输入框
		mbank = binding.edtBank;
		//所在支行输入框
		mbankBranch = binding.edtBankBranch;
		//所在省份输入框
		mProvinceCity = binding.edtReceiptProvinceCity;
		//身份证输入框
		mIdentityCard = binding.edtIdentityCard;

		// Defaults to "1", the same value the public option sets, and is passed to initElement so
		// the helper starts with the matching payout type.
		payType = "1";// 保存当前用户选中的 提现方式
		//监测输入框是否为空 设置创建家族按钮是否可点击
		CreateFamilyHelper helper = CreateFamilyHelper.getInstance();
		helper.initElement(mFamilyGroupName, mFamilyName, mFamilyPhone
				, mFamilyCode, mReceiptAccount, mReceiptAccountName, mbank
				, mbankBranch, mProvinceCity, mIdentityCard, mfinish, payType);
		// The helper is a singleton obtained through getInstance, so it is given this screen's
		// fields and reset each time the view is built.
		helper.reset();
		// Each input registers with a distinct index from 0 to 9 in form order; the phone field
		// also passes mcode, the SMS button.
		CreateFamilyHelper.getInstance().setTextChangeListener(mFamilyGroupName, 0);
		CreateFamilyHelper.getInstance().setTextChangeListener(mFamilyName, 1);
		CreateFamilyHelper.getInstance().setTextChangeListener(mFamilyPhone, mcode, 2);
		CreateFamilyHelper.getInstance().setTextChangeListener(mFamilyCode, 3);
		CreateFamilyHelper.getInstance().setTextChangeListener(mReceiptAccount, 4);
		CreateFamilyHelper.getInstance().setTextChangeListener(mReceiptAccountName, 5);
		CreateFamilyHelper.getInstance().setTextChangeListener(mbank, 6);
		CreateFamilyHelper.getInstance().setTextChangeListener(mbankBranch, 7);
		CreateFamilyHelper.getInstance().setTextChangeListener(mProvinceCity, 8);
		CreateFamilyHelper.getInstance().setTextChangeListener(mIdentityCard, 9);
		// The SMS button starts unselected, and onClick ignores taps on it until it is selected.
		mcode.setSelected(false);
		mcode.setOnClickListener(this);
		binding.rlCity.setOnClickListener(this);
		mProvinceCity.setOnClickListener(this);
		binding.rlBank.setOnClickListener(this);
		mbank.setOnClickListener(this);

		// Public payout ("1") shows the business-license row, and private ("0") makes it
		// INVISIBLE. When realnameauth is not "0", the identity block is shown or hidden the same
		// way. The new type is then pushed to the helper so its checks use it. realnameauth is
		// assigned only in getExtra at the end of initView, and this listener depends on that.
		binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
			case R.id.rb_public: // 保存当前用户选中的 提现方式
				payType = "1";
				if (!realnameauth.equals("0"))//判断是否有身份证信息
					binding.rlIdentity.setVisibility(View.VISIBLE);
				mRlLicense.setVisibility(View.VISIBLE);
				break;
			case R.id.rb_private:// 保存当前用户选中的 提现方式
				payType = "0";

				if (!realnameauth.equals("0"))
					binding.rlIdentity.setVisibility(View.GONE);

				mRlLicense.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
			}

			CreateFamilyHelper.getInstance().setPayType(payType);
		});
		// Runs last, after all views are bound, because it fills the phone field and hides rows.
		getExtra();
	}

	/**
	 * 获取从上一个界面传过来的信息
	 */
	private void getExtra() {
		// Reads the two string extras that start stores; both are also handed to the helper.
		FragmentIntent intent = getIntent();
		phone = intent.getString("phone");
		realnameauth = intent.getString("realnameauth");
		hintPhone(phone);
		isAuthentication(realnameauth);//判断是否需要展示身份证信息
		CreateFamilyHelper.getInstance().initPhoneAndRealnameauth(phone, realnameauth);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_user_face://上传头像
			getIdCardPhoto(binding.rlUserFace);
			break;
		case R.id.img_photo://提现身份证正面
			getIdCardPhoto(img_photo);
			break;
		case R.id.img_photo_up://个人上传身份证正面
			getIdCardPhoto(img_photo_up);
			break;
		case R.id.img_photo_down://个人上传身份证反面
			getIdCardPhoto(img_photo_down);
			break;
		case R.id.img_business_license://企业上传营业执照
			getIdCardPhoto(img_photo_license);
			break;
		case R.id.btn_finish://完成创建家族
			createFamilyGroup();
			break;
		case R.id.yztv_get_sms_code://获取短信验证码
			// Requests a code for the phone input only while the button is selected.
			if (mcode.isSelected()) presenter.getBindingPhoneMsmCode(binding.edtPhone);
			break;
		// The bank row and the bank field share one handler, as do the city row and the province
		// field below.
		case R.id.rl_bank:
		case R.id.edt_bank://银行名称选择
			presenter.getBank(mbank);
			break;
		case R.id.rl_city:
		case R.id.edt_receipt_province_city://省份选择
			// Passes the current trimmed province text to the helper together with the field it
			// fills.
			CreateFamilyHelper.getInstance().setAddr(this, mProvinceCity, mProvinceCity.getText().toString().trim());
			break;
		default:
			break;
		}

	}

	/**
	 * 创建家族操作
	 */
	private void createFamilyGroup() {
		// Nothing is sent unless the helper's pre-submit check passes; when it does, a loading
		// dialog is shown under CREATE_FAMILY_GROUP before the request.
		if (CreateFamilyHelper.getInstance().submitBeforCheckDataIsNull()) {
			showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(), ResourceUtils.getString(R.string.plz_wait)), DialogID.CREATE_FAMILY_GROUP);
			// Bank and branch are joined with a hyphen, so bank "A" and branch "B" are sent as
			// "A-B". photoFilePaths goes as the whole five-slot array, with any unpicked slot
			// still null.
			presenter.createFamilyGoup(CreateFamilyHelper.getInstance().getString(mFamilyGroupName),
					CreateFamilyHelper.getInstance().getString(mFamilyName),
					CreateFamilyHelper.getInstance().getString(mFamilyPhone),
					CreateFamilyHelper.getInstance().getString(mFamilyCode),
					payType,
					CreateFamilyHelper.getInstance().getString(mReceiptAccount),
					CreateFamilyHelper.getInstance().getString(mReceiptAccountName),
					CreateFamilyHelper.getInstance().getString(mbank) + "-" + CreateFamilyHelper.getInstance().getString(mbankBranch),
					CreateFamilyHelper.getInstance().getString(mProvinceCity),
					CreateFamilyHelper.getInstance().getString(mIdentityCard),
					photoFilePaths);
		}
	}

	/**
	 * 封装调用跳转
	 */
	public static void start(BaseView activity, RespFamilyAgreementEntity entity) {
		// realnameauth is converted with + "" so it travels as a string; for example a value 1
		// becomes "1", which matches the "0" comparisons elsewhere.
		FragmentIntent intent = new FragmentIntent(CreateFamilyGroupFragment.class);
		intent.putString("phone", entity.getPhone());
		intent.putString("realnameauth", entity.getRealnameauth() + "");
		activity.startFragment(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 获取验证码回调
	 */
	@Override
	public void getBindingPhoneMsmCodeResult() {
		// Confirms that the code was sent, then starts the countdown on the SMS button.
		ToastUtils.show(getContext().getString(R.string.verify_mobile_code_reminder));
		CreateFamilyHelper.getInstance().startCountDown(mcode);
	}

	/**
	 * 创建家族成功回调
	 */
	@Override
	public void createFamilyGroupResult() {
		// Opens the success page and then finishes this form.
		startFragment(CreateFamilySuccessFragment.class);
		finish();
	}

	/**
	 * 提现手机号,隐藏验证码输入栏
	 */
	private void hintPhone(String phone) {
		// A null phone returns at once, and an empty one also leaves the form unchanged. Only a
		// non-empty phone is shown, locked against editing and focus, with the code button and
		// code row hidden.
		if (phone == null) {
			return;
		} else if (!TextUtils.isEmpty(phone)) {
			mFamilyPhone.setText(phone);
			mFamilyPhone.setEnabled(false);
			mFamilyPhone.setFocusable(false);
			mFamilyPhone.setFocusableInTouchMode(false);
			mcode.setVisibility(View.INVISIBLE);
			binding.rlCode.setVisibility(View.GONE);
			binding.lineCode.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏身份证信息
	 *
	 * @param realnameauth 实名认证状态
	 */
	private void isAuthentication(String realnameauth) {
		// Any value other than "0", for example "1", hides the three ID photo rows; "0" leaves
		// them visible.
		if (!realnameauth.equals("0")) {
			mRlPhoto.setVisibility(View.GONE);
			mRlPhotoUp.setVisibility(View.GONE);
			mRlPhotoDown.setVisibility(View.GONE);
		}

	}

	/**
	 * 是否拍照 获取相片
	 */
	private void getIdCardPhoto(final View view) {
		// The camera choice closes the picker dialog and asks for camera and storage permission.
		// It then maps the tapped view to a request code: 18 for the withdrawal ID front, 16 for
		// the ID front, 17 for the ID back, 22 for the avatar and 24 for the license.
		View.OnClickListener camera = v -> {
			cancelDialog(DialogID.SELECT_PICTURE_DIALOG);
			//拍照事件
			PermissionMananger.getInstances().requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
				@Override
				public void granted(boolean permissionGranted) {
					if (permissionGranted) {
						Integer startCode = null;
						switch (view.getId()) {
						case R.id.img_photo://提现身份证正面
							startCode = 18;
							break;
						case R.id.img_photo_up://个人上传身份证正面
							startCode = 16;
							break;
						case R.id.img_photo_down://个人上传身份证反面
							startCode = 17;
							break;
						case R.id.rl_user_face:
							startCode = 22;//头像
							break;
						case R.id.img_business_license:
							startCode = 24;//营业执照
							break;
						default:
							break;
						}

						// startCode stays null for any other view, so nothing is launched; the
						// camera screen is given false and the screen width.
						if (startCode != null)
							TakePhotoActivity.startForResult(CreateFamilyGroupFragment.this, startCode, false, ScreenUtils.getScreenWidth(CreateFamilyGroupFragment.this.activity));
					} else {
						ToastUtils.show(getString(R.string.accept_permission_before_use_function));
					}
				}
			}, getBaseActivity());
		};

		// The album choice works the same way with storage permission and the system image picker.
		// It uses codes 21, 19, 20, 23 and 25 for the same five views, so onActivityResult can
		// tell gallery results from camera ones.
		View.OnClickListener album = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelDialog(DialogID.SELECT_PICTURE_DIALOG);
				//从相册生成
				PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
					@Override
					public void granted(boolean permissionGranted) {
						if (permissionGranted) {
							final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							intent.setType("image/*");
							switch (view.getId()) {
							case R.id.img_photo:
								startActivityForResult(intent, 21);//提现身份证正面
								break;
							case R.id.img_photo_up:
								startActivityForResult(intent, 19);//个人上传身份证正面
								break;
							case R.id.img_photo_down:
								startActivityForResult(intent, 20);//个人上传身份证反面
								break;
							case R.id.rl_user_face:
								startActivityForResult(intent, 23);//用户头像
								break;
							case R.id.img_business_license:
								startActivityForResult(intent, 25);//营业执照
								break;
							default:
								break;
							}
						} else {
							ToastUtils.show(getString(R.string.accept_permission_before_use_function));
						}

					}
				}, getBaseActivity());

			}
		};
		// Shows the camera/album chooser; the listeners above run only when the user picks one of
		// them.
		showDialog(CustomDialogUtils.showSelectPhotoDialog(activity, activity.getString(R.string.photo_graph)
				, activity.getString(R.string.select_picture), camera, album), DialogID.SELECT_PICTURE_DIALOG);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The crop result (257) is checked first because it also returns RESULT_OK and would
		// otherwise fall into the gallery branch; a null intent is ignored.
		if (Activity.RESULT_OK == resultCode && requestCode == 257) {// 截图完图片返回处理
			if (data == null)
				return;
			final String path = data.getStringExtra("crop_image_path");
			// Only a crop whose size passes CheckImageSIze fills slot 0 and the face preview;
			// otherwise a toast is shown and nothing is stored.
			if (CheckImageSIze.isPicSizeOk(path)) {
				photoFilePaths[0] = path;
				showPhotoToImageView(binding.imgFace, path);
				return;
			} else {
				ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
			}
		} else if (resultCode == Activity.RESULT_OK) { //相册选择完图片返回操作
			// The presenter resolves the gallery path before the switch, so this runs for any
			// request code that returns RESULT_OK.
			photoFilePath = presenter.fromPhotoAlbum(data, getContext());
			switch (requestCode) {
			case 23://头像
				// The avatar is not stored here: its path goes to the crop screen, and the cropped
				// image comes back under 257.
				mImageUri = Uri.parse(photoFilePath);
				fromPhotoAlbumOrCamera(mImageUri);
				break;
			case 21://提现身份证正面
				// The chained assignment stores the path in slot 3 and leaves photoFilePath
				// unchanged; the cases below fill slots 1, 2 and 4 the same way.
				photoFilePath = photoFilePaths[3] = photoFilePath;
				showPhotoToImageView(img_photo, photoFilePath);
				break;
			case 19://个人上传身份证正面
				photoFilePath = photoFilePaths[1] = photoFilePath;
				showPhotoToImageView(img_photo_up, photoFilePath);
				break;
			case 20://个人上传身份证反面
				photoFilePath = photoFilePaths[2] = photoFilePath;
				showPhotoToImageView(img_photo_down, photoFilePath);
				break;
			case 25://企业上传营业执照
				photoFilePath = photoFilePaths[4] = photoFilePath;
				showPhotoToImageView(img_photo_license, photoFilePath);
				break;
			default:
				break;
			}
		} else if (resultCode == 100) {//拍照选完图片返回操作
			photoFilePath = data.getStringExtra("RESULT");
			photoFilePath = presenter.fromCamera(new File(photoFilePath));
			switch (requestCode) {
			case 22://头像
				// Same slot mapping as the gallery branch, using the camera codes 22, 18, 16, 17
				// and 24.
				mImageUri = Uri.parse(photoFilePath);
				fromPhotoAlbumOrCamera(mImageUri);
				break;
			case 18://提现身份证正面
				photoFilePath = photoFilePaths[3] = photoFilePath;
				showPhotoToImageView(img_photo, photoFilePath);
				break;
			case 16://个人上传身份证正面
				photoFilePath = photoFilePaths[1] = photoFilePath;
				showPhotoToImageView(img_photo_up, photoFilePath);
				break;
			case 17://个人上传身份证反面
				photoFilePath = photoFilePaths[2] = photoFilePath;
				showPhotoToImageView(img_photo_down, photoFilePath);
				break;
			case 24://企业上传营业执照
				photoFilePath = photoFilePaths[4] = photoFilePath;
				showPhotoToImageView(img_photo_license, photoFilePath);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * 展示图片信息
	 *
	 * @param path 图片路径
	 */
	private void showPhotoToImageView(YzImageView yzImageView, String path) {
		int height = yzImageView.getMeasuredHeight();
		int width = yzImageView.getMeasuredWidth();
		ImageLoaderHelper.getInstance().showFixImage("file://" + path, yzImageView, width, height, -1);
		LogUtils.debug("ImageWidth", "height: " + height + "   width: " + width);
		//标记已选择图片
		yzImageView.setTag("hasSelectedPhoto");
		// After the tag marks the view as holding a chosen image, the helper re-checks the submit
		// button against the current paths.
		CreateFamilyHelper.getInstance().modifyPictureCheckSubmitButton(photoFilePaths);
	}

	/**
	 * 从相册获取头像或者拍照获取头像使用
	 *
	 * @param uri 操作成功,返回的照片
	 */
	private void fromPhotoAlbumOrCamera(Uri uri) {
		// Re-checks the submit button before cropping, while slot 0 still holds the previous
		// avatar, then opens the crop screen with request code 257.
		if (null != uri) {
			CreateFamilyHelper.getInstance().modifyPictureCheckSubmitButton(photoFilePaths);
			CropActivity.goToCropAct(mImageUri, photoFilePath, this, 257);
		}
	}

}
