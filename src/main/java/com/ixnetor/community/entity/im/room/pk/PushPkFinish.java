/*
 * Room packet describing a finished PK. It holds per-side users with points and top contributors,
 * rank levels, streak info and a countdown. getPkUser scans list for a uid, and getTopThree builds
 * on that lookup. getCountdown returns time when present and otherwise timeout.
 */
package com.ixnetor.community.entity.im.room.pk;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.im.room.RoomPacket;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;

import java.util.List;

/**
 * 比赛结束 统一使用此数据
 */
public class PushPkFinish extends RoomPacket {

    public String content;
    public String winner;
    public Integer timeout;
    public Integer time;

    public List<PkUser> list;
    public List<RankLevelEntity.RankLevel> ranklevel;
    public List<RankLevelEntity.StreakinfoEntity> streakinfo;

    /**
     * uid must match an entry in list, because the lookup result is dereferenced without a null
     * check.
     */
    public List<RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser> getTopThree(String uid){
        return getPkUser(uid).topthree;
    }
    public PkUser getPkUser(String uid){
        // Linear scan over list, which must be non-null. With duplicate uids the first match wins;
        // with no match the method returns null.
        for (PkUser pkUser : list) {
            if (StringUtils.equals(uid,pkUser.uid)){
                return pkUser;
            }
        }
        return null;
    }

    /**
     * time和timeout俩个字段都可以表示pk结束后惩罚时间
     */
    public int getCountdown() {
        // When time is null, timeout is unboxed, so it must be set in that case. For example,
        // time=null and timeout=30 gives 30, while time=10 gives 10 whatever timeout holds.
        if (time == null){
            return timeout;
        }else{
            return time;
        }
    }

    public static class PkUser {
        public String                                        uid;
        public String                                        face;
        public String                                        nickname;
        public int                                           point;
        public int                                           lev;
        public List<RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser> topthree;
    }

    public List<RankLevelEntity.RankLevel> getRanklevel() {
        return ranklevel;
    }

    public void setRanklevel(List<RankLevelEntity.RankLevel> ranklevel) {
        this.ranklevel = ranklevel;
    }

    public List<RankLevelEntity.StreakinfoEntity> getStreakinfo() {
        return streakinfo;
    }

    public void setStreakinfo(List<RankLevelEntity.StreakinfoEntity> streakinfo) {
        this.streakinfo = streakinfo;
    }

}
