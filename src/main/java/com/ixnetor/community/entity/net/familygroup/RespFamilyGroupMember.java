/*
 * Family member page with the eviction diamond cost, leave time, current count, dialog notes and
 * protection hints.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.community.entity.base.BaseNextPageEntity;

import java.util.List;

public class RespFamilyGroupMember extends BaseNextPageEntity<FamilyGroupMember> {

	public int neednum;//驱逐族员需要钻石数
	public int exptime;// 离开家族时间
	public int curnum;// 当前族人数

	//离开，驱逐维护时长配置
	public FamilyGroupMemberDialogNotes notes;



	public String protecttips;//保护时长提示
	public String protecttime;//保护时长

	public List<FamilyGroupMember> list;


	/**
	 * Page items come from list, not from a data field as in the other paged responses.
	 */
	@Override
	public List<FamilyGroupMember> getPageData() {
		return list;
	}
}
