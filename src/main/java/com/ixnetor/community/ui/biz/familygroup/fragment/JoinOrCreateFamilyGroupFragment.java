/*
 * Shows the screen for a user with no family group, offering to join an existing group or found a
 * new one within the limits of the permission config it is given. start() puts a RespFamilyConfig
 * into the FragmentIntent under "familyConfig", initExtra reads it back into familyConfig, and
 * initView uses it to pick the empty-state tip and hide the buttons the config forbids. The
 * fragment registers with the EventBus in initView and unregisters in onDestroy. While it is
 * registered, a CreateFamilyGroupEvent with createFamily set closes it.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentMyFamliyGroupLayoutBinding;
import com.ixnetor.community.entity.eventbus.CreateFamilyGroupEvent;
import com.ixnetor.community.entity.net.familygroup.RespFamilyAgreementEntity;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.ui.biz.familygroup.view.FoundFamilyDialog;

public class JoinOrCreateFamilyGroupFragment extends YzBaseFragment<FragmentMyFamliyGroupLayoutBinding, NullModel, NullPresenter> {

	/**
	 * Permission flags read in initExtra. add controls the join button and create controls the
	 * create button. initView dereferences this without a null check, so it must be set first.
	 */
	private RespFamilyConfig familyConfig;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_famliy_group_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Pairs with the unregister in onDestroy; without this, onEvent never receives
		// CreateFamilyGroupEvent.
		EventBus.get().register(this);
		//判断有没有进入家族的的权限
		if(!familyConfig.add && !familyConfig.create){
			binding.emptyView.setEmptyTip(getResString(R.string.no_family_tips_disable_all));
			binding.createFamilyGroup.setVisibility(View.GONE);
			binding.enterFamilyGroup.setVisibility(View.GONE);
		}else if(!familyConfig.add){
			binding.emptyView.setEmptyTip(getResString(R.string.no_family_tips_disable_join));
			binding.enterFamilyGroup.setVisibility(View.GONE);
		}else if(!familyConfig.create){
			binding.emptyView.setEmptyTip(getResString(R.string.no_family_tips_disable_create));
			binding.createFamilyGroup.setVisibility(View.GONE);
		}else{
			binding.emptyView.setEmptyTip(getResString(R.string.no_family_tips));
		}
		binding.emptyView.setEmptyTipsColor(ResourceUtils.getColor(R.color.black_text_color));
		binding.enterFamilyGroup.setOnClickListener(v -> startFragment(FamilyGroupListFragment.class));
		// The dialog's callback passes the chosen agreement on to CreateFamilyGroupFragment, then
		// closes the dialog by the same DialogID it is shown under below.
		binding.createFamilyGroup.setOnClickListener(v -> {
			FoundFamilyDialog dialog = new FoundFamilyDialog(getContext());
			dialog.setFoundFamilyOnClickListener(new FoundFamilyDialog.FoundFamilyOnClickListener() {
				@Override
				public void onClick(RespFamilyAgreementEntity agreementEntity) {
					CreateFamilyGroupFragment.start(JoinOrCreateFamilyGroupFragment.this,agreementEntity);
					cancelDialog(DialogID.FOUND_FAMILY_DIALOG);
				}
			});
			showDialog(dialog,DialogID.FOUND_FAMILY_DIALOG);
		});
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		// The key must match the one written in start(), or familyConfig stays null.
		familyConfig = (RespFamilyConfig) intent.getSerializable("familyConfig");
	}

	public static void start(BaseView baseView,RespFamilyConfig familyConfig) {
		FragmentIntent intent = new FragmentIntent(JoinOrCreateFamilyGroupFragment.class);
		intent.putSerializable("familyConfig",familyConfig);
		baseView.startFragment(intent);
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.get().unregister(this);
	}

	@Subscribe
	public void onEvent(CreateFamilyGroupEvent event) {
		// Events with createFamily false are ignored; a true value finishes this fragment.
		if(event.createFamily)
			finish();
	}
}
