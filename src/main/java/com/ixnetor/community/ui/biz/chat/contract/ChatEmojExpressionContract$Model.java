/*
 * Model for the emoji panel; it loads the emoji list as a wrapped list of EmojiBean.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import java.util.List;

public interface ChatEmojExpressionContract$Model extends BaseModel {
    ObservableWrapper<List<EmojiBean>> getExpressions();
}
