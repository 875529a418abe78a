/*
 * Camera settings menu whose four buttons (beauty filter, flash, camera switch and gift clearing)
 * keep no state of their own and forward each tap to a Callback. The toggles ask the callback for
 * the current state and request the opposite, and the flash label is then redrawn from what the
 * callback reports. Until setCallback is called, taps do nothing.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.util.ViewUtils;

/**
 * 直播或仿直播设置  相机设置页面
 **/
public class CameraMenuPopView extends FrameLayout implements View.OnClickListener {

    private TextView tv_beauty_on_off;
    private TextView tv_flash_on_off;
    private TextView tv_switch_camera;
    private TextView tv_gift_clear;
    private Callback callback;

    public interface Callback {
        //闪光灯
        boolean isFlashLightOn();
        void clickFlashLight(boolean isFlightOn);

        //美颜
        boolean isBeautyFilterOn();
        void clickBeautyFilter(boolean isOn);

        //切换摄像头
        void clickSwitchCamera();
        //清空礼物
        void clickClearGift();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public CameraMenuPopView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.pop_camera_menu, this);
        tv_beauty_on_off = (TextView) findViewById(R.id.tv_beauty_on_off);
        tv_flash_on_off = (TextView) findViewById(R.id.tv_flash_on_off);
        tv_switch_camera = (TextView) findViewById(R.id.tv_switch_camera);
        tv_gift_clear = (TextView) findViewById(R.id.tv_gift_clear);
        tv_beauty_on_off.setOnClickListener(this);
        tv_gift_clear.setOnClickListener(this);
        tv_flash_on_off.setOnClickListener(this);
        tv_switch_camera.setOnClickListener(this);
    }

    /**
     * Shows the flash_light_off text and icon when isOpen is true, and the flash_light_on pair
     * otherwise.
     */
    private void setButtonState(boolean isOpen){
        tv_flash_on_off.setText(getResources().getString(isOpen ? R.string.flash_light_off:R.string.flash_light_on));
        ViewUtils.setDrawableTop(tv_flash_on_off,isOpen? R.mipmap.icon_flash_light_off:R.mipmap.icon_flash_light_on);
    }
    /**
     * Redraws the flash button from the callback's current flash state; it does nothing when no
     * callback is set.
     */
    private void setButtonState() {
        if(callback != null){
            setButtonState(callback.isFlashLightOn());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_beauty_on_off:
                if(callback != null){
                    callback.clickBeautyFilter(!callback.isBeautyFilterOn());
                }
                break;
            case R.id.tv_flash_on_off:
                if(callback != null){
                    callback.clickFlashLight(!callback.isFlashLightOn());
                }
                // Runs after the toggle so the label matches the state the callback reports once
                // it has handled the tap.
                setButtonState();
                break;
            case R.id.tv_switch_camera:
                if(callback != null){
                    // The flash button is drawn as if the light were off before the camera switch
                    // is requested.
                    setButtonState(false);
                    callback.clickSwitchCamera();
                }
                break;
            case R.id.tv_gift_clear:
                if(callback != null){
                    callback.clickClearGift();
                }
                break;
        }

    }
}
