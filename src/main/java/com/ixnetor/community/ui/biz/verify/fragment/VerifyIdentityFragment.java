/*
 * Collects a real-name identity submission: a certificate type from the spinner, a certificate
 * number, three certificate photos and, optionally, a new cropped head photo. Tapping a photo view
 * opens a chooser dialog. The camera path starts TakePhotoActivity and the gallery path starts a
 * pick intent, each with a request code tied to the tapped view. onActivityResult stores the
 * returned paths in photoFilePaths and sends head photos through CropActivity (request 257) before
 * they fill slot 3. Submitting takes two presenter calls in order: checkIdentityType first, then
 * identifySubmit from checkIdentityTypeResult, and identifySubmitResult ends the flow.
 */
package com.ixnetor.community.ui.biz.verify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.VerifyIdentityBinding;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.VerifySuccessFragment;
import com.ixnetor.community.ui.biz.verify.contract.VerifyIdentityContract$View;
import com.ixnetor.community.ui.biz.verify.model.VerifyIdentityModel;
import com.ixnetor.community.ui.biz.verify.presenter.VerifyIdentityPresenter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.CheckImageSIze;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.UiTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证模块
 */

public class VerifyIdentityFragment
        extends YzBaseFragment<VerifyIdentityBinding, VerifyIdentityModel, VerifyIdentityPresenter> implements VerifyIdentityContract$View, View.OnClickListener, TextWatcher {

    private Spinner mSpinner;
    /**
     * Display strings for the spinner; their order fixes the positions 0, 1 and 2 that resetData
     * and type rely on.
     */
    private List<String> dataList;
    private ArrayAdapter<String> mAdapter;
    private YzImageView img_photo;
    private YzImageView img_photo_up ;
    private YzImageView img_photo_down ;
    private YzImageView iv_head;
    private RespSyncMe.UserEntity me;
    private CenterEditText edt_certificate_number ;
    private YzTextView btn_confirm ;

    /**
     * Slot 0 holds the img_photo_up photo, slot 1 img_photo_down, slot 2 img_photo, and slot 3 the
     * cropped head photo. Slots 0 to 2 must all be non-empty before the confirm button is enabled
     * or submission proceeds.
     */
    private String[] photoFilePaths = new String[4];
    private String mNameStr;
    /**
     * Built in checkIdentityTypeResult just before submission: 4 entries with the head path first,
     * or the 3 certificate paths alone.
     */
    private String[] photoFilePathsUltimately;
    /**
     * Set when a cropped head photo passes the size check and fills slot 3. It decides whether
     * the head path is sent and whether the submitted array has 4 entries instead of 3.
     */
    private boolean isuploadhead = false;
    /**
     * Selected spinner position, sent to the presenter as a string such as "0", "1" or "2".
     */
    private int type = 0;

    /**
     * Last path produced by the presenter for a returned photo; for head photos it is also the
     * source path handed to CropActivity.
     */
    private String photoFilePath = "";
    /**
     * Uri built from photoFilePath for a head photo; it is the value forwarded to the crop screen.
     */
    private Uri mImageUri;

    @Override
    protected int getLayoutId() {
        return R.layout.verify_identity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Spinner items are the three certificate names. Each selection records the position and
        // clears the form so photos and number always match the chosen type.
        mSpinner = binding.spCertificateType;
        dataList = new ArrayList();
        dataList.add(getContext().getString(R.string.verify_identity_card));
        dataList.add(getContext().getString(R.string.verify_identity_hk_mac_tw_card));
        dataList.add(getContext().getString(R.string.verify_identity_passport));
        mAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, dataList);
        mAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(mAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                type = position;
                resetData(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        img_photo = binding.midLayout.imgPhoto;
        img_photo_up = binding.midLayout.imgPhotoUp;
        img_photo_down = binding.midLayout.imgPhotoDown;
        img_photo.setOnClickListener(this);
        img_photo_up.setOnClickListener(this);
        img_photo_down.setOnClickListener(this);

        iv_head = binding.bottmLayout.ivHead;
        // Shows the account's current face image until a cropped head photo replaces it.
        me = AccountInfoUtils.getCurrentUser();
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(me.face),iv_head);
        binding.bottmLayout.lyHead.setOnClickListener(this);

        // Clicks from every photo view, the head row, confirm and the example link are all routed
        // to this fragment's onClick.
        binding.btnConfirm.setOnClickListener(this);
        binding.tvSeeExample.setOnClickListener(this);
        edt_certificate_number = binding.edtCertificateNumber ;
        // Only the number field is watched, so each edit recomputes the confirm button state.
        edt_certificate_number.addTextChangedListener(this);
        btn_confirm = binding.btnConfirm ;

    }

    /**
     * 根据证件类型调整证件号码最大长度
     */
    private void resetData(int position) {
        // Clearing the text also fires onTextChanged, and resetData calls isShowConfirm again
        // after the photo slots are emptied. Slot 3 and isuploadhead are not touched, so a chosen
        // head photo stays across type changes.
        edt_certificate_number.setText("");//初始化证件号码EditText,图片
        img_photo.setImageResource(R.mipmap.icon_verify_add_card_photo);
        img_photo_up.setImageResource(R.mipmap.icon_verify_add_card_photo);
        img_photo_down.setImageResource(R.mipmap.icon_verify_add_card_photo);

        // Example: position 0 limits the number to 18 characters; positions 1 and 2 limit it to
        // 10.
        switch (position) {
            case 0://身份证
                edt_certificate_number.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(18)});
                break;
            case 1://港澳台身份证
                edt_certificate_number.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10)});
                break;
            case 2://护照
                edt_certificate_number.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10)});
                break;
        }
        photoFilePaths[0] = "";
        photoFilePaths[1] = "";
        photoFilePaths[2] = "";
        isShowConfirm() ;
    }


    @Override
    public void identifySubmitResult(int result) {
        // The loading dialog is always dismissed. Only result 1 or -62 opens VerifySuccessFragment
        // and closes this screen; any other value leaves the form filled in for another try.
        cancelDialog(DialogID.VERIFY_INDENTITY);
        if (result == 1 || result == -62) {
            startFragment(VerifySuccessFragment.class);
            finish();
        }
    }

    @Override
    public void checkIdentityTypeResult(int result) {

        // Only result 100 dismisses the loading dialog here. For any result, the code below still
        // goes on to submit, and identifySubmitResult dismisses the dialog later.
        if (result == 100) {
            cancelDialog(DialogID.VERIFY_INDENTITY);
        }

        /*
        * 头像无变化，长度为3 ； 有变化，长度为4
        * */
        if (isuploadhead) {
            // Example with a head photo: photoFilePaths {up, down, photo, head} becomes {head, up,
            // down, photo}. Without one, only the first three slots are copied, in their own
            // order.
            photoFilePathsUltimately = new String[4];
            System.arraycopy(photoFilePaths, 3, photoFilePathsUltimately, 0, 1);
            System.arraycopy(photoFilePaths, 0, photoFilePathsUltimately, 1, 3);
        } else {
            photoFilePathsUltimately = new String[3];
            System.arraycopy(photoFilePaths, 0, photoFilePathsUltimately, 0, 3);
        }

        // Uses mNameStr captured on the confirm click, and rereads the number from the field at
        // this moment.
        presenter.identifySubmit(mNameStr,
                type + "",
                binding.edtCertificateNumber.getText().toString().trim(),
                photoFilePathsUltimately,
                isuploadhead);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_head:
                getIdCardPhoto(binding.bottmLayout.lyHead);
                break;
            case R.id.img_photo_up:
                getIdCardPhoto(binding.midLayout.imgPhotoUp);
                break;
            case R.id.img_photo_down:
                getIdCardPhoto(binding.midLayout.imgPhotoDown);
                break;
            case R.id.img_photo:
                getIdCardPhoto(binding.midLayout.imgPhoto);
                break;
            case R.id.tv_see_example:
                showDialog(CustomDialogUtils.showVerifyExampleDialog(activity),DialogID.VERIFY_EXAMPLE);
                break;
            case R.id.btn_confirm:
                // The checks run in order: name, then number, then the three certificate photos,
                // and the first failure shows a toast. The head photo is optional.
                mNameStr = binding.ceritficateName.getText().toString().trim();
                if (TextUtils.isEmpty(mNameStr)) {
                    ToastUtils.show(getString(R.string.name_cannot_empty));
                    return;
                }
                if (TextUtils.isEmpty(binding.edtCertificateNumber.getText().toString().trim())) {
                    ToastUtils.show(getContext().getString(R.string.verify_identity_can_not_be_null));
                } else {
                    if (TextUtils.isEmpty(photoFilePaths[0]) ||
                            TextUtils.isEmpty(photoFilePaths[1]) ||
                            TextUtils.isEmpty(photoFilePaths[2])) {
                        ToastUtils.show(getContext().getString(R.string.verify_identity_photo_incomplete));
                    } else {
                        // The loading dialog uses DialogID.VERIFY_INDENTITY, which
                        // checkIdentityTypeResult and identifySubmitResult cancel.
                        showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(), "提交中..."), DialogID.VERIFY_INDENTITY);
                        presenter.checkIdentityType(type + "", binding.edtCertificateNumber.getText().toString().trim());
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * The tapped view decides the request code. Camera codes: up 16, down 17, photo 18, head 22.
     * Gallery codes: up 19, down 20, photo 21, head 23. onActivityResult maps these codes back to
     * slots.
     */
    private void getIdCardPhoto(final View view) {
        View.OnClickListener takePhotoListener = (View v) -> {
            // The chooser dialog is closed before permissions are asked, so it never stays open
            // behind the system prompt or the camera screen.
            cancelDialog(DialogID.SELECT_PICTURE_DIALOG);


            PermissionMananger.getInstances().
                    requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                        @Override
                        public void granted(boolean granted) {
                            if (granted) {
                                // Stays null for any other view id, and then no activity is
                                // started.
                                Integer reqCode=null ;
                                switch (view.getId()) {
                                    case R.id.img_photo_up:
                                        reqCode = 16;
                                        break;
                                    case R.id.img_photo_down:
                                        reqCode = 17;
                                        break;
                                    case R.id.img_photo:
                                        reqCode = 18;
                                        break;
                                    case R.id.ly_head:
                                        reqCode = 22;
                                        break;
                                }
                                if(reqCode!=null){
                                    // Launched from the fragment, so the result comes back to this
                                    // onActivityResult. The screen width is passed along.
                                    TakePhotoActivity.startForResult(VerifyIdentityFragment.this, reqCode, false, ScreenUtils.getScreenWidth(activity));
                                }


                            } else {
                                ToastUtils.show(getString(R.string.accept_permission_before_use_function));
                            }
                        }

                    },getBaseActivity());

        };
        View.OnClickListener pickPhotoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog(DialogID.SELECT_PICTURE_DIALOG);

                PermissionMananger.getInstances().
                        requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                            @Override
                            public void granted(boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("image/*");
                                    // The gallery result carries no view reference, so the request
                                    // code alone tells onActivityResult which slot to fill.
                                    switch (view.getId()) {
                                        case R.id.img_photo_up:
                                            startActivityForResult(intent, 19);
                                            break;
                                        case R.id.img_photo_down:
                                            startActivityForResult(intent, 20);
                                            break;
                                        case R.id.img_photo:
                                            startActivityForResult(intent, 21);
                                            break;
                                        case R.id.ly_head:
                                            startActivityForResult(intent, 23);
                                            break;
                                    }
                                } else {
                                    ToastUtils.show(getString(R.string.accept_permission_before_use_function));
                                }
                            }

                        },getBaseActivity());

            }
        };
        showDialog(CustomDialogUtils.showSelectPhotoDialog(activity,activity.getString(R.string.photo_graph),activity.getString(R.string.select_picture), takePhotoListener, pickPhotoListener),DialogID.SELECT_PICTURE_DIALOG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked first so the crop result (257) is never treated as a gallery result. The cropped
        // head is kept only if CheckImageSIze accepts it; otherwise slot 3 and isuploadhead keep
        // their previous values.
        if (Activity.RESULT_OK == resultCode && requestCode == 257) {
            if (data == null) {
                return;
            }
            String headImagePath = data.getStringExtra("crop_image_path");
            if (CheckImageSIze.isPicSizeOk(headImagePath)) {
                photoFilePaths[3] = headImagePath;
                isuploadhead = true;
                showPhotoToImageView(binding.bottmLayout.ivHead, headImagePath);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid));
            }
            return;
        } else if (resultCode == Activity.RESULT_OK) {
            photoFilePath = presenter.fromPhotoAlbum(data, getContext());
            switch (requestCode) {
                case 21://取相册身份证照片
                    photoFilePaths[2] = photoFilePath;
                    showPhotoToImageView(binding.midLayout.imgPhoto, photoFilePath);
                    break;
                case 19://取相册身份证成面照片
                    photoFilePaths[0] = photoFilePath;
                    showPhotoToImageView(binding.midLayout.imgPhotoUp, photoFilePath);
                    break;
                case 20://取相册身份证反面照片
                    photoFilePaths[1] = photoFilePath;
                    showPhotoToImageView(binding.midLayout.imgPhotoDown, photoFilePath);
                    break;
                case 23://取相册头像
                    // A head photo from the gallery is not stored directly. It is sent to
                    // cropping, and slot 3 is set only by the 257 branch.
                    mImageUri = UriSupportHelper.getUriForFile(getContext(), photoFilePath);
                    fromPhotoAlbumOrCamera(mImageUri);
                    break;
            }


        } else if (resultCode == 100) {

            photoFilePath = data.getStringExtra("RESULT");
            photoFilePath = presenter.fromCamera(new File(photoFilePath));
            switch (requestCode) {
                case 18://取身份证照片
                    photoFilePaths[2] = photoFilePath;
                    showPhotoToImageView(binding.midLayout.imgPhoto, photoFilePath);
                    break;
                case 16://取身份证成面照片
                    photoFilePaths[0] = photoFilePath;
                    showPhotoToImageView(binding.midLayout.imgPhotoUp, photoFilePath);
                    break;
                case 17://取身份证反面照片
                    photoFilePaths[1] = photoFilePath;
                    showPhotoToImageView(binding.midLayout.imgPhotoDown, photoFilePath);
                    break;
                case 22://拍照头像
                    // A camera head photo also goes through cropping, the same way as the gallery
                    // head photo.
                    mImageUri = UriSupportHelper.getUriForFile(getContext(), photoFilePath);
                    fromPhotoAlbumOrCamera(mImageUri);
                    break;
            }
        }
    }

    /**
     * 展示上传的图片到ImageView
     *
     * @param iv       ImageView
     * @param filePath photo地址
     */
    private void showPhotoToImageView(YzImageView iv, String filePath) {
        int height = iv.getMeasuredHeight();
        int width = iv.getMeasuredWidth();
        ImageLoaderHelper.getInstance().showFixImage("file://" + filePath, iv, width, height, -1);
        LogUtils.debug("ImageWidth", "height: " + height + "   width: " + width);

        // Marks the view as holding a chosen photo. The confirm state is then recomputed, since a
        // slot was just filled.
        iv.setTag("hasSelectedPhoto");

        isShowConfirm() ;
    }

    private void fromPhotoAlbumOrCamera(Uri uri) {
        // Both callers pass mImageUri, so this null check guards the same value that is forwarded.
        // The crop result returns with request code 257.
        if (uri != null) {
            CropActivity.goToCropAct(mImageUri, photoFilePath, this, 257);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        isShowConfirm() ;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Called after number edits, after any photo is shown and after a type reset, so the button
     * state follows both the text and the photo slots.
     */
    private void isShowConfirm(){
        if(checkInformation()){
            btn_confirm.setEnabled(true);
        }else{
            btn_confirm.setEnabled(false);
        }
    }

    /*
    *   校验填写的数据
    * */
    private boolean checkInformation () {
        // Requires a non-blank number and non-empty slots 0 to 2. The name and the head photo are
        // not part of this check; the name is checked on the confirm click instead.
        return !TextUtils.isEmpty(edt_certificate_number.getText().toString().trim()) &&
                !TextUtils.isEmpty(photoFilePaths[0]) &&
                !TextUtils.isEmpty(photoFilePaths[1]) &&
                !TextUtils.isEmpty(photoFilePaths[2])  ;
    }
}
