/*
 * One row of the red-packet list, inflated from its layout. setItemBean picks a normal or global
 * look from the bean's rtype, and a click on the row dispatches to the callback according to the
 * same rtype. rtype 1 shows the opened-amount text and, when clicked, asks to grab the packet.
 * rtype 2 shows the sending room's title and, when clicked, asks to go to that room. Any other
 * rtype changes no text and makes clicks do nothing.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.ui.widget.YzTextView;

public class DiamondHongbaoListItemView extends FrameLayout implements View.OnClickListener {
    /**
     * Templates whose #count or #nickname placeholder is replaced by plain String.replace; for
     * example, 50 diamonds gives "50粉钻 红包已开启!".
     */
    private static final String DIAMOND_TEXT = "#count粉钻";
    private static final String DIAMOND_TEXT_NORMAL = "#count粉钻 红包已开启!";
    private static final String REPLACE_DIAMOND_TEXT = "#count";
    private static final String FROM_WHITCH_ROOM = "#nickname的直播间";
    private static final String REPLACE_FROM_WHITCH_ROOMT = "#nickname";

    private ToGetHongbaoCallback mCallback;
    private RespHongbaoList.ListBean mItemBean;
    private TextView tv_diamond_count;
    private YzTextView ytv_from_which_room;
    private TextView tv_to_get_hongbao;

    public DiamondHongbaoListItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public DiamondHongbaoListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_diamond_hongbao_list_item, this);
        tv_diamond_count = findViewById(R.id.tv_diamond_count);
        ytv_from_which_room = findViewById(R.id.ytv_from_which_room);
        tv_to_get_hongbao = findViewById(R.id.tv_to_get_hongbao);

        // The whole row is the click target; child views do not get listeners of their own.
        setOnClickListener(this);
    }

    public void setCallBack(ToGetHongbaoCallback callback) {
        mCallback = callback;
    }

    private void setNormalType(int diamondCount) {
        // Normal packets belong to the current room, so the room line is hidden.
        ytv_from_which_room.setVisibility(GONE);
        tv_diamond_count.setText(DIAMOND_TEXT_NORMAL.replace(REPLACE_DIAMOND_TEXT, String.valueOf(diamondCount)));
        tv_to_get_hongbao.setText(R.string.room_hongbao_to_get_normal);
    }

    /**
     * A null title is shown as an empty room line.
     */
    private void setGlobalType(int diamondCount, String nickname) {
        if (nickname == null) {
            nickname = "";
        }
        ytv_from_which_room.setVisibility(VISIBLE);
        // For example, 120 diamonds gives "120粉钻" without the opened suffix used by normal rows.
        tv_diamond_count.setText(DIAMOND_TEXT.replace(REPLACE_DIAMOND_TEXT, String.valueOf(diamondCount)));
        tv_to_get_hongbao.setText(R.string.room_hongbao_to_get_global);
        ytv_from_which_room.setText(nickname);
    }

    /**
     * Rows are reused by the adapter, so an rtype other than 1 or 2 leaves the previous row's
     * texts in place.
     */
    public void setItemBean(RespHongbaoList.ListBean item) {
        mItemBean = item;
        switch (mItemBean.rtype) {
            case 1:
                setNormalType(mItemBean.diamond);
                break;
            case 2:
                setGlobalType(mItemBean.diamond, mItemBean.title);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The mCallback null checks let a row that has no callback ignore clicks.
        switch (mItemBean.rtype) {
            case 1:
                if (mCallback != null) {
                    mCallback.showGetHongbaoView(mItemBean);
                }
                break;
            case 2:
                if (mCallback != null) {
                    mCallback.showGoToOtherRoomDialog(mItemBean.room);
                }
                break;
        }

    }
}
