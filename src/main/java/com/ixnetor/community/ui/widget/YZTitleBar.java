/*
 * Custom title bar that inflates view_topbar, reads its styled attributes into fields, and builds
 * up to five item views (left, sub-left, title, sub-right, right) inside three LinearLayout
 * containers. Each item is made by getTopItemView from an icon resource, text, size and colour,
 * with -1 meaning unset, and addViewInLayout puts it at a fixed slot index. Default text colour,
 * background and back icon for each theme come from getDefaultResByTheme. The public setters store
 * the new value and then either update the existing item or rebuild it from the stored fields.
 * Clicks are passed to an OnTitlebarClickListener with a CLICK_ID_* value, except that a
 * back-style left item asks the OnBackPressListener first and otherwise finishes a fragment on the
 * hosting BaseActivity.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 自定义控件->通用titlebar.
 */

public class YZTitleBar extends FrameLayout {
    /**
     * Name of the public int-taking method that initOnClick looks up by reflection on the hosting
     * activity.
     */
    private final String methodName = "titleBarClick"; //回调的方法
    /**
     * Theme-derived fallback colours; parserAttrs overwrites both before any colour attribute is
     * read.
     */
    private int defaultTextColor = Color.WHITE;
    private int defaultBackgroundColor = Color.BLACK;

    /**
     * Ids passed to OnTitlebarClickListener. In llRight the sub-right item sits at index 0 and the
     * right item at index 1, so sub-right is the leftmost of that pair.
     */
    public static final int CLICK_ID_LEFT = 0; //第一个左边
    public static final int CLICK_ID_SUB_LEFT = 1;//第二个左边
    public static final int CLICK_ID_TITLE = 2;//居中
    public static final int CLICK_ID_RIGHT = 3;//第二个右边
    public static final int CLICK_ID_SUB_RIGHT = 4;//第一个右边
    public static final int CLICK_ID_TITLE_LEFT = 5;

    /**
     * Resource kinds requested from getDefaultResByTheme.
     */
    private static final int RES_TYPE_BACK_ICON = 1;
    private static final int RES_TYPE_BACKGROUND = 2;
    private static final int RES_TYPE_TEXT = 3;

    /**
     * Values of the theme attribute read in parserAttrs; any other value makes
     * getDefaultResByTheme throw while the bar is being constructed.
     */
    private static final int TITLE_THEME_WHITE = 1; //主色白色＋黑色文字
    private static final int TITLE_THEME_BLACK = 2;//主色黑色
    private static final int TITLE_THEME_TRANSPARENT = 3;//透明背景
    private static final int TITLE_THEME_ORANGE = 4;//橙色背景
    private static final int TITLE_THEME_DEFAULT = 5;//默认主题，白色文字


    //titlebar 主题
    private int titleTheme;
    //标题居中的icon或者字的颜色
    private int titleTextColor;
    private float titleTextSize;
    /**
     * Icon fields hold a resource id, or -1 when none was given; getTopItemView treats -1 as no
     * icon.
     */
    private int titleIcon;
    private String titleText;
    //标题栏左右的内边距
    private int leftPadding;
    private int rightPadding;
    //通用的标题栏的高度
    private int titleBarHeight;
    //背景的颜色
    private int backgroundColor;
    //左边的图标或字
    private int leftIcon;
    private String leftText;
    private int leftTextColor;
    /**
     * Text sizes come from getDimension in pixels; -1 marks an unset size, so the TextView keeps
     * its own default.
     */
    private float leftTextSize;
    //左边二的图标或者字
    private int subLeftIcon;
    private String subLeftText;
    private int subLeftTextColor;
    private float subLeftTextSize;
    //右边一的图标或者字
    private int subRightIcon;
    private String subRightText;
    private int subRightTextColor;
    private float subRightTextSize;
    //右边二的图标或者字
    private int rightIcon;
    private String rightText;
    private int rightTextColor;
    private float rightTextSize;
    //是否返回按钮
    private boolean isBackIcon;
    //是否显示底部的分割线
    private boolean isBottomLineVisible;
    //view
    private View leftView;

    /**
     * Current item view for each slot, or null when the slot has neither icon nor text; setters
     * replace these references when they rebuild an item.
     */
    private View subLeftView;
    private View subRightView;
    private View rightView;
    private View titleView;
    private View backgroundView;

    /**
     * Containers from view_topbar. The row gets the side paddings, llLeft holds left (index 0) and
     * sub-left (index 1), llRight holds sub-right (0) and right (1), and llCenter holds the title.
     */
    private LinearLayout ll_yz_title_bar;
    private LinearLayout llLeft;
    private LinearLayout llRight;
    private LinearLayout llCenter;

    private View lineView;

    /**
     * Read at click time by OnClickListener, so it may be set after construction.
     */
    private OnTitlebarClickListener onTitlebarClickListener; //点击回调
    /**
     * Reflective handle cached by initOnClick after the first lookup.
     */
    private Method method;  //点击回调的方法
    /**
     * Consulted by the back-style left item before it finishes a fragment.
     */
    private OnBackPressListener onBackClickListener;


    /**
     * All building happens in initView, so the bar is fully populated once this constructor
     * returns.
     */
    public YZTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    /**
     * Rebuilds the left item from scratch. With isBack true it shows only an icon (leftIcon, or
     * the theme's back icon when none is set); with false it uses the left icon and text. The new
     * view goes to index 0 of llLeft and gets its click handler from setLeftViewClick. Unlike
     * initView, this sets no padding on the new view.
     */
    public void setIsBackIcon(boolean isBack) {
        this.isBackIcon = isBack;
        if (leftView != null)
            llLeft.removeView(leftView);
        if (!isBackIcon)
            leftView = getTopItemView(leftIcon, leftText, leftTextSize, leftTextColor);
        else
            leftView = getTopItemView(leftIcon == -1 ? getDefaultResByTheme(titleTheme, RES_TYPE_BACK_ICON) : leftIcon, null, -1, -1);
        addViewInLayout(llLeft, leftView, 0);
        setLeftViewClick();
    }

    /**
     * The integer arguments are indices into R.styleable.YZTitleBar. The theme is read first
     * because the colour defaults passed to the later getColor calls depend on it.
     */
    private void parserAttrs(AttributeSet attrs, Context context) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YZTitleBar);
        titleTheme = ta.getInt(26, TITLE_THEME_DEFAULT);
        // Throws IllegalArgumentException here if the theme value is outside 1 to 5.
        defaultTextColor = getDefaultResByTheme(titleTheme, RES_TYPE_TEXT);
        defaultBackgroundColor = getDefaultResByTheme(titleTheme, RES_TYPE_BACKGROUND);
        leftIcon = ta.getResourceId(3, -1);
        leftText = ta.getString(4);
        leftTextColor = ta.getColor(5, defaultTextColor);
        leftTextSize = ta.getDimension(6, -1);

        leftPadding = ta.getDimensionPixelSize(7, 0);
        rightPadding = ta.getDimensionPixelSize(12, 0);

        isBackIcon = ta.getBoolean(2, false);
        isBottomLineVisible = ta.getBoolean(1, true);
        // White is the default for the white and default themes, and also the value initView
        // treats as "keep the shape_toolbar drawable".
        backgroundColor = ta.getColor(0, titleTheme == TITLE_THEME_WHITE || titleTheme == TITLE_THEME_DEFAULT ? Color.WHITE : defaultBackgroundColor);

        subLeftIcon = ta.getResourceId(13, -1);
        subLeftText = ta.getString(14);
        subLeftTextColor = ta.getColor(15, defaultTextColor);
        subLeftTextSize = ta.getDimension(16, -1);

        titleIcon = ta.getResourceId(22, -1);
        titleText = ta.getString(24);
        // A missing title becomes an empty string, so getTopItemView always builds a title
        // TextView, with titleIcon as its background if set, and titleView is never null after
        // initView.
        if (titleText == null)
            titleText = "";
        // The default title size is 16 sp converted to pixels, matching the pixel unit that
        // getTopItemView applies.
        titleTextSize = ta.getDimension(25, DensityUtil.sp2px(getContext(), 16));
        titleTextColor = ta.getColor(23, defaultTextColor);

        rightTextSize = ta.getDimension(11, -1);
        rightIcon = ta.getResourceId(8, -1);
        rightText = ta.getString(9);
        rightTextColor = ta.getColor(10, defaultTextColor);

        subRightIcon = ta.getResourceId(17, -1);
        subRightText = ta.getString(18);
        subRightTextSize = ta.getDimension(20, -1);
        subRightTextColor = ta.getColor(19, defaultTextColor);
        // Falls back to the topbar_height dimension. Only backgroundView takes this height; each
        // item's height comes from topbar_height directly in getTopItemView.
        titleBarHeight = ta.getDimensionPixelSize(21,
                getResources().getDimensionPixelSize(R.dimen.topbar_height));


        // Recycling releases the TypedArray, so every attribute must be read above this line.
        ta.recycle();
    }

    public View getTitleBarBg() {
        return backgroundView;
    }


    /**
     * Redirected to the inner background view, not to the FrameLayout itself. backgroundView is
     * assigned only in initView, so this must not run before initView has found it.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundView.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resId) {
        backgroundView.setBackgroundResource(resId);
    }

    /**
     * Order matters: the layout is inflated first so findViewById can find the containers,
     * attributes are parsed before padding, height and items use them, and items are created
     * before they are inserted and given listeners.
     */
    private void initView(AttributeSet attrs, Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_topbar, this);
        parserAttrs(attrs, context);
        backgroundView = this.findViewById(R.id.rl_bg);
        llLeft = (LinearLayout) this.findViewById(R.id.leftLinear);
        ll_yz_title_bar = (LinearLayout) this.findViewById(R.id.ll_yz_title_bar);
        llRight = (LinearLayout) this.findViewById(R.id.rightLinear);
        llCenter = (LinearLayout) this.findViewById(R.id.centerContainer);
        lineView = this.findViewById(R.id.line);

        ll_yz_title_bar.setPadding(leftPadding, 0, rightPadding, 0);
        backgroundView.getLayoutParams().height = titleBarHeight;
        //desc:设置底线的显隐
        if (isBottomLineVisible)
            setLineViewVisibility(View.VISIBLE);
        else
            setLineViewVisibility(View.GONE);

        // The shape_toolbar drawable is applied first and replaced by a solid colour only when the
        // resolved colour is not white. So the white and default themes keep the drawable unless a
        // colour is given, and an explicit white also keeps it.
        setBackgroundResource(R.drawable.shape_toolbar);
        if (backgroundColor != Color.WHITE)
            setBackgroundColor(backgroundColor);

        if (!isBackIcon)
            leftView = getTopItemView(leftIcon, leftText, leftTextSize, leftTextColor);
        else {
            Integer res = leftIcon == -1 ? getDefaultResByTheme(titleTheme, RES_TYPE_BACK_ICON) : leftIcon;// 当返回icon没有设置的时候，根据主题选择返回的图标
            leftView = getTopItemView(res, null, -1, -1);
        }
        subLeftView = getTopItemView(subLeftIcon, subLeftText, subLeftTextSize, subLeftTextColor);
        subRightView = getTopItemView(subRightIcon, subRightText, subRightTextSize, subRightTextColor);
        rightView = getTopItemView(rightIcon, rightText, rightTextSize, rightTextColor);
        titleView = getTopItemView(titleIcon, titleText, titleTextSize, titleTextColor);
        // The outer side gets 12 dp. The side facing the sub-left item gets 10 raw pixels when
        // that item exists, otherwise 12 dp.
        if (leftView != null) {
            if (subLeftView != null)
                leftView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, 10, 0);
            else leftView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, DensityUtil.dip2px(getContext(), 12), 0);
        }
        // Mirrors the left pair: the right item's inner side gets 10 pixels when sub-right exists,
        // and sub-right then gets 12 dp on its left only.
        if (rightView != null) {
            if (subRightView != null) {
                rightView.setPadding(10, 0, DensityUtil.dip2px(getContext(), 12), 0);
                subRightView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, 0, 0);
            } else {
                rightView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, DensityUtil.dip2px(getContext(), 12), 0);
            }
            if (rightTextColor == -1) {
                if (rightView instanceof TextView) {
                }
            }
        }
        // Slots are filled in index order so each index matches the child count at that moment. A
        // null view is skipped and later indices are clamped: with no left item, the sub-left item
        // lands at index 0.
        addViewInLayout(llLeft, leftView, 0);
        addViewInLayout(llLeft, subLeftView, 1);
        addViewInLayout(llRight, subRightView, 0);
        addViewInLayout(llRight, rightView, 1);
        addViewInLayout(llCenter, titleView, 0);

        // A back-style left item does not report CLICK_ID_LEFT. If the back listener is absent or
        // returns false, the context is cast to BaseActivity and finishFragment is called, so the
        // bar must then live in a BaseActivity.
        if (isBackIcon)
            leftView.setOnClickListener((v) -> {
                if (!OnBackClick()) {
                    ((BaseActivity) getContext()).finishFragment();
                }
            });
        else setViewOnClick(CLICK_ID_LEFT, leftView);

        setViewOnClick(CLICK_ID_SUB_LEFT, subLeftView);
        setViewOnClick(CLICK_ID_SUB_RIGHT, subRightView);
        setViewOnClick(CLICK_ID_RIGHT, rightView);
        setViewOnClick(CLICK_ID_TITLE, titleView);
    }

    /**
     * 设置titlebar的padding
     */
    public void setTitleBarPadding(int leftPadding, int rightPadding) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        ll_yz_title_bar.setPadding(this.leftPadding, 0, this.rightPadding, 0);
    }

    /**
     * The setters below share one pattern. If the current view is the matching type, it is updated
     * in place. Otherwise it is rebuilt from all stored fields and inserted back at the same slot
     * index. Only the left setters and setRightIcon give the rebuilt view a click listener.
     */
    public void setTitleText(String text) {
        // When the title is absent or an ImageView, it is rebuilt from titleIcon and the new text,
        // so with an icon set the result is a text view with that icon as its background.
        this.titleText = text;
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setText(text);
        } else {//之前为图标时候，需要重置
            if (titleView != null)
                llCenter.removeView(titleView);
            titleView = getTopItemView(titleIcon, titleText, titleTextSize, titleTextColor);
            addViewInLayout(llCenter, titleView, 0);
        }
    }

    /**
     * The value is applied with TextView.setTextSize(float), which reads it as sp, while a later
     * rebuild through getTopItemView applies the same stored number as pixels. If the title is not
     * a TextView, only the field changes.
     */
    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setTextSize(this.titleTextSize);
        }
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setTextColor(this.titleTextColor);
        }
    }

    /**
     * An existing ImageView only swaps its image. Any other title is replaced, and while titleText
     * is non-null the rebuilt view is a text view with the icon as background rather than a bare
     * image.
     */
    public void setTitleIcon(int titleIcon) {
        this.titleIcon = titleIcon;
        if (titleView != null && titleView instanceof ImageView) {
            ((ImageView) titleView).setImageResource(this.titleIcon);
        } else {
            if (titleView != null)
                llCenter.removeView(titleView);
            titleView = getTopItemView(this.titleIcon, titleText, titleTextSize, titleTextColor);
            addViewInLayout(llCenter, titleView, 0);
        }
    }

    /**
     * The rebuild uses leftIcon and leftText even when isBackIcon is true, so a back-style bar can
     * end up with a text item; setLeftViewClick still attaches the back handler to it.
     */
    public void setLeftText(String text) {
        this.leftText = text;
        if (leftView != null && leftView instanceof TextView) {
            ((TextView) leftView).setText(text);
        } else {
            if (leftView != null)
                llLeft.removeView(leftView);
            leftView = getTopItemView(leftIcon, leftText, leftTextSize, leftTextColor);
            addViewInLayout(llLeft, leftView, 0);
            setLeftViewClick();
        }
    }

    public void setLeftTextSize(int leftTextSize) {
        this.leftTextSize = leftTextSize;
        if (leftView != null && leftView instanceof TextView) {
            ((TextView) leftView).setTextSize(this.leftTextSize);
        }
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        if (leftView != null && leftView instanceof TextView) {
            ((TextView) leftView).setTextColor(this.leftTextColor);
        }
    }

    /**
     * If the left item is an ImageView, including the back icon, only the image changes and the
     * existing listener stays.
     */
    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
        if (leftView != null && leftView instanceof ImageView) {
            ((ImageView) leftView).setImageResource(this.leftIcon);
        } else {
            if (leftView != null)
                llLeft.removeView(leftView);
            leftView = getTopItemView(this.leftIcon, leftText, leftTextSize, leftTextColor);
            addViewInLayout(llLeft, leftView, 0);
            setLeftViewClick();
        }
    }

    /**
     * The rebuilt item goes to index 1, after sub-right; when llRight is empty the index clamps to
     * 0.
     */
    public void setRightText(String text) {
        this.rightText = text;
        if (rightView != null && rightView instanceof TextView) {
            ((TextView) rightView).setText(text);
        } else {
            if (rightView != null)
                llRight.removeView(rightView);
            rightView = getTopItemView(rightIcon, rightText, rightTextSize, rightTextColor);
            addViewInLayout(llRight, rightView, 1);
        }
    }

    public void setRightTextSize(int rightTextSize) {
        this.rightTextSize = rightTextSize;
        if (rightView != null && rightView instanceof TextView) {
            ((TextView) rightView).setTextSize(this.rightTextSize);
        }
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        if (rightView != null && rightView instanceof TextView) {
            ((TextView) rightView).setTextColor(this.rightTextColor);
        }
    }

    /**
     * The old listener belonged to the removed view, so the rebuilt right item is given
     * CLICK_ID_RIGHT again.
     */
    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
        if (rightView != null && rightView instanceof ImageView) {
            ((ImageView) rightView).setImageResource(this.rightIcon);
        } else {
            if (rightView != null)
                llRight.removeView(rightView);
            rightView = getTopItemView(this.rightIcon, rightText, rightTextSize, rightTextColor);
            addViewInLayout(llRight, rightView, 1);
            setViewOnClick(CLICK_ID_RIGHT, rightView);
        }
    }

    /**
     * Index 0 keeps the sub-right item before the right item.
     */
    public void setSubRightText(String text) {
        this.subRightText = text;
        if (subRightView != null && subRightView instanceof TextView) {
            ((TextView) subRightView).setText(text);
        } else {
            if (subRightView != null)
                llRight.removeView(subRightView);
            subRightView = getTopItemView(subRightIcon, subRightText, subRightTextSize, subRightTextColor);
            addViewInLayout(llRight, subRightView, 0);
        }
    }

    public void setSubRightTextSize(int subRightTextSize) {
        this.subRightTextSize = subRightTextSize;
        if (subRightView != null && subRightView instanceof TextView) {
            ((TextView) subRightView).setTextSize(this.subRightTextSize);
        }
    }

    public void setSubRightTextColor(int subRightTextColor) {
        this.subRightTextColor = subRightTextColor;
        if (subRightView != null && subRightView instanceof TextView) {
            ((TextView) subRightView).setTextColor(this.subRightTextColor);
        }
    }

    public void setSubRightIcon(int subRightIcon) {
        this.subRightIcon = subRightIcon;
        if (subRightView != null && subRightView instanceof ImageView) {
            ((ImageView) subRightView).setImageResource(this.subRightIcon);
        } else {
            if (subRightView != null)
                llRight.removeView(subRightView);
            subRightView = getTopItemView(this.subRightIcon, subRightText, subRightTextSize, subRightTextColor);
            addViewInLayout(llRight, subRightView, 0);
        }
    }

    /**
     * Index 1 keeps the sub-left item after the left item; with no left item the index clamps to
     * 0.
     */
    public void setSubLeftText(String text) {
        this.subLeftText = text;
        if (subLeftView != null && subLeftView instanceof TextView) {
            ((TextView) subLeftView).setText(text);
        } else {
            if (subLeftView != null)
                llLeft.removeView(subLeftView);
            subLeftView = getTopItemView(subLeftIcon, subLeftText, subLeftTextSize, subLeftTextColor);
            addViewInLayout(llLeft, subLeftView, 1);
        }
    }

    public void setSubLeftTextSize(int subLeftTextSize) {
        this.subLeftTextSize = subLeftTextSize;
        if (subLeftView != null && subLeftView instanceof TextView) {
            ((TextView) subLeftView).setTextSize(this.subLeftTextSize);
        }
    }

    public void setSubLeftTextColor(int subLeftTextColor) {
        this.subLeftTextColor = subLeftTextColor;
        if (subLeftView != null && subLeftView instanceof TextView) {
            ((TextView) subLeftView).setTextColor(this.subLeftTextColor);
        }
    }

    public void setSubLeftIcon(int subLeftIcon) {
        this.subLeftIcon = subLeftIcon;
        if (subLeftView != null && subLeftView instanceof ImageView) {
            ((ImageView) subLeftView).setImageResource(this.subLeftIcon);
        } else {
            if (subLeftView != null)
                llLeft.removeView(subLeftView);
            subLeftView = getTopItemView(this.subLeftIcon, subLeftText, subLeftTextSize, subLeftTextColor);
            addViewInLayout(llLeft, subLeftView, 1);
        }
    }

    /**
     * The view type depends on which inputs are set. Icon and text give a YzTextView with the icon
     * as background drawable, icon alone gives an ImageView with a transparent background, text
     * alone gives a YzTextView, and neither gives null. Example: icon -1 with text "Done" yields a
     * single-line text view capped at 10 ems. Every created view is clickable, has topbar_height
     * as its fixed height and 5 dp margins on both sides.
     */
    private View getTopItemView(int icon, String text, float textSize, int textColor) {
        View view = null;
        if (icon != -1 && text != null) {
            view = new YzTextView(getContext());
            TextView tv = (TextView) view;
            tv.setText(text);
            tv.setMaxEms(10);
            tv.setSingleLine();
            // -1 keeps the default size; any other value is applied in pixels.
            if (textSize != -1)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(textColor);
            view.setBackgroundResource(icon);
            tv.setGravity(Gravity.CENTER_VERTICAL);

        } else if (icon != -1) {
            view = new ImageView(getContext());
            ImageView iv = (ImageView) view;
            iv.setImageResource(icon);
            iv.setBackgroundColor(Color.TRANSPARENT);
            iv.setClickable(true);
        } else if (text != null) {
            view = new YzTextView(getContext());
            TextView tv = (TextView) view;
            tv.setSingleLine();
            tv.setMaxEms(10);
            tv.setText(text);
            tv.setClickable(true);
            if (textSize != -1)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(textColor);
            tv.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (view != null) {
            view.setClickable(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getContext().getResources().getDimensionPixelSize(R.dimen.topbar_height));
            lp.rightMargin = DensityUtil.dip2px(getContext(), 5);
            lp.leftMargin = DensityUtil.dip2px(getContext(), 5);
            view.setLayoutParams(lp);
        }
        return view;
    }

    /**
     * 根据主题的不同，获取不同的背景颜色或者返回图标的颜色或者字体的颜色
     *
     * @param theme 主题
     * @param resTp 资源类型
     */
    private int getDefaultResByTheme(int theme, int resTp) {
        if (resTp == RES_TYPE_BACK_ICON) {
            if (theme == TITLE_THEME_WHITE) {
                return R.mipmap.icon_back;
            } else if (theme == TITLE_THEME_BLACK || theme == TITLE_THEME_TRANSPARENT || theme == TITLE_THEME_ORANGE) {
                return R.mipmap.icon_room_back;
            } else if (theme == TITLE_THEME_DEFAULT) {
                return R.mipmap.icon_back;
            }
        } else if (resTp == RES_TYPE_BACKGROUND) {
            if (theme == TITLE_THEME_WHITE) {
                return getResources().getColor(R.color.topbar_default_color);
            } else if (theme == TITLE_THEME_BLACK) {
                return getResources().getColor(R.color.black);
            } else if (theme == TITLE_THEME_TRANSPARENT) {
                return getResources().getColor(R.color.topbar_default_color_transparent);
            } else if (theme == TITLE_THEME_ORANGE) {
                return getResources().getColor(R.color.topbar_default_color_orange);
            } else if (theme == TITLE_THEME_DEFAULT) {
                return getResources().getColor(R.color.topbar_default_color);
            }
        } else if (resTp == RES_TYPE_TEXT) {
            if (theme == TITLE_THEME_WHITE) {
                return getResources().getColor(R.color.topbar_text_color_black);
            } else if (theme == TITLE_THEME_BLACK) {
                return getResources().getColor(R.color.topbar_text_color_white);
            } else if (theme == TITLE_THEME_TRANSPARENT || theme == TITLE_THEME_ORANGE) {
                return getResources().getColor(R.color.topbar_text_color_black);
            } else if (theme == TITLE_THEME_DEFAULT) {
                return getResources().getColor(R.color.topbar_text_color_white);
            }
        }
        throw new IllegalArgumentException("titlebar has exception");
    }

    /**
     * Null views are ignored. The position is clamped to the current child count, so an index past
     * the end appends, and after insertion the LinearLayout params set in getTopItemView get
     * CENTER_VERTICAL gravity.
     */
    private void addViewInLayout(LinearLayout linearLayout, View view, int childPosition) {
        if (view != null) {
            childPosition = Math.min(childPosition, linearLayout.getChildCount());
            linearLayout.addView(view, childPosition);
            if (linearLayout.getChildCount() != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
            }
        }
    }

    /**
     * Replaces any earlier listener on the view; a null view is skipped.
     */
    private void setViewOnClick(int clickId, View view) {
        if (view != null) {
            view.setOnClickListener(new OnClickListener(clickId));
        }
    }

    /**
     * Same choice as at the end of initView: the back handler when isBackIcon is set, otherwise
     * forwarding with CLICK_ID_LEFT.
     */
    private void setLeftViewClick() {
        if (isBackIcon && leftView != null)
            leftView.setOnClickListener((v) -> {
                if (!OnBackClick()) {
                    ((BaseActivity) getContext()).finishFragment();
                }
            });
        else setViewOnClick(CLICK_ID_LEFT, leftView);
    }

    /**
     * Inner class so it can read the enclosing bar's onTitlebarClickListener at click time; a
     * click with no listener set does nothing.
     */
    private class OnClickListener implements View.OnClickListener {

        private int viewId;

        public OnClickListener(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onClick(View v) {
            if (onTitlebarClickListener != null) {
                onTitlebarClickListener.onTitlebarClick(v, viewId);
            }
        }
    }

    /**
     * Looks up a public titleBarClick(int) method on the hosting activity's runtime class, caches
     * it and invokes it with the click id. It does nothing unless the context is a BaseActivity. A
     * missing method surfaces as NoSuchMethodException, and an exception thrown inside the method
     * surfaces as InvocationTargetException.
     */
    private void initOnClick(int clickId) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getContext();
            if (method == null) {
                method = baseActivity.getClass().getMethod(methodName, int.class);
            }
            if (method != null)
                method.invoke(getContext(), clickId);
        }

    }

    /**
     * Puts newView at oldView's index in oldView's parent, so oldView must be attached. The stored
     * item fields are not updated, so the getters and setters keep referring to oldView, and
     * newView gets no click listener from this class.
     */
    public void setViewInBar(View oldView, View newView) {
        ViewGroup viewGroup = (ViewGroup) oldView.getParent();
        int index = viewGroup.indexOfChild(oldView);
        if (index >= 0) {
            viewGroup.removeView(oldView);
            viewGroup.addView(newView, index);
        }
    }

    public View getLeftView() {
        return leftView;
    }

    public View getSubLeftView() {
        return subLeftView;
    }

    public View getTitleView() {
        return titleView;
    }

    public View getRightView() {
        return rightView;
    }

    public View getSubRightView() {
        return subRightView;
    }

    public void setLineViewVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    public interface OnTitlebarClickListener {
        void onTitlebarClick(View v, int viewId);
    }

    public void setOnTitlebarClickListener(OnTitlebarClickListener onTitlebarClickListener) {
        this.onTitlebarClickListener = onTitlebarClickListener;
    }

    public interface OnBackPressListener {
        boolean onBackClick();
    }

    public void setOnBackClickListener(OnBackPressListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    /**
     * Returns true only when a back listener is set and reports the click as handled; false lets
     * the caller finish the fragment.
     */
    public boolean OnBackClick() {
        if (onBackClickListener != null) return onBackClickListener.onBackClick();
        else return false;
    }

    /**
     * titleView exists after construction because the title text defaults to an empty string.
     */
    public void setTitleVisible(int visibility) {
        titleView.setVisibility(visibility);
    }
}
