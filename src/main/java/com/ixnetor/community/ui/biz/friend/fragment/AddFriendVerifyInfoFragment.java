/*
 * Screen where the user writes a verification message and sends a friend request to a uid,
 * optionally with a gift. The two start helpers pass uid, and optionally gift_id, as arguments;
 * initView reads them and picks the input hint. onTitleBarClick with type 3 calls addFriend. The
 * text callbacks show a length counter and cut input that measures over 32. addFriend fills in a
 * default message when the input is empty and sends the request. On success it updates the stored
 * diamond count for gift requests, and a -100 code shows a diamond dialog.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.text.Editable;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentAddFriendVerifyInfoBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.RespAddFriendVerifyInfoBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class AddFriendVerifyInfoFragment extends YzBaseFragment<FragmentAddFriendVerifyInfoBinding,NullModel,NullPresenter> {

    private String mUid;
    /**
     * A null or empty value means no gift. addFriend rewrites it to NO_GIFT_ID, and after that a
     * successful request skips the diamond update.
     */
    private String giftID;

    /**
     * The gift id sent when no gift is attached. addFriend compares against it to choose the
     * default text and to decide whether to refresh the account.
     */
    public static String NO_GIFT_ID = "0";

    /**
     * Without gift_id, giftID stays null, and addFriend treats that as a request without a gift.
     */
    public static void start(BaseView baseView, String uid) {
        FragmentIntent start = new FragmentIntent(AddFriendVerifyInfoFragment.class);
        start.putString("uid",uid);
        baseView.startFragment(start);
    }

    public static void start(BaseView baseView, String uid,String giftID) {
        FragmentIntent start = new FragmentIntent(AddFriendVerifyInfoFragment.class);
        start.putString("uid",uid);
        start.putString("gift_id",giftID);
        baseView.startFragment(start);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend_verify_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle intent = getArguments();
        if (intent != null) {
            mUid = intent.getString("uid");
            giftID = intent.getString("gift_id");
        }
        // Without a uid, initView returns before setting the hint and before binding this fragment
        // as the view model.
        if (StringUtils.isEmpty(mUid)) {
            return;
        }
        if(StringUtils.isEmpty(giftID)){
            // The hint matches the default text that addFriend sends when the input is left empty.
            binding.verifyInfoInputEt.setHint(getResString(R.string.apply_to_add_you_as_friends));
        }else {
            binding.verifyInfoInputEt.setHint(getResString(R.string.apply_send_gift_to_add_you_as_friends));
        }
        // Exposes this fragment to the layout's binding expressions.
        binding.setViewModel(this);
    }

    public void onTitleBarClick(int type){
        // 3: right-side text button of the title bar
        if(type == 3){
            addFriend();
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows half the measured length, rounded, out of 16. For example, a measured length of 7
        // shows round(3.5) = 4, so "4/16", and the 32 cap in afterTextChanged corresponds to
        // 16/16.
        binding.infoCountTv.setText(Math.round(StringUtils.getStringLength(s.toString()) * 1.0f / 2)+ "/16");
    }

    public void afterTextChanged(Editable s) {
        // Text over 32 is cut with getLimitSubString and written back, which runs the text
        // callbacks again. The cursor is then put at the end of the shortened text.
        if(StringUtils.getStringLength(s.toString()) > 32){
            String subString = StringUtils.getLimitSubString(s.toString(), 32);
            binding.verifyInfoInputEt.setText(subString);
            binding.verifyInfoInputEt.setSelection(subString.length());
        }
    }

    @Override
    public boolean onBackPressed() {
        // Hides the keyboard before the base class handles the back press.
        SystemTool.hideKeyBoard(activity);
        return super.onBackPressed();
    }

    private void addFriend() {
        String context = binding.verifyInfoInputEt.getText().toString();
        // An empty giftID and "0" both count as no gift: giftID becomes NO_GIFT_ID and an empty
        // message gets the plain default text. Otherwise an empty message gets the gift default
        // text.
        if(StringUtils.isEmpty(giftID) || StringUtils.equals(giftID,NO_GIFT_ID)){
            giftID = NO_GIFT_ID;
            if(StringUtils.isEmpty(context)){
                context = ResourceUtils.getString(R.string.apply_to_add_you_as_friends);
            }
        }else{
            if(StringUtils.isEmpty(context)){
                context = ResourceUtils.getString(R.string.apply_send_gift_to_add_you_as_friends);
            }
        }
        // Sends the uid, the normalised giftID and the message text, and the subscriber branches
        // on whether the response has data.
        HttpUtils.sendRequesNeedGiftOfAddFriend(mUid,giftID,context)
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpRxCallbackSubscriber<RespAddFriendVerifyInfoBean>() {
                    @Override
                    public void onSuccess(RespAddFriendVerifyInfoBean respAddFriendVerifyInfoBean) {
                        if(respAddFriendVerifyInfoBean.httpRequestHasData()){
                            LogUtils.debug("请求添加好友成功");
                            ToastUtils.show(getResString(R.string.add_friend_success));
                            // A request without a gift does nothing more here. For a gift request,
                            // the diamond count from the response is stored on the current user
                            // and saved, and an UpdateAccountEvent with 603 is posted.
                            if(StringUtils.equals(giftID,NO_GIFT_ID)){
                            }else {
                                if(StringUtils.isNotEmpty(respAddFriendVerifyInfoBean.getDiamond().getDiamond()+"")){
                                    //更新钻石
                                    AccountInfoUtils.getCurrentUser().diamond = respAddFriendVerifyInfoBean.getDiamond().getDiamond();
                                    AccountInfoUtils.saveChange();
                                }
                                EventBus.get().post(new UpdateAccountEvent(603));
                            }
                            // The screen closes only when the response has data; every other
                            // outcome leaves it open.
                            finish();
                        }else{
                            // -100: not enough diamonds
                            if (respAddFriendVerifyInfoBean.code != -100){
                                // Failure codes other than -100 show the response's own detail
                                // message.
                                respAddFriendVerifyInfoBean.toastDetail();
                            }else {
                                // Both buttons of the diamond dialog only cancel it by
                                // DIAMOND_NOT_ENOUGH_DIALOG.
                                getBaseActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(getBaseActivity(), v-> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG), v-> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG), getResString(R.string.diamond_insufficient_cannot_gift)),DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Transport failures show the general network error toast and leave the
                        // screen open.
                        YzToastUtils.showNetWorkError();
                    }
                });
    }
}
