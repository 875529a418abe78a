/*
 * Shows a user's album as a three-column grid of section headers, videos and images, and lets the
 * owner add, view, set as avatar and delete entries. One item list held in
 * mZoneInfoEditAlbumNewItemBean is the shared state: requestDataSuccess rebuilds it from the
 * server response, and the upload, delete and event callbacks edit it in place and hand it back to
 * the adapter. The list keeps a fixed order: an optional video header with its videos, then an
 * optional image header with its images. The position arithmetic in getVideoSize, itemClick and
 * the photo insert depends on that order. Picking, cropping, compressing and uploading go through
 * the presenter, whose results come back through the view callbacks and onActivityResult. Whether
 * mUserId equals the current account id decides owner behaviour, such as seeing videos whose
 * status is not 1 and long-click editing.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentZoneInfoEditAlbumNewBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.UpdateZoneAlbumEvent;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.entity.zone.ZoneInfoEditAlbumNewBean;
import com.ixnetor.community.entity.zone.ZoneInfoEditAlbumNewItemBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.album.fragment.AlbumFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.verify.model.ZoneAlbumNewModel;
import com.ixnetor.community.ui.biz.verify.presenter.ZoneAlbumNewPresenter;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoPlayActivity;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneInfoAlbumNewAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneEditAlbumNewContrat$View;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PermissionMananger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description : 个人空间- 相册页
 * 列表项类型: 1 图片, 2 视频, 3 图片标题, 4 视频标题
 */
public class ZoneInfoEditAlbumNewFragment extends YzBaseFragment<FragmentZoneInfoEditAlbumNewBinding, ZoneAlbumNewModel, ZoneAlbumNewPresenter> implements ZoneEditAlbumNewContrat$View, View.OnClickListener,ZoneInfoAlbumNewAdapter.ItemClickListener {

    /**
     * Set by fromPhotoAlbum and read by fromCamera as the source handed to the crop screen.
     */
    private Uri mImageUri;
    /**
     * Output path given to the crop screen on the camera branch; it stays empty unless assigned
     * elsewhere.
     */
    private String mSaveBitmapPath = "";
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Path returned by the crop screen under "crop_image_path", size-checked and then uploaded.
     */
    private String filePath;
    private String mUserId;
    private RecyclerView mRecyclerView;
    private CommonEmptyView mEmptyLayout;
    /**
     * The single list model shared by every callback; it is created in initView before any request
     * is made, so the callbacks can dereference it without a null check.
     */
    private ZoneInfoEditAlbumNewItemBean mZoneInfoEditAlbumNewItemBean;
    private ZoneInfoAlbumNewAdapter mNewAdapter ;
    private CustomDialog mCustomDialog;

    /**
     * The id travels in the fragment arguments so it survives re-creation; initView reads it back
     * under the same "userId" key.
     */
    public static ZoneInfoEditAlbumNewFragment newInstance(String id) {
        ZoneInfoEditAlbumNewFragment newFragment = new ZoneInfoEditAlbumNewFragment();
        Bundle args = new Bundle();
        args.putString("userId", id);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration is needed for onEvent to receive UpdateZoneAlbumEvent posts.
        EventBus.get().register(this);
        mUserId = getArguments().getString("userId");
        mZoneInfoEditAlbumNewItemBean = new ZoneInfoEditAlbumNewItemBean();
        // An empty list is installed before init and requestData, so getVideoSize and the click
        // handlers see zero items rather than null while the first request is pending.
        mZoneInfoEditAlbumNewItemBean.setItemList(new ArrayList<ZoneInfoEditAlbumNewItemBean.Item>());
        init();
        presenter.requestData(mUserId);
    }

    void init(){
        mRecyclerView = binding.recycleview;
        mEmptyLayout = binding.emptyLayout;
        // Three columns here must match the span count given to GridDecoration on the next line.
        mLayoutManager = new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        mRecyclerView.addItemDecoration(new GridDecoration(3, getContext(), R.drawable.item_recyclerview_divider_zone_edit,true));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mNewAdapter = new ZoneInfoAlbumNewAdapter(this);
        mNewAdapter.setItemClickListener(this);
        // Owner mode is computed once from the id in the arguments; it is not recomputed if the
        // logged-in account changes while the fragment lives.
        mNewAdapter.setMy(mUserId.equals(AccountInfoUtils.getCurrentUid()));
        mRecyclerView.setAdapter(mNewAdapter);
        mEmptyLayout.setEmptyTip(ResourceUtils.getString(mUserId.equals(AccountInfoUtils.getCurrentUid())?R.string.zone_edit_new_page_not_album_tips:R.string.zone_edit_new_page_not_album_other_tips));

    }

    /**
     * Null-guarded because it may be called before initView has bound the RecyclerView.
     */
    public void  resetRecyleviewState(){
        if (mRecyclerView!=null){
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_info_edit_album_new;
    }

    @Override
    public void requestDataSuccess(ZoneInfoEditAlbumNewBean albumNewBean) {
        // A null response returns before the list is cleared, so the previously shown items stay
        // on screen.
        if (albumNewBean==null||albumNewBean.getData()==null){
            return ;
        }
        // The list is rebuilt from scratch on every successful fetch, which is why videoUpLoadSuc
        // and request code 18 simply fetch again instead of editing the list.
        mZoneInfoEditAlbumNewItemBean.getItemList().clear();
        //展示 视频
        if (albumNewBean.getData().getVideos()!=null&&albumNewBean.getData().getVideos().size()>0){
            // The video header is added before knowing whether any video will pass the visibility
            // filter; it is removed further down when none does.
            mZoneInfoEditAlbumNewItemBean.getItemList().add(new ZoneInfoEditAlbumNewItemBean.Item(4));
            for (ZoneInfoEditAlbumNewBean.DataEntity.VideosEntity videosEntity : albumNewBean.getData().getVideos()) {
                boolean isShow =false;
                // The owner sees every video, while others see only videos with status 1. For
                // example, two videos with statuses 1 and 0 show one video to a visitor and two to
                // the owner.
                if (mUserId.equals(AccountInfoUtils.getCurrentUid())||(!mUserId.equals(AccountInfoUtils.getCurrentUid())&&videosEntity.getStatus()==1)){
                    isShow =true;
                }
                if (isShow) {
                    ZoneInfoEditAlbumNewItemBean.Item photoArlum = new ZoneInfoEditAlbumNewItemBean.Item(2);
                    // Each video is copied into the type that
                    // ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo takes, so itemClick
                    // can pass the items straight to the player.
                    RespVideoAudioEntity.VideosBean respVideoAudioEntity = new RespVideoAudioEntity.VideosBean();
                    respVideoAudioEntity.setCoverImgUrl(videosEntity.getCoverImgUrl());
                    respVideoAudioEntity.setCreateTime(videosEntity.getCreateTime());
                    respVideoAudioEntity.setMediaSize(videosEntity.getMediaSize());
                    respVideoAudioEntity.setMediaType(videosEntity.getMediaType());
                    respVideoAudioEntity.setMediaUrl(videosEntity.getMediaUrl());
                    respVideoAudioEntity.setMid(videosEntity.getMid());
                    respVideoAudioEntity.setStatus(videosEntity.getStatus());
                    respVideoAudioEntity.setUid(videosEntity.getUid());
                    photoArlum.setVideosEntity(respVideoAudioEntity);
                    mZoneInfoEditAlbumNewItemBean.getItemList().add(photoArlum);
                }
            }
            // Only the header is left when every video was filtered out. The list was cleared
            // above and videos come first, so the size is exactly 1 and index 0 is that header.
            if (mZoneInfoEditAlbumNewItemBean.getItemList().size()==1){
                mZoneInfoEditAlbumNewItemBean.getItemList().remove(0);
            }
        }

        //展示图片
        if (albumNewBean.getData().getImgs()!=null&&albumNewBean.getData().getImgs().size()>0){
            mZoneInfoEditAlbumNewItemBean.getItemList().add(new ZoneInfoEditAlbumNewItemBean.Item(3));
            for (String imgUrl : albumNewBean.getData().getImgs()) {
                ZoneInfoEditAlbumNewItemBean.Item item = new ZoneInfoEditAlbumNewItemBean.Item(1);
                // The server returns relative image paths. The stored URL is the full address, and
                // setHeaderSuc strips this same prefix again.
                item.setImg(HttpUrls.ALI_SERVER_ADDRESS + imgUrl);
                mZoneInfoEditAlbumNewItemBean.getItemList().add(item);
            }
        }
        // An empty result shows the empty view; the adapter, which ignores empty data in setData
        // but may hold this emptied list, is refreshed.
        if (mZoneInfoEditAlbumNewItemBean!=null&&mZoneInfoEditAlbumNewItemBean.getItemList()!=null&&mZoneInfoEditAlbumNewItemBean.getItemList().size()>0){
            mNewAdapter.setData(mZoneInfoEditAlbumNewItemBean);
            mEmptyLayout.setVisibility(View.GONE);
        }else {
            mNewAdapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestDataFail() {

    }

    @Override
    public void upLoadPhotoSuccess(UploadPhotoBean uploadPhotoBean) {
    }

    @Override
    public void upLoadPhotoFail(String msg) {
        ToastUtils.show(msg);
    }



    @Override
    public void upLoadPhotoSuc(String imgUrl) {
        // The uploaded path is relative, so it gets the same server prefix as the fetched images
        // before being stored and compared.
        imgUrl = HttpUrls.ALI_SERVER_ADDRESS+imgUrl;
        ToastUtils.show(getString(R.string.upload_pic_success));
        if (mZoneInfoEditAlbumNewItemBean!=null){
            // Checks for an image header (type 3) anywhere in the list; one is appended when
            // missing, so the image section always starts with a header.
            boolean isAlreadyTop = false;
            for (ZoneInfoEditAlbumNewItemBean.Item item : mZoneInfoEditAlbumNewItemBean.getItemList()) {
                if (item.getItemType()==3){
                    isAlreadyTop = true;
                    break;
                }
            }
            if (!isAlreadyTop){
                //没有图片标题时先添加标题.
                mZoneInfoEditAlbumNewItemBean.getItemList().add(new ZoneInfoEditAlbumNewItemBean.Item(3));
            }

            // When the header is the last item, the section is empty and the image is appended.
            // Otherwise it goes right after the header, so the newest image comes first.
            if (mZoneInfoEditAlbumNewItemBean.getItemList().get(mZoneInfoEditAlbumNewItemBean.getItemList().size()-1).getItemType()!=3){
                //标题后已有图片,新图片插入到标题之后.
                int integer = 0;
                //找到imgTop的Index位置.
                for (int i = 0; i < mZoneInfoEditAlbumNewItemBean.getItemList().size(); i++) {
                    if (mZoneInfoEditAlbumNewItemBean.getItemList().get(i).getItemType() == 3) {
                        integer = i;
                        break;
                    }
                }
                ZoneInfoEditAlbumNewItemBean.Item item = new ZoneInfoEditAlbumNewItemBean.Item(1);
                item.setImg(imgUrl);
                mZoneInfoEditAlbumNewItemBean.getItemList().add(integer+1,item);
            }else {
                //标题在末尾,直接在末尾添加图片.
                ZoneInfoEditAlbumNewItemBean.Item item = new ZoneInfoEditAlbumNewItemBean.Item(1);
                item.setImg(imgUrl);
                mZoneInfoEditAlbumNewItemBean.getItemList().add(item);
            }

            mNewAdapter.setData(mZoneInfoEditAlbumNewItemBean);
            // Hides the empty view now that at least the header and the new image exist.
            showEntityTips();
        }
    }

    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity bean) {
        ToastUtils.show(getString(R.string.video_upload_suc));
        // Refetches instead of inserting locally, so the new video's server-side fields, such as
        // its id and status, come from the response.
        presenter.requestData(mUserId);
    }

    @Override
    public void videoUpLoadFail(String msg) {
        if (!StringUtils.isEmpty(msg)){
            ToastUtils.show(msg);
        }else {
            ToastUtils.show(getString(R.string.video_upload_fail));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upload:
                String msg = ResourceUtils.getString(R.string.zone_is_live_not_select_album);
                // isCanRecorderVideo always returns true, so the tap always reaches
                // presenter.addPhoto; the message is passed but not shown.
                if (isCanRecorderVideo(msg))
                    presenter.addPhoto(this);
                break;
        }

    }

    @Subscribe
    public void onEvent(UpdateZoneAlbumEvent eventBean){
        // Matches image items against the stored full URL, so the posted photoUrl must carry the
        // same server prefix for a removal to happen.
        String image = eventBean.photoUrl;
        if (StringUtils.isNotEmpty(image)) {
            for (int i = 0; i < mZoneInfoEditAlbumNewItemBean.getItemList().size(); i++) {
                if (mZoneInfoEditAlbumNewItemBean.getItemList().get(i).getItemType()== 1&&image.equals(mZoneInfoEditAlbumNewItemBean.getItemList().get(i).getImg())) {
                    // Only the first matching image is removed, even if the same URL appears more
                    // than once.
                    mZoneInfoEditAlbumNewItemBean.getItemList().remove(i);
                    break;
                }
            }
            //删除后如果最后一个是标签,要把最后一个标签删除掉.
            if (mZoneInfoEditAlbumNewItemBean.getItemList().size()>0&&mZoneInfoEditAlbumNewItemBean.getItemList().get(mZoneInfoEditAlbumNewItemBean.getItemList().size()-1).getItemType()==3) {
                //删除掉标签
                mZoneInfoEditAlbumNewItemBean.getItemList().remove(mZoneInfoEditAlbumNewItemBean.getItemList().size()-1);
            }
            mNewAdapter.setData(mZoneInfoEditAlbumNewItemBean);
            showEntityTips();
        }
    }

    @Override
    public void setHeaderSuc(int pos) {
        ToastUtils.show(getString(R.string.set_header_success));
        // pos is an adapter position and indexes the shared list directly, so it must still point
        // at the same image when this callback runs.
        ZoneInfoEditAlbumNewItemBean.Item item = mZoneInfoEditAlbumNewItemBean.getItemList().get(pos);
        // Stores the avatar as a relative path by removing the prefix added on load. The account
        // is saved and EditInfoEvent(1) is posted so other screens refresh.
        AccountInfoUtils.getCurrentUser().face = item.getImg().replace(HttpUrls.ALI_SERVER_ADDRESS,"");
        AccountInfoUtils.saveChange();
        EventBus.get().post(new EditInfoEvent(1));
    }

    @Override
    public void setHeaderFail() {
        ToastUtils.show(getString(R.string.set_header_fail));
    }

    @Override
    public void deleteSuc(int pos) {
        ToastUtils.show(getString(R.string.del_pic_success));
        // Removes by adapter position. If that leaves the image header last, it is removed too, in
        // the same way as in onEvent.
        mZoneInfoEditAlbumNewItemBean.getItemList().remove(pos);
        if (mZoneInfoEditAlbumNewItemBean.getItemList().get(mZoneInfoEditAlbumNewItemBean.getItemList().size()-1).getItemType()==3) {
            //删除掉标签
            mZoneInfoEditAlbumNewItemBean.getItemList().remove(mZoneInfoEditAlbumNewItemBean.getItemList().size()-1);
        }
        // The empty view is updated after the adapter so an emptied album shows its tip.
        mNewAdapter.setData(mZoneInfoEditAlbumNewItemBean);
        showEntityTips();
    }

    @Override
    public void deleteFail() {
        ToastUtils.show(getString(R.string.photo_delete_fail));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_OK is -1, so the branches below for result codes 100, 19, 1, 22 and 23
        // never overlap with it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case 10:
                    // The camera result is not read from the intent; the crop screen is opened
                    // with the stored mImageUri and mSaveBitmapPath, and its result comes back
                    // under 257.
                    fromCamera();
                    break;
                // 本地
                case 11:
                    fromPhotoAlbum(data);
                    break;
                case 17:{
                    if (data!=null){
                        // The presenter resolves a file path from the returned intent, and the
                        // upload is sent with the flag false.
                        String aliPath = presenter.getPathFromPhotoAlbum(data,this);
                        presenter.upLoadPhotos(aliPath,false,this);
                    }
                    break;
                }
                case 20:{
                    if (data != null) {
                        // Once nine or more video items are listed, further uploads are refused
                        // with the max-count toast before the picker result is read.
                        if (9<=getVideoSize()){
                            ToastUtils.show(getString(R.string.zone_edit_upload_video_max_tips));
                        } else {
                            List<AlbumPhotoEntity> videoList = data.getParcelableArrayListExtra("extra_result");
                            // Only the first picked entry is compressed, so any extra selections
                            // are ignored.
                            if (videoList.size() != 0 && videoList.get(0) != null) {
                                LogUtils.debug("----videoList.size()---- = " + videoList.size());
                                presenter.compressVideo(this, videoList.get(0).getOriginalPath());
                            }
                        }
                    }
                    break;
                }
                // 裁剪完成
                case 257:
                    if (data == null) {
                        return;
                    }
                    // The cropped file goes through presenter.isPicSizeOk before upload; a passing
                    // upload ends in upLoadPhotoSuc, which inserts the image locally.
                    filePath = data.getStringExtra("crop_image_path");
                    boolean isPicSizeOk = presenter.isPicSizeOk(filePath);
                    if (isPicSizeOk) {
                        presenter.upLoadPhoto(filePath,getActivity());
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
                    }
                    break;
                default:
                    break;
            }

        } else if (resultCode == 100) {
            if (requestCode == 16 && data != null) {
                String resultPath = data.getStringExtra("RESULT");
                // A result under code 100 for request 16 carries its path under "RESULT", and its
                // upload uses the flag true.
                presenter.upLoadPhotos(resultPath,true,this);
            }
        } else if (resultCode == 19) {
            if (9<=getVideoSize()){
                ToastUtils.show(getString(R.string.zone_edit_upload_video_max_tips));
            } else if (data != null) {
                String videoPath = data.getStringExtra("video_url");
                presenter.compressVideo(this, videoPath);
            }
        }

        // This switch runs for every result code, including RESULT_OK cases already handled above.
        // Request 20 acts here only on result code 1, which the first switch never handles.
        switch (requestCode) {
            // Request 18 is the video player started in itemClick; on its return the album is
            // refetched whatever the result code, picking up any changes made there.
            case 18:{
                //刷新
                presenter.requestData(mUserId);
                break;
            }
            case 20:{
                //录制视频的回调
                if (data!=null&&1 == resultCode){
                    if (9<=getVideoSize()){
                        ToastUtils.show(getString(R.string.zone_edit_upload_video_max_tips));
                    } else {
                        String recoderPath = data.getStringExtra("video_path");
                        // The recorded file is uploaded directly without compressing, and
                        // presenter.updataMedia is also given its path.
                        presenter.upLoadVideo(this,recoderPath,true,true);
                        presenter.updataMedia(getContext(),recoderPath);
                    }
                }
                break;
            }
            case 21:{
                //选择视频回调.
                if (data!=null&&(22 == resultCode|| 1 == resultCode)){
                    if (9<=getVideoSize()){
                        ToastUtils.show(getString(R.string.zone_edit_upload_video_max_tips));
                    }
                    else if (22 == resultCode){
                        List<AlbumPhotoEntity> albumList = data.getParcelableArrayListExtra("extra_result");
                        if (albumList.size() != 0 && albumList.get(0) != null) {
                            LogUtils.debug("----videoList.size()---- = " + albumList.size());
                            presenter.compressVideo(this, albumList.get(0).getOriginalPath());
                        }
                    }
                    else if (1 == resultCode) {
                        String videoPath = data.getStringExtra("video_path");
                        if (!TextUtils.isEmpty(videoPath))
                            presenter.compressVideo(this, videoPath);
                    }

                }
                //选择图片处理完后
                else if (data != null&&23 == resultCode){
                    List<AlbumPhotoEntity> albumList = data.getParcelableArrayListExtra("extra_result");
                    if (albumList.size() != 0 && albumList.get(0) != null) {
                        LogUtils.debug("----videoList.size()---- = " + albumList.size());
                        String originalPath = albumList.get(0).getOriginalPath();
                        LogUtils.debug("luobo ZoneInfoEditAlbumFragment \u9009\u62e9\u7167\u7247\u5730\u5740\uff1a"+originalPath);
                        presenter.upLoadPhotos(originalPath,false,this);
                    }
                }
                break;
            }

        }
    }

    //获取个人中心视频的总的数量.
    private int getVideoSize(){
        // Counts type-2 items and stops at the first image header. This works because videos
        // always come before it. For example, [4,2,2,3,1] gives 2.
        int videoSize = 0;
        // An empty list gives 0, so the nine-video limit never blocks the first upload.
        if (mZoneInfoEditAlbumNewItemBean!=null&&mZoneInfoEditAlbumNewItemBean.getItemList()!=null&&mZoneInfoEditAlbumNewItemBean.getItemList().size()>0){
            for (ZoneInfoEditAlbumNewItemBean.Item item : mZoneInfoEditAlbumNewItemBean.getItemList()) {
                if (item.getItemType()==2) {
                    videoSize += 1;
                }else if (item.getItemType()==3){
                    return videoSize;
                }
            }
        }
        return videoSize;
    }


    private void fromCamera(){
        CropActivity.goToCropAct(mImageUri,mSaveBitmapPath,this,257);
    }

    /***
     * 从相册中取图片
     */
    private void fromPhotoAlbum(Intent data){

        if (data != null) {
            // The content URI is turned into a file path and re-parsed as a Uri. The crop screen
            // gets that path as both source and output, so the cropped image goes to the picked
            // file's path.
            mImageUri = Uri.parse(ImageUtil.getImagePathFromSystemPhotoUri(getContext(),data.getData()));
            CropActivity.goToCropAct(mImageUri,mImageUri.getPath(),this,257);
        }
    }

    /**
     * Always returns true, so every caller that gates on it goes ahead.
     */
    public boolean isCanRecorderVideo(String msg) {
        return true;
    }

    @Override
    public void itemClick(int type, int pos, String url) {

        if (type == 1) {//查看大图
            ArrayList<String> albumResources = new ArrayList<>();

            // The loop does not break, so tag ends at the last type-3 index, which is the only
            // image header the list holds.
            int tag = 0;
            if (mZoneInfoEditAlbumNewItemBean!=null&&mZoneInfoEditAlbumNewItemBean.getItemList()!=null&&mZoneInfoEditAlbumNewItemBean.getItemList().size()>0){
                for (int i = 0; i < mZoneInfoEditAlbumNewItemBean.getItemList().size(); i++) {
                    if (mZoneInfoEditAlbumNewItemBean.getItemList().get(i).getItemType()==1){
                        albumResources.add(mZoneInfoEditAlbumNewItemBean.getItemList().get(i).getImg());
                    }
                    if (mZoneInfoEditAlbumNewItemBean.getItemList().get(i).getItemType()==3){
                        tag = i;//标题栏的位置
                    }
                }
                // Converts the adapter position into an index among images only. For example, in
                // [4,2,2,3,1,1] a tap at 5 gives 5-3-1 = 1, the second image. With no videos,
                // [3,1,1] and a tap at 1 give 0.
                pos = pos-tag-1;//从0开始的标签位置
                if (albumResources.size()>0) {
                    goAlbumView(albumResources, pos,url,mUserId.equals(AccountInfoUtils.getCurrentUid()));
                }
            }
        }
        if (type==2){//查看视频
            ArrayList<RespVideoAudioEntity.VideosBean> albumVideoResources = new ArrayList<>();
            //判断状态是否可看
            boolean isShow =false;
            if (mZoneInfoEditAlbumNewItemBean!=null&&mZoneInfoEditAlbumNewItemBean.getItemList()!=null&&mZoneInfoEditAlbumNewItemBean.getItemList().size()>0){
                for (ZoneInfoEditAlbumNewItemBean.Item item : mZoneInfoEditAlbumNewItemBean.getItemList()) {
                    // Applies the same status-1 rule for visitors as requestDataSuccess, which
                    // already left only visible videos in the list, so each type-2 item is
                    // collected here.
                    if (mUserId.equals(AccountInfoUtils.getCurrentUid())&&item.getItemType()==2||
                            (!mUserId.equals(AccountInfoUtils.getCurrentUid())&&item.getItemType()==2&&item.getVideosEntity().getStatus()==1)){
                        isShow = true;
                    }else {
                        isShow = false;
                    }
                    if (isShow) {
                        albumVideoResources.add(item.getVideosEntity());
                    }
                }
                if (isCanRecorderVideo(ResourceUtils.getString(R.string.zone_is_live_not_see_video))) {
                    if (albumVideoResources.size()>0){
                        // pos-1 skips the video header, which is always at index 0 when videos
                        // exist. For example, a tap at 2 opens the second video. Request code 18
                        // triggers a refetch in onActivityResult on return.
                        ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(this,18, albumVideoResources, pos-1,mUserId.equals(AccountInfoUtils.getCurrentUid()));
                    }
                }
            }
        }
    }

    @Override
    public void itemLongClick(int type, int pos, String path) {
        // Long-press edits are limited to the owner: images go to presenter.operatePhoto, and
        // videos open a delete confirmation.
        if (type == 1&&mUserId.equals(AccountInfoUtils.getCurrentUid())) {//长按图片操作
            presenter.operatePhoto(pos,path, this);
        }
        if (type == 2&&mUserId.equals(AccountInfoUtils.getCurrentUid())) {//长按视频删除
            showDeletePhotoPopWindow(pos);
        }
    }


    private void showDeletePhotoPopWindow(int pos){
        // Both buttons close the dialog through the same DialogID used in showDialog below, so
        // that ID must stay the same in all three places.
        View.OnClickListener delete = v -> {
            cancelDialog(DialogID.EDIT_VIDEO_NEW_OPERATE);
            // pos is captured when the dialog opens and used after the request completes, so it
            // assumes the list has not shifted in between.
            deleteVideo(pos);
        };

        View.OnClickListener dismiss = v -> {
            cancelDialog(DialogID.EDIT_VIDEO_NEW_OPERATE);
        };

        mCustomDialog = CustomDialogUtils.showEditVideoNewDialog(getActivity(),
                ResourceUtils.getString(R.string.delete_video),
                delete, dismiss
        );
        showDialog(mCustomDialog, DialogID.EDIT_VIDEO_NEW_OPERATE);
    }

    protected void goAlbumView(final ArrayList<String> albumResources, final int pos, String url,boolean flag) {
        // The viewer is opened only after read-storage permission is granted; otherwise a toast
        // asks the user to allow it.
        PermissionMananger.getInstances().requestReadExternalStorage(aBoolean -> {
            if (aBoolean) {
                FragmentIntent intent = new FragmentIntent(AlbumFragment.class);
                // Passes a fresh ArrayList, so the viewer's copy is not the one built in
                // itemClick.
                ArrayList<String> imgTemp = new ArrayList<String>();
                imgTemp.addAll(albumResources);
                intent.putStringArrayList("images", imgTemp);
                intent.putInt("position", pos);
                intent.putString("url",url);
                intent.putBoolean("from_flag", flag);
                // IS_NEED_SAVE is always true here, while from_flag carries owner mode from the
                // caller.
                intent.putBoolean("IS_NEED_SAVE", true);
                startFragment(intent);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
            }
        }, getBaseActivity());
    }



    public void deleteVideo(int pos){
        // The media id from the item at pos is sent as a string; the list changes only in
        // onSuccess, so a failed request leaves the grid as it was.
        HttpUtils.deleteMediaData(mZoneInfoEditAlbumNewItemBean.getItemList().get(pos).getVideosEntity().getMid()+"").subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mZoneInfoEditAlbumNewItemBean.getItemList().remove(pos);
                if(mZoneInfoEditAlbumNewItemBean!=null&&mZoneInfoEditAlbumNewItemBean.getItemList().size()>0){
                    // After removing the video, a single remaining item can only be the video
                    // header and is removed. For example, [4,2] becomes [4] and then [].
                    if (mZoneInfoEditAlbumNewItemBean.getItemList().size()==1){
                        mZoneInfoEditAlbumNewItemBean.getItemList().remove(0);
                    }else if (mZoneInfoEditAlbumNewItemBean.getItemList().size()>=2&&mZoneInfoEditAlbumNewItemBean.getItemList().get(0).getItemType()==4&&mZoneInfoEditAlbumNewItemBean.getItemList().get(1).getItemType()!=2){
                        mZoneInfoEditAlbumNewItemBean.getItemList().remove(0);
                    }
                }
                if(mZoneInfoEditAlbumNewItemBean!=null&&mZoneInfoEditAlbumNewItemBean.getItemList()!=null&&mZoneInfoEditAlbumNewItemBean.getItemList().size()==0){
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
                mNewAdapter.setData(mZoneInfoEditAlbumNewItemBean);
                ToastUtils.show(getContext().getString(R.string.video_delete_suc));
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                ToastUtils.show(getContext().getString(R.string.video_delete_fail));
            }

            @Override
            public void onFailed(int errorNoCallBack, String errorMsg) {
                super.onFailed(errorNoCallBack, errorMsg);
                ToastUtils.show(getContext().getString(R.string.video_delete_fail));
            }
        });
    }

    public void showEntityTips(){
        // Shows the empty view for an empty list and hides it otherwise; a null model or list
        // leaves its visibility unchanged.
        if(mZoneInfoEditAlbumNewItemBean!=null&&mZoneInfoEditAlbumNewItemBean.getItemList()!=null&&mZoneInfoEditAlbumNewItemBean.getItemList().size()==0){
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else if (mZoneInfoEditAlbumNewItemBean!=null&&mZoneInfoEditAlbumNewItemBean.getItemList()!=null&&mZoneInfoEditAlbumNewItemBean.getItemList().size()>0){
            mEmptyLayout.setVisibility(View.GONE);
        }
    }
    public RecyclerView getRecycle(){
        return mRecyclerView;
    }

    /**
     * Same path as the tv_upload click, for callers outside this fragment.
     */
    public void onPublishClick() {
        if (isCanRecorderVideo(ResourceUtils.getString(R.string.zone_is_live_not_select_album)))
            presenter.addPhoto(this);
    }
}
