/*
 * Getters only, so nothing in this class sets tid, tabname or list. They keep 0, null and null
 * unless something outside fills the private fields.
 */
package com.ixnetor.community.entity.net;

import java.util.List;

/**
 * 礼物面板的一个分类：tid，名称和分类下的礼物id
 */
public class GiftTabBean {
    private int tid;
    private String tabname;
    private List<TabBean> list;

    public int getTid() {
        return tid;
    }

    public String getTabname() {
        return tabname;
    }

    public List<TabBean> getList() {
        return list;
    }

    /**
     * Wraps a single gift id, so a category's list is a list of objects rather than of ints.
     */
    public static class TabBean {
        private int gid;

        public int getGid() {
            return gid;
        }
    }
}
