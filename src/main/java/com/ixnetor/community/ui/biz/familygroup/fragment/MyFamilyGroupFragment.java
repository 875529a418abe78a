/*
 * Inflates the same layout as the join-or-create screen, but its join and create buttons only show
 * a fixed toast each and open nothing.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentMyFamliyGroupLayoutBinding;

public class MyFamilyGroupFragment extends YzBaseFragment<FragmentMyFamliyGroupLayoutBinding, NullModel, NullPresenter> {
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_famliy_group_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// No permission config is read here, so both buttons always stay visible.
		binding.enterFamilyGroup.setOnClickListener(v -> {
			ToastUtils.show("进入家族");
		});
		binding.createFamilyGroup.setOnClickListener(v -> {
			ToastUtils.show("创建家族");
		});
	}
}
