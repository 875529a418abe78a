/*
 * Pre-order response carrying the diamonds obtained, the pre-order id generated by the server, the
 * actual charge, and follow, fee-ratio and free flags. All of these are private ints reached only
 * through getter and setter pairs.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespPreOrderBean extends BaseBean {
    //鼠标拖入红包所得钻石            diamond         INT
    private int diamond;
    //下单之后，系统生成的预下单id
    private int orderid;
    //生成预下单之后，服务器计算出来的实际扣费
    //game预下单也需要扣费
    private int price;
    private int follow;
    private int feesratio;
    private int isfree;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFeesratio() {
        return feesratio;
    }

    public void setFeesratio(int feesratio) {
        this.feesratio = feesratio;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    /**
     * The pre-order id is stored in the field orderid, and callers reach it only through getPreId
     * and setPreId. A serializer that binds by field name therefore expects the key orderid.
     */
    public int getPreId() {
        return orderid;
    }

    public void setPreId(int orderid) {
        this.orderid = orderid;
    }

    public int getPrice() {
        return price;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
