/*
 * Callbacks for the family-creation screen: one after the SMS code request and one after creation.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseView;

/**
 * 创建家族
 */
public interface FamilyCreateContract {
    interface View extends BaseView {
        void createFamilyGroupResult();

        void getBindingPhoneMsmCodeResult();
    }
}
