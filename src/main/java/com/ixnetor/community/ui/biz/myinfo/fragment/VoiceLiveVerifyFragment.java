/*
 * Voice live verification screen: it only wires the inherited apply button and applies with type
 * 1. A voice verification has no video, so every video and state callback here is empty.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentVoiceVerifyLayoutBinding;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.ui.biz.myinfo.model.SingleLiveVerifyModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.SingleLiveVerifyPresenter;

/**
 *    desc   : 语音直播权限
 */
public class VoiceLiveVerifyFragment extends SingleLiveVerifyBaseFragment<FragmentVoiceVerifyLayoutBinding, SingleLiveVerifyModel, SingleLiveVerifyPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_verify_layout;
    }

    @Override
    protected void applyCheck() {
        // Type 1 is this screen's value, while the video screen passes 2.
        presenter.applyCheck(1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The base class needs mApplyBtn set before the apply flow can run.
        mApplyBtn = binding.applyBtn;
        mApplyBtn.setOnClickListener(this);
    }
    @Override
    protected void applicationSus() {

    }

    @Override
    public void getVideoStateSus(RespOfficialVerifyBean res) {

    }

    @Override
    public void videoUpLoadFail(String msg) {

    }

    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity respVideoUpLoadEntity) {

    }
}
