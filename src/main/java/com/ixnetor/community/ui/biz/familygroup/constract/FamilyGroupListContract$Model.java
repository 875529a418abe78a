/*
 * Loads one page of the family list for a familyId, chosen by currentPageIndex.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupList;

public interface FamilyGroupListContract$Model extends BaseModel {
    ObservableWrapper<RespFamilyGroupList> requestFamilyGroupList(int familyId, int currentPageIndex);
}
