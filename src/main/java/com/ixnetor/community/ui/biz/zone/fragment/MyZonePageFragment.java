/*
 * Shows the signed-in user's own zone page and handles its edits. Inherited header, title bar and
 * pull-to-zoom scroll view are bound to this layout's views. The presenter is asked for zone data,
 * video/audio and personal info, and its callbacks refill the header and the photo URL list.
 * Picture changes go from a dialog to the camera (request 16) or the gallery (17), then to
 * CropActivity (257), whose cropped file the presenter uploads. Videos come back from
 * AlbumSelectActivity (request 20) and are compressed or uploaded, while bus events update the
 * header and extra-info fields in place.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentMyZonePageBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.eventbus.UpdateZoneAlbumEvent;
import com.ixnetor.community.entity.eventbus.ZoneGoHotTipsClickEvent;
import com.ixnetor.community.entity.eventbus.ZuojiaEvent;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.zone.adapter.ZonePhotoRvAdapter;
import com.ixnetor.community.ui.biz.zone.contract.MyZonePageContract$View;
import com.ixnetor.community.ui.biz.zone.model.MyZonePageModel;
import com.ixnetor.community.ui.biz.zone.presenter.MyZonePagePresenter;
import com.ixnetor.community.ui.widget.ViewZoneHeader;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.UiTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的地盘界面
 */
public class MyZonePageFragment extends ZoneBaseFragment<FragmentMyZonePageBinding, MyZonePageModel, MyZonePagePresenter> implements MyZonePageContract$View,ZonePhotoRvAdapter.ItemClickListener,MyZoneHonorNameDialogFragment.ConfirmClickLisenter {


    /**
     * Holds the photo-source dialog built in onBgClick. It is shown and cancelled under
     * DialogID.ZONE_MODIFY_HEADER_DIALOG, so every option's listener closes it by that id.
     */
    private CustomDialog mCustomDialog;
    private List<String> mData = new ArrayList<>();

    /**
     * Set on the camera path from the temp file path, and on the gallery path from the picked
     * image's file path. Either way it is handed to CropActivity as the image to crop.
     */
    private Uri mImageUri;
    /**
     * Temp file the camera is told to write to. It is read back in fromCamera after request 16
     * returns, so it must be set before the camera intent starts.
     */
    private String mSaveBitmapPath;
    /**
     * Dismissed in onPauseInMyTask, but only while it still has a fragment manager, so a dialog
     * that was never shown or is already detached is left alone.
     */
    private MyZoneHonorNameDialogFragment mHonorNameFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_zone_page;
    }



    /**
     * Copies views from the data binding into inherited fields such as mPullScrollView,
     * mYztitleBar and the upload widgets. initView and initFragment use these fields, so they have
     * to be filled first.
     */
    @Override
    void initBeforeInitView() {
        mStatusBarHeightLayout = binding.statusBarHeight;
        mYztitleBar = binding.zoneTitleBar;
        mPullScrollView = binding.zoneScrollbar;
        // Kept in the inherited userUid field, which initFragment passes to both child fragments.
        userUid = AccountInfoUtils.getCurrentUid();
        fl_bg = binding.flBg;
        tv_upload = binding.tvUpload;
        image_view = binding.imageView;
        ll_publish = binding.llPublish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.setViewModel(this);
        View zoomView = LayoutInflater.from(activity).inflate(R.layout.pull_zoom_view, null, false);
        YzImageView zoomImage = (YzImageView) zoomView.findViewById(R.id.zone_pull_zoom_view);
        mPullScrollView.setHeaderView(mZoneHeaderView);
        mPullScrollView.setZoomView(zoomView);
        mPullScrollView.setScrollContentView(mContentView);
        final int mScreenWidth = ScreenUtils.getScreenWidth(activity);
        // The header is full screen width and 268/375 of that width tall, computed with integer
        // division. For a 1080 px screen: 1080 * 268 = 289440, and 289440 / 375 = 771 px.
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(mScreenWidth, mScreenWidth * 268 / 375);
        mPullScrollView.setHeaderLayoutParams(headParams);
        // Before the first draw, the content view is sized to the root height minus the title bar
        // height, so the scrolling content fills exactly the area under the bar. For example, a
        // 1920 px root and a 150 px bar give 1770 px.
        if (mPullScrollView.getHeaderContainer() != null) {//滑动去适配头部
            binding.rlRoot.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            mContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                            int height = binding.rlRoot.getHeight() - binding.zoneTitleBar.getHeight();
                            params.height = height;
                            mContentView.setLayoutParams(params);
                            LogUtils.debug("luobo ScrollVievControlSlide 设定给nestedscrollview的滚动高度:" + (mScreenWidth-binding.zoneTitleBar.getHeight())
                                    +", mScreenWidth :" +mScreenWidth+", zoneTitleBar.getHeight(): "+ binding.zoneTitleBar.getHeight());
                            // Returning false cancels the current draw pass, so the next frame is
                            // laid out with the new height.
                            return false;
                        }
                    });
        }
        // Inside MainFragment the page is a tab rather than a pushed screen, so the title bar's
        // left (back) view is hidden.
        if (getParentFragment() instanceof MainFragment) {
            mYztitleBar.getLeftView().setVisibility(View.GONE);
        }

        // Alpha 0 makes the status-bar strip's background fully transparent at start.
        mStatusBarHeightLayout.getBackground().setAlpha(0);

        // Zone data and personal info are requested with the uid as a string, built from
        // getCurrentUser().uid. The video/audio request uses getCurrentUid() directly.
        presenter.requestZoneData(AccountInfoUtils.getCurrentUser().uid+"");
        presenter.requestVideoAndAudio(AccountInfoUtils.getCurrentUid());
        presenter.requestZonePersonalInfo(AccountInfoUtils.getCurrentUser().uid+"");

        mZoneHeaderView.setOnUserPhotoClickListener(new ViewZoneHeader.onUserPhotoClickListener() {
            @Override
            public void onUserPhotoClick() { //头像被点击
            // The child fragment is created in initFragment, so the null check covers clicks that
            // arrive before it exists.
            if (mOtherZoneNewPageFragment!=null){
                mOtherZoneNewPageFragment.setHeaderPhoto();
            }
            }

            @Override
            public void onBgClick() {

                View.OnClickListener cameraListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionMananger.getInstances().requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                            @Override
                            public void granted(boolean isGranted) {
                                if (isGranted){
                                    // The file name comes from the current time in milliseconds
                                    // plus ".jpeg", for example 1700000000000.jpeg inside the
                                    // public temporary picture directory.
                                    String tempPicPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
                                    final String tempPicName = System.currentTimeMillis() + ".jpeg";
                                    mSaveBitmapPath = tempPicPath + File.separator + tempPicName;
                                    mImageUri = UriSupportHelper.getUriForFile(getContext(), mSaveBitmapPath);
                                    Intent intentFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intentFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                                    // Request code 16 is matched after the result switch in
                                    // onActivityResult, which then calls fromCamera with the URI
                                    // and path stored here.
                                    startActivityForResult(intentFromCamera, 16);
                                }else {
                                    ToastUtils.show(getString(R.string.accept_permission_before_use_function));
                                }
                            }
                        }, getBaseActivity());


                        // The dialog is cancelled as soon as the permission request starts,
                        // without waiting for the grant result.
                        cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
                    }
                };
                View.OnClickListener picListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                            @Override
                            public void granted(boolean isGranted) {
                                if (isGranted){
                                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    pickIntent.setType("image/*");
                                    // Request code 17 is handled in onActivityResult by
                                    // fromPhotoAlbum.
                                    startActivityForResult(pickIntent, 17);
                                }else {
                                    ToastUtils.show(getString(R.string.accept_permission_before_use_function));
                                }

                            }
                        }, getBaseActivity());

                        cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
                    }
                };
                View.OnClickListener cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
                    }
                };
                // Builds the three-option dialog with "take photo" and "choose picture" labels.
                // showDialog then registers it under the header-modify id used by every cancel
                // call above.
                mCustomDialog = CustomDialogUtils.showEditPhotoNewDialog(getActivity(), ResourceUtils.getString(R.string.take_photo)
                        , ResourceUtils.getString(R.string.choose_pic), cameraListener, picListener, cancelListener);
                showDialog(mCustomDialog, DialogID.ZONE_MODIFY_HEADER_DIALOG);
            }
        });
    }

    /**
     * Returns early when the response has no data object, leaving the title and photo list as they
     * were. Otherwise the base merge runs, the title is set to the nickname but kept invisible,
     * and the coin and diamond counts go to the presenter.
     */
    @Override
    protected void initData(ZoneHomeDataEntity homeData) {
        super.initData(homeData);
        ZoneDataEntity myZoneDataEntity = homeData.getData();
        if (myZoneDataEntity == null) {
            return;
        }


        mergeData(homeData,null);

        mYztitleBar.setTitleText(myZoneDataEntity.getNickname());
        mYztitleBar.setTitleTextColor(ResourceUtils.getColor(R.color.black));
        mYztitleBar.setTitleVisible(View.INVISIBLE);

        presenter.updateUserGoldCount(myZoneDataEntity.getCoin(),myZoneDataEntity.getDiamond());
        //用户空间相册
        List<String> portraits = myZoneDataEntity.getUserimgs();
        // Cleared first because initData runs again on every refresh, for example from
        // onHiddenChanged; without this the URLs would pile up as duplicates.
        mPhotoUrls.clear();
        if (portraits != null) {
            for (int i = 0; i < portraits.size(); i++) {
                // The server returns relative image paths, and HttpUrls.ALI_SERVER_ADDRESS is
                // prefixed to each. setHeaderSuc strips the same prefix back off before saving the
                // user's face.
                String url = HttpUrls.ALI_SERVER_ADDRESS + portraits.get(i);
                mPhotoUrls.add(url);
            }
        }

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible again re-requests zone data and personal info, but not the video/audio
        // list.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.requestZoneData(AccountInfoUtils.getCurrentUser().uid+"");
            presenter.requestZonePersonalInfo(AccountInfoUtils.getCurrentUser().uid+"");
        }

    }

    /**
     * Turns the gallery result's content URI into a file path and parses that path back into a
     * Uri. Crop request 257 then gets the same image as both the URI and its path; a null intent
     * is ignored.
     */
    private void fromPhotoAlbum(Intent data) {

        if (data != null) {

            mImageUri = Uri.parse(ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data.getData()));
            CropActivity.goToCropAct(mImageUri, mImageUri.getPath(), this, 257);
        }
    }

    /**
     * Dispatches on resultCode first and requestCode second. With RESULT_OK: 17 sends the pick to
     * cropping, 257 uploads "crop_image_path", and 20 compresses the first selected item. Result
     * code 1 with request 20 uploads the "video_path" file; result code 19 compresses "video_url".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 17://从系统相册获取

                        fromPhotoAlbum(data);
                        break;
                    case 257:
                        if (data == null) {
                            // A crop result without an intent carries no path, so nothing is
                            // uploaded.
                            return;
                        }
                        String croppedImagePath = data.getStringExtra("crop_image_path");
                        presenter.upLoadPhoto(croppedImagePath,false,this);
                        break;

                    case 20:
                        if (data == null) {
                            return;
                        }
                        List<AlbumPhotoEntity> videoList = data.getParcelableArrayListExtra("extra_result");
                        // An empty selection, or a null first entry, ends handling without
                        // compressing.
                        if (videoList.size() == 0 || videoList.get(0) == null) {
                            return;
                        }
                        //上传
                        LogUtils.debug("----videoList.size()---- = " + videoList.size());
                        // Only the first selected item's original path is compressed, even if the
                        // list holds more.
                        presenter.compressVideo(this,videoList.get(0).getOriginalPath());
                        break;
                    case 18:
                        if (null != data) {
                            // The "isSell" flag is read here but its value is not kept.
                            data.getBooleanExtra("isSell", false);
                        }
                        break;

                }

                break;
            case 1:
                if (data != null && 20 == requestCode){
                    String path = data.getStringExtra("video_path");
                    // After a successful upload request, updataMedia is called with the same file
                    // path.
                    presenter.upLoadVideo(this,path,true,true);
                    presenter.updataMedia(getContext(), path);
                }

                break;

            case 100:
                break;
            case 19:
                String picPath = data.getStringExtra("video_url");
                presenter.compressVideo(this,picPath);
                break;

        }

        // 相机拍照返回后去裁剪
        if ((resultCode == Activity.RESULT_OK || resultCode == 100) && requestCode==16){
            fromCamera();
        }

        // Request 18 reloads the video/audio list whatever its result code was.
        if (requestCode==18){
            presenter.requestVideoAndAudio(AccountInfoUtils.getCurrentUid());
        }

    }
    private void fromCamera() {
        // Crop results come back under request 257, the same code the gallery path uses, so both
        // sources end in the same upload branch.
        CropActivity.goToCropAct(mImageUri, mSaveBitmapPath, this, 257);
    }

    /**
     * The inner scroll view is allowed to scroll exactly when refresh is not disabled, so the flag
     * is inverted before it is passed on.
     */
    @Override
    public void setContralScrollview(boolean isDisableRefresh) {
        super.setContralScrollview(isDisableRefresh);
        internalScrollView.setNeedScroll(!isDisableRefresh);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fensi_layout:
                // Fans and following screens both open for the signed-in user's uid.
                goFenSiFragment(AccountInfoUtils.getCurrentUid());
                break;
            case R.id.care_about_layout:
                getTakeCareedFragment(AccountInfoUtils.getCurrentUid());
                break;
            case R.id.add_photo:
                presenter.addPhoto(this);
                break;
            case R.id.icon_add_video:
                // The album picker opens only after camera and storage permission are granted. Its
                // last argument, 20, is the request code that onActivityResult handles as the
                // video result; refusal only shows a toast.
                PermissionMananger.getInstances().requestCameraAndExternalStorage((isGranted)->{
                    if (isGranted){
                        AlbumSelectActivity.startCameraFragment(this, 1, getString(R.string.one_video_atmost), 2, true,20);
                    }else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }},getBaseActivity());



                break;

        }

    }


    //============== 回调 ====================
    @Override
    public <T extends ZoneHomeDataEntity> void requestDataSuccess(T data) {
        // After filling the page, the child fragment's list loses its bottom margin. The cast
        // assumes that list sits in a RelativeLayout, and any other parent would throw
        // ClassCastException.
        initData(data);
        ViewGroup recyclerView = mOtherZoneNewPageFragment.getRecyclerView();
        if (recyclerView!=null){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)recyclerView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void requestDataFailed(String errorMsg) {
        // An empty or null message shows no toast.
        if (!StringUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }

    @Override
    public void requestMediaDataSuc(RespVideoAudioEntity entity) {
    }

    @Override
    public void requestMediaDataFail(String errorMsg) {
        // Unlike requestDataFailed, the message is shown without an emptiness check.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void setHeaderSuc(int i) {
        ToastUtils.show(getString(R.string.set_header_success));
        RespSyncMe.UserEntity userEntity = AccountInfoUtils.getCurrentUser();
        userEntity.face = mPhotoUrls.get(i).replace(HttpUrls.ALI_SERVER_ADDRESS, "");
        AccountInfoUtils.saveChange();
        EventBus.get().post(new EditInfoEvent(1));
    }

    @Override
    public void setHeaderFail() {
        ToastUtils.show(getString(R.string.set_header_fail));
    }

    @Override
    public void deleteSuc(int deletePosition) {
        ToastUtils.show(getString(R.string.del_pic_success));
        // remove(int) here drops by index. The UpdateZoneAlbumEvent handler below removes by URL
        // string instead.
        mPhotoUrls.remove(deletePosition);
    }

    @Override
    public void deleteFail() {
        ToastUtils.show(getString(R.string.photo_delete_fail));
    }

    @Override
    public void itemClick(int posotion, String url) {
        // Opens the album viewer at the tapped position with that item's URL.
        goAlbumView(posotion,url,true);
    }

    @Override
    public void itemLongClick(int posotion, String url) {
        // A long press hands the position and URL to the presenter, with this fragment as the view
        // that receives its results.
        presenter.operatePhoto(posotion, url, this);

    }

    //============== 事件 ====================

    @Override
    public void changZoneTitlesSuc(String newHonor, String newName) {

    }
    @Subscribe
    public void onEvent(UpdateAccountEvent event) {
    }

    @Subscribe
    public void onEvent(EditInfoEvent event) {
        // Reads the already-saved user entity, so the editor must save its change before posting.
        // Types 1 to 5 redraw header fields, 6 to 9 write event.value into userExtraInfo, 16 and
        // 17 parse height and weight, and any other type is ignored.
        RespSyncMe.UserEntity userEntity = AccountInfoUtils.getCurrentUser();
        switch (event.type) {
            case 1://头像
                mZoneHeaderView.refreshUserHeader(UiTool.getSrcPic(userEntity.face));
                break;
            case 3://昵称
                mZoneHeaderView.refreshUserName(userEntity.nickname);
                break;
            case 4://性别
                mZoneHeaderView.refreshUserSex(userEntity.sex);
                break;
            case 5://城市
                mZoneHeaderView.refreshUserAddr(userEntity.addr);
                break;
            case 2://年龄
                mZoneHeaderView.refreshAgeStar(userEntity.sex, userEntity.age, null);
                break;
            case 7://签名
                // An empty signature is replaced with the placeholder text instead of being stored
                // empty.
                if (StringUtils.isNotEmpty(event.value)) {
                    userExtraInfo.setSign(event.value);
                } else {
                    userExtraInfo.setSign(getString( R.string.personal_des_content_is_empty));
                }
                break;


            case 8://星座
                userExtraInfo.setConstellation(event.value);
                break;
            case 9://薪资
                userExtraInfo.setSalary(event.value);
                break;
            case 6://学校
                userExtraInfo.setSchool(event.value);
                break;
            case 16://身高
                // The "above max" label maps to a fixed 200. Any other value has the unit text
                // removed and is parsed as an integer, so a value like "175" plus the unit gives
                // 175; text that is not a plain number after stripping throws
                // NumberFormatException.
                if (event.value.equals(getString(R.string.above_max_height))){
                    userExtraInfo.setHeight(200);
                }else {
                    String value = event.value.replace(getString(R.string.height_unit),"");
                    userExtraInfo.setHeight(Integer.valueOf(value));
                }
                break;
            case 17://体重
                // Same scheme as height, with "above max" mapped to 100 and the weight unit
                // stripped before parsing.
                if (event.value.equals(getString(R.string.above_max_weight))){
                    userExtraInfo.setWeight(100);
                }else {
                    String value = event.value.replace(getString(R.string.weight_unit),"");
                    userExtraInfo.setWeight(Integer.valueOf(value));
                }
                break;

        }
    }



    /**
     * 删除相册图重新填充
     */
    @Subscribe
    public void onEvent(UpdateZoneAlbumEvent event) {
        // Removes the photo by its full URL string; a URL not in the list leaves it unchanged, and
        // an empty URL is skipped.
        String url = event.photoUrl;
        if (StringUtils.isNotEmpty(url)) {
            mPhotoUrls.remove(url);
        }
    }




    @Subscribe
    public void onEvent(ZuojiaEvent event) {
        // Only event type 2 with a non-null payload is handled. The payload is cast to a
        // ZuojiaBean, whose resource and name go to the header.
        if (event.evenType == 2) {
            if (event.obj != null) {
                RespZuojiaWarehouse.ZuojiaBean zuojiaBean = (RespZuojiaWarehouse.ZuojiaBean) event.obj;
                mZoneHeaderView.refreshMyZuojia(zuojiaBean.resource, zuojiaBean.mname);
            }
        }
    }

    @Override
    protected void initFragment() {
        // Both children are built for userUid, which initBeforeInitView set, and are added to
        // mFragmentList in this order.
        mOtherZoneNewPageFragment = OtherZoneNewPageFragment.newInstance(userUid);
        zoneInfoEditAlbumNewFragment = ZoneInfoEditAlbumNewFragment.newInstance(userUid);

        mFragmentList.add(mOtherZoneNewPageFragment);
        mFragmentList.add(zoneInfoEditAlbumNewFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onEvent(ZoneGoHotTipsClickEvent event) {
        // A tap on the hot-tips prompt closes this page.
        finish();
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        if (mHonorNameFragment!=null && mHonorNameFragment.getFragmentManager()!=null) {
            mHonorNameFragment.dismiss();
        }
    }

    @Override
    public void confirmClick(String mine, String suggest) {
        // The two strings from the honor/name dialog are forwarded unchanged to the presenter.
        presenter.confirmClick(mine, suggest);
    }

    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity entity) {
        ToastUtils.show(getString(R.string.video_upload_suc));
        // After a successful upload the video/audio list is requested again so the new video is
        // included.
        presenter.requestVideoAndAudio(AccountInfoUtils.getCurrentUid());
    }


    @Override
    public void videoUpLoadFail(String msg) {
        // The server's message is preferred; when it is empty a generic upload-failure string is
        // shown.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            ToastUtils.show(getString(R.string.video_upload_fail));
        }
    }
}
