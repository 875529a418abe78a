/*
 * Broadcast payload carrying recommended users as an ArrayList of
 * HomePageRoomDataBean.RecommendEntity. The AnchorList accessors read and write the field named
 * list.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.ArrayList;

/**
 * 接受推荐列表的广播
 */
public class NotifyReconmmendAnchorEntity extends BaseBean {

    private ArrayList<HomePageRoomDataBean.RecommendEntity> list;

    public ArrayList<HomePageRoomDataBean.RecommendEntity> getAnchorList() {
        return list;
    }

    public void setAnchorList(ArrayList<HomePageRoomDataBean.RecommendEntity> anchorList) {
        this.list = anchorList;
    }
}
