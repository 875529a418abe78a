/*
 * Popup list of moderation actions on one live-room user, whose entries depend on the caller's
 * authority and on the user's admin and gag state. A tap is resolved by comparing the tapped label
 * text. It then calls the presenter, asks the live view to act, or does nothing, and the popup
 * dismisses itself after every tap.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.ui.biz.live.adapter.HasCancelButtonListPopAdapter;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerPopupWindow extends ListPopupWindow {
	/**
	 * Labels are read from the application context when the popup is created; they also serve as
	 * the keys the item click handler matches on.
	 */
	final String SET_BE_MANAGER = YzApplication.context.getString(R.string.set_be_manager);
	final String MANAGER_SETTING = YzApplication.context.getString(R.string.manager_settting);
	final String REMOVE_LIVE = YzApplication.context.getString(R.string.remove_live);
	final String SET_BE_GAG = YzApplication.context.getString(R.string.limit_speak);
	final String GAGED = YzApplication.context.getString(R.string.limit_speak_ed);
	final String CANCEL = YzApplication.context.getString(R.string.cancel);

	public RoomManagerPopupWindow(Context context, int holderShowType) {
		super(context, holderShowType);
	}

	/**
	 * Example: with myAuthority 2 and a non-admin, un-gagged user, the list is manager setting,
	 * set manager, remove, gag, cancel. With any other authority, only remove, the gag entry and
	 * cancel remain.
	 */
	public void setData(RespRoomUserInfo info, int myAuthority, BaseLiveContract$BaseLiveView v) {
		setDimbackground(false);
		BaseLiveContract$BaseLivePresent present = (BaseLiveContract$BaseLivePresent) v.getPresenter();
		List<String> strs = new ArrayList<>();
		if (myAuthority == 2) {
			strs.add(MANAGER_SETTING);
			if (!info.admin) {
				strs.add(SET_BE_MANAGER);
			}
		}
		strs.add(REMOVE_LIVE);
		if (info.gag) {
			strs.add(GAGED);
		} else {
			strs.add(SET_BE_GAG);
		}
		strs.add(CANCEL);
		setAdapter(new HasCancelButtonListPopAdapter(strs));
		// The gagged label and cancel have no branch, so they only dismiss; set-manager and gag
		// results are only shown as toasts.
		setOnItemClickListener((p, view, position, id) -> {
			String str = strs.get(position);
			if (str.equals(SET_BE_MANAGER)) {
				present.setBeManager(info.user.uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean data) {
						data.toastSuccessOrDetails();
					}
				});
			} else if (str.equals(REMOVE_LIVE)) {
				v.showRemoveUserFromRoomDialog(info);
			} else if (str.equals(SET_BE_GAG)) {
				present.gag(info.user.uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean data) {
						data.toastSuccessOrDetails();
					}
				});
			} else if (str.equals(MANAGER_SETTING)) {
				v.goRoomManagerSetting();
			}
			RoomManagerPopupWindow.this.dismiss();
		});
	}

	@Override
	public void show() {
		super.show();
	}

}
