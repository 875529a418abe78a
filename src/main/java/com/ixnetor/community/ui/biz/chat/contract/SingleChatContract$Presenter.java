/*
 * Empty presenter base pairing the single-chat model with its view.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class SingleChatContract$Presenter extends BasePresenter<SingleChatContract$Model, SingleChatContract.View> {
}
