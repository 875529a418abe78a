/*
 * Shows a bottom popup with resend and cancel items for a picture. Cancel dismisses the popup and
 * then notifies the listener. Resend only notifies the listener and leaves the popup open, so the
 * listener has to call dismiss when it wants the popup closed. show and dismiss delegate to
 * PopupWindowHelper.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.MemberPopupWindowItemView;

public class ResendPicturePopupWindow implements View.OnClickListener {
    private Context context;
    private View view;
    private PopupWindowHelper popupWindowHelper;

    private MemberPopupWindowItemView itemResend;
    private MemberPopupWindowItemView itemCancel;

    public ResendPicturePopupWindow(Context context){
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popup_resend_picture, null);
        popupWindowHelper = new PopupWindowHelper(context, view);

        itemResend = (MemberPopupWindowItemView) view.findViewById(R.id.resend_view);
        itemCancel = (MemberPopupWindowItemView) view.findViewById(R.id.cancel_view);

        itemResend.setOnClickListener(this);
        itemCancel.setOnClickListener(this);
    }

    private String getString(int id){
        return context.getResources().getString(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_view:
                // Dismissal happens before the callback, so the listener already sees the popup
                // closed.
                popupWindowHelper.dismiss();
                if (listener != null){
                    listener.onClickCancel();
                }
                break;
            case R.id.resend_view:
                if (listener != null){
                    // The popup stays visible here, and with no listener set the click has no
                    // effect.
                    listener.onClickResend();
                }
                break;
        }
    }


    private ResendListener listener;

    public void setListener(ResendListener listener) {
        this.listener = listener;
    }

    public interface ResendListener{
        void onClickResend();
        void onClickCancel();
    }

    public void show(){
        popupWindowHelper.showFromBottom(view);
    }

    public void dismiss(){
        popupWindowHelper.dismiss();
    }

}
