/*
 * Fetches one page of the family group list for a numeric family id.
 */
package com.ixnetor.community.ui.biz.familygroup.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupListContract$Model;

public class FamilyGroupListModel implements FamilyGroupListContract$Model{
    @Override
    public ObservableWrapper<RespFamilyGroupList> requestFamilyGroupList(int familyId, int currentPageIndex) {
        // The int id is sent as its decimal string, e.g. 42 becomes "42".
        return HttpUtils.requestFamilyGroupList(""+familyId,currentPageIndex);
    }
}
