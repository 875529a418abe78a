/*
 * Family member response holding a family name and a list of members. Each member carries face,
 * live flag, levels, view count, charm, guard days, stream URL, basic salary and boss flag.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RoomFamilyMemberEntity extends BaseBean {

    public String familyname;
    public List<UserEntity> list;

    public static class UserEntity {

        public String face;
        /**
         * familyid is an int here, while RespSyncMe.UserExtraData holds familyId as a String.
         */
        public int familyid;
        public int live;
        public String nickname;
        public int uid;
        public int richlevel;
        public int timelevel;
        public int viewnum;
        public int charm;
        public int protect;//守护天数
        public String streamUrl;
        public int basicsalary;
        public int boss;
    }
}
