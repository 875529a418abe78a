/*
 * Presenter for the profile edit screen. It opens picker dialogs for birthday, sex, region,
 * height, weight and income, and reports each choice back to the contract view. It also loads
 * profile, zone and media data, uploads the avatar, zone photos, audio and video with loading or
 * progress dialogs, and sets or deletes zone photos. Most work is a request from HttpUtils or the
 * model whose callbacks call methods on the inherited view. Dialogs and the current user are kept
 * in fields so later callbacks and dimissDialog can reach them. Because of that, the view must be
 * set before any of these methods run.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.VideoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.ZoneUpLoadPicEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.zone.adapter.ChooseSexPopAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditItemContract$Model;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditItemContract$View;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditItemContract$ZoneInfoEditPresenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.dialog.DateChooserDialog;
import com.ixnetor.community.ui.widget.dialog.HeightChooserDialog;
import com.ixnetor.community.ui.widget.dialog.RegionChooserDialog;
import com.ixnetor.community.ui.widget.dialog.SalaryChooserDialog;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;
import com.ixnetor.community.ui.widget.dialog.WeightChooserDialog;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ZoneInfoEditItemPresenter extends ZoneInfoEditItemContract$ZoneInfoEditPresenter {

	/**
	 * Each picker field is replaced on every call of its setter and kept only so dimissDialog can
	 * close the latest one.
	 */
	private DateChooserDialog dateChooserDialog;
	private SalaryChooserDialog salaryChooserDialog;
	private HeightChooserDialog heightChooserDialog;
	private WeightChooserDialog weightChooserDialog;
	private ListPopupWindow changeSexPopupWindow;
	/**
	 * Current account user, fetched again by setUserSex and setAddress and then read from their
	 * callbacks.
	 */
	private RespSyncMe.UserEntity user;
	private RegionChooserDialog regionChooserDialog;
	/**
	 * Path last sent by upLoadPhotos; after a camera shot it is the compressed copy, or null if
	 * compression failed.
	 */
	private String mFilePath = "";
	/**
	 * Built on the first setUserSex call and reused after that, so the item texts are read from
	 * resources only once per presenter.
	 */
	private ChooseSexPopAdapter changeSexAdapter;
	private List<String> itemTextList;
	/**
	 * Shared by upLoadAudio and upLoadVideo; a new upload replaces the dialog the callbacks of an
	 * earlier one still point to.
	 */
	private UpLoadVideoDialog upLoadDialog;
	/**
	 * Shared by addPhoto, upLoadPhotos and operatePhoto, so it always holds whichever dialog was
	 * created last.
	 */
	private CustomDialog mCustomDialog;
	private CustomDialog videoCompressCustomDialog;

	/**
	 * 判断照片是否符合规格
	 * 
	 */
	public boolean isPicSizeOk(String path) {
		// Only the image header is decoded, because inJustDecodeBounds fills outWidth and
		// outHeight without allocating pixels. Both sides must be at least 500: 600x400 fails and
		// 500x500 passes. If the file cannot be decoded, the sizes are -1, so the check fails.
		int w;
		int h;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(path, opts);
		w = opts.outWidth;
		h = opts.outHeight;
		if (w < 500 || h < 500) {
			return false;
		}
		return true;
	}

	/**
	 * 上传头像照片
	 */
	public void upLoadPhoto(String filePath, FragmentActivity context) {
		// Each progress event from the upload arrives in onSuccess; only the final event carries
		// data, so the dialog stays open until then.
		final CustomDialog customDialog = CustomDialogUtils.showCommonLoadingDialog(context,
				ResourceUtils.getString(R.string.upLoadHeaderPic));
		customDialog.show();
		HttpUtils.requestEditUploadPhoto(new String[] { filePath })
				.subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<UploadPhotoBean>>() {
					@Override
					public void onSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> progress) {
						UploadPhotoBean uploadPhotoBean = progress.getData();
						if (uploadPhotoBean != null) {
							//上传头像照片成功
							if (uploadPhotoBean.httpRequestSuccess()) {
								view.upLoadPhotoSuccess(uploadPhotoBean);
								//删除临时图片
								deleteTempFile(filePath);
							} else {
								// A rejected upload dismisses the dialog but keeps the temporary
								// file, unlike the success and failure paths.
								uploadPhotoBean.toastDetail();
							}
							customDialog.dismiss();
						}
					}

					@Override
					public void onFailed(int code, String msg) {
						super.onFailed(code, msg);
						// onFailed and onException share upLoadPhotoFail, which also removes the
						// temporary image.
						upLoadPhotoFail(customDialog, filePath);
					}

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						upLoadPhotoFail(customDialog, filePath);
					}
				});
	}

	/**
	 * 设置生日
	 */
	public void setBirthDay(Fragment fragment, String strBirth) {
		// A birth string such as "1990-05-12" splits into three parts and presets the dialog to
		// 1990, 5, 12. Any other part count leaves the dialog's default date, and a non-numeric
		// part throws NumberFormatException.
		dateChooserDialog = DateChooserDialog.newInstance(fragment.getContext());
		if (!"未知".equals(strBirth)) {
			LogUtils.i(strBirth);
			String strBirthArray[] = strBirth.split("-");
			if (strBirthArray.length==3){
				dateChooserDialog.setTime(Integer.parseInt(strBirthArray[0]), Integer.parseInt(strBirthArray[1]), Integer.parseInt(strBirthArray[2]));
			}
		}
		dateChooserDialog.setOnChoosedCompleteListener(date -> {
			// The chosen date is not used; the birthday shown is read back from the current user,
			// then an EditInfoEvent with code 2 is posted.
			RespSyncMe.UserEntity userEntity = AccountInfoUtils.getCurrentUser();
			view.setBirthDaySuc(userEntity.birth);
			EventBus.get().post(new EditInfoEvent(2));
		});
		dateChooserDialog.show();
	}

	/**
	 * 设置性别
	 */
	public void setUserSex(Fragment fragment) {
		user = AccountInfoUtils.getCurrentUser();
		// The popup is rebuilt on every call, but the adapter and its three texts are reused.
		changeSexPopupWindow = new ListPopupWindow(fragment.getContext(), 1);
		changeSexPopupWindow.setDimbackground(true);
		// Read before the popup opens and captured by the click callback, so the header text and
		// the success branch both use the value from when the popup was shown.
		boolean isChangeSex = SharedPrefUtils.readBoolean("userIsChangeSex", false);
		if (changeSexAdapter == null) {
			itemTextList = new ArrayList<>();
			itemTextList.add(fragment.getString(R.string.yz_change_user_sex1));
			itemTextList.add(fragment.getString(R.string.yz_change_user_sex2));
			itemTextList.add(fragment.getString(R.string.yz_change_user_cancel));
			changeSexAdapter = new ChooseSexPopAdapter(fragment.getContext(), itemTextList);
		}
		changeSexPopupWindow.setAdapter(changeSexAdapter);
		changeSexPopupWindow.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
		TextView textView = new TextView(fragment.getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = DensityUtil.dipToPx(fragment.getContext(), 11);
		layoutParams.rightMargin = DensityUtil.dipToPx(fragment.getContext(), 11);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fragment.getResources().getDimensionPixelSize(R.dimen.size_normal_15sp));
		textView.setPadding(0, DensityUtil.dipToPx(fragment.getContext(), 10), 0,
				DensityUtil.dipToPx(fragment.getContext(), 10));
		textView.setGravity(Gravity.CENTER);
		// When the flag is set, the header shows the red hint; otherwise it shows the first hint
		// in default colour.
		if (isChangeSex) {
			textView.setText(R.string.yz_change_user_hint2);
			textView.setTextColor(fragment.getResources().getColor(R.color.red));
		} else {
			textView.setText(R.string.yz_change_user_hint1);
		}
		textView.setLayoutParams(layoutParams);
		textView.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.shape_change_sex_hint));
		changeSexPopupWindow.addHeadView(textView);

		changeSexPopupWindow.show();
		changeSexPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Mapping: item 0 sends sex 1, item 1 sends sex 0, and the last item (cancel, index 2)
			// only closes the popup.
			private int sex;

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				changeSexPopupWindow.dismiss();
				if (position == 0) {
					sex = 1;
				}
				if (position == 1) {
					sex = 0;
				}
				if (position == itemTextList.size() - 1) {
					return;
				}
				// The sex value is read when this request is built, after the position checks have
				// set it.
				HttpUtils.updateUserSex(user.uid, sex).subscribeUiHttpRequest(new RxCallbackSubscriber<EditInfoBean>() {
					@Override
					public void onSuccess(EditInfoBean editInfoBean) {
						if (editInfoBean.httpRequestSuccess()) {
							// The flag is stored on any successful reply, so the next opening
							// shows the second hint.
							SharedPrefUtils.write("userIsChangeSex", true);
							// Only on a first change is the local user updated, saved and
							// announced with EditInfoEvent(4); otherwise the view is only told the
							// sex was already changed.
							if (!isChangeSex) {
								view.setSexSuc(itemTextList.get(position));
								user.sex = sex;
								AccountInfoUtils.saveChange();
								EventBus.get().post(new EditInfoEvent(4));
							} else {
								view.sexHasChanged();
							}
						} else {
							//6个月换性别
							if (editInfoBean.getCode() == -48) {
								// Code -48 also sets the flag, so the popup header switches even
								// though the change was refused.
								SharedPrefUtils.write("userIsChangeSex", true);
							}
							editInfoBean.toastDetail();
						}

					}

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						view.setSexFail(null);
					}

					@Override
					public void onFailed(int code, String msg) {
						super.onFailed(code, msg);
						view.setSexFail(msg);
					}
				});
			}
		});
	}

	/**
	 * 设置地址
	 */
	public void setAddress(Fragment fragment, String address) {
		// Presets come from user.addr, split on spaces, not from the address argument. The
		// argument only decides whether a preset is applied. One token listed in special_city
		// becomes both province and city, for example "X" gives ("X","X"). Two tokens give
		// province and city. Anything else falls back to the beijing string with an empty city.
		user = AccountInfoUtils.getCurrentUser();
		regionChooserDialog = RegionChooserDialog.newInstance(fragment.getActivity());
		if (!getContext().getString(R.string.city_not_set).equals(address)) {
			String[] strings = user.addr.split(" ");
			if (strings.length == 1 && ResourceUtils.getString(R.string.special_city).contains(strings[0])) {
				regionChooserDialog.setRegion(strings[0], strings[0]);
			} else if (strings.length == 2) {
				regionChooserDialog.setRegion(strings[0], strings[1]);
			} else {
				regionChooserDialog.setRegion(ResourceUtils.getString(R.string.beijing), "");
			}
		}
		regionChooserDialog.setOnRegionChoosedCompleteListener(region -> {
			// The user is fetched again after the choice, and the view gets that user's addr
			// instead of the callback value; EditInfoEvent(5) follows.
			user = AccountInfoUtils.getCurrentUser();
			view.setAddressSuc(user.addr);
			EventBus.get().post(new EditInfoEvent(5));
		});
		regionChooserDialog.show();
	}

	/**
	 * 设置身高
	 */
	public void setHeight(Fragment fragment, int height) {
		heightChooserDialog = HeightChooserDialog.newInstance(fragment.getContext());
		heightChooserDialog.setHeightStr(height);
		heightChooserDialog.setOnChoosedCompleteListener(value -> {
			// Values up to 200 are shown with the unit, for example 175 becomes "175" plus
			// height_unit; 201 or more shows the above_max_height text.
			if (value <= 200) {
				view.setHeightSuc(value + getContext().getString(R.string.height_unit));
			} else {
				view.setHeightSuc(getContext().getString(R.string.above_max_height));
			}
		});
		heightChooserDialog.show();
	}

	/**
	 * 设置体重
	 */
	public void setWeight(Fragment fragment, int weight) {
		weightChooserDialog = WeightChooserDialog.newInstance(fragment.getContext());
		weightChooserDialog.setWeightValue(weight);
		weightChooserDialog.setOnChoosedCompleteListener(value -> {
			// Same rule as height with a limit of 100: 100 shows with the unit, and 101 shows the
			// above_max_weight text.
			if (value <= 100) {
				view.setWeightSuc(value + getContext().getString(R.string.weight_unit));
			} else {
				view.setWeightSuc(getContext().getString(R.string.above_max_weight));
			}
		});
		weightChooserDialog.show();
	}

	/**
	 * 设置月收入
	 */
	public void setIncome(Fragment fragment, String income) {
		salaryChooserDialog = SalaryChooserDialog.newInstance(fragment.getContext());
		salaryChooserDialog.setSalaryValue(income);
		salaryChooserDialog.setOnChoosedCompleteListener(value -> {
			view.setSalarySuc(value);
		});
		salaryChooserDialog.show();
	}

	public void requestZonePersonalInfo(String uid) {
		// The subscriber may deliver both a cached and a network result through onRequestAndCache.
		HttpUtils.getZoneExtraPersonalData(uid).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespZonePersonalInfoEntity>() {
			@Override
			public void onException(Throwable e) {
				super.onException(e);
			}

			@Override
			public void onFailed(int errorCode, String errorMsg) {
				super.onFailed(errorCode, errorMsg);
				toastDetail(errorCode, errorMsg);
				view.requestZonePersonalFail();
			}

			@Override
			public void onRequestAndCache(boolean isFromCache, RespZonePersonalInfoEntity t) {
				// A cached result reaches the view only when isNetBeforeCache() is false; a
				// network result is always forwarded.
				if (isFromCache && isNetBeforeCache()) {
					return;
				}
				view.requestZonePersonalInfoSuc(t);
			}

		});
	}

	public void requestVideoAndAudio(String uid) {
		// Same cache rule as requestZonePersonalInfo; unlike it, a failure passes only the message
		// to the view, without a toast.
		model.getMediaData(uid).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespVideoAudioEntity>() {
			@Override
			public void onException(Throwable e) {
				super.onException(e);
			}

			@Override
			public void onRequestAndCache(boolean isFromCache, RespVideoAudioEntity respVideoAudioEntity) {
				if (isFromCache && isNetBeforeCache()) {
					return;
				}
				view.requestMediaDataSuc(respVideoAudioEntity);
			}

			@Override
			public void onFailed(int errorCode, String errorMsg) {
				super.onFailed(errorCode, errorMsg);
				view.requestMediaDataFail(errorMsg);
			}
		});
	}

	/**
	 * @param voiceId 操作的声音的id
	 */
	public void deleteVoice(int voiceId) {
		// The id is sent as a string, and the subscription is added to manage.
		manage.add(model.zoneDeleteVoice(voiceId + "")
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean bean) {
						if (bean.httpRequestSuccess()) {
							// After a successful delete, the media list is reloaded for the
							// current account, whatever uid was loaded before.
							requestVideoAndAudio(AccountInfoUtils.getCurrentUid());
							ToastUtils.show(getContext().getResources().
									getString(R.string.zone_delete_voice_succeed));
						} else {
							ToastUtils.show(getContext().getResources().
									getString(R.string.zone_delete_voice_fail));
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						YzToastUtils.showNetWorkError();
					}
				}));
	}

	/**
	 * 添加照片
	 */
	public void addPhoto(Fragment fragment) {
		//拍照
		View.OnClickListener mOnClickListener1 = view -> {
			// The chooser dialog is closed first; the camera opens only when both camera and
			// storage permissions are granted. The result arrives with request code 16.
			mCustomDialog.dismiss();
			PermissionMananger.getInstances()
					.requestCameraAndExternalStorage(granted -> {
						if (granted) {
							TakePhotoActivity.startForResult(
									this.view,
									16, false, ScreenUtils.getScreenWidth(fragment.getContext()));
						} else {
							ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
						}
					}, this.view.getBaseActivity());
		};
		//相册
		View.OnClickListener mOnClickListener2 = view -> {
			mCustomDialog.dismiss();
			PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger
							.PermissionGrantedListener() {
				@Override
				public void granted(boolean isGranted) {
					if (isGranted) {
						Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						innerIntent.setType("image/*");
						fragment.startActivityForResult(innerIntent, 17);
					} else {
						ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
					}
				}
			}, this.view.getBaseActivity());
		};
		// Both listeners read mCustomDialog when clicked, so it must hold this chooser dialog when
		// the user taps.
		mCustomDialog = CustomDialogUtils.showEditPhotoDialog(fragment.getActivity(), fragment.getString(R.string.up_load_photo),
				fragment.getString(R.string.take_photo), fragment.getString(R.string.choose_photo), mOnClickListener1,
				mOnClickListener2);
	}

	public void upLoadAudio(BaseFragment fragment, String audioPath, int audioCount) {
		upLoadDialog = UpLoadVideoDialog.newInstance(fragment.getContext(), ResourceUtils.getString(R.string.audio_uploading));
		fragment.showDialog(upLoadDialog, DialogID.ZONE_AUDIO_UPLOADING);
		// The upload runs through RxSchedulers.io_main(), so progress and result callbacks reach
		// the dialog on the scheduler it selects.
		Disposable disposable = model.upLoadAudio(audioPath, audioCount)
				.compose(RxSchedulers.io_main())
				.subscribeProgress(new RxProgressSubscriber<BaseBean>() {
					@Override
					public void onProgress(long current, long total) {
						// The maximum is set again on every progress event, so a total that
						// changes between events is still followed.
						upLoadDialog.setMaxProgress(total);
						upLoadDialog.setCurrentProgress(current);
					}

					@Override
					public void onSuccess(BaseBean bean) {
						LogUtils.debug("----------upLoadAudio-----------");
						// The dialog is closed on both server outcomes; only success reloads media
						// and reports to the view.
						if (bean.httpRequestSuccess()) {
							upLoadDialog.dismiss();
							requestVideoAndAudio(AccountInfoUtils.getCurrentUid());
							view.audioUpLoadResult(true, bean.getMsg());
						} else {
							ToastUtils.show(getContext().getResources().
									getString(R.string.zone_up_load_audio_fail_tips));
							upLoadDialog.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						upLoadDialog.dismiss();
						YzToastUtils.showNetWorkError();
					}
				});
		manage.add(disposable);
	}

	public void requestZoneData(String uid) {
		LogUtils.e("进来了一次");
		model.requestDataV4(uid)
				.subscribeUiHttpRequest(new RxCallbackSubscriber<MyZoneHamePageDataEntity>() {
					@Override
					public void onFailed(int code, String msg) {
						super.onFailed(code, msg);
						view.requestDataFailed(msg);

					}

					@Override
					public void onException(Throwable e) {
						super.onException(e);
					}

					@Override
					public void onSuccess(MyZoneHamePageDataEntity myZoneHamePageDataEntity) {
						view.requestDataSuccess(myZoneHamePageDataEntity);
					}
				});
	}

	/**
	 * 更新用户的钻石和金币
	 */
	public void updateUserGoldCount(String gold, String diamond) {
		// Only the in-memory user object changes here; AccountInfoUtils.saveChange() is not
		// called, unlike in setUserSex.
		RespSyncMe.UserEntity userEntity = AccountInfoUtils.getCurrentUser();
		userEntity.gold = gold;
		userEntity.diamond = diamond;
	}

	public void compressVideo(BaseFragment fragment, String videoPath) {
		videoCompressCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), ResourceUtils.getString(R.string.video_compressing));
		fragment.showDialog(videoCompressCustomDialog, DialogID.ZONE_VIDEO_COMPRESS);
		// Files over 20 * 1024 * 1024 = 20971520 bytes are compressed into the public no-media
		// video folder. Smaller files pass through with their original path. A missing file raises
		// an IOException through onError.
		ObservableWrapper.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> e) throws Exception {
				try {
					File videoFile = new File(videoPath);
					if (videoFile.exists()) {
						String outputPath = videoPath;
						/**
						 * 大于20兆才压缩
						 */
						if (videoFile.length() > 20 * 1024 * 1024) {
							outputPath = SiliCompressor.with(fragment.getContext()).
									compressVideo(videoPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA));
						}
						e.onNext(outputPath);
					} else {
						//文件不存在,视频不存在
						e.onError(new IOException("file not found!"));
					}
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
					e.onError(e1);
				} finally {
					e.onComplete();
				}
			}
		}).compose(RxSchedulers.io_main()).subscribe(new Observer<String>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(String newPath) {
				videoCompressCustomDialog.dismiss();
				// The renameFile flag is true only when compression produced a new path; media
				// refresh is never requested from here.
				upLoadVideo(fragment, newPath, false, !newPath.equals(videoPath));
			}

			@Override
			public void onError(Throwable e) {
				ToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail));
				e.printStackTrace();
				videoCompressCustomDialog.dismiss();
			}

			@Override
			public void onComplete() {
				videoCompressCustomDialog.dismiss();
			}
		});
	}

	/**
	 * @param videoPath         上传的文件本地路径
	 * @param isRefreshMediaSor 上传完成是否更新媒体库
	 */
	public void upLoadVideo(BaseFragment fragment, String videoPath, boolean isRefreshMediaSor, boolean renameFile) {
		upLoadDialog = UpLoadVideoDialog.newInstance(fragment.getContext(), ResourceUtils.getString(R.string.zone_video_is_uploading));
		String thumbPath = VideoUtils.getVideoThumbnail(videoPath);
		// Duration is converted from milliseconds to whole seconds, and anything under one second
		// is raised to 1. For example, 800 ms becomes 0 and is sent as 1.
		long videoTimeSize = VideoUtils.getVideoTimeLength(videoPath) / 1000;
		videoTimeSize = videoTimeSize == 0 ? 1 : videoTimeSize; //时长至少为1秒
		LogUtils.debug("---------upLoadVideo--------- = " + videoTimeSize);
		HttpUtils.upLoadZoneVideo(thumbPath, videoPath, videoTimeSize, 1)
				.subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>>() {
					// Progress state lives in this one subscriber instance, so it is per upload.
					long videoTotalProgress;//视频总进度
					long videoProgress = 0;//视频上传进度
					boolean isVideoUpLoad = true;

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						view.videoUpLoadFail(ResourceUtils.getString(R.string.video_upload_fail));
						upLoadDialog.dismiss();
					}

					@Override
					public void onFailed(int code, String msg) {
						super.onFailed(code, msg);
						view.videoUpLoadFail(msg);
						upLoadDialog.dismiss();
					}

					@Override
					public void onSuccess(RxProgressSubscriber.Progress<RespVideoUpLoadEntity> progress) {
						LogUtils.debug("---------upLoadVideo----------- total = " + progress.getTotal() + "----current---- = " + progress.getCurrent());
						// The progress dialog is shown lazily on the first event, which is also
						// the only time its maximum is set.
						if (!upLoadDialog.isShowing()) {
							fragment.showDialog(upLoadDialog, DialogID.ZONE_VIDEO_UPLOADING);
							upLoadDialog.setMaxProgress(progress.getTotal());
						}
						// The first event records a baseline current value and the total.
						if (isVideoUpLoad == true) {
							isVideoUpLoad = false;
							videoProgress = progress.getCurrent();
							videoTotalProgress = progress.getTotal();
						}
						// The bar shows the previously recorded value, one event behind, while
						// current keeps growing. If current drops, the bar jumps to the recorded
						// total. With total 1000 and currents 100, 400 and then 50, it shows 100,
						// then 100, then 1000.
						if (progress.getCurrent() >= videoProgress) {
							upLoadDialog.setCurrentProgress(videoProgress);
							videoProgress = progress.getCurrent();
						} else {
							upLoadDialog.setCurrentProgress(videoTotalProgress);
						}
						// Only the event that carries data ends the upload and closes the dialog.
						if (progress.getData() != null) {
							upLoadDialog.dismiss();
							RespVideoUpLoadEntity respVideoUpLoadEntity = progress.getData();
							if (respVideoUpLoadEntity.httpRequestSuccess()) {
								view.videoUpLoadSuc(respVideoUpLoadEntity);
								// Renaming and the optional media scan use the path returned by
								// renameUpLoadVideoName, which is based on the server download
								// URL.
								if (renameFile) {
									String updateMediaPath = renameUpLoadVideoName(videoPath, respVideoUpLoadEntity.downUrl);
									if (isRefreshMediaSor) {
										updataMedia(fragment.getContext(), updateMediaPath);
									}
								}
							} else {
								view.videoUpLoadFail(respVideoUpLoadEntity.getDetail());
							}
						}
					}
				});
	}

	public void upLoadPhotos(String filePath, boolean isCamera, Fragment fragment) {
		mFilePath = filePath;
		// Camera shots are first compressed into the temporary picture folder, and the original is
		// deleted.
		if (isCamera) {
			mFilePath = fromCamera(new File(filePath));
		}
		mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), fragment.getResources().getString(R.string.loading_pic));
		mCustomDialog.show();
		HttpUtils.zoneUploadImag(new String[] { mFilePath })
				.subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>>() {
					@Override
					public void onSuccess(RxProgressSubscriber.Progress<ZoneUpLoadPicEntity> progress) {
						ZoneUpLoadPicEntity zInfoEntity = progress.getData();
						if (zInfoEntity != null) {
							// Success here needs a reply with data (httpRequestHasData); otherwise
							// the reply's detail is toasted.
							if (zInfoEntity.httpRequestHasData()) {
								view.upLoadPhotoSuc(zInfoEntity.getPath());
							} else {
								zInfoEntity.toastDetail();
							}
							mCustomDialog.dismiss();
						}
					}

					@Override
					public void onFailed(int code, String msg) {
						super.onFailed(code, msg);
						view.upLoadPhotoFail(msg);
						mCustomDialog.dismiss();
					}

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						mCustomDialog.dismiss();
						view.upLoadPhotoFail(null);
					}
				});
	}

	/**
	 * The action dialog offers two actions for the photo at this position; position is passed back
	 * to the view unchanged.
	 */
	public void operatePhoto(final int position, final String url, final Fragment fragment) {
		View.OnClickListener mOnClickListener1 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The action dialog is replaced in mCustomDialog by a loading dialog, which
				// onComplete later closes.
				mCustomDialog.dismiss();
				mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), fragment.getString(R.string.setting_header_photo));
				mCustomDialog.show();
				// The server address prefix is stripped to leave a relative path, then a resize
				// query for a 200 by 200 fit is appended.
				String address = url.replace(HttpUrls.ALI_SERVER_ADDRESS, "") + "?x-oss-process=image/resize,m_lfit,h_200,w_200";
				HttpUtils.zoneSettingHeader(address).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean baseBean) {
						if (baseBean.httpRequestSuccess()) {
							view.setHeaderSuc(position);
						} else {
							baseBean.toastDetail();
						}
					}

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						view.setHeaderFail();
					}

					@Override
					public void onComplete() {
						super.onComplete();
						if (mCustomDialog != null) {
							mCustomDialog.dismiss();
						}
					}
				});
			}
		};
		View.OnClickListener mOnClickListener2 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCustomDialog.dismiss();
				mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), "正在删除图片...");
				mCustomDialog.show();
				// Delete sends the same relative path as set-header, but without the resize query.
				HttpUtils.zoneDeletePhoto(url.replace(HttpUrls.ALI_SERVER_ADDRESS, "")).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean baseBean) {
						if (baseBean.httpRequestSuccess()) {
							view.deleteSuc(position);
						} else {
							baseBean.toastDetail();
						}
					}

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						view.deleteFail();
					}

					@Override
					public void onComplete() {
						super.onComplete();
						if (mCustomDialog != null) {
							mCustomDialog.dismiss();
						}
					}
				});
			}
		};
		mCustomDialog = CustomDialogUtils.showEditPhotoDialog(fragment.getActivity(), fragment.getString(R.string.operate_photo), fragment.getString(R.string.setting_header),
				fragment.getString(R.string.delete_photo), mOnClickListener1, mOnClickListener2);
		mCustomDialog.show();
	}

	public String getPathFromPhotoAlbum(Intent imageReturnIntent, Fragment fragment) {
		// The content URI is resolved to a file path, and its EXIF rotation decides which
		// compressPicture overload runs. Both write quality-50 copies into the temporary picture
		// folder.
		Uri photoUri = imageReturnIntent.getData();
		String cropPath = ImageUtil.getImagePathFromSystemPhotoUri(fragment.getContext(), photoUri);
		int bitmapRotation = ImageUtil.getBitmapRotationByExif(cropPath);
		String PandoraImageFileDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
		if (bitmapRotation > 0) {
			try {
				cropPath = ImageUtil.compressPicture(new File(cropPath), PandoraImageFileDir, 50, bitmapRotation);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			try {
				cropPath = ImageUtil.compressPicture(new File(cropPath), PandoraImageFileDir, 50);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return cropPath;
	}

	public void confirmClick(final String photos, final String titles) {
		// Nothing is sent unless both strings are non-empty; on success the view receives both
		// values.
		if (StringUtils.isEmpty(photos) || StringUtils.isEmpty(titles))
			return;
		HttpUtils.changeZoneTitles(titles).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean baseBean) {
				if (baseBean.httpRequestSuccess()) {
					view.changZoneTitlesSuc(titles, photos);
				} else {
					ToastUtils.show(baseBean.getDetail());
				}
			}

			@Override
			public void onFailed(int code, String msg) {
				super.onFailed(code, msg);
				ToastUtils.show(YzApplication.context.getString(R.string.change_zone_title_fail));
			}

			@Override
			public void onException(Throwable e) {
				super.onException(e);
				YzToastUtils.showNetWorkError();
			}
		});
	}

	private String fromCamera(File cameraFile) {
		// Returns null for a missing file or a failed compression. In both cases the caller
		// uploads a null path.
		if (!cameraFile.exists()) {
			return null;
		}
		String path = null;
		try {
			String PandoraImageFileDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
			path = ImageUtil.compressPicture(cameraFile, PandoraImageFileDir, 50);
			if (cameraFile.exists()) {
				cameraFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}

	public void updataMedia(Context context, String filePath) {
		// A media-scanner broadcast lets the system media library index the file at this path.
		Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri localUri = Uri.fromFile(new File(filePath));
		localIntent.setData(localUri);
		context.sendBroadcast(localIntent);
	}

	/**
	 * 将上传后的视频文件重命名为下载地址MD5值加.mp4
	 */
	private String renameUpLoadVideoName(String orginalVideoPath, String downloadPath) {
		// The path must contain '/'. For example, "/a/b/v.mp4" splits into "/a/b" and "v.mp4", and
		// the file is renamed to the 32-character MD5 of downloadPath plus ".mp4".
		String videoPathBase = orginalVideoPath.substring(0, orginalVideoPath.lastIndexOf("/"));
		String videoPathName = orginalVideoPath.substring(orginalVideoPath.lastIndexOf("/") + 1, orginalVideoPath.length());
		String newFileName = MD5Utils.getMD5Str32byte(downloadPath) + ".mp4";
		return FileUtil.renameFile(videoPathBase, videoPathName, newFileName);
	}

	/**
	 * Shared failure path for upLoadPhoto: show the re-upload message, close the dialog if any,
	 * and remove the temporary image.
	 */
	private void upLoadPhotoFail(CustomDialog customDialog, String filePath) {
		view.upLoadPhotoFail(ResourceUtils.getString(R.string.re_upload_pic));
		if (customDialog != null) {
			customDialog.dismiss();
		}
		deleteTempFile(filePath);
	}

	private void deleteTempFile(String filePath) {
		// Removal is best effort; the result of delete() is ignored.
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The view is cleared after the base class has done its own teardown.
		view = null;
	}

	public void dimissDialog() {
		// Closes the five picker dialogs and the sex popup if they were ever created; upload and
		// loading dialogs are left alone.
		if (dateChooserDialog != null) {
			dateChooserDialog.dismiss();
		}
		if (heightChooserDialog != null) {
			heightChooserDialog.dismiss();
		}
		if (weightChooserDialog != null) {
			weightChooserDialog.dismiss();
		}
		if (salaryChooserDialog != null) {
			salaryChooserDialog.dismiss();
		}
		if (changeSexPopupWindow != null) {
			changeSexPopupWindow.dismiss();
		}
		if (regionChooserDialog != null) {
			regionChooserDialog.dismiss();
		}
	}
}
