/*
 * Base presenter for the family list model and view; it adds no members.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BasePresenter;

public abstract class FamilyGroupListContract$Presenter extends BasePresenter<FamilyGroupListContract$Model, FamilyGroupListContract.View> {
}
