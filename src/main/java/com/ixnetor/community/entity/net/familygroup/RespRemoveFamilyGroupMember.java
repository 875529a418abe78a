/*
 * Removal response wrapping one FamilyGroupMemberDialogNotes for the confirmation dialog.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.common.base.BaseBean;

public class RespRemoveFamilyGroupMember extends BaseBean {

	/**
	 * "notes": { tips, neednum, times }
	 */

	public FamilyGroupMemberDialogNotes notes;
}
