/*
 * Carries the gifts a zone has received as a list of entries, each an icon and a count, alongside
 * the BaseBean fields.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * 空间收到的礼物
 */
public class ZoneGiftListEntity extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private String icon;
        /**
         * num is the count for that icon as an int, and it is 0 when not set.
         */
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
