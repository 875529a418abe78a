/*
 * Shows a list of anchors who can be invited to a PK and sends an invite when a row is tapped.
 * onItemClick passes only rows in the normal state to pkInviteInternal. That method calls the
 * anchor model's respPkInvite and reacts to the reply. A success either toasts that the invite was
 * sent or, when renewstatus is 1, opens a confirm dialog that can resend with inviteagain set to
 * 1. Failure codes change the tapped row's state or remove it from the adapter list, a
 * SomeoneRefuseYouPkEvent marks rows with a matching uid as refused, and the dialog leaves the
 * event bus when detached from its window.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.DialogInvitePkBinding;
import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.entity.eventbus.SomeoneRefuseYouPkEvent;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.ui.biz.live.adapter.PkInviteAdapter;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorModel;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorView;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class PkInviteDialog extends BasePkDialog<DialogInvitePkBinding> {
	/**
	 * Rows whose state this dialog changes in response to refusals and error codes; every read
	 * goes through getmData() after a null check on both the adapter and its list.
	 */
	private PkInviteAdapter adapter;

	public PkInviteDialog(AnchorContract$AnchorPresent present, UiPkInvitePkBean pkInvitePkBean) {
		super(R.layout.dialog_invite_pk, present);
	}

	@Override
	protected void initView() {
	}

	/**
	 * Only a payload with refuse equal to 1 changes anything. Every row whose uid matches the
	 * event's uid under StringUtils.equals is set to STATE_REFUSE, so a repeated event just sets
	 * the same state again.
	 */
	@SuppressWarnings("unused")
	@Subscribe
	public void onEventMainThread(SomeoneRefuseYouPkEvent refuseYouPkEvent) {
		if (refuseYouPkEvent.someoneRefuseYou != null) {
			if (refuseYouPkEvent.someoneRefuseYou.data != null && refuseYouPkEvent.someoneRefuseYou.data.refuse == 1) {
				if (adapter != null && adapter.getmData() != null) {
					for (UiPkInvitePkBean.UiInvitePkUserBean user : adapter.getmData()) {
						if (StringUtils.equals(refuseYouPkEvent.someoneRefuseYou.data.uid, user.getUid())) {
							user.setState(UiPkInvitePkBean.UiInvitePkUserBean.STATE_REFUSE);
						}
					}
				}
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// After this, refusal events are no longer delivered to this dialog.
		EventBus.get().unregister(this);
	}

	@Override
	public void doClick(View v) {
		super.doClick(v);
		int i = v.getId();
		if (i == R.id.tv_pk_recorders) {
			// The recorder dialog is built with this dialog's presenter.
			startDialog(new PkRecorderDialog(present));
		}
	}

	public void onItemClick(UiPkInvitePkBean.UiInvitePkUserBean user) {
		// Only rows in STATE_NORMAL send an invite. Rows set to STATE_REFUSE or STATE_IN_PK by
		// refusals or error codes ignore taps.
		if (user.getState() == UiPkInvitePkBean.UiInvitePkUserBean.STATE_NORMAL) {
			pkInviteInternal(user,0);
		}
	}

	/**
	 * inviteagain is 0 for a first invite from a row tap and 1 when resent from the confirm dialog
	 * below. The third argument to respPkInvite is always 1 here.
	 */
	private void pkInviteInternal(final UiPkInvitePkBean.UiInvitePkUserBean uiInvitePkUserBean, final int inviteagain) {
		final AnchorContract$AnchorModel model = (AnchorContract$AnchorModel) present.model;
		final AnchorContract$AnchorView view = (AnchorContract$AnchorView) present.view;
		model.respPkInvite(uiInvitePkUserBean.getUid(), uiInvitePkUserBean.getPkType(), 1, inviteagain).subscribeUiHttpRequest(
				new HttpRxCallbackSubscriber<RespPkInvite>() {
					@Override
					public void onSuccess(RespPkInvite invite) {
						if (invite.httpRequestSuccess()) {
							// With renewstatus 1, a two-button dialog is shown under
							// YOUR_ARE_INVITED_OTHERS, with #NICKNAME# in the tip replaced by the
							// reply's nickname. The first handler only closes it; the second
							// closes it and calls this method again with inviteagain 1, which
							// leads back to this same reply handling.
							if (invite.data != null && invite.data.renewstatus == 1) {
								view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(PkInviteDialog.this.getContext(), ResourceUtils.getString(R.string.your_are_invited_others_tips).replace("#NICKNAME#", invite.data.nickname),
										v -> view.cancelDialog(DialogID.YOUR_ARE_INVITED_OTHERS),
										v -> {
											view.cancelDialog(DialogID.YOUR_ARE_INVITED_OTHERS);
											pkInviteInternal(uiInvitePkUserBean, 1);
										}), DialogID.YOUR_ARE_INVITED_OTHERS);
							} else {
								ToastUtils.show(R.string.invited_send);
							}
						} else {
							switch (invite.code) {
								case -5112:
									// The index is -1 when the adapter or its list is missing, so
									// nothing is removed but the toast still shows. Removing from
									// the list and then notifying with the same index keeps the
									// shown rows in step; for example, a row found at index 2 is
									// removed and notifyItemRemoved(2) follows.
									int indexOf = adapter != null && adapter.getmData() != null ? adapter.getmData().indexOf(uiInvitePkUserBean) : -1;
									if (indexOf >= 0) {
										adapter.getmData().remove(indexOf);
										adapter.notifyItemRemoved(indexOf);
									}
									invite.toastDetail();
									break;
								// Code -5101 marks the row with STATE_IN_PK, and the listed codes
								// below mark it with STATE_REFUSE. Every failure code still shows
								// the server's detail toast.
								case -5101:
									uiInvitePkUserBean.setState(UiPkInvitePkBean.UiInvitePkUserBean.STATE_IN_PK);
									invite.toastDetail();
									break;
								case -5102:
								case -5100:
								case -5113:
								case -5111:
									uiInvitePkUserBean.setState(UiPkInvitePkBean.UiInvitePkUserBean.STATE_REFUSE);
									invite.toastDetail();
									break;
								default:
									invite.toastDetail();
									break;
							}
						}
					}

					@Override
					public void onFailed(Throwable throwable) {
						// A transport failure leaves the row's state unchanged and only shows the
						// generic network error toast.
						super.onFailed(throwable);
						YzToastUtils.showNetWorkError();
					}
				}
		);
	}
}
