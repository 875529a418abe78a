package com.ixnetor.community.ui.biz.live.adapter;

import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialogBindingAdapter;

/**
 * 视频pk-邀请的Adapter
 */
public class PkInviteAdapter extends BasePkDialogBindingAdapter<UiPkInvitePkBean.UiInvitePkUserBean> {
}
