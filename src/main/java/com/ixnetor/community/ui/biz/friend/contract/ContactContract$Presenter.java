/*
 * Abstract presenter base that ties the contact model and view contracts together.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ContactContract$Presenter extends BasePresenter<ContactContract$Model, ContactContract$View> {
}
