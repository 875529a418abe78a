/*
 * Call-specific gift dialog built on ChatGiftBaseRechargeDialog, where most behaviour depends on
 * CallHelper's caller state. For the caller, the level progress is refreshed on show, the gift
 * description stays visible and a level check is posted 300 ms after creation. For anyone else,
 * the bottom container and description are hidden. Sending is refused while CDGiftTimeHelper
 * reports a remaining cooldown for the current gift, and the give button first forces a download
 * for gifts whose resource is missing.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CDGiftTimeHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.ResourceDownloadCenterManager;
import com.ixnetor.community.ui.widget.LevelProgressView;

public class ChatGiftCallRechargeDialog extends ChatGiftBaseRechargeDialog implements View.OnClickListener {
    public ChatGiftCallRechargeDialog(BaseView view, int type) {
        super(view, type);
    }


    @Override
    public void show() {
        super.show();
        // The caller's level progress is redrawn without animation each time the dialog is shown.
        if (CallHelper.getInstance().getCallerState()) {
            changeLevelprogress(false);
        }
        // The tab row is hidden after super.show so it stays hidden on every showing.
        rl_gift_tab_container.setVisibility(View.GONE);
    }

    @Override
    public void changeLevelprogress(boolean isAnimation) {
        super.changeLevelprogress(isAnimation);
        // Focus data is reapplied only for animated updates while the progress view is visible;
        // the flag is true when richnum parses above zero, e.g. "5" gives true and "0" gives
        // false.
        if (isAnimation && levelProgressView != null) {
            if (levelProgressView.getVisibility() == View.VISIBLE) {
                setFocusGiftData(currentGift.getPrice() + "",
                        StringUtils.toLong(currentGift.richnum) > 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        levelProgressView = (LevelProgressView) findViewById(R.id.level_progress_view);

        if (!CallHelper.getInstance().getCallerState()) {
            bottom_container = (RelativeLayout) findViewById(R.id.ll_bottom_container);
            bottom_container.setVisibility(View.GONE);
            tv_gift_describe.setVisibility(View.GONE);
        } else {
            tv_gift_describe.setVisibility(View.VISIBLE);
            // Posted on the shared application handler, so checkLevelData runs 300 ms later even
            // if the dialog has been dismissed by then.
            YzApplication.commonHandler.postDelayed(this::checkLevelData,
                    300L);
        }
    }

    @Override
    public void showCDGiftAnimation(ResourceGiftBean gift, long duration, long cdTime) {
        if (dataList == null) return;
        // indexOf relies on the gift's equals; a gift missing from the list yields -1, which is
        // passed on to getGiftPosition unchanged.
        int indexInList = dataList.indexOf(gift);

        if (vpChat != null) {
            // Stores an absolute end time keyed by the gid string, e.g. now 1000 ms plus duration
            // 5000 gives 6000, which sendGift later checks through getCDtime.
            CDGiftTimeHelper.instance().setDate_singlecall(gift.getGid() + "", System.currentTimeMillis() + duration);
            vpChat.setCDTime(getGiftPosition(indexInList), duration, cdTime);
        }
    }

    @Override
    public void updateUi() {
        // The pager gets the current list before the base rebuild runs.
        vpChat.setDataList(dataList);
        super.updateUi();
    }

    @Override
    protected void sendGift(GiftTarget mGiftTarget, int giftNum, boolean isSendMax) {
        if (onSendGiftListener != null) {
            // A positive remaining cooldown shows a toast and sends nothing; with no listener set,
            // nothing happens at all.
            if (CDGiftTimeHelper.instance().getCDtime(currentGift.getGid() + "") > 0) {
                ToastUtils.show(ResourceUtils.getString(R.string.countdown_tips));
                return;
            }
            onSendGiftListener.onSendGift(mGiftTarget, currentGift, giftNum, isSendMax, "");
        }
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first, then the call-specific cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_chat_give:
                // A gift must be downloaded first when it isAResource and its resource has not yet
                // downloaded successfully; the click then only starts the download and shows a
                // toast.
                boolean isNeedDownload = !currentGift.isHasSuccessDownloadResource() && currentGift.isAResource();
                if (isNeedDownload) {
                    ResourceDownloadCenterManager.getInstance().forceDownloadResource(currentGift);
                    ToastUtils.show(R.string.tips_gift_resource_downloading);
                    return;
                }
                sendGift(giftTarget, false);
                break;

            case R.id.btn_continuous:
                // Continuous sending needs both a gift and a target, and is skipped when the
                // target is the current user.
                if (currentGift == null) return;
                if (giftTarget == null) return;
                if (!AccountInfoUtils.isMe(giftTarget.getUid())) {
                    sendGift(giftTarget, false);
                }
                break;
            default:
                break;
        }
    }
}
