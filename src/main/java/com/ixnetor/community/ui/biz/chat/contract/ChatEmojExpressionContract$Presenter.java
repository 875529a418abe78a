/*
 * Empty presenter base pairing the emoji model with ChatEmojExpressionContract.View.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ChatEmojExpressionContract$Presenter extends BasePresenter<ChatEmojExpressionContract$Model, ChatEmojExpressionContract.View> {
}
