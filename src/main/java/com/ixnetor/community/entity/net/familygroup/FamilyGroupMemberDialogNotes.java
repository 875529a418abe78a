package com.ixnetor.community.entity.net.familygroup;

public class FamilyGroupMemberDialogNotes {
	/**
	 * tips  时长提示
	 * times 总时长
	 */


	public  String tips;
	public  int neednum;
	/**
	 * A long, unlike the int time fields in FamilyGroupMember.
	 */
	public  long times;
}
