/*
 * Carries two ints, evenType and rankListType. Neither is validated.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 排行榜事件，rankListType 4 魅力榜，5 财富榜
 */
public class RankListEvent {
    public int evenType;
    public int rankListType;

    public RankListEvent(int evenType, int rankListType) {
        this.evenType = evenType;
        this.rankListType = rankListType;
    }
}
