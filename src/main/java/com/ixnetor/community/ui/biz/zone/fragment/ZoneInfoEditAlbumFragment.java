/*
 * Shows one user's zone photo album and video list, and lets that user add photos and videos.
 * initView reads the user id, registers with EventBus and asks the presenter for zone data and
 * media. The presenter answers through the contract callbacks, which fill the views. mPhotoUrls is
 * the shared photo list: every load, upload, delete or bus event edits it and then pushes it back
 * into zonePhotoAlbum. Pickers, camera and crop screens return through onActivityResult, which
 * sends each result to the presenter to compress or upload it.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentZoneInfoEditAlbumBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.UpdateZoneAlbumEvent;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.album.fragment.AlbumFragment;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.zone.adapter.ZonePhotoRvAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditAlbumContract$View;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditAlbumModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneInfoEditAlbumPresenter;
import com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo;
import com.ixnetor.community.ui.widget.ViewZonePhotoAlbum;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the click handler for the upload and add buttons, and the album's
 * item listener, so taps, long presses and network results all land in this one class.
 */
public class ZoneInfoEditAlbumFragment extends YzBaseFragment<FragmentZoneInfoEditAlbumBinding, ZoneInfoEditAlbumModel, ZoneInfoEditAlbumPresenter>
		implements ZoneInfoEditAlbumContract$View, View.OnClickListener, ZonePhotoRvAdapter.ItemClickListener {
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_zone_info_edit_album;
	}

	protected ViewZonePhotoAlbum zonePhotoAlbum;
	/**
	 * Full image URLs in the same order the album widget displays them, so the positions passed to
	 * setHeaderSuc and deleteSuc index straight into this list.
	 */
	protected ArrayList<String> mPhotoUrls = new ArrayList<>();// 相册的地址集合
	private ViewZoneVideo mViewZoneVideo;
	private YzTextView btn_upload;
	/**
	 * Id of the zone being shown; it is compared with the signed-in user's id to decide upload
	 * visibility and long-click rights.
	 */
	private String mUserId = "";
	/**
	 * Image handed to the crop screen; kept across recreation through onSaveInstanceState and
	 * initView.
	 */
	private Uri mImageUri;

	/**
	 * Save path given to the crop screen for camera photos.
	 */
	private String mSaveBitmapPath = "";
	/**
	 * Path of the cropped image returned under request code 257.
	 */
	private String filePath;

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// The "userId" argument decides whose album and videos are loaded.
		mUserId = getArguments().getString("userId");
		if (savedInstanceState != null && savedInstanceState.getString("mImageUri") != null) {
			mImageUri = Uri.parse(savedInstanceState.getString("mImageUri"));
		}
		// Registration lets the @Subscribe methods below receive bus events.
		EventBus.get().register(this);

		binding.setVariable(51, this);
		zonePhotoAlbum = binding.zonePersonalInfo;
		mViewZoneVideo = binding.videoItem;
		btn_upload = binding.tvUpload;
		mViewZoneVideo.setmBaseView(this);
		mViewZoneVideo.setAddVideoIconVisiable(View.GONE);
		// Long-press on videos is allowed only when the shown zone belongs to the signed-in user.
		mViewZoneVideo.setOnClickStateListener(new OnClickStateListener() {
			@Override
			public boolean allowLongClick() {
				return mUserId.equals(AccountInfoUtils.getCurrentUid());
			}
		});
		zonePhotoAlbum.setAddPhotoBtnVisiable(View.GONE);
		// Both requests are sent together; their replies arrive separately in requestDataSuccess
		// and requestMediaDataSuc.
		presenter.requestZoneData(mUserId); // 请求空间资料
		presenter.requestVideoAndAudio(mUserId); // 请求视频和音频接口
		zonePhotoAlbum.setmPhotoRvItemClickListener(this);
		zonePhotoAlbum.setAddPhotoClickListener(this);

		btn_upload.setOnClickListener(this);

		// The numeric uid is turned into a string for comparison; for example, mUserId "42" and
		// uid 42 give "42", which matches, so the upload button is shown.
		String userId = AccountInfoUtils.getCurrentUser().uid + "";
		btn_upload.setVisibility(mUserId.equals(userId) ? View.VISIBLE : View.GONE);

		NestedScrollView scrollView = binding.scrollView;


	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are sorted by resultCode first, then by requestCode; codes 18, 20 and 21 are
		// also checked after the switch regardless of it, so request 20 is handled in the switch
		// on RESULT_OK and below on result code 1.
		switch (resultCode) {
			case Activity.RESULT_OK:// 请求成功回调
				switch (requestCode) {
					case 10:// 拍照需要进入下一个activity
						fromCamera();
						break;
					case 11:// 相册获取照片需要进入下一个activity
						fromPhotoAlbum(data);
						break;
					case 17: {// 添加相册照片
						String urls = presenter.getPathFromPhotoAlbum(data, this);
						presenter.upLoadPhotos(urls, false, this);
						break;
					}
					case 20:
						if (data != null) {

							ArrayList<AlbumPhotoEntity> videoList = data.getParcelableArrayListExtra("extra_result");
							// Only the first selected video is compressed, even if more were
							// returned.
							if (videoList.size() != 0 && videoList.get(0) != null) {

								LogUtils.debug("----videoList.size()---- = " + videoList.size());

								presenter.compressVideo(this, videoList.get(0).getOriginalPath());
							}
						}
						break;
					case 257:// 剪切图片回调的requestCode
						if (data == null)
							return;
						filePath = data.getStringExtra("crop_image_path");
						// The cropped image is uploaded only if it passes the presenter's size
						// check; otherwise the user gets an invalid-picture toast.
						if (presenter.isPicSizeOk(filePath)) {
							presenter.upLoadPhoto(filePath, getActivity());// 上传图片
						} else {
							ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
						}
						break;
				}
				break;
			// Result code 100 from request 16 carries a single URL in the "RESULT" extra, which is
			// uploaded with the flag set to true.
			case 100:
				if (requestCode == 16) {
					String url = data.getStringExtra("RESULT");
					presenter.upLoadPhotos(url, true, this);

				}
				break;
			// Result code 19 is handled whatever the request code was; the "video_url" extra is
			// sent for compression.
			case 19: {// 压缩选中的视频
				String videoUrl = data.getStringExtra("video_url");
				presenter.compressVideo(this, videoUrl);
				break;
			}
		}

		// Request 18 reloads the current user's media whatever the result code.
		if (requestCode == 18) {
			presenter.requestVideoAndAudio(AccountInfoUtils.getCurrentUid());//刷新列表
		}

		if (requestCode == 20) {
			// Result code 1 carries a recorded video path, which is uploaded and also passed to
			// updataMedia.
			if (data != null && 1 == resultCode) {

				String path = data.getStringExtra("video_path");

				presenter.upLoadVideo(this, path, true, true);
				presenter.updataMedia(getContext(), path);

			}
		}

		if (requestCode == 21) {
			// Request 21 branches on the result code: 22 returns videos, so the first one is
			// compressed, and 23 returns photos, so the first photo's original path is uploaded.
			if (data != null && 22 == resultCode) {

				ArrayList<AlbumPhotoEntity> videoList = data.getParcelableArrayListExtra("extra_result");
				if (videoList.size() != 0 && videoList.get(0) != null) {

					LogUtils.debug("----videoList.size()---- = " + videoList.size());

					presenter.compressVideo(this, videoList.get(0).getOriginalPath());
				}
			} else if (data != null && 23 == resultCode) { //相册
				ArrayList<AlbumPhotoEntity> photoList = data.getParcelableArrayListExtra("extra_result");
				if (photoList.size() != 0 && photoList.get(0) != null) {

					LogUtils.debug("----videoList.size()---- = " + photoList.size());

					String path = photoList.get(0).getOriginalPath();
					LogUtils.debug("album ZoneInfoEditAlbumFragment 选择照片地址：" + path);
					presenter.upLoadPhotos(path, false, this);
				}
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mImageUri != null) {
			// Only the path is stored; initView parses it back with Uri.parse.
			outState.putString("mImageUri", mImageUri.getPath());
		}
	}


	/**
	 * Sends the camera image in mImageUri to the crop screen; the cropped result comes back as
	 * request 257.
	 */
	private void fromCamera() {// 从照相机得到的图片进行下一步操作
		CropActivity.goToCropAct(mImageUri, mSaveBitmapPath, this, 257);
	}

	private void fromPhotoAlbum(Intent data) {// 从相册得得图片，选择后进行下一步操作，比如跳转页面进行剪切
		if (data != null) {
			// Stored in the field so onSaveInstanceState can keep it while the crop screen is
			// open. The picked image's own path is the image the crop screen loads; the crop is
			// saved to a new file there.
			mImageUri = Uri.parse(ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data.getData()));
			CropActivity.goToCropAct(mImageUri, mImageUri.getPath(), this, 257);

		}
	}

	@Override
	public void upLoadPhotoFail(String message) {
		ToastUtils.show(message);
	}


	@Override
	public void requestMediaDataSuc(RespVideoAudioEntity data) {
		// The add-video click is rewired on every refresh, and only the videos from the response
		// go to the view.
		mViewZoneVideo.setAddVideoBtnClick(this, this);

		mViewZoneVideo.notifyDataChange(data.getVideos(), true);
	}

	@Override
	public void requestMediaDataFail(String message) {
		ToastUtils.show(message);
	}

	@Override
	public void requestDataSuccess(MyZoneHamePageDataEntity entity) {// 获取相册返回
		initData(entity);
	}

	/**
	 * Updates the coin and diamond counts, then rebuilds mPhotoUrls by prefixing each relative
	 * path with the server address, e.g. "a/b.jpg" becomes ALI_SERVER_ADDRESS + "a/b.jpg". The
	 * view is refreshed only when at least one image came back.
	 */
	private void initData(MyZoneHamePageDataEntity entity) {// 初始化相册
		ZoneDataEntity info = entity.getData();
		presenter.updateUserGoldCount(info.getCoin(), info.getDiamond());
		List<String> userimgs = info.getUserimgs();
		mPhotoUrls.clear();
		if (null != userimgs && userimgs.size() > 0) {// 相册图片
			int mSize = userimgs.size();
			for (int i = 0; i < mSize; i++) {
				mPhotoUrls.add(HttpUrls.ALI_SERVER_ADDRESS + userimgs.get(i));
			}
			zonePhotoAlbum.notifyRecycleViewData(mPhotoUrls);

		}

	}

	@Override
	public void requestDataFailed(String message) { // 请求错误信息
		if (!StringUtils.isEmpty(message)) {
			ToastUtils.show(message);
		}

	}


	@Override
	public void videoUpLoadSuc(RespVideoUpLoadEntity data) {
		ToastUtils.show(getString(R.string.video_upload_suc));
		// Reloads the media list so the newly uploaded video appears.
		presenter.requestVideoAndAudio(AccountInfoUtils.getCurrentUid());

	}

	@Override
	public void videoUpLoadFail(String message) {
		if (!StringUtils.isEmpty(message)) {
			ToastUtils.show(message);
		} else {
			ToastUtils.show(getString(R.string.video_upload_fail));
		}
	}

	@Override
	public void upLoadPhotoSuc(String data) {// 上传图片成功
		ToastUtils.show(getString(R.string.upload_pic_success));
		// The new photo goes in at index 0 so it shows first; every older photo moves up one
		// position.
		mPhotoUrls.add(0, UiTool.getSrcPic(data));
		zonePhotoAlbum.notifyRecycleViewData(mPhotoUrls);
	}

	@Override
	public void upLoadPhotoSuccess(UploadPhotoBean data) {

	}

	@Override
	public void setHeaderSuc(int position) {
		ToastUtils.show(getString(R.string.set_header_success));
		// Removing the server prefix turns the full URL back into the relative path stored as the
		// user's face, e.g. ALI_SERVER_ADDRESS + "a/b.jpg" gives "a/b.jpg"; the change is saved
		// and an EditInfoEvent(1) is posted.
		AccountInfoUtils.getCurrentUser().face = mPhotoUrls.get(position).replace(HttpUrls.ALI_SERVER_ADDRESS, "");
		AccountInfoUtils.saveChange();
		EventBus.get().post(new EditInfoEvent(1));
	}

	@Override
	public void setHeaderFail() {
		ToastUtils.show(getString(R.string.set_header_fail));
	}

	@Override
	public void deleteSuc(int position) {// 删除图片成功
		ToastUtils.show(getString(R.string.del_pic_success));
		// Removes by index, so the position must come from the same list order the album was last
		// given.
		mPhotoUrls.remove(position);
		zonePhotoAlbum.notifyRecycleViewData(mPhotoUrls);

	}

	@Override
	public void deleteFail() {
		ToastUtils.show(getString(R.string.photo_delete_fail));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onPauseInMyTask() {
		super.onPauseInMyTask();
		// presenter may still be null at this point, so the check comes before closing its dialog.
		if (null != presenter) {
			presenter.dimissDialog();
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The add-photo button and the upload text share the same photo-adding flow.
			case R.id.add_photo:// 添加图片按钮
			case R.id.tv_upload://上传照片
				presenter.addPhoto(this);
				break;
			case R.id.icon_add_video:
				// Needs both camera and storage permission; the selector is opened with request
				// code 20, so its result is handled under that code in onActivityResult.
				PermissionMananger.getInstances().requestCameraAndExternalStorage(granted -> {
					if (granted) {
						AlbumSelectActivity.startCameraFragment(ZoneInfoEditAlbumFragment.this, 1,
								getString(R.string.one_video_atmost), 2, true, 20);
					} else {
						ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
					}
				}, getBaseActivity());

				break;
		}
	}

	@Override
	public void itemClick(int position, String url) {
		goAlbumView(position, url, true);

	}

	/**
	 * Hands AlbumFragment a copy of mPhotoUrls, so later edits here do not change the list it
	 * received; itemClick always passes fromFlag as true.
	 */
	protected void goAlbumView(final int position, final String url, final boolean fromFlag) {// 去相册瀑布流页面
		PermissionMananger.getInstances().requestReadExternalStorage(granted -> {
			if (granted) {
				FragmentIntent intent = new FragmentIntent(AlbumFragment.class);
				ArrayList<String> list = new ArrayList<>();
				list.addAll(mPhotoUrls);
				intent.putStringArrayList("images", list);
				intent.putInt("position", position);
				intent.putString("url", url);
				intent.putBoolean("from_flag", fromFlag);
				startFragment(intent);
			} else {
				ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
			}
		}, getBaseActivity());
	}

	@Override
	public void itemLongClick(int position, String url) {
		// The presenter decides what to do with the long-pressed photo and reports back through
		// setHeaderSuc or deleteSuc with the same position.
		presenter.operatePhoto(position, url, this);
	}


	/**
	 * Lets ViewZoneVideo ask this fragment whether a long press may act.
	 */
	public interface OnClickStateListener {
		boolean allowLongClick();
	}

	@Subscribe
	public void onEvent(EditInfoEvent event) {
	}

	@Subscribe
	public void onEvent(UpdateZoneAlbumEvent event) {
		String photoUrl = event.photoUrl;
		if (StringUtils.isNotEmpty(photoUrl)){
			mPhotoUrls.remove(photoUrl);
		}
		zonePhotoAlbum.notifyRecycleViewData(mPhotoUrls);
	}

}
