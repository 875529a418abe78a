/*
 * Privacy settings screen with switches for launch sound, homepage menu sound, the person setting,
 * showing in nearby lists and yivDisappearZhailevel, plus a link to the block list. The local
 * switches are written to SettingManager, and initUI then rereads the stored values and redraws
 * the icons, so their state comes from storage rather than from the click. The nearby and
 * zhai-level switches call the server first. They change the cached current user, persisted with
 * AccountInfoUtils.saveChange, only after a successful response. The zhai-level state is fetched
 * from the server when the cached invflag is 0.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentPrivacySettingLayoutBinding;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.defriend.DefriendFragment;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 隐私设置
 */
public class PrivacySettingFragment extends YzBaseFragment<FragmentPrivacySettingLayoutBinding,NullModel,NullPresenter> implements View.OnClickListener {

	/**
	 * Shortcuts to binding views, assigned in initUI.
	 */
	protected ImageView iv_launch_sound;
	protected ImageView iv_nearby_config;
	protected ImageView iv_homepage_menu_sound;
	/**
	 * Values last read from storage by initUI; nearbyConfig is true when the cached user's
	 * showNearby is 0.
	 */
	private boolean launchSound;
	private boolean homepageMenuPressSound;
	private boolean nearbyConfig;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(getActivity());
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		initUI();
		initZhaiLevelSettings();
	}

	/**
	 * 初始化宅等级设置
	 */
	private void initZhaiLevelSettings() {
		// An invflag of 0 means the profile has not been synced yet, so the value is fetched. A
		// value of 1 selects the switch, and any other value, such as 2, clears it.
		int invflag = AccountInfoUtils.getCurrentUser().invflag;
		if (invflag == 0){
			//没有同步到个人信息
			showLoading();
			SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
				@Override
				public void onSuccess(RespSyncMe respSyncMe) {
					if (respSyncMe.httpRequestSuccess()){
						// The switch is selected only when the fetched invflag is 1.
						binding.yivDisappearZhailevel.setSelected(respSyncMe.user.invflag == 1 );
					}else {
						respSyncMe.toastDetail();
					}
				}

				@Override
				public void onComplete() {
					super.onComplete();
					hideLoading();
				}

				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
					// A network failure shows the generic network-error toast.
					YzToastUtils.showNetWorkError();
				}
			});
		}else {
			//同步都了个人信息，用户这个状态去显示view
			binding.yivDisappearZhailevel.setSelected(invflag == 1);
		}

	}


	private void initUI(){
		iv_launch_sound = binding.ivLaunchSound;
		iv_nearby_config = binding.nearbyConfig;
		iv_homepage_menu_sound = binding.ivHomepageMenuSound;
        launchSound = SettingManager.getInstance().isLaunchSoundNotify();
		launchSound = SettingManager.getInstance().isLaunchSoundNotify();
		homepageMenuPressSound = SettingManager.getInstance().isHomePageMenuPressSound();
		// Read from the cached current user, not from SettingManager.
		nearbyConfig = getNearbyConfig();

        iv_launch_sound.setSelected(launchSound);
		iv_homepage_menu_sound.setSelected(homepageMenuPressSound);
		iv_nearby_config.setSelected(nearbyConfig);

		iv_launch_sound.setOnClickListener(this);
        iv_nearby_config.setOnClickListener(this);
        binding.ivPerson.setOnClickListener(this);
        binding.blackList.setOnClickListener(this);
		iv_homepage_menu_sound.setOnClickListener(this);
        binding.yivDisappearZhailevel.setOnClickListener(this);

        // The person state is read straight from SettingManager rather than kept in a field.
        binding.ivPerson.setSelected(SettingManager.getInstance().isPerson());

    }
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_privacy_setting_layout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_launch_sound:
				ExtendUtilKt.onEvent(new TCAgent(),"settings_privacy_soundeffect");
				// Stores the inverse of the icon's current state. initUI then rereads storage to
				// redraw the icon, and it also reassigns the view fields and re-registers the same
				// click listeners.
				SettingManager.getInstance().setLaunchSoundNotify(!iv_launch_sound.isSelected());
				initUI();
				break;
			case R.id.iv_homepage_menu_sound:
				SettingManager.getInstance().setHomePageMenuPressSound(!iv_homepage_menu_sound.isSelected());
				initUI();
				break;
			case R.id.nearby_config:
				ExtendUtilKt.onEvent(new TCAgent(),"settings_privacy_showlocation");
				// The nearby icon changes only after setNearbyConfig's request succeeds, not on
				// the tap.
				setNearbyConfig(!nearbyConfig);
				break;
			case R.id.iv_person:
				SettingManager.getInstance().setPerson(!binding.ivPerson.isSelected());
				initUI();
				break;
			case R.id.black_list:
				ExtendUtilKt.onEvent(new TCAgent(),"settings_privacy_blockedlist");
				startFragment(DefriendFragment.class);
				break;
			case R.id.yiv_disappear_zhailevel:
				// An invflag of 1 shows as selected, so a tap on a selected switch requests 2 and
				// a tap on an unselected one requests 1.
				int newInvflag = binding.yivDisappearZhailevel.isSelected() ? 2 : 1;
				showLoading();
				HttpUtils.requestZhaiLevelSettings(newInvflag).subscribeUiHttpRequest(new
																							  HttpRxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean baseBean) {
						if (baseBean.httpRequestSuccess()) {
							// The cached user is updated and persisted before the redraw. A later
							// initZhaiLevelSettings then sees a nonzero flag and skips the fetch.
							AccountInfoUtils.getCurrentUser().invflag = newInvflag;
							AccountInfoUtils.saveChange();
							binding.yivDisappearZhailevel.setSelected(newInvflag == 1);
						} else {
							baseBean.toastDetail();
						}
					}

					@Override
					public void onComplete() {
						super.onComplete();
						hideLoading();
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						YzToastUtils.showNetWorkError();
					}
				});
				break;
			default:
				break;
		}
	}

	private void setNearbyConfig(boolean open) {
		// Sends the cached location string and uid with the flag. A failure and an exception both
		// show the config_fail string.
		HttpUtils.setOutOfNearBy(AccountInfoUtils.getLocationStr(), AccountInfoUtils.getCurrentUid(), open)
				 .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
					 @Override
					 public void onSuccess(BaseBean baseBean) {
						 if (baseBean.httpRequestSuccess()){
							 // On success the cached showNearby is flipped from the current field:
							 // nearbyConfig true sets showNearby to 1. initUI then rereads it into
							 // the field and the icon.
							 switchNearByConfig(!nearbyConfig);
							 initUI();
						 }else {
							 // An unsuccessful response shows the server message and leaves both
							 // the cache and the icon unchanged.
							 ToastUtils.show(baseBean.getMsg());
						 }

				 }

					 @Override
					 public void onFailed(int code, String errDes) {
						 super.onFailed(code, errDes);
						 ToastUtils.show(getString(R.string.config_fail));
					 }

					 @Override
					 public void onException(Throwable err) {
						 super.onException(err);
						 ToastUtils.show(getString(R.string.config_fail));
					 }
				 });
	}

	private boolean getNearbyConfig(){
		// A showNearby of 0 reads as shown in nearby lists; any other value reads as off.
		int showNearby = AccountInfoUtils.getCurrentUser().showNearby;
		return showNearby == 0;
	}

	private void switchNearByConfig(boolean isShowNearbyConfig){
		// Maps the boolean back to showNearby (true gives 0, false gives 1), then persists the
		// cached user.
		if (isShowNearbyConfig){
			AccountInfoUtils.getCurrentUser().showNearby = 0;
		}else{
			AccountInfoUtils.getCurrentUser().showNearby = 1;
		}
		AccountInfoUtils.saveChange();
	}
}
