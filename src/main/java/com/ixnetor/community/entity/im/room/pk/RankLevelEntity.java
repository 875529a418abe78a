/*
 * Groups two Serializable nested types used by the PK packets. RankLevel is a per-uid level,
 * grade, star and icon record; StreakinfoEntity is a per-uid count with a long timeout.
 */
package com.ixnetor.community.entity.im.room.pk;

import java.io.Serializable;

public class RankLevelEntity implements Serializable {


    public static class RankLevel implements Serializable {
        public String uid;
        public int level;
        public String icon;
        public String name;
        public int star;
        public int grade;
        public int dropflag;
        public int updownflag;
    }

    public static class StreakinfoEntity implements Serializable {
        public String uid;
        public int nums;
        public long timeout;
    }
}
