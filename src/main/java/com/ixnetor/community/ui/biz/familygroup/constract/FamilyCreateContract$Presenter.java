package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BasePresenter;

/**
 * Base presenter typed to the family-creation model and view; it adds no members.
 */
public abstract class FamilyCreateContract$Presenter extends BasePresenter<FamilyCreateContract$Model, FamilyCreateContract.View> {
}
