/*
 * Edits the user's one-to-one live settings: the video switch, the video price and the default
 * live type. The screen loads the current values through the presenter, copies them into local
 * fields, and changes only those fields while the user edits. All five values go to
 * setSingleLiveConfig together from the title-bar save button or from the unsaved-changes dialog.
 * Video matching is different: toggling it calls the presenter at once and does not mark the
 * screen as changed. Leaving with changes made opens the dialog, which offers to discard or save.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentVideoSetLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveSetContract$View;
import com.ixnetor.community.ui.biz.myinfo.model.SingleLiveSetModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.SingleLiveSetPresenter;
import com.ixnetor.community.ui.widget.SingleLiveSettingItem;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;

public class VideoSetFragment extends YzBaseFragment<FragmentVideoSetLayoutBinding, SingleLiveSetModel,
        SingleLiveSetPresenter> implements SingleLiveSettingItem.SwitchOperator, View.OnClickListener, SingleLiveSetContract$View {
    private SingleLiveSettingItem videoLiveSwitchItem;
    private SingleLiveSettingItem videoLivePriceItem;
    private SingleLiveSettingItem videoTotalTime;
    private YZTitleBar            yzTitleBar;
    private CustomDialog          customDialog;

    /**
     * Set when a save starts. From then on, price clicks are ignored and the left title button
     * does nothing if there are changes.
     */
    private boolean mIsSetting        = false;
    /**
     * Switches use 1 for on and 0 for off. The audio values are only sent back with the save; only
     * voiceLivePriceSetSuc changes the audio price.
     */
    private int     mAudioSwitch      = 0;
    private int     mVideoSwitch      = 0;
    private int     mAudioPrice       = 0;
    private int     mVideoPrice       = 0;
    /**
     * 0 when both switches are off, 1 for voice and 2 for video, as set in switchChange and
     * livePrioritySetSuc.
     */
    private int     mDefaultType      = 0;
    /**
     * Set by every local edit. It controls whether leaving shows the unsaved-changes dialog.
     */
    private boolean mIsSetChanged     = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_set_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        videoLiveSwitchItem = binding.videoLiveItemSwitch;
        videoLiveSwitchItem.setRightArrow(false);

        videoLivePriceItem = binding.videoLivePrice;
        videoTotalTime = binding.videoTotalTime;
        videoTotalTime.setRightArrow(false);
        yzTitleBar = binding.yzTitleBar;

        presenter.getSetData(getActivity());
        // With changes and a save already running, the button does nothing; with no changes it
        // closes at once.
        yzTitleBar.getLeftView().setOnClickListener(view -> {
            if (mIsSetChanged) {
                if (!mIsSetting) {
                    showDilog();
                }
            } else {
                finish();
            }
        });

    }

    @Override
    public void getSetDataSuc(RespSingleLiveSettingBean respSingleLiveSettingBean) {
        // On a null response no listeners or save handler are attached, so the switch, price item
        // and save button stay inactive.
        if (respSingleLiveSettingBean == null) {
        } else {
            videoLivePriceItem.setOnClickListener(this);
            videoLiveSwitchItem.setSwitchOperator(this);
            binding.viewMatching.setSwitchOperator(this);
            // Matching is on only when the result exists and videomatch equals 1.
            binding.viewMatching.setSelected(respSingleLiveSettingBean.getResult() != null
                    && respSingleLiveSettingBean.getResult().getVideomatch() == 1);
            if (respSingleLiveSettingBean.getResult() != null) {
                mAudioSwitch = respSingleLiveSettingBean.getResult().getAudioSwitch();
                mVideoSwitch = respSingleLiveSettingBean.getResult().getVideoSwitch();
                mAudioPrice = respSingleLiveSettingBean.getResult().getAudioPrice();
                mVideoPrice = respSingleLiveSettingBean.getResult().getVideoPrice();
                mDefaultType = respSingleLiveSettingBean.getResult().getDefaultType();
                videoLiveSwitchItem.setSelected(mVideoSwitch == 1);
            }
            // The time is divided by 60 and cut to an int before the minutes label is added, so
            // 150 shows as 2; zero or less leaves the label untouched.
            if (respSingleLiveSettingBean.getTime() > 0) {
                videoTotalTime.setRightContent((int) (respSingleLiveSettingBean.getTime() / 60) + ResourceUtils
                        .getString(R.string.per_minutes2));
            }

            // The price item is greyed and not clickable unless the video switch is on.
            setPriceItem(mVideoSwitch == 1, mVideoPrice, videoLivePriceItem);

            yzTitleBar.getRightView().setOnClickListener(v -> {
                // Set before the call so that clicks made while the save is in flight are ignored.
                mIsSetting = true;
                presenter.setSingleLiveConfig(mAudioSwitch, mVideoSwitch, mAudioPrice, mVideoPrice, mDefaultType);
                presenter.dialogDismiss();
            });
        }
    }

    @Override
    public void switchChange(View view, boolean isSelect, int id) {
        // The view is selected first so the switch reacts at once. For matching, the final state
        // comes from switchingVideoMatch.
        view.setSelected(isSelect);
        switch (id) {
            case R.id.view_matching:
                presenter.videoMatchingSetting(!binding.viewMatching.isSelected());
                break;
            case R.id.video_live_item_switch:
                mIsSetChanged = true;
                if (isSelect) {
                    mVideoSwitch = 1;
                    // Turning video on with no price sets a default of 10, so the label reads 10
                    // followed by the diamond unit.
                    if (mVideoPrice == 0) {
                        mVideoPrice = 10;
                    }
                    setPriceItem(true, mVideoPrice, videoLivePriceItem);

                } else {
                    mVideoSwitch = 0;
                    setPriceItem(false, mVideoPrice, videoLivePriceItem);
                    // Turning video off while audio is on makes voice (1) the default type.
                    if (mAudioSwitch == 1) {
                        mDefaultType = 1;
                    }

                }
                break;
            default:
                break;
        }
        // Runs after every switch change, matching included. With both types off, the default type
        // is reset to 0.
        if (mVideoSwitch == 0 && mAudioSwitch == 0) {
            mDefaultType = 0;
        }
    }

    private void setPriceItem(boolean isClickable, int price, SingleLiveSettingItem item) {
        item.setClickable(isClickable);
        // The arrow is shown whether or not the item can be clicked; only the colour and
        // clickability show the state.
        item.setRightArrow(true);
        item.setRightContent(price + getString(R.string.yz_orange_diamond));
        if (isClickable) {
            item.setRightContentColor(getResColor(R.color.orange_text_color));
        } else {
            item.setRightContentColor(getResColor(R.color.gray));
        }
    }

    @Override
    public void onClick(View v) {
        if (mIsSetting) {
            return;
        }
        switch (v.getId()) {
            case R.id.video_live_price:
                // Opens the price editor with the current price. The new value comes back through
                // videoLivePriceSetSuc.
                presenter.videoLivePriceSet(this, mVideoPrice);
                break;
            default:
                break;
        }
    }

    @Override
    public void getSetDataFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setLievConfigSuc() {
        ToastUtils.show(ResourceUtils.getString(R.string.set_suc));
        finish();
    }

    @Override
    public void setLiveConfigFail(String msg) {
        ToastUtils.show(msg);
        // The screen closes after the message, so the user goes back to the previous page.
        finish();
        mIsSetting = true;
    }

    @Override
    public void switchingVideoMatch(boolean isOpen) {
        // Applies the state reported back for matching, replacing the optimistic selection made in
        // switchChange.
        binding.viewMatching.setSelected(isOpen);
        if (isOpen) {
            ToastUtils.show(ResourceUtils.getString(R.string.allow_matching), getContext());
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.disallow_matching), getContext());
        }
    }

    @Override
    public void voiceLivePriceSetSuc(int price) {
        mIsSetChanged = true;
        mAudioPrice = price;
    }

    @Override
    public void videoLivePriceSetSuc(int price) {
        mIsSetChanged = true;
        videoLivePriceItem.setRightContent(price + getString(R.string.yz_orange_diamond));
        mVideoPrice = price;
    }

    @Override
    public void livePrioritySetSuc(String msg) {
        // Any text other than the voice or video label leaves the type unchanged but still marks
        // the screen as changed.
        if (getString(R.string.voice_live).equals(msg)) {
            mDefaultType = 1;
        } else if (getString(R.string.video_live).equals(msg)) {
            mDefaultType = 2;
        }
        mIsSetChanged = true;
    }

    private void showDilog() {
        // The dialog is kept in a field so both button lambdas can dismiss it. The first button
        // discards and closes; the second saves without closing here.
        customDialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(), getString(R.string
                .signle_live_not_save), view -> {
            customDialog.dismiss();
            finish();
        }, view -> {
            customDialog.dismiss();
            presenter.setSingleLiveConfig(mAudioSwitch, mVideoSwitch, mAudioPrice, mVideoPrice, mDefaultType);
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes back. Unlike the left title button, this shows the dialog even
        // while a save is running.
        if (mIsSetChanged) {
            showDilog();
            return true;
        } else {
            return super.onBackPressed();
        }
    }
}
