/*
 * Base for helpers that turn one private-live price response, kept in mPricesEntity from
 * construction, into the list, per-position label, per-position color and size that a price picker
 * reads.
 */
package com.ixnetor.community.ui.biz.myinfo.inter;

import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;

import java.util.List;

/**
 * 私聊价格选择的数据来源，-1 表示该档价格未解锁
 */
public abstract class PrivateLivePriceSetHelperInter {

    protected RespPrivateLivePricesEntity mPricesEntity;

    public PrivateLivePriceSetHelperInter(RespPrivateLivePricesEntity entity) {
        mPricesEntity = entity;
    }

    public abstract List<Integer> getPricesList();

    public abstract String getPricesItemStr(int position);

    public abstract int getPricesItemColor(int position);

    public abstract int getPricesListSize();
}
