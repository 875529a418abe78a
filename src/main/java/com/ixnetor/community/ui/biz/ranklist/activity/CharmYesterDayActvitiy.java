/*
 * An activity that only supplies fragment_charm_yesterday as its layout and returns the presenter
 * field inherited from BaseActivity.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.community.R;

public class CharmYesterDayActvitiy extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charm_yesterday;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

}
