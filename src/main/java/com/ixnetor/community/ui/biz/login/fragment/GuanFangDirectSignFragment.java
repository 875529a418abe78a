/*
 * Shows a direct-sign screen and registers the fragment as the click listener of its apply button.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentGuanFangDirectSignBinding;

public class GuanFangDirectSignFragment
        extends YzBaseFragment<FragmentGuanFangDirectSignBinding, NullModel, NullPresenter>
        implements View.OnClickListener {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guan_fang_direct_sign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.yztvApplyDirectSign.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and only the apply button's id has a case.
        switch (v.getId()) {
            case R.id.yztv_apply_direct_sign:


                break;
        }
    }
}
