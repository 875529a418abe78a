/*
 * Single view callback of the expression panel, receiving a success flag and the loaded
 * ExpressionEntity list.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ExpressionEntity;

import java.util.List;

public interface ChatExpressionContract {
    interface View extends BaseView {
        void onLoadExpresionsResult(boolean success, List<ExpressionEntity> list);
    }
}
