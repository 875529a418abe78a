/*
 * Holds a family page response. It carries an application state (isapply), a membership role
 * (ismyfamily), an exit value, and a DataEntity with the family's profile, counters and three
 * curnum/total pairs. The static ints give the values that isapply and ismyfamily are matched
 * against. All state is plain fields behind getters and setters with no validation, so any int
 * supplied is kept as is.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class FamilyZoneEntity extends BaseBean {

    /**
     * The three APPLY_STATE values are 0, -1 and 1. They are static but not final, so each read
     * fetches the field's current value rather than an inlined constant.
     */
    public static  int APPLY_STATE_DEFAULT              = 0;
    public static  int APPLY_STATE_EXIT_APPLYING       = -1;
    public static  int APPLY_STATE_JOIN_APPLYING       = 1;
    /**
     * The IS_MY_FAMILY values rise from 0 to 2. A check such as ismyfamily >= IS_MY_FAMILY_MEMBER
     * is therefore true for both 1 and 2.
     */
    public static  int IS_MY_FAMILY_NONE              = 0;
    public static  int IS_MY_FAMILY_MEMBER           = 1;
    public static  int IS_MY_FAMILY_BOSS               = 2;

    /**
     * Defaults to 0 when never set, which equals APPLY_STATE_DEFAULT.
     */
    private int isapply;

    public int getIsapply() {
        return isapply;
    }

    public void setIsapply(int isapply) {
        this.isapply = isapply;
    }

    public int getIsmyfamily() {
        return ismyfamily;
    }

    public void setIsmyfamily(int ismyfamily) {
        this.ismyfamily = ismyfamily;
    }

    /**
     * Defaults to 0 when never set, which equals IS_MY_FAMILY_NONE.
     */
    private int     ismyfamily;
    /**
     * Unlike isapply and ismyfamily, exit has no named values in this class.
     */
    private int         exit;
    /**
     * Null until setData runs, so readers of the family details must check it first.
     */
    private DataEntity  data;

    public int getExit() {
        return exit;
    }

    public void setExit(int exit) {
        this.exit = exit;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It holds the family's
     * ids, counts, texts, medal-like counters and three progress holders.
     */
    public static class DataEntity {
        private int    addnum;
        private int    exitnum;
        private int    familyid;
        /**
         * logo, notice and the tip strings are stored as given, with no fallback when empty,
         * unlike the name getter elsewhere in this package.
         */
        private String logo;

        private String           nickname;
        private String           notice;
        private int              uid;
        private String           activetips;
        private int              familytype;
        private String           timetips;
        private MembernumEntity  membernum;
        private ActiveEntity     active;
        private LivetimeEntity   livetime;
        private String           familyname; //家族名字
        /**
         * copper, gold and silver are separate ints. No total or ranking is derived from them
         * here.
         */
        private int copper;
        private int gold;
        private int silver;
        /**
         * winnum is an independent counter with no link to the other counts.
         */
        private int winnum;

        public ActiveEntity getActive() {
            return active;
        }

        public void setActive(ActiveEntity active) {
            this.active = active;
        }

        public String getActivetips() {
            return activetips;
        }

        public void setActivetips(String activetips) {
            this.activetips = activetips;
        }

        /**
         * getAddnum and setAddnum are split by the familytype accessors; the pair still maps to
         * the single addnum field.
         */
        public int getAddnum() {
            return addnum;
        }

        public int getFamilytype() {
            return familytype;
        }

        public void setFamilytype(int familytype) {
            this.familytype = familytype;
        }

        public void setAddnum(int addnum) {
            this.addnum = addnum;
        }

        public int getCopper() {
            return copper;
        }

        public void setCopper(int copper) {
            this.copper = copper;
        }

        public int getExitnum() {
            return exitnum;
        }

        public void setExitnum(int exitnum) {
            this.exitnum = exitnum;
        }

        public int getFamilyid() {
            return familyid;
        }

        public void setFamilyid(int familyid) {
            this.familyid = familyid;
        }

        public String getFamilyname() {
            return familyname;
        }

        public void setFamilyname(String familyname) {
            this.familyname = familyname;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public LivetimeEntity getLivetime() {
            return livetime;
        }

        public void setLivetime(LivetimeEntity livetime) {
            this.livetime = livetime;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public MembernumEntity getMembernum() {
            return membernum;
        }

        public void setMembernum(MembernumEntity membernum) {
            this.membernum = membernum;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getSilver() {
            return silver;
        }

        public void setSilver(int silver) {
            this.silver = silver;
        }

        public String getTimetips() {
            return timetips;
        }

        public void setTimetips(String timetips) {
            this.timetips = timetips;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getWinnum() {
            return winnum;
        }

        public void setWinnum(int winnum) {
            this.winnum = winnum;
        }

        /**
         * Holds a curnum/total pair. Nothing here computes a ratio or checks that curnum is at
         * most total, and a total of 0 is stored like any other value.
         */
        public static class LivetimeEntity {
            /**
             * curnum : 22
             * total : 2000
             */

            private int curnum;
            private int total;

            public int getCurnum() {
                return curnum;
            }

            public void setCurnum(int curnum) {
                this.curnum = curnum;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Same curnum/total shape as LivetimeEntity but a distinct type, so setActive only accepts
         * this class and the two holders cannot be swapped.
         */
        public static class ActiveEntity {
            /**
             * curnum : 83
             * total : 200
             */

            private int curnum;
            private int total;

            public int getCurnum() {
                return curnum;
            }

            public void setCurnum(int curnum) {
                this.curnum = curnum;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * The third curnum/total holder. The three classes have identical fields but are unrelated
         * types with no shared base.
         */
        public static class MembernumEntity {
            /**
             * curnum : 1
             * total : 15
             */

            private int curnum;
            private int total;

            public int getCurnum() {
                return curnum;
            }

            public void setCurnum(int curnum) {
                this.curnum = curnum;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
