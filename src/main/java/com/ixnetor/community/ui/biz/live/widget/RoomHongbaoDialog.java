/*
 * Shows a screen-sized dialog built around a RoomHongbaoView that is set up with a bag id, a room
 * id and the host BaseView. Closing that view dismisses the dialog. If the rain switch is on,
 * onCreate also starts a particle animation on a surface view. A Timer stops new particles from
 * being generated after 3 s. The switch is read only in onCreate, so setHongbaoRainSwitch must be
 * called before the dialog is first shown. release stops the surface and dismisses the dialog.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.widget.hongbao.HongbaoGenerator;

import java.util.Timer;
import java.util.TimerTask;

public class RoomHongbaoDialog extends Dialog {

    private HongbaoAnimationSurfaceView hongbaosurface;
    private RoomHongbaoView hongbao_view;
    private String hongbaoTitle;
    private int bagId;
    private boolean hongbaoRainSwitch = false;
    private BaseView baseView;
    private int roomid;

    public void setHongbaoRainSwitch(boolean hongbaoRainSwitch) {
        this.hongbaoRainSwitch = hongbaoRainSwitch;
    }

    public RoomHongbaoDialog(BaseView baseView, String hongbaoTitle, int bagId, int roomid) {
        super(baseView.getBaseActivity(), R.style.animation_from_bottom_dialog);
        this.hongbaoTitle = hongbaoTitle;
        this.bagId = bagId;
        this.roomid = roomid;
        this.baseView = baseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hongbao_view);
        // Sets the window's attribute width and height to the screen size so the dialog covers the
        // screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.height = ScreenUtils.getScreenHeight(getContext());
        hongbaosurface = (HongbaoAnimationSurfaceView) findViewById(R.id.hongbaosurface);
        if (hongbaoRainSwitch) {
            HongbaoGenerator hongbaoGenerator = new HongbaoGenerator(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()));
            hongbaosurface.setParticalesGenerator(hongbaoGenerator);//设置粒子发生器
            hongbaosurface.start();//开始渲染
            final Timer timer = new Timer();
            // The TimerTask runs on the Timer's own thread, not the main thread. It stops the
            // generator and then cancels the timer, so the timer runs only once.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    hongbaoGenerator.stopGenerator();
                    timer.cancel();
                }
            }, 3000);
        }
        hongbao_view = (RoomHongbaoView) findViewById(R.id.hongbao_view);
        hongbao_view.setBaseView(baseView);
        hongbao_view.setConfig(bagId, roomid);
        hongbao_view.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        hongbao_view.setViewToHongbaoCanOpen(hongbaoTitle);
    }

    /**
     * Stops the surface before dismissing. The null check covers a dialog whose onCreate never
     * ran.
     */
    public void release() {
        if (hongbaosurface != null) {
            hongbaosurface.stop();
        }
        this.dismiss();
    }

}
