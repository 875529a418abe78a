/*
 * Model that loads friends as a plain RxJava Observable rather than an ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.community.entity.biz.Friend;

import java.util.List;

import io.reactivex.Observable;

public interface ChooseZhaiYouContract$Model extends BaseModel {
    Observable<List<Friend>> loadAllSetFriends();
}
