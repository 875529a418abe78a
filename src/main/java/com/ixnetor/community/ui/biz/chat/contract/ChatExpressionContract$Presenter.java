/*
 * Empty presenter base pairing the expression model with ChatExpressionContract.View.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ChatExpressionContract$Presenter extends BasePresenter<ChatExpressionContract$Model, ChatExpressionContract.View> {
}
