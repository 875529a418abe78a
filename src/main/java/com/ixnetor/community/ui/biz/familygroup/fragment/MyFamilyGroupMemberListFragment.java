/*
 * Lists the members of the user's family group and gives a group leader a manage mode in which
 * members can be checked and removed. Non-leaders get a search action on the title bar instead.
 * The fragment is both the view for MyFamilyGroupMemberPresenter and the callback of
 * ManagerFamilyGroupMemberAdapter. The adapter reports check changes through selectedMemberChange,
 * which relabels the right title button. clickRightView turns that button into enter manage mode,
 * remove selected, or leave manage mode. A removal sends the selected uids joined with "-" as one
 * request and, on success, lowers the cached current member count.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentFamilyGroupMemberBinding;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMember;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMemberDialogNotes;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupMember;
import com.ixnetor.community.entity.net.familygroup.RespRemoveFamilyGroupMember;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.ui.biz.familygroup.adapter.ManagerFamilyGroupMemberAdapter;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract;
import com.ixnetor.community.ui.biz.familygroup.model.MyFamilyGroupMemberModel;
import com.ixnetor.community.ui.biz.familygroup.presenter.MyFamilyGroupMemberPresenter;
import com.ixnetor.community.ui.biz.familygroup.view.RemoveFamilyGroupDialog;
import com.ixnetor.community.ui.widget.dialog.FamilyGroupMemberDialog;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class MyFamilyGroupMemberListFragment extends BaseFamilyGroupMemberFragment<ManagerFamilyGroupMemberAdapter,
		MyFamilyGroupMemberModel, MyFamilyGroupMemberPresenter> implements
		FamilyGroupMemberContract.MyFamilyGroupMemberView, ManagerFamilyGroupMemberAdapter.MyFamilyGroupMemberCallback {

	@Override
	protected ManagerFamilyGroupMemberAdapter buildFamilyGroupMemberAdapter() {
		return new ManagerFamilyGroupMemberAdapter(this);
	}

	@Override
	public void setViewModePresent(Bundle savedInstanceState) {
		// The model and presenter are built and bound with setMV before onCreate, so the presenter
		// has both when it starts.
		model = new MyFamilyGroupMemberModel();
		presenter = new MyFamilyGroupMemberPresenter();
		(presenter).setMV(model, this);
		presenter.onCreate(getArguments(), savedInstanceState);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		if (! FamilyGroupDataHelper.getInstance().isIamFamilyGroupLeader()) {
			setRightViewBeSearch();
		}
		// Routes the adapter's check-change and basic-salary callbacks to this fragment.
		familyGroupMangerAdapter.setMyFamilyGroupMemberCallback(this);

	}

	@Override
	protected void clickRightView() {
		super.clickRightView();
		if (! FamilyGroupDataHelper.getInstance().isIamFamilyGroupLeader()) {
			// For non-leaders the right button only opens member search for familyGroupId, and
			// none of the manage logic below runs.
			SearchFamilyGroupMemberFragment.start(this,familyGroupId);
			return;
		}
		// Manage mode is entered only when the list has rows. With an empty list and no check
		// state, the click does nothing further.
		if (! familyGroupMangerAdapter.isCheckState() && familyGroupMangerAdapter.getItemCount() > 0) {
			//进入管理状态
			switchManagerState(true);
		} else if (familyGroupMangerAdapter.isCheckState()) {
			//管理状态下：有勾选则移除所选成员，否则退出管理状态
			String tips = null;
			// The warning tip is built only when the group is at or below its required size and
			// the removal would leave it below. For example, curnum 10, neednum 10 and one
			// selected gives 9 < 10, so the tip is set; with curnum 12 the first test fails and
			// tips stays null. exptime / 3600 / 24 turns seconds into whole days, so 259200 gives
			// 3.
			if (respFamilyGroupMember != null && respFamilyGroupMember.curnum <= respFamilyGroupMember.neednum && (respFamilyGroupMember.curnum - familyGroupMangerAdapter.selectedMembers.size())
					< respFamilyGroupMember.neednum) {
				tips = ResourceUtils.getString(R.string.remove_tips).replace("#PEOPLE#", respFamilyGroupMember.neednum + "")
						.replace("#DAY#", (respFamilyGroupMember.exptime / 3600 / 24) + "");
			}
			// With a selection, removal runs only after the user confirms in
			// RemoveFamilyGroupDialog. With nothing checked, the same click leaves manage mode.
			if (CollectionsUtils.isNotEmpty(familyGroupMangerAdapter.selectedMembers)) {
				RemoveFamilyGroupDialog dialog = new RemoveFamilyGroupDialog(getContext(), tips);
				dialog.setOnContinueListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						requestRemoveMember(familyGroupMangerAdapter.selectedMembers);
					}
				});
				dialog.show();
			}else {
				switchManagerState(false);
			}
		}
	}

	@Override
	protected void afterInitData(RespFamilyGroupMember respFamilyGroupMember) {
		super.afterInitData(respFamilyGroupMember);
		//显示弹窗
		if (respFamilyGroupMember != null && respFamilyGroupMember.notes != null) {
			FamilyGroupMemberDialogNotes notes = respFamilyGroupMember.notes;
			showFamilyGroupMemberDialog(respFamilyGroupMember.curnum, respFamilyGroupMember.neednum, notes.times , notes.tips);
		}
		// Hides the right title button, whether it is search or manage, while the list is empty.
		if (familyGroupMangerAdapter.getItemCount() <= 0) {
			binding.yzTitleBar.getRightView().setVisibility(View.GONE);
		} else {
			binding.yzTitleBar.getRightView().setVisibility(View.VISIBLE);
		}
	}

	private void showFamilyGroupMemberDialog(int curnum, int neednum, long time, String tips) {
		// The dialog appears only while the group is short of members. For example, 3 of 5 shows
		// it; 5 of 5 shows nothing.
		if (curnum < neednum) {
			FamilyGroupMemberDialog dialog = new FamilyGroupMemberDialog(this, curnum, neednum, time, tips);
			showDialog(dialog,DialogID.FAMILY_GROUP_MEMBER_DIALOG);
		}
	}

	@Override
	public boolean onBackPressed() {
		// In manage mode, back leaves manage mode and consumes the press instead of closing the
		// screen.
		if (familyGroupMangerAdapter.isCheckState()) {
			switchManagerState(false);
			return true;
		}
		return super.onBackPressed();
	}

	public void switchManagerState(boolean isManagerState) {
		if (isManagerState) {
			binding.tvManagerTips.setVisibility(View.VISIBLE);
			// With no rows, the tip is shown but the method returns before the relabel and
			// setCheckState, so the adapter never enters check state for an empty list.
			if (familyGroupMangerAdapter.getItemCount() == 0) {
				return;
			}
			binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.cancel));
			binding.yzTitleBar.setRightTextColor(Color.BLACK);
		} else {
			binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.manager));
			binding.yzTitleBar.setRightTextColor(Color.BLACK);
			binding.tvManagerTips.setVisibility(View.GONE);
		}
		familyGroupMangerAdapter.setCheckState(isManagerState);
	}

	@Override
	public void clickApplyBasicSalary(FamilyGroupMember member) {
		presenter.applyBasicSalary(member);
	}

	@Override
	public void selectedMemberChange() {
		//现在有勾选状态了
		if (CollectionsUtils.isNotEmpty(familyGroupMangerAdapter.selectedMembers)) {
			binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.remove));
			binding.yzTitleBar.setRightTextColor(Color.RED);
		} else {
			binding.yzTitleBar.setRightText(ResourceUtils.getString(R.string.cancel));
			binding.yzTitleBar.setRightTextColor(Color.BLACK);
		}
	}

	private void requestRemoveMember(final List<FamilyGroupMember> selectedMembers) {
		StringBuilder sb = new StringBuilder();
		// For example, uids 11, 22 and 33 give "11-22-33". The dash is skipped after the last
		// element.
		for (int i = 0; i < selectedMembers.size(); i++) {
			FamilyGroupMember selectedMember = selectedMembers.get(i);
			LogUtils.i("删除的成员:" + selectedMember.nickname + " uid：" + selectedMember.uid);
			sb.append(selectedMember.uid);
			if (i < selectedMembers.size() - 1) {
				sb.append("-");
			}
		}
		String string = sb.toString();
		LogUtils.i("删除的成员 Param：" + string);
		// The loading indicator shown here is hidden again in onComplete.
		showLoading(model.requestRemoveFamilyGroupMember(string).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRemoveFamilyGroupMember>() {
			@Override
			public void onSuccess(RespRemoveFamilyGroupMember resp) {
				if (resp.httpRequestSuccess()) {
					ToastUtils.show(R.string.op_succ);
					//更新当前成员数量
					if (respFamilyGroupMember != null) {
						// selectedMembers is the adapter's own list object, so its size is read
						// here, before removeMemberSuccess and switchManagerState run. This keeps
						// curnum in step for the next remove-tip check.
						respFamilyGroupMember.curnum -= selectedMembers.size();
					}
					familyGroupMangerAdapter.removeMemberSuccess();
					switchManagerState(false);
				} else {
					resp.toastDetail();
				}
			}

			@Override
			public void onComplete() {
				super.onComplete();
				hideLoading();
			}

			@Override
			public void onFailed(Throwable e) {
				YzToastUtils.showNetWorkError();
			}
		}));
	}

}
