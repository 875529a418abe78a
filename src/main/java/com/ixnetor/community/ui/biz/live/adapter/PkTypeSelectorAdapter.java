/*
 * Lists PK modes and opens the follow-up dialog for the mode whose row is clicked. The click
 * handler reads the item's pkType, builds a new dialog with the selector's present field, and
 * hands it to the selector dialog's startDialog. pkType 1 and 2 open an invite dialog, 3 opens a
 * random-match dialog with a fixed title, and 4 opens one filled from the item's name, link and
 * tips.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.entity.biz.ui.UiPkRandomOrActBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkRandomOrActDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkTypeSelectorDialog;

import java.util.List;

/**
 * 视频pk-pk模式选择的Adapter
 */
public class PkTypeSelectorAdapter extends BaseBindingAdapter {

    public List<UiPkTypeBean.UiPkTypeItemBean> pkModeItemBeans;
    public PkTypeSelectorDialog pkTypeSelectorDialog;

    public PkTypeSelectorAdapter(List<UiPkTypeBean.UiPkTypeItemBean> pkModeItemBeans, PkTypeSelectorDialog pkTypeSelectorDialog) {
        this.pkModeItemBeans = pkModeItemBeans;
        this.pkTypeSelectorDialog = pkTypeSelectorDialog;
    }

    @Override
    public int getItemCount() {
        return pkModeItemBeans == null ? 0 : pkModeItemBeans.size();
    }

    @Override
    public void onBindView(ViewDataBinding binding, final int position) {
        binding.setVariable(14, pkModeItemBeans.get(position));
        binding.executePendingBindings();
        // The listener is set anew on every bind and looks up the item at click time through the
        // captured position.
        binding.getRoot().setOnClickListener(view -> {
            UiPkTypeBean.UiPkTypeItemBean pkTypeItemBean = pkModeItemBeans.get(position);
            BasePkDialog mDialog = null;
            // Any pkType other than 1 to 4 leaves mDialog null, so the click does nothing.
            switch (pkTypeItemBean.pkType) {
                case 1:
                case 2:
                    mDialog = new PkInviteDialog(pkTypeSelectorDialog.present, new UiPkInvitePkBean(pkTypeItemBean.pkType));
                    break;
                case 3:
                    // Type 3 uses a string resource as the title and an empty detail link, and
                    // keeps only the item's tips.
                    mDialog = new PkRandomOrActDialog(UiPkRandomOrActBean.build(pkTypeItemBean.pkType,
                            ResourceUtils.getString(R.string.all_random_pk), "", pkTypeItemBean.tips),
                            pkTypeSelectorDialog.present);
                    break;
                case 4:
                    mDialog = new PkRandomOrActDialog(UiPkRandomOrActBean.build(pkTypeItemBean.pkType, pkTypeItemBean.name,
                            pkTypeItemBean.detailUrl, pkTypeItemBean.tips), pkTypeSelectorDialog.present);
                    break;
            }
            if (null != mDialog) {
                pkTypeSelectorDialog.startDialog(mDialog);
            }
        });
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_pk_mode_selector;
    }
}
