/*
 * Lets the user write a report reason, attach photos from the camera or the gallery, and send both
 * to the server. initView reads the title and user id from the launch intent and fills the grid
 * with a single add-picture tile. Tapping that tile opens a take-or-choose menu. onActivityResult
 * then turns each returned image into a re-saved JPEG: its path goes into mFilePathList and its
 * bitmap goes into mBitmapList ahead of the tile. The title bar's right view calls reportCommit,
 * which hands the reason and the collected paths to HttpUtils.barReport.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentReportLayoutBinding;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.adapter.ReportGridAdapter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.PermissionMananger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends YzBaseFragment<FragmentReportLayoutBinding, NullModel, NullPresenter>
        implements View.OnClickListener {

    private static final int REQUEST_CAMERA = 16;
    private static final int REQUEST_ALBUM = 17;

    /**
     * Drawable ids for the grid's fixed tiles; only index 0, the add-picture icon, is read.
     */
    private final int[] mImg = new int[]{
            R.drawable.icon_add_pic
    };
    private GridView mGridView;
    private EditText mReasonEt;
    private ReportGridAdapter mAdapter;
    /**
     * Bitmaps backing the grid adapter. The add tile is added first in initView and new photos are
     * inserted at index 0, so the tile stays last.
     */
    private List<Bitmap> mBitmapList;
    /**
     * Absolute paths of the re-saved JPEGs that reportCommit uploads.
     */
    private List<String> mFilePathList;
    /**
     * Path of the most recently saved photo; rebuilt on every camera or album result.
     */
    private String fiilePath;
    private YZTitleBar yzTitleBar;
    private int mScreenWidth;
    private int mScreenHeight;
    private String mTitle;
    private String mUserID;

    public ReportFragment() {
        mBitmapList = new ArrayList<>();
        mFilePathList = new ArrayList<>();
        mTitle = "";
        mUserID = "";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The title and user id come from the launch intent; mUserID is the id sent with the
        // report.
        mTitle = (getIntent().getString("title"));
        mUserID = (getIntent().getString("user_id"));
        yzTitleBar = binding.reportTitleBar;
        mGridView = binding.picShowGridview;
        mReasonEt = binding.roomReportReasonEt;
        mScreenWidth = ScreenUtils.getScreenWidth(getContext());
        mScreenHeight = ScreenUtils.getScreenHeight(getContext());
        // The target edge for the add tile is a quarter of the screen width, e.g. 270 px on a 1080
        // px wide screen.
        int reqSizeZoom = mScreenWidth / 4;
        Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(getResources(), mImg[0], reqSizeZoom, reqSizeZoom);
        mBitmapList.add(bitmap);
        mAdapter = new ReportGridAdapter(mBitmapList, getContext());
        // The adapter forwards item clicks to onClick in this fragment.
        mAdapter.setListener(this);
        mGridView.setAdapter(mAdapter);
        TextView titleView = (TextView) yzTitleBar.getTitleView();
        titleView.setText(mTitle);
        yzTitleBar.getRightView().setOnClickListener(v -> reportCommit());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on views with id grid_view_item are handled.
        switch (v.getId()) {
            case R.id.grid_view_item:
                // The picker opens while zero to three paths are stored; at four or more a toast
                // shows instead.
                if (mFilePathList.size() > 3) {
                    ToastUtils.show(getString(R.string.max_pic_cout));
                } else {
                    selectPhoto();
                }
                break;
        }
    }

    private void reportCommit() {
        String s = mReasonEt.getText().toString();
        // The path list is copied into an array sized to it. With no photos, null is passed so the
        // request carries none.
        if (mFilePathList.size() > 0) {
            // 有图片时上传相关信息
            String[] photoStrArray = new String[mFilePathList.size()];
            photoStrArray = mFilePathList.toArray(photoStrArray);
            reportBar(photoStrArray, s);
        } else {
            reportBar(null, s);
        }
    }

    private void reportBar(String[] photoStrArray, String reason) {
        // An empty reason stops here with a toast, before any dialog is created or request is
        // sent.
        if (StringUtils.isEmpty(reason)) {
            Toast.makeText(getContext(), getString(R.string.report_reason), Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog is created on every submit but shown only when photos are attached;
        // dismissDialog in each callback closes it either way.
        dialog = CustomDialogUtils.showCommonLoadingDialog(getActivity(), getResources().getString(R.string.loading_pic));
        if (photoStrArray != null)
            dialog.show();
        HttpUtils.barReport(mUserID, reason, photoStrArray)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>>() {
                    @Override
                    public void onSuccess(RxProgressSubscriber.Progress<BaseBean> progress) {
                        // Success handling runs only when the response carries data; with null
                        // data nothing here runs.
                        if (progress.getData() != null) {
                            dismissDialog();
                            KeyboardUtil.hideKeyboard(mReasonEt);
                            // The success toast and finish run 1000 ms later, posted on the title
                            // bar view after the keyboard has been hidden.
                            yzTitleBar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(R.string.report_success);
                                    finish();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        dismissDialog();
                    }

                    @Override
                    public void onFailed(int stateCode, String errorMsg) {
                        super.onFailed(stateCode, errorMsg);
                        // A server-reported failure shows the returned message; onException only
                        // closes the dialog.
                        ToastUtils.show(errorMsg);
                        dismissDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns without touching either list.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                fromCamera(data);
                // The adapter is handed the list again and refreshed after each result, even when
                // nothing was added.
                mAdapter.setmBitmapList(mBitmapList);
                mAdapter.notifyDataSetChanged();
                break;

            case REQUEST_ALBUM:// 用户从相册选择
                fromPhotoAlbum(data);
                mAdapter.setmBitmapList(mBitmapList);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void selectPhoto() {
        String[] menus = new String[]{getString(R.string.take_photo), getString(R.string.choose_photo)};
        // Item 0 takes a photo and item 1 picks from the gallery; the menu is closed before the
        // permission request starts.
        dialog = CustomDialogUtils.showAlertDialog(getActivity(), getResString(R.string.upload_pic), menus, (parent, view, position, id) -> {
            dismissDialog();
            switch (position) {
                case 0:
                    // Taking a photo needs camera and external storage permission; a refusal only
                    // shows a toast.
                    PermissionMananger.getInstances().requestCameraAndExternalStorage(aBoolean -> {
                        if (aBoolean) {
                            // 调用系统相机
                            BusinessHelper.takePhotoFromOs(ReportFragment.this, null, REQUEST_CAMERA);
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }, ReportFragment.this);
                    break;
                case 1:
                    // Choosing from the gallery needs read access to external storage, requested
                    // against the host activity rather than this fragment.
                    PermissionMananger.getInstances().requestReadExternalStorage(aBoolean -> {
                        if (aBoolean) {
                            // 从系统相册选择图片
                            Intent intentFromAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intentFromAlbum, REQUEST_ALBUM);
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }, getBaseActivity());
                    break;
            }
        });
    }

    private void fromCamera(Intent data) {
        try {
            // The camera result is read as a Bitmap from the "data" extra. If extras are missing,
            // the catch below swallows the error and the result is dropped.
            Bitmap bitmapFromCamera = (Bitmap) data.getExtras().get("data");
            if (bitmapFromCamera == null) {
                return;
            }
            // The bitmap is re-saved as a JPEG at quality 60 in the temporary picture directory,
            // named after the current time in milliseconds.
            String dirPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
            String fileName = System.currentTimeMillis() + ".jpg";
            ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmapFromCamera, fileName, dirPath, 60);
            fiilePath = dirPath + File.separator + fileName;
            int reqSizeZoom = mScreenWidth / 4;
            // The preview is decoded from the saved file, bounded by the screen size, so the grid
            // shows the compressed copy that will be uploaded.
            Bitmap bitmapCompress = ImageUtil.decodeBitmapFromFile(fiilePath, mScreenWidth, mScreenHeight);
            mFilePathList.add(fiilePath);
            if (bitmapCompress != null) {
                // Inserted at index 0 so the add tile stays at the end of the grid.
                mBitmapList.add(0, bitmapCompress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fromPhotoAlbum(Intent data) {
        Uri uri = data.getData();
        // The picked content URI is resolved to a file path through the media DATA column.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            int reqSizeZoom = mScreenWidth / 4;
            // Rows whose file cannot be decoded are skipped and add nothing to either list.
            Bitmap bitmapSmall = ImageUtil.decodeBitmapFromFile(picturePath, mScreenWidth, mScreenHeight);
            if (bitmapSmall == null) {
                continue;
            }
            // 存储拍照或在相册中裁剪后图片用于上传
            String dirPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
            String fileName = System.currentTimeMillis() + ".jpg";
            ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmapSmall, fileName, dirPath, 60);

            fiilePath = dirPath + File.separator + fileName;
            mFilePathList.add(fiilePath);
            if (bitmapSmall != null) {
                mBitmapList.add(0, bitmapSmall);
            }
        }
        // Closed after the loop. The null-cursor return above leaves both lists unchanged, though
        // onActivityResult still refreshes the adapter.
        cursor.close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_layout;
    }
}
