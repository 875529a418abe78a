/*
 * Syncs the phone address book with the server in one pass. startSync reads numbers from the
 * contacts provider, replaces the local ContactDAO store with them and sends all numbers in a
 * single comma-joined request. The reply is matched back by phone number into ContactEntity rows,
 * which are sorted, kept in contacts and posted as a "sync_contacts" event. Every failure path
 * posts the same event with null data and a false flag. isSyncing blocks overlapping runs and is
 * cleared only in finish, so every path has to end there.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.allen.contact.Contact;
import com.allen.contact.db.ContactDAO;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.net.RespSyncContact;
import com.ixnetor.community.net.HttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步手机通讯录：读出联系人存入通讯录库，再向服务器查询哪些号码已注册、是否已是好友，
 * 结果以 "sync_contacts" 事件发出
 */
public class ContactsSyncHelper {
    private static ContactsSyncHelper instance;

    /**
     * Holds the last successful result. A failed sync keeps the previous list.
     */
    private List<ContactEntity> contacts;
    private boolean isSyncing;

    /**
     * Creates the instance lazily and takes the lock only while it does not yet exist.
     */
    public static ContactsSyncHelper getInstace() {
        if (instance == null) {
            synchronized (ContactsSyncHelper.class) {
                if (instance == null) {
                    instance = new ContactsSyncHelper();
                }
            }
        }
        return instance;
    }

    private ContactsSyncHelper() {
    }

    /**
     * 尚未同步时为 null
     */
    public List<ContactEntity> getContacts() {
        return contacts;
    }

    public void startSync() {
        // A second call while a sync is in progress does nothing and posts no event.
        if (isSyncing) return;
        isSyncing = true;
        // Reads the provider synchronously on the calling thread.
        final List<Contact> phoneContacts = readPhoneContacts(YzApplication.context);
        if (phoneContacts == null) {
            finish(null);
            return;
        }
        ContactDAO.getInstance().init(YzApplication.context);
        // The local store is replaced before the server answers, so it matches the phone even when
        // the request later fails.
        ContactDAO.getInstance().replaceContacts(phoneContacts);
        // Numbers are joined in phone order, so three contacts give "a,b,c". Duplicates are kept,
        // and an empty phone list sends an empty string.
        StringBuilder numbers = new StringBuilder();
        for (Contact contact : phoneContacts) {
            if (numbers.length() > 0) {
                numbers.append(",");
            }
            numbers.append(contact.phoneNumber);
        }
        HttpUtils.requestSyncContacts(numbers.toString()).subscribeHttpRequest(new RxCallbackSubscriber<RespSyncContact>() {
            @Override
            public void onSuccess(RespSyncContact resp) {
                Map<String, RespSyncContact.ContactUser> users = new HashMap<>();
                // A reply with an error status or no data still counts as success. Every contact
                // is then marked as unregistered.
                if (resp.httpRequestSuccess() && resp.data != null) {
                    for (RespSyncContact.ContactUser user : resp.data) {
                        // Matching is by exact string, so the server's phone must equal the
                        // digits-and-plus form built in readPhoneContacts. When the reply has
                        // duplicate phones, the last one wins.
                        users.put(user.phone, user);
                    }
                }
                finish(toEntities(phoneContacts, users));
            }

            @Override
            public void onFailed(int code, String msg) {
                // finish still has to run after the base handling, so that isSyncing is cleared.
                super.onFailed(code, msg);
                finish(null);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                finish(null);
            }
        });
    }

    private void finish(List<ContactEntity> result) {
        isSyncing = false;
        // A null result keeps the previous contacts list.
        if (result != null) {
            contacts = result;
        }
        // The flag reports success. Listeners receive either the new list or null.
        EventBus.get().post("sync_contacts", new Event<>(result, result != null));
    }

    /**
     * 已注册的号码：是好友为 STATE_FRIENDS，否则 STATE_NOT_FRIEND；未注册的为 STATE_NONE；按首字母排序
     */
    private List<ContactEntity> toEntities(List<Contact> phoneContacts, Map<String, RespSyncContact.ContactUser> users) {
        List<ContactEntity> list = new ArrayList<>();
        // Each phone row gives exactly one entity, in phone order. Collections.sort is stable, so
        // contacts sharing a first letter keep that order.
        for (Contact contact : phoneContacts) {
            RespSyncContact.ContactUser user = users.get(contact.phoneNumber);
            if (user == null) {
                list.add(new ContactEntity(null, contact.displayName, null, contact.phoneNumber, ContactEntity.STATE_NONE, null, 0, 0, null));
            } else {
                ContactEntity entity = new ContactEntity(user.face, contact.displayName, user.nickname, contact.phoneNumber,
                        user.isfriend == 1 ? ContactEntity.STATE_FRIENDS : ContactEntity.STATE_NOT_FRIEND, user.uid, user.sex, user.age, user.constellation);
                entity.setSex(user.sex);
                entity.setAge(user.age);
                entity.setConstellation(user.constellation);
                list.add(entity);
            }
        }
        // ContactAdapter's sticky headers need each first letter in one run
        Collections.sort(list, (a, b) -> a.getFirstLetter().compareTo(b.getFirstLetter()));
        return list;
    }

    private static List<Contact> readPhoneContacts(Context context) {
        List<Contact> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.contactsId = cursor.getInt(0);
                contact.displayName = cursor.getString(1);
                // Everything except digits and + is removed, so "(010) 555-12" becomes "01055512".
                // A null number becomes an empty string.
                contact.phoneNumber = cursor.getString(2) == null ? "" : cursor.getString(2).replaceAll("[^0-9+]", "");
                list.add(contact);
            }
        } catch (Exception e) {
            LogUtils.e("读取通讯录失败：" + e.getMessage());
            // Any provider error, including a missing contacts permission, turns into null. Rows
            // already read are dropped, and startSync then posts a failed event.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
