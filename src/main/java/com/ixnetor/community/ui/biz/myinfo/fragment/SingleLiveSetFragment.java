/*
 * Edits the voice and video live settings: an on/off switch and a price for each, plus which kind
 * is the default when both are on. initView loads the saved settings through the presenter.
 * getSetDataSuc copies them into the five int fields, renders the items, and only then wires the
 * listeners and the save button. Switch, price and priority edits change the fields and set
 * mIsSetChanged; prices and priority come back from presenter pickers through the Suc callbacks.
 * Leaving with unsaved changes, by the title bar back view or the back key, opens a
 * save-or-discard dialog.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentSingleLiveSetLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveSetContract$View;
import com.ixnetor.community.ui.biz.myinfo.model.SingleLiveSetModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.SingleLiveSetPresenter;
import com.ixnetor.community.ui.widget.SingleLiveSettingItem;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;

public class SingleLiveSetFragment extends YzBaseFragment<FragmentSingleLiveSetLayoutBinding, SingleLiveSetModel, SingleLiveSetPresenter>
        implements SingleLiveSettingItem.SwitchOperator, View.OnClickListener ,SingleLiveSetContract$View{

    /**
     * Set when a save is sent. Nothing in this class sets it back to false. From then on, save,
     * price and priority taps and the back handling are ignored until the page finishes.
     */
    private boolean mIsSetting = false;
    private SingleLiveSettingItem videoLiveSwitchItem, videoLivePriceItem,
            voiceLiveSwitchItem, voiceLivePriceItem,
            mDefualtLiveItem;
    private YZTitleBar yzTitleBar;

    private int audioSwitch = 0;//语音直播开关 0关闭(默认) 1 开启
    private int videoSwitch = 0;//视频直播开关 0关闭(默认) 1 开启
    private int audioPrice = 0;//语音直播价格
    private int videoPrice = 0;//视频直播价格
    private int defaultType = 0;//默认优先直播 0 没有,1 语音直播,2 视频直播

    /**
     * Becomes true on any switch, price or priority change and decides whether leaving asks to
     * save. Loading data does not set it.
     */
    private boolean mIsSetChanged = false;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        voiceLiveSwitchItem = binding.voiceLiveItemSwitch;
        voiceLivePriceItem = binding.voiceLivePrice;
        videoLiveSwitchItem = binding.videoLiveItemSwitch;
        videoLivePriceItem = binding.videoLivePrice;
        mDefualtLiveItem = binding.prioritySet;
        yzTitleBar = binding.yzTitleBar;

        presenter.getSetData(getActivity());
        // Mirrors onBackPressed. With changes it shows the save dialog, unless a save is already
        // in progress. Otherwise it closes the page.
        yzTitleBar.getLeftView().setOnClickListener(v -> {
            if (mIsSetChanged) {
                if(mIsSetting){
                    return;
                }
                showDilog();
            } else {
                finish();
            }
        });
    }

    @Override
    public void getSetDataSuc(RespSingleLiveSettingBean result) {
        if (result == null) {
            return;
        }
        // Listeners are attached only after a non-null response, so the items cannot be edited
        // before the saved values are known.
        voiceLiveSwitchItem.setSwitchOperator(this);
        videoLiveSwitchItem.setSwitchOperator(this);
        voiceLivePriceItem.setOnClickListener(this);
        videoLivePriceItem.setOnClickListener(this);
        mDefualtLiveItem.setOnClickListener(this);
        if (result.getResult() != null) {
            audioSwitch = result.getResult().getAudioSwitch();
            videoSwitch = result.getResult().getVideoSwitch();

            audioPrice = result.getResult().getAudioPrice();
            videoPrice = result.getResult().getVideoPrice();


            defaultType = result.getResult().getDefaultType();
        }
        // A switch that is off still shows its price, grayed and not clickable. The old price is
        // therefore reused when the switch is turned back on.
        if (audioSwitch == 1) {
            voiceLiveSwitchItem.setSelected(true);
            setPriceItem(true, audioPrice, voiceLivePriceItem);
        } else {
            voiceLiveSwitchItem.setSelected(false);
            setPriceItem(false, audioPrice, voiceLivePriceItem);
        }

        if (videoSwitch == 1) {
            videoLiveSwitchItem.setSelected(true);
            setPriceItem(true, videoPrice, videoLivePriceItem);
        } else {
            videoLiveSwitchItem.setSelected(false);
            setPriceItem(false, videoPrice, videoLivePriceItem);
        }
        // When both switches are off, the priority row is hidden and defaultType is reset to 0, so
        // a stale default from the server is not sent with both kinds off.
        if (audioSwitch == 0 && videoSwitch == 0) {
            //两者都关闭的时候不显示优先直播设置选项
            mDefualtLiveItem.setVisibility(View.GONE);
            defaultType = 0;
        }else{
            setDefaultLiveItemContent();
        }
        // mIsSetting stops repeated taps on save from sending more than one request.
        yzTitleBar.getRightView().setOnClickListener(v -> {
            if (mIsSetting) {
                return;
            }
            mIsSetting = true;
            presenter.setSingleLiveConfig(audioSwitch, videoSwitch, audioPrice, videoPrice, defaultType);
            presenter.dialogDismiss();
        });
    }

    /**
     * Picks the row label and arrow from defaultType and the switches. The arrow shows only when
     * both kinds are on, the only case where onClick lets the user change the default. With
     * defaultType 0 and both on, video is chosen; with one on, that one is chosen. Example: audio
     * 1, video 0, defaultType 0 gives the voice label, no arrow and defaultType 1. Turning video
     * on later keeps 1 and adds the arrow. With both off nothing is chosen and defaultType stays
     * 0.
     */
    private void setDefaultLiveItemContent() {
        if (defaultType == 0) {
            //无默认选项 || 单项或多项设置导致默认选项被取消(按钮回复到初始状态)
            if (audioSwitch == 1 && videoSwitch == 1) {
                mDefualtLiveItem.setRightContent(getString(R.string.video_live));
                mDefualtLiveItem.setRightArrow(true);
                defaultType = 2;
            } else {
                mDefualtLiveItem.setRightArrow(false);
                if (audioSwitch == 1) {
                    mDefualtLiveItem.setRightContent(getString(R.string.voice_live));
                    defaultType = 1;
                }
                if (videoSwitch == 1) {
                    mDefualtLiveItem.setRightContent(getString(R.string.video_live));
                    defaultType = 2;
                }
            }
        } else if (defaultType == 1) {
            //设置为语音的初始默认值
            defaultType = 1;
            mDefualtLiveItem.setRightContent(getString(R.string.voice_live));
            if (audioSwitch == 1 && videoSwitch == 1) {
                mDefualtLiveItem.setRightArrow(true);
            } else {
                mDefualtLiveItem.setRightArrow(false);
            }
        } else if (defaultType == 2) {
            //设置为视频的初始默认值
            defaultType = 2;
            mDefualtLiveItem.setRightContent(getString(R.string.video_live));
            if (audioSwitch == 1 && videoSwitch == 1) {
                mDefualtLiveItem.setRightArrow(true);
            } else {
                mDefualtLiveItem.setRightArrow(false);
            }
        }
    }
    @Override
    public void switchChange(View view, boolean isOpen, int viewId) {
        view.setSelected(isOpen);
        mIsSetChanged = true;
        switch (viewId) {
            case R.id.voice_live_item_switch:
                if (isOpen) {
                    audioSwitch = 1;
                    // A price of 0 is replaced with a starting price when the switch is turned on:
                    // 5 for voice, 10 for video. A non-zero price kept from before is reused.
                    if (audioPrice == 0) {
                        audioPrice = 5;
                    }
                    setPriceItem(true, audioPrice, voiceLivePriceItem);
                } else {
                    audioSwitch = 0;
                    //当语音被关闭,判断视频是否开着,开着就把默认优先选择项设为视频.
                    setPriceItem(false, audioPrice, voiceLivePriceItem);
                    // Turning one kind off while the other is on moves the default to the kind
                    // still on.
                    if (videoSwitch == 1) {
                        defaultType = 2;
                    }
                }
                break;
            case R.id.video_live_item_switch:
                if (isOpen) {
                    videoSwitch = 1;
                    if (videoPrice == 0) {
                        videoPrice = 10;
                    }
                    setPriceItem(true, videoPrice, videoLivePriceItem);
                } else {
                    videoSwitch = 0;
                    //当视频被关闭,判断语音是否开着,开着就把默认优先选择项设为语音.
                    setPriceItem(false, videoPrice, videoLivePriceItem);
                    if (audioSwitch == 1) {
                        defaultType = 1;
                    }

                }
                break;
        }
        // The row is made visible again here when at least one switch is on, because getSetDataSuc
        // only ever hides it.
        if (videoSwitch == 0 && audioSwitch == 0) {
            mDefualtLiveItem.setVisibility(View.GONE);
            defaultType = 0;
        }else{
            mDefualtLiveItem.setVisibility(View.VISIBLE);
        }
        setDefaultLiveItemContent();
    }

    @Override
    public void switchingVideoMatch(boolean isOPen) {
    }

    /**
     * With price 5 and isClickable true, the row shows 5 followed by the diamond unit string in
     * orange. With false it is gray and the row ignores taps. The arrow is shown either way.
     */
    private void setPriceItem(boolean isClickable, int price, SingleLiveSettingItem item) {
        item.setClickable(isClickable);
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
        if(mIsSetting){
            //当正在设置的时候,不能点击.并且点击的时候应该不会弹框.
            return;
        }
        switch (v.getId()) {
            case R.id.video_live_price:
                // The pickers get the current price and report the choice through
                // videoLivePriceSetSuc or voiceLivePriceSetSuc.
                presenter.videoLivePriceSet(this, videoPrice);
                break;
            case R.id.voice_live_price:
                presenter.voiceLivePriceSet(this, audioPrice);

                break;
            case R.id.priority_set:
                // 设置优先直播展示后,只有语音和视频两者都开着的时候,进入后两个选项,否则什么都不做
                if (audioSwitch == 1 && videoSwitch == 1) {
                    // The current label is passed to the picker. Any defaultType other than 2
                    // passes the voice label.
                    if (defaultType == 2) {
                        presenter.livePrioritySet(this, getString(R.string.video_live));
                    } else {
                        presenter.livePrioritySet(this, getString(R.string.voice_live));
                    }
                }
                break;
        }
    }


    @Override
    public void getSetDataFail(String errMsg) {
        ToastUtils.show(errMsg);
    }


    @Override
    public void setLievConfigSuc() {
        // Success closes the page, so mIsSetting does not need clearing.
        ToastUtils.show(ResourceUtils.getString(R.string.set_suc));
        finish();
    }

    @Override
    public void setLiveConfigFail(String errMsg) {
        ToastUtils.show(errMsg);
        // The page closes even on failure, so the edits are dropped after the error toast.
        finish();
        mIsSetting = true;
        //设置不成功,或者直接结束该页面.
    }

    @Override
    public void voiceLivePriceSetSuc(int audioPrices) {
        mIsSetChanged = true;
        voiceLivePriceItem.setRightContent(audioPrices + getString(R.string.yz_orange_diamond));
        audioPrice = audioPrices;
    }

    @Override
    public void videoLivePriceSetSuc(int videoPrices) {
        mIsSetChanged = true;
        videoLivePriceItem.setRightContent(videoPrices + getString(R.string.yz_orange_diamond));
        videoPrice = videoPrices;
    }

    @Override
    public void livePrioritySetSuc(String type) {
        // The chosen label is mapped back to a type by comparing it with the same string resources
        // that onClick passes. A string matching neither leaves defaultType unchanged but still
        // becomes the row label.
        if (getString(R.string.voice_live).equals(type)) {
            defaultType = 1;
        } else if (getString(R.string.video_live).equals(type)) {
            defaultType = 2;
        }
        mIsSetChanged = true;
        mDefualtLiveItem.setRightContent(type);
    }


    private CustomDialog customDialog;
    /**
     * The dialog's first listener discards the changes and closes the page. The second saves, and
     * the page then closes through setLievConfigSuc or setLiveConfigFail. This path does not set
     * mIsSetting.
     */
    private void showDilog() {
        customDialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(), getString(R.string.signle_live_not_save), v -> {
            customDialog.dismiss();
            finish();
        }, v -> {
            customDialog.dismiss();
            //保存后,在进行关闭页面
            presenter.setSingleLiveConfig(audioSwitch, videoSwitch, audioPrice, videoPrice, defaultType);
        });
    }
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press. The dialog replaces the default close, or
        // nothing happens while a save is in progress.
        if (mIsSetChanged) {
            //设置内容有变化,才弹出保存提示框
            if (mIsSetting) {
                return true;
            }
            showDilog();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_live_set_layout;
    }
}
