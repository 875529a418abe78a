package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The honour titles the user may show in their zone, and whether one is shown (show 1).
 */
public class ZoneHonorNameEntity extends BaseBean {

    private int show;
    private List<HonorNameEntity> list;

    public int getShow() {
        return show;
    }

    public List<HonorNameEntity> getList() {
        return list;
    }

    public static class HonorNameEntity {
        private int priority;
        private String title;

        public int getPriority() {
            return priority;
        }

        public String getTitle() {
            return title;
        }
    }
}
