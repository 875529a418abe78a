/*
 * Abstract presenter base that ties the add-friend model and view contracts together.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class AddFriendContract$Presenter extends BasePresenter<AddFriendContract$Model, AddFriendContract$View> {
}
