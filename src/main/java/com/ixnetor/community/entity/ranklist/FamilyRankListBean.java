/*
 * Holds one page of a family ranking as a list of per-user rows plus the page number, with all
 * fields public and no logic of their own.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class FamilyRankListBean extends BaseBean {
    public List<FamilyGroupRankBean> data;
    public int page;

    /**
     * Each row pairs one user with the family they belong to, along with that family's logo and
     * type.
     */
    public static class FamilyGroupRankBean {
        public int uid;//用户ID
        public String nickname;//用户名称
        public String face;//用户头像
        public int familyid;//家族id
        public String familyname;//家族名称
        public int rank;
        public int rankchange;
        public int richlevel;//财富等级
        public int timelevel;//时长等级
        public String logo;//家族logo
        //家族类型
        public int familytype;
    }

}
