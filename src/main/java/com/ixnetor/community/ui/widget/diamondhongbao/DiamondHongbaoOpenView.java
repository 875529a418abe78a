/*
 * Panel that shows a red packet's sender together with either the amount received or the reason it
 * could not be received. The dialog calls setSenderInfo and then one of openSuccess or
 * showCannotGetReson, which switch between the amount block and the reason text. Some reasons also
 * reveal a detail link. The dialog wires that link through setToHongbaoGetDetailListener to its
 * detail request.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class DiamondHongbaoOpenView extends FrameLayout {

    private YzImageView yiv_hongbao_sender_avatar;
    private YzTextView ytv_hongbao_sender_nickname;
    private YzTextView ytv_hongbao_get_num;

    /**
     * Block that holds the received amount; it is visible only on success.
     */
    private LinearLayout ll_open_diamond_open;

    private YzTextView ytv_cannot_open_reason;

    /**
     * Link to the detail list; only reason codes 3 and 4 make it visible.
     */
    private YzTextView ytv_to_open_detail;

    public DiamondHongbaoOpenView(@NonNull Context context) {
        super(context);
        init();
    }

    public DiamondHongbaoOpenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_diamond_hongbao_open, this);
        yiv_hongbao_sender_avatar = findViewById(R.id.yiv_hongbao_sender_avatar);
        ytv_hongbao_sender_nickname = findViewById(R.id.ytv_hongbao_sender_nickname);
        ytv_hongbao_get_num = findViewById(R.id.ytv_hongbao_get_num);

        ll_open_diamond_open = findViewById(R.id.ll_open_diamond_open);

        ytv_cannot_open_reason = findViewById(R.id.ytv_cannot_open_reason);

        ytv_to_open_detail = findViewById(R.id.ytv_to_open_detail);
    }

    public void setSenderInfo(String nickname, String avatar) {
        ytv_hongbao_sender_nickname.setText(nickname);
        // The avatar path goes through UiTool.getSrcPic before loading, and the circular
        // placeholder resource is given to the image loader.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(avatar),yiv_hongbao_sender_avatar,R.mipmap.default_place_holder_circle);
    }

    public void showCannotGetReson(int resonNumber) {
        LogUtils.debug("hbtest, hongbao -> showCannotGetReson : " + resonNumber);
        ll_open_diamond_open.setVisibility(GONE);
        ytv_cannot_open_reason.setVisibility(VISIBLE);
        // Codes -10, 4 and the default, which covers 0, 1 and unknown values, show the too-slow
        // text, while 2 and 3 show the expired text. Only 3 and 4 also show the detail link.
        switch (resonNumber) {
            case -10://速度太慢没抢到
                ytv_cannot_open_reason.setText(R.string.room_hongbao_too_slow_to_get);
                ytv_to_open_detail.setVisibility(GONE);
                break;
            case 2://红包过期
                ytv_cannot_open_reason.setText(R.string.room_hongbao_expire);
                ytv_to_open_detail.setVisibility(GONE);
                break;
            case 3:
                ytv_cannot_open_reason.setText(R.string.room_hongbao_expire);
                ytv_to_open_detail.setVisibility(VISIBLE);
                break;
            case 4:
                ytv_cannot_open_reason.setText(R.string.room_hongbao_too_slow_to_get);
                ytv_to_open_detail.setVisibility(VISIBLE);
                break;
            case 0:
            case 1:
            default:
                ytv_cannot_open_reason.setText(R.string.room_hongbao_too_slow_to_get);
                ytv_to_open_detail.setVisibility(GONE);
                break;
        }
    }

    /**
     * Leaves the detail link's visibility unchanged, so it stays as the layout or an earlier call
     * set it.
     */
    public void openSuccess(int num) {
        ll_open_diamond_open.setVisibility(VISIBLE);
        ytv_cannot_open_reason.setVisibility(GONE);
        ytv_hongbao_get_num.setText(String.valueOf(num));
    }

    public void setToHongbaoGetDetailListener(OnClickListener onClickListener) {
        ytv_to_open_detail.setOnClickListener(onClickListener);
    }
}
