/*
 * Builds a horizontal row of text tabs from one attribute string split on "-", and marks the
 * selected tab with selectedColor and an optional background drawable. The constructor reads the
 * styled attributes before building views, because initView depends on textArr, textSize, the
 * colors and textContentBg. Each tab's TextView carries its position as its tag. A click resets
 * every tab, highlights the clicked one, plays a short bounce scale on it and reports the tag
 * index to the registered OnTabClickListener. selectedTextView holds the current tab between
 * clicks, and startX holds the left edge of the last clicked tab.
 */
package com.ixnetor.community.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 箭头图标,只是暂时作为大厅的分类TAB
 */
public class TabArrowIndicatorView extends RelativeLayout implements View.OnClickListener {
	/**
	 * Raw tab labels joined by "-", for example "A-B-C" gives three tabs; null when the attribute
	 * is not set.
	 */
	private CharSequence		textArr;
	private LinearLayout		mLinearLayout;
	private int					leftPadding;
	private int					rightPadding;
	private int					textSize;
	private int					normalColor;
	private int					selectedColor;
	private int					topPadding;
	private int					bottomPadding;
	/**
	 * selectedTextView is the tab currently shown as selected; mNightShowIndicator is the tab
	 * whose label equals NIGHT_SHOW, or null if there is none.
	 */
	private TextView			selectedTextView, mNightShowIndicator;
	private TextView			leftTextView;
	/**
	 * Left edge in pixels of the last clicked tab, used as the start of the next translation; 0
	 * before any click.
	 */
	private int					startX;
	private int					animDuration;
	private TranslateAnimation	translateAnimation;
	private OnTabClickListener	onTabClickListener;
	private int					indicatorResourse;
	private int					textContentBg;

	// 红点view
	protected YzImageView		yivRedPoint;
	/**
	 * Tabs in label order, so a list index matches the tag set on that tab.
	 */
	private List<TextView>		textViewList		= new ArrayList<TextView>();
	// 福利的TAB名称
	private final String		NIGHT_SHOW			= "福利";
	private boolean				isTextBold			= false;

	public TabArrowIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// initAttrs must run first: initView reads the fields it fills.
		initAttrs(context, attrs);
		initView(context);

	}

	public TabArrowIndicatorView(Context context) {
		this(context, null);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		// Values are read by index into the TabArrowIndicatorView styleable. getDimension returns
		// pixels, so the fallbacks are raw pixel values, for example a text size of 45 px.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabArrowIndicatorView);
		textArr = typedArray.getText(6);
		leftPadding = (int) typedArray.getDimension(11, 2);
		rightPadding = (int) typedArray.getDimension(12, 25);
		topPadding = (int) typedArray.getDimension(14, 10);
		bottomPadding = (int) typedArray.getDimension(7, 10);
		textSize = (int) typedArray.getDimension(13, 45);
		normalColor = typedArray.getColor(8, Color.BLACK);
		selectedColor = typedArray.getColor(9, getResources().getColor(R.color.orange_text_color));
		animDuration = typedArray.getInt(0, 100);
		indicatorResourse = typedArray.getResourceId(2, R.mipmap.icon_indicator_arrow);
		textContentBg = typedArray.getResourceId(10, 0);
		isTextBold = typedArray.getBoolean(5, false);
		// The TypedArray goes back to the pool here and must not be read after this line.
		typedArray.recycle();
	}

	private void initView(Context context) {
		// A string without "-" splits into one label. With fewer than two labels nothing is built,
		// mLinearLayout stays null and addRedDotView returns early.
		String[] textResArray = textArr == null ? new String[0] : textArr.toString().split("-");
		if (textResArray != null && textResArray.length > 1) {
			mLinearLayout = new LinearLayout(context);
			// The fixed id lets RelativeLayout rules such as RIGHT_OF in addRedDotView refer to
			// the row.
			mLinearLayout.setId(R.id.tabArrowIndicatorView_llcontainer);
			// The same params object is passed for every tab below.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			// When a selected-tab background is set, every tab gets its intrinsic width, so that
			// background fits exactly one tab.
			int width = textContentBg != 0 ? getContext().getResources().getDrawable(textContentBg).getIntrinsicWidth() : LinearLayout.LayoutParams.WRAP_CONTENT;
			for (int i = 0; i < textResArray.length; i++) {
				TextView text = new TextView(getContext());
				// A hidden tab still takes a slot in textViewList and keeps its position tag, so
				// the indices sent to the listener count it.
				if (textResArray[i].equals(NIGHT_SHOW)) {
					text.setVisibility(GONE);
					mNightShowIndicator = text;
				} else {
					text.setVisibility(VISIBLE);
				}
				text.setText(textResArray[i]);
				text.setGravity(Gravity.CENTER);
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				// The first label starts selected and gets the background; textContentBg of 0
				// means no background resource.
				if (i == 0) {
					selectedTextView = text;
					leftTextView = text;
					selectedTextView.setTextColor(selectedColor);
					selectedTextView.setBackgroundResource(textContentBg);
				} else {
					text.setTextColor(normalColor);
				}
				text.setOnClickListener(this);
				// The boxed position read back in onClick and passed to onTabClick.
				text.setTag(i);
				if (isTextBold) {
					text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}
				mLinearLayout.addView(text, params);
				// The width is set after addView because a newly created TextView has no layout
				// params until it is added.
				text.getLayoutParams().width = width;
				textViewList.add(text);
			}
			LayoutParams ourLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ourLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			// The row is centered in this view both ways.
			addView(mLinearLayout, ourLayoutParams);
			LayoutParams ivIndicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ivIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivIndicatorParams.addRule(RelativeLayout.ALIGN_LEFT, mLinearLayout.getId());
		}
	}

	/**
	 * 在TAB容器右侧添加红点view
	 */
	public void addRedDotView(View view) {
		// No row exists when fewer than two labels were given.
		if (mLinearLayout == null) {
			return;
		}
		// A 14 × 14 dp square, converted to pixels by DensityUtil.dip2px, placed right of the tab
		// row and vertically centered.
		LayoutParams textParam = new LayoutParams(DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(getContext(), 14));
		textParam.addRule(CENTER_VERTICAL);
		textParam.addRule(RIGHT_OF, mLinearLayout.getId());
		addView(view, textParam);
	}

	/**
	 * Configures a horizontal translation from startX to offset over animDuration ms; fillAfter
	 * keeps the end position, and animationListener is notified at the end.
	 */
	private void playMoveAnimation(int offset) {
		translateAnimation = new TranslateAnimation(startX, offset, 0, 0);
		translateAnimation.setDuration(animDuration);
		translateAnimation.setFillAfter(true);
		translateAnimation.setAnimationListener(animationListener);
	}

	private void startScaleAnimator(View target) {
		// Four evenly spaced keyframes over 100 ms: shrink to 90%, grow to 120%, settle at 100%,
		// about 33 ms per step.
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 1.2f, 1.0f);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 1.2f, 1.0f);
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY);
		animator.setDuration(100);
		animator.start();
	}


	/**
	 * The tab at index 0, set once in initView; null when no tabs were built.
	 */
	public View getLeftTextView() {
		return leftTextView;
	}

	@Override
	public void onClick(View v) {
		// Clicking the selected tab again changes nothing and sends no callback.
		if (v == selectedTextView) {
			return;
		}
		selectedTextView = (TextView) v;
		for (TextView text : textViewList) {
			// Only a hidden NIGHT_SHOW tab is skipped; if it is visible it is reset like the rest.
			if (text == mNightShowIndicator && View.GONE == mNightShowIndicator.getVisibility()) {
				continue;
			}
			text.setTextColor(normalColor);
			text.setBackgroundResource(0);
		}
		// getLeft is relative to the tab row, so offset is the tab's x position inside
		// mLinearLayout.
		int offset = v.getLeft();
		playMoveAnimation(offset);
		startScaleAnimator(selectedTextView);
		// Applied after the reset loop, so the clicked tab ends up highlighted.
		selectedTextView.setBackgroundResource(textContentBg);
		selectedTextView.setTextColor(selectedColor);
		if (null != onTabClickListener) {
			// The tag holds the Integer set in initView; it is unboxed for the int parameter.
			onTabClickListener.onTabClick((Integer) selectedTextView.getTag());
		}
		// Updated last, so the translation just configured still starts from the previous tab.
		startX = offset;
	}

	/**
	 * When a translation ends, the selected color is applied again and the selected index is
	 * reported to the listener.
	 */
	private Animation.AnimationListener	animationListener	= new Animation.AnimationListener() {

																@Override
																public void onAnimationStart(Animation animation) {

																}

																@Override
																public void onAnimationRepeat(Animation animation) {

																}

																@Override
																public void onAnimationEnd(Animation animation) {
																	selectedTextView.setTextColor(selectedColor);
																	if (null != onTabClickListener) {
																		onTabClickListener.onTabClick((Integer) selectedTextView.getTag());
																	}
																}
															};

	public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
		this.onTabClickListener = onTabClickListener;
	}

	/**
	 * index is the tab's position among all labels, the hidden NIGHT_SHOW tab included.
	 */
	public interface OnTabClickListener {
		void onTabClick(int index);
	}
}
