/*
 * Shows a card for a hidden user in a live room, with an avatar, a tip text and buttons to mention
 * the user, run a manager action and report them. setData stores the user record, the live view,
 * the anchor flag, the room id, the manager level and the manager listener. The Dialog framework
 * calls onCreate on first show, and init reads those fields once to wire the buttons and fill the
 * views, so setData must come before then. Each show creates a fresh RxManage, which dismiss
 * unsubscribes.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespRoomHideUserInfo;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment;
import com.ixnetor.community.ui.widget.RichLevelCrownView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.ZhaiyouApplyHelper;

public class HideUserformationCarDialog extends CustomDialog implements ZhaiyouApplyHelper.OnShowGiftDialogListener {

    private YzTextView yztv_at_ta, yztv_manager, reportTv;
    private RichLevelCrownView img_face;
    private YzTextView tv_explain;

    private RespRoomHideUserInfo userInfo;
    private BaseLiveContract$BaseLiveView mView;
    private ClickListener clickListener;
    private boolean isAnchor;
    private View.OnClickListener atTaListener, managerClickListener;
    private int roomId;
    private int managerLevel;
    private RxManage mRxManage;


    /**
     * Uses the hidden-info card layout and a style whose name says it enters from the top.
     */
    public HideUserformationCarDialog(Context context) {
        super(R.layout.dialog_rank_hide_info_card, context, R.style.dialog_enter_animtion_from_top);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void setOnAtTaListener(View.OnClickListener atTaListener) {
        this.atTaListener = atTaListener;
    }

    private void init() {

        // The listener keeps the userInfo and mView values present at this moment, so a later
        // setData does not reach it.
        clickListener = new ClickListener(userInfo, mView);

        yztv_at_ta = (YzTextView) findViewById(R.id.yztv_at_ta);
        yztv_manager = (YzTextView) findViewById(R.id.yztv_manager);
        reportTv = (YzTextView) findViewById(R.id.report_btn);

        img_face = (RichLevelCrownView) findViewById(R.id.img_face);
        tv_explain = (YzTextView) findViewById(R.id.tv_explain);

        // managerClickListener is also read only here, so it must arrive through setData before
        // the first show.
        yztv_manager.setOnClickListener(managerClickListener);

        yztv_at_ta.setOnClickListener(clickListener);
        reportTv.setOnClickListener(clickListener);
        // Tapping anywhere on the root layout closes the card.
        findViewById(R.id.root_view).setOnClickListener(v -> dismiss());

        // The manager button always shows for the anchor. For anyone else it needs user info, a
        // manager level of at least 1, and a realuid that differs from roomId. For example,
        // isAnchor false, managerLevel 2, realuid 5 and roomId 9 give VISIBLE, while managerLevel
        // 0 gives GONE.
        if (!isAnchor && (userInfo == null || userInfo.getRealuid() == roomId || managerLevel < 1)) {
            yztv_manager.setVisibility(View.GONE);
        } else {
            yztv_manager.setVisibility(View.VISIBLE);
        }

        if (null != userInfo) {
            // The mention button is disabled when the card shows the signed-in account.
            if (AccountInfoUtils.isMe(userInfo.realuid))
                yztv_at_ta.setEnabled(false);

            img_face.setTextHeightRation(0.27f);
            img_face.setWidthRatio(0.78f);
            img_face.setTextMarginLeft(3);
            img_face.setMysteryMen(userInfo.getFace());
            img_face.initAvatarSize((int) ResourceUtils.getDimensionPixel(R.dimen.viewer_mystery_size_85));

            tv_explain.setText(userInfo.getTips());
        }
    }

    @Override
    public void show() {
        // A new RxManage is created on every show and paired with the unsubscribe in dismiss.
        mRxManage = new RxManage();
        // The card spans the full screen width and is anchored at the top-left corner.
        setWidth(ScreenUtils.getScreenWidth(getContext()));
        getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        super.show();
        // fullScreen runs after super.show, once the window is on screen.
        fullScreen();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mRxManage.unsubscribe();
    }

    public void setData(RespRoomHideUserInfo userInfo, BaseLiveContract$BaseLiveView view, boolean isAnchor, int roomId, int managerLevel, View.OnClickListener managerClickListener) {
        this.userInfo = userInfo;
        mView = view;
        this.isAnchor = isAnchor;
        this.roomId = roomId;
        this.managerLevel = managerLevel;
        this.managerClickListener = managerClickListener;
    }

    @Override
    public void showGiftDialog(Dialog dialog) {
        // Gift dialogs raised through ZhaiyouApplyHelper are handed to the live view to hold.
        mView.setAddFriendGiftDialog(dialog);
    }

    /**
     * Handles the report and mention buttons; the manager button keeps its own listener.
     */
    private class ClickListener implements View.OnClickListener {
        private RespRoomHideUserInfo userInfo;
        private BaseView baseView;

        ClickListener(RespRoomHideUserInfo members, BaseView view) {
            userInfo = members;
            baseView = view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.report_btn: {
                    // Report closes the card first. It then opens ReportFragment with a title made
                    // of the localized report string and the nickname, and with the realuid as a
                    // string under "user_id".
                    dismiss();
                    FragmentIntent intent = new FragmentIntent(ReportFragment.class);
                    intent.putString("title", baseView.getContext().getString(R.string.report) + " " + userInfo.getNickname());
                    intent.putString("user_id", "" + userInfo.getRealuid());
                    baseView.startFragment(intent);
                }
                break;
                case R.id.yztv_at_ta:
                    // Mentioning is delegated to the listener from setOnAtTaListener, read at
                    // click time; with none set, the tap does nothing.
                    if (null != atTaListener)
                        atTaListener.onClick(v);
                    break;
            }
        }
    }
}
