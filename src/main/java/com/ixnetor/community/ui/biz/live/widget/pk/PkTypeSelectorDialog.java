/*
 * Shows the PK types from the given bean in a two-column grid and handles clicks on the
 * instruction and settings views. The list is taken from bean.list as passed, and the adapter
 * receives this dialog as its second argument.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogPkTypeSelectorBinding;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.ui.biz.live.adapter.PkTypeSelectorAdapter;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;

import java.util.List;

public class PkTypeSelectorDialog extends BasePkDialog<DialogPkTypeSelectorBinding> {
    private List<UiPkTypeBean.UiPkTypeItemBean> pkSelectorBeans;

    public PkTypeSelectorDialog(AnchorContract$AnchorPresent present, UiPkTypeBean bean) {
        super(R.layout.dialog_pk_type_selector,present);
        pkSelectorBeans = bean.list;
    }

    @Override
    public void doClick(View view) {
        // The base class handles every click first; the switch then adds behaviour for the two ids
        // below.
        super.doClick(view);
        switch (view.getId()){
            case R.id.tv_instruction:
                startDialog(new PkInstructionsDialog(present));
                break;
            case R.id.yztv_settings:
                present.view.showLoading();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.recyclerViewPkList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 5 dp converted to pixels is passed as the divider's first argument, with 0 as the
        // second.
        binding.recyclerViewPkList.addItemDecoration(new PKTypeGridDividerItemDecoration(DensityUtil.dip2px(getContext(), 5), 0));
        binding.recyclerViewPkList.setAdapter(new PkTypeSelectorAdapter(pkSelectorBeans,this));
    }
}
