package com.ixnetor.community.ui.biz.yzmsg.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.db.manager.YbHongbaoNoticeManager;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbHongbaoNoticeContract$Model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Wraps the database reads for the hongbao notice list. Each query runs only when its wrapper is
 * subscribed, not when the method returns.
 */
public class YbHongbaoNoticeModel implements YbHongbaoNoticeContract$Model {

    @Override
    public ObservableWrapper<List<YbHongbaoNoticeMessage>> getData(final int position, final int pageCount) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<YbHongbaoNoticeMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YbHongbaoNoticeMessage>> e) {
                // position is an item offset. The presenter moves it by 20 after each non-empty
                // page.
                e.onNext(YbHongbaoNoticeManager.getInstance().getYbHongbaoNotices(position, pageCount));
            }
        });
    }

    @Override
    public ObservableWrapper<List<YbHongbaoNoticeMessage>> getNewUserHongbaoPushMsg() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<YbHongbaoNoticeMessage>>() {

            @Override
            public void subscribe(ObservableEmitter<List<YbHongbaoNoticeMessage>> e) {
                // The presenter loops over this result, so a null list would fail in its onNext.
                e.onNext(YbHongbaoNoticeManager.getInstance().queryAllNewUserHongbaoPushMsg());
            }

        });
    }

    @Override
    public ObservableWrapper<Integer> updateNewUserHongbaoPush(final List<String> newUserHongbaoMsgids, final List<YbHongbaoNoticeMessage> newUserHongbaoMsgs) {
        return ObservableWrapper.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                // The ids and messages come from the presenter in matching order, one id per
                // message. The returned count is logged and passed on unchanged.
                int deleteCount = YbHongbaoNoticeManager.getInstance().updateNewUserHongbaoPush(newUserHongbaoMsgids, newUserHongbaoMsgs);
                e.onNext(deleteCount);
                LogUtils.i("新用户点击红包更新数据库:  " + deleteCount);
            }
        });
    }

}
