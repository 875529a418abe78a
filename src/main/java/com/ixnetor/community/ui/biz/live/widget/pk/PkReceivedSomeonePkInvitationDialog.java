/*
 * A full-screen dialog for an incoming PK invitation, with accept, refuse, an always-refuse toggle
 * and a countdown. initView binds the bean and starts refuseTimeRunnable, which lowers
 * refuseTimesSeconds once a second and refuses by itself at zero. Accepting calls requestAcceptPk.
 * On a reply with data, it either readies a rematch when oneMore is set or starts a new PK from
 * the reply's fields. Refusing calls requestRefusePk. The countdown is removed when the dialog
 * leaves its window.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.view.View;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.DialogCurrentPkReceivedInvitationBinding;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.entity.net.pk.RespReplyPk;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorModel;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorView;
import com.ixnetor.community.util.YzToastUtils;

public class PkReceivedSomeonePkInvitationDialog extends BasePkDialog<DialogCurrentPkReceivedInvitationBinding> {
	/**
	 * Supplies every request argument: uid, friendship (sent as 1 for a friend, 2 otherwise),
	 * channelId, alwaysRefuse and oneMore. The toggle and the countdown also change it.
	 */
	private UiReceivedInvitationBean bean;

	public PkReceivedSomeonePkInvitationDialog(AnchorContract$AnchorPresent present, UiReceivedInvitationBean uiReceivedInvitationBean) {
		super(R.layout.dialog_current_pk_received_invitation, present);
		bean = uiReceivedInvitationBean;
	}

	@Override
	protected void initView() {
		super.initView();
		fullScreen();
		binding.setBean(bean);
		// The first tick comes one second after the view is set up.
		YzApplication.commonHandler.postDelayed(refuseTimeRunnable, 1000);
	}

	@Override
	public void doClick(View v) {
		super.doClick(v);
		int i = v.getId();
		if (i == R.id.tv_accept) {
			// While always-refuse is ticked, accept only shows a toast; it must be unticked before
			// an accept request is sent.
			if (bean.alwaysRefuse) {
				ToastUtils.show(R.string.always_refuse_selected);
				return;
			}
			if (present.model instanceof AnchorContract$AnchorModel) {
				present.view.showLoading();
				((AnchorContract$AnchorModel) present.model).requestAcceptPk(bean.uid, bean.isFriend ? 1 : 2, bean.channelId, bean.alwaysRefuse, bean.oneMore).subscribeUiHttpRequest(
						new HttpRxCallbackSubscriber<RespReplyPk>() {

							@Override
							public void onSuccess(RespReplyPk replyPkBean) {
								// Needs both success and data, because matchid, face, nickname,
								// pkid, timeout and channelid are read from replyPkBean.data.
								if (replyPkBean.httpRequestHasData()) {
                                    if (bean.oneMore) { // 再来一次
                                        AgoraEngineHelper.log("接受PK邀请，再来一次");
                                        // Rematch path: the presenter readies the reply's match
                                        // id, the once-again button on the PK view is hidden, and
                                        // the in-PK flow starts with getNextPkMatchId().
                                        present.readyPkOnceMore(replyPkBean.data.matchid);

                                        ((AnchorContract$AnchorView) present.view).getPkView().binding.tvOnceAgain.setVisibility(View.GONE);
                                        present.startInPk(present.getNextPkMatchId(), true);
                                    } else {                                                    // 接受PK邀请，进入PK
                                        AgoraEngineHelper.log("接受PK邀请，进入PK");
										present.startPk(UiPkBean.buildStartUiPkBean(replyPkBean.data.face, replyPkBean.data.nickname, replyPkBean.data.pkid,replyPkBean.data.timeout, null, null), replyPkBean.data.channelid, replyPkBean.data.matchid);
									}
									// The dialog is destroyed only after the presenter has been
									// switched into PK. A reply without data toasts its detail and
									// finishes instead.
									destroy();
								} else {
									replyPkBean.toastDetail();
									finish();
								}
							}

							@Override
							public void onFailed(Throwable throwable) {
								YzToastUtils.showNetWorkError();
							}

							@Override
							public void onComplete() {
								// The loading indicator is cleared here, once the request
								// completes, rather than in onSuccess.
								super.onComplete();
								present.view.hideLoading();
							}
						}
				);
			}
		} else if (i == R.id.tv_always_refuse || i == R.id.iv_always_refuse) {
			// Toggling only flips the flag and its icon. The flag reaches the server with the next
			// accept or refuse request.
			bean.alwaysRefuse = !bean.alwaysRefuse;
			binding.ivAlwaysRefuse.setImageResource(bean.getToggleResource());
		} else if (i == R.id.tv_refuse) {
			refuse(true,RespReplyPk.STATUS_REFUSE);
		}
	}

	/**
	 * tipsError controls both the loading indicator and the error toast for a reply without data;
	 * each call shown passes true. Any reply finishes the dialog, and only a reply with data also
	 * toasts that the invite was refused.
	 */
	private void refuse(boolean tipsError, int pkStatus) {
		if (present.model instanceof AnchorContract$AnchorModel) {
			if (tipsError) {
				present.view.showLoading();
			}
			((AnchorContract$AnchorModel) present.model).requestRefusePk(bean.uid, bean.isFriend ? 1 : 2, bean.channelId, bean.alwaysRefuse, bean.oneMore,pkStatus).subscribeUiHttpRequest(
					new HttpRxCallbackSubscriber<RespReplyPk>() {
						@Override
						public void onSuccess(RespReplyPk replyPkBean) {
							if (replyPkBean.httpRequestHasData()) {
								finish();
								ToastUtils.show(R.string.refused);
							} else {
								if (tipsError) {
									replyPkBean.toastDetail();
								}
								finish();
							}
						}

						@Override
						public void onComplete() {
							super.onComplete();
							present.view.hideLoading();
						}

						@Override
						public void onFailed(Throwable throwable) {
							present.view.hideLoading();
							YzToastUtils.showNetWorkError();
						}
					}
			);
		}
	}

	private Runnable refuseTimeRunnable = new Runnable() {
		@Override
		public void run() {
			// Pre-decrement: a bean starting at 10 shows 9 after the first second and reaches 0
			// after ten ticks.
			bean.setRefuseTimesSeconds(--bean.refuseTimesSeconds);
			binding.setBean(bean);
			AgoraEngineHelper.log("还在计时："+bean.toString());
			if (bean.refuseTimesSeconds <= 0) {
				// At zero the refusal request is sent and the dialog is finished at once. The
				// reply handler then calls finish as well.
				refuse(true, RespReplyPk.STATUS_REFUSE);
				finish();
			} else {
				// Reposts itself, giving one tick per second until zero or until it is removed.
				YzApplication.commonHandler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing the pending tick stops the countdown, so it no longer updates the binding or
		// sends a refusal after the dialog is gone.
		YzApplication.commonHandler.removeCallbacks(refuseTimeRunnable);
	}
}
