/*
 * Declares the PK network calls an anchor-side live model must provide: a PK setting, matching,
 * accepting, refusing and answering invitations, each returning an ObservableWrapper of its
 * response type.
 */
package com.ixnetor.community.ui.biz.live.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.entity.net.pk.RespReplyPk;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;

public abstract class AnchorContract$AnchorModel extends BaseLiveModelImpl {

    /**
     * Passes null as the third superclass argument, where the viewer model passes a loading
     * Bitmap.
     */
    public AnchorContract$AnchorModel(int liveType, int subType) {
        super(liveType, subType, null);
    }

    public abstract ObservableWrapper<BaseBean> requestSetPkSettings(int val);

    /**
     * Refuse and accept share pkId, roomId, pkRoomId and the random-match flag; refuse adds an
     * auto-refuse flag and an int refuse type.
     */
    public abstract ObservableWrapper<RespReplyPk> requestRefusePk(String pkId, int roomId, String pkRoomId, boolean isPkRandomMatch, boolean isAutoRefuse, int refuseType);

    public abstract ObservableWrapper<BaseBean> requestMatching(int type);

    public abstract ObservableWrapper<RespReplyPk> requestAcceptPk(String pkId, int roomId, String pkRoomId, boolean isPkRandomMatch, boolean isAutoReceip);

    public abstract ObservableWrapper<RespPkInvite> respPkInvite(String pkId, int roomId, int state, int result);
}
