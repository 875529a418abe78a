/*
 * Flat public-field record of one family member: ids, boss flag, levels, charm, basic salary, live
 * seconds, protection state and apply state.
 */
package com.ixnetor.community.entity.net.familygroup;

public class FamilyGroupMember {

	public  int familyid;
	public  int boss;
	public  int uid;
	public  String nickname;
	public  String face;
	public  int richlevel;
	public  int timelevel;
	public  int charm;
	public  int basicsalary;
	public  int live;// 时间 单位秒
	public  int protect;//0 没有保护， 1保护中，x 秒后到期
	public  int isapply;//0 已经是族成员， >0 >申请id，态0未审核，1通过，2拒绝

}
