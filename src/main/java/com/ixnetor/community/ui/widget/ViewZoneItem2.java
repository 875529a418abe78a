/*
 * Lays out one row of zone information by inflating view_zone_item2 into this RelativeLayout. The
 * row has a left title that may carry a drawable, text beneath it, a right text and icon, optional
 * top and bottom dividers, and a LinearLayout that callers fill with their own views. Construction
 * happens in two steps: initView inflates the children, then the Room_Item attributes are read
 * from XML into them. The remaining public methods work directly on those child references,
 * changing text, size, visibility, margins, ids and listeners. setColors stores two colors and
 * configures a Paint held by the row.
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

/**
 * zone信息栏目item
 */
public class ViewZoneItem2 extends RelativeLayout {

    /**
     * Only setColors writes this paint and the two color fields; until then they hold a plain
     * Paint and 0.
     */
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

    /**
     * Hands out the inflated right text view itself; it is null only when the layout has no
     * right_text_content.
     */
    public ShaderTextView getmRightTitileTv() {
        return mRightTitileTv;
    }

    public ViewZoneItem2(Context context) {
        // With a null AttributeSet no element attributes reach the switch, and the children show
        // what the layout defines.
        this(context, null);
    }

    /**
     * @param context
     * @param attrs   attrs.xml中设置的值
     */
    public ViewZoneItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Has to precede the attribute loop, since each branch calls a method on a child that
        // initView looks up.
        initView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Room_Item);
        // Only attributes with a value are iterated. getIndex gives each attribute's index in
        // R.styleable.Room_Item, and the numeric case labels match those indices, so adding or
        // reordering entries in that styleable can route an attribute to a different branch.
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
                    // A 0 result stands for no size; other values are pixels from getDimension and
                    // are applied as such with COMPLEX_UNIT_PX, so 24px stays 24px.
                    if (0 != textSize) {
                        mLeftTitileTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    break;
                case 12:
                    // Hands the integer to setRightTextFont, which forwards it to the right view's
                    // setFont.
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
                    // With id 0 the icon is removed with GONE, but the case 8 branch, if it runs
                    // later, may set it back to VISIBLE or INVISIBLE; the last of the two wins.
                    if (tempRightIconId != 0) {
                        mRightIconIv.setImageResource(tempRightIconId); // 设置右侧icon图片
                    } else {
                        mRightIconIv.setVisibility(GONE); // 否则不显示右侧箭头
                    }
                    break;
                case 8:
                    // A false value hides the icon with INVISIBLE, so the right side keeps its
                    // space.
                    boolean isShowIconVisiable = ta.getBoolean(index, true);// 右侧箭头是否显示
                    if (isShowIconVisiable) {
                        mRightIconIv.setVisibility(VISIBLE);
                    } else {
                        mRightIconIv.setVisibility(INVISIBLE);
                    }
                    break;
                case 0:// 底部分割线左边距
                    // A -1 default flags a missing value. The margin is cast to int and applied to
                    // the left edge only; editing the params in place without requestLayout
                    // suffices because no layout pass has happened yet, and the cast assumes
                    // RelativeLayout.LayoutParams.
                    int dimension = (int) ta.getDimension(index, -1);
                    if (-1 != dimension) {
                        LayoutParams layoutParams = (LayoutParams) bottmLine.getLayoutParams();
                        layoutParams.setMargins(dimension, 0, 0, 0);
                    }
                    break;
                case 15:
                    // The boolean variable is reused; a false value takes the top line out with
                    // GONE.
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
                    // A null string collapses the lower text with GONE, and any non-null string,
                    // an empty one included, makes it visible.
                    tempText = ta.getString(index);// 左下文本数据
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
                    // Zero means no left drawable was given, so the title stays without one.
                    int tempLeftIconId = ta.getResourceId(index, 0);// 左侧图片资源

                    if (tempLeftIconId != 0) {
                        // 设置左侧icon图片
                        ViewUtils.setDrawableLeft(mLeftTitileTv, tempLeftIconId);
                    }
                    break;
                default:
                    break;
            }
        }
        // Returns the TypedArray to the pool; it must not be used afterwards.
        ta.recycle();
    }

    private void initView(Context context) {
        // Because attachToRoot is true, inflate returns this view, so looking up through
        // mainContainer or through findViewById is the same search. A field stays null when its id
        // is absent, and the methods with null checks then do nothing.
        View mainContainer = LayoutInflater.from(context).inflate(R.layout.view_zone_item2, this, true);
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
        // Hiding the text uses INVISIBLE and keeps the space, while hiding the icon uses GONE and
        // releases it.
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
        // Besides the text, sets the view VISIBLE again, so it undoes a hidden state from
        // setLeftImageVisible.
        if (null != mLeftTitileTv) {
            mLeftTitileTv.setText(content);
            mLeftTitileTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右边字体样式
     */
    public void setRightTextFont(int font) {
        // With a null view the call to setFont is skipped.
        if (mRightTitileTv != null) mRightTitileTv.setFont(font);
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
            // Gives the text as shown, without the trimming getRightTextContent does; null only if
            // the view was not found.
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
     */
    public void setRightIconOnClick(OnClickListener clickListener, int id) {
        if (null != mRightIconIv) {
            // The icon loses its layout id and takes the given one, letting a shared listener
            // branch on v.getId(); findViewById(R.id.right_icon_iv) will not find it afterwards.
            mRightIconIv.setId(id);
            mRightIconIv.setOnClickListener(clickListener);
        }
    }

    /**
     * 显示或隐藏右侧图标
     */
    public void showRightArrow(int visibility) {
        // Accepts View.VISIBLE, View.INVISIBLE or View.GONE.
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
            // The right text view's id is swapped for the given one, as in setRightIconOnClick.
            mRightTitileTv.setId(id);
            mRightTitileTv.setOnClickListener(clickListener);
        }
    }

    /**
     * 获取右侧文本内容
     */
    public String getRightTextContent() {
        if (null != mRightTitileTv) {
            // Strips leading and trailing whitespace, so " 8 " is returned as "8".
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
        // The single-argument setTextSize uses sp units, so 16f gives 16sp, unlike the pixel path
        // in the constructor.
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
        // Shows or hides the entire left title view, text and drawable together.
        mLeftTitileTv.setVisibility(visibility);
    }

    /**
     * 设置上下是否显示分割线
     */
    public void setDividerLineVisiable(boolean isTopLineVisisable, boolean isBottomLineVisisable, int marginLeft) {
        // Hidden lines become INVISIBLE here and keep their height, unlike the GONE used by the
        // XML attributes. marginLeft only matters when it is 0, which clears both lines' margins;
        // a call like (false, true, 12) hides the top line, shows the bottom line and leaves
        // margins untouched.
        if (isBottomLineVisisable) {
            bottmLine.setVisibility(VISIBLE);
        } else {
            bottmLine.setVisibility(INVISIBLE);
        }
        if (isTopLineVisisable) {
            topLine.setVisibility(VISIBLE);
        } else {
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
     */
    public void setCustomContentView(View child) {
        // Appends after any earlier children; passing a view that already has a parent makes
        // addView throw IllegalStateException.
        customContentView.setVisibility(VISIBLE);
        customContentView.addView(child);
    }

    public void removeCustomContentView() {
        // Removes the children but keeps the current visibility, so call
        // setCustomContentViewVisible to hide the empty container.
        customContentView.removeAllViews();
    }

    public void setCustomContentViewVisible(int visible) {
        customContentView.setVisibility(visible);
    }

    public LinearLayout getCustomContentView() {
        return customContentView;
    }

    /**
     * 底部分割线显示或隐藏
     */
    public void setBottomLine(int visibility) {
        bottmLine.setVisibility(visibility);
    }

    public void setColors(int startColor, int endColor) {
        this.mStartColors = startColor;
        this.mEndColors = endColor;
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The dimension is rounded to whole pixels before it becomes the paint's text size.
        int fontSize = getResources().getDimensionPixelSize(R.dimen.size_big_16sp);
        mPaint.setTextSize(fontSize);
    }

    public void setBackground(int colorResId) {
        // Takes a color resource id, looked up with ResourceUtils.getColor, not a packed color
        // value; it overloads View.setBackground(Drawable) by its int parameter.
        setBackgroundColor(ResourceUtils.getColor(colorResId));
    }

    public void setLeftDrawble(int tempLeftIconId) {
        // A zero id is skipped here, while setLeftImage forwards any id to
        // ViewUtils.setDrawableLeft.
        if (tempLeftIconId != 0) {
            // 设置左侧icon图片
            ViewUtils.setDrawableLeft(mLeftTitileTv, tempLeftIconId);
        }
    }
}
