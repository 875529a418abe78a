/*
 * One entry in a user's bag. It holds a count, an expiry time, a prop type, a gift id, a position
 * index, a tab, and references to a gift resource and a prop resource. Tab and prop-type constants
 * are defined alongside. All state sits behind plain getters and setters, and toString prints all
 * eight fields.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.hotdata.PropResVo;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;

/**
 * describ:  背包数据 补充
 */

public class BagResourceGiftBean {

    /**
     * tab : 1 礼物tab
     * tab : 2 表情道具
     */
    public static final int GIFT_TYPE = 1;
    /**
     * GIFT_TYPE and PROP_TYPE are compared by value against tab, so an entry whose tab matches
     * neither falls outside both groups.
     */
    public static final int PROP_TYPE = 2;
    /**
     * 10 飞屏道具
     */
    public static final int BARRAGE_PROP_TYPE = 10;
    /**
     * Fields default to 0 or null and setters store values unchecked. A negative num or exptime is
     * kept as given.
     */
    private int                    num;
    private int                    exptime;
    private int                    proptype;
    /**
     * gift and prop are independent references. Nothing here ties either one to tab or proptype,
     * so both may be set or both null.
     */
    private ResourceGiftBean gift;
    private int                    gid;
    private int                    index;
    private int                    tab;
    private PropResVo              prop;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getExptime() {
        return exptime;
    }

    public void setExptime(int exptime) {
        this.exptime = exptime;
    }

    public int getProptype() {
        return proptype;
    }

    public void setProptype(int proptype) {
        this.proptype = proptype;
    }

    public ResourceGiftBean getGift() {
        return gift;
    }

    public void setGift(ResourceGiftBean gift) {
        this.gift = gift;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public PropResVo getProp() {
        return prop;
    }

    public void setProp(PropResVo prop) {
        this.prop = prop;
    }

    @Override
    public String toString() {
        // Prints prop right after gift and before gid, which is not the declaration order. Any new
        // field has to be added here by hand to appear.
        return "BagResourceGiftBean{" +
                "num=" + num +
                ", exptime=" + exptime +
                ", proptype=" + proptype +
                ", gift=" + gift +
                ", prop=" + prop +
                ", gid=" + gid +
                ", index=" + index +
                ", tab=" + tab +
                '}';
    }
}
