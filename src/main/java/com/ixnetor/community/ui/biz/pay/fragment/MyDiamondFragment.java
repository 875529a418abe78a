/*
 * Shows the user's diamond and gold counts and links five list items to web pages or other
 * fragments. initView registers for bus events, binds click handlers and fills both counts from
 * AccountInfoUtils. The counts are refreshed in two ways: after a server sync whenever the
 * fragment is shown again, and when an UpdateAccountEvent of type 603 arrives. An
 * InviteSystemHelper flag is set to true for the fragment's lifetime and set back to false in
 * onDestroy.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentMyDiamondBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.ui.biz.treasure.fragment.TreasureHomePageFragment;
import com.ixnetor.community.util.InviteSystemHelper;

public class MyDiamondFragment extends YzBaseFragment<FragmentMyDiamondBinding, NullModel, NullPresenter> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is what lets onEventMainThread receive UpdateAccountEvent posts. It happens
        // on every initView call.
        EventBus.get().register(this);
        // Wires the five @OnClick ids to onClick through MyDiamondFragment_ViewBinding.
        // binding.getRoot() must already hold the inflated layout.
        ButterKnife.bind(this, binding.getRoot());
        binding.tvMyDiamondCount.setText(AccountInfoUtils.getCurrentDiamondCount());
        binding.tvMyDiamondZhaibi.setText(AccountInfoUtils.getCurrentGoldCount());
        // The lambda ignores both v and what, so any title bar click opens the consume record
        // page.
        binding.yzTitleBar.setOnTitlebarClickListener((v, what) -> {
            // 消费记录
            GoWebHelper.getInstance().goWebShare(MyDiamondFragment.this, HttpUrls.URL_CONSUME_RECORD, true, false, 0);
        });
        // Paired with the reset in onDestroy, so the flag is true from initView until destruction.
        InviteSystemHelper.getInstance().setInUnAviblePage(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_diamond;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible, not when it is hidden. onSuccess then
        // rereads both counts from AccountInfoUtils after the sync has returned.
        if (!hidden) {
            SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new RxCallbackSubscriber<RespSyncMe>() {
                @Override
                public void onSuccess(RespSyncMe respSyncMe) {
                    binding.tvMyDiamondCount.setText(AccountInfoUtils.getCurrentDiamondCount());
                    binding.tvMyDiamondZhaibi.setText(AccountInfoUtils.getCurrentGoldCount());
                }
            });
        }
    }

    @OnClick({R.id.tv_my_diamond_recharge_zhaibi, R.id.CommonListItem_buy_diamond, R.id.CommonListItem_earn_zhaibi, R.id.commonListItem_exchange_diamond, R.id.CommonListItem_buy_invite})
    public void onClick(View view) {
        // Each case must be one of the ids listed in @OnClick; an id with no case falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.tv_my_diamond_recharge_zhaibi:
                GoWebHelper.getInstance().goWebShare(MyDiamondFragment.this, HttpUrls.URL_EXCHANGE_ZHAIBI, true, false, 0);
                break;
            case R.id.CommonListItem_buy_diamond:
                GoBuyDiamondHelperKt.goBuyDiamond(this);
                break;
            case R.id.CommonListItem_earn_zhaibi:
                startFragment(TaskRoomFragment.class);
                break;
            case R.id.commonListItem_exchange_diamond:
                startFragment(MyZhaiQuanExchangeFragment.class);
                break;
            case R.id.CommonListItem_buy_invite:
                startFragment(TreasureHomePageFragment.class);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateAccountEvent event) {
        // Only type 603 is handled, and it refreshes the diamond count but not the gold count;
        // every other event type is ignored.
        switch (event.eventType) {
            case 603:
                binding.tvMyDiamondCount.setText(AccountInfoUtils.getCurrentDiamondCount());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag that initView set.
        InviteSystemHelper.getInstance().setInUnAviblePage(false);
    }
}
