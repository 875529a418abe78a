/*
 * Shows the current user's honor title in the my_honor_name row and keeps it current. In initView,
 * the fragment registers for bus events, requests achievements for the current uid and starts a
 * sync of the user's info. The answer is handled in requestAchievementResult, which redraws the
 * row. The request repeats whenever the fragment is shown again, and a ZoneGoHotTipsClickEvent
 * closes it.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentAchievementBinding;
import com.ixnetor.community.entity.eventbus.UpdateMyNameEvent;
import com.ixnetor.community.entity.eventbus.ZoneGoHotTipsClickEvent;
import com.ixnetor.community.entity.eventbus.ZuojiaEvent;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.zone.AchievementListBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.ui.biz.zone.contract.AchievementContract$View;
import com.ixnetor.community.ui.biz.zone.model.AchievementModel;
import com.ixnetor.community.ui.biz.zone.presenter.AchievementPresenter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.ui.widget.MyNameView;
import com.ixnetor.community.ui.widget.ViewZoneItem;

public class AchievementFragment extends YzBaseFragment<FragmentAchievementBinding,AchievementModel,AchievementPresenter>
		implements AchievementContract$View, View.OnClickListener {
	private ViewZoneItem myHonorName;

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Registration is needed here so the @Subscribe handlers below receive events, including
		// the one that finishes this screen.
		EventBus.get().register(this);
		init();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Refreshes only on becoming visible, and only when a presenter is set.
		if(!hidden&&presenter!=null){
			presenter.requestAchievement(AccountInfoUtils.getIntUid());
		}
	}

	// 初始化
	private void init() {
		// The row must be bound before the request below, because requestAchievementResult writes
		// to it.
		myHonorName = binding.myHonorName;
		myHonorName.setOnClickListener(this);
		presenter.requestAchievement(AccountInfoUtils.getIntUid());
		SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {

			@Override
			public void onSuccess(RespSyncMe respSyncMeBean) {
			}

			@Override
			public void onFailed(Throwable e) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_honor_name:
			startFragment(MyNameFragment.class);
			break;
		// Opens the warehouse for the current user, passing the uid under the user_id key.
		case R.id.live_warehouse:
			FragmentIntent intent = new FragmentIntent(ZuojiaWarehouseFragment.class);
			intent.putString("user_id", AccountInfoUtils.getCurrentUid());
			startFragment(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_achievement;
	}

	@Override
	public void requestAchievementResult(AchievementListBean senceListBeanBase) {
		if (null != senceListBeanBase) {
			// Clears the previous custom view first, since this method runs again on each refresh
			// from onHiddenChanged.
			myHonorName.removeCustomContentView();
			// When the state is 1 and a title exists, the title is shown in a MyNameView and the
			// right text is blanked. When the state is 1 with no title, the content is hidden. Any
			// other state shows the no-title text instead.
			if(senceListBeanBase.getUsertitlestate() == 1) {
				if(senceListBeanBase.getUsertitle() != null) {

					MyNameView view = new MyNameView(getContext());
					view.setData(senceListBeanBase.getUsertitle());
					myHonorName.setCustomContentView(view);
				} else {
					myHonorName.setCustomContentViewVisible(View.GONE);
				}
				myHonorName.setRightTextContent("");
			}else{
				myHonorName.setRightTextContent(ResourceUtils.getString(R.string.not_have_honor_name));
				myHonorName.setCustomContentViewVisible(View.GONE);
			}
		}
	}

	@Subscribe
	public void onEvent(UpdateMyNameEvent updateMyNameEvent) {
	}

	@Subscribe
	public void onEvent(ZuojiaEvent zuojiaEvent) {
	}

	/**
	 * Closes this screen when the hot tips click event arrives on the bus.
	 */
	@Subscribe
	public void onEvent(ZoneGoHotTipsClickEvent event) {
		this.finish();

	}
}
