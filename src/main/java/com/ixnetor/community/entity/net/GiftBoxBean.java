/*
 * Holds the gifts received during a call as a list of entries, each an icon string and a count.
 * The list has no initializer, so it is null until set.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * 通话中收到的礼物
 */
public class GiftBoxBean extends BaseBean {
    private List<GiftBoxCallBean> data;

    public List<GiftBoxCallBean> getData() {
        return data;
    }

    public void setData(List<GiftBoxCallBean> data) {
        this.data = data;
    }

    /**
     * One gift kind in the box. num is a plain int, so it reads 0 unless it is set.
     */
    public static class GiftBoxCallBean {
        private String icon;
        private int num;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
