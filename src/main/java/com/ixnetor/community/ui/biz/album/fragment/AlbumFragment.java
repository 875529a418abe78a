package com.ixnetor.community.ui.biz.album.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentAlbumBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.UpdateZoneAlbumEvent;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.album.adapter.AlbumAdapter;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract;
import com.ixnetor.community.ui.biz.album.model.AlbumModel;
import com.ixnetor.community.ui.biz.album.presenter.AlbumPresenter;
import com.ixnetor.community.ui.widget.popupwindow.BigImagePopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 空间相册大图：左右翻看；自己的相册（from_flag）可设为头像或删除；IS_NEED_SAVE 时长按可保存
 */
public class AlbumFragment extends YzBaseFragment<FragmentAlbumBinding, AlbumModel, AlbumPresenter> implements AlbumContract.View,
        AlbumAdapter.onPhotoClicklistener, BigImagePopupWindow.BigImageSaveListener {

    private ArrayList<String> images;
    private int position;
    private boolean fromFlag;
    private boolean isNeedSave;
    private AlbumAdapter adapter;
    private TextView titleText;
    private BigImagePopupWindow bigImagePopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        images = intent.getStringArrayList("images");
        position = intent.getInt("position");
        fromFlag = intent.getBoolean("from_flag");
        isNeedSave = intent.getBoolean("IS_NEED_SAVE");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleText = (TextView) binding.zoneAlbumYzTitleBar.getTitleView();
        adapter = new AlbumAdapter(images, getContext(), this);
        binding.zoneAlbumVp.setAdapter(adapter);
        binding.zoneAlbumVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                turnToPager(position);
            }
        });
        turnToPager(position);
        binding.zoneAlbumYzTitleBar.getLeftView().setOnClickListener(v -> finish());
        if (fromFlag) {
            binding.zoneAlbumYzTitleBar.getRightView().setOnClickListener(v -> operatePicture());
        } else {
            binding.zoneAlbumYzTitleBar.getRightView().setVisibility(View.GONE);
        }
        if (isNeedSave) {
            bigImagePopupWindow = new BigImagePopupWindow(getContext());
            bigImagePopupWindow.setVideoOperateListener(this);
        }
    }

    private void turnToPager(int position) {
        this.position = position;
        titleText.setText((position + 1) + "/" + images.size());
        binding.zoneAlbumVp.setCurrentItem(position);
    }

    private void operatePicture() {
        final int current = position;
        final String url = images.get(current);
        showDialog(CustomDialogUtils.showEditPhotoDialog(getActivity(), "照片操作", "设置头像", "删除照片", v -> {
            cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
            presenter.setHeadPhoto(url, current);
        }, v -> {
            cancelDialog(DialogID.EDIT_PHOTO_AND_VIDEO);
            presenter.deletePhoto(url, current);
        }), DialogID.EDIT_PHOTO_AND_VIDEO);
    }

    @Override
    public void onSetHeadPhotoResult(boolean success, int position) {
        if (success) {
            ToastUtils.show(ResourceUtils.getString(R.string.set_header_suc));
            AccountInfoUtils.getCurrentUser().face = images.get(position).replace(HttpUrls.ALI_SERVER_ADDRESS, "");
            AccountInfoUtils.saveChange();
            EventBus.get().post(new EditInfoEvent(1));
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.set_header_fail));
        }
    }

    @Override
    public void onDeletePhotoResult(boolean success, int position) {
        if (!success) {
            ToastUtils.show(ResourceUtils.getString(R.string.photo_delete_fail));
            return;
        }
        ToastUtils.show(ResourceUtils.getString(R.string.photo_delete_suc));
        String deleted = images.remove(position);
        EventBus.get().post(new UpdateZoneAlbumEvent(deleted));
        if (images.isEmpty()) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        turnToPager(Math.min(position, images.size() - 1));
    }

    @Override
    public void onClick() {
        finish();
    }

    @Override
    public void onPhotoLongClick(int position) {
        if (bigImagePopupWindow != null) {
            bigImagePopupWindow.showPopupWindow();
        }
    }

    /**
     * 保存当前大图到相册
     */
    @Override
    public void saveImage() {
        ImageLoaderHelper.getInstance().loadImageView(getContext(), images.get(position), new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                Bitmap bitmap = ImageUtil.drawableToBitmap(resource);
                File dir = StorageUtils.getUserDir(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO);
                boolean saved = dir != null && ImageUtil.saveImageToGallery(getContext(), bitmap, dir.getPath());
                ToastUtils.show(ResourceUtils.getString(saved ? R.string.save_bigimage_success : R.string.save_bigimage_fail));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bigImagePopupWindow != null) {
            bigImagePopupWindow.setVideoOperateListener(null);
        }
    }
}
