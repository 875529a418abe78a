/*
 * Bottom popup offering three choices for changing a picture: take a photo, pick one from the
 * gallery, or cancel. Each photo choice first dismisses the popup, then asks PermissionMananger
 * for the permissions it needs. Once they are granted, it starts the camera or gallery activity
 * through the BaseView, so the caller can tell the results apart by request code 16 or 17. A
 * denial shows a toast instead.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.PermissionMananger;

public class FamilyZoneFaceChangePopupWindow implements View.OnClickListener {

    private View view;
    private PopupWindowHelper popupWindowHelper;
    private YzTextView takePhotoBtn;
    private YzTextView selectPhotoBtn;
    private YzTextView cancelBtn;
    private int mPosition = 0;
    private Uri mImageUri;
    private Context context;
    private BaseView baseView;

    /**
     * imageUri is where the camera app is asked to write the photo; the gallery path does not use
     * it.
     */
    public FamilyZoneFaceChangePopupWindow(Context context, BaseView baseView, Uri imageUri) {
        this.baseView = baseView;
        this.context = context;
        this.mImageUri = imageUri;
        view = LayoutInflater.from(context).inflate(
                R.layout.view_familyzone_face_change_popupwindow, null);
        takePhotoBtn = (YzTextView) view.findViewById(R.id.take_photo_btn);
        selectPhotoBtn = (YzTextView) view.findViewById(R.id.select_photo_btn);
        cancelBtn = (YzTextView) view.findViewById(R.id.cancel_btn);

        popupWindowHelper =
                new PopupWindowHelper(context,
                        view);
        takePhotoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        selectPhotoBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.take_photo_btn:
                // Dismissed before the permission request, so the popup is already gone whether
                // the request is granted or denied.
                popupWindowHelper.dismiss();
                PermissionMananger.getInstances().requestCameraAndExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                    @Override
                    public void granted(boolean isGranted) {
                        if (isGranted) {
                            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // With EXTRA_OUTPUT set, the camera app writes the photo to mImageUri,
                            // so the receiver should read the image from that Uri.
                            intent1.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                            // 16: 拍照请求码
                            baseView.startActivityForResult(intent1, 16);
                        } else {
                            ToastUtils.show(baseView.getBaseActivity().
                                    getString(R.string.accept_permission_before_use_function));
                        }
                    }
                }, baseView.getBaseActivity());
                break;
            case R.id.select_photo_btn:
                popupWindowHelper.dismiss();
                // The gallery path asks only for read and write storage, not for the camera.
                PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                    @Override
                    public void granted(boolean isGranted) {
                        if (isGranted) {
                            // ACTION_PICK on the external images collection lets the user choose
                            // one existing image.
                            Intent intent2 = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent2.setType("image/*");
                            // 17: 相册选择请求码
                            baseView.startActivityForResult(intent2, 17);
                        } else {
                            ToastUtils.show(baseView.getBaseActivity().
                                    getString(R.string.accept_permission_before_use_function));
                        }
                    }
                }, baseView.getBaseActivity());
                break;
            // Cancel only dismisses; no permission is requested.
            case R.id.cancel_btn:
                dismissPopupWindow();
                break;
        }
    }

    public void showPopupWindow() {
        popupWindowHelper.showFromBottom(view);
    }

    public void dismissPopupWindow() {
        popupWindowHelper.dismiss();
    }
}
