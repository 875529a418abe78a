/*
 * Builds one settings-style row by inflating view_zone_item into this RelativeLayout. The row has
 * a left title that can carry a drawable, a line of text under it, a right text and icon, top and
 * bottom divider lines, and a container for views supplied by callers. The two-argument
 * constructor inflates the children first and then walks the Room_Item XML attributes, writing
 * each one into the matching child. After that, the public methods change text, visibility,
 * margins, ids and listeners on those same children.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.ViewUtils;

public class ViewZoneItem extends RelativeLayout {

	private Paint mPaint = new Paint();
	private int mStartColors = 0;
	private int mEndColors = 0;
	private View bottmLine;
	private YzTextView mLeftTitileTv;
	private YzTextView mLeftBelowTitileTv;
	private ShaderTextView mRightTitileTv;
	public ImageView mRightIconIv;
	private LinearLayout customContentView;
	private View topLine;

	public ShaderTextView getmRightTitileTv() {
		return mRightTitileTv;
	}

	/**
	 * Passes no AttributeSet, so no element attributes are applied and the children keep what the
	 * layout file gives them.
	 */
	public ViewZoneItem(Context context) {
		this(context, null);
	}

	/**
	 * 
	 * @param context
	 * @param attrs
	 *            attrs.xml中设置的值
	 */
	public ViewZoneItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must come before the attributes are read: every case below calls into a child view that
		// initView looks up, and those fields are null until then.
		initView(context);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Room_Item);
		// Only attributes that carry a value are counted. getIndex turns each position into the
		// attribute's index within R.styleable.Room_Item, and the case labels are those indices,
		// so editing that styleable can change which branch handles which attribute.
		int indexCount = ta.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			int index = ta.getIndex(i);
			switch (index) {
			case 4:
				String tempText = ta.getString(index);// 左侧文本数据
				mLeftTitileTv.setText(tempText);
				break;
			case 5:// 左侧文本颜色
				int textColor = ta.getColor(index, 0);
				mLeftTitileTv.setTextColor(textColor);
				break;
			case 7:
				float textSize = ta.getDimension(index, 0);// 文本尺寸
				// getDimension already resolves to pixels, hence COMPLEX_UNIT_PX; a 0 result keeps
				// the layout's size.
				if (0 != textSize) {
					mLeftTitileTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				}
				break;
			case 12:
				int textFont = ta.getInt(index, 2);// 右侧文本字体样式
				setRightTextFont(textFont);
				break;
			case 11:// 右侧文本颜色
				int rightTextColor = ta.getColor(index, 0);
				mRightTitileTv.setTextColor(rightTextColor);
				break;
			case 13:
				float rightTextSize = ta.getDimension(index, 0);// 右侧文本尺寸
				if (0 != rightTextSize) {
					mRightTitileTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
				}

				break;
			case 10:
				String tempRightText = ta.getString(index);// 右侧文本数据
				mRightTitileTv.setText(tempRightText);
				break;
			case 9:
				int tempRightIconId = ta.getResourceId(index, 0);// 右侧图片资源
				// A zero id hides the icon with GONE, but the case 8 branch, if it is handled
				// afterwards, can show the icon again; whichever of the two runs last decides.
				if (tempRightIconId != 0) {
					mRightIconIv.setImageResource(tempRightIconId); // 设置右侧icon图片
				} else {
					mRightIconIv.setVisibility(GONE); // 否则不显示右侧箭头
				}
				break;
			case 8:
				// false uses INVISIBLE, so the icon keeps its space in the row.
				boolean isShowIconVisiable = ta.getBoolean(index, true);// 右侧箭头是否显示
				if (isShowIconVisiable) {
					mRightIconIv.setVisibility(VISIBLE);
				} else {
					mRightIconIv.setVisibility(INVISIBLE);
				}
				break;
			case 0:// 底部分割线左边距
				// -1 means no value; the margin is truncated to whole pixels and set on the left
				// edge only. The params are changed in place without requestLayout, which is
				// enough because the row has not been laid out yet; the cast needs
				// RelativeLayout.LayoutParams.
				int dimension = (int) ta.getDimension(index, -1);
				if (-1 != dimension) {
					LayoutParams layoutParams = (LayoutParams) bottmLine.getLayoutParams();
					layoutParams.setMargins(dimension, 0, 0, 0);
				}
				break;
			case 15:
				isShowIconVisiable = ta.getBoolean(index, false);// 顶部分割线是否显示
				if (isShowIconVisiable) {
					topLine.setVisibility(VISIBLE);
				} else {
					topLine.setVisibility(GONE);
				}
				break;
			case 14:// 顶部分割线左边距
				dimension = (int) ta.getDimension(index, -1);
				if (-1 != dimension) {
					LayoutParams layoutParams = (LayoutParams) topLine.getLayoutParams();
					layoutParams.setMargins(dimension, 0, 0, 0);
				}
				break;
			case 1:
				isShowIconVisiable = ta.getBoolean(index, false);// 底部分割线是否显示
				if (isShowIconVisiable) {
					bottmLine.setVisibility(VISIBLE);
				} else {
					bottmLine.setVisibility(GONE);
				}
				break;
			case 2:
				tempText = ta.getString(index);// 左下文本数据
				// Null hides the lower text with GONE; any non-null string, even an empty one,
				// shows it.
				if (tempText != null) {
					mLeftBelowTitileTv.setText(tempText);
					mLeftBelowTitileTv.setVisibility(VISIBLE);
				} else {
					mLeftBelowTitileTv.setVisibility(GONE);
				}
				break;
			case 3:
				textColor = ta.getColor(index, 0);// 左下文本颜色
				mLeftBelowTitileTv.setTextColor(textColor);
				break;
			case 6:
                int tempLeftIconId = ta.getResourceId(index, 0);// 左侧图片资源
                
                if(tempLeftIconId != 0) {
                    // 设置左侧icon图片
                    ViewUtils.setDrawableLeft(mLeftTitileTv, tempLeftIconId);
                }
				break;
			default:
				break;
			}
		}
		// Hands the TypedArray back for reuse; it must not be read after this.
		ta.recycle();
	}

	private void initView(Context context) {
		// With attachToRoot true, inflate returns this view, so mainContainer.findViewById and the
		// plain findViewById calls search the same tree; a missing id leaves its field null.
		View mainContainer = LayoutInflater.from(context).inflate(R.layout.view_zone_item, this, true);
		mRightTitileTv = (ShaderTextView) mainContainer.findViewById(R.id.right_text_content);
		mRightIconIv = (ImageView) mainContainer.findViewById(R.id.right_icon_iv);
		mLeftTitileTv = (YzTextView) mainContainer.findViewById(R.id.left_text_content);
		mLeftBelowTitileTv = (YzTextView) mainContainer.findViewById(R.id.left_below_text_content);
		bottmLine = findViewById(R.id.main_item_bottom_line);
		topLine = findViewById(R.id.main_item_top_line);
		customContentView = (LinearLayout) mainContainer.findViewById(R.id.custom_contentview_layout);
	}

	/**
	 * 返回底部分割线
	 */
	public View getBottmLine() {
		return bottmLine;
	}

	/**
	 * 隐藏右侧文本或者图片
	 * 
	 * @param isTextVisable
	 * @param isIconVisable
	 */
	public void disPlayContent(boolean isTextVisable, boolean isIconVisable) {
		// A hidden text uses INVISIBLE and keeps its width, while a hidden icon uses GONE and
		// frees its space.
		if (isTextVisable) {
			mRightTitileTv.setVisibility(VISIBLE);
		} else {
			mRightTitileTv.setVisibility(INVISIBLE);
		}
		if (isIconVisable) {
			mRightIconIv.setVisibility(VISIBLE);
		} else {
			mRightIconIv.setVisibility(GONE);
		}
	}

	/**
	 * 设置右侧文字内容
	 */
	public void setRightTextContent(String content) {
		if (null != mRightTitileTv) {
			mRightTitileTv.setText(content);
		}
	}

	/**
	 * 设置左侧文字内容
	 */
	public void setLeftTextContent(String content) {
		// Also makes the left view VISIBLE, undoing an earlier setLeftImageVisible call with
		// INVISIBLE or GONE.
		if (null != mLeftTitileTv) {
			mLeftTitileTv.setText(content);
			mLeftTitileTv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置右边字体样式
	 */
	public void setRightTextFont(int font) {
		if (mRightTitileTv != null)
			mRightTitileTv.setFont(font);
	}

	/**
	 * 右侧字体颜色
	 * 
	 * @param color
	 */
	public void setRightTextColor(int color) {
		mRightTitileTv.setTextColor(color);
	}

	/**
	 * 设置左下部分文字的内容
	 */
	public void setLeftBelowTextContent(String content) {
		if (null != mLeftBelowTitileTv) {
			mLeftBelowTitileTv.setText(content);
		}
	}

	/**
	 * 获取左下部分文字的内容
	 */
	public String getLeftBelowTextContent() {
		if (null != mLeftBelowTitileTv) {
			// Returned untrimmed, while getRightTextContent trims; null only when the view was not
			// found.
			return mLeftBelowTitileTv.getText().toString();
		}
		return null;
	}

	/**
	 * 设置右侧图标
	 */
	public void setmRightIconIv(int iconId) {
		if (null != mRightIconIv) {
			mRightIconIv.setImageResource(iconId);
		}
	}

	/**
	 * 设置右侧图标的点击监听
	 * 
	 */
	public void setRightIconOnClick(OnClickListener clickListener, int id) {
		if (null != mRightIconIv) {
			// Replaces the icon's own id, so one listener can tell icons apart through v.getId();
			// afterwards findViewById(R.id.right_icon_iv) no longer finds it.
			mRightIconIv.setId(id);
			mRightIconIv.setOnClickListener(clickListener);
		}
	}

	/**
	 * 显示或隐藏右侧图标
	 * 
	 */
	public void showRightArrow(int visibility) {
		mRightIconIv.setVisibility(visibility);
	}

	/**
	 * 返回右侧显示图片的控件
	 * 
	 * @return
	 */
	public ImageView getRightIconIv() {
		return mRightIconIv;
	}

	/**
	 * 添加右侧标题栏的点击事件
	 * 
	 * @param clickListener
	 */
	public void setRightTitleClick(OnClickListener clickListener, int id) {
		if (null != mRightTitileTv) {
			mRightTitileTv.setId(id);
			mRightTitileTv.setOnClickListener(clickListener);
		}
	}

	/**
	 * 获取右侧文本内容
	 */
	public String getRightTextContent() {
		if (null != mRightTitileTv) {
			// Trims surrounding whitespace, so the text " 12 " comes back as "12".
			return mRightTitileTv.getText().toString().trim();
		}
		return null;
	}

	/**
	 * 设置左边显示的图片
	 * 
	 * @param imgId
	 */
	public void setLeftImage(int imgId) {
		ViewUtils.setDrawableLeft(mLeftTitileTv, imgId);
	}

	public void setLeftTextSize(float fontSize) {
		// The one-argument setTextSize reads the value as sp, so 14f means 14sp, while the XML
		// size attribute goes through pixels.
		mLeftTitileTv.setTextSize(fontSize);
	}

	public void setLeftClear() {
		ViewUtils.setDrawableClean(mLeftTitileTv);
	}

	/**
	 * 左侧文本控件显示或隐藏
	 * 
	 * @param visibility
	 */
	public void setLeftImageVisible(int visibility) {
		// Changes the whole left title view, its text and any left drawable together.
		mLeftTitileTv.setVisibility(visibility);
	}

	/**
	 * 设置上下是否显示分割线
	 * 
	 */
	public void setDividerLineVisiable(boolean isTopLineVisisable,boolean isBottomLineVisisable, int marginLeft) {
	    // Hidden lines use INVISIBLE here and keep their height, whereas the XML attributes use
	    // GONE. Only marginLeft == 0 touches margins, clearing both lines' margins; any other
	    // value leaves them as they are, so (true, false, 16) shows the top line, hides the bottom
	    // one and keeps the existing margins.
	    if (isBottomLineVisisable) {
			bottmLine.setVisibility(VISIBLE);
		} else {
			bottmLine.setVisibility(INVISIBLE);
		}
		if(isTopLineVisisable){
		    topLine.setVisibility(VISIBLE);
		}else{
		    topLine.setVisibility(INVISIBLE);
		}
		if (marginLeft == 0) {
			LayoutParams bottomLineParams = (LayoutParams) bottmLine.getLayoutParams();
			LayoutParams topLineParams = (LayoutParams) topLine.getLayoutParams();
			bottomLineParams.setMargins(0, 0, 0, 0);
			topLineParams.setMargins(0, 0, 0, 0);
		}
	}

	/**
	 * 使用自定义view填充自定义layout中空间
	 * 
	 */
	public void setCustomContentView(View child) {
		// Each call adds one more child after the existing ones; a child that already has a parent
		// makes addView throw IllegalStateException.
		customContentView.setVisibility(VISIBLE);
		customContentView.addView(child);
	}
	public void removeCustomContentView(){
	     // Leaves the container's visibility unchanged, so an emptied container can still be
	     // VISIBLE.
	     customContentView.removeAllViews();
	}
	public void setCustomContentViewVisible(int visible){
	    customContentView.setVisibility(visible);
	}
	
	public LinearLayout getCustomContentView() {
		return customContentView;
	}

	/**
	 * 底部分割线显示或隐藏
	 * 
	 * @param visibility
	 */
	public void setBottomLine(int visibility) {
		bottmLine.setVisibility(visibility);
	}

	public void setColors(int startColor, int endColor) {
		this.mStartColors = startColor;
		this.mEndColors = endColor;
		mPaint.setTypeface(Typeface.DEFAULT_BOLD);
		int fontSize = getResources().getDimensionPixelSize(R.dimen.size_big_16sp);
		mPaint.setTextSize(fontSize);
	}

	public void setBackground(int colorResId) {
		// Expects a color resource id, resolved through ResourceUtils.getColor; it overloads
		// View.setBackground(Drawable) by parameter type.
		setBackgroundColor(ResourceUtils.getColor(colorResId));
	}

	public void setLeftDrawble(int tempLeftIconId){
        // Zero is skipped, whereas setLeftImage passes any id straight to
        // ViewUtils.setDrawableLeft.
        if (tempLeftIconId != 0) {
            // 设置左侧icon图片
            ViewUtils.setDrawableLeft(mLeftTitileTv, tempLeftIconId);
        }
    }
}
