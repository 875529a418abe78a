/*
 * Summary of one family group: id, name, logo, apply flag, type code and an embedded
 * FamilyGroupMember.
 */
package com.ixnetor.community.entity.net.familygroup;

public class FamilyGroupBean {

    /**
     * familytype uses 1 for a foster family and 2 for an open one.
     */
    public static int FAMILY_TYPE_FOSTER = 1;//挂靠族
    public static int FAMILY_TYPE_OPEN = 2;//开放族
    //familytype:1 挂靠 2开放族
    private static final int FOSTER_TYPE_FAMILY_TYPE = 1;//挂靠族


    public int familyid;
    public String familyname;
    public String logo;
    public int isapply;
    public int familytype;// 2开放族
    public FamilyGroupMember member;

}
