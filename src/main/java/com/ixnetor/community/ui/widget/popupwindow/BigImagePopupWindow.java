/*
 * Bottom popup with save and cancel buttons for a large image. The layout is inflated once in the
 * constructor and wrapped by PopupWindowHelper, which shows and dismisses it. A save tap is
 * forwarded to the listener set through setVideoOperateListener.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * Description:BigImagePopupwindow
 * PackageName: com.ixnetor.community.ui.widget.popupwindow
 */

public class BigImagePopupWindow implements View.OnClickListener{

    private View view;
    private PopupWindowHelper popupWindowHelper;
    private YzTextView saveBtn;
    private YzTextView cancelBtn;
    private int mPosition =0;


    public BigImagePopupWindow(Context context) {
        view = LayoutInflater.from(context).inflate(
                R.layout.view_bigimage_operate_popupwindow, null);
        saveBtn = (YzTextView) view.findViewById(R.id.save_btn);
        cancelBtn = (YzTextView) view.findViewById(R.id.cancel_btn);

        // The helper wraps the inflated view once, so repeated show and dismiss calls reuse the
        // same popup content.
        popupWindowHelper =
                new PopupWindowHelper(context,
                        view);
        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }
    public interface BigImageSaveListener{

        void saveImage();
    }

    private BigImageSaveListener videoOperateListener;
    public void setVideoOperateListener (BigImageSaveListener videoOperateListener){

        this.videoOperateListener = videoOperateListener;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The popup closes on save only when a listener is set. Without one, tapping save
            // leaves it open.
            case R.id.save_btn:
                if (videoOperateListener != null) {
                    videoOperateListener.saveImage();
                    popupWindowHelper.dismiss();
                }
                break;

            // Cancel closes the popup whether or not a listener is set.
            case R.id.cancel_btn:
                dismissPopupWindow();
                break;
        }
    }

    public void showPopupWindow()
    {
        popupWindowHelper.showFromBottom(view);
    }

    public void dismissPopupWindow()
    {
        popupWindowHelper.dismiss();
    }

}
