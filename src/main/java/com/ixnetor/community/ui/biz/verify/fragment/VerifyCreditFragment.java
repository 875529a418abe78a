/*
 * Collects name, ID card and phone for credit verification, and asks for an SMS code only when the
 * account has no bound phone. The code row's visibility decides whether the code is validated,
 * sent and required to enable confirm. Confirm runs a chain of steps: local empty checks, then
 * presenter.checkIdCard, then checksubinfo on success, then creditSubmit, whose result stores a
 * business id and the submitted values. After that, each visible resume calls creditSubmitAgain
 * with the stored values, and its result closes the fragment. All four fields share one
 * TextWatcher that enables or disables the two buttons.
 */
package com.ixnetor.community.ui.biz.verify.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentCreditBinding;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.verify.contract.VerifyCreditContact$View;
import com.ixnetor.community.ui.biz.verify.model.VerifyCreditModel;
import com.ixnetor.community.ui.biz.verify.presenter.VerifyCreditPresenter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.PhoneFormatutils;

public class VerifyCreditFragment extends
        YzBaseFragment<FragmentCreditBinding, VerifyCreditModel, VerifyCreditPresenter>
        implements VerifyCreditContact$View, View.OnClickListener, TextWatcher {
    private CenterEditText edt_credit_name;
    private CenterEditText edt_credit_id_card;
    private CenterEditText edt_credit_phone;
    private CenterEditText edt_credit_code;
    /**
     * Comes from AccountInfoUtils; when it is non-empty, the code row is hidden and the phone
     * field is prefilled.
     */
    private String bindingPhone;
    private Button btn_get_sms_code;
    private YzTextView btn_confirm;
    private LinearLayout ll_code;
    /**
     * These four fields are set only by onCreditSubmitResult; a non-empty buzzId is what makes
     * onResume resubmit.
     */
    private String buzzId;
    private String name;
    private String phone;
    private String idCard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pan mode keeps the focused field visible above the keyboard instead of resizing the
        // layout.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.btnConfirm.setOnClickListener(this);
        edt_credit_name = binding.edtCreditName;
        edt_credit_id_card = binding.edtCreditIdCard;
        edt_credit_phone = binding.edtCreditPhone;
        edt_credit_code = binding.edtCreditCode;
        btn_get_sms_code = binding.btnGetSmsCode;
        btn_get_sms_code.setOnClickListener(this);
        edt_credit_name.addTextChangedListener(this);
        edt_credit_id_card.addTextChangedListener(this);
        edt_credit_phone.addTextChangedListener(this);
        edt_credit_code.addTextChangedListener(this);
        btn_confirm = binding.btnConfirm;
        ll_code = binding.llCode;
        initUserMsg();

    }

    private void initUserMsg() {
        bindingPhone = AccountInfoUtils.getCurrentUserPhone();
        if (!TextUtils.isEmpty(bindingPhone)) {
            // Hiding the code row switches checkIsNull, onTextChanged and onCheckIdCardResult to
            // the path without the SMS code.
            ll_code.setVisibility(View.GONE);
            edt_credit_phone.setText(bindingPhone);
        }
    }


    @Override
    public void onCheckIdCardResult(int flag) {
        // Only flag 1 continues. With the code row shown, the typed values and code are sent with
        // false; with it hidden, nulls are sent with true.
        if (flag == 1) {
            if (ll_code.getVisibility() == View.VISIBLE) {
                presenter.checksubinfo(edt_credit_name.getText().toString().trim(),
                        edt_credit_id_card.getText().toString().trim(),
                        edt_credit_phone.getText().toString().trim(),
                        edt_credit_code.getText().toString().trim(), false);
            } else {
                presenter.checksubinfo(null, null, null, null, true);
            }

        }
    }

    @Override
    public void onCreditSubmitResult(String buzzId, String name, String phone, String identify) {
        this.buzzId = buzzId;
        this.name = name;
        this.phone = phone;
        this.idCard = identify;
    }

    @Override
    public void onCreditSubmitAgainResult() {
        finish();
    }

    @Override
    public void onChecksubinfoResult(int flag) {
        if (flag == 1) {
            // The values are read from the fields again when this callback runs, so edits made
            // while the check was running are included.
            presenter.creditSubmit(
                    getActivity(),
                    edt_credit_name.getText().toString().trim(),
                    "" + edt_credit_id_card.getText().toString().trim(),
                    "" + edt_credit_phone.getText().toString().trim());
        }
    }

    @Override
    public void onGetVerifyCodeResult(int flag) {
        // The toast and 60-second countdown run only when the presenter reports flag 1.
        if (flag == 1) {
            ToastUtils.show(getContext().getString(R.string.verify_mobile_code_reminder));
            startCountDown();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_get_sms_code:
                // An empty phone field makes this button do nothing, while a non-empty phone that
                // fails PhoneFormatutils.check shows a toast.
                if (!TextUtils.isEmpty(edt_credit_phone.getText().toString().trim())) {

                    if (PhoneFormatutils.check(edt_credit_phone.getText().
                            toString().trim())) {
                        presenter.getVerifyCode(edt_credit_phone.getText().toString().trim());
                    } else {
                        ToastUtils.show(getContext().getString(R.string.verify_please_input_correct_phone));
                        return;
                    }
                }
                break;

            case R.id.btn_confirm:
                // Shows a toast for the first missing field in the order name, ID card, phone,
                // code, and stops before any request.
                if (checkIsNull()) {
                    return;
                }

                presenter.checkIdCard(edt_credit_id_card.getText().toString().trim());

                break;
        }
    }

    boolean checkIsNull() {
        if (TextUtils.isEmpty(edt_credit_name.getText().toString().trim())) {
            ToastUtils.show(getContext().getString(R.string.verify_credit_name_reminder));
            return true;
        }
        if (TextUtils.isEmpty(edt_credit_id_card.getText().toString().trim())) {
            ToastUtils.show(getContext().getString(R.string.verify_credit_idcard_reminder));
            return true;
        }
        if (TextUtils.isEmpty(edt_credit_phone.getText().toString().trim())) {
            ToastUtils.show(getContext().getString(R.string.verify_credit_phone_number_reminder));
            return true;
        }
        if (ll_code.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edt_credit_code.getText().toString().trim())) {
            ToastUtils.show(getContext().getString(R.string.forget_pwd_input_sms_code));
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Once onCreditSubmitResult has stored a buzzId, every resume while visible repeats the
        // submission with the stored values, not the current field text.
        if (!isHidden() && !TextUtils.isEmpty(buzzId)) {
            presenter.creditSubmitAgain(buzzId, name, phone, idCard);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ll_code.getVisibility() == View.VISIBLE) {
            // The SMS button is enabled only when the phone is non-empty and its label equals the
            // get_verification_code text, so typing never re-enables it while the label reads
            // anything else.
            if (!TextUtils.isEmpty(edt_credit_phone.getText().toString().trim()) && btn_get_sms_code
                    .getText().toString().trim().equals(getContext().getResources().getString(R
                            .string.get_verification_code))) {
                btn_get_sms_code.setEnabled(true);
            } else {
                btn_get_sms_code.setEnabled(false);
            }
            // With the code row shown, confirm needs all four fields non-empty; otherwise name, ID
            // card and phone are enough.
            if (!TextUtils.isEmpty(edt_credit_name.getText().toString().trim()) &&
                    !TextUtils.isEmpty(edt_credit_id_card.getText().toString()
                            .trim()) && !TextUtils.isEmpty(edt_credit_phone.getText()
                    .toString().trim()) && !TextUtils.isEmpty(edt_credit_code.getText()
                    .toString().trim())) {
                btn_confirm.setEnabled(true);
            } else {
                btn_confirm.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(edt_credit_name.getText().toString().trim()) &&
                    !TextUtils.isEmpty(edt_credit_id_card.getText().toString()
                            .trim()) && !TextUtils.isEmpty(edt_credit_phone.getText()
                    .toString().trim())) {
                btn_confirm.setEnabled(true);
            } else {
                btn_confirm.setEnabled(false);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void startCountDown() {
        String countdownStr = ResourceUtils.getString(R.string.get_msg_code);
        // Runs a 60000 ms (60 s) countdown on the SMS button, using the re_get pattern and the
        // get_msg_code text.
        CountDownHelper countDownHelper = new CountDownHelper(60000, binding.btnGetSmsCode,
                "#Number#s" + getContext()
                        .getString(R.string.re_get), countdownStr);
        countDownHelper.startTimer();
    }

}
