/*
 * Shows the user's orange diamond and bond balances and lets them exchange bonds for diamonds.
 * initView registers for events, caches the current uid, fills the hint text, hooks each child row
 * of the exchange list to this fragment, and shows the cached balances. onResume re-syncs account
 * info and redraws them. Tapping a row opens a confirmation dialog, and its confirm button sends
 * the exchange request. On success the account is updated, balances are redrawn, an
 * UpdateAccountEvent is posted and a success dialog appears; otherwise an error is shown. Balances
 * are read from AccountInfoUtils.getCurrentUser() each time rather than kept here.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentZhaiquanExchangeBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.AccountChangeBean;
import com.ixnetor.community.entity.net.AvailableServerBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.pay.MyZhQuanExchanDiamItemView;
import com.ixnetor.community.util.CustomDialogUtils;

public class MyZhaiQuanExchangeFragment extends YzBaseFragment<FragmentZhaiquanExchangeBinding,NullModel, NullPresenter>
    implements MyZhQuanExchanDiamItemView.DownClickListener {

  /**
   * Read once in initView and sent with every exchange request, so a user change after initView is
   * not picked up.
   */
  private int myUid;

  @Override protected void initView(Bundle savedInstanceState) {
    // Registering lets onEventMainThread receive UpdateAccountEvent posts. The 603 event this
    // fragment posts after an exchange also arrives there, but the 600 check ignores it.
    EventBus.get().register(this);
    myUid = AccountInfoUtils.getCurrentUser().uid;
    LinearLayout linearExchangeDiamondList = binding.linearExchangeDiamondList;
    AvailableServerBean.Wechat wechat = HostManager.getWechat();
    // Without an entry from HostManager.getWechat() the hint keeps its layout text.
    if (wechat != null) {

      // The resource text holds a #WECHATNAME# placeholder that is replaced by the name;
      // processColor then colors that same name in the orange text color.
      String hitText = getResString(R.string.buy_diamond_reminder_tips).replace("#WECHATNAME#",
          wechat.getName());
      binding.yztvBuyDiamondWarm.setText(StringUtils.processColor(hitText, getResColor(R.color.orange_text_color),
          new String[] { wechat.getName() }));
    }

    initExchangeDiamondList();

    showMyDiamondAndZhaiQuan();
  }

  @Override public void onResume() {
    super.onResume();
    syncMyIncome();
  }

  private void showMyDiamondAndZhaiQuan() {
    //显示橙钻数量
    binding.yztvMyOrangeDiamondNum.setText(AccountInfoUtils.getCurrentUser().diamond+"");
    binding.yztvMyZhaiquanNum.setText(
        AccountInfoUtils.getCurrentUser().activebonds+"");
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_zhaiquan_exchange;
  }

  /**
   * Only eventType 600 changes the display here, and only the diamond count; the bond count is
   * left as it is.
   */
  @SuppressWarnings("unused") @Subscribe public void onEventMainThread(UpdateAccountEvent event) {

    if (event.eventType == 600) {
      binding.yztvMyOrangeDiamondNum.setText(
          AccountInfoUtils.getCurrentDiamondCount());
    }
  }

  //初始化 橙钻兑换列表 item的点击监听
  private void initExchangeDiamondList() {
    // Every direct child of the list must be a MyZhQuanExchanDiamItemView, or the cast throws
    // ClassCastException. Adding a divider or any other view to this layout would crash here.
    int childCount = binding.linearExchangeDiamondList.getChildCount();
    for (int i = 0; i < childCount; i++) {
      MyZhQuanExchanDiamItemView childAt =
          (MyZhQuanExchanDiamItemView) binding.linearExchangeDiamondList.getChildAt(i);

      childAt.setDownClickListener(this);
    }
  }

  //设置 橙钻兑换列表 item的小三角的点击监听
  @Override
  public void downClickListener(final int diamondNum, final int zhaiquanNum) {
    // The hint resource carries xx and yy placeholders. For example, zhaiquanNum 10 and diamondNum
    // 100 replace every xx with 10 and every yy with 100.
    String hint =
        getResString(R.string.zhaiquan_exchange_diamond_hit).replace("xx", "" + zhaiquanNum)
            .replace("yy", "" + diamondNum);
    // The dialog is registered under ZHAIQUAN_EXCHAN_DIAM_DIALOG so each request callback can
    // close it by that id.
    showDialog(CustomDialogUtils.showZhaiQuanExchangeDiamondAffirmDialog(getActivity(), hint,
        getResString(R.string.zhaiquan_exchange_diamond_cancel),
        getResString(R.string.zhaiquan_exchange_diamond_affirm),
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Confirming only starts the request; the dialog stays open until a callback cancels
            // it.
            goBondsExchangeDiamond(diamondNum, zhaiquanNum);
          }
        },getResColor(R.color.orange_text_color)), DialogID.ZHAIQUAN_EXCHAN_DIAM_DIALOG);
  }

  /**
   * 点击确定弹出的兑换对话框的点击确定后的网络请求/兑换橙钻的网络请求
   */
  private void goBondsExchangeDiamond(final int diamondNum, int zhaiquanNum) {
    //余额不足时错误码为 -104
    HttpUtils.bondsExchangeDiamond(myUid, diamondNum)
        .subscribeUiHttpRequest(new RxCallbackSubscriber<AccountChangeBean>() {
          @Override public void onSuccess(AccountChangeBean accountChangeBean) {

            // Every outcome, whether success, failure or exception, first closes the confirmation
            // dialog.
            cancelDialog(DialogID.ZHAIQUAN_EXCHAN_DIAM_DIALOG);
            // A success callback without data is treated as an error and reported by its code and
            // message, with balances left unchanged.
            if (accountChangeBean.httpRequestHasData()) {

              //更新accountInfo 信息
              AccountInfoUtils.updateAccount(accountChangeBean);

              //更新生成橙钻和紫钻的信息展示
              binding.yztvMyOrangeDiamondNum.setText(
                  AccountInfoUtils.getCurrentUser().diamond+"");
              binding.yztvMyZhaiquanNum.setText(
                  AccountInfoUtils.getCurrentUser().activebonds+"");

              // 发消息通知其他 fragment 更新橙钻信息
              EventBus.get().post(new UpdateAccountEvent(603));
              //跳出兑换成功的信息
              showExchangeSucceedDialog();
            } else {
              toastDetail(accountChangeBean.code, accountChangeBean.msg);
            }
          }

          @Override public void onFailed(int errorCode, String msg) {
            cancelDialog(DialogID.ZHAIQUAN_EXCHAN_DIAM_DIALOG);
            // Error -104 gets a dedicated not-enough dialog whose two buttons both just close it;
            // every other code goes to toastDetail.
            if (errorCode == -104) {
              showDialog(CustomDialogUtils.showZhaiQuanNotEnoughDialog(getActivity(),
                  v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                  v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                  getResString(R.string.zhaiquan_notenough),
                  getResString(R.string.buy_diamond)),
                  DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
            } else {
              toastDetail(errorCode, msg);
            }
          }

          @Override public void onException(Throwable e) {
            cancelDialog(DialogID.ZHAIQUAN_EXCHAN_DIAM_DIALOG);
            // An exception shows a generic failure toast and leaves the shown balances untouched.
            ToastUtils.show(ResourceUtils.getString(R.string.exchange_diamond_fail));
          }
        });
  }

  /**
   * 跳出兑换成功的信息
   */
  private void showExchangeSucceedDialog() {
    Dialog dialog = CustomDialogUtils.showZhQuanExchangeDiamondSucceedDialog(getActivity(),
        getResString(R.string.exchange_diamond_succeed),
        getResString(R.string.zhaiquan_exchange_diamond_affirm),
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            cancelDialog(DialogID.ZHAIQUAN_EXCHAN_DIAM_SUCCEED_DIALOG);
          }
        });
    // Making it cancelable lets back or outside taps close the success dialog as well as its
    // button.
    dialog.setCancelable(true);
    showDialog(dialog, DialogID.ZHAIQUAN_EXCHAN_DIAM_SUCCEED_DIALOG);
  }

  /**
   * 同步橙子 大紫
   */
  private void syncMyIncome() {
    // Only success is handled here; on failure the previously shown balances stay on screen.
    SyncInfoUtils.syncMyInfo()
        .subscribeUiHttpRequest(new RxCallbackSubscriber<RespSyncMe>() {
          @Override public void onSuccess(RespSyncMe respSyncMe) {

            showMyDiamondAndZhaiQuan();
          }
        });
  }

}
