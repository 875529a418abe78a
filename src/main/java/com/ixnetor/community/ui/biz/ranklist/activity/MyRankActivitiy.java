/*
 * An activity that only supplies activity_my_rank_activitiy as its layout and returns the
 * presenter inherited from BaseActivity.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.community.R;

public class MyRankActivitiy extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rank_activitiy;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

}
