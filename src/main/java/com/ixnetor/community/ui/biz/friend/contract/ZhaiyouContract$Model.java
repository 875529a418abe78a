/*
 * Model contract for the Zhaiyou screen: deleting a friend and changing a remark by fuid return
 * ObservableWrappers, while loading all SetFriend entries returns a plain RxJava Observable.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.SetFriend;

import io.reactivex.Observable;

import java.util.List;

public interface ZhaiyouContract$Model extends BaseModel {


    ObservableWrapper<BaseBean> deleteFriend(String fuid);

    ObservableWrapper<BaseBean> changeRemark(String setName, String fuid);

    Observable<List<SetFriend>> loadAllSetFriends();
}
