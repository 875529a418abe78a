/*
 * Shows the treasure home page: diamond balance, daily, monthly and total income, invite level,
 * total invites, reward ratios and the referee the user is bound to. initView gives the presenter
 * to the binding and the fragment manager, then asks it for page info and the on/off switch. The
 * answers come back through getTreasureInfoSuc, getTreasureInfoFail and switchTreasurePage. Both
 * requests repeat whenever the fragment is shown again, and the user config separately decides
 * whether the anchor-invite row is visible.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentTreasureHomePageBinding;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.invite.RespTreasurePageBean;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureHomePageContract$View;
import com.ixnetor.community.ui.biz.treasure.model.TreasureModel;
import com.ixnetor.community.ui.biz.treasure.presenter.TreasurePresenterImpl;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

public class TreasureHomePageFragment extends YzBaseFragment<FragmentTreasureHomePageBinding, TreasureModel, TreasurePresenterImpl>
		implements TreasureHomePageContract$View {
	private RespTreasurePageBean.DataBean.RefereeBean mReference;
	/**
	 * Five level labels indexed by invlevel minus one; the strings are resolved once, when the
	 * fragment instance is created.
	 */
	private String[] mZhaiLevel = new String[]{
			ResourceUtils.getString(R.string.zhai_level_1),
			ResourceUtils.getString(R.string.zhai_level_2),
			ResourceUtils.getString(R.string.zhai_level_3),
			ResourceUtils.getString(R.string.zhai_level_4),
			ResourceUtils.getString(R.string.zhai_level_5)
	};

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_treasure_home_page;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// data-binding variable id of the presenter
		binding.setVariable(17, presenter);
		presenter.setmFragmentManager(fragmentManager, this);
		// The title bar's right view opens the invitation income ranking, and the treasure icon
		// opens the income bill.
		binding.titleBar.getRightView().setOnClickListener(v -> startFragment(RankListInvitationIncomeMainFragment.class));
		binding.ivTreasure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startFragment(InviteIncomeBillFragment.class);
			}
		});
		//字号修改
		binding.itemDailyIncome.getmRightTitileTv().setTextSize(16);
		binding.itemMonthIncome.getmRightTitileTv().setTextSize(16);
		binding.itemTotalCount.getmRightTitileTv().setTextSize(16);
		// Results come back through getTreasureInfoSuc or getTreasureInfoFail and through
		// switchTreasurePage.
		presenter.getTreasureInfo();
		presenter.getTreasureSwitch();
		UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
			@Override
			public void onSuccess(RespUserConfig result) {
				// The anchor invite row is visible only when liverprofit equals 1; a failed config
				// request leaves the row as the layout defines it.
				binding.itemAnchorInvite.setVisibility(result.liverprofit == 1 ? View.VISIBLE : View.GONE);//主播邀请
			}

			@Override
			public void onFail() {

			}
		});
	}

	/**
	 * 切换藏宝阁页面的显示
	 *
	 * @param isOpen true：显示藏宝阁内容，false：隐藏藏宝阁内容
	 */
	@Override
	public void switchTreasurePage(boolean isOpen) {
		if (isOpen) {
			hideTreasureaPage(false);
		} else {
			hideTreasureaPage(true);
		}
	}

	/**
	 * 隐藏/显示 藏宝阁页面内容，隐藏时显示空页面
	 */
	private void hideTreasureaPage(boolean isHide) {
		// The right view of the title bar is null-checked before its visibility is changed, in
		// both branches.
		if (isHide) {
			binding.treasureHeader.setVisibility(View.GONE);
			binding.homePageContentLayout.setVisibility(View.GONE);
			binding.ivTreasure.setVisibility(View.GONE);
			View rightView = binding.titleBar.getRightView();
			if (rightView != null) {
				rightView.setVisibility(View.GONE);
			}
			binding.pageEmptyLayout.setVisibility(View.VISIBLE);
		} else {
			binding.treasureHeader.setVisibility(View.VISIBLE);
			binding.homePageContentLayout.setVisibility(View.VISIBLE);
			binding.ivTreasure.setVisibility(View.VISIBLE);
			View rightView = binding.titleBar.getRightView();
			if (rightView != null) {
				rightView.setVisibility(View.VISIBLE);
			}
			binding.pageEmptyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Refetches page info and the switch each time the fragment is shown again, so the numbers
		// and the open state are refreshed.
		if (!hidden) {
			presenter.getTreasureInfo();
			presenter.getTreasureSwitch();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the presenter's invite dialog whenever the fragment pauses.
		presenter.dismissInviteDialog();
	}

	/**
	 * 获取到藏宝阁首页 数据
	 */
	@Override
	public void getTreasureInfoSuc(RespTreasurePageBean treasurePageBean) {
		// A null data payload is ignored, and the values shown last stay on screen.
		if (treasurePageBean.getData() != null)
			initData(treasurePageBean.getData());
	}

	/**
	 * 初始化 界面数据
	 */
	private void initData(RespTreasurePageBean.DataBean data) {
		binding.diamondCountTv.setText(data.getDiamond() + "");
		binding.itemDailyIncome.setRightTextContent(data.getDaytotal() + "");
		binding.itemMonthIncome.setRightTextContent(data.getMontotal() + "");
		binding.itemTotalCount.setRightTextContent(data.getPoint() + "");
		// Guards the array index: invlevel 3 maps to mZhaiLevel[2], the third label, while 0 or 6
		// fail the check and leave the row's previous text.
		if (data.getInvlevel() - 1 >= 0 && data.getInvlevel() - 1 < mZhaiLevel.length)
			binding.itemIxnetorLevel.setRightTextContent(mZhaiLevel[data.getInvlevel() - 1]);
		binding.itemTotalInvite.setRightTextContent(data.getTotal() + getString(R.string.human));
		// Without a referee, bindUser keeps its current visibility and mReference keeps any
		// earlier value.
		if (data.getReferee() != null) {
			mReference = data.getReferee();
			binding.bindUser.setVisibility(View.VISIBLE);
			binding.headerWrapper.setFaceBgAndLevelIconByLevel(mReference.getRichlevel());
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(mReference.getFace()), binding.headerFace);
			binding.bindNumber.setText(mReference.getUserid() + "");
			binding.nicknameTv.setText(mReference.getNickname());
		}
		// Each ratio is shown as the server number followed by the percent-award suffix string.
		binding.itemDirectlyInvite.setRightTextContent(data.getDirinviteradio() + ResourceUtils.getString(R.string.percent_award));
		binding.itemSecondInvite.setRightTextContent(data.getInvitesonradio() + ResourceUtils.getString(R.string.percent_award));
		binding.itemAnchorInvite.setRightTextContent(data.getAnchorradio() + ResourceUtils.getString(R.string.percent_award));
	}

	@Override
	public void getTreasureInfoFail(String msg) {
		ToastUtils.show(msg);
	}

	/**
	 * 查看绑定某人的个人首页
	 */
	@Override
	public void goBindUserZonePage() {
		// Does nothing until initData has received a referee.
		if (mReference != null) {
			BusinessHelper.getInstance().goZonePage(this, mReference.getUserid() + "");
		}
	}
}
