/*
 * Paged member search result: same paging shape as RespFamilyGroupList, plus protection hint and
 * duration text.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.community.entity.base.BaseNextPageEntity;

import java.util.List;

public class RespSearchFamilyGroupMember extends BaseNextPageEntity<FamilyGroupMember> {

	public int page;
	public int totalPage;
	public int totalCount;
	public List<FamilyGroupMember> data;
	public String protecttips;//保护时长提示
	public String protecttime;//保护时长

	@Override
	public List<FamilyGroupMember> getPageData() {
		return data;
	}

	/**
	 * Returns the raw field; 0 if it was never filled.
	 */
	@Override
	public int totalPage() {
		return totalPage;
	}
}
