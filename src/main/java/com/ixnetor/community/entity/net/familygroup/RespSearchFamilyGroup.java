/*
 * Family search result: a list of FamilyGroupBean without paging fields.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespSearchFamilyGroup extends BaseBean {

	public List<FamilyGroupBean> data;
}
