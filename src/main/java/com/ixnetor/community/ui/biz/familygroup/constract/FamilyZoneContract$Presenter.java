/*
 * Base presenter for the family home page model and view; it adds no members.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BasePresenter;

public abstract class FamilyZoneContract$Presenter extends BasePresenter<FamilyZoneContract$Model, FamilyZoneContract.View> {
}
