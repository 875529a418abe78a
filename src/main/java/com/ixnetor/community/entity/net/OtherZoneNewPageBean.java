/*
 * Describes the rows of a zone profile page as a list of ItemData. Each ItemData extends
 * RespZonePersonalInfoEntity.DataBean and adds an itemType plus the values a row may show: charm,
 * rich, two guard entries, an achievement list, nickname, address, sex and family. A static helper
 * turns an int sex code into a localized label through ResourceUtils.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.entity.zone.AchievementListBean;

import java.util.List;

/**
 * 空间“资料”页的各行：itemType 决定一行显示什么
 */
public class OtherZoneNewPageBean {
    private List<ItemData> data;

    public List<ItemData> getData() {
        return data;
    }

    public void setData(List<ItemData> data) {
        this.data = data;
    }

    /**
     * Only 0 selects R.string.beatiful_gril; every other value, including negatives and unknown
     * codes, falls to R.string.handsome_boy. It takes an int, whereas ItemData.sex below is a
     * String, so a caller holding that field needs its own conversion.
     */
    public static String getSexStr(int sex) {
        return ResourceUtils.getString(sex == 0 ? R.string.beatiful_gril : R.string.handsome_boy);
    }

    /**
     * One row of the page. Which fields matter depends on itemType, and the fields inherited from
     * RespZonePersonalInfoEntity.DataBean sit alongside these.
     */
    public static class ItemData extends RespZonePersonalInfoEntity.DataBean {
        /**
         * age is public and has a setter but no getter in this class, so it is read directly as a
         * field.
         */
        public int age;

        public void setAge(int age) {
            this.age = age;
        }
        /**
         * itemType picks what a row shows and is 0 when unset.
         */
        private int itemType;
        private int uid;
        private int charm;
        private int rich;
        /**
         * guardBean and richguardBean share the type ZoneDataEntity.GuardEntity but are separate
         * entries, and either may be null.
         */
        private ZoneDataEntity.GuardEntity guardBean;
        private ZoneDataEntity.GuardEntity richguardBean;
        private AchievementListBean achievement;
        private String nickname;
        private String addr;
        private String sex;
        /**
         * family is text and familyId an int. They are set independently, so nothing keeps them
         * matched.
         */
        private String family;
        private int familyId;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public ZoneDataEntity.GuardEntity getGuardBean() {
            return guardBean;
        }

        public void setGuardBean(ZoneDataEntity.GuardEntity guardBean) {
            this.guardBean = guardBean;
        }

        public ZoneDataEntity.GuardEntity getRichguardBean() {
            return richguardBean;
        }

        public void setRichguardBean(ZoneDataEntity.GuardEntity richguardBean) {
            this.richguardBean = richguardBean;
        }

        public AchievementListBean getAchievement() {
            return achievement;
        }

        public void setAchievement(AchievementListBean achievement) {
            this.achievement = achievement;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getFamily() {
            return family;
        }

        public void setFamily(String family) {
            this.family = family;
        }

        public int getFamilyId() {
            return familyId;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }
    }
}
