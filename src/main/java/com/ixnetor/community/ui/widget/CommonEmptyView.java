/*
 * Full-area placeholder with an icon, a main tip text and a second tip text, all inflated in init.
 * The four-argument constructor resolves the default tip from tipsRes and a bottom padding from a
 * dp offset before inflating; an XML dimension can then override that padding. Either tip text can
 * be given a clickable range, and clicks on both go to one OnTipsClickListener.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class CommonEmptyView extends RelativeLayout {

	private ImageView iv_empty;
	private YzTextView ytvEmtpytip;
	private YzTextView mYtvOtherTips;
	/**
	 * Bottom padding in pixels for the inner container; 0 means no padding.
	 */
	private int bottomOffset = 0;
	private String defaultTips;
	private OnTipsClickListener onTipsClickListener;

	public CommonEmptyView(Context context) {
		this(context, null);
	}

	public CommonEmptyView(Context context, int tipsRes) {
		this(context, null, tipsRes, 0);
	}

	public CommonEmptyView(Context context, int tipsRes, float bottomOffsetDp) {
		this(context, null, tipsRes, bottomOffsetDp);
	}

	public CommonEmptyView(Context context, AttributeSet attrs) {
		this(context, attrs, -1, 0);
	}

	public CommonEmptyView(Context context, AttributeSet attrs, int tipsRes, float offset) {
		super(context, attrs);
		// Only positive resource ids are looked up; -1 from the attribute constructor, or 0,
		// leaves the layout's own tip text.
		if (tipsRes > 0) {
			defaultTips = ResourceUtils.getString(tipsRes);
		}
		bottomOffset = DensityUtil.dip2px(offset);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		View.inflate(context, R.layout.layout_common_empty_view, this);
		ytvEmtpytip = (YzTextView) findViewById(R.id.ytv_empty_tips);
		mYtvOtherTips = (YzTextView) findViewById(R.id.ytv_other_tips);
		iv_empty = (ImageView) findViewById(R.id.iv_empty);
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyView);
			int offset = ta.getDimensionPixelSize(0, 0);
			// A nonzero XML dimension at index 0 replaces the pixel offset from the constructor; 0
			// keeps that offset.
			if (offset != 0) {
				bottomOffset = offset;
			}
			ta.recycle();
		}
		// Applied only after both padding sources are resolved.
		findViewById(R.id.ll_container).setPadding(0, 0, 0, bottomOffset);
		if (defaultTips != null) {
			ytvEmtpytip.setText(defaultTips);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch that reaches it, so the event does not go on to the parent's
		// onTouchEvent or to views beneath this one.
		return true;
	}

	public ImageView getIv_empty() {
		return iv_empty;
	}

	public void setEmptyIcon(int iconRes) {
		iv_empty.setImageResource(iconRes);
	}

	public void setEmptyTip(String tips) {
		ytvEmtpytip.setVisibility(View.VISIBLE);
		ytvEmtpytip.setText(tips);
	}

	/**
	 * The boolean is not read; this behaves exactly like setEmptyTip(String).
	 */
	public void setEmptyTip(String toastinfo, boolean b) {
		ytvEmtpytip.setVisibility(View.VISIBLE);
		ytvEmtpytip.setText(toastinfo);
	}
	public void setEmptyTipsColor(int color){
		ytvEmtpytip.setTextColor(color);
	}

	public void setOnTipsClickListener(OnTipsClickListener onTipsClickListener) {
		this.onTipsClickListener = onTipsClickListener;
	}

	/**
	 * start and end must lie within text, with start ≤ end, or setSpan throws; LinkMovementMethod
	 * is what routes taps on the span to onClick.
	 */
	public void setlinkTextClick(String text, int start, int end) {
		SpannableString spannableString = new SpannableString(text);
		AgreementClickable agreementClickable = new AgreementClickable();
		spannableString.setSpan(agreementClickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ytvEmtpytip.setText(spannableString);
		ytvEmtpytip.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void setOtherlinkTextClick(String text, int start, int end) {
		SpannableString spannableString = new SpannableString(text);
		AgreementClickable agreementClickable = new AgreementClickable();
		spannableString.setSpan(agreementClickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mYtvOtherTips.setText(spannableString);
		mYtvOtherTips.setMovementMethod(LinkMovementMethod.getInstance());
		// Unlike the main tip, this tip is also made visible here.
		mYtvOtherTips.setVisibility(VISIBLE);
	}
	public void mYtvOtherTipsSetvisiable(int visibile){
		if (mYtvOtherTips != null) {
			mYtvOtherTips.setVisibility(visibile);
		}
	}
	public void setEmptyColor(int color) {
		ytvEmtpytip.setTextColor(color);
	}

	private class AgreementClickable extends ClickableSpan {

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// super applies the default link colour and underline first; the colour is then
			// replaced and the underline kept.
			ds.setColor(getResources().getColor(R.color.login_text_color2));
		}

		@Override
		public void onClick(View widget) {
			// The listener may be unset, in which case a tap is ignored; both tip links share this
			// one listener.
			if (onTipsClickListener != null) {
				onTipsClickListener.onTipClick();
			}
		}

	}

	public interface OnTipsClickListener {
		void onTipClick();
	}
}
