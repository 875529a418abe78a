/*
 * Shows random or activity PK info from a UiPkRandomOrActBean and lets the anchor start matching.
 * The start button calls requestMatching with the bean's randomPkType. On success it shows the
 * matching pop view, sets the presenter's PK state and destroys the dialog; a failed reply toasts
 * its detail. The other buttons open the recorder dialog or the bean's detailUrl in a web page.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogRandomOrActPkBinding;
import com.ixnetor.community.entity.biz.ui.UiPkRandomOrActBean;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorModel;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorView;
import com.ixnetor.community.util.YzToastUtils;

public class PkRandomOrActDialog extends BasePkDialog<DialogRandomOrActPkBinding> {
	private UiPkRandomOrActBean bean;

	public PkRandomOrActDialog(UiPkRandomOrActBean bean, AnchorContract$AnchorPresent present) {
		super(R.layout.dialog_random_or_act_pk, present);
		this.bean = bean;
	}

	@Override
	protected void initView() {
		super.initView();
		// The bean is bound after the base setup so the data-bound views show its fields.
		binding.setBean(bean);
	}

	@Override
	public void doClick(View v) {
		super.doClick(v);
		int i = v.getId();
		if (i == R.id.tv_pk_recorders) {
			startDialog(new PkRecorderDialog(present));
		} else if (i == R.id.yztv_startpk) {
			// The request is sent only when the presenter's model is an AnchorModel; otherwise the
			// tap does nothing.
			if (present.model instanceof AnchorContract$AnchorModel) {
				((AnchorContract$AnchorModel) present.model).requestMatching(bean.randomPkType).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean baseBean) {
						// A failed reply only toasts, so the dialog stays open and the anchor can
						// tap start again.
						if (baseBean.httpRequestSuccess()) {
							((AnchorContract$AnchorView) present.view).getLiveContentBottomView().showMatchingPopView();
							// 进入匹配状态
							present.setPkState(-2, bean.randomPkType, 0);
							destroy();
						} else {
							baseBean.toastDetail();
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						YzToastUtils.showNetWorkError();
					}
				});
			}
		} else if (i == R.id.see_tails) {
			// Opens detailUrl through goWebShare with the fixed arguments true, true and 0.
			GoWebHelper.getInstance().goWebShare(present.view, bean.detailUrl, true, true, 0);
		}
	}
}
