/*
 * Holds announcement lines as strings. setData replaces the list reference and getData returns
 * that same list, so changes made by callers alter the stored data.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * Lines announcing recent prize winners.
 */
public class DrawPrizeNotifyBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
