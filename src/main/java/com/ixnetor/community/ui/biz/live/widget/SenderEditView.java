/*
 * Implements the live-room message input, which switches between plain chat and a barrage mode
 * with three barrage kinds chosen by a radio group. A toggle button moves between the two modes.
 * On the way into barrage mode it stores the chat draft, clears the field and installs a new text
 * watcher. On the way out it puts the draft back. The send button hands the text to a
 * SendCallback, and the same callback decides which hint the field shows. After a successful "all"
 * barrage, sendBarrageResult starts a countdown; until it ends, the field shows the remaining time
 * and sending is refused.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixnetor.common.ui.widget.SimpleTextWatcher;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.Arith;
import com.ixnetor.community.util.ViewUtils;

import java.util.List;

public class SenderEditView extends FrameLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private int defaultRoomTipPadding = DensityUtil.dip2px(10);
    private YzTextView iv_send;
    private ImageView iv_toggle;
    private YzTextView tvCountDownAllBarrage;
    private YzTextView tvCountDownAllBarrageTips;
    private ConstraintLayout clEditContainer;
    private LinearLayout llRoot;
    public EditText edt_content;
    /**
     * True while no "all" barrage countdown is running. Timer ticks set it to false and onFinish
     * sets it back to true. Several checks combine it with barrageStatus == 2 and the selected
     * toggle.
     */
    private boolean isFinish = true;
    private CountDownTimer countDownTimer;
    private RadioGroup rgBarrage;  //弹幕
    private RadioButton rbNormalBarrage;
    private RadioButton rbColorBarrage;
    private RadioButton rbAllBarrage;
    /**
     * Holds 0 for normal, 1 for colour and 2 for "all", matching the radio buttons and the config
     * barrage list indexes 0 to 2.
     */
    private int barrageStatus = 0;
    private LinearLayout ll_quick_chat;
    /**
     * Chat text stashed when the barrage panel opens. Closing the panel restores it only if the
     * field is empty at that moment.
     */
    private String lastEdit;

    public SenderEditView(Context context) {
        super(context);
        init();
    }

    public SenderEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns the view to chat mode with an empty field and normal barrage checked. Setting
     * cuurentHint to -1 makes the next setEditTips call rebuild the hint instead of returning
     * early.
     */
    public void reset() {
        edt_content.setText("");
        edt_content.setHint("");
        iv_toggle.setSelected(false);
        edt_content.removeTextChangedListener(watcher);
        watcher = ViewUtils.setTextLength(edt_content, 100);
        rgBarrage.setVisibility(View.GONE);
        ll_quick_chat.setVisibility(View.VISIBLE);
        rgBarrage.check(R.id.rb_barrage_normal);
        cuurentHint = -1;
    }

    public void spanText(String text) {
        if (edt_content.getText() != null) {
            edt_content.getText().append(text);
        } else {
            edt_content.setText(text);
        }

    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }

    /**
     * The value 4 is ignored here. selectBarrage also ignores anything other than 0, 1 and 2.
     */
    public void setDefaultBarrageStatus(int defaultBarrageStatus) {
        if (defaultBarrageStatus != 4) {
            selectBarrage(defaultBarrageStatus);
        }
    }

    /**
     * Goes through performClick so that opening the panel runs the same onClick path as a user
     * tap. It does nothing if the panel is already open.
     */
    public void openBarragePanel() {
        if (!iv_toggle.isSelected()) {
            iv_toggle.performClick();
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_send_edit, this);

        iv_send = (YzTextView) findViewById(R.id.iv_send);
        // Stays disabled until the text watcher below sees non-empty text.
        iv_send.setEnabled(false);
        iv_toggle = (ImageView) findViewById(R.id.iv_toggle);
        edt_content = (EditText) findViewById(R.id.edt_content);
        tvCountDownAllBarrage = (YzTextView) findViewById(R.id.tv_countdown_barrage);
        tvCountDownAllBarrageTips = (YzTextView) findViewById(R.id.tv_countdown_barrage_tips);
        clEditContainer = (ConstraintLayout) findViewById(R.id.cl_edit_container);
        rgBarrage = (RadioGroup) findViewById(R.id.rg_barrage);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        rbNormalBarrage = (RadioButton) findViewById(R.id.rb_barrage_normal);
        rbColorBarrage = (RadioButton) findViewById(R.id.rb_barrage_color);
        rbAllBarrage = (RadioButton) findViewById(R.id.rb_barrage_all);
        ll_quick_chat = (LinearLayout) findViewById(R.id.ll_quick_chat);

        iv_toggle.setOnClickListener(this);
        iv_send.setOnClickListener(this);
        iv_toggle.setSelected(false);


        watcher = ViewUtils.setTextLength(edt_content, 100);

        // Hides each barrage radio button whose config entry has state 0, with entries 0, 1 and 2
        // mapping to normal, colour and all. An empty or null list leaves all three visible.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig respUserConfig) {
                List<RespUserConfig.BarrageEntity> barrage = respUserConfig.barrage;
                if (barrage == null || barrage.isEmpty()) {
                    return;
                }
                rbNormalBarrage.setVisibility(respUserConfig.barrage.get(0).state == 0 ? View.GONE : View.VISIBLE);
                rbColorBarrage.setVisibility(respUserConfig.barrage.get(1).state == 0 ? View.GONE : View.VISIBLE);
                rbAllBarrage.setVisibility(respUserConfig.barrage.get(2).state == 0 ? View.GONE : View.VISIBLE);



            }

            @Override
            public void onFail() {

            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            edt_content.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        edt_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                iv_send.setEnabled(!StringUtils.isEmpty(edt_content.getText()));

                // During an "all" cooldown in barrage mode, typing shows the hint and hides the
                // countdown, and clearing the field brings the countdown back.
                if (iv_toggle.isSelected() && barrageStatus == 2 && !isFinish) {
                    changeEditVisibility(!StringUtils.isEmpty(edt_content.getText()));
                }
            }
        });
        // Returning true for Enter hides the keyboard and stops the key from reaching the field.
        edt_content.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtil.hideKeyboard(edt_content);
                return true;
            }
            return false;
        });
        rgBarrage.setOnCheckedChangeListener(this);

        edt_content.setText("");
    }

    public void setRootViewBg(int colorId) {
        llRoot.setBackgroundColor(colorId);
    }

    public void setClEditContainerPadding(int left, int top, int right, int bottom) {
        clEditContainer.setPadding(left, top, right, bottom);
    }

    private TextWatcher watcher;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toggle:
                // The current watcher is removed before the text is cleared or restored, and a
                // fresh one is assigned afterwards. This keeps only one watcher from setTextLength
                // attached; barrage mode passes 40 and chat mode passes 100.
                edt_content.removeTextChangedListener(watcher);
                iv_toggle.setSelected(!iv_toggle.isSelected());
                rgBarrage.setVisibility(iv_toggle.isSelected() ? View.VISIBLE : View.GONE);
                ll_quick_chat.setVisibility(!iv_toggle.isSelected() ? View.VISIBLE : View.GONE);
                if (iv_toggle.isSelected()) {
                    changeEditVisibility(true);

                    lastEdit = edt_content.getText().toString();
                    edt_content.setText("");
                    iv_send.setEnabled(false);
                    watcher = ViewUtils.setTextLength(edt_content, 40);

                    // This second call runs after changeEditVisibility(true) has set the hint. If
                    // a cooldown is running, it switches straight back to showing the countdown.
                    if (barrageStatus == 2 && !isFinish) {
                        changeEditVisibility(false);
                    }

                } else {
                    tvCountDownAllBarrageTips.setVisibility(View.INVISIBLE);
                    tvCountDownAllBarrage.setVisibility(View.INVISIBLE);
                    // The hint is set to a single space with cuurentHint at -1, so that reopening
                    // the panel forces setEditTips to rebuild the barrage hint.
                    edt_content.setHint(" ");
                    cuurentHint = -1;
                    edt_content.setTag(true);
                    if (StringUtils.isEmpty(edt_content.getText().toString())) {
                        edt_content.setText(lastEdit);
                        edt_content.setSelection(lastEdit.length());
                    }
                    watcher = ViewUtils.setTextLength(edt_content, 100);
                }
                break;
            case R.id.iv_send:
                // While the "all" cooldown runs, the text is dropped with a toast and the callback
                // is not called.
                if (iv_toggle.isSelected() && barrageStatus == 2 && !isFinish) {
                    changeEditVisibility(false);
                    ToastUtils.show(getResources().getString(R.string.diamond_timer_not));
                    edt_content.setText("");
                    return;
                }
                if (iv_toggle.isSelected()) {
                    if (callback != null) {
                        callback.sendBarrage(edt_content.getText().toString(), barrageStatus);
                    }
                } else {
                    if (callback != null) {
                        // This branch only runs when the toggle is unselected, so the type passed
                        // is always 0.
                        callback.send(edt_content.getText().toString(), iv_toggle.isSelected() ? 1 : 0);
                    }
                }
                edt_content.setText("");
                break;
        }
    }

    /**
     * Starts the cooldown only for a successful send while "all" is selected and no countdown is
     * already running. The type argument is not consulted.
     */
    public void sendBarrageResult(boolean isOk, int type) {
        if (isOk && barrageStatus == 2 && isFinish) {
            sendAllBarrageSuccess();
        }
    }
    /**
     * true shows the barrage hint and hides the countdown views. false blanks the hint and shows
     * them. INVISIBLE keeps their layout space either way.
     */
    private void changeEditVisibility(boolean isShowEdit) {
        if (!isShowEdit) {
            edt_content.setHint(" ");
            cuurentHint = -1;
        } else {
            setEditTips(barrageStatus);
        }

        tvCountDownAllBarrage.setVisibility(isShowEdit ? View.INVISIBLE : View.VISIBLE);
        tvCountDownAllBarrageTips.setVisibility(isShowEdit ? View.INVISIBLE : View.VISIBLE);
    }


    private SendCallback callback;


    private void sendAllBarrageSuccess() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        changeEditVisibility(false);
        // The duration comes from the cdtime of config barrage entry 2, in seconds. For example,
        // cdtime 30 gives a 30000 ms timer that ticks every 1000 ms. Any earlier timer is
        // cancelled first so that two never run at once.
        countDownTimer = new CountDownTimer(UserConfigHelper.getInstance().getConfig().barrage.get(2).cdtime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isFinish = false;
                // Shows the remaining time as Arith.div of the milliseconds by 1000 at scale 0,
                // followed by "s".
                tvCountDownAllBarrage.setText((int) Arith.div(millisUntilFinished, 1000, 0) + "s");
            }

            @Override
            public void onFinish() {
                isFinish = true;
                // Restores the hint only if the user is still on "all" with the panel open.
                // Otherwise the next radio change or toggle applies it.
                if (barrageStatus == 2 && iv_toggle.isSelected()) {
                    changeEditVisibility(true);
                }
            }
        };
        countDownTimer.start();
    }

    public void setIvToggleVisibility(int visible) {
        iv_toggle.setVisibility(visible);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_barrage_normal:
                barrageStatus = 0;
                changeEditVisibility(true);
                break;
            case R.id.rb_barrage_color:
                barrageStatus = 1;
                changeEditVisibility(true);
                break;
            case R.id.rb_barrage_all:
                barrageStatus = 2;
                // Choosing "all" during a cooldown shows the countdown rather than the hint.
                changeEditVisibility(isFinish);
                break;
        }
    }

    public void selectNormalBarrage() {
        rgBarrage.check(R.id.rb_barrage_normal);
    }


    public void selectColorBarrage() {
        rgBarrage.check(R.id.rb_barrage_color);
    }

    public void selectAllBarrage() {
        rgBarrage.check(R.id.rb_barrage_all);
    }

    public void selectBarrage(int type) {
        switch (type) {
            case 0:
                selectNormalBarrage();
                break;
            case 1:
                selectColorBarrage();
                break;
            case 2:
                selectAllBarrage();
                break;
        }
    }

    public void setEditTextBg(int id) {
        edt_content.setBackgroundResource(id);
    }

    /**
     * Type whose hint is currently shown, or -1 when the hint is blank. It lets setEditTips skip
     * repeat work for the same type.
     */
    private int cuurentHint = -1;

    private void setEditTips(int type) {
        if (cuurentHint == type) {
            return;
        } else {
            cuurentHint = type;
        }
        try {
            // With no callback this falls through to the price hint. The field's tag records the
            // branch: false for the tip message, true for the price text.
            if (callback != null && !callback.canSendBarrage(type)) {
                edt_content.setTag(false);
                switch (type) {
                    case 0:
                    // Any type other than 1 or 2 gets the normal barrage tip.
                    default:
                        edt_content.setHint(RoomTipsMessage.getBarrageSendTips().getColorfulString(edt_content, null, null));
                        break;
                    case 1:
                        SpannableString colorfulString = RoomTipsMessage.getColorBarrageSendTips().getColorfulString(edt_content, null, null);
                        edt_content.setHint(colorfulString);
                        break;

                    case 2:
                        SpannableString allBarrageSendTips = RoomTipsMessage.getAllBarrageSendTips().getColorfulString(edt_content, null, null);
                        edt_content.setHint(allBarrageSendTips);
                        break;
                }
            } else {

                UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
                    @Override
                    public void onSuccess(RespUserConfig respUserConfig) {
                        // Fills "#price#" in the template with the price of the config entry for
                        // this type. For example, a price of 5 replaces it with "5".
                        String strBarrageTips = getResources().getString(R.string.send_barrage_tips).replace("#price#", respUserConfig.barrage.get(type).price + "");
                        edt_content.setTag(true);
                        edt_content.setHint(strBarrageTips);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * send carries chat text, sendBarrage carries barrage text with its 0 to 2 kind, and
     * canSendBarrage chooses which hint setEditTips shows.
     */
    public interface SendCallback {
        void send(String content, int type);

        void sendBarrage(String content, int barrageType);

        boolean canSendBarrage(int type);
    }
}
