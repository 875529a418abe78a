/*
 * Page of FamilyGroupBean entries that feeds BaseNextPageEntity through totalPage() and
 * getPageData(), both returning the raw fields.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.community.entity.base.BaseNextPageEntity;

import java.util.List;

public class RespFamilyGroupList extends BaseNextPageEntity<FamilyGroupBean> {

	public int page;
	public int totalPage;
	public int totalCount;
	public List<FamilyGroupBean> data;


	@Override
	public int totalPage() {
		return totalPage;
	}

	@Override
	public List<FamilyGroupBean> getPageData() {
		return data;
	}
}
