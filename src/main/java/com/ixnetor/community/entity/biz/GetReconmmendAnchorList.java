/*
 * A response whose list holds the recommended anchors. AnchorEntity has getters but no setters, so
 * its private fields stay at 0 or null unless filled by reflection, as a JSON mapper does.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * Anchors recommended to a new user for following.
 */
public class GetReconmmendAnchorList extends BaseBean {

    /**
     * There is no initializer, so this is null until setList is called or a mapper fills it.
     */
    private List<AnchorEntity> list;

    public List<AnchorEntity> getList() {
        return list;
    }

    public void setList(List<AnchorEntity> list) {
        this.list = list;
    }

    public static class AnchorEntity {
        private int uid;
        private String nickname;
        private String face;
        private String addr;
        private int level;
        private int sex;
        private int age;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public String getAddr() {
            return addr;
        }

        public int getLevel() {
            return level;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }
    }
}
