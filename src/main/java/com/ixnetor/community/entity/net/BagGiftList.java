/*
 * Wraps the list of bag entries, each a BagResourceGiftBean, behind getData and setData. data
 * stays null until it is set.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * describ:  背包列表(礼物列表)
 */

public class BagGiftList extends BaseBean {


    private List<BagResourceGiftBean> data;

    public List<BagResourceGiftBean> getData() {
        return data;
    }

    public void setData(List<BagResourceGiftBean> data) {
        this.data = data;
    }




}
