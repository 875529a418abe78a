/*
 * Member-list screen built on BaseFamilyGroupMemberFragment, supplying its own adapter and wiring
 * its own model and presenter. After the member data arrives it fills the adapter's protect texts,
 * shows a grey tip only to the group leader, and updates the invite button from the family config.
 * The title bar's right view opens member search for familyGroupId. inviteTransferFamilyGroup
 * shows a confirmation dialog and, on continue, sends the invitation through the model while a
 * loading indicator is shown.
 */
package com.ixnetor.community.ui.biz.familygroup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupMember;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.ui.biz.familygroup.adapter.OtherFamilyGroupMemberAdapter;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$OtherFamilyGroupMemberView;
import com.ixnetor.community.ui.biz.familygroup.fragment.BaseFamilyGroupMemberFragment;
import com.ixnetor.community.ui.biz.familygroup.fragment.SearchFamilyGroupMemberFragment;
import com.ixnetor.community.ui.biz.familygroup.model.OtherFamilyGroupMemberModel;
import com.ixnetor.community.ui.biz.familygroup.presenter.OtherFamilyGroupMemberPresenter;
import com.ixnetor.community.ui.biz.familygroup.view.TransferFamilyInvitationDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class OtherFamilyGroupMemberListFragment extends BaseFamilyGroupMemberFragment<OtherFamilyGroupMemberAdapter, OtherFamilyGroupMemberModel, OtherFamilyGroupMemberPresenter> implements FamilyGroupMemberContract$OtherFamilyGroupMemberView {

    @Override
    protected OtherFamilyGroupMemberAdapter buildFamilyGroupMemberAdapter() {
        return new OtherFamilyGroupMemberAdapter(this);
    }

    @Override
    public void setViewModePresent(Bundle savedInstanceState) {
        // Both fields are assigned before setMV so the presenter gets non-null references.
        // onCreate then receives the fragment arguments and any saved state.
        model = new OtherFamilyGroupMemberModel();
        presenter = new OtherFamilyGroupMemberPresenter();
        presenter.setMV(model, this);
        presenter.onCreate(getArguments(), savedInstanceState);
    }

    @Override
    protected void afterInitData(RespFamilyGroupMember model) {
        // The adapter's protect button text is only changed when protecttime is non-null.
        if (model != null) {
            String date = model.protecttime;
            if (date != null) {
                familyGroupMangerAdapter.setProtectMemberButtonText(date);
            }
        }
        if (model != null) {
            // protecttips is passed on even when null, as long as the response exists.
            familyGroupMangerAdapter.setProtectTipsText(model.protecttips);
        }
        if (model != null && model.httpRequestHasData()) {
            // The tip needs both a response with data and the current user being the leader.
            if (FamilyGroupDataHelper.getInstance().isIamFamilyGroupLeader()) {
                binding.tvManagerTips.setVisibility(View.VISIBLE);
                binding.tvManagerTips.setText(R.string.personal_income);
                binding.tvManagerTips.setTextColor(Color.parseColor("#9b9b9b"));
            }
        }
        // The config callback can hide the tip again: when trans is false the tip becomes GONE
        // even for a leader.
        FamilyConfigHelper.getInstance().getConfig(new FamilyConfigHelper.ConfigCallBack() {
            @Override
            public void onSuccess(RespFamilyConfig model) {
                familyGroupMangerAdapter.updateInviteJoinButton(model.trans);
                if (model.trans == false) {
                    binding.tvManagerTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String result) {

            }
        }, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The right view is turned into the search button before its click listener is attached.
        setRightViewBeSearch();
        binding.yzTitleBar.getRightView().setOnClickListener(v -> {
            SearchFamilyGroupMemberFragment.start(this, familyGroupId);
        });
    }

    @Override
    public void inviteTransferFamilyGroup(String member) {
        TransferFamilyInvitationDialog dialog = new TransferFamilyInvitationDialog(getContext(), member);
        dialog.setOnContinueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscription is handed to showLoading, and hideLoading runs in onComplete.
                showLoading(model.requestInviteTransferFamilyGroup(member)
                        .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean entity) {
                                // The config is updated from every reply, before the success
                                // check.
                                FamilyConfigHelper.getInstance().updateConfigIfNeed(entity);
                                if (entity.httpRequestSuccess()) {
                                    ToastUtils.show(R.string.invited_succ);
                                } else {
                                    if (-100 == entity.code) {//余额不足
                                        // Code -100 opens the diamond-shortage dialog, and both of
                                        // its buttons only close it.
                                        showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(getBaseActivity(), v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG), v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG), ResourceUtils.getString(R.string.diamond_insufficient)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                    } else {
                                        //接口错误提示
                                        entity.toastDetail();
                                    }
                                }
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // The base handling runs first, then the generic network error
                                // toast is shown.
                                super.onFailed(e);
                                YzToastUtils.showNetWorkError();
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        }));
            }
        });
        showDialog(dialog, DialogID.FAMILY_INVITATION_DIALOG);
    }

}
