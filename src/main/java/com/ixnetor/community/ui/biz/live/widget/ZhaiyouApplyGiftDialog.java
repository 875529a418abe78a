/*
 * Bottom-anchored dialog that offers up to three gifts to send with a friend request, plus the
 * user's diamond balance and a recharge button. onCreate inflates the layout and preselects the
 * first gift; setData then fills the gift items, so it must run after the dialog has been created.
 * Tapping a gift moves the focus; the apply button dismisses the dialog and then either shows the
 * host's not-enough-diamonds dialog or opens AddFriendVerifyInfoFragment with fid and the chosen
 * gift id.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.surface_animation.utils.ScreenUtils;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.ZhaiYouApplyGiftItemView;
import com.ixnetor.community.util.CustomDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宅友邀请送礼弹窗
 */
public class ZhaiyouApplyGiftDialog extends Dialog implements View.OnClickListener {
    private YzTextView yztv_my_diamond_count;
    private YzTextView yztv_go_recharge;
    private YzTextView yztv_friend_apply;
    private ZhaiYouApplyGiftItemView gift1;
    private ZhaiYouApplyGiftItemView gift2;
    private ZhaiYouApplyGiftItemView gift3;
    /**
     * After init this is always one of the three gift items, starting with gift1.
     */
    private ZhaiYouApplyGiftItemView selectGift;
    /**
     * Order gift1, gift2, gift3 matches the index of the list passed to setData.
     */
    private List<ZhaiYouApplyGiftItemView> giftItems;
    private String fid;
    /**
     * Host that provides the context, the dialogs and the navigation used after this dialog is
     * dismissed.
     */
    private BaseView baseView;


    public ZhaiyouApplyGiftDialog(@NonNull BaseView baseView, @StyleRes int theme) {
        super(baseView.getContext(), theme);
        this.baseView = baseView;
    }

    /**
     * Needs onCreate to have run, since giftItems is built in init. More than three entries throws
     * IndexOutOfBoundsException. With two entries, gift1 and gift2 are shown and gift3 keeps its
     * visibility from the layout.
     */
    public void setData(List<ResourceGiftBean> data, String fid) {
        this.fid = fid;
        for (int i = 0; i < data.size(); i++) {
            giftItems.get(i).setVisibility(View.VISIBLE);
            giftItems.get(i).setData(data.get(i));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhaiyou_apply_gift);
        // The window sits at the bottom of the screen and spans its full width.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ScreenUtils.getScreenWidth(getContext());
        init();
    }

    private void init() {
        giftItems = new ArrayList<>();
        gift1 = (ZhaiYouApplyGiftItemView) findViewById(R.id.gift1);
        giftItems.add(gift1);
        gift2 = (ZhaiYouApplyGiftItemView) findViewById(R.id.gift2);
        giftItems.add(gift2);
        gift3 = (ZhaiYouApplyGiftItemView) findViewById(R.id.gift3);
        giftItems.add(gift3);

        yztv_my_diamond_count = (YzTextView) findViewById(R.id.yztv_my_diamond_count);
        // The balance shown is read once at creation; the apply check reads
        // AccountInfoUtils.getCurrentDiamondCount again.
        yztv_my_diamond_count.setText(AccountInfoUtils.getCurrentUser().diamond + "");
        yztv_go_recharge = (YzTextView) findViewById(R.id.yztv_go_recharge);
        yztv_friend_apply = (YzTextView) findViewById(R.id.yztv_friend_apply);
        selectGift = gift1;
        selectGift.setFocus(true);
        initEvent();
    }

    private void initEvent() {
        gift1.setOnClickListener(this);
        gift2.setOnClickListener(this);
        gift3.setOnClickListener(this);
        yztv_go_recharge.setOnClickListener(this);
        yztv_friend_apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yztv_friend_apply:
                dismiss();
                // If the count cannot be parsed, diamond stays at Integer.MAX_VALUE and the price
                // check passes. For example, a count of "120" with a price of 150 gives -30, which
                // shows the not-enough dialog.
                int diamond=Integer.MAX_VALUE;
                try {
                    diamond = Integer.valueOf(AccountInfoUtils.getCurrentDiamondCount());
                }catch (Exception e){
                    LogUtils.i("加好友送礼转换粉钻异常");
                }

                if (selectGift != null) {
                    ResourceGiftBean data = selectGift.getData();
                    // Data is null when the selected item never received a gift from setData.
                    if (data == null) {
                        ToastUtils.show(ResourceUtils.getString(R.string.friend_apply_select_gift_empty));
                    } else if (diamond - data.getPrice() < 0) {
                        // The not-enough dialog is posted to the host activity's UI thread and is
                        // closed by either of its buttons.
                        baseView.getBaseActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseView.showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(baseView.getBaseActivity(), view -> baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                        view -> baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                        baseView.getResString(R.string.diamond_insufficient_cannot_gift)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                            }
                        });
                    } else {
                        // The gift id is passed as its decimal string.
                        AddFriendVerifyInfoFragment.start(baseView, fid, data.gid + "");
                    }
                }
                break;
            case R.id.yztv_go_recharge:
                dismiss();
                GoBuyDiamondHelperKt.goBuyDiamond(baseView);
                break;
            case R.id.gift1:
            case R.id.gift2:
            case R.id.gift3:
                // Tapping the gift that is already selected does nothing; otherwise focus moves
                // from the old selection to the new one.
                if (v instanceof ZhaiYouApplyGiftItemView && !v.equals(selectGift)) {
                    ZhaiYouApplyGiftItemView giftView = (ZhaiYouApplyGiftItemView) v;
                    giftView.setFocus(true);
                    selectGift.setFocus(false);
                    selectGift = giftView;
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
