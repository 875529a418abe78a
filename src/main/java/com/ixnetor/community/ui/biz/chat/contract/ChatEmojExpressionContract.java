/*
 * Single view callback of the emoji panel, receiving a success flag and the loaded EmojiBean list.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import java.util.List;

public interface ChatEmojExpressionContract {
    interface View extends BaseView {
        void onLoadExpresionsResult(boolean success, List<EmojiBean> list);
    }
}
