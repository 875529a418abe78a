/*
 * Builds a row of text tabs from one "-"-separated attribute string, with an underline ImageView
 * below the row that slides to the tapped tab. Styled attributes are read before any view is
 * built. refreshLayout creates the container, the indicator and their layout params on its first
 * call; later calls from setHeadIndicatorText reuse them after removing every child. After the
 * first draw, the indicator is moved under the tab at startIndex. A click slides it by a
 * TranslateAnimation measured from that start position, and when the slide ends the tapped tab
 * gets selectedColor and its index goes to the OnTabClickListener.
 */
package com.ixnetor.community.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下划线指示条的TAB
 */
public class TabUnderlineIndicatorView extends RelativeLayout implements View.OnClickListener {
	/**
	 * Raw labels joined by "-"; null when the attribute is not set.
	 */
	private CharSequence			textArr;
	private LinearLayout			mLinearLayout;
	private int						leftPadding;
	private int						rightPadding;
	private int						textSize;
	private int						normalColor;
	private int						selectedColor;
	private int						topPadding;
	private int						bottomPadding;
	private TextView				selectedTextView, mNightShowIndicator;
	private TextView				leftTextView;
	/**
	 * Last translation offset, measured from startOffset; reset to 0 on each rebuild.
	 */
	private int						startX;
	private int						animDuration;
	private TranslateAnimation		translateAnimation;
	private OnTabClickListener		onTabClickListener;
	private int						indicatorResourse;
	private int						indicatorLeftMargin;
	/**
	 * When true, tabs share the row width by weight, all paddings and the indicator margin become
	 * 0, and the indicator is stretched to one tab's width.
	 */
	private boolean					isEquallyDivide;
	/**
	 * Left edge of the initially selected tab, captured just before the first draw and used as the
	 * indicator's base translationX.
	 */
	private int						startOffset;
	private int						startIndex;
	/**
	 * params is shared by every tab, textParam positions the row, and arrowParam positions the
	 * indicator; all three are created on the first build and kept across rebuilds.
	 */
	private LinearLayout.LayoutParams		params;
	private RelativeLayout.LayoutParams		textParam;
	private RelativeLayout.LayoutParams		arrowParam;
	private ImageView				ivIndicator;
	private int						height, width;
	/**
	 * Label count from the last successful refresh.
	 */
	private int						titleSize		= 0;
	/**
	 * Tab positions that can be passed to selectTab.
	 */
	public static final int			INDEX_FIRST_TAB	= 0;
	public static final int			INDEX_SECOND_TAB = 1;
	public static final int			INDEX_THIRD_TAB = 2;
	public static final int			INDEX_FOURTH_TAB = 3;
	// 红点view
	protected YzImageView			yivRedPoint;
	private List<TextView>			textViewList	= new ArrayList<TextView>();
	// 福利的TAB名称
	private final String			NIGHT_SHOW		= "福利";
	private Context					context;
	private Handler					delayHandler;

	public TabUnderlineIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAttrs(context, attrs);
		initView(context);
	}

	public TabUnderlineIndicatorView(Context context) {
		this(context, null);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		// Reuses the TabArrowIndicatorView styleable, so both views accept the same attributes.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabArrowIndicatorView);
		textArr = typedArray.getText(6);
		leftPadding = (int) typedArray.getDimension(11, 2);
		rightPadding = (int) typedArray.getDimension(12, 25);
		isEquallyDivide = typedArray.getBoolean(4, false);
		topPadding = (int) typedArray.getDimension(14, 10);
		bottomPadding = (int) typedArray.getDimension(7, 10);
		textSize = (int) typedArray.getDimension(13, 45);
		normalColor = typedArray.getColor(8, getResources().getColor(R.color.gray_white));
		selectedColor = typedArray.getColor(9, getResources().getColor(R.color.white_text_color));
		animDuration = typedArray.getInt(0, 100);
		// 初始选中的TAB下标
		startIndex = typedArray.getInt(3, 0);
		indicatorResourse = typedArray.getResourceId(2, R.mipmap.icon_indicator_underline);
		indicatorLeftMargin = (int) typedArray.getDimension(1, 0);
		// In equal-divide mode the indicator starts at the row's left edge and moves only by
		// translation.
		if (isEquallyDivide) {
			indicatorLeftMargin = 0;
		}
		typedArray.recycle();
	}

	private void initView(Context context) {
		this.context = context;
		// With no labels attribute the view stays empty until setHeadIndicatorText is called.
		if (textArr != null) {
			String[] textResArray = textArr.toString().split("-");
			refreshLayout(context, textResArray);
		}
	}

	private void refreshLayout(Context context, String[] textResArray) {
		delayHandler = new Handler();
		// With fewer than two labels nothing changes: existing tabs stay, and before any build
		// mLinearLayout stays null.
		if (textResArray != null && textResArray.length > 1) {
			titleSize = textResArray.length;
			if (mLinearLayout == null) {
				mLinearLayout = new LinearLayout(context);
				mLinearLayout.setId(R.id.tabArrowIndicatorView_llcontainer);
				if (isEquallyDivide) {
					// Width 0 with weight 1 gives each tab an equal share of the row width.
					params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
					params.weight = 1;

					textParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					// 均分时不需要边距了
					leftPadding = 0;
					topPadding = 0;
					rightPadding = 0;
					bottomPadding = 0;
				} else {
					params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
					textParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				}
				params.gravity = Gravity.CENTER_VERTICAL;
				textParam.addRule(RelativeLayout.CENTER_IN_PARENT);
				ivIndicator = new ImageView(getContext());
				ivIndicator.setImageResource(indicatorResourse);
				arrowParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				arrowParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				// The indicator aligns with the row's left edge; its horizontal place then comes
				// from translationX plus the running translation.
				arrowParam.addRule(RelativeLayout.ALIGN_LEFT, mLinearLayout.getId());
				arrowParam.leftMargin = indicatorLeftMargin;
			} else {
				// Every child of this view is removed, including any view added by addRedDotView,
				// which has to be added again after a rebuild.
				removeAllViews();
				mLinearLayout.removeAllViews();
				textViewList.clear();
				// clearAnimation drops the translation held by fillAfter, and startX returns to 0
				// so the next slide starts from the startOffset base.
				ivIndicator.clearAnimation();
				startX = 0;
			}

			for (int i = 0; i < textResArray.length; i++) {
				TextView text = new TextView(getContext());
				if (textResArray[i].equals(NIGHT_SHOW)) {
					text.setVisibility(GONE);
					mNightShowIndicator = text;
				} else {
					text.setVisibility(VISIBLE);
				}
				text.setText(textResArray[i]);
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

				// The label at startIndex starts selected. If startIndex is not below the label
				// count, no tab is marked on the first build, selectedTextView stays null and the
				// pre-draw step below is skipped.
				if (i == startIndex) {
					selectedTextView = text;
					leftTextView = text;
					selectedTextView.setTextColor(selectedColor);
				} else {
					text.setTextColor(normalColor);
				}
				text.setOnClickListener(this);
				text.setTag(i);
				if (isEquallyDivide) {
					text.setGravity(Gravity.CENTER);
				}
				// In equal-divide mode these paddings were set to 0 above.
				text.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
				mLinearLayout.addView(text, params);
				textViewList.add(text);

			}

			// The indicator is added after the row, so it is drawn on top of it.
			addView(mLinearLayout, textParam);
			addView(ivIndicator, arrowParam);
			// After layout, the indicator is as wide as one tab, for example a 1080 px row with 4
			// visible children gives 270 px. A hidden "福利" tab is not counted here. FIT_XY
			// stretches the image to that width.
			if (isEquallyDivide && mLinearLayout.getChildCount() > 0) {
				getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int mLlContainerWidth = mLinearLayout.getMeasuredWidth();
						int childCount = 0;
						for (int j = 0; j < mLinearLayout.getChildCount(); j++) {
							if (mLinearLayout.getChildAt(j).getVisibility() != View.GONE) {
								childCount++;
							}
						}

						// Math.max keeps the division valid when every child is GONE.
						arrowParam.width = mLlContainerWidth / Math.max(childCount, 1);
						ivIndicator.setScaleType(ImageView.ScaleType.FIT_XY);
						ivIndicator.setLayoutParams(arrowParam);

						// Removed after one run so later layouts do not resize the indicator; each
						// rebuild registers a new listener.
						getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});
			}
			// The selected tab's left edge is known only after layout, so the indicator is placed
			// just before drawing.
			if (selectedTextView != null) {
				ViewTreeObserver vto = selectedTextView.getViewTreeObserver();
				vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// Removed on the first call so the placement runs only once per rebuild.
						selectedTextView.getViewTreeObserver().removeOnPreDrawListener(this);
						startOffset = selectedTextView.getLeft();
						ivIndicator.setTranslationX(startOffset);
						// Returning false cancels this drawing pass, so the next frame shows the
						// indicator already in place.
						return false;
					}
				});
			}

		}
	}

	/**
	 * 设置导航文字
	 * 
	 * @param textResArray
	 *            导航文字
	 */
	public void setHeadIndicatorText(String[] textResArray) {
		// Uses the context kept by initView.
		refreshLayout(context, textResArray);
	}

	/**
	 * 切换tab的位置
	 * 
	 * @param index
	 *            tab下标
	 */
	public void selectTab(int index) {
		// An index at or beyond the tab count is ignored; selecting the current tab does nothing
		// because onClick returns early.
		if(textViewList.size()>index){
			onClick(textViewList.get(index));
		}
	}
	/**
	 * 在TAB容器右侧添加红点view
	 */
	public void addRedDotView(View view) {
		// No row exists until labels were set with at least two entries.
		if (mLinearLayout == null) {
			return;
		}
		LayoutParams textParam = new LayoutParams(DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(getContext(), 14));
		textParam.addRule(CENTER_VERTICAL);
		textParam.addRule(RIGHT_OF, mLinearLayout.getId());
		addView(view, textParam);
	}

	private void playMoveAnimation(int offset) {
		// fromX and toX are added to the indicator's base translationX. With startOffset 270 and a
		// tab at 540, offset is 270, so the indicator ends at 270 + 270 = 540.
		translateAnimation = new TranslateAnimation(startX, offset, 0, 0);
		translateAnimation.setDuration(animDuration);
		translateAnimation.setFillAfter(true);
		translateAnimation.setAnimationListener(animationListener);
		// Starting a new animation on ivIndicator replaces one that is still running.
		ivIndicator.startAnimation(translateAnimation);
	}

	private void startScaleAnimator(View target) {
		// Four evenly spaced keyframes over 100 ms: 90%, then 120%, then 100%.
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 1.2f, 1.0f);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 1.2f, 1.0f);
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY);
		animator.setDuration(100);
		animator.start();
	}

	/**
	 * The tab at startIndex from the last build.
	 */
	public View getLeftTextView() {
		return leftTextView;
	}

	@Override
	public void onClick(View v) {
		if (v == selectedTextView) {
			return;
		}
		selectedTextView = (TextView) v;
		// Every tab gets normalColor here; selectedColor is applied only in onAnimationEnd, so
		// during the slide no tab looks selected, and the listener hears of the change
		// animDuration ms later.
		for (TextView text : textViewList) {
			if (text == mNightShowIndicator && View.GONE == mNightShowIndicator.getVisibility()) {
				continue;
			}
			text.setTextColor(normalColor);
		}
		// For example, with tabs at 0, 270 and 540 and startIndex 0, tapping the third tab gives
		// 540 - 0 = 540 and slides from startX to 540.
		int offset = v.getLeft() - startOffset;
		playMoveAnimation(offset);
		startScaleAnimator(selectedTextView);
		// Saved after starting, so the next slide begins where this one ends.
		startX = offset;
	}

	/**
	 * The listener runs after each slide: the tapped tab gets selectedColor and its tag index goes
	 * to onTabClick.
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
