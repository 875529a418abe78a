/*
 * Builds a bottom popup for choosing voice or video live, with a cancel button, and shows it
 * through PopupWindowHelper. The constructor inflates the layout, finds the three buttons and
 * sends all their clicks to onClick. onClick dismisses the popup on every click and then reports
 * voice or video to the optional SingleLiveChooseLisenter. Callers set the button labels with the
 * two price setters before calling showPopupWindow.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

public class OtherZoneSingleLivePopupWindow implements View.OnClickListener {
    private View view;
    private PopupWindowHelper popupWindowHelper;

    private YzTextView voiceLiveBtn;
    private YzTextView videoLiveBtn;
    private YzTextView cancelBtn;

    public OtherZoneSingleLivePopupWindow(Context context){
        view = LayoutInflater.from(context).inflate(R.layout.view_other_zone_singlelive_popupwindow, null, false);
        voiceLiveBtn = (YzTextView) view.findViewById(R.id.voice_live_btn);
        videoLiveBtn = (YzTextView) view.findViewById(R.id.video_live_btn);
        cancelBtn = (YzTextView) view.findViewById(R.id.cancel_btn);

        popupWindowHelper = new PopupWindowHelper(context, view);

        voiceLiveBtn.setOnClickListener(this);
        videoLiveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    public void setVoiceLivePrice(int price, boolean isSingle){
        String text = voiceLiveBtn.getContext().getString(R.string.voice_live_price_zone);
        // String.replace swaps every "5" in the localized template for the price. With price 8,
        // each "5" becomes "8", so any other "5" in the text changes as well.
        text = text.replace("5", price+"");
        // When isSingle is true, the priced text is discarded and a fixed label is shown, so the
        // price has no effect.
        text = isSingle ? ResourceUtils.getString(R.string.voice_chat) : text;
        voiceLiveBtn.setText(text);
    }

    public void setVideoLivePrice(int price, boolean isSingle){
        // The context is taken from voiceLiveBtn, which works because both buttons come from the
        // same inflated view.
        String text = voiceLiveBtn.getContext().getString(R.string.video_live_price_zone);
        // Here every "10" in the template is replaced by the price.
        text = text.replace("10", price+"");
        text = isSingle ? ResourceUtils.getString(R.string.video_chat) : text;
        videoLiveBtn.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the popup on every click. Cancel has no case of its
        // own, so it only dismisses.
        dismissPopupWindow();
        switch (v.getId()){
            case R.id.video_live_btn://视频直播
                if (singleLiveChooseLisenter != null)
                    singleLiveChooseLisenter.chooseVideoLive();
                break;
            case R.id.voice_live_btn://语音直播
                if (singleLiveChooseLisenter != null)
                    singleLiveChooseLisenter.chooseVoiceLive();
                break;
        }
    }

    public void showPopupWindow(){
        if (popupWindowHelper != null){
            popupWindowHelper.showFromBottom(view);
        }
    }

    public void dismissPopupWindow(){
        if (popupWindowHelper != null){
            popupWindowHelper.dismiss();
        }
    }

    /**
     * This may be null; clicks then only dismiss the popup.
     */
    SingleLiveChooseLisenter singleLiveChooseLisenter;

    public void setSingleLiveChooseLisenter(SingleLiveChooseLisenter singleLiveChooseLisenter) {
        this.singleLiveChooseLisenter = singleLiveChooseLisenter;
    }

    public interface SingleLiveChooseLisenter{
        void chooseVideoLive();
        void chooseVoiceLive();
    }
}
