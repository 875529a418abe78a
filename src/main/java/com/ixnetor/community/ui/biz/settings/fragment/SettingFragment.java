/*
 * Runs the settings screen, covering the phone and password items, cache clearing, help, logout,
 * youth mode, version check, privacy, an optional extra page and three switches saved through
 * SettingManager. It also shows and edits the QQ, WeChat and Weibo account bindings, working with
 * SettingPresenter, which calls back through the SettingContract$View methods. Two fields hold
 * shared state. bindingPhoneNumber is refreshed by setBindedPhone after each info sync.
 * bindingThirdCount is reset by initShowBindingThird and raised by showBindingThird. Together they
 * decide whether the password can be changed and which unbind dialog appears.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.CleanCacheUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentSettingBinding;
import com.ixnetor.community.entity.base.BaseImBean;
import com.ixnetor.community.entity.eventbus.YouthModelEvent;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.UpdateHelper;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.login.fragment.RegisterBindingPhoneFragment;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract$View;
import com.ixnetor.community.ui.biz.settings.model.SettingModel;
import com.ixnetor.community.ui.biz.settings.presenter.SettingPresenter;
import com.ixnetor.community.ui.biz.youthmodel.fragment.OpenYouthModelResoultFragment;
import com.ixnetor.community.ui.widget.SettingThirdBindingItem;
import com.ixnetor.community.util.CheckExistUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.IntentUtils;
import com.ixnetor.community.util.YzUtils;

/**
 * One instance serves as the listener for the item clicks, the bind and unbind buttons of the
 * three third-party rows, and the presenter callbacks.
 */
public class SettingFragment extends YzBaseFragment<FragmentSettingBinding, SettingModel, SettingPresenter>
		implements SettingContract$View, View.OnClickListener, SettingThirdBindingItem.BindingOnClickListener {

	// 开关控件
	private View			view_launch_sound;
	/**
	 * These are the right-hand switch views of the three switch rows, captured in initConfig.
	 * CofigOnClickListener compares clicked views against them, so they must be set before any
	 * switch can be clicked.
	 */
	private View			view_shake_tips;
	private View			view_sound_tips;
	/**
	 * Read from SettingManager only in initConfig to set the first switch state; later toggles
	 * read and write the views' selected state instead.
	 */
	private boolean			isSoundNotify;
	private boolean			isShakeNotify;
	private boolean			launchSound;
	/**
	 * Null until setBindedPhone first runs; null or empty means no phone is bound, which blocks
	 * password changes and changes which unbind dialog is shown.
	 */
	private String			bindingPhoneNumber;
	//已绑定第三方个数
	private int				bindingThirdCount = 0;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Analytics event sent each time the view is built.
		ExtendUtilKt.onEvent(new TCAgent(), "me_settings");
		initEvent();
		showCacheSize();
		initConfig();
		// Resets the bind count to zero and shows all three accounts as unbound before the
		// presenter fetch on the next line, so the count only counts accounts the presenter
		// reports as bound.
		initShowBindingThird();
		//获取后台第三方绑定信息
		presenter.getBindThirdAccountInfo();
		// The phone item is filled only when this sync finishes, whether it succeeds or fails.
		syncMyInfo();
		registerEventBus();
		//设置绑定类型
		binding.viewThirdQq.setBindingType(SettingThirdBindingItem.ThirdBindingType.THIRD_QQ);
		binding.viewThirdWechat.setBindingType(SettingThirdBindingItem.ThirdBindingType.WECHAT);
		binding.viewThirdWeibo.setBindingType(SettingThirdBindingItem.ThirdBindingType.WEIBO);
	}

	/**
	 * Skipped when manage is null. Both callbacks call setBindedPhone, so a failed sync still
	 * shows the phone stored in AccountInfoUtils.
	 */
	private void syncMyInfo() {
		if (manage != null) {
			manage.add(SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
				@Override
				public void onSuccess(RespSyncMe data) {
					setBindedPhone();
				}

				@Override
				public void onFailed(Throwable t) {
					setBindedPhone();
				}
			}));
		}
	}

	/**
	 * Re-syncs on return to this page, so a phone bound or changed on the web pages opened from
	 * here shows up.
	 */
	@Override
	public void onResumeInMyTask() {
		syncMyInfo();
	}

	/** 绑定监听 */
	private void initEvent() {
		// These items all route to onClick, which branches on the view id.
		binding.viewPhoneItem.setOnClickListener(this);
		binding.viewModifyPwd.setOnClickListener(this);
		binding.viewClearCache.setOnClickListener(this);
		binding.liveSettings.setOnClickListener(this);
		binding.viewToScore.setOnClickListener(this);
		binding.viewToHelp.setOnClickListener(this);
		binding.viewExitLogin.setOnClickListener(this);
		binding.youthModelItem.setOnClickListener(this);
		binding.viewCheckVersionUpdate.setOnClickListener(this);
		binding.privacySetting.setOnClickListener(this);
		binding.viewToAttachFunction.setOnClickListener(this);
		//设置当前版本号
		binding.viewCheckVersionUpdate.setItemRightText(SystemTool.getAppVersionName(YzApplication.context));
		//绑定第三方点击事件
		binding.viewThirdQq.setBindingOnClickListener(this);
		binding.viewThirdWechat.setBindingOnClickListener(this);
		binding.viewThirdWeibo.setBindingOnClickListener(this);

		binding.yzTitleBar.setOnClickListener(this);

		//显示隐藏功能设置
		if (StringUtils.isNotEmpty(HostManager.multiurl)) {
			binding.viewToAttachFunction.setVisibility(View.VISIBLE);
		} else {
			binding.viewToAttachFunction.setVisibility(View.GONE);
		}

		//显示或隐藏青少年模式
		if (YouthModelHelper.getInstance().getYouthModeState() == BaseImBean.APP_CLOSE_YOUTH_MODEL_STATE) {
			binding.youthModelItem.setVisibility(View.GONE);
		} else {
			binding.youthModelItem.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Receives RxBus events after registerEventBus in initView. Type 6 closes this page; all other
	 * types are ignored.
	 */
	@Subscribe
	public void onEvent(YouthModelEvent event) {
		if (event.type == 6) {
			//关闭青少年事件，关闭设置页面
			finish();
		}

	}


	/** 显示缓存 */
	private void showCacheSize() {
		// The size string is shown exactly as CleanCacheUtil formats it.
		String allCashSize = CleanCacheUtil.getAllCashSize();
		binding.viewClearCache.setItemRightText(allCashSize);
	}

	/** 初始化开关界面状态 */
	private void initConfig() {
		view_launch_sound = binding.viewLaunchSound.getItemRightView();
		view_shake_tips = binding.viewShakeTips.getItemRightView();
		view_sound_tips = binding.viewSoundTips.getItemRightView();

		CofigOnClickListener listener = new CofigOnClickListener();
		view_launch_sound.setOnClickListener(listener);
		view_shake_tips.setOnClickListener(listener);
		view_sound_tips.setOnClickListener(listener);

		// The selected state of each switch view is its on/off state, starting from the saved
		// values.
		isSoundNotify = SettingManager.getInstance().isSoundNotify();
		isShakeNotify = SettingManager.getInstance().isShakeNotify();
		launchSound = SettingManager.getInstance().isLaunchSoundNotify();

		view_launch_sound.setSelected(launchSound);
		view_shake_tips.setSelected(isShakeNotify);
		view_sound_tips.setSelected(isSoundNotify);
	}

	/** 设置绑定手机号 */
	public void setBindedPhone() {
		// Null or empty shows the binding prompt text; otherwise the phone number itself is shown.
		bindingPhoneNumber = AccountInfoUtils.getCurrentUserPhone();
		if (TextUtils.isEmpty(bindingPhoneNumber)) {
			binding.viewPhoneItem.setItemRightText(getString(R.string.binding_phone_number));
		} else {
			binding.viewPhoneItem.setItemRightText(bindingPhoneNumber);
		}

	}

	@Override
	public void showClearCacheProgress() {
		// Clears the size text while the spinner shows. hideClearCacheProgress reads the size
		// again, so the item shows the size left after clearing.
		binding.viewClearCache.setItemRightText("");
		binding.progressClearCache.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideClearCacheProgress() {
		binding.progressClearCache.setVisibility(View.GONE);
		showCacheSize();
	}

	/**
	 * 初始与界面绑定相对应的第三方帐号
	 */
	@Override
	public void initShowBindingThird(){
		// Sets the count to zero first, because each showBindingThird call with isBind true adds
		// one.
		bindingThirdCount = 0;
		showBindingThird(1, "", false, "");
		showBindingThird(2, "", false, "");
		showBindingThird(3, "", false, "");
	}

	/**
	 * 显示第三方帐号
	 *
	 * @param thirdType
	 *            第三方类型，QQ:1，微信:2，微博:3
	 * @param imageUrl
	 *            头像
	 * @param isBind
	 *            是否绑定
	 * @param nickName
	 *            用户名
	 */
	@Override
	 public void showBindingThird(int thirdType, String imageUrl, boolean
			isBind, String nickName){
		// Types are 1 QQ, 2 WeChat, 3 Weibo; any other value changes nothing. Only bound calls
		// raise bindingThirdCount. For example, a reset followed by reports of QQ bound and WeChat
		// bound leaves the count at 2.
		switch (thirdType){
			case 1:
				//QQ显示绑定
				if (isBind){
					bindingThirdCount ++;
					ImageLoaderHelper.getInstance().showSmallImage(imageUrl, binding.viewThirdQq.getIvThirdIconView(), R.mipmap.icon_qq);
					binding.viewThirdQq.getIvThirdLogoView().setVisibility(View.VISIBLE);
					binding.viewThirdQq.setTvThirdName(nickName);
					binding.viewThirdQq.setBindingBtnState(true);
				} else {
					// The unbound state puts back the platform icon and platform name, hides the
					// small logo and sets the button to its unbound state.
					binding.viewThirdQq.getIvThirdIconView().setImageResource(R.mipmap.icon_qq);
					binding.viewThirdQq.getIvThirdLogoView().setVisibility(View.GONE);
					binding.viewThirdQq.setTvThirdName(getResString(R.string.string_qq));
					binding.viewThirdQq.setBindingBtnState(false);
				}
				break;
			case 2:
				if (isBind){
					bindingThirdCount ++;
					ImageLoaderHelper.getInstance().showSmallImage(imageUrl, binding.viewThirdWechat.getIvThirdIconView(), R.mipmap.icon_wechat);
					binding.viewThirdWechat.getIvThirdLogoView().setVisibility(View.VISIBLE);
					binding.viewThirdWechat.setTvThirdName(nickName);
					binding.viewThirdWechat.setBindingBtnState(true);
				} else {
					binding.viewThirdWechat.getIvThirdIconView().setImageResource(R.mipmap.icon_wechat);
					binding.viewThirdWechat.getIvThirdLogoView().setVisibility(View.GONE);
					binding.viewThirdWechat.setTvThirdName(getResString(R.string.string_wechat));
					binding.viewThirdWechat.setBindingBtnState(false);
				}
				break;
			case 3:
				if (isBind){
					bindingThirdCount ++;
					ImageLoaderHelper.getInstance().showSmallImage(imageUrl, binding.viewThirdWeibo.getIvThirdIconView(), R.mipmap.icon_weibo);
					binding.viewThirdWeibo.getIvThirdLogoView().setVisibility(View.VISIBLE);
					binding.viewThirdWeibo.setTvThirdName(nickName);
					binding.viewThirdWeibo.setBindingBtnState(true);
				} else {
					binding.viewThirdWeibo.getIvThirdIconView().setImageResource(R.mipmap.icon_weibo);
					binding.viewThirdWeibo.getIvThirdLogoView().setVisibility(View.GONE);
					binding.viewThirdWeibo.setTvThirdName(getResString(R.string.string_weibo));
					binding.viewThirdWeibo.setBindingBtnState(false);
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Branches on the clicked view's id; ids not listed here do nothing.
		switch (v.getId()) {
			case R.id.live_settings:
				ExtendUtilKt.onEvent(new TCAgent(), "settings_streamsetting");
				startFragment(LiveSettingsFragment.class);
				break;
			case R.id.view_phone_item:
				//修改手机号或绑定手机号
				ExtendUtilKt.onEvent(new TCAgent(), "settings_accountsecurity");
				// With no phone this opens the bind page. Otherwise it opens the change page with
				// the current number appended, for example URL_CHANGE_BIND_PHONE + "?phone=123".
				if (StringUtils.isEmpty(bindingPhoneNumber)) {
					ExtendUtilKt.onEvent(new TCAgent(), "settings_accountsecurity_bindingmobile");
					GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_BIND_PHONE, true, false, 0);
				} else {
					ExtendUtilKt.onEvent(new TCAgent(), "settings_accountsecurity_changemobile");
					String changePhoneUrl = HttpUrls.URL_CHANGE_BIND_PHONE + "?phone=" + bindingPhoneNumber;
					GoWebHelper.getInstance().goWebShare(this, changePhoneUrl, true, false, 0);
				}
				break;
			case R.id.view_modify_pwd:
				// 如果当前未绑定手机号，则不允许修改密码
				if (StringUtils.isNotEmpty(bindingPhoneNumber)) {
					ExtendUtilKt.onEvent(new TCAgent(), "settings_accountsecurity_changepassword");
					startFragment(new FragmentIntent(ModifyPasswordFragment.class, 1));
				} else {
					ToastUtils.show(getResString(R.string.setting_modify_pwd_tips));
				}
				break;
			case R.id.view_clear_cache:
				// The presenter clears the cache and calls back showClearCacheProgress and
				// hideClearCacheProgress around the work.
				presenter.startClearCache();
				break;
			case R.id.view_to_score:
				IntentUtils.gotoMark(getContext());
				break;
			case R.id.view_to_help:
				ExtendUtilKt.onEvent(new TCAgent(), "settings_help");
				GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_HELP, true, true, 0, HttpUrls.URL_HELP);
				break;
			case R.id.view_exit_login:
				ExtendUtilKt.onEvent(new TCAgent(), "settings_logout");
				// Both buttons close the dialog by the same DialogID.EXIT_APP it was shown under.
				// Only the quit button calls YzUtils.exitLogin before closing.
				showDialog(CustomDialogUtils.showTextTwoButtonDialog(getActivity(), null, getString(R.string.exit_tips), getString(R.string.cancel), getString(R.string.quit), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancelDialog(DialogID.EXIT_APP);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						YzUtils.exitLogin(SettingFragment.this, true);
						cancelDialog(DialogID.EXIT_APP);
					}
				}, Color.BLACK, getResources().getColor(R.color.orange_text_color), Color.WHITE), DialogID.EXIT_APP);
				break;
			case R.id.youth_model_item:
				//进入青少年
				FragmentIntent intent = new FragmentIntent(OpenYouthModelResoultFragment.class);
				intent.setLaunchFlag(4);
				startFragment(intent);
				break;
			case R.id.view_check_version_update:
				// The version check runs with the flag true and an empty continue callback, so
				// nothing follows here once the user continues.
				new UpdateHelper().startCheckVersionUpdate(getBaseActivity(), new UpdateHelper.CheckVersionListener() {
					@Override
					public void userContinue() {

					}
				}, true);
				break;
			case R.id.privacy_setting:
				ExtendUtilKt.onEvent(new TCAgent(), "settings_privacy");
				startFragment(PrivacySettingFragment.class);
				break;
			case R.id.view_to_attach_function:
				// 跳转或提示空
				if (StringUtils.isNotEmpty(HostManager.multiurl)) {
					GoWebHelper.getInstance().goWebDefault(SettingFragment.this, HostManager.multiurl, true,
							0);
				} else {
					ToastUtils.show(getResString(R.string.multiurl_empty));
				}
				break;
			default:
				break;
		}
	}

	/** 开关的点击事件 */
	class CofigOnClickListener implements View.OnClickListener {
		/**
		 * Works out which switch was tapped by comparing it to the captured views, flips its
		 * selected state and saves the new value. The launch-sound switch sends no analytics
		 * event.
		 */
		@Override
		public void onClick(View v) {
			if (v.equals(view_launch_sound)) {
				boolean selected = !view_launch_sound.isSelected();
				view_launch_sound.setSelected(selected);
				SettingManager.getInstance().setLaunchSoundNotify(selected);
			} else if (v.equals(view_shake_tips)) {
				ExtendUtilKt.onEvent(new TCAgent(), "settings_vibrate");
				boolean selected = !view_shake_tips.isSelected();
				view_shake_tips.setSelected(selected);
				SettingManager.getInstance().setShakeNotify(selected);
			} else if (v.equals(view_sound_tips)) {
				ExtendUtilKt.onEvent(new TCAgent(), "settings_sound");
				boolean selected = !view_sound_tips.isSelected();
				view_sound_tips.setSelected(selected);
				SettingManager.getInstance().setSoundNotify(selected);
			}

		}
	}


	/**
	 * 绑定点击监听事件，开始绑定对应的第三方帐号
	 *
	 * @param type 绑定类型
	 */
	@Override
	public void bindingOnClick(SettingThirdBindingItem.ThirdBindingType type) {
		// Maps the row type to the presenter's numeric type (QQ 1, WeChat 2, Weibo 3), matching
		// showBindingThird. WeChat binding first checks that the package "com.tencent.mm" is
		// installed and returns with a toast if it is not.
		switch (type){
			case THIRD_QQ:
				ExtendUtilKt.onEvent(new TCAgent(), "settings_accountsecurity_bindingQQ");
				//绑定QQ
				presenter.bindThirdInfo(1);
				break;
			case WEIBO:
				ExtendUtilKt.onEvent(new TCAgent(), "settings_accountsecurity_bindingweibo");
				//绑定微博
				presenter.bindThirdInfo(3);
				break;
			case WECHAT:
				ExtendUtilKt.onEvent(new TCAgent(), "settings_accountsecurity_bindingwechat");
				//判断微信客户端是否存在
				if (!CheckExistUtils.isAvilible(BaseApplication.context, "com.tencent.mm")) {
					ToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
					return;
				}
				//绑定微信
				presenter.bindThirdInfo(2);
				break;
		}
	}

	/**
	 * 解绑点击监听事件，显示对应第三方帐号的解绑弹窗
	 *
	 * @param type 第三方信息类型
	 */
	@Override
	public void unBindingOnClick(SettingThirdBindingItem.ThirdBindingType type) {
		// Uses the same type numbers as bindingOnClick; the dialog decides whether the unbind goes
		// ahead.
		switch (type){
			case THIRD_QQ:
				//解绑QQ
				showUnBindingDialog(1);
				break;
			case WEIBO:
				//解绑微博
				showUnBindingDialog(3);
				break;
			case WECHAT:
				//解绑微信
				showUnBindingDialog(2);
				break;
		}
	}

	/**
	 * 解绑弹窗
	 */
	public void showUnBindingDialog(final int thirdType){
		// The two branches together cover every case. The count still includes the account being
		// unbound. For example, with a count of 1 and no phone, the fail dialog appears and offers
		// to bind a phone. With a count of 1 and a phone, the confirm dialog appears.
		if (bindingThirdCount >= 2 || (bindingThirdCount < 2 && StringUtils.isNotEmpty(bindingPhoneNumber))){
			//已绑定第三方大于等于2个或(已绑定第三方小于两个且手机帐号存在)
			View.OnClickListener cancelListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelDialog(DialogID.THIRD_UNBINDING_TIPS);
				}
			};
			View.OnClickListener confirmListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelDialog(DialogID.THIRD_UNBINDING_TIPS);
					// The dialog is closed before the presenter request starts; the presenter then
					// reports the result through unBindingThirdSuccess.
					presenter.unBindThirdInfo(thirdType);
				}
			};
			showDialog(CustomDialogUtils
					.showTextTwoButtonDialog(getBaseActivity(),
							getResString(R.string.unbinding_tips),
							cancelListener, confirmListener
					), DialogID.THIRD_UNBINDING_TIPS);

		}else if (bindingThirdCount < 2 && StringUtils.isEmpty(bindingPhoneNumber)){
			//已绑定第三方少于两个且未绑定手机帐号
			View.OnClickListener cancelListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelDialog(DialogID.THIRD_UNBINDING_FAIL_TIPS);
				}
			};
			View.OnClickListener confirmListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelDialog(DialogID.THIRD_UNBINDING_FAIL_TIPS);
					// Confirming opens RegisterBindingPhoneFragment with an empty string and
					// false, so the user can bind a phone before unbinding again.
					RegisterBindingPhoneFragment.start(SettingFragment.this, "", false);
				}
			};
			showDialog(CustomDialogUtils
					.showTwoButtonDialog(getBaseActivity(),
							getResString(R.string.third_unbinding_fail_title),
							getResString(R.string.third_binding_fail_content),
							getResString(R.string.cancel),
							getResString(R.string.confirm),
							cancelListener, confirmListener,
							getResColor(R.color.blue_text_color),
							getResColor(R.color.blue_text_color)
					), DialogID.THIRD_UNBINDING_FAIL_TIPS);
		}
	}

	/**
	 * 解绑成功弹窗
	 */
	@Override
	public void unBindingThirdSuccess() {
		//解绑成功验证弹窗
		View.OnClickListener cancelListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelDialog(DialogID.THIRD_UNBINDING_COMPLETE);
			}
		};
		// The count still holds the value from before the unbind, because the refresh only happens
		// after this check. With fewer than two bound accounts and a phone, a dialog replaces
		// "#Number#" with the phone. Otherwise a success toast is shown. Either way the bindings
		// are then fetched again from the presenter.
		if (bindingThirdCount < 2 && StringUtils.isNotEmpty(bindingPhoneNumber)){
			//提示验证手机弹窗
			showDialog(
					CustomDialogUtils.showLongTextSingleButtonDialog(
							getBaseActivity(), getResString(R.string.third_unbinding_complete),
							getResString(R.string.third_unbinding_complete_content).replace("#Number#", bindingPhoneNumber),
							getResString(R.string.get_it),
							getResColor(R.color.blue_text_color),
							getResColor(R.color.black_text_color),
							cancelListener),
					DialogID.THIRD_UNBINDING_COMPLETE);
		}else {
			//提示解绑成功
			ToastUtils.show(getString(R.string.third_unbinding_success));
		}
		//刷新前端绑定第三方的显示
		presenter.getBindThirdAccountInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_setting;
	}

	@Override
	protected void initPresenter() {

	}
}
