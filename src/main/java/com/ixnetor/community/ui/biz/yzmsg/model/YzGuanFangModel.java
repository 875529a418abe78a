package com.ixnetor.community.ui.biz.yzmsg.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.db.manager.YzGfMessageManager;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzGuanFangContract$Model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Model for the YzGuanFang list.
 */
public class YzGuanFangModel implements YzGuanFangContract$Model {

    @Override
    public ObservableWrapper<List<YzGfMessage>> getData(final int pos, final int pageSize, final int yzMsgType) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<YzGfMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YzGfMessage>> e) {
                // pos counts messages already loaded; the presenter adds each page's real size.
                // yzMsgType is passed to the manager unchanged.
                List<YzGfMessage> dataList = YzGfMessageManager.getInstance().getMessages(pos, pageSize, yzMsgType);
                e.onNext(dataList);
            }
        });
    }
}
