/*
 * View for the application-approval screen. It exposes its adapter and current type, and takes
 * page results and load-more failures.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupApplication;

/**
 * 家族申请（加入、退出）的审批
 */
public interface FamilyGroupApplicationContract {
    interface View extends BaseView {
        BaseRecyclerAdapter getAdapter();

        int getCurrentType();

        void onDataLoadMoreFail();

        void onDataResult(RespFamilyGroupApplication data);

        /**
         * Receives the list position of the processed row, together with the name and the
         * processing type.
         */
        void onProcessApplicationResult(int position, String username, int type);
    }
}
