/*
 * Standalone guard presenter base that does not extend BasePresenter, so subclasses must assign
 * model and view themselves before use.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import java.util.List;

public abstract   class GuardContract$GuardPresenter {

   protected GuardContract$Model  model;
   protected GuardContract$View   view;

    public abstract void getData(String msgType, boolean is1v1Live);
    public abstract void setHideRank(int hideRankStatus,List<String> hideRankMemberId);
}
