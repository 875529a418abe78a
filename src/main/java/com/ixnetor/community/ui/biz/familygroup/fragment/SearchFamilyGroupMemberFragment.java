/*
 * Runs a live search over the members of one family and shows the results in a paged list. Each
 * edit of the search box saves the text in primaryKey, cancels any running request and restarts
 * loading through the pull-to-refresh controller; the controller's getObserver reads familyId and
 * primaryKey for every page it fetches. Emptying the box takes a separate path that clears the
 * query and the list and shows the hint text. When a load ends with no items, the empty view says
 * either the hint or a no-result message that includes the query. Tapping a member opens that
 * user's zone, and a transfer invite asks for confirmation before sending the request.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentSearchFamilyGroupMemberBinding;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMember;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.entity.net.familygroup.RespSearchFamilyGroupMember;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.helper.PullToRefreshDataController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.adapter.SearchFamilyGroupMemberAdapter;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$SearchFamilyGroupMemberView;
import com.ixnetor.community.ui.biz.familygroup.view.TransferFamilyInvitationDialog;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Description:搜索家族成员
 */
public class SearchFamilyGroupMemberFragment extends YzBaseFragment<FragmentSearchFamilyGroupMemberBinding, NullModel, NullPresenter> implements FamilyGroupMemberContract$SearchFamilyGroupMemberView {

    /**
     * Built in initView; the same instance is given to the RecyclerView and to the controller, so
     * both work on one list.
     */
    private SearchFamilyGroupMemberAdapter                                 adapter;
    /**
     * Set in initExtra from the "familyId" extra that start() writes; it is sent with every search
     * page request.
     */
    private String                                                         familyId;
    /**
     * The current search text, read each time a page is requested, and null after the box is
     * cleared.
     */
    private String                                                         primaryKey;
    private PullToRefreshDataController<RespSearchFamilyGroupMember> controller;
    /**
     * Empty-state view handed to the controller; its text changes with the search state.
     */
    private TextView                                                       emptyView;

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        // Stops the window from resizing or panning when the keyboard opens over the search box.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The leader flag is read only once, here, so the adapter does not see a later change of
        // leader.
        adapter = new SearchFamilyGroupMemberAdapter(this, FamilyGroupDataHelper.getInstance().isIamFamilyGroupLeader());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                // An empty box never sends a search with an empty key; it resets the list and hint
                // instead.
                if(StringUtils.isEmpty(s)){
                    onSearchResultNull();
                }else{
                    search(s.toString());
                }
            }
        });
        binding.btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView = new TextView(getContext());
        emptyView.setText(R.string.search_family_group_member_tips);
        emptyView.setGravity(Gravity.CENTER);
        // The controller pages through requests from getObserver and fills the adapter with the
        // results.
        controller = new PullToRefreshDataController<RespSearchFamilyGroupMember>(adapter, SearchFamilyGroupMemberFragment.this, binding.twRefresh, false, true, emptyView) {
            @Override
            protected ObservableWrapper<RespSearchFamilyGroupMember> getObserver(int page) {
                // Reads primaryKey when the request is made, so a load-more request uses the
                // current query rather than the one that started the list.
                return HttpUtils.requestSearchFamilyGroupMember(familyId, page, primaryKey);
            }

            @Override
            protected void onLoadDataSuccess(int page, RespSearchFamilyGroupMember data, boolean append) {
                super.onLoadDataSuccess(page, data, append);
                // Button texts and the config check run only for successes reported with append
                // set to true.
                if (append) {
                    adapter.setProtectMemberButtonText(data.protecttime);
                    adapter.setProtectTipsText(data.protecttips);
                    // The invite-join button is only switched when the config's trans flag is
                    // true; a false flag leaves the button as it is.
                    FamilyConfigHelper.getInstance().getConfig(new FamilyConfigHelper.ConfigCallBack() {
                        @Override
                        public void onSuccess(RespFamilyConfig respFamilyConfig) {
                            if (respFamilyConfig.trans) {
                                adapter.updateInviteJoinButton(respFamilyConfig.trans);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                        }
                    }, false);
                }
            }

            @Override
            protected void onLoadComplete(RespSearchFamilyGroupMember respSearchFamilyGroupMember, Boolean haveNext, boolean isReload) {
                super.onLoadComplete(respSearchFamilyGroupMember, haveNext, isReload);
                // Runs after the base class has applied the result, so an item count of zero means
                // nothing was shown for this query.
                if (adapter.getItemCount() == 0) {
                    if (StringUtils.isEmpty(primaryKey)) {
                        emptyView.setText(R.string.search_family_group_member_tips);
                    } else {
                        // The "#FAMILY_GROUP#" placeholder in the no-result text is replaced with
                        // the query, e.g. the query "abc" puts "abc" in its place.
                        emptyView.setText(ResourceUtils.getString(R.string.not_result_for_search_family_group_member).replace("#FAMILY_GROUP#",primaryKey));
                    }
                }
            }
        };
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        familyId = intent.getString("familyId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_family_group_member;
    }

    /**
     * Puts familyId under the same key that initExtra reads, then opens this fragment through the
     * caller's view.
     */
    public static void start(BaseView view, String familyId) {
        FragmentIntent intent = new FragmentIntent(SearchFamilyGroupMemberFragment.class);
        intent.putString("familyId", familyId);
        view.startFragment(intent);

    }

    private void search(String primaryKey) {
        this.primaryKey = primaryKey;
        // Disposing the old request stops a late reply for an earlier query from filling the list
        // after the new search starts.
        if (controller != null && controller.getSubscription() != null) {
            controller.getSubscription().dispose();
        }
        controller.initData(false, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the controller release what it holds when the fragment is destroyed.
        if (controller != null) {
            controller.onDestroy();
        }
    }

    private void onSearchResultNull() {
        // Clearing primaryKey means a load completing later would show the hint text, not a
        // no-result message.
        primaryKey = null;
        if (controller != null && controller.getSubscription() != null) {
            controller.getSubscription().dispose();
        }
        // The list is emptied and redrawn here directly, because no request runs to update it.
        adapter.clearData();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.search_family_group_member_tips);
    }

    @Override
    public void memberItemClick(FamilyGroupMember familyGroupMember) {
        // The numeric uid is turned into a string by concatenating it with "".
        BusinessHelper.getInstance().goOtherZone(this, "" + familyGroupMember.uid);
    }

    @Override
    public void inviteTransferFamilyGroup(final String member) {
        TransferFamilyInvitationDialog invitationDialog = new TransferFamilyInvitationDialog(getContext(), member);
        invitationDialog.setOnContinueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is shown for this subscription and hidden in onComplete.
                showLoading(HttpUtils.requestTransferFamilyGroup(member).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The stored config is updated from every reply before its code is
                        // checked.
                        FamilyConfigHelper.getInstance().updateConfigIfNeed(baseBean);
                        if (baseBean.httpRequestSuccess()) {
                            ToastUtils.show(R.string.invited_succ);
                        } else if (-100 == baseBean.code) {
                            showDialog(
                                    CustomDialogUtils.showDiamondNotEnoughDialog(
                                            getBaseActivity(),
                                            view -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                            view -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                            ResourceUtils.getString(R.string.diamond_insufficient)),
                                    DialogID.DIAMOND_NOT_ENOUGH_DIALOG
                            );
                        } else {
                            // Any other failure code shows the reply's own detail message.
                            baseBean.toastDetail();
                        }
                    }


                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // Network errors show a general toast after the base handling.
                        YzToastUtils.showNetWorkError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                }));
            }
        });
        showDialog(invitationDialog, DialogID.FAMILY_INVITATION_DIALOG);

    }
}
