/*
 * Gift list response that feeds a resource list keyed by md5. It holds all gifts in data, wish
 * gifts and their ids, tab pages of gifts, and backpack ids. getAwardGiftPosition derives and
 * caches an index into the first tab for the award gifts.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseResourceList;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取礼物列表
 */
public class RespGiftList extends BaseResourceList<ResourceGiftBean> {
    private String                        md5;//标示列表有没有更新
    public List<ResourceGiftBean>              data;    //所有礼物数据的集合
    public List<ResourceGiftBean>              wishdata;//心愿数据
    private List<Integer>                 wish;     //心愿礼物id
    private List<GiftTabBean>             tab;     //像牙塔所需收集的首页礼物
    public  List<Integer>                 backpack;
    public static final int               TAB_INDEX_BAG      = 1;
    public static int                     CODE_NEWEST_DATA   = -21; //数据已是最新

    /**
     * Cache for getAwardGiftPosition; null means the position has not been computed yet.
     */
    private Integer                       aWardPosition      = null;
    private List<Integer>                 tagGids            = new ArrayList<>();

    /**
     * 获取用户背包中的礼物
     */
    public List<Integer> getBackpack() {
        return backpack;
    }

    public void setBackpack(List<Integer> backpack) {
        this.backpack = backpack;
    }

    /**
     * Returns the smallest index, in the first tab's gid list, of any data gift with gifttype 3,
     * or 0 if none appears there. For example, tab gids 10, 20, 30 with award gifts 30 then 20
     * give 2, then 1, so the result is 1. tab must hold at least one page and data must be set.
     * Both tagGids and the result are computed once and kept, so later setTab or data changes are
     * not reflected.
     */
    public int getAwardGiftPosition() {
        if (tagGids.isEmpty()) {
            for (int i = 0; i < tab.get(0).getList().size(); i++) {
                tagGids.add(tab.get(0).getList().get(i).getGid());
            }
        }
        if (aWardPosition == null) {

            for(int i=0;i<data.size();i++) {
                if(data.get(i).gifttype==3){  //表明是中奖礼物
                    if (tagGids.contains(data.get(i).gid)) {
                        int position = tagGids.indexOf(data.get(i).gid);
                        if(aWardPosition==null) {
                            aWardPosition=position;
                        }
                        // The first match seeds the value and later matches can only lower it; 0
                        // is already the lowest possible index.
                        if ((aWardPosition != 0) && (aWardPosition > position)) {
                            aWardPosition = position;
                        }
                    }
                }
            }
            if (aWardPosition == null) {
                aWardPosition = 0;
            }
        }
        return aWardPosition;
    }


    public List<Integer> getWish() {
        return wish;
    }

    public void setWish(List<Integer> wish) {
        this.wish = wish;
    }

    /**
     * 像牙塔数据源
     */
    public List<GiftTabBean> getTab() {
        return tab;
    }

    public void setTab(List<GiftTabBean> tab) {
        this.tab = tab;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String resourceListKey() {
        return md5;
    }

    @Override
    public List<ResourceGiftBean> getResourceList() {
        return data;
    }

    public List<ResourceGiftBean> getWishdata() {
        return wishdata;
    }

    public void setWishdata(List<ResourceGiftBean> wishdata) {
        this.wishdata = wishdata;
    }
}
