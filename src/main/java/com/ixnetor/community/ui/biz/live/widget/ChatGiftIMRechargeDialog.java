/*
 * IM-chat variant of ChatGiftBaseRechargeDialog. On creation it restyles the dialog: the content
 * background is cleared, the bottom bar turns white and shrinks to 35 dp, the currency counts turn
 * black, and the send-number picker is hidden. Before sending, it checks DeletFriendListUtils and
 * reports CODE_IS_DELET_FRIEND instead of sending when the target is marked for friend deletion.
 * Tapping a currency count dismisses the dialog, and the charge button also starts the diamond
 * purchase flow.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeletFriendListUtils;

public class ChatGiftIMRechargeDialog extends ChatGiftBaseRechargeDialog implements View.OnClickListener {
    public ChatGiftIMRechargeDialog(BaseView view, int type) {
        super(view, type);
    }

    @Override
    public void show() {
        super.show();
        rl_gift_tab_container.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bottom_container = (RelativeLayout) findViewById(R.id.ll_bottom_container);
        // A background resource of 0 removes the content view's background.
        findViewById(com.ixnetor.community.R.id.fl_content).setBackgroundResource(0);
        bottom_container.setBackgroundResource(R.color.white);
        rl_top_container.setBackgroundResource(R.color.background_color);
        mDiamondCountTv.setTextColor(ResourceUtils.getColor(R.color.black));
        mCoinCountTv.setTextColor(ResourceUtils.getColor(R.color.black));
        container_gift_send_number.setVisibility(View.GONE);
        // Converts 35 dp to pixels, e.g. 70 px at density 2; the changed height takes effect at
        // the next layout pass.
        bottom_container.getLayoutParams().height = DensityUtil.dip2px(35f);
    }

    @Override
    protected void sendGift(GiftTarget mGiftTarget, int giftNum, boolean isSendMax) {
        if (onSendGiftListener != null) {
            // The uid is turned into a string key by concatenating it with an empty string.
            if (DeletFriendListUtils.getInstance().isToBeDeletFriend(mGiftTarget.getUid() + "")) {
                onSendGiftListener.onSendGiftFail(CODE_IS_DELET_FRIEND);
            } else {
                onSendGiftListener.onSendGift(mGiftTarget, currentGift, giftNum, isSendMax, "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; these cases add the IM-specific actions.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_continuous:
                if (currentGift == null) return;
                if (giftTarget == null) return;
                // Continuous sending is skipped when the target is the current user.
                if (!AccountInfoUtils.isMe(giftTarget.getUid())) {
                    sendGift(giftTarget, false);
                }
                break;

            case R.id.tv_chat_give:
                sendGift(giftTarget, false);
                break;
            case R.id.diamond_count_tv:
            case R.id.diamond_count_iv:
            case R.id.coin_count_tv:
            case R.id.coin_count_iv:
                this.dismiss();
                break;
            case R.id.tv_charge:
                this.dismiss();
                // The dialog is dismissed before the jump flag is set and the purchase flow opens
                // from baseview.
                CustomDialogUtils.setIsJump(true);
                GoBuyDiamondHelperKt.goBuyDiamond(baseview);
                break;
            default:
                break;
        }

    }

    @Override
    public void showCDGiftAnimation(ResourceGiftBean gift, long duration, long cdTime) {
        if (dataList == null) return;
        int indexInList = dataList.indexOf(gift);

        if (vpChat != null) {
            // Unlike the call variant, no cooldown deadline is recorded here, so sendGift in this
            // class does not check one.
            vpChat.setCDTime(getGiftPosition(indexInList), duration, cdTime);
        }
    }

    @Override
    public void updateUi() {
        // Gives the pager the current list before the base class rebuilds the UI.
        vpChat.setDataList(dataList);
        super.updateUi();
    }

}
