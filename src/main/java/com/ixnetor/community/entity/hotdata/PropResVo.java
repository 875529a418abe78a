package com.ixnetor.community.entity.hotdata;

/**
 * A prop (an item that is not a gift) of the backpack.
 */
public class PropResVo {
    private int type;
    private int propid;
    private String requrl;
    private String name;
    private String icon;
    private String desc;
    private String extend;

    /**
     * 10: a flying-screen (barrage) prop.
     */
    public int getType() {
        return type;
    }

    public int getPropid() {
        return propid;
    }

    /**
     * The H5 page the prop opens.
     */
    public String getRequrl() {
        return requrl;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtend() {
        return extend;
    }

    @Override
    public String toString() {
        return "PropResVo{type=" + type + ", propid=" + propid + ", requrl='" + requrl + "', name='" + name
                + "', icon='" + icon + "', desc='" + desc + "', extend='" + extend + "'}";
    }
}
