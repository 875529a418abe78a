/*
 * Shows the user's diamond balance and a list of recharge packages, and starts a purchase when a
 * row is tapped. initView registers for events and loads the package list from cached hot data
 * into BuyAdapter. It also asks the presenter for the shop entry that becomes a list footer, and
 * shows or hides the referrer input based on user config. A tap goes straight to startSelectPayWay
 * or, when a referrer id was typed, first verifies it through checkReferrerYaHao and a
 * confirmation dialog. startSelectPayWay writes the chosen package into the shared PayType and
 * PayOrangeItem singletons, which DiamondRechargeFragment reads next.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentBuyDiamondBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.PayTaobaoBean;
import com.ixnetor.community.entity.net.RechargeHotData;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.HotDataUpdateHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.ThirdAppHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.PayOrangeItem;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.pay.contract.BuyDiamondContract$View;
import com.ixnetor.community.ui.biz.pay.model.BuyDiamondModel;
import com.ixnetor.community.ui.biz.pay.presenter.BuyDiamondPresenter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.pay.MyDiamondListItemView;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class BuyDiamondFragment extends YzBaseFragment<FragmentBuyDiamondBinding, BuyDiamondModel, BuyDiamondPresenter> implements View.OnClickListener, BuyDiamondContract$View {
    ListView lv_buy_diamond_list;
    TextView tv_my_diamond_count;
    TextView tv_contact_service;
    YZTitleBar yz_title_bar;
    /**
     * Stays null until the hot-data success callback assigns newData.data.third; the adapter's
     * count and item lookup treat null as an empty list.
     */
    private List<RechargeHotData.DataBean.DataEntity> itemList = null;
    /**
     * Assigned only in startSelectPayWay, each time a package is chosen.
     */
    private FragmentIntent rechargeIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_diamond;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive UpdateAccountEvent so the balance text can
        // refresh while this screen is open.
        EventBus.get().register(this);
        // Fire-and-forget request; its success handler is empty and the response is not used.
        enterBuyDiamondRecord();
        // Called before the view fields below are assigned; its callback writes through binding
        // directly, so it does not depend on them.
        referrerRechargeSwitch();


        // These fields must be set before showDiamondNum runs two steps later, because it writes
        // into tv_my_diamond_count.
        lv_buy_diamond_list = binding.lvBuyDiamondList;
        tv_my_diamond_count = binding.tvMyDiamondCount;
        tv_contact_service = binding.tvContactService;
        yz_title_bar = binding.yzTitleBar;
        binding.imgService.setOnClickListener(this);
        yz_title_bar.setOnTitlebarClickListener((view, action) -> {
                    // The right button opens the recharge record page
                    if (action == YZTitleBar.CLICK_ID_RIGHT) {
                        GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_RECHARGE_RECORD, true, false, 0);
                    }
                }
        );
        showDiamondNum();
        // The placeholder is replaced with the host-supplied name, and processColor then colours
        // that same name orange in the final text.
        String string = getResString(R.string.buy_diamond_reminder_tips).replace("#WECHATNAME#", HostManager.getWechat().getName());
        tv_contact_service.setText(StringUtils.processColor(string, getResColor(R.color.orange_text_color), new String[]{HostManager.getWechat().getName()}));

        //获取充值钻石列表
        HotDataUpdateHelper.HotDataCallback<RechargeHotData> rechargeHotDataHotDataCallback = new HotDataUpdateHelper.HotDataCallback<RechargeHotData>() {
            @Override
            public void success(RechargeHotData rechargeHotData) {
                // The callback argument is ignored; the object is read again from the hot-data
                // cache by type, and a null result only shows an error toast.
                RechargeHotData newData = HotDataUpdateHelper.getInstance().getHotDataObjByType(RechargeHotData.class, HotDataUpdateHelper.HotDataType.RECHARGE_DATA);
                if (newData == null) {
                    ToastUtils.show(getString(R.string.get_data_error));
                } else {
                    itemList = newData.data.third;
                    BuyAdapter adapter = new BuyAdapter();
                    // A new adapter is created on every successful load, replacing any earlier
                    // one.
                    lv_buy_diamond_list.setAdapter(adapter);
                }

            }

            @Override
            public void fail() {
            }
        };
        // If loading fails, fail() does nothing, so the list stays empty and no toast is shown.
        HotDataUpdateHelper.getInstance().getHotDataObjByType(RechargeHotData.class, HotDataUpdateHelper.HotDataType.RECHARGE_DATA, rechargeHotDataHotDataCallback);
        // The result comes back through onTobaoPayResult, which adds a footer row to this list.
        presenter.getTobaoPay();
        lv_buy_diamond_list.setOnItemClickListener((parent, view, position, id) -> {
            // An empty referrer skips verification and is passed on as an empty string, which
            // submitRechargeReferrer later treats as having no referrer.
            String referrer = binding.editPayReferrer.getText().toString().trim();
            if (StringUtils.isEmpty(referrer)) {
                startSelectPayWay(referrer, position);
            } else {
                // 校验推荐人信息正确性
                checkReferrerYaHao(referrer, position);
            }

        });
        // Pan mode moves the window instead of resizing it when the keyboard opens for the
        // referrer field.
        settingSoftInputMode();
    }

    private void settingSoftInputMode() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Rejects the user's own uid locally, then looks up the typed id. Only a successful lookup
     * shows a dialog with the referrer's nickname, uid and face image, and only its confirm button
     * continues to startSelectPayWay. Any other response asks the user to re-enter the id, and a
     * network failure shows the generic network toast.
     */
    private void checkReferrerYaHao(final String referrerYaHao, final int position) {
        String uid = AccountInfoUtils.getCurrentUid();
        // An empty current uid never matches, so a missing login falls through to the server
        // lookup.
        if (StringUtils.isNotEmpty(uid) && uid.equals(referrerYaHao)) {
            ToastUtils.show(getString(R.string.unable_referrer_oneself));
            return;
        }

        HttpUtils.requestSyncUserInfo2(referrerYaHao).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncOthers>() {
            @Override
            public void onSuccess(RespSyncOthers respSyncOthers) {
                if (respSyncOthers.httpRequestSuccess()) {
                    View.OnClickListener confirmListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before navigating so it is not left open
                            // behind the next fragment.
                            cancelDialog(DialogID.RECHARGE_REFERRER_CONFIRM_DIALOG);
                            startSelectPayWay(referrerYaHao, position);
                        }
                    };

                    View.OnClickListener cancelListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelDialog(DialogID.RECHARGE_REFERRER_CONFIRM_DIALOG);
                        }
                    };

                    showDialog(CustomDialogUtils.showNetHeadTextTwoButtonDialog(getContext(),
                            getResString(R.string.recharge_referrer_info_tilte).replace("#Name#", respSyncOthers.user.nickname).replace("#Uid#", respSyncOthers.user.uid + ""),
                            getResString(R.string.recharge_referrer_affirm_content),
                            getResString(R.string.recharge_referrer_cancel),
                            getResString(R.string.recharge_referrer_confirm),
                            cancelListener, confirmListener,
                            getResColor(R.color.black_text_color),
                            getResColor(R.color.orange_text_color), UiTool.getSrcPic(respSyncOthers.user.face)),
                            DialogID.RECHARGE_REFERRER_CONFIRM_DIALOG);
                } else {
                    ToastUtils.show(getString(R.string.resume_input_referrer_yahao));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Reads the package at the tapped position from itemList, so it relies on the list having been
     * loaded.
     */
    private void startSelectPayWay(String referrerYaHao, int position) {
        RechargeHotData.DataBean.DataEntity dataEntity = itemList.get(position);
        // Called before the setters below; the amount and referrer are then written on the entity
        // from getPayEntity(), which DiamondRechargeFragment serialises with convertToString().
        PayType.PayObject.getObject().startPay();
        PayType.PayObject.getObject().getPayEntity().setAmount(dataEntity.amount);
        PayType.PayObject.getObject().getPayEntity().setReferrerId(referrerYaHao);
        // Must run before the fragment starts, because DiamondRechargeFragment.initItemData reads
        // PayOrangeItem in its initView.
        saveItemData(dataEntity);
        rechargeIntent = new FragmentIntent(DiamondRechargeFragment.class);
        startFragment(rechargeIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the user's info on every resume, so coming back from payment shows the updated
        // balance after the sync succeeds.
        SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new RxCallbackSubscriber<RespSyncMe>() {
            @Override
            public void onSuccess(RespSyncMe me) {
                showDiamondNum();
            }
        });
    }

    private void showDiamondNum() {
        tv_my_diamond_count.setText(AccountInfoUtils.getCurrentDiamondCount());
    }

    /**
     * A showrecharge value of exactly 1 shows the referrer input and hides the tips block. Any
     * other value, or a failed request, shows the tips and hides the input. Both paths post to the
     * UI thread through the host activity, which must be a BaseActivity for the cast to hold.
     */
    private void referrerRechargeSwitch() {
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(final RespUserConfig userConfig) {
                ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (userConfig.showrecharge == 1) {
                            binding.linearReferrerRecharge.setVisibility(View.VISIBLE);
                            binding.rlBuyDiamondTips.setVisibility(View.GONE);
                        } else {
                            binding.linearReferrerRecharge.setVisibility(View.GONE);
                            binding.rlBuyDiamondTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.linearReferrerRecharge.setVisibility(View.GONE);
                        binding.rlBuyDiamondTips.setVisibility(View.VISIBLE);
                    }
                });
                LogUtils.i(getString(R.string.referrer_recharge_switch_request_fail));
            }
        });
    }

    @Subscribe
    public void onEventMainThread(UpdateAccountEvent event) {

        // Only event type 600 refreshes the balance; every other type is ignored.
        switch (event.eventType) {
            case 600:
                tv_my_diamond_count.setText(AccountInfoUtils.getCurrentDiamondCount());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 客服
            case R.id.img_service:
                KeFuFragment.start(this, "1000");
                break;
        }
    }

    @Override
    public void onTobaoPayResult(PayTaobaoBean tobaoDate) {
        // Adds one more footer each time a result arrives.
        addFootView(lv_buy_diamond_list, tobaoDate);
    }

    /**
     * Copies the package fields into PayOrangeItem: amount becomes price, diamond becomes num,
     * coinnum becomes giveMore, addnum becomes giveDiamondNum, and isdouble equal to 1 becomes
     * doubled.
     */
    private void saveItemData(RechargeHotData.DataBean.DataEntity dataEntity) {
        PayOrangeItem.getInstance().setPrice(dataEntity.amount);
        PayOrangeItem.getInstance().setNum(dataEntity.diamond);
        PayOrangeItem.getInstance().setGiveMore(dataEntity.coinnum);
        PayOrangeItem.getInstance().setGiveDiamondNum(dataEntity.addnum);
        PayOrangeItem.getInstance().setDoubled(dataEntity.isdouble == 1);
    }


    /**
     * Reads the fragment's itemList directly instead of holding its own copy.
     */
    class BuyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public RechargeHotData.DataBean.DataEntity getItem(int position) {
            return itemList != null ? itemList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler uses the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as MyDiamondListItemView; a new one is built only when none
            // is offered.
            if (convertView == null) {
                convertView = new MyDiamondListItemView(getActivity());
            }
            ((MyDiamondListItemView) convertView).setData(itemList.get(position), position != (itemList.size() - 1));
            return convertView;
        }
    }

    private void enterBuyDiamondRecord() {
        HttpUtils.enterBuyDiamondRecord().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }
        });
    }

    /**
     * Inflates the footer row each time; a click asks ThirdAppHelper to open the app with package
     * com.taobao.taobao, passing the bean's scheme and URL.
     */
    private void addFootView(ListView listView, PayTaobaoBean tobaoDate) {
        View view = View.inflate(getContext(), R.layout.layout_buy_diamond_taobao, null);
        view.setOnClickListener(v -> ThirdAppHelper.getInstance().openThirdApp(this, "com.taobao.taobao", tobaoDate.getScheme(), tobaoDate.getUrl()));
        listView.addFooterView(view);
    }
}
