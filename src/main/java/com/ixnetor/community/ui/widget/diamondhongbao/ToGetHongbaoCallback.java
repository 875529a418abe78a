package com.ixnetor.community.ui.widget.diamondhongbao;

import com.ixnetor.community.entity.net.RespHongbaoList;

/**
 * What a tap on a red-envelope list row asks for: open the envelope here, or go to the room that
 * holds it.
 */
public interface ToGetHongbaoCallback {
    void showGetHongbaoView(RespHongbaoList.ListBean bean);

    void showGoToOtherRoomDialog(int room);
}
