/*
 * Wraps the emoji list held by EmojiDao in an ObservableWrapper, reading the DAO inside subscribe
 * so the read happens when the stream is subscribed.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.ui.biz.chat.contract.ChatEmojExpressionContract$Model;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiDao;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * <pre>
 *  emoj表情数据
 * </pre>
 */
public class ChatEmojExpressionModel implements ChatEmojExpressionContract$Model {

    @Override
    public ObservableWrapper<List<EmojiBean>> getExpressions() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<EmojiBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EmojiBean>> e) {
                // Emits one list per subscription; no scheduler is composed here, unlike the
                // friend and message loaders.
                e.onNext(EmojiDao.getInstance().getEmojiBean());
            }
        });
    }
}
