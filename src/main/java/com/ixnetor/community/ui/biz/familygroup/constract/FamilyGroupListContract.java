/*
 * View for the family list; it declares nothing beyond BaseView.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseView;

/**
 * 家族列表
 */
public interface FamilyGroupListContract {
    interface View extends BaseView {
    }
}
