/*
 * Model contract for the ZhaiyouApply screen: fetches a RespFriendApplyList, taking an int named
 * currentUser.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespFriendApplyList;

public interface ZhaiyouApplyContract$Model extends BaseModel {


    ObservableWrapper<RespFriendApplyList> getApplies(int currentUser);
}
