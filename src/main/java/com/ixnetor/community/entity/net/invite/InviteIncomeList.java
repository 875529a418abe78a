/*
 * One page of an income ranking, fed to BaseNextPageEntity by returning its rows from getPageData.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.community.entity.base.BaseNextPageEntity;

import java.util.List;

/**
 * 收益榜，一页：总钻石、总人数和榜单
 */
public class InviteIncomeList extends BaseNextPageEntity<IncomeUser> {

    public DataBean data;

    @Override
    public List<IncomeUser> getPageData() {
        // Returns null instead of throwing when data is missing, so callers must null-check the
        // page list.
        return data == null ? null : data.list;
    }

    public static class DataBean {
        public String totaldiamond;
        public int totalperson;
        public List<IncomeUser> list;
    }
}
