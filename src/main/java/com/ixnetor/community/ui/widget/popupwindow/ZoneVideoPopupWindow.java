/*
 * Shows a full-screen, undimmed popup with delete and cancel actions for one list item.
 * showPopupWindow records the item position and then shows the view with MATCH_PARENT params. Taps
 * on cancel or on the root area dismiss the popup. Delete hands the stored position to
 * ZoneVideoOperateListener and then dismisses.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

public class ZoneVideoPopupWindow implements View.OnClickListener {

    private View view;
    private PopupWindowHelper popupWindowHelper;
    private YzTextView deleteBtn;
    private YzTextView cancelBtn;
    private View rootView;

    public ZoneVideoPopupWindow(Context context){
        view = LayoutInflater.from(context).inflate(R.layout.view_zone_video_operate_popupwindow, null);
        deleteBtn = (YzTextView) view.findViewById(R.id.delete_btn);
        cancelBtn = (YzTextView) view.findViewById(R.id.cancel_btn);
        rootView = view.findViewById(R.id.root_view);

        popupWindowHelper = new PopupWindowHelper(context, view);
        // Dimming is off; the full-screen root view itself catches taps outside the buttons.
        popupWindowHelper.setDimbackground(false);

        deleteBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        rootView.setOnClickListener(this);
    }

    public void setVideoOperateListener(ZoneVideoOperateListener videoOperateListener) {
        this.videoOperateListener = videoOperateListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn:
            // The root view click falls through to the cancel case, so a tap outside the buttons
            // acts like cancel.
            case R.id.root_view:
                dismissPopupWindow();
                break;
            case R.id.delete_btn:
                if (videoOperateListener != null){
                    // Without a listener, delete does nothing and the popup stays open.
                    videoOperateListener.deleteVideo(mPosition);
                    popupWindowHelper.dismiss();
                }
                break;
        }
    }

    /**
     * This defaults to 0, so deleteVideo receives 0 if no position was ever shown. Each
     * showPopupWindow call overwrites it.
     */
    private int mPosition = 0;// 用来标识哪个item

    public void showPopupWindow(int position){
        this.mPosition = position;
        // MATCH_PARENT in both dimensions makes the popup cover the whole window, which is what
        // lets root_view receive the outside taps.
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
        );
        popupWindowHelper.showFromBottom(view, params);
    }

    public void dismissPopupWindow(){
        popupWindowHelper.dismiss();
    }

    private ZoneVideoOperateListener videoOperateListener;

    public interface ZoneVideoOperateListener{
        void deleteVideo(int position);
    }
}
