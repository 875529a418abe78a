/*
 * Holds instruction lines. data has no setter and stays null unless reflection-based parsing fills
 * it.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 抽奖说明，每条一行，#0# 和 #1# 显示为星星和月亮
 */
public class DrawPrizeIssueBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
