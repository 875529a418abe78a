/*
 * Builds a row of equal-width TextView tabs and reports taps by index through OnTabClickListener.
 * Tabs come from the textArr attribute split on "-" at construction, or are rebuilt later by
 * outsideInitTabText(). tabTextViewList keeps them in child order, and each tab's tag holds its
 * index. A tap only notifies the listener; the highlighted tab, shown by text colour and selected
 * state, changes only in selectTabChangeState(), with lastSelectTab tracking it. The first tab
 * starts selected after every build.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜 的 tab切换
 */
public class RankListTabView extends LinearLayout implements View.OnClickListener {
    /**
     * xml 文件的默认 tab 数量
     */
    public static final int DEFAULT_TAB_LIST_COUNT = 4;

    /**
     * tab数量
     */
    private int tabCount = DEFAULT_TAB_LIST_COUNT;


    /**
     * 子view的 小分割线 颜色
     */
    private int divideVerticalColor;

    /**
     * 第一个按钮背景
     */
    private int firstTabSelectedBg;
    /**
     * 中间按钮背景
     */
    private int middleTabSelectedBg;
    /**
     * 后一个按钮背景
     */
    private int lastTabSelectedBg;


    /**
     * tab上的文字显示
     */
    private String textArr = null;
    /**
     * 字体显示大小
     */
    private int textSize;
    /**
     * 字体显示颜色
     */
    private int textDefaultColor;
    /**
     * 字体选中颜色
     */
    private int textSelectColor;

    /**
     * 选中的 tab 文字
     */
    private TextView lastSelectTab;


    /**
     * 点击监听
     */
    private OnTabClickListener tabOnClickListener;


    /**
     * 最多 4个tab
     * 声明一个TextView 集合，用于记录 tab
     */
    public static final int MAX_TAB_NUM = 4;
    /**
     * Tabs in child order; position i here matches the Integer tag i on that TextView, which
     * onClick() reports.
     */
    private List<TextView> tabTextViewList = new ArrayList<>();

    /**
     * 4个 按钮的 下标
     */
    public static final int INDEX_FIRST_TAB = 0;
    public static final int INDEX_SECOND_TAB = 1;
    public static final int INDEX_THIRD_TAB = 2;
    public static final int INDEX_FOURTH_TAB = 3;


    public RankListTabView(Context context) {
        this(context, null);
    }

    public RankListTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankListTabView(Context context, AttributeSet attrs
            , int defStyleAttr) {
        super(context, attrs,
                defStyleAttr);
        initView(attrs);
    }

    /**
     * 调用接口
     */
    public interface OnTabClickListener {
        void onTabClick(int tabIndex);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.tabOnClickListener = onTabClickListener;
    }

    private void initView(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes
                (attrs, R.styleable.RankListTabView);
        textArr = typedArray.getString(R.styleable.RankListTabView_textArr);  //每个上面显示的文字
        textSelectColor = typedArray.getColor(R.styleable.RankListTabView_textSelectColor,
                getResources().getColor(R.color.black_text_color));  //选中时的文字颜色
        textDefaultColor = typedArray.getColor(R.styleable.RankListTabView_textDefaultColor,
                getResources().getColor(R.color.white2));    //默认文字颜色
        divideVerticalColor = typedArray.getColor(R.styleable.RankListTabView_divideVerticalColor,
                getResources().getColor(R.color.gray19_color));
        // textSize falls back to 40 when the attribute is absent and is applied to tabs in pixel
        // units, not sp.
        textSize = (int) typedArray.getDimension(R.styleable.RankListTabView_textSize, 40);

        // The first tab, the last tab and every tab between them get separate background ids, each
        // with its own select_rank_list_* default.
        firstTabSelectedBg = typedArray.getResourceId(R.styleable.RankListTabView_firstTabSelectedBg, R.drawable.select_rank_list_first_tab);
        middleTabSelectedBg = typedArray.getResourceId(R.styleable.RankListTabView_middleTabSelectedBg, R.drawable.select_rank_list_middle_tab);
        lastTabSelectedBg = typedArray.getResourceId(R.styleable.RankListTabView_lastTabSelectedBg, R.drawable.select_rank_list_last_tab);

        this.setGravity(Gravity.CENTER_VERTICAL);
        typedArray.recycle();

        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // One LayoutParams with width 0 and weight 1 is shared by every tab, so the tabs split the
        // row width evenly.
        LayoutParams textParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textParam.gravity = Gravity.CENTER_VERTICAL;
        // The string is split only when it contains "-": "Day-Week-Month" gives 3 tabs. A label
        // without "-" or a missing attribute keeps the default of 4 tabs with empty text.
        // MAX_TAB_NUM is not applied here, so five parts give five tabs.
        if (StringUtils.isNotEmpty(textArr) && textArr.contains("-")) {
            String[] split = textArr.split("-");
            if (split != null && split.length > 0) {
                tabCount = split.length;
            }
        }

        for (int i = 0; i < tabCount; i++) {
            TextView tv = new TextView(getContext());
            tv.setMaxLines(1);
            tv.setText("");
            tv.setPadding(DensityUtil.dip2px(5), DensityUtil.dip2px(5), DensityUtil.dip2px(5), DensityUtil.dip2px(5));
            tv.setOnClickListener(this);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTag(i);
            tv.setTextColor(textDefaultColor);
            tv.setLayoutParams(textParam);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);

            //默认显示的文字赋值
            if (StringUtils.isNotEmpty(textArr) && textArr.contains("-")) {
                // tabCount was set from this same split length, so split[i] stays in range.
                String[] split = textArr.split("-");
                if (split != null && split.length > 0) {
                    tv.setText(split[i]);
                }
            }


            // Index 0 is tested first, so a lone tab gets the first-tab background rather than the
            // last-tab one.
            if (i == INDEX_FIRST_TAB) {
                //默认选中项
                tv.setTextColor(textSelectColor);
                tv.setBackgroundResource(firstTabSelectedBg);

                tv.setSelected(true);
                lastSelectTab = tv;
            } else if (i == tabCount - 1) {
                tv.setBackgroundResource(lastTabSelectedBg);
            } else {
                tv.setBackgroundResource(middleTabSelectedBg);
            }

            tabTextViewList.add(tv);
            addView(tv);
        }
        setBackgroundResource(R.drawable.shape_white_border_oval);

    }


    /**
     * 某个TAB 发生 改变
     */
    public void selectTabChangeState(int tabIndex) {
        // Out-of-range indexes and the already-selected tab are ignored; otherwise the previous
        // tab returns to the default colour and unselected state, and the new tab becomes selected
        // and lastSelectTab.
        if (tabIndex >= 0 && tabIndex < tabTextViewList.size()) {
            TextView curSelectTabIndex = tabTextViewList.get(tabIndex);
            if (lastSelectTab != curSelectTabIndex) {
                if (lastSelectTab != null) {
                    lastSelectTab.setTextColor(textDefaultColor);
                    lastSelectTab.setSelected(false);
                }
                curSelectTabIndex.setTextColor(textSelectColor);
                curSelectTabIndex.setSelected(true);
                lastSelectTab = curSelectTabIndex;

                onClick(curSelectTabIndex);
            }
        }
    }


    /**
     * 某个TAB 被点击了
     *
     * @param clickTabIndex
     */
    public void selectTabView(int clickTabIndex) {
        // Acts like a tap on that tab: onClick() notifies the listener unless the tab is already
        // selected, and the highlight is not changed here.
        if (tabTextViewList.size() > clickTabIndex) {
            TextView textView = tabTextViewList.get(clickTabIndex);
            onClick(textView);
        }
    }


    /**
     * 初始化标题 显示的文本
     */
    public void outsideInitTabText(List<String> stringList) {
        // A null or empty list, or one with more than MAX_TAB_NUM (4) labels, hides the whole view
        // instead of building tabs.
        if (stringList == null || CollectionsUtils.isEmpty(stringList) || stringList.size() > MAX_TAB_NUM) {
            setVisibility(GONE);
        } else {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            //如果与现在有的不一致 进行重置 因为提前初始化了4个 最多4个
            if (stringList.size() != tabTextViewList.size()) {
                // A different count rebuilds every tab from scratch, so selection resets to tab 0
                // and the listener is not told. Example: 4 tabs from XML and a list of 2 give two
                // tabs with the first and last backgrounds.
                LayoutParams textParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                textParam.gravity = Gravity.CENTER_VERTICAL;
                tabTextViewList.clear();
                removeAllViews();

                for (int i = 0; i < stringList.size(); i++) {
                    TextView tv = new TextView(getContext());
                    tv.setMaxLines(1);
                    tv.setText("");
                    tv.setPadding(DensityUtil.dip2px(5), DensityUtil.dip2px(5), DensityUtil.dip2px(5), DensityUtil.dip2px(5));
                    tv.setOnClickListener(this);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tv.setTag(i);
                    tv.setTextColor(textDefaultColor);
                    tv.setLayoutParams(textParam);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);

                    if (i == INDEX_FIRST_TAB) {
                        //默认选中项
                        tv.setTextColor(textSelectColor);
                        tv.setBackgroundResource(firstTabSelectedBg);

                        tv.setSelected(true);
                        lastSelectTab = tv;
                    } else {
                        if (i == stringList.size() - 1) {
                            tv.setBackgroundResource(lastTabSelectedBg);
                        } else {
                            tv.setBackgroundResource(middleTabSelectedBg);
                        }
                    }
                    tv.setText(stringList.get(i));
                    tabTextViewList.add(tv);
                    addView(tv);
                }
            } else {
                // With the same count only the texts change, so the selected tab stays as it was.
                for (int i = 0; i < tabTextViewList.size(); i++) {
                    tabTextViewList.get(i).setText(stringList.get(i));
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Returning early keeps a tap on the selected tab from reaching the listener; the tag was
        // stored as an Integer when the tab was created, so the cast unboxes its index.
        if (v instanceof TextView) {
            //如果选中的是 当前选中的就不发生变化
            if (lastSelectTab == v) {
                return;
            }
            int tabIndex = (int) v.getTag();
            if (tabOnClickListener != null) {
                tabOnClickListener.onTabClick(tabIndex);
            }
        }
    }
}
