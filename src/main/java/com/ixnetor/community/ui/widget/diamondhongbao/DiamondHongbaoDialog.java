/*
 * Full-screen dialog that shows one of two child views: a list of grabbable red packets, or the
 * result of opening a single packet. Which one appears is decided in onCreate from whichever
 * setter ran last. A setter must therefore be called before the first show, because Dialog runs
 * onCreate only once. The dialog passes itself to the list as a ToGetHongbaoCallback, so row
 * clicks come back to showGetHongbaoView or showGoToOtherRoomDialog and are forwarded to the
 * presenter. The open view's detail link dismisses the dialog, shows a loading dialog, requests
 * the packet's detail list by key and opens a detail fragment.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class DiamondHongbaoDialog extends Dialog implements ToGetHongbaoCallback {

    private DiamondHongbaoOpenView view_hongbao_open;
    private DiamondHongbaoListView view_hongbao_list;
    private boolean mIsHongbaoList;
    private RespHongbaoList mHongbaoList;
    private BaseLiveContract$BaseLiveView mBaseView;
    private BaseLiveContract$BaseLivePresent mPresent;

    /**
     * Filled by setGetHongbaoData and read only in open mode; key is used later for the detail
     * request.
     */
    private String nickname, face, key;
    /**
     * A status of -1 means the packet was opened and num is the amount shown; any other status
     * selects a failure reason.
     */
    private int num, status;

    /**
     * The base view's activity is the dialog's context, and the style supplies the show animation.
     */
    public DiamondHongbaoDialog(BaseLiveContract$BaseLiveView baseView, BaseLiveContract$BaseLivePresent present) {
        super(baseView.getBaseActivity(), R.style.animation_hongbao_show_dialog);
        mBaseView = baseView;
        mPresent = present;

    }

    /**
     * Switches to open mode; the values are only applied when onCreate later calls toGetHongbao.
     */
    public void setGetHongbaoData(String nickname, String face, int num, String key, int status) {
        mIsHongbaoList = false;
        this.nickname = nickname;
        this.face = face;
        this.num = num;
        this.key = key;
        this.status = status;
    }

    /**
     * Switches to list mode; a null or empty list is handled by the list view, which shows its
     * reason text instead.
     */
    public void setHongbaoListData(RespHongbaoList hongbaoList) {
        mIsHongbaoList = true;
        mHongbaoList = hongbaoList;
    }

    private void showHongbaoList() {
        view_hongbao_list.setVisibility(View.VISIBLE);
        view_hongbao_open.setVisibility(View.GONE);
        // Passing this as the callback routes row clicks back into this dialog.
        view_hongbao_list.setCallbackAndData(this, mHongbaoList, mPresent);
    }

    private void toGetHongbao() {
        view_hongbao_list.setVisibility(View.GONE);
        view_hongbao_open.setVisibility(View.VISIBLE);
        view_hongbao_open.setSenderInfo(nickname, face);
        // For example, status 2 shows the expired text, while status -1 with num 30 shows the
        // amount 30.
        if (status != -1) {
            view_hongbao_open.showCannotGetReson(status);
        } else {
            view_hongbao_open.openSuccess(num);
        }
    }

    private void toGetHongbaoRequest(RespHongbaoList.ListBean listBean) {
        // Dismisses first, so the grab continues through the presenter after the dialog has
        // closed.
        dismiss();
        mPresent.toGetHongbao(true, listBean.transToPushHongbao());
    }

    private void toHongbaoGetDetail() {
        dismiss();
        // Dismissing before the request means the result fragment or toast appears without this
        // dialog behind it.
        mBaseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(mBaseView.getContext()), DialogID.LOADING);
        HttpUtils.requestRedPacketDetailList(key).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoDetailList>() {
            @Override
            public void onSuccess(RespHongbaoDetailList respHongbaoDetailList) {
                // The loading dialog is cancelled on both the success and failure paths, so it
                // never outlives the request.
                mBaseView.cancelDialog(DialogID.LOADING);
                // Code 1 opens the detail fragment, -1 is shown as a network error, and any other
                // code lets the response show its own toast.
                switch (respHongbaoDetailList.code) {
                    case 1:
                        DiamondHBDetailFragment.startFragment(mBaseView, respHongbaoDetailList);
                        break;
                    case -1:
                        YzToastUtils.showNetWorkError();
                        break;
                    default:
                        respHongbaoDetailList.toastDetail();
                        break;
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mBaseView.cancelDialog(DialogID.LOADING);
                YzToastUtils.showNetWorkError();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_diamond_hongabo_dialog);
        view_hongbao_list = findViewById(R.id.view_hongbao_list);
        view_hongbao_open = findViewById(R.id.view_hongbao_open);

        // Tapping the full-screen backdrop closes the dialog; the two child views absorb their own
        // clicks below.
        findViewById(R.id.fl_root_view).setOnClickListener(view -> dismiss());
        view_hongbao_list.setOnClickListener(view -> {
            //吸收一下点击事件，避免点击列表空白部分退出dialog
            LogUtils.debug("hbtest, 点到红包列表非item部分了");
        });
        view_hongbao_open.setOnClickListener(view -> {
            //吸收一下点击事件，避免点击列表空白部分退出dialog
            LogUtils.debug("hbtest, 点到打开红包无用部分了");
        });

        // Only the open view's detail link starts the detail request.
        view_hongbao_open.setToHongbaoGetDetailListener(view -> {
            toHongbaoGetDetail();
        });

        if (mIsHongbaoList) {
            showHongbaoList();
        } else {
            toGetHongbao();
        }
    }

    @Override
    public void dismiss() {
        LogUtils.debug("hbtest, hongbao -> DiamondHongbaoDialog : dismiss");
        super.dismiss();
    }

    @Override
    public void showGetHongbaoView(RespHongbaoList.ListBean bean) {
        toGetHongbaoRequest(bean);
    }

    @Override
    public void showGoToOtherRoomDialog(int room) {
        // An anchor cannot leave their own room, so only a toast is shown and the presenter is not
        // asked.
        if (mPresent.isAnchor()) {
            ToastUtils.show(R.string.room_anchor_cannot_go_to_other_room);
            return;
        }
        mPresent.showGoToOhterRoomDialog(room);
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show() so they apply to a window whose content
        // onCreate has already set.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 居中
        layoutParams.gravity = Gravity.CENTER;
        // 宽
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Removing the decor view's default padding lets the MATCH_PARENT content reach the screen
        // edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }


}
