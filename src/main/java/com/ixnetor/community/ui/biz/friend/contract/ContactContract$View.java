/*
 * View callbacks for the contact screen: loaded contacts with a flag for whether any exist, and
 * whether sending an SMS succeeded.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ContactEntity;

import java.util.List;

public interface ContactContract$View extends BaseView {
    void onLoadContactsResult(boolean hasContacts, List<ContactEntity> contactEntities);

    void onSendSmsResult(boolean isSuccess);
}
