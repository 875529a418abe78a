/*
 * Shows whether voice and video live streaming are verified, using two buttons, and sends a tap on
 * either button to the matching verification page. Each time the fragment resumes or is shown
 * again, it asks the presenter for the live settings. The presenter answers through getSetDataSuc
 * or getSetDataFail. A successful answer is stored in resultBean. That value drives both the
 * button styling and the checks in onClick, so a tap is judged against the most recently loaded
 * state.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentOfficialVerifyLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.ui.biz.myinfo.contract.OfficialVerifyContract$View;
import com.ixnetor.community.ui.biz.myinfo.model.OfficialVerifyModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.OfficialVerifyPresenter;
import com.ixnetor.community.ui.widget.YzTextView;

public class OfficialVerifyFragment extends YzBaseFragment<FragmentOfficialVerifyLayoutBinding, OfficialVerifyModel, OfficialVerifyPresenter>
        implements View.OnClickListener, OfficialVerifyContract$View {

    /**
     * Assigned from the binding in initView. getSetDataSuc and onClick dereference them, so they
     * must be bound before a load result arrives.
     */
    private YzTextView mVoiceLiveBtn, mVideoLiveBtn;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mVoiceLiveBtn = binding.voiceLiveBtn;
        mVideoLiveBtn = binding.videoLiveBtn;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("---------onResume------------");
        // The settings are reloaded on each resume, and again in onHiddenChanged when the fragment
        // is shown after being hidden. This keeps the buttons current however the fragment returns
        // to the screen.
        presenter.getSetData(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.getSetData(getActivity());
        }
    }


    @Override
    public void onClick(View v) {
        // This is reached only when a load succeeded with an empty result, because listeners are
        // attached only in getSetDataSuc. Each button then shows its own not-enabled toast.
        if (resultBean == null) {
            ToastUtils.show(getString(v.getId() == R.id.video_live_btn
                    ? R.string.have_not_turnon_videolive : R.string.have_not_turnon_voicelive));
            return;
        }
        // Auth state is checked before the switch. State 1 only shows the reviewing toast. A
        // switch of 0 shows the not-enabled toast. Only a state other than 1 with the switch on
        // opens the verify page. Buttons in state 2 are made unclickable in getSetDataSuc, so they
        // normally do not get here.
        switch (v.getId()) {
            case R.id.voice_live_btn:
                if (1 == resultBean.getAudioAuthState()) {
                    ToastUtils.show(getString(R.string.is_checking));
                    return;
                }
                if (resultBean.getAudioSwitch() == 0) {
                    ToastUtils.show(getString(R.string.have_not_turnon_voicelive));
                    return;
                }
                startFragment(VoiceLiveVerifyFragment.class);
                break;

            case R.id.video_live_btn:
                if (1 == resultBean.getVideoAuthState()) {
                    ToastUtils.show(getString(R.string.is_checking));
                    return;
                }
                if (resultBean.getVideoSwitch() == 0) {
                    ToastUtils.show(getString(R.string.have_not_turnon_videolive));
                    return;
                }
                startFragment(VideoLiveVerifyFragment.class);

                break;
        }
    }
    /**
     * Holds the last non-null result from getSetDataSuc. A later response whose result is null
     * leaves the previous value in place.
     */
    private RespSingleLiveSettingBean.ResultBean resultBean;

    @Override
    public void getSetDataSuc(RespSingleLiveSettingBean result) {
        // Listeners are attached before the state switch because setOnClickListener makes a view
        // clickable. Doing it first lets the setClickable(false) of state 2 stick, even on a
        // reload.
        mVideoLiveBtn.setOnClickListener(this);
        mVoiceLiveBtn.setOnClickListener(this);
        if (result.getResult() == null) {return;}
        resultBean = result.getResult() ;

        // Auth state 0 shows the go-verify label in white on the indicator background. State 1
        // shows the verifying label in red, still clickable. State 2 shows the verified label in
        // gray, not clickable. Any other value leaves the button as it was. The video switch below
        // follows the same mapping.
        switch (result.getResult().getAudioAuthState()) {//语音直播
            case 1:

                notVerifyStatus(mVoiceLiveBtn, getString(R.string.is_verifing), getResColor(R.color.red), true,0);
                break;
            case 2:
                mVoiceLiveBtn.setClickable(false);
                notVerifyStatus(mVoiceLiveBtn, getString(R.string.is_verified), getResColor(R.color.gray), false,0);
                break;
            case 0:
                notVerifyStatus(mVoiceLiveBtn, getString(R.string.go_verify), getResColor(R.color.white), true,R.mipmap.icon_singlelive_indicator);

                break;
        }
        switch (result.getResult().getVideoAuthState()) {//视频直播
            case 1:
                notVerifyStatus(mVideoLiveBtn, getString(R.string.is_verifing), getResColor(R.color.red), true,0);
                break;
            case 2:
                mVideoLiveBtn.setClickable(false);
                notVerifyStatus(mVideoLiveBtn, getString(R.string.is_verified), getResColor(R.color.gray), false,0);
                break;
            case 0:
                notVerifyStatus(mVideoLiveBtn, getString(R.string.go_verify), getResColor(R.color.white), true,R.mipmap.icon_singlelive_indicator);
                break;
        }

    }

    /**
     * drawableRight is used as the background resource, not as a compound drawable. Passing 0
     * removes the background, which is what states 1 and 2 do.
     */
    private void notVerifyStatus(YzTextView btn, String textContent, int textColor, boolean clickable, int drawableRight) {
        btn.setText(textContent);
        btn.setTextColor(textColor);
        btn.setClickable(clickable );
        btn.setBackgroundResource(drawableRight);
    }


    @Override
    public void getSetDataFail(String errMsg) {
        // On failure the buttons keep their previous listeners and styling. If the first load
        // fails, no listener is attached, so taps do nothing.
        ToastUtils.show(errMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_official_verify_layout;
    }
}
