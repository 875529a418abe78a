/*
 * Provides a settings screen with one no-disturb switch for hongbao notices. The switch's selected
 * state starts from SettingManager's flag. Turning it on goes through a confirmation dialog built
 * once in initView, while turning it off happens immediately. Both paths clear the unread count of
 * the YA_BO_HONGBAO_NOTICE recent chat and post a RECENT_UPDAED RecentEvent for it.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentYbHongbaoNoticeSettingBinding;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;

public class YbHongBaoNoticeSettingFragment extends BaseFragment<FragmentYbHongbaoNoticeSettingBinding, NullModel, NullPresenter> implements View.OnClickListener {

    private YzImageView yzIvMsgNoDisturbing;
    /**
     * Holds the switch state read at the latest click; nothing else in this class reads it.
     */
    private boolean isOpenNoDisturbing = false;
    private CustomDialog customDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        yzIvMsgNoDisturbing = binding.yzivMsgNoDisturbing;
        yzIvMsgNoDisturbing.setOnClickListener(this);
        // The switch is selected when no-disturb is on.
        yzIvMsgNoDisturbing.setSelected(SettingManager.getInstance().isYbHongbaoNoDisturb());

        // The dialog is built once here and only shown from onClick; openNoDisturbingListener is
        // the listener passed for the open button.
        customDialog = CustomDialogUtils.showMoreRowTextTwoButtonDialog(getActivity(), null, getResString(R.string
                        .open_hongbao_notice_no_disturbing_tips),
                getResString(R.string.open_hongbao_notice_no_disturbing), getResString(R.string.cancel),
                openNoDisturbingListener, null, getResColor(R.color.gray19_color), getResColor(R.color
                        .blue_text_color), -1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yb_hongbao_notice_setting;
    }

    View.OnClickListener openNoDisturbingListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog is closed by the same DialogID that onClick uses to show it, before the
            // setting changes.
            cancelDialog(DialogID.YB_HONGBAO_NOTICE_NO_DISTURBING_TIPS_DIALOG);
            // The flag, the switch and the unread count are all updated only after confirmation.
            SettingManager.getInstance().setYbHongbaoNoDisturb(true);
            yzIvMsgNoDisturbing.setSelected(true);
            // 16: hongbao notify center chat type, 1: update unread
            RecentChatManager.getInstance().cleanUnread(RecentChat.YA_BO_HONGBAO_NOTICE);
            EventBus.get().post(new RecentEvent(RecentEvent.RECENT_UPDAED, RecentChat.YA_BO_HONGBAO_NOTICE, null));
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yziv_msg_no_disturbing:
                //勿扰模式开启开关
                isOpenNoDisturbing = yzIvMsgNoDisturbing.isSelected();
                if (isOpenNoDisturbing) {
                    yzIvMsgNoDisturbing.setSelected(false);
                    SettingManager.getInstance().setYbHongbaoNoDisturb(false);
                    RecentChatManager.getInstance().cleanUnread(RecentChat.YA_BO_HONGBAO_NOTICE);
                    EventBus.get().post(new RecentEvent(RecentEvent.RECENT_UPDAED, RecentChat.YA_BO_HONGBAO_NOTICE, null));
                } else {
                    // Turning it on waits for confirmation; the switch and setting stay as they
                    // are until openNoDisturbingListener runs.
                    showDialog(customDialog, DialogID.YB_HONGBAO_NOTICE_NO_DISTURBING_TIPS_DIALOG);
                }
                break;
        }
    }
}
