/*
 * Edits either the signed-in user's nickname or the remark on a friend, and a page-mode argument
 * read in onCreate decides which. initView binds the views, fills the input with the passed name,
 * opens the keyboard once the field is about to draw, and makes the title bar's right-hand view
 * the confirm button. Confirm calls updateUserInfo in nickname mode and updateRemark otherwise.
 * Each of these shows a loading state on that button, sends one HTTP request and clears the
 * loading state in onComplete. On success each posts an event-bus notice and closes the page.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseBean;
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
import com.ixnetor.community.databinding.FragmentEditNicknameOrRemarkBinding;
import com.ixnetor.community.entity.eventbus.ChangeFriendEvent;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.AccountChangeBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ViewUtils;

public class EditNickNameOrReMarkFragment extends YzBaseFragment<FragmentEditNicknameOrRemarkBinding, NullModel, NullPresenter> {

    /**
     * These are the argument keys read in onCreate. Callers put the original text, the page mode
     * and the price under these names, and the friend id under the literal key "fid".
     */
    private String ORIGINAL_NAME = "orignalName";
    private String ORIGINAL_PAGE = "orignalPage";
    private String NICKNAME_PRICE = "NICKNAME_PRICE";
    private String mOrignalName = "";    //昵称修改页面传过来的昵称
    private String mOrignalPage = "";    //标识当前页面是昵称修改页面，还是备注修改页面
    YzTextView tv_price;
    private RespSyncMe.UserEntity user;
    YzLengthLimitEditText etEditName;
    /**
     * This is the friend id sent with the remark update; nickname mode does not use it.
     */
    private String mFid = "";
    TextView tvTextLength;
    YZTitleBar yzTitleBar;
    private String editedName;
    /**
     * The price fills the hint text. It stays "10" only when there is no arguments bundle;
     * otherwise it takes whatever the bundle holds under NICKNAME_PRICE.
     */
    private String nicknamePrice = "10";
    private TextView tvConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, every field keeps its default value.
        Bundle bunlder = getArguments();
        if(bunlder != null){
            mOrignalName = bunlder.getString(ORIGINAL_NAME);
            mOrignalPage = bunlder.getString(ORIGINAL_PAGE);
            nicknamePrice = bunlder.getString(NICKNAME_PRICE);
            mFid = bunlder.getString("fid");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_nickname_or_remark;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        yzTitleBar = binding.yzTitleBar;
        etEditName = binding.etEditName;
        tvTextLength = binding.tvTextLength;
        tv_price = binding.tvPrice;

        // The hint string is a format pattern whose placeholder receives nicknamePrice.
        tv_price.setText(String.format(ResourceUtils.getString(R.string.yz_change_user_nickname_hint2), nicknamePrice));
        //输入框文字方向固定为从左到右
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            etEditName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        //let  EditText request focus
        etEditName.setFocusable(true);
        etEditName.setFocusableInTouchMode(true);
        etEditName.requestFocus();
        // The keyboard is requested from a pre-draw callback rather than right after requestFocus,
        // so the field is already laid out when the request is made.
        ViewUtils.whenViewPredrawCallBack(etEditName, new ViewUtils.PreDrawCallBack() {
            @Override
            public void call() {
                // show  soft-inpput when  the EditText obtains  the fucus
                KeyboardUtil.showKeyboard(etEditName);
            }
        });
        tvConfirm = (TextView) yzTitleBar.getRightView();
        // Only the exact string "EditNickName" selects nickname mode. Any other value, including
        // the empty default, treats the page as remark editing; the confirm handler below uses the
        // same test.
        if(mOrignalPage.equals("EditNickName")) {
            ((TextView) yzTitleBar.getTitleView()).setText(getString(R.string.edit_nickName));
        }else{
            ((TextView) yzTitleBar.getTitleView()).setText(getString(R.string.edit_remark));
        }
        user = AccountInfoUtils.getCurrentUser();
        // The counter shows "length/msg", so 5 and "20" give "5/20". The length alone is passed to
        // processColor as the part to color.
        etEditName.setmTextChangedListener((curentLength,msg) -> {
            SpannableString sspnnableString = StringUtils.processColor(curentLength+"/"+msg, new String[]{curentLength+""});
            tvTextLength.setText(sspnnableString);
        });
        etEditName.setText(mOrignalName);
        // Places the cursor after the prefilled name, so typing continues at its end.
        etEditName.setSelection(mOrignalName.length());
        tvConfirm.setOnClickListener(v -> {
            if(mOrignalPage.equals("EditNickName")) {
                updateUserInfo();
            }else{
                updateRemark();
            }
        });
    }

    private void updateUserInfo() {
        // Trimming drops leading and trailing whitespace, so a name made only of spaces counts as
        // empty and is rejected before any request.
        editedName = etEditName.getText().toString().trim();
        if (editedName.length() == 0) {
            ToastUtils.show(getString(R.string.nickname_cannot_empty));
            return;
        }

        showBtnLoading(tvConfirm);
        // trim only cleans the ends, so inner line breaks are removed here. For example,
        // "Ann\nLee" is sent as "AnnLee".
        editedName = editedName.replaceAll("\n", "");
        HttpUtils.updateUserNickName(user.uid, editedName).subscribeUiHttpRequest(new RxCallbackSubscriber<AccountChangeBean>() {
            @Override
            public void onSuccess(AccountChangeBean accountChangeBean) {
                ToastUtils.show(getString(R.string.modify_success));
                // The cached user object is changed in place and the account store is refreshed
                // from the response. Then listeners are notified, and the caller receives
                // RESULT_OK before the page closes.
                user.nickname = editedName;
                AccountInfoUtils.updateAccount(accountChangeBean);
                EventBus.get().post(new EditInfoEvent(3));
                EventBus.get().post(new UpdateAccountEvent(603));
                EditNickNameOrReMarkFragment.this.setResult(Activity.RESULT_OK, getIntent());
                finish();
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // Code -100 opens the not-enough-diamonds dialog, and both of its buttons only
                // close it. In every failure branch the page stays open.
                if (code == -100) {
                    showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                        }
                    }, getResources().getString(R.string.diamond_insufficient_cannot_change_sex)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                } else {
                    ToastUtils.show(message);
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                ToastUtils.show(getString(R.string.eidt_nickname_fail));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissBtnDialog();
            }
        });
    }

    private void updateRemark(){
        // Unlike the nickname path, the remark is sent untrimmed and with no empty check.
        editedName=etEditName.getText().toString();
        showBtnLoading(tvConfirm);
        HttpUtils.requestZoneUpdateRemark(mFid, editedName).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>(){
            @Override
            public void onSuccess(BaseBean baseBean) {
                // onSuccess also receives replies the server marked as failed, so the body is
                // checked. Code -3 gets a parameter-error toast, any other failure gets a generic
                // one, and in both cases the page stays open.
                if (baseBean.httpRequestSuccess()){
                    ToastUtils.show(getString(R.string.modify_success));
                    // Carries the new remark to listeners. This path finishes without setting an
                    // activity result.
                    EventBus.get().post(new ChangeFriendEvent(1, editedName));
                    finish();
                }else{
                    if (baseBean.getCode() == -3) {
                        ToastUtils.show(getString(R.string.parameter_error));
                    } else {
                        ToastUtils.show(getString(R.string.eidt_remark_fail));
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                ToastUtils.show(message);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                ToastUtils.show(getString(R.string.eidt_remark_fail));
            }

            @Override
            public void onComplete() {
                dismissBtnDialog();
                super.onComplete();
            }
        });
    }
}
