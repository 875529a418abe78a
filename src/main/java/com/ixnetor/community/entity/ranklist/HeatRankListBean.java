/*
 * Carries a room's heat ranking response through public fields that are filled directly.
 * TopfiveBean exposes only a face image address for each top entry.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.net.room.HeatRank;

import java.util.List;

/**
 * 房间热度榜：榜单、前五、当前热度和下次刷新的倒计时（秒）
 */
public class HeatRankListBean extends BaseBean {
    public List<RankListEntity> ranklist;
    public List<TopfiveBean> topfive;
    public HeatRank hotResult;
    public long countdown;

    public static class TopfiveBean {
        private String face;

        public String getFace() {
            return face;
        }
    }
}
