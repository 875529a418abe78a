/*
 * Lets the anchor pick one PK setting from a list and send it to the server. The chosen value
 * lives in the bean's selectType, which item clicks change and the adapter redraws, while
 * orgSelected keeps the value the dialog opened with. Leaving by back or cancel compares the two
 * and, when they differ, shows a confirm dialog offering to close without saving or to save.
 * Saving shows a loading indicator and calls the anchor model's requestSetPkSettings, and the
 * dialog closes only when the server reports success.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.DialogPkSettingsBinding;
import com.ixnetor.community.entity.biz.ui.UiPkSettingsBean;
import com.ixnetor.community.ui.biz.live.adapter.PkSettingsAdapter;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorModel;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.util.CustomDialogUtils;

public class PkSettingsDialog extends BasePkDialog<DialogPkSettingsBinding> {

    private UiPkSettingsBean pkSettingsBean;
    /**
     * selectType as it was at construction; the baseline that isSelectedChange compares against.
     */
    private int orgSelected;
    private PkSettingsAdapter settingsAdapter;


    public PkSettingsDialog(AnchorContract$AnchorPresent present, UiPkSettingsBean pkSettingsBean) {
        super(R.layout.dialog_pk_settings, present);
        this.pkSettingsBean = pkSettingsBean;
        orgSelected = pkSettingsBean.selectType;
    }

    /**
     * Only changes the selection when the presenter's model is an AnchorContract$AnchorModel;
     * otherwise the click does nothing. The whole adapter is refreshed so both the old and the new
     * rows redraw.
     */
    public void onItemClick(UiPkSettingsBean.UiPkSettingsItemBean bean) {
        if (present.model instanceof AnchorContract$AnchorModel) {
            pkSettingsBean.selectType = bean.type;
            settingsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        settingsAdapter = new PkSettingsAdapter(pkSettingsBean.settingsItemBeans, this);
        binding.recyclerView.setAdapter(settingsAdapter);
        binding.setDialog(this);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancel closes through destroy(), while the back button passes false and closes through
        // finish().
        checkSelectChangeAndShowUserSaveDialog(true);
    }

    private void checkSelectChangeAndShowUserSaveDialog(boolean destroy) {
        if (isSelectedChange()) {
            present.view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(present.getContext(),
                    ResourceUtils.getString(R.string.pk_settings_change),
                    v -> {
                        present.view.cancelDialog(DialogID.CONFIRM_DIALOG);
                        if (destroy) {
                            destroy();
                        } else {
                            finish();
                        }
                    },
                    v -> {
                        // Second button: dismiss the confirm dialog and save; the settings dialog
                        // then closes only if the save succeeds.
                        present.view.cancelDialog(DialogID.CONFIRM_DIALOG);
                        save();
                    }), DialogID.CONFIRM_DIALOG);
            return;
        }
        if (destroy) {
            destroy();
        } else {
            finish();
        }
    }

    private boolean isSelectedChange() {
        // Example: opened with 1, the user picks 2 and then 1 again; the values match, so no
        // prompt appears.
        return pkSettingsBean.selectType != orgSelected;
    }


    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                checkSelectChangeAndShowUserSaveDialog(false);
                break;
            case R.id.btn_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        present.view.showLoading();
        ((AnchorContract$AnchorModel) present.model).requestSetPkSettings(pkSettingsBean.selectType)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>(){
                    @Override
                    public void onSuccess(BaseBean httpResultBaseBean) {
                        if (httpResultBaseBean.httpRequestSuccess()) {
                            ToastUtils.show(R.string.setting_success);
                            PkSettingsDialog.this.finish();
                        } else {
                            // On a failed result the dialog stays open, so the user can save
                            // again.
                            httpResultBaseBean.toastDetail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hides the loading indicator shown at the start of save.
                        present.view.hideLoading();
                    }
                });
    }
}
