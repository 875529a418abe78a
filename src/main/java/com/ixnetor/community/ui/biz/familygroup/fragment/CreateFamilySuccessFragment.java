/*
 * Shows the create-family success page; while its view is set up, it posts a
 * CreateFamilyGroupEvent carrying true on the shared EventBus, so subscribers elsewhere can react
 * to the newly created family.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.ViewCreateFamilySuccessBinding;
import com.ixnetor.community.entity.eventbus.CreateFamilyGroupEvent;

/**
 * 创建家族成功,跳转页面
 */

public class CreateFamilySuccessFragment extends YzBaseFragment<ViewCreateFamilySuccessBinding, NullModel, NullPresenter> {
	@Override
	protected int getLayoutId() {
		return R.layout.view_create_family_success;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		EventBus.get().post(new CreateFamilyGroupEvent(true));
	}
}
