/*
 * Holds one user's zone profile as a plain data object: identity, counters, relation values,
 * photos, and nested guard, achievement, vehicle and call-price objects. The outer class has a
 * getter and setter for each field, and getUidStr gives the id as text. The nested GuardEntity,
 * VehicleEntity and ChatAccompanyVo have getters only, so callers can read their values but not
 * change them. No field is checked or given a default beyond Java's own, so object fields and
 * lists stay null and ints stay 0 until set.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.zone.AchievementListBean;

import java.util.List;

/**
 * 空间主页的用户资料
 */
public class ZoneDataEntity {
    private int uid;
    private String nickname;
    private String face;
    private int sex;
    private int age;
    private String addr;
    private String title;
    /**
     * lev and level are separate ints with no link between them in this class, so setting one
     * leaves the other unchanged.
     */
    private int lev;
    private int level;
    private int charm;
    private int rich;
    /**
     * coin, diamond and bonds are kept as strings, so callers must parse them before doing
     * arithmetic; a null string means the value was never set.
     */
    private String coin;
    private String diamond;
    private String bonds;
    private int followme;
    private int myfollow;
    /**
     * isfollow, isfriend, isblack and islive are ints rather than booleans, so callers compare the
     * numeric value themselves; each is 0 until set.
     */
    private int isfollow;
    private int isfriend;
    private int isblack;
    private int islive;
    /**
     * The photo list is held by reference: the getter returns the same list the setter stored, so
     * a caller's changes to it show up here too.
     */
    private List<String> userimgs;
    /**
     * guard and richguard share the GuardEntity type but are independent fields, so either may be
     * null while the other is set.
     */
    private GuardEntity guard;
    private GuardEntity richguard;
    private AchievementListBean achievement;
    private VehicleEntity vehicle;
    private ChatAccompanyVo chatAccompany;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLev() {
        return lev;
    }

    public void setLev(int lev) {
        this.lev = lev;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public int getRich() {
        return rich;
    }

    public void setRich(int rich) {
        this.rich = rich;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getBonds() {
        return bonds;
    }

    public void setBonds(String bonds) {
        this.bonds = bonds;
    }

    public int getFollowme() {
        return followme;
    }

    public void setFollowme(int followme) {
        this.followme = followme;
    }

    public int getMyfollow() {
        return myfollow;
    }

    public void setMyfollow(int myfollow) {
        this.myfollow = myfollow;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public int getIsblack() {
        return isblack;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }

    public int getIslive() {
        return islive;
    }

    public void setIslive(int islive) {
        this.islive = islive;
    }

    public List<String> getUserimgs() {
        return userimgs;
    }

    public void setUserimgs(List<String> userimgs) {
        this.userimgs = userimgs;
    }

    public GuardEntity getGuard() {
        return guard;
    }

    public void setGuard(GuardEntity guard) {
        this.guard = guard;
    }

    public GuardEntity getRichguard() {
        return richguard;
    }

    public void setRichguard(GuardEntity richguard) {
        this.richguard = richguard;
    }

    public AchievementListBean getAchievement() {
        return achievement;
    }

    public void setAchievement(AchievementListBean achievement) {
        this.achievement = achievement;
    }

    public VehicleEntity getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleEntity vehicle) {
        this.vehicle = vehicle;
    }

    public ChatAccompanyVo getChatAccompany() {
        return chatAccompany;
    }

    public void setChatAccompany(ChatAccompanyVo chatAccompany) {
        this.chatAccompany = chatAccompany;
    }

    /**
     * Converts the numeric uid with String.valueOf, so 1024 becomes "1024"; an unset uid gives "0"
     * rather than null.
     */
    public String getUidStr() {
        return String.valueOf(uid);
    }

    /**
     * 守护或贵人
     */
    public static class GuardEntity {
        /**
         * GuardEntity has no setters, so callers can read its uid, face, level and rankhide but
         * cannot change them through this class.
         */
        private int uid;
        private String face;
        private int level;
        private int rankhide;

        public int getUid() {
            return uid;
        }

        public String getFace() {
            return face;
        }

        public int getLevel() {
            return level;
        }

        public int getRankhide() {
            return rankhide;
        }
    }

    /**
     * 座驾
     */
    public static class VehicleEntity {
        /**
         * The vehicle's resource string is returned as stored and is null when never set.
         */
        private String resource;

        public String getResource() {
            return resource;
        }
    }

    /**
     * 语音、视频通话的价格
     */
    public static class ChatAccompanyVo {
        /**
         * Both prices are whole-number ints with no unit stated here, and each is 0 when not set.
         */
        private int audioPrice;
        private int videoPrice;

        public int getAudioPrice() {
            return audioPrice;
        }

        public int getVideoPrice() {
            return videoPrice;
        }
    }
}
