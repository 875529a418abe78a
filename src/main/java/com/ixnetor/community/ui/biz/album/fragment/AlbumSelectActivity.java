/*
 * Lets the user pick photos or videos from local album folders in a four-column grid and returns
 * the choice to the caller. The static start methods ask for a permission and then launch this
 * activity for a result, putting the limits, tips and flags in the intent. Folder data arrives
 * through onLoadAllAlbumsResult, which builds the folder list adapter and the grid adapter once.
 * The grid adapter reports every selection change into mSelectImages, which drives the send label,
 * preview and send. Results come back from AlbumPreviewActivity (request 1) and the video recorder
 * (request 20), and prepareToSendingPhotos puts the final list under "extra_result" and chooses
 * the result code.
 */
package com.ixnetor.community.ui.biz.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAlbumSelectBinding;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.AlbumPreviewEntity;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter;
import com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract$View;
import com.ixnetor.community.ui.biz.album.model.AlbumSelectModel;
import com.ixnetor.community.ui.biz.album.presenter.AlbumSelectPresenter;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity;
import com.ixnetor.community.ui.widget.decoration.GridSpacingItemDecoration;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.PictureMimeTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumSelectActivity extends BaseActivity<FragmentAlbumSelectBinding, AlbumSelectModel, AlbumSelectPresenter>
        implements AlbumSelectContract$View, AlbumImageGridAdapter.AddRcorderVideoClick {

    private AlbumItemAdapter mItemAdapter;
    private AlbumImageGridAdapter mAdapter;
    /**
     * Mirrors the grid adapter's latest reported selection; each callback clears and refills it
     * rather than merging.
     */
    public  List<AlbumPhotoEntity> mSelectImages   = new ArrayList<>();
    /**
     * Cleared and refilled on each load rather than reassigned, so it stays the object given to
     * AlbumItemAdapter.
     */
    List<LocalAlbumFolderEntity> mLocalAlbumFolder = new ArrayList<>();

    private RecyclerView mRecyclerView;
    public ObservableField<String> mTitle = new ObservableField<>("");
    /**
     * Visibility of the folder list, read by the layout; it starts GONE.
     */
    public ObservableInt mListViewVisible = new ObservableInt(View.GONE);

    /**
     * Result codes shared with AlbumPreviewActivity: 153 and 152 end a preview, and 18 and 19 are
     * the edit request and its confirm.
     */
    public static final int ACTIVITY_RESULT_SELECTED_PREVIEW_BACK = 153;
    public static final int ACTIVITY_RESULT_SELECTED_PREVIEW_CONFIRM = 152;
    public static final int ACTIVITY_RESULT_SELECTED_PREVIEW_EDIT = 18;
    public static final int ACTIVITY_RESULT_SELECTED_PREVIEW_EDIT_CONFIRM = 19;
    /**
     * Result codes returned to this screen's caller in zone-edit mode, chosen from the picture
     * type of the first selected item.
     */
    private static final int ACTIVITY_RESULT_SELECTED_RECORD_VIDEO_CROP = 22;
    private static final int ACTIVITY_RESULT_SELECTED_RECORD_VIDEO_CLIP = 23;

    private ListView mListView;
    /**
     * Index of the folder whose images the grid shows; setTitle uses it again after a reload.
     */
    private int mPosition = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setFragment(this);

        mRecyclerView = binding.recyclePicture;
        mRecyclerView.setHasFixedSize(true);
        binding.tvSending.setTextColor(ResourceUtils.getColor(R.color.gray));
        int spanCount = 4;

        int spacing = 2;
        boolean includeEdge = true;
        // 2 dp of spacing is turned into pixels, and includeEdge also pads the outer edges of the
        // four columns.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, DensityUtil.dipToPx(getContext(), spacing), includeEdge));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        mListView = binding.listView;
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                // The grid is rebound with a copy of the tapped folder's images. Then the folder
                // list is hidden, the back arrow shown and the title set to that folder's name.
                mAdapter.bindImagesData(new ArrayList<>(mLocalAlbumFolder.get(position).getImages()),presenter.isFromZone);
                mListViewVisible.set(View.INVISIBLE);
                binding.yzTitleBar.getLeftView().setVisibility(View.VISIBLE);
                setTitle(mPosition);
            }
        });
        // In zone mode the bottom bar is hidden and the right title-bar text reads confirm,
        // because that button sends in onTitleBarClick case 3.
        if(presenter.isFromZone){
            binding.bottomView.setVisibility(View.GONE);
            TextView rightView = (TextView) binding.yzTitleBar.getRightView();
            rightView.setText(getString(R.string.confirm));
        }
    }

    /**
     * Asks only for read-storage permission and passes the image limit, tip and type, without
     * video limits or zone flags. If permission is refused, a toast is shown and nothing is
     * launched.
     */
    public static void startFragment(final BaseView baseView, final int maxCount, final String maxTips, final int type, final int requestCode) {
        PermissionMananger.getInstances().requestReadExternalStorage(accept->{
            if(accept){
                Intent intent = new Intent(baseView.getContext(), AlbumSelectActivity.class);
                intent.putExtra("extra_image_max_count", maxCount);
                intent.putExtra("extra_image_max_tips", maxTips);
                intent.putExtra("extra_type", type);
                baseView.startActivityForResult(intent, requestCode);
            }else{
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
            }
        },baseView.getBaseActivity());
    }

    public static void startCameraFragment(final BaseView baseView, final int maxCount, final String maxTips, final int type,
                                           final boolean isFromZone, final int requestCode){
        // This variant asks for camera permission and also passes is_from_zone.
        PermissionMananger.getInstances().requestCamera(accept->{
            if(accept){
                Intent intent = new Intent(baseView.getContext(),AlbumSelectActivity.class);
                intent.putExtra("extra_image_max_count", maxCount);
                intent.putExtra("extra_image_max_tips", maxTips);
                intent.putExtra("extra_type", type);
                intent.putExtra("is_from_zone", isFromZone);
                baseView.startActivityForResult(intent, requestCode);
            }else{
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
            }
        },baseView.getBaseActivity());
    }

    /**
     * The fullest variant: it asks for read-storage permission and passes image and video limits
     * and tips, the mask flag and both zone flags.
     */
    public static void startCameraFragment(final BaseView baseView, final int maxCount, final int videoMaxCount, final String maxTips, final String videoMaxTips,
                                           final int type,final boolean isFromZone,final boolean isFromZoneEdit, final boolean isShowUnselectedMask,
                                           final int requestCode){
        PermissionMananger.getInstances().requestReadExternalStorage(accept->{
            if(accept){
                Intent intent = new Intent(baseView.getContext(),AlbumSelectActivity.class);
                intent.putExtra("extra_image_max_count", maxCount);
                intent.putExtra("extra_video_max_count", videoMaxCount);
                intent.putExtra("extra_image_max_tips", maxTips);
                intent.putExtra("extra_video_max_tips", videoMaxTips);
                intent.putExtra("extra_type", type);
                intent.putExtra("is_show_unselected_mask", isShowUnselectedMask);
                intent.putExtra("is_from_zone", isFromZone);
                intent.putExtra("is_from_zone_edit", isFromZoneEdit);
                baseView.startActivityForResult(intent, requestCode);
            }else{
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
            }
        },baseView.getBaseActivity());
    }

    @Override public void onLoadAllAlbumsResult(boolean result, List<LocalAlbumFolderEntity> entity) {
        // A failed load changes nothing.
        if (result) {
            mLocalAlbumFolder.clear();
            mLocalAlbumFolder.addAll(entity);
            setTitle(mPosition);
            // Both adapters are built only on the first successful load; later loads refresh the
            // folder list but do not rebind the grid.
            if (mItemAdapter == null) {
                mItemAdapter = new AlbumItemAdapter(getContext(), mLocalAlbumFolder);
                binding.setListAdapter(mItemAdapter);
            }
            if (mAdapter == null) {
                mAdapter = new AlbumImageGridAdapter(getContext(), presenter.imageMaxCount,
                        presenter.videoMaxCount,presenter.isShowUnselectedMask, presenter.imageMaxTips, presenter.videoMaxTips, this,
                        new AlbumImageGridAdapter.OnPhotoSelectChangedListener() {
                            @Override
                            public void onPictureSelect(List<AlbumPhotoEntity> images) {
                                // Three picks turn the label orange and give "(3)" plus the send
                                // text; none turns it gray and plain.
                                mSelectImages.clear();
                                mSelectImages.addAll(images);
                                if(mSelectImages.size()>0){
                                    binding.tvSending.setTextColor(ResourceUtils.getColor(R.color.orange_text_color));
                                }else{
                                    binding.tvSending.setTextColor(ResourceUtils.getColor(R.color.gray));
                                }
                                binding.tvSending.setText(images.size() > 0 ?
                                        "(" + images.size()+ ")" + getResources().getString(R.string.send) : getResources().getString(R.string.send));
                            }
                        });
                //默认加载第一个相册
                List<AlbumPhotoEntity> defImages = new ArrayList<>();
                // The first folder is shown by default. With no folders, or a null image list, the
                // grid starts empty.
                if (mLocalAlbumFolder.size() != 0 && mLocalAlbumFolder.get(0).getImages() != null) {
                    defImages.addAll(mLocalAlbumFolder.get(0).getImages());
                }
                //绑定适配器
                mAdapter.bindImagesData(defImages,presenter.isFromZone);
                mAdapter.setAddRcorderVideoClick(this);
                binding.setPhotosAdapters(mAdapter);
            }
        }
    }


    public void onTitleBarClick(int which) {
        switch (which) {
            case 0:
                // which 0 in zone mode closes with no result set. Otherwise it returns to the
                // folder list, clears the local selection, resets the label and hides the back
                // arrow.
                if (presenter.isFromZone) {
                    finish();
                } else {
                    binding.tvSending.setText("发送");
                    mSelectImages.clear();
                    mListViewVisible.set(View.VISIBLE);
                    binding.yzTitleBar.getLeftView().setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                // which 3 sends in zone mode and otherwise just closes.
                if (presenter.isFromZone) {
                    send();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void setTitle(int position) {
        // The list must be non-empty and position a valid index; get throws for an index past the
        // end.
        if (mLocalAlbumFolder.size() != 0 && mLocalAlbumFolder.get(position) != null) {
            mTitle.set(mLocalAlbumFolder.get(position).getName());
        }
    }

    public void preview() {
        // Does nothing with an empty selection.
        if(mSelectImages.size()==0){
            return ;
        }
        // Two separate copies of the selection serve as both the pages and the selection list, so
        // toggles in the preview change those copies and return through "select_result".
        AlbumPreviewEntity mAlbumPreviewEntity = new AlbumPreviewEntity(
                new ArrayList<>(mSelectImages),
                new ArrayList<>(mSelectImages),
                presenter.imageMaxCount,
                presenter.videoMaxCount,
                presenter.imageMaxTips,
                presenter.videoMaxTips);
        Intent intent = new Intent(this, AlbumPreviewActivity.class);
        intent.putExtra("preview_image", mAlbumPreviewEntity);
        intent.putExtra("preview_position", 0);
        startActivityForResult(intent, 1);
    }

    public void send() {
        // Repeated fast taps are ignored, and so is an empty selection.
        if (!ClickUtil.isFastDoubleClick()) {
            if (mSelectImages != null && mSelectImages.size() > 0) {
                prepareToSendingPhotos(mSelectImages);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A preview closed without data is ignored.
            if(data==null){
                return ;
            }
            ArrayList arrayList = data.getParcelableArrayListExtra("select_result");
            switch (resultCode) {
                case ACTIVITY_RESULT_SELECTED_PREVIEW_CONFIRM:
                    // The list from the preview, not mSelectImages, is sent.
                    prepareToSendingPhotos(arrayList);

                    break;
                case ACTIVITY_RESULT_SELECTED_PREVIEW_BACK:
                    // Takes the preview's edited selection and pushes a copy to the grid so its
                    // checks match.
                    mSelectImages.clear();
                    mSelectImages.addAll(arrayList);
                    mAdapter.upDateSelect(new ArrayList<>(mSelectImages));
                    break;
            }
        } else if (requestCode == 20) {
            if(data==null){
                return;
            }
            setResult(1, data);
            finish();
        }
    }


    /**发送图片
     * @param arrayList 要传出去的图片
     */
    private void prepareToSendingPhotos(List<AlbumPhotoEntity> arrayList) {
        // Only zone-edit mode with a non-empty list branches here, using the first item's type: 2
        // returns code 22 and 1 returns 23. Any other value falls through to RESULT_OK. Every path
        // reuses the launching intent and finishes.
        if(presenter.isFromZoneEdit && arrayList!=null && arrayList.size() > 0){
            if(PictureMimeTypeUtils.isPictureType(arrayList.get(0).getPictureType())==2){
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("extra_result", new ArrayList(arrayList));
                setResult(ACTIVITY_RESULT_SELECTED_RECORD_VIDEO_CROP, intent);
                finish();
                return ;
            }else if(PictureMimeTypeUtils.isPictureType(arrayList.get(0).getPictureType())==1){
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("extra_result", new ArrayList(arrayList));
                setResult(ACTIVITY_RESULT_SELECTED_RECORD_VIDEO_CLIP, intent);
                finish();
                return ;
            }
        }
        Intent intent = getIntent();
        intent.putParcelableArrayListExtra("extra_result", new ArrayList(arrayList));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void recorderVideo() {
        // Opened from the grid's record item; the result comes back under request code 20.
        ZoneVideoRecorderActivity.startActivityForResult(this, this, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_select;
    }
}
