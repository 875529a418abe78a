/*
 * Runs the password-entry steps of youth mode on top of OpenYouthModelPresenter, which holds the
 * current state and the typed passwords. Each time the field reaches four digits,
 * onPasswordEntered acts on the current state: it stores a first entry and moves on, compares a
 * confirm entry, or sends a request. The server's answer comes back through the view callbacks,
 * which clear the field on failure or advance to the next step, and a passed lock saves its date
 * through YouthModelHelper before the page closes.
 */
package com.ixnetor.community.ui.biz.youthmodel.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentOpenYouthModelBinding;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.community.ui.biz.youthmodel.contract.OpenYouthModelContract$View;
import com.ixnetor.community.ui.biz.youthmodel.model.OpenYouthModel;
import com.ixnetor.community.ui.biz.youthmodel.presenter.OpenYouthModelPresenter;
import com.ixnetor.community.ui.biz.youthmodel.presenter.OpenYouthModelPresenter.InputPasswordState;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * The 4-digit password page of youth mode. The state passed as "inputPasswordStateKey" says what
 * the password is for: setting it to open the mode (entered twice), closing the mode, changing it
 * (old one, then the new one twice), or lifting the duration or night lock. Locks can't be left
 * without the password.
 */
public class OpenYouthModelFragment extends BaseFragment<FragmentOpenYouthModelBinding, OpenYouthModel, OpenYouthModelPresenter> implements OpenYouthModelContract$View {
    /**
     * Used both as the field's length filter and as the length at which the watcher acts, so these
     * two uses must stay equal.
     */
    private static final int PASSWORD_LENGTH = 4;
    /**
     * The state the page was opened with; the presenter's state moves on with each step, but this
     * one never changes, so onBackPressed can tell a lock page.
     */
    private InputPasswordState startState;
    private YzTextView yztvTitle;
    private YzTextView yztvTips;
    private EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_youth_model;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // The caller must pass an InputPasswordState under this key; it picks the first screen and
        // decides how back is handled.
        startState = (InputPasswordState) intent.getSerializable("inputPasswordStateKey");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The views must be bound before showState, which writes to the title, the tips and the
        // field.
        initPasswordViews();
        // This also stores the state in the presenter, where onPasswordEntered and the result
        // callbacks read it.
        showState(startState);
        etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field in showState fires this watcher too, but at length 0 it does
                // nothing; a full entry is also dropped while presenter.isGetData() is true.
                if (s.length() == PASSWORD_LENGTH && !presenter.isGetData()) {
                    onPasswordEntered(s.toString());
                }
            }
        });
    }

    /**
     * Title, tips and the 4-digit field, put into the page's (empty) layout.
     */
    private void initPasswordViews() {
        yztvTitle = binding.yztvTitle;
        yztvTips = binding.yztvTips;
        etPassword = binding.etPassword;
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // With the filter in place, the field can't grow past four digits, so length 4 is reached
        // once per completed entry until the field is cleared or edited.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    }

    /**
     * The presenter's state is set first and the field is emptied, so each step starts blank; the
     * title and tips are then chosen for the new state.
     */
    private void showState(InputPasswordState state) {
        presenter.setInputPasswordState(state);
        etPassword.setText("");
        switch (state) {
            case OPEN_YOUTH_MODEL_INPUT_PASSWORD:
                yztvTitle.setText("设置密码");
                yztvTips.setText("开启青少年模式，需先设置独立密码");
                break;
            case OPEN_YOUTH_MODEL_INPUT_PASSWORD_CONFIRM:
                yztvTitle.setText("确认密码");
                yztvTips.setText("请再次输入密码");
                break;
            case CLOSE_YOUTH_MODEL_INPUT_PASSWORD:
                yztvTitle.setText("关闭青少年模式");
                yztvTips.setText("请输入青少年模式密码");
                break;
            case MODIFY_YOUTH_MODEL_INPUT_PASSWORD:
                yztvTitle.setText("修改密码");
                yztvTips.setText("请输入旧密码");
                break;
            case MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD:
                yztvTitle.setText("修改密码");
                yztvTips.setText("请输入新密码");
                break;
            case MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD_CONFIRM:
                yztvTitle.setText("修改密码");
                yztvTips.setText("请再次输入新密码");
                break;
            case OVERTIME_CLOCK_INPUT_PASSWORD:
                yztvTitle.setText("今日使用时长已达40分钟");
                yztvTips.setText("输入密码后可继续使用");
                break;
            case TIME_SLOT_CLOCK_INPUT_PASSWORD:
                yztvTitle.setText("22时至次日6时无法使用");
                yztvTips.setText("输入密码后可继续使用");
                break;
        }
    }

    private void onPasswordEntered(String password) {
        // This reads the presenter's state rather than startState, because each step moves it
        // forward.
        switch (presenter.getInputPasswordState()) {
            case OPEN_YOUTH_MODEL_INPUT_PASSWORD:
                // The first entry is kept for the confirm step: 1234 then 1234 sends the open
                // request, while 1234 then 1243 shows a toast and starts over.
                presenter.setInputPassword(password);
                showState(InputPasswordState.OPEN_YOUTH_MODEL_INPUT_PASSWORD_CONFIRM);
                break;
            case OPEN_YOUTH_MODEL_INPUT_PASSWORD_CONFIRM:
                if (password.equals(presenter.getInputPassword())) {
                    presenter.requestOpenYouthModel(password);
                } else {
                    ToastUtils.show("两次输入的密码不一致");
                    showState(InputPasswordState.OPEN_YOUTH_MODEL_INPUT_PASSWORD);
                }
                break;
            case CLOSE_YOUTH_MODEL_INPUT_PASSWORD:
                // Closing has no confirm step: the entry is sent at once, and a wrong one is
                // cleared in closeYouthModelResult.
                presenter.requestCloseYouthModel(password);
                break;
            case MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD:
                // This state is reached only after modifyPasswordCheckResoult accepted the old
                // password and stored it as the input password.
                presenter.setInputNewPasswrod(password);
                showState(InputPasswordState.MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD_CONFIRM);
                break;
            case MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD_CONFIRM:
                if (password.equals(presenter.getInputNewPasswrod())) {
                    // The request carries the old password stored at the check step together with
                    // the confirmed new one.
                    presenter.requestModifyYouthModelPassword(presenter.getInputPassword(), password);
                } else {
                    ToastUtils.show("两次输入的密码不一致");
                    // A mismatch goes back to the new-password step only; the old password stays
                    // stored, so it isn't asked for again.
                    showState(InputPasswordState.MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD);
                }
                break;
            // The old password and both locks are checked by the server first.
            default:
                // The answer comes back through modifyPasswordCheckResoult, which reads the state
                // again to choose the next step.
                presenter.requestCheckYouthModel(password);
                break;
        }
    }

    @Override
    public void openYouthModelResult(boolean success) {
    }

    @Override
    public void closeYouthModelResult(boolean success) {
        // Only a failure clears the field, so the password can be typed again in the same state.
        if (!success) {
            etPassword.setText("");
        }
    }

    @Override
    public void modifyPasswordCheckResoult(String password, boolean success) {
        // A wrong password clears the field and keeps the state, so the same step is tried again.
        if (!success) {
            etPassword.setText("");
            return;
        }
        // onPasswordEntered sends the check request for these three states, and any other state
        // does nothing here.
        switch (presenter.getInputPasswordState()) {
            case MODIFY_YOUTH_MODEL_INPUT_PASSWORD:
                // The checked old password is saved for the change request: with old 1111 passed
                // and new 2222 typed twice, the request sends (1111, 2222).
                presenter.setInputPassword(password);
                showState(InputPasswordState.MODIFY_YOUTH_MODEL_INPUT_NEW_PASSWORD);
                break;
            case OVERTIME_CLOCK_INPUT_PASSWORD:
                YouthModelHelper.getInstance().saveOvertimeLockDate();
                // Unlike the night lock, the duration lock also resets the watch time before the
                // page closes.
                YouthModelHelper.getInstance().resetWatchTime();
                finish();
                break;
            case TIME_SLOT_CLOCK_INPUT_PASSWORD:
                YouthModelHelper.getInstance().saveTimeSlotLockDate();
                finish();
                break;
        }
    }

    /**
     * This uses startState rather than the presenter's state, so the answer depends only on how
     * the page was opened and not on the step it has reached.
     */
    @Override
    public boolean onBackPressed() {
        // The locks stay up until the password is entered.
        return startState == InputPasswordState.OVERTIME_CLOCK_INPUT_PASSWORD
                || startState == InputPasswordState.TIME_SLOT_CLOCK_INPUT_PASSWORD;
    }
}
