/*
 * Response to family creation carrying the new family id, here as a String rather than an int.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.common.base.BaseBean;

public class RespCreateFamilyGroup extends BaseBean {

	public String familyid;											// 族ID



}
