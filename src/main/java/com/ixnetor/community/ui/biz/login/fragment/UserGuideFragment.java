/*
 * Runs the start screen: a muted, looping background video plays from the app's assets on a
 * SurfaceView, with links to the agreement pages and a privacy consent dialog. The MediaPlayer
 * follows the surface: it is built and prepared in surfaceCreated and released in
 * surfaceDestroyed. In between, it pauses and resumes with both the fragment and task lifecycle
 * callbacks. The presenter is bound into the layout through data binding, reports login through
 * onLoginResult, and can read the protocol-tips view, whose selected state a click toggles.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.mob.MobSDK;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentUserGuideBinding;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.permission.RxPermissions;
import com.ixnetor.community.ui.biz.login.contract.UserGuideContract$View;
import com.ixnetor.community.ui.biz.login.model.UserGuideModel;
import com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.dialog.PrivacyAgreementDialog;
import com.ixnetor.community.util.CustomDialogUtils;

import io.reactivex.functions.Consumer;

import java.io.IOException;

/**
 * 新启动界面
 */
public class UserGuideFragment extends YzBaseFragment<FragmentUserGuideBinding,UserGuideModel,UserGuidePresenter> implements UserGuideContract$View,SurfaceHolder.Callback,View.OnClickListener {
	private MediaPlayer mediaPlayer;
	/**
	 * Set in onPrepared and cleared in releaseVideo; continueVideo checks it so start is never
	 * called on a player that is not yet prepared.
	 */
	private boolean isPrepared;
	private CustomDialog customDialog;
	TextView tvLicense;
	YzTextView tvProtocolTips;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_guide;
	}

	@Override
	protected void initPresenter() {
		// Binds the presenter into the layout so that click bindings declared there reach it.
		binding.setPresenter(presenter);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// The player is created only once the surface exists, because setDisplay needs a live
		// holder.
		binding.surfaceView.getHolder().addCallback(this);
		tvLicense = binding.tvLicense;
		tvLicense.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoWebHelper.getInstance().goWebShare(UserGuideFragment.this, HttpUrls.URL_USER_AGGREMENT, false, false,0);
			}
		});
		binding.tvLicense2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoWebHelper.getInstance().goWebShare(UserGuideFragment.this, HttpUrls.URL_USER_AGGREMENT2, false, false,0);

			}
		});
		tvProtocolTips = binding.tvProtocolTips;
		tvProtocolTips.setOnClickListener(this);
		showPrivacyAgreementDialog();
	}

	public void showPrivacyAgreementDialog(){
		boolean isShowPrivacyAgreement=  SharedPrefUtils.readBoolean("isShowPrivacyAgreementKeymiren",true);
		// Shown while the stored flag is true; the flag defaults to true when absent.
		if (isShowPrivacyAgreement){
			PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(getContext(),this);
			dialog.setOnclickListener(new PrivacyAgreementDialog.OnclickListener() {
				@Override
				public void clickNoAgree() {
					dialog.dismiss();
					// The reminder dialog is built once and reused. Its only button hides it and
					// reopens the privacy dialog, and it cannot be cancelled, so declining leads
					// back to the agreement.
					if (customDialog == null){
						customDialog = CustomDialogUtils.showLongTextSingleButtonDialog(getBaseActivity(), "温馨提示",  ResourceUtils.getString(R.string.privacy_agreenment_tips), ResourceUtils.getString(R.string.get_it), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								customDialog.dismiss();
								dialog.show();
							}
						});
						customDialog.setCancelable(false);
					}
					customDialog.show();
				}

				@Override
				public void clickAgree() {
					// Agreeing reports consent to MobSDK, initialises TalkingData and requests
					// READ_PHONE_STATE; the permission result is not used.
					MobSDK.submitPolicyGrantResult(true, null);
					YzConfig.getInstance().initTalkingData();
					RxPermissions rxPermissions = new RxPermissions(getBaseActivity());
					rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) throws Exception {
						}
					});

				}
			});
			dialog.show();
		}
	}

	@Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onPauseInMyTask() {
		super.onPauseInMyTask();
		// pauseVideo checks isPlaying, so a task pause and a fragment pause arriving together do
		// no harm.
		pauseVideo();
	}

	@Override
	public void onResumeInMyTask() {
		super.onResumeInMyTask();
		continueVideo();
	}

	@Override
	public void onPause() {
		super.onPause();
		pauseVideo();
	}

	private void pauseVideo() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()){
			mediaPlayer.pause();
		}
	}

	private void continueVideo() {
		if (mediaPlayer != null && isPrepared){
			mediaPlayer.start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		continueVideo();
	}

	private void releaseVideo(){
		if (mediaPlayer != null){
			mediaPlayer.stop();
			// Stop then release. The reference is nulled and isPrepared is cleared, so
			// continueVideo does nothing until a new surface rebuilds the player.
			mediaPlayer.release();
			mediaPlayer = null;
			isPrepared = false;
		}
	}

	private void initPlayer() throws IOException {
		// The null check makes a repeated surfaceCreated a no-op while a player exists.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setLooping(true);
			// A volume of 0 on both channels mutes the video.
			mediaPlayer.setVolume(0,0);
			AssetFileDescriptor assetFileDescriptor = getContext().getAssets().openFd("video/login_bg.mp4");

			try {
				mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
			} finally {
				// The descriptor can be closed once setDataSource returns; the finally closes it
				// even if that call throws.
				assetFileDescriptor.close();
			}
			mediaPlayer.setDisplay(binding.surfaceView.getHolder());
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					isPrepared = true;
					mediaPlayer.start();
				}
			});
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					LogUtils.i("mediaPlayer error:" + what + "extr - > :" + extra);
					// Only logs; returning false leaves the MediaPlayer's default error handling
					// in place.
					return false;
				}
			});
			// Preparation runs asynchronously, and playback starts in onPrepared.
			mediaPlayer.prepareAsync();
		}
	}


	@Override
	public void onLoginResult(boolean result, String msg) {
		if(result){
			LogUtils.debug("登陆成功");
			startFragment(new FragmentIntent(MainFragment.class, 40));
		}else{
			LogUtils.debug("登陆失败");
			ToastUtils.show(msg);
		}
	}


	@Override
	public void showLoading(String message) {
		hideLoading();
		dialog = CustomDialogUtils.showCommonLoadingDialog(activity, message);
		// Unlike the register screen, this loading dialog can be dismissed with back or a touch
		// outside.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}

	@Override
	public void hideLoading() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			// Clears the reference so that a later hideLoading does nothing.
			dialog = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			initPlayer();
		} catch (IOException e) {
			// Failures are only printed, so the screen simply shows no video.
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseVideo();
	}

	@Override
	public YzTextView getTvProtocolTips() {
		return tvProtocolTips;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.tv_protocol_tips:
				// Toggles the selected state; the presenter reads it through getTvProtocolTips.
				tvProtocolTips.setSelected(!tvProtocolTips.isSelected());
				break;
		}
	}
}
