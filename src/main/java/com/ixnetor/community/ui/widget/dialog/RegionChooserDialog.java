/*
 * Bottom sheet for choosing a province and city on two wheels and saving the result as the current
 * user's address. newInstance sizes the dialog to the screen width. setRegion only affects the
 * wheels if it is called before onCreate runs, because that is where the preset region is applied.
 * On confirm, the address from RegionChooserController is sent to the server along with the user's
 * existing birth date and nickname. On a success code of 1 the dialog closes, and when a listener
 * is set the local record is updated and the listener is told.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.RegionChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteListener;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

public class RegionChooserDialog extends CustomDialog implements View.OnClickListener {

    private Button btnCancel;
    protected Button btnConfirm;
    protected RegionChooserController regionChooserController;
    /**
     * Fetched fresh on each confirm; the success callback writes the new address into this same
     * object before saving it.
     */
    private RespSyncMe.UserEntity user;
    private String province, city;
    protected OnChoosedCompleteListener onRegionChoosedCompleteListener;

    public static RegionChooserDialog newInstance(FragmentActivity mContext) {

        // The layout goes both to the constructor and to setLayout, and the width is set to the
        // full screen width so the sheet spans the bottom edge.
        RegionChooserDialog regionChooserDialog = new RegionChooserDialog(mContext, R.layout.view_region_chooser_layout);
        regionChooserDialog.mContext = mContext;
        regionChooserDialog.setLayout(R.layout.view_region_chooser_layout);
        regionChooserDialog.setWidth(ScreenUtils.getScreenWidth(mContext));

        return regionChooserDialog;
    }

    public RegionChooserDialog(Context context, int layout) {
        super(layout, context);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getContentView();
        // The controller is built once per dialog, with both wheels showing seven rows; loadData
        // still runs on every onCreate.
        if(regionChooserController == null) {
            WheelView wvProvince = (WheelView) root.findViewById(R.id.wv_province);
            WheelView wvCity = (WheelView) root.findViewById(R.id.wv_city);
            wvProvince.setVisibleItems(7);
            wvCity.setVisibleItems(7);
            regionChooserController = RegionChooserController.newInstance(mContext, wvProvince, wvCity);
        }
        regionChooserController.loadData();
        // A preset is applied only when both parts are non-empty, so a province without a city
        // leaves the wheels where loadData put them.
        if (StringUtils.isNotEmpty(province) && StringUtils.isNotEmpty(city)) {
            regionChooserController.updateProvinceAndCity(province,city);
        }

        btnCancel = (Button) root.findViewById(R.id.bt_cancel);
        btnConfirm =  (Button) root.findViewById(R.id.bt_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        /**
         * 更改窗口显示的位置
         */
        Window window = getWindow();
        // Runs on each start, anchoring the window to the bottom with the bottom-sheet animation.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 底部
        //窗口动画
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // The user is read at click time, and the request resends that user's birth date
                // and nickname with the new address, passing null as the last argument.
                user = AccountInfoUtils.getCurrentUser();
                HttpUtils.updateUserInfo(regionChooserController.getAddress(), user.birth, user.nickname, null).subscribeUiHttpRequest(new RxCallbackSubscriber<EditInfoBean>() {
                    @Override
                    public void onSuccess(EditInfoBean editInfoBean) {
                        // Code 1 is the only success; any other code shows a retry toast and
                        // leaves the dialog open.
                        if (editInfoBean.getCode() ==1) {
                            // The local address is updated and saved only when a listener is set,
                            // while the dialog is dismissed on code 1 either way.
                            if(onRegionChoosedCompleteListener != null) {
                                user.addr = regionChooserController.getAddress();
                                AccountInfoUtils.saveChange();
                                onRegionChoosedCompleteListener.onRegionChoosedComplete(regionChooserController.getAddress());
                            }
                            dismiss();
                        }else{
                            ToastUtils.show("地区修改失败，请重试");
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // A failed request shows a generic network error and keeps the dialog open
                        // for another try.
                        super.onFailed(errorCode, errorMsg);
                        YzToastUtils.showNetWorkError();
                    }
                });
                break;
        }
    }

    /**
     * Read in onCreate, so the values only move the wheels if set before the dialog is first
     * created.
     */
    public void setRegion(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public void setOnRegionChoosedCompleteListener(OnChoosedCompleteListener onRegionChoosedCompleteListener) {
        this.onRegionChoosedCompleteListener = onRegionChoosedCompleteListener;
    }
}
