/*
 * Supplies the contact-invite screen with phone contacts and sends SMS invitations. loadContacts
 * hands cached contacts from ContactsSyncHelper to the view at once. When none are cached, it
 * starts the sync service, and the list arrives later through the "sync_contacts" bus event that
 * onEvent forwards to the view. Bus registration happens in onCreate and is removed in onDestroy,
 * so that path only works between those two calls. sendSms opens the system SMS sender and
 * separately reports the invitation to the server.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.ContactsSyncHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.friend.contract.ContactContract$Presenter;

import java.util.List;

public class ContactPresenter extends ContactContract$Presenter {

	@Override
	public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
		
		// Registering here lets the sync result, posted after loadContacts starts the service,
		// reach onEvent.
		registerEvent();
	}
	
	public void loadContacts(){
		List<ContactEntity> contacts = ContactsSyncHelper.getInstace().getContacts();
		// Null means nothing is cached yet; an empty list still counts as loaded.
		if (contacts != null) {
			view.onLoadContactsResult(true, contacts);
		} else {
			YzService.start(YzApplication.context, "com.ixnetor.community.service.SYNC_CONTACTS");
		}
	}
	
	public void sendSms(List<ContactEntity> mSelectContacts) {
		// The same comma-joined numbers go both to the local SMS call and to the server request.
		String mStringBuffer = getPhoneSet(mSelectContacts);
		String content = ResourceUtils.getString(R.string.sms_invite_friend) + "http://www.invite.example";
		SystemTool.sendSMS(getContext(), mStringBuffer, content);
		// The result the view receives reflects only this server request, not the SMS sent above.
		HttpUtils.requestSendSms(AccountInfoUtils.getCurrentUser().nickname, mStringBuffer)
				.subscribe(new RxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean bean) {
						view.onSendSmsResult(true);
					}

					@Override
					public void onFailed(int code, String message) {
						view.onSendSmsResult(false);
					}

					@Override
					public void onException(Throwable e) {
						view.onSendSmsResult(false);
					}
				});
	}

	/**
	 * Joins phone numbers with commas and no trailing separator; for example, ["111","222","333"]
	 * gives "111,222,333", and an empty list gives "".
	 */
	private String getPhoneSet(List<ContactEntity> mSelectContacts) {
		StringBuilder mStringBuffer = new StringBuilder();
		for (int i = 0; i < mSelectContacts.size(); i++) {
			mStringBuffer.append(mSelectContacts.get(i).getPhone());
			if (i != mSelectContacts.size() - 1) {
				mStringBuffer.append(",");
			}
		}
		return mStringBuffer.toString();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterEvent();
	}
	
	@Subscribe(tags = { @Tag("sync_contacts") })
	public void onEvent(Event<List<ContactEntity>> event) {
		LogUtils.debug("ContactPresenter..onEvent...");
		// A null payload means the sync produced no list, and the view is told loading failed.
		if (event.data != null) {
			view.onLoadContactsResult(true, event.data);
		} else {
			view.onLoadContactsResult(false, null);
		}
	}
	
	
	
}
