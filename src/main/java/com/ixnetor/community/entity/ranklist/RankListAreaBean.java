/*
 * Holds a list of area choices, each with a province name, a selection flag and a pid; -1 is the
 * pid named for the nationwide choice.
 */
package com.ixnetor.community.entity.ranklist;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.R;

import java.util.List;

public class RankListAreaBean extends BaseBean {
    public static final int NATIONWIDE_PID = -1;
    public List<RankListEntity> list;

    public static class RankListEntity {
        /**
         * Returns the resolved orange text colour when Selected is true and black otherwise, so
         * the colour follows the flag at each call.
         */
        public int getColor(Context context) {
            return ContextCompat.getColor(context,
                    Selected ? R.color.orange_text_color : R.color.black);
        }

        public String province;
        public boolean Selected;
        public int pid;

        public RankListEntity(String province, boolean selected, int pid) {
            super();
            this.province = province;
            Selected = selected;
            this.pid = pid;
        }
    }
}
