/*
 * Declares the data calls behind the hongbao notice screen: a page of notices by page and type,
 * the new-user hongbao push notices, and an update that takes a string list with clicked notices
 * and yields an Integer.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;

import java.util.List;

public interface YbHongbaoNoticeContract$Model extends BaseModel {
    ObservableWrapper<List<YbHongbaoNoticeMessage>> getData(int page, int type);
    ObservableWrapper<List<YbHongbaoNoticeMessage>> getNewUserHongbaoPushMsg();
    ObservableWrapper<Integer> updateNewUserHongbaoPush(List<String>needToDeleteMsg,List<YbHongbaoNoticeMessage> hasClicked);
}
