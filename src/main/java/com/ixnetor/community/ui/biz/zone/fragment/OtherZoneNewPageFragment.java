/*
 * Shows another user's zone page as a vertical list whose adapter gets the user id from the
 * fragment arguments, and runs a flow for changing the profile photo. setHeaderPhoto opens a
 * dialog offering camera or gallery; once permission is granted it starts capture (request 10) or
 * pick (11). onActivityResult sends either image to the crop screen (257), then size-checks the
 * cropped file and uploads it through the presenter, whose upLoadPhotoSuccess callback stores the
 * new face path and posts an EditInfoEvent. mImageUri and mSaveBitmapPath carry the camera target
 * across these activity round trips and survive recreation through onSaveInstanceState and
 * initView. Most contract callbacks have empty bodies.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentOtherZoneNewPageBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.OtherZoneNewPageBean;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.zone.adapter.OtherZoneNewPageAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditItemContract$View;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditItemModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneInfoEditItemPresenter;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.PermissionMananger;

import java.io.File;
import java.util.List;

/**
 * 其他人 主页
 */

public class OtherZoneNewPageFragment extends YzBaseFragment<FragmentOtherZoneNewPageBinding,ZoneInfoEditItemModel,ZoneInfoEditItemPresenter> implements ZoneInfoEditItemContract$View {


    /**
     * Header-photo dialog built by setHeaderPhoto and shown under ZONE_MODIFY_HEADER_DIALOG.
     */
    private CustomDialog mCustomDialog;
    /**
     * Camera output URI from UriSupportHelper, or a path-based URI after a gallery pick; either
     * way it is the image handed to the crop screen.
     */
    private Uri mImageUri;
    /**
     * File the camera writes to; empty until the camera option has been granted, and saved even
     * when empty.
     */
    private String mSaveBitmapPath = "";
    /**
     * Path of the cropped image read from the 257 result before the size check and upload.
     */
    private String filePath;
    /**
     * The id is stored under "userId", the key initView reads before the adapter is built; a null
     * id is stored as is.
     */
    public static  OtherZoneNewPageFragment newInstance(String mUserId){
        OtherZoneNewPageFragment fm = new OtherZoneNewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId",mUserId);
        fm.setArguments(bundle);
        return fm;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_zone_new_page;
    }
    protected RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    /**
     * Last bean that passed setData's checks; onResume pushes it to the adapter again.
     */
    OtherZoneNewPageBean mOtherZoneNewPageBean;
    private String mUserId;
    private OtherZoneNewPageAdapter mOtherZoneNewPageAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // If the fragment is recreated while the camera or gallery is open, these restore the
        // target that fromCamera needs; without them mImageUri would be null and mSaveBitmapPath
        // empty when the result arrives.
        if(savedInstanceState!=null && savedInstanceState.getString("mImageUri")!=null ){
           mImageUri =  Uri.parse(savedInstanceState.getString("mImageUri"));
        }
        if(savedInstanceState!=null && savedInstanceState.getString("mSaveBitmapPath")!=null ){
           mSaveBitmapPath = savedInstanceState.getString("mSaveBitmapPath");
        }
        // mUserId must be read before init(), because the adapter takes it in its constructor.
        if(getArguments()!=null){
            mUserId = getArguments().getString("userId");
        }
        EventBus.get().register(this);
        init();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays null until setData has accepted a non-empty bean, so nothing is re-pushed before
        // the first load.
        if(mOtherZoneNewPageBean!=null)
          setData(mOtherZoneNewPageBean);
    }



    void init(){
        mRecyclerView = binding.recycleview;
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets both this fragment and the user id.
        mOtherZoneNewPageAdapter = new OtherZoneNewPageAdapter(this,mUserId);
        mRecyclerView.setAdapter(mOtherZoneNewPageAdapter);
    }
    public void setData(OtherZoneNewPageBean data){
        // A null bean, a null list or an empty list is ignored: for example a bean whose list has
        // zero items leaves both the stored bean and the adapter on their previous content.
        if(data == null || data.getData()==null || data.getData().size()<=0)
            return;
            this.mOtherZoneNewPageBean = data;
            mOtherZoneNewPageAdapter.setData(data);
    }

    public void resetRecyleviewState() {
        if(mRecyclerView != null){
            // Does nothing if initView has not run yet.
            mRecyclerView.smoothScrollToPosition(0);

        }
    }
    /**
     * Returns null before init() has run.
     */
    public RecyclerView getRecyclerView(){
        return mRecyclerView;
    }
    @Override
    public void upLoadPhotoSuccess(UploadPhotoBean uploadPicResponse) {
        // Code 1 is success, -11 shows the missing-user toast, and any other code goes to
        // toastDetail.
        if (uploadPicResponse.getCode() == 1) {
            ToastUtils.show(ResourceUtils.getString(R.string.upload_pic_success));
            String filepath = uploadPicResponse.path;
            //服务端返回的路径多加了一个 comm，这里去掉
            if (filepath.startsWith("comm/")) {
                // replace acts on every "comm/" in the string; for example "comm/avatar/a.jpg"
                // becomes "/avatar/a.jpg".
                filepath = filepath.replace("comm/", "/");
            }
            // The face path is changed on the current user object and then persisted by
            // saveChange; the event with value 1 is posted only after the save.
            AccountInfoUtils.getCurrentUser().face = filepath;
            AccountInfoUtils.saveChange();
            EventBus.get().post(new EditInfoEvent(1));
        }else if(uploadPicResponse.getCode() == -11){
            ToastUtils.show(ResourceUtils.getString(R.string.no_this_user));
        }else {
            uploadPicResponse.toastDetail();
        }
    }


    /**
     * This and the following contract callbacks have empty bodies, so results the presenter
     * delivers through them change nothing on this screen.
     */
    @Override
    public void upLoadPhotoSuc(String path) {

    }

    @Override
    public void upLoadPhotoFail(String error) {

    }

    @Override
    public void audioUpLoadResult(boolean isSuc, String path) {

    }

    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity respVideoUpLoadEntity) {

    }

    @Override
    public void deleteSuc(int tag) {

    }

    @Override
    public void deleteFail() {

    }

    @Override
    public void videoUpLoadFail(String error) {

    }

    @Override
    public void requestMediaDataSuc(RespVideoAudioEntity respData) {
    }

    @Override
    public void requestMediaDataFail(String error) {

    }

    @Override
    public void setSexSuc(String s) {

    }

    @Override
    public void setSexFail(String s) {

    }

    @Override
    public void changZoneTitlesSuc(String s1,String s2) {

    }

    @Override
    public void setHeaderSuc(int int_face_token) {

    }

    @Override
    public void setHeaderFail() {

    }

    @Override
    public void sexHasChanged() {

    }

    @Override
    public void setBirthDaySuc(String s) {

    }

    @Override
    public void setAddressSuc(String address) {

    }
    @Override
    public void setWeightSuc(String weight) {

    }
    @Override
    public void setHeightSuc(String weight) {

    }
    @Override
    public void setSalarySuc(String salary) {

    }
    @Override
    public void requestZonePersonalInfoSuc(RespZonePersonalInfoEntity zonePersonalInfoEntity) {


    }

    @Override
    public void requestZonePersonalFail() {

    }

    @Override
    public void requestDataSuccess(MyZoneHamePageDataEntity pageDataEntity) {

    }

    @Override
    public void requestDataFailed(String error) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageUri != null) {
            // Stores the whole URI under the key that initView reads back.
            outState.putString("mImageUri", mImageUri.toString());
        }
        // Always written, so initView finds the key even when no photo was taken.
        outState.putString("mSaveBitmapPath", mSaveBitmapPath);
    }

    private void fromCamera(){
        // Uses the stored fields rather than the result intent; request 257 routes the crop result
        // back to onActivityResult.
        CropActivity.goToCropAct(mImageUri, mSaveBitmapPath, this, 257);

    }

    private void fromPhotoAlbum(Intent data) {
        if (data != null) {
            // The gallery URI is turned into a file path first. That path is the image the crop
            // screen loads; the crop screen writes the cropped copy to a file of its own.
            mImageUri = Uri.parse(ImageUtil.getImagePathFromSystemPhotoUri(getContext(), data.getData()));
            CropActivity.goToCropAct(mImageUri, mImageUri.getPath(), this, 257);
        }
    }
    /**
     * Each of the three listeners closes the same dialog id.
     */
    public void setHeaderPhoto() {
        View.OnClickListener takePhotoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionMananger.getInstances().requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {

                    @Override
                    public void granted(boolean per) {
                        if (per) {
                            String absolutePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
                            // The file name is the current time in milliseconds, for example
                            // 12345.jpeg inside the public temp picture directory.
                            String name = System.currentTimeMillis() + ".jpeg";
                            mSaveBitmapPath = absolutePath + File.separator + name;
                            // Both fields are set before the capture starts, because fromCamera
                            // reads them once request 10 returns.
                            mImageUri = UriSupportHelper.getUriForFile(getContext(),mSaveBitmapPath);
                            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                            startActivityForResult(intentFromCapture, 10);//拍照获取相片

                        } else {
                            ToastUtils.show(getString(R.string.accept_permission_before_use_function));
                        }
                    }
                },getBaseActivity());
                // Runs right after the permission request is issued, not inside granted, so the
                // dialog closes whether permission is granted or refused.
                cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
            }
        };

        View.OnClickListener pickPhotoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {

                    @Override
                    public void granted(boolean per) {
                        if (per) {
                            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);// 选择相册
                            intentFromGallery.setType("image/*"); // 设置文件类型
                            // Request 11 routes the pick to fromPhotoAlbum.
                            startActivityForResult(intentFromGallery, 11);
                        } else {
                            ToastUtils.show(getString(R.string.accept_permission_before_use_function));
                        }
                    }
                },getBaseActivity());
                cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
            }
        };

        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog(DialogID.ZONE_MODIFY_HEADER_DIALOG);
            }
        };
        // Shown under the same dialog id the listeners cancel.
        mCustomDialog = CustomDialogUtils.showEditPhotoNewDialog(getActivity(), ResourceUtils.getString(R.string.take_photo)
                , ResourceUtils.getString(R.string.choose_pic), takePhotoListener, pickPhotoListener, cancelListener);
        showDialog(mCustomDialog, DialogID.ZONE_MODIFY_HEADER_DIALOG);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests the result code first and the request code second: RESULT_OK (-1)
        // covers capture, pick, crop and album results, while 1, 19 and 100 are result codes set
        // by other screens.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {

                    case 10:
                        // The result intent is not used here because the camera wrote to the
                        // EXTRA_OUTPUT location held in the fields.
                        fromCamera();
                        break;

                    case 11:
                        fromPhotoAlbum(data);
                        break;

                    case 257:
                        // A crop that returns no intent ends handling, which also skips the
                        // request-18 refresh below.
                        if (data == null) {
                            return;
                        }
                        filePath = data.getStringExtra("crop_image_path");
                        // An image that fails the presenter's size check is not uploaded; only a
                        // toast is shown.
                        boolean isPicSizeOk = presenter.isPicSizeOk(filePath);
                        if (isPicSizeOk) {
                            presenter.upLoadPhoto(filePath, getActivity());
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
                        }
                        break;
                    case 17:
                        // The album result is turned into a path by the presenter and uploaded
                        // with the flag set to false.
                        String photoPath = presenter.getPathFromPhotoAlbum(data, this);
                        presenter.upLoadPhotos(photoPath, false, this);
                        break;
                    case 20://本地视频回调
                        if (data != null) {
                            List<Parcelable> parcelableArrayListExtra = data.getParcelableArrayListExtra("extra_result");
                            // Only the first selected item is used; an empty list or a null first
                            // item stops handling.
                            if (parcelableArrayListExtra.size() == 0 || parcelableArrayListExtra.get(0) == null) {
                                return;
                            }
                            LogUtils.debug("----videoList.size()---- = " + parcelableArrayListExtra.size());
                            // The first item is cast to AlbumPhotoEntity, and its original path is
                            // passed on for compression.
                            AlbumPhotoEntity mAlbumPhotoEntity = (AlbumPhotoEntity) parcelableArrayListExtra.get(0);

                            presenter.compressVideo(this,mAlbumPhotoEntity.getOriginalPath());
                        }

                        break;
                    default:
                        break;
                }
                break;
            case 1://拍视频
                if (data != null) {
                    // Only a result code of 1 from request 20 counts as a recorded video: its
                    // "video_path" is uploaded and then passed to updataMedia.
                    if (20 == requestCode) {//拍摄的视频回调
                        String filename = data.getStringExtra("video_path");
                        presenter.upLoadVideo(this,filename, true,true);
                        presenter.updataMedia(getContext(), filename);
                    }
                }
                break;
            case 19:
                // The "video_url" extra goes through compression, the same path the album video
                // branch takes.
                String videoUrl = data.getStringExtra("video_url");
                presenter.compressVideo(this,videoUrl);
                break;
            case 100:
                // A result code of 100 is handled only for request 16; the "RESULT" string is
                // uploaded with the flag set to true.
                if (requestCode == 16) {
                    String result = data.getStringExtra("RESULT");
                    presenter.upLoadPhotos(result, true, this);
                }
                break;
        }
        // Sits outside the switch, so request 18 reloads the user's video and audio for any result
        // code, including a cancel.
        if (18 == requestCode) {
            presenter.requestVideoAndAudio(AccountInfoUtils.getCurrentUid());//音视频回调刷新
        }

    }
}
