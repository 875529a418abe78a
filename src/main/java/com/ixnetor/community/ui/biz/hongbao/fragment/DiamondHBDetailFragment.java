/*
 * Full-screen list of red-packet receipts. startFragment packs the detail list into a
 * FragmentIntent, initExtra unpacks it into mDetailList, and initView gives whatever mDetailList
 * holds to the adapter of a vertical RecyclerView.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentHbDetailBinding;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.ui.biz.live.adapter.HongbaoGetDetailAdapter;

public class DiamondHBDetailFragment extends YzBaseFragment<FragmentHbDetailBinding, NullModel, NullPresenter> {

    private RespHongbaoDetailList mDetailList;

    public static void startFragment(BaseView fragmentInterface, RespHongbaoDetailList list) {
        FragmentIntent intent = new FragmentIntent(DiamondHBDetailFragment.class);
        // The key "detail_list" must match the one read in initExtra.
        intent.putParcelable("detail_list", list);
        fragmentInterface.startFragment(intent);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        mDetailList = (RespHongbaoDetailList) intent.getParcelable("detail_list");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Exposes this fragment's public methods to the layout's data-binding expressions.
        binding.setViewModel(this);
        //列表
        binding.rvHongbaoGetDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        HongbaoGetDetailAdapter adapter = new HongbaoGetDetailAdapter(getContext(), mDetailList);
        binding.rvHongbaoGetDetail.setAdapter(adapter);

    }

    /**
     * Position 0 closes the fragment; any other position does nothing.
     */
    public void onTitleBarClick(View view, int position) {
        switch (position) {
            case 0:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hb_detail;
    }
}
