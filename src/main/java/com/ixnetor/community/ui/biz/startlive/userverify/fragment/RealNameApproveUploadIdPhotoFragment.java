/*
 * Collects three ID-card photos (front, back, and one held in hand) and sends them for upload with
 * the name, phone number and ID number that the parent fragment supplies. Tapping a photo slot
 * opens a dialog offering camera or gallery. Once the needed permission is granted, it starts the
 * camera screen with request codes 16–18 or the gallery picker with 19–21. onActivityResult maps
 * the returned path to slot 0, 1 or 2 of photoFilePaths, shows it, and tags the view. Submit needs
 * all three tags, shows a loading dialog and hands the paths to the presenter, whose callbacks
 * close the dialog and, on success, move the parent to the result page.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentRealNameApproveIdPhotoBinding;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;
import com.ixnetor.community.ui.biz.startlive.userverify.contract.ApproveUploadPhotoContract$View;
import com.ixnetor.community.ui.biz.startlive.userverify.model.ApproveUploadPhotoModel;
import com.ixnetor.community.ui.biz.startlive.userverify.presenter.ApproveUploadPhotoPresenter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PermissionMananger;

import java.io.File;

@SuppressWarnings("FieldCanBeLocal")
public class RealNameApproveUploadIdPhotoFragment extends YzBaseFragment<FragmentRealNameApproveIdPhotoBinding, ApproveUploadPhotoModel, ApproveUploadPhotoPresenter> implements View.OnClickListener, ApproveUploadPhotoContract$View {

    /**
     * Index 0 is the front, 1 the back and 2 the hand-held photo, matching both request-code
     * groups (16/19, 17/20, 18/21). Entries stay null until a result arrives; the submit check
     * reads view tags, not this array.
     */
    private String[]              photoFilePaths = new String[3]; // 保存已选择的照片路径
    /**
     * Set in onAttach from the parent fragment; it supplies the form values, the shared VerifyInfo
     * and page switching for the submit, back and success paths.
     */
    private VerifyCallBack        callBack;


    public RealNameApproveUploadIdPhotoFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the parent fragment is checked, not the host activity, so the callback is found
        // only when this fragment is nested under a container that implements VerifyCallBack.
        if (getParentFragment() instanceof VerifyCallBack) {
            callBack = (VerifyCallBack) getParentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_approve_id_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        AfterViews();
    }

    /**
     * Tags are cleared first because a non-null tag is the only marker checkRealNameApproveInfo
     * uses for a filled slot. setRetainInstance(true) keeps this instance, and with it
     * photoFilePaths, across configuration changes.
     */
    void AfterViews() {
        binding.yzivIdCardFront.setTag(null);
        binding.yzivIdCardVerso.setTag(null);
        binding.yzivIdCardHand.setTag(null);
        binding.yzivIdCardFront.setOnClickListener(this);

        binding.yzivIdCardVerso.setOnClickListener(this);
        binding.yzivIdCardHand.setOnClickListener(this);
        binding.yzTitleBar.setOnBackClickListener(backPressListener);
        binding.yztvApproveIdPhotoSubmit.setOnClickListener(this);
        setRetainInstance(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yztv_approve_id_photo_submit:
                // The upload starts only when all three slots are tagged; otherwise the check
                // shows a toast and nothing is sent.
                if (checkRealNameApproveInfo()) {
                    upLoadRelaNameApproveIdCardPhoto();
                }
                break;
            case R.id.yziv_id_card_front:
                getIdCardPhoto(binding.yzivIdCardFront);
                break;
            case R.id.yziv_id_card_verso:
                getIdCardPhoto(binding.yzivIdCardVerso);
                break;
            case R.id.yziv_id_card_hand:
                getIdCardPhoto(binding.yzivIdCardHand);
                break;
        }
    }


    /**
     * 检测是否已选择全部证件照片
     *
     * @return
     */
    private boolean checkRealNameApproveInfo() {
        if (binding.yzivIdCardFront.getTag() == null || binding.yzivIdCardVerso.getTag() == null || binding.yzivIdCardHand.getTag() == null) {
            ToastUtils.show(activity.getResources().getString(R.string.real_name_input_upload_full_pic));
            return false;
        }

        return true;
    }

    private void upLoadRelaNameApproveIdCardPhoto() {
        // The form values are read from the parent at submit time, so they reflect whatever the
        // info step holds at that moment.
        String realName    = callBack.getRealName();
        String phoneNumber = callBack.getPhoneNumber();
        String idCardId    = callBack.getIdCardId();
        // The loading dialog is registered under REQUEST_HTTP_DIALOG so that uploadPhotoCompleted
        // and uploadPhotoError can close it by the same id.
        showDialog(CustomDialogUtils.showCommonLoadingDialog(activity,
                activity.getResources().getString(R.string.real_name_approve_loading_pic)), DialogID.REQUEST_HTTP_DIALOG);
        // Paths are passed in slot order: front, back, hand.
        presenter.requestUploadApprovePhoto(photoFilePaths, phoneNumber, realName, idCardId);
    }

    /**
     * Builds two listeners that capture the tapped view and then shows the picker dialog. Each
     * listener closes that dialog, asks for its permission, and picks the request code from the
     * captured view's id.
     */
    private void getIdCardPhoto(View v) {
        final View view = v;
        final View.OnClickListener takePhotoListener = v1 -> {
            /**
             * 权限申请
             */
            cancelDialog(DialogID.SELECT_PICTURE_DIALOG);
            PermissionMananger.getInstances().requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                        @Override
                        public void granted(boolean hasPermission) {
                            if (hasPermission) {
                                // Stays null when the view id matches none of the three slots, and
                                // then no camera screen is started.
                                Integer requestCode = null;
                                switch (view.getId()) {
                                    case R.id.yziv_id_card_front:
                                        requestCode = 16; // 正面照 CardFront
                                        break;
                                    case R.id.yziv_id_card_verso:
                                        requestCode = 17; // 反面照
                                        break;
                                    case R.id.yziv_id_card_hand:
                                        requestCode = 18;
                                        break;
                                }
                                if (requestCode != null) {
                                    // onActivityResult handles this launch under result code 100
                                    // and reads the file path from the "RESULT" extra; the screen
                                    // width is passed as the last argument.
                                    TakePhotoActivity.startForResult(RealNameApproveUploadIdPhotoFragment.this, requestCode, false, ScreenUtils.getScreenWidth(activity));
                                }
                            } else {
                                ToastUtils.show(getString(R.string.accept_permission_before_use_function));
                            }
                        }
                    },
                    getBaseActivity());
        };
        final View.OnClickListener useAlbumListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog(DialogID.SELECT_PICTURE_DIALOG);
                PermissionMananger.getInstances().requestReadExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                            @Override
                            public void granted(boolean hasPermission) {
                                if (hasPermission) {


                                    // Gallery picks come back under Activity.RESULT_OK with
                                    // request codes 19–21.
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("image/*");
                                    if (view.getId() == binding.yzivIdCardFront.getId()) {
                                        startActivityForResult(intent, 19); // 正面照 CardFront
                                    } else if (view.getId() == binding.yzivIdCardVerso.getId()) {
                                        startActivityForResult(intent, 20); // 反面照
                                    } else if (view.getId() == binding.yzivIdCardHand.getId()) {
                                        startActivityForResult(intent, 21);
                                    }
                                } else {
                                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                                }
                            }
                        },
                        getBaseActivity());
            }
        };
        String title         = activity.getString(R.string.upload_photo);
        String takePhotoText = activity.getString(R.string.photo_graph);
        String albumText     = activity.getString(R.string.select_picture);

        // Both listeners cancel the dialog by this SELECT_PICTURE_DIALOG id before asking for
        // permissions.
        showDialog(CustomDialogUtils.showEditPhotoDialog(activity, title, takePhotoText, albumText, takePhotoListener, useAlbumListener),
                DialogID.SELECT_PICTURE_DIALOG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePaths;
        // The result code decides the source: RESULT_OK is treated as a gallery pick and 100 as a
        // camera result. Any other result code leaves every slot unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The path is resolved through fromPhotoAlbum before the request code is checked;
                // only codes 19–21 then store and show it.
                filePaths = presenter.fromPhotoAlbum(data, getContext());
                switch (requestCode) {
                    case 19:
                        photoFilePaths[0] = filePaths;
                        showPhotoToImageView(binding.yzivIdCardFront, filePaths);
                        break;
                    case 20:
                        photoFilePaths[1] = filePaths;
                        showPhotoToImageView(binding.yzivIdCardVerso, filePaths);
                        break;
                    case 21:
                        photoFilePaths[2] = filePaths;
                        showPhotoToImageView(binding.yzivIdCardHand, filePaths);
                        break;
                }
                break;
            case 100:
                // Example: the user taps the back slot and takes a photo. The result arrives with
                // request code 17, and the path from "RESULT" goes through presenter.fromCamera.
                // It is then stored at index 1 and shown in the verso view.
                String data_string = data.getStringExtra("RESULT");
                filePaths = presenter.fromCamera(new File(data_string));
                switch (requestCode) {
                    case 16: // 正面照 CardFront
                        photoFilePaths[0] = filePaths;
                        showPhotoToImageView(binding.yzivIdCardFront, filePaths);
                        break;
                    case 17: // 反面照
                        photoFilePaths[1] = filePaths;
                        showPhotoToImageView(binding.yzivIdCardVerso, filePaths);
                        break;
                    case 18:
                        photoFilePaths[2] = filePaths;
                        showPhotoToImageView(binding.yzivIdCardHand, filePaths);
                        break;
                }
                break;
        }
    }

    /**
     * 显示图片到ImageView
     *
     * @param view
     * @param filePath
     */
    private void showPhotoToImageView(YzImageView view, String filePath) {
        // The slot's measured size is passed to the loader as the display size; the log line below
        // records it.
        int imageHeight = view.getMeasuredHeight();
        int imageWidth  = view.getMeasuredWidth();
        ImageLoaderHelper.getInstance().showFixImage("file://" + filePath, view, imageWidth, imageHeight, -1);
        LogUtils.debug("ImageWidth", "height: " + imageHeight + "   width: " + imageWidth);
        // Any non-null tag marks the slot as filled for checkRealNameApproveInfo.
        view.setTag("hasSelectedPhoto");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The title-bar back button shows the parent's "FRAGMENT_TAG_ALI_OR_ZHIMA" page instead of
     * leaving, and returning true marks the click as handled.
     */
    YZTitleBar.OnBackPressListener backPressListener = new YZTitleBar.OnBackPressListener() {
        @Override
        public boolean onBackClick() {
            callBack.switchFragment("FRAGMENT_TAG_ALI_OR_ZHIMA");
            return true;
        }
    };

    @Override
    public void uploadPhotoSuccess(BaseBean baseBean) {
        // When the response has data, the temporary files are removed and the shared verifyState
        // is set to 4 before the parent shows the result page. Otherwise the server's detail is
        // toasted and the selected photos stay in place for another attempt.
        if (baseBean.httpRequestHasData()) {
            //删除临时文件
            presenter.deleteTempPhotoFile(photoFilePaths);
            callBack.getVerifyInfo().verifyState = 4;
            callBack.switchFragment("FRAGMENT_TAG_RESULT_FRAGMENT");

        } else {
            baseBean.toastDetail();
        }
    }

    @Override
    public void uploadPhotoCompleted() {
        // Closes the loading dialog opened in upLoadRelaNameApproveIdCardPhoto.
        cancelDialog(DialogID.REQUEST_HTTP_DIALOG);
    }

    @Override
    public void uploadPhotoError(Throwable e) {
        // Closes the same loading dialog and shows a generic failure toast; the slots keep their
        // photos.
        cancelDialog(DialogID.REQUEST_HTTP_DIALOG);
        ToastUtils.show(activity.getResources().getString(R.string.real_name_approve_infor_loading_fail));
    }

}
