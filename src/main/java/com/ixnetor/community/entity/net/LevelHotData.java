/*
 * Level resource data: a levelMd5 string, a list of LevelEntity rows (score, lid, level, icon,
 * color) and a roleicon block holding one HIDE entry. findLevelEntityByLevel scans the rows
 * linearly for a level number. The nested RoleiconEntity and HIDEEntity classes are plain holders.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseHotDataBean;

import java.util.List;

public class LevelHotData extends BaseHotDataBean  {

    private String levelMd5;
    private List<LevelEntity> data;
    private RoleiconEntity roleicon;

    public String getLevelMd5() {
        return levelMd5;
    }

    public void setLevelMd5(String levelMd5) {
        this.levelMd5 = levelMd5;
    }

    public List<LevelEntity> getData() {
        return data;
    }

    public void setData(List<LevelEntity> data) {
        this.data = data;
    }

    /**
     * Returns the first row whose level equals the argument, or null when none matches. For rows
     * with levels 1, 2, 2, a query for 2 returns the first of the two. The list must be set before
     * calling, since iterating a null data list throws.
     */
    public LevelEntity findLevelEntityByLevel(int level){
        for (LevelEntity item:getData()) {
            if (item.getLevel() == level)
                return item;
        }
        return null;
    }

    public RoleiconEntity getRoleicon() {
        return roleicon;
    }

    public void setRoleicon(RoleiconEntity roleicon) {
        this.roleicon = roleicon;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing LevelHotData; HIDEEntity is
     * likewise tied to a RoleiconEntity.
     */
    public class RoleiconEntity {

        private HIDEEntity HIDE;

        public void setHIDE(HIDEEntity HIDE) {
            this.HIDE = HIDE;
        }

        public HIDEEntity getHIDE() {
            return HIDE;
        }

        public class HIDEEntity {

            /**
             * score is kept as a String here and in LevelEntity, while level and lid are ints.
             */
            private String score;
            private String color;
            private int    level;
            private double rate;
            private int    lid;
            private String icon;
            private String powerItmes;
            private String levelname;

            public void setScore(String score) {
                this.score = score;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setLid(int lid) {
                this.lid = lid;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setPowerItmes(String powerItmes) {
                this.powerItmes = powerItmes;
            }

            public void setLevelname(String levelname) {
                this.levelname = levelname;
            }

            public String getScore() {
                return score;
            }

            public String getColor() {
                return color;
            }

            public int getLevel() {
                return level;
            }

            public double getRate() {
                return rate;
            }

            public int getLid() {
                return lid;
            }

            public String getIcon() {
                return icon;
            }

            public String getPowerItmes() {
                return powerItmes;
            }

            public String getLevelname() {
                return levelname;
            }
        }
    }

    /**
     * Static nested row type for the data list, so it can be created without a LevelHotData.
     */
    public static class LevelEntity {
        private String score;
        private int lid;
        private int level;
        private String icon;
        private String color;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getLid() {
            return lid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
