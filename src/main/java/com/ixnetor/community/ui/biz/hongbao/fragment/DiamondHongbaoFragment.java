/*
 * Builds the form for sending a diamond red packet into a room: a total diamond amount, a packet
 * count, and a checkbox that picks a whole-community (global) packet over a room one. Two text
 * watchers check the values while the user types, and a shared focus listener re-checks them with
 * toasts when a field loses focus. Both paths end in setSendButtonState, so sending is enabled
 * only when both fields lie within the limits of the HongbaoConfig passed in by startFragment. The
 * global flag changes the packet-count ceiling, so every count check reads it. Sending posts the
 * request through HttpUtils, and the subscription is tracked in an RxManage that is cleared on
 * destroy; on success the cached account is updated and the page closes.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentDiamondHongbaoBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.entity.net.room.RespSendDiamondHongbao;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Description : 钻石红包发送<br>
 *
 */

public class DiamondHongbaoFragment extends YzBaseFragment<FragmentDiamondHongbaoBinding, NullModel, NullPresenter> {

    /**
     * Opens this page through the fragment stack; the "roomId" and "hongbao_config" keys must
     * match those read in initExtra, and config must be non-null because initView dereferences it
     * right away.
     */
    public static void startFragment(BaseView baseView, int roomId, @NonNull RespHongbaoConfig.HongbaoConfig config) {
        FragmentIntent intent = new FragmentIntent(DiamondHongbaoFragment.class);
        intent.putInt("roomId", roomId);
        intent.putParcelable("hongbao_config", config);
        baseView.startFragment(intent);
    }

    /**
     * Created in onCreate and unsubscribed in onDestroy, together with every request added to it
     * in onSendBtnClick.
     */
    private RxManage                      mRxManage;
    private int                           mRoomId;
    private RespHongbaoConfig.HongbaoConfig mHongbaoConfig;
    /**
     * True for a whole-community packet; selects maxall instead of maxroom as the packet-count
     * ceiling, and request type 2 instead of 1.
     */
    private boolean                       mGlobalHongbao = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diamond_hongbao;
    }

    /**
     * Position 0 acts as the back button and closes the page.
     */
    public void onTitleBarClick(View view, int position) {
        if (position == 0) finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManage = new RxManage();
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        mRoomId = intent.getInt("roomId");
        mHongbaoConfig = intent.getParcelable("hongbao_config");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.setViewModel(this);
        binding.etDiamondCount.addTextChangedListener(mDiamondCountWatcher);
        binding.etDiamondCount.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.etDiamondNumber.addTextChangedListener(mDiamondNumberWatch);
        binding.etDiamondNumber.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.cbDiamondGlobal.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // Starts disabled until a watcher or focus check finds both inputs legal.
        setSendButtonState(false);
        binding.tvDiamondCountHint.setText(ResourceUtils.getString(R.string.diamond_hongbao_diamond_hint)
                .replace("#mindiamond", String.valueOf(mHongbaoConfig.mindiamond)));
        // Shows the allowed packet range, for example "1~20" when maxroom is 20; mGlobalHongbao is
        // still false at this point, so the room ceiling is used.
        binding.tvDiamondNumberHint.setText("1~" + (mGlobalHongbao ? mHongbaoConfig.maxall : mHongbaoConfig.maxroom));
        binding.ytvNoteExtraDiamond.setText("#extra粉钻发送全寨红包提醒"
                .replace("#extra", String.valueOf(mHongbaoConfig.senddiamond)));
        binding.ytvNoteGlobalDelay.setText("红包将延迟#delay秒发出"
                .replace("#delay", String.valueOf(mHongbaoConfig.waittime)));
        // Runs after the listener is registered, so if the box was unchecked this fires
        // mOnCheckedChangeListener, which sets mGlobalHongbao and rewrites the range hint using
        // maxall.
        binding.cbDiamondGlobal.setChecked(true);

    }

    /**
     * Shared by both inputs; focus loss is when the checks that show toasts run, while the
     * watchers only adjust the button during typing.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            LogUtils.debug("dev, onFocusChange -> " + hasFocus);
            switch (v.getId()) {
                case R.id.et_diamond_count:
                    if (!hasFocus) checkConutLegalAndOps();
                    break;
                case R.id.et_diamond_number:
                    if (!hasFocus) checkNumberLegalAndOps();
                    break;
            }
        }
    };

    // 钻石输入框
    private TextWatcher mDiamondCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                binding.tvDiamondCountHint.setVisibility(View.GONE);
                int diamondCount = Integer.valueOf(s.toString());
                // Values above the maximum are clamped: with maxdiamond 1000, typing 1500 replaces
                // the text with "1000", which re-enters this watcher and lands in the legal
                // branch; the cursor is then moved to the end because setText resets it.
                if (diamondCount > mHongbaoConfig.maxdiamond) { // 钻石超过最大值
                    binding.etDiamondCount.setText(String.valueOf(mHongbaoConfig.maxdiamond));
                    binding.etDiamondCount.setSelection(binding.etDiamondCount.getText().toString().length());
                    setSendButtonState(isDiamondNumberLegal());
                } else if (diamondCount < mHongbaoConfig.mindiamond) { // 钻石不足最小值
                    setSendButtonState(false);
                } else { // 钻石条件满足，需判断数量条件
                    setSendButtonState(isDiamondNumberLegal());
                }
            } else { // 输入框为空
                setSendButtonState(false);
                binding.tvDiamondCountHint.setVisibility(View.VISIBLE);
            }
        }
    };

    // 数量输入框
    private TextWatcher mDiamondNumberWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                binding.tvDiamondNumberHint.setVisibility(View.GONE);
                int redpacketNum = Integer.valueOf(s.toString());
                int maxRedpacket = mGlobalHongbao ? mHongbaoConfig.maxall : mHongbaoConfig.maxroom;
                // Unlike the diamond field, an over-limit count is not clamped: it toasts the
                // ceiling and disables sending, so 30 with maxroom 20 shows "20" in the message.
                if (redpacketNum > maxRedpacket) {
                    String toast = "一次最多发#number个红包哦~"
                            .replace("#number", String.valueOf(maxRedpacket));
                    ToastUtils.show(toast);
                    setSendButtonState(false);
                } else if (redpacketNum < 1) { // 红包数量不足
                    setSendButtonState(false);
                } else { // 数量条件满足，需判断钻石条件
                    setSendButtonState(isDiamondCountLegal());
                }
            } else { // 输入框为空
                setSendButtonState(false);
                binding.tvDiamondNumberHint.setVisibility(View.VISIBLE);
            }
        }
    };

    // 是否为全寨红包
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The packet-count ceiling depends on this flag, so the focused field is re-checked
            // immediately; a field without focus is checked again on its next edit or focus loss.
            mGlobalHongbao = isChecked;
            // 数量限制变化
            if (binding.etDiamondCount.hasFocus()) {
                checkConutLegalAndOps();
            } else if (binding.etDiamondNumber.hasFocus()) {
                checkNumberLegalAndOps();
            }
            // 更新发送数量限制提示
            binding.tvDiamondNumberHint.setText("1~" + (isChecked ? mHongbaoConfig.maxall : mHongbaoConfig.maxroom));
        }
    };

    // 钻石数量是否合法
    private boolean isDiamondCountLegal() {
        // Both bounds are inclusive: with mindiamond 10 and maxdiamond 1000, the values 10 and
        // 1000 pass and 9 fails; the packet-count paths call this to decide the button together
        // with their own check.
        String diamondStr = binding.etDiamondCount.getText().toString();
        if (TextUtils.isEmpty(diamondStr)) {
            return false;
        }
        int diamondNum = Integer.valueOf(diamondStr);
        return diamondNum >= mHongbaoConfig.mindiamond && diamondNum <= mHongbaoConfig.maxdiamond;
    }

    // 红包数量是否合法
    private boolean isDiamondNumberLegal() {
        // Accepts 1 up to the current ceiling, inclusive; the ceiling follows mGlobalHongbao, so
        // the same text can become illegal when the checkbox changes.
        String numberStr = binding.etDiamondNumber.getText().toString();
        if (TextUtils.isEmpty(numberStr)) {
            return false;
        }
        int numberNum = Integer.valueOf(numberStr);
        int maxNum = mGlobalHongbao ? mHongbaoConfig.maxall : mHongbaoConfig.maxroom;
        return numberNum > 0 && numberNum <= maxNum;
    }

    private void setSendButtonState(boolean enable) {
        // Keeps the text colour in step with the enabled state: white when sending is allowed,
        // gray otherwise.
        int color = getResColor(enable ? R.color.white : R.color.diamond_hongbao_send_btn_stroke_gray);
        binding.btnSendHongbao.setTextColor(color);
        binding.btnSendHongbao.setEnabled(enable);
    }

    // 检测钻石数量合法性和操作
    private void checkConutLegalAndOps() {
        // Focus-loss version of the diamond check: unlike the watcher it toasts for both bounds
        // and does not clamp, disabling sending instead.
        String diamondStr = binding.etDiamondCount.getText().toString();
        if (TextUtils.isEmpty(diamondStr)) { // 输入框为空
            setSendButtonState(false);
        } else {
            int diamondNum = Integer.valueOf(diamondStr);
            if (diamondNum < mHongbaoConfig.mindiamond) { // 钻石不足最小值
                String toast = getString(R.string.room_diamond_hongbao_min_hint)
                        .replace("#mindiamond", String.valueOf(mHongbaoConfig.mindiamond));
                ToastUtils.show(toast);
                setSendButtonState(false);
            } else if (diamondNum > mHongbaoConfig.maxdiamond) { // 钻石超过最大值
                String toast = getString(R.string.room_diamond_hongbao_max_hint)
                        .replace("#maxdiamond", String.valueOf(mHongbaoConfig.maxdiamond));
                ToastUtils.show(toast);
                setSendButtonState(false);
            } else { // 只有钻石条件满足，需判断数量条件
                setSendButtonState(isDiamondNumberLegal());
            }
        }
    }

    // 检测红包数量合法性和操作
    private void checkNumberLegalAndOps() {
        // Focus-loss version of the packet-count check with the same rules as mDiamondNumberWatch,
        // re-reading the ceiling from the current mGlobalHongbao.
        String numberStr = binding.etDiamondNumber.getText().toString();
        if (TextUtils.isEmpty(numberStr)) { // 输入框为空
            setSendButtonState(false);
        } else {
            int numberNum = Integer.valueOf(numberStr);
            int maxredpacketNum = mGlobalHongbao ? mHongbaoConfig.maxall : mHongbaoConfig.maxroom;
            if (numberNum > maxredpacketNum) {
                String toast = "一次最多发#number个红包哦~"
                        .replace("#number", String.valueOf(maxredpacketNum));
                ToastUtils.show(toast);
                setSendButtonState(false);
            } else if (numberNum < 1) { // 红包数量不足
                setSendButtonState(false);
            } else { // 只有数量条件满足，需判断钻石条件
                setSendButtonState(isDiamondCountLegal());
            }
        }
    }

    // 发送红包按钮点击
    public void onSendBtnClick(View view) {
        // The dialogs below need a context, so the click does nothing once the fragment has none.
        if (getContext() == null) return;
        int diamondCount = Integer.valueOf(binding.etDiamondCount.getText().toString());
        final int redPacketNum = Integer.valueOf(binding.etDiamondNumber.getText().toString());
        // Each packet needs at least one diamond: 5 diamonds into 10 packets shows this dialog and
        // sends nothing, while 10 into 10 is sent.
        if (diamondCount < redPacketNum) { // 红包数量大于钻石数
            String toast = getString(R.string.room_hongbao_count_smaller_than_number_text);
            showDialog(CustomDialogUtils.showTextSingleButtonDialog(getContext(), toast, 1,
                    "确定", getResColor(R.color.orange_text_color),
                    view1 -> cancelDialog(DialogID.ROOM_HONGBAO_COUNT_SMALLER_THAN_NUMBER)), DialogID
                    .ROOM_HONGBAO_COUNT_SMALLER_THAN_NUMBER);
        } else {
            // 网络请求
            showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
            // Request type 2 marks a global packet and 1 a room packet; the loading dialog opened
            // above is closed in both onSuccess and onFailed.
            Disposable disposable = HttpUtils.requestSendRedPacket(mRoomId, null, redPacketNum, diamondCount, mGlobalHongbao
                    ? 2 : 1)
                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendDiamondHongbao>() {
                        @Override
                        public void onSuccess(RespSendDiamondHongbao respSendDiamondHongbao) {
                            cancelDialog(DialogID.LOADING);
                            // Code 1 is success, -100 means the account lacks diamonds, and any
                            // other code shows the server's message through toastDetail.
                            switch (respSendDiamondHongbao.code) {
                                case 1:
                                    // The balance is updated only when the response carries cv,
                                    // but the account is saved and the update event is posted
                                    // either way before the page closes.
                                    if (respSendDiamondHongbao.cv != null) { // 更新剩余钻石数目
                                        AccountInfoUtils.getCurrentUser().diamond = respSendDiamondHongbao.cv.diamond;
                                    }
                                    AccountInfoUtils.saveChange();
                                    EventBus.get().post(new UpdateAccountEvent(603));
                                    finish();
                                    ToastUtils.show(R.string.room_hongbao_send_success);
                                    break;
                                case -100:
                                    // Both dialog buttons just close the dialog.
                                    showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(getBaseActivity(),
                                            view1 -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                            view1 -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                            getResString(R.string.diamond_insufficient_cannot_gift)),
                                            DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                    break;
                                default:// 发送失败
                                    respSendDiamondHongbao.toastDetail();
                                    break;
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            cancelDialog(DialogID.LOADING);
                            YzToastUtils.showNetWorkError();
                        }
                    });
            // Registered with mRxManage so onDestroy unsubscribes the request if it is still
            // pending.
            mRxManage.add(disposable);
        }
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        // Closes the count-versus-number dialog and the loading dialog when the page pauses; the
        // not-enough-diamond dialog is not included.
        cancelDialog(DialogID.ROOM_HONGBAO_COUNT_SMALLER_THAN_NUMBER);
        cancelDialog(DialogID.LOADING);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRxManage != null) mRxManage.unsubscribe();
    }
}
