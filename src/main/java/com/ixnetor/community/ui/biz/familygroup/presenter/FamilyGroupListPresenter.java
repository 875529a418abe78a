/*
 * An empty presenter type that extends the family group list contract presenter.
 */
package com.ixnetor.community.ui.biz.familygroup.presenter;

import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupListContract$Presenter;

public class FamilyGroupListPresenter extends FamilyGroupListContract$Presenter {
}
