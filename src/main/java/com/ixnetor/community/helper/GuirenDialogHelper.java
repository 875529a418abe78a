/*
 * Sets a user's hidden state on a ranking. requestRankHide sends the uid and type. On success it
 * shows a toast chosen by type, calls the per-call listener, and then the shared state listener.
 * Failures show either the server's detail or a network error. getHideState works out the current
 * state from the hide button's text, and setHideSteteTip maps a state to its toast. The instance
 * is a lazy singleton, so its one state listener is shared by every caller.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

public class GuirenDialogHelper {
	/**
	 * Only one listener is kept for the singleton. Each call to setRankHideStateListener replaces
	 * it, and it stays referenced until it is replaced.
	 */
	private RankHideStateListener rankHideStateListener;
	public void setRankHideStateListener(RankHideStateListener rankHideStateListener) {
		this.rankHideStateListener = rankHideStateListener;
	}
	private static GuirenDialogHelper instance;

	private GuirenDialogHelper(){

	}
	public static GuirenDialogHelper newInstance() {
		if(instance == null){
			instance = new GuirenDialogHelper();
		}
		return instance;
	}

	public void setRankHide(RxManage rxManage, long uid, final int type, final RankHideListener rankHideListener){
		// Without a listener the method returns before any request is sent.
		if (rankHideListener == null) {
			return;
		}

		Disposable disposable = HttpUtils.requestRankHide(uid, type).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean baseBean) {
				if(baseBean.httpRequestSuccess()){
					// The order of steps is: toast, per-call listener, then shared state listener,
					// all with the type that was requested.
					setHideSteteTip(type);
					rankHideListener.onSuccess(baseBean);

					if (rankHideStateListener != null) {
						rankHideStateListener.state(type);
					}
				}
				else
					baseBean.toastDetail();
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.showNetWorkError();
			}
		});
		// rxManage must not be null. The request's disposable is handed to it, so the request's
		// lifetime follows that owner.
		rxManage.add(disposable);
	}

	// 设置隐身状态成功回调
	public interface  RankHideListener{
		void onSuccess(BaseBean baseBean);
	}

	/**
	 * 打开隐身并不知道要那个榜单，所以打开另一个值传回
	 */
	public interface RankHideStateListener {
		void state(int hideState);
	}


	/**
	 * 获取其隐藏状况，方便之后隐藏或者显示
	 * @param btnHide
	 * @return 2 已隐藏，1 正常
	 */
	public int getHideState(YzTextView btnHide) {
		// A null button counts as state 1. Otherwise the trimmed text must exactly equal
		// R.string.rank_hide to give 2, and any other text gives 1.
		if (btnHide == null) {
			return 1;
		}
		String text = btnHide.getText().toString().trim();
		if (text.equals(ResourceUtils.getString(R.string.rank_hide))) {
			return 2;
		} else {
			return 1;
		}
	}

	/**
	 * 根据隐藏状态做响应提示语。
	 * @param hideState
	 */
	public void setHideSteteTip(int hideState) {
		// Only 1 selects the cancel-hide message. Any other value, including 2, shows the
		// already-hidden message.
		if (hideState == 1) {
			ToastUtils.show(R.string.rank_hide_cancel_tips);
		} else {
			ToastUtils.show(R.string.rank_alread_hide_tips);
		}
	}
}
