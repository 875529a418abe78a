/*
 * A BaseActivity screen that inflates activity_charm and returns the inherited presenter. Each
 * click it receives as a View.OnClickListener is forwarded to onMyRankListClickListener.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.community.R;

public class CharmActivity extends BaseActivity implements View.OnClickListener {

    private OnMyRankListClickListener onMyRankListClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charm;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    public void onClick(View v) {
        onMyRankClick();
    }

    private void onMyRankClick() {
        // While the listener is null, the click does nothing.
        if (onMyRankListClickListener != null) {
            onMyRankListClickListener.onMyRankClick();
        }
    }
}
