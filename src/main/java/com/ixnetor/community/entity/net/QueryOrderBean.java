/*
 * Response carrying two ints, richlevel and time, each with a plain getter and setter that apply
 * no conversion or checks.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 获取富豪等级
 */
public class QueryOrderBean extends BaseBean {

    private int richlevel;
    private int time;

    public int getRichlevel() {
        return richlevel;
    }

    public void setRichlevel(int richlevel) {
        this.richlevel = richlevel;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
