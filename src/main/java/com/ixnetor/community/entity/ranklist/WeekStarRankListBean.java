/*
 * Holds the week-star ranking as a list of groups; each group names a gift and lists the ranked
 * rows for it.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class WeekStarRankListBean extends BaseBean {

    private List<WeekStarRank> result;

    public List<WeekStarRank> getResult() {
        return result;
    }

    public void setResult(List<WeekStarRank> result) {
        this.result = result;
    }


    /**
     * Builds the text from the list's own toString. WeekStarRank defines no toString, so each
     * entry prints in the default class-and-hash form, and a null result prints as result=null.
     */
    @Override
    public String toString() {
        return "WeekStarRankListBean{" +
				"result=" + result +
				'}';
    }

    /**
     * giftname and ranklist are null until set, so an unfilled group has no name and no rows.
     */
    public static class WeekStarRank {

        private String giftname;
        private List<RankListEntity> ranklist;

        public String getGiftname() {
            return giftname;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public List<RankListEntity> getRanklist() {
            return ranklist;
        }

        public void setRanklist(List<RankListEntity> ranklist) {
            this.ranklist = ranklist;
        }
    }
}
