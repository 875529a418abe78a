/*
 * Holds one page of ranking rows with the current page number, the total number of pages and the
 * total row count.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RankListShareBean extends BaseBean {
    public List<RankListEntity> data;// 排行榜的数据源
    public int totalPage;
    public int totalCount;
    public int page;
}
