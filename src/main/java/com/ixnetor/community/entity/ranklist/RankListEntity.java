/*
 * Holds one ranking row and turns its level into an icon and name colours through
 * LevelManagerUtils, with a fixed gift icon for one tab.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.community.R;
import com.ixnetor.community.util.LevelManagerUtils;

public class RankListEntity {

    public int uid;// 用户Id
    public int rankId;// 排名ID
    public String face;// 用户头像
    public String nickname;// 用户名称
    public String num;// 用于热门，新星主播排名左侧数字
    public int sex;// 用户性别
    public int age;
    public int level;// 用户等级
    public int lev;
    public int rankhide;
    public String constellation;
    public String score;
    public String diamonds;
    public int giftIcon = 0;

    public String times;
    /**
     * A level of 0 returns 0 at once without asking LevelManagerUtils; any other level is looked
     * up there.
     */
    public int getLevelRes() {
        if (level == 0) {
            return 0;
        }
        return LevelManagerUtils.getInstance().getLevelIconByLevelInLocal(level);
    }

    /**
     * Both colour getters pass level to LevelManagerUtils and differ only in the boolean flag:
     * this one passes false, and the white-background getter passes true.
     */
    public int getNameColor() {
        return LevelManagerUtils.getInstance().getColorByLevel(level, false);
    }

    public int getWhiteBgNameColor() {
        return LevelManagerUtils.getInstance().getColorByLevel(level, true);
    }

    /**
     * tabType 7 always returns the week-star gift icon. Any other tab returns the giftIcon field,
     * which stays 0 unless it is set.
     */
    public int getGiftIcon(int tabType) {
        // 周星榜固定使用周星礼物图标
        if (tabType == 7) {
            return R.mipmap.icon_week_star_gift;
        }
        return giftIcon;
    }

    public int getRankhide() {
        return rankhide;
    }

    public void setRankhide(int rankhide) {
        this.rankhide = rankhide;
    }
}
