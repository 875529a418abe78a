/*
 * Binds each PK settings item into its row together with the settings dialog, using binding
 * variables 14 and 34, so the row layout can reach the dialog. The item count is zero while the
 * list is null.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkSettingsBean;
import com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog;

import java.util.List;

/**
 * 视频pk-设置的Adapter
 */
public class PkSettingsAdapter extends BaseBindingAdapter {

    private List<UiPkSettingsBean.UiPkSettingsItemBean> pkSettingsItemBeans;
    private PkSettingsDialog dialog;

    public PkSettingsAdapter(List<UiPkSettingsBean.UiPkSettingsItemBean> pkSettingsItemBeans, PkSettingsDialog dialog) {
        this.pkSettingsItemBeans = pkSettingsItemBeans;
        this.dialog = dialog;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        binding.setVariable(14, pkSettingsItemBeans.get(position));
        // Every row gets the same dialog instance, and the bindings run immediately so the row
        // shows current values at once.
        binding.setVariable(34, dialog);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return pkSettingsItemBeans == null ? 0 : pkSettingsItemBeans.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_pk_settings;
    }
}
