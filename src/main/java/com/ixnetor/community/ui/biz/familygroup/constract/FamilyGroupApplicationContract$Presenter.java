/*
 * Base presenter tying the application-approval model to its view, with no members of its own.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BasePresenter;

public abstract class FamilyGroupApplicationContract$Presenter extends BasePresenter<FamilyGroupApplicationContract$Model, FamilyGroupApplicationContract.View> {
}
