/*
 * A RelativeLayout that inflates the broadcast setup screen into itself and exposes the chosen
 * share type, the trimmed live title and hooks for the start and close buttons. Picking a share
 * icon updates shareType and a label that shows the matching entry of the live_share_type array. A
 * rules sentence gets a coloured clickable tail that opens the anchor rules page in a web view.
 * The host can switch the layout to private-live mode, and on detach the view releases the share
 * manager's reference.
 */
package com.ixnetor.community.ui.biz.startlive.createlive.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.live.widget.BeautyFilterSettingsPopupView;
import com.ixnetor.community.ui.biz.live.widget.ShareIconRadioView;
import com.ixnetor.community.ui.widget.YzEditText;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.ViewUtils;

public class StartBroadcastLiveView extends RelativeLayout {

  /**
   * Holds the constructor's Context cast to BaseActivity, so this view can only be built with a
   * BaseActivity; any other Context throws ClassCastException.
   */
  private BaseActivity                  context;
  private ShareIconRadioView            iconRadioView;
  private YzEditText                    broadcastLiveTitle;
  private BeautyFilterSettingsPopupView beauty_filter_settings;
  private View                          root_view;
  private YzTextView                    startBroadcastLive;
  private YzTextView                    yztv_live_manage_rules;
  private YzTextView                    shareTypeText;
  private String[]                      shareTypeArray;//分享文案对应类型
  /**
   * Starts at -1 but is set to 2 inside initView, so callers never see -1 after construction.
   */
  private int                           shareType      = -1;//当前选中的分享类型

  public StartBroadcastLiveView(Context context) {
    super(context);
    this.context = (BaseActivity) context;
    // initView must run first because the rules setup writes into yztv_live_manage_rules, which
    // only initView looks up.
    initView();
    onClickAnchorLiveManageRules();
  }

  public StartBroadcastLiveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = (BaseActivity) context;
    initView();
    onClickAnchorLiveManageRules();
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    LogUtils.i("StartStreamingView visibility?：" + (visibility == VISIBLE ? true : false));
  }

  public BeautyFilterSettingsPopupView getBeautyFilterSettingsView() {
    return beauty_filter_settings;
  }

  private void initView() {
    // Attaching to this view makes the inflated children its own, which the findViewById calls
    // below rely on.
    LayoutInflater.from(context).inflate(R.layout.view_start_broadcast_live_share, this, true);
    root_view = findViewById(R.id.root_view);
    iconRadioView = (ShareIconRadioView) findViewById(R.id.share_icon_view);
    beauty_filter_settings = (BeautyFilterSettingsPopupView) findViewById(R.id.beauty_filter_settings);
    startBroadcastLive = (YzTextView) findViewById(R.id.yztv_start_broadcast_live);
    yztv_live_manage_rules = (YzTextView) findViewById(R.id.yztv_live_manage_rules);
    shareTypeText = (YzTextView) findViewById(R.id.yztv_share_type_text);
    iconRadioView.setShareOnClickListener(new ShareIconRadioView.ShareOnClickListener() {
      @Override
      public void shareOnClickListener(View v) {
        // shareType comes from the radio view itself, while the label index below comes from the
        // clicked child's position.
        shareType = iconRadioView.getCurrentShareType();
        // Selected icons map to their child position, for example the third child gives index 2
        // and label shareTypeArray[2]. A deselected icon keeps -1, so the label falls back to the
        // title text.
        int index = -1;
        if (v.isSelected()) {
          ViewGroup vg = (ViewGroup) v.getParent();
          index = vg.indexOfChild(v);
        }
        setShareTypeText(index);
      }
    });

    // The array must be loaded before setShareTypeText(2), which indexes into it.
    shareTypeArray = getResources().getStringArray(R.array.live_share_type);
    setShareTypeText(2);
    shareType = 2;
    initYzEditText();
  }

  public int getShareType() {
    return shareType;
  }

  private void onClickAnchorLiveManageRules() {
    String str = context.getResources().getString(R.string.broadcast_live_manage_rules);
    SpannableString spannableStr = new SpannableString(str);
    // The span runs from the first occurrence of the rules substring to the end of the sentence.
    // For example, if it starts at character 10 of a 20-character string, characters 10 to 19
    // become clickable. The substring must be present, because indexOf returns -1 and setSpan
    // rejects a negative start.
    int start = spannableStr.toString().indexOf(context.getResources().getString(R.string.manage_rules_substring));
    int end = spannableStr.toString().length();
    spannableStr.setSpan(new AnchorLiveManageRulesClickable(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    yztv_live_manage_rules.setText(spannableStr);
    // 设置可点击
    yztv_live_manage_rules.setMovementMethod(LinkMovementMethod.getInstance());
    // 去掉超链接点击背景色
    yztv_live_manage_rules.setHighlightColor(context.getResources().getColor(R.color.transparent));
  }

  private class AnchorLiveManageRulesClickable extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      // Recolours only the clickable tail and keeps the rest of the link styling from
      // ClickableSpan.
      ds.setColor(context.getResources().getColor(R.color.live_manage_rules_click_color));
    }

    @Override
    public void onClick(View widget) {
      // The hosting context must also implement BaseView, because goWebShare receives it.
      BaseView baseView = (BaseView) getContext();
      GoWebHelper.getInstance().goWebShare(baseView, HttpUrls.URL_ANCHOR_LIVE_MANAGE_RULES, true, false, 0);
    }
  }

  /**
   * Shows the private-live block in place of the normal one and puts the target user's name into
   * it.
   */
  public void setViewToPrivateLive(String targetUserName) {
    findViewById(R.id.ll_private_live_content).setVisibility(VISIBLE);
    findViewById(R.id.rl_normal_live_content).setVisibility(GONE);
    ((TextView) findViewById(R.id.tv_private_from)).setText(targetUserName);
  }

  private void initYzEditText(){
    broadcastLiveTitle = (YzEditText) findViewById(R.id.yzet_broadcast_live_title);
    broadcastLiveTitle.setFocusable(true);
    broadcastLiveTitle.setFocusableInTouchMode(true);
    // Limits the live title to 32 characters.
    ViewUtils.setTextLength(broadcastLiveTitle,32);
  }

  public String getLiveEditTextContent(){
    // Surrounding whitespace is removed, so a title of only spaces comes back empty.
    return broadcastLiveTitle.getText().toString().trim();
  }

  public void setOnStartButtonClick(OnClickListener listener, BaseView baseView) {
    startBroadcastLive.setOnClickListener(listener);
  }

  public void setOnCloseButtonClick(OnClickListener onClickListener) {
    findViewById(R.id.ib_back).setOnClickListener(onClickListener);
  }

  /**
   * Indices outside the array, including the -1 from a deselected icon, show the current title
   * text instead of a share label.
   */
  public void setShareTypeText(int index) {
    if (index >= 0 && index < shareTypeArray.length) {
      shareTypeText.setText(shareTypeArray[index]);
    } else {
      shareTypeText.setText(broadcastLiveTitle.getText().toString());
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
      // Tied to detaching so the share manager stops referencing this screen once the view is
      // gone.
      YzShareManager.getInstance().releaseReference();
  }

  public void setTransparentBg() {
    root_view.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
  }
}
