/*
 * One step of real-name verification that shows the user's name, ID number and phone, all taken
 * from a parent fragment implementing VerifyCallBack. Navigation goes through
 * callBack.switchFragment with string tags. The main button and the clickable hint tail both open
 * the manual upload step, and back returns to the submit-info step. When a verification id is
 * stored in buzzId, onResume asks AliVerifyHelper for the result; on success it sets verifyState
 * to 1 and opens the result step.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRealNameApproveAlipayBinding;
import com.ixnetor.community.helper.AliVerifyHelper;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class RealNameApproveAlipayFragment extends YzBaseFragment<FragmentRealNameApproveAlipayBinding, NullModel, NullPresenter> implements View.OnClickListener {
    private VerifyCallBack callBack;
    /**
     * An empty id means no verification is pending, so onResume skips the result check.
     */
    private String         buzzId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callBack is set only when the parent implements VerifyCallBack. Because viewInit and
        // every click handler use it, the fragment must be nested under such a parent.
        if (getParentFragment() instanceof VerifyCallBack) {

            callBack = (VerifyCallBack) getParentFragment();
        }
    }

    protected void initData() {
        viewInit();
        onClickHandmadeRealNameApprove();
        initThirdRealNameApproveType();
        // Keeps this instance, and with it buzzId, across activity re-creation on configuration
        // changes.
        setRetainInstance(true);

        initEvent();
    }

    private void initEvent() {
        binding.btnLiveAlipayApprove.setOnClickListener(this);

        binding.yzTitleBar.setOnBackClickListener(onBackPress);
    }

    private void viewInit() {
        String name = callBack.getRealName();
        String idcard = callBack.getIdCardId();
        String phone = callBack.getPhoneNumber();
        binding.yztvUserName.setText(name);
        binding.yztvUserIdnumber.setText(idcard);
        binding.yztvWithdrawPhoneNumber.setText(phone);

    }

    private void initThirdRealNameApproveType() {
        // Both the step text and the button show the manual-approval label, which matches onClick
        // sending the user to the manual upload step.
        binding.yztvSecondStep.setText(getResString(R.string.broadcast_live_approve_handwork));
        binding.btnLiveAlipayApprove.setText(
                getResString(R.string.broadcast_live_approve_handwork));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The parent may have changed the user details while this fragment was hidden, so they are
        // reloaded each time it is shown again.
        if (!hidden) {
            viewInit();
        }
    }

    @Override
    public void onClick(View v) {
        callBack.switchFragment("FRAGMENT_TAG_UPLOAD_BY_USER");
    }

    @NonNull
    private AliVerifyHelper.ZhimaVerifyListener getListener() {
        return new AliVerifyHelper.ZhimaVerifyListener() {
            @Override
            public void verifying(String buzzBizId) {
                // Stores the id so the next onResume can query the verification outcome.
                buzzId = buzzBizId;
            }

            @Override
            public void fail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void success() {
                // The state is set before switching so that the result step already sees the user
                // as verified.
                callBack.getVerifyInfo().verifyState = 1;
                callBack.switchFragment("FRAGMENT_TAG_RESULT_FRAGMENT");
            }

            @Override
            public void noAliPayClient() {
                ToastUtils.show(getResString(R.string.live_approve_install_alipay));
            }
        };
    }

    private void onClickHandmadeRealNameApprove() {
        String str = getString(R.string.broadcast_live_approve_alipay_handwork);
        SpannableString spannableStr = new SpannableString(str);
        // The clickable part runs from the manual-approval substring to the end of the sentence,
        // so the substring must occur in it; otherwise indexOf gives -1 and setSpan fails.
        int start = spannableStr.toString()
                .indexOf(getString(R.string.live_approve_handwork));
        int end = spannableStr.toString().length();
        spannableStr.setSpan(new RealNameApproveHandmadeClickable(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.yztvNotAlipayApprove.setText(spannableStr);
        // 设置可点击
        binding.yztvNotAlipayApprove.setMovementMethod(LinkMovementMethod.getInstance());
        // 去掉超链接点击背景色
        binding.yztvNotAlipayApprove.setHighlightColor(getResColor(R.color.transparent));
    }

    private class RealNameApproveHandmadeClickable extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResColor(R.color.orange_text_color));
        }

        @Override
        public void onClick(@NonNull View widget) {
            callBack.switchFragment("FRAGMENT_TAG_UPLOAD_BY_USER");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only with a stored id and while this step is visible, so hidden sibling steps do
        // not fire the check.
        if (StringUtils.isNotEmpty(buzzId) && !isHidden()) {
            AliVerifyHelper.getInstance().checkZhimaResult(buzzId, getListener(), callBack.getRealName(), callBack.getPhoneNumber(), callBack.getIdCardId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_approve_alipay;
    }

    private YZTitleBar.OnBackPressListener onBackPress = new YZTitleBar.OnBackPressListener() {
        @Override
        public boolean onBackClick() {
            callBack.switchFragment("FRAGMENT_TAG_SUBMIT_INFO");
            // Returning true consumes the back press, so the title bar does nothing beyond
            // switching to the submit-info step.
            return true;
        }
    };
}
