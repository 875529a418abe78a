/*
 * Runs the treasure home page: it fetches the page info and a config switch, and routes button
 * clicks to dialogs and child fragments. getTreasureInfo hands the view a successful response, or
 * reports failure with either the server message or a generic string. getTreasureSwitch shows the
 * page only when the synced user config has showRich equal to 1; any other value, or a failed
 * sync, hides it. onClick uses mFragmentManager and mFragment, so setmFragmentManager must run
 * before those clicks. The share dialog is kept in a field so dismissInviteDialog can close it
 * later.
 */
package com.ixnetor.community.ui.biz.treasure.presenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.invite.RespTreasurePageBean;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.biz.pay.fragment.MyDiamondFragment;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureHomePageContract$Model;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureHomePageContract$TreasurePresenter;
import com.ixnetor.community.ui.biz.treasure.fragment.BindInviteNumDialogFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.DailyIncomeFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.DirectInvitationIncomeApprenticeFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.DirectInvitationIncomeFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.InvitationIncomeAnchorFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.MonthIcomeFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.ShareEranMoneyDialogFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.TotalIcomeFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.TotalInviteFragment;

public class TreasurePresenterImpl extends TreasureHomePageContract$TreasurePresenter {
    /**
     * Null until setmFragmentManager is called; both dialog buttons show their dialogs through it.
     */
    private FragmentManager mFragmentManager;
    /**
     * Host view used to start most child fragments, and handed to the share dialog.
     */
    private BaseView mFragment;

    public void setmFragmentManager(FragmentManager mFragmentManager, BaseView mFragment) {
        this.mFragmentManager = mFragmentManager;
        this.mFragment = mFragment;
    }

    public void getTreasureInfo() {
        model.getTreasurePageInfo().subscribeUiHttpRequest(new RxCallbackSubscriber<RespTreasurePageBean>() {
            @Override
            public void onSuccess(RespTreasurePageBean respTreasurePageBean) {
                // A reply that reaches onSuccess can still carry a server error; that case only
                // toasts and does not call getTreasureInfoFail.
                if(respTreasurePageBean.httpRequestSuccess())
                    view.getTreasureInfoSuc(respTreasurePageBean);
                else
                respTreasurePageBean.toastDetail();
            }
            @Override
            public void onException(Throwable throwable) {
                // An exception has no server message, so the view gets the localized get_data_fail
                // text after the base handling runs.
                super.onException(throwable);
                view.getTreasureInfoFail(ResourceUtils.getString(R.string.get_data_fail));
            }

            @Override
            public void onFailed(int i, String s) {
                super.onFailed(i, s);
                // Server failures pass the server's own message through to the view.
                view.getTreasureInfoFail(s);
            }
        });
    }

    public void getTreasureSwitch() {
        UserConfigHelper.getInstance().startSyncConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig bean) {
                // Only the value 1 shows the page; 0 or any other value hides it.
                if(bean.showRich==1)//后台富豪榜开关
                    view.switchTreasurePage(true);
                else
                    view.switchTreasurePage(false);
            }

            @Override
            public void onFail() {
                // If the config sync fails, the page stays hidden.
                view.switchTreasurePage(false);
            }
        });
    }

    /**
     * Holds only the latest share dialog; each click replaces it, so dismissInviteDialog reaches
     * only the most recent one.
     */
    private ShareEranMoneyDialogFragment shareEranMoneyDialogFragment;
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bind_invite_number_btn:
                // A new dialog is made on every click and tagged with its class's simple name.
                DialogFragment selectGenderFragment = new BindInviteNumDialogFragment();
                selectGenderFragment.show(mFragmentManager, BindInviteNumDialogFragment.class.getSimpleName());
                break;
            case R.id.invite_earn_money_btn:
                shareEranMoneyDialogFragment = new ShareEranMoneyDialogFragment();
                shareEranMoneyDialogFragment.setmBaseView(mFragment);
                shareEranMoneyDialogFragment.show(mFragmentManager, ShareEranMoneyDialogFragment.class.getSimpleName());
                break;
            case R.id.item_directly_invite:
                ((BaseView) getContext()).startFragment(DirectInvitationIncomeFragment.class);
                break;
            case R.id.item_second_invite:
                ((BaseView) getContext()).startFragment(DirectInvitationIncomeApprenticeFragment.class);
                break;
            case R.id.item_anchor_invite:
                ((BaseView) getContext()).startFragment(InvitationIncomeAnchorFragment.class);
                break;
            case R.id.item_daily_income:
                mFragment.startFragment(DailyIncomeFragment.class);
                break;
            case R.id.item_total_invite:
                mFragment.startFragment(TotalInviteFragment.class);
                break;
            case R.id.item_month_income:
                mFragment.startFragment(MonthIcomeFragment.class);
                break;
            case R.id.item_total_count:
                mFragment.startFragment(TotalIcomeFragment.class);
                break;
            case R.id.bind_user:
                view.goBindUserZonePage();
                break;
            case R.id.item_ixnetor_level:
                mFragment.startFragment(MyIxneTorLevelFragment.class);
                break;
            case R.id.diamond_store:
                mFragment.startFragment(MyDiamondFragment.class);
                break;
        }
    }

    public void dismissInviteDialog() {
            // Does nothing when the share dialog was never opened.
            if(shareEranMoneyDialogFragment!= null)
                shareEranMoneyDialogFragment.dismiss();
    }
}
