/*
 * Model for the expression panel; it loads ExpressionEntity items as a wrapped list.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.ExpressionEntity;

import java.util.List;

public interface ChatExpressionContract$Model extends BaseModel {
    ObservableWrapper<List<ExpressionEntity>> getExpressions();
}
