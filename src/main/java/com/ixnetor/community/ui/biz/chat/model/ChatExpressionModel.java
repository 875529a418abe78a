/*
 * Loads the chat expression list after asking HotDataUpdateHelper for the expression hot data. The
 * helper answers through a callback: on success the list is built by ExpressionUtils, emitted once
 * and completed. On failure the stream completes with no item at all, so a subscriber sees an
 * empty completion rather than an error and must handle that case itself.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.entity.net.ExpressionHotData;
import com.ixnetor.community.helper.HotDataUpdateHelper;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract$Model;
import com.ixnetor.community.util.ExpressionUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChatExpressionModel implements ChatExpressionContract$Model {

    @Override
    public ObservableWrapper<List<ExpressionEntity>> getExpressions() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<ExpressionEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ExpressionEntity>> subscriber) {
                HotDataUpdateHelper.HotDataCallback<ExpressionHotData> callback = new HotDataUpdateHelper.HotDataCallback<ExpressionHotData>() {
                    @Override
                    public void fail() {
                        subscriber.onComplete();
                    }

                    @Override
                    public void success(ExpressionHotData actionHotData) {
                        // The ExpressionHotData passed in is ignored; the list comes from
                        // ExpressionUtils, which is only read after the helper reports success.
                        List<ExpressionEntity> expressionList = ExpressionUtils.getExpressionEntities();
                        subscriber.onNext(expressionList);
                        subscriber.onComplete();
                    }
                };
                HotDataUpdateHelper.getInstance().getHotDataObjByType(ExpressionHotData.class, HotDataUpdateHelper.HotDataType.EXPRESSION_DATA, callback);
            }
        });
    }
}
