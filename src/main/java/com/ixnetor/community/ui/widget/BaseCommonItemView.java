/*
 * Base for list-item views that inflate their own layout and bind one data item of type T. Both
 * constructors inflate the layout returned by getLayoutId, when it is non-zero, into this view and
 * then call init, so the subclass finds its child views there. setData binds an item and its
 * position afterwards. The remaining helpers convert dp and px, read resources, and choose a
 * display colour for a rank-list user name.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;

/**
 * itemView基类
 */
public abstract class BaseCommonItemView<T> extends RelativeLayout implements View.OnClickListener {
    public BaseCommonItemView(Context context) {
        super(context);
        initSomething();
    }

    public BaseCommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSomething();
    }

    /**
     * 注册事件,重写时手动调用
     */
    protected void registerClick() {
        // Routes clicks on the whole item to this object's onClick, which the subclass must supply
        // because this class declares OnClickListener without implementing it.
        setOnClickListener(this);
    }

    /**
     * 初始化数据和布局
     */
    private void initSomething() {
        // getLayoutId and init run from the superclass constructor, so fields initialised in a
        // subclass's declarations are not yet assigned when they execute.
        if (getLayoutId() != 0) {
            View.inflate(getContext(), getLayoutId(), this);
        }
        init();
    }

    public abstract int getLayoutId();

    /**
     * 注册事件,初始化控件
     */
    public abstract void init();

    /**
     * 绑定数据
     *
     * @param data 数据
     * @param pos 位置
     */
    public abstract void setData(T data, int pos);

    /**
     * The cast is unchecked: the target type comes from the assignment, and a wrong type fails
     * with ClassCastException where the result is used.
     */
    public <V extends View> V fv(int id) {
        return (V) findViewById(id);
    }

    /**
     * dp与像素转换
     *
     * @param dpValue
     * @return
     */
    protected int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 1.5, 3dp gives 4.5
        // + 0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp与像素转换
     */
    protected int pxToDp(float pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Same rounding in reverse; at density 1.5, 5px gives 3.33 + 0.5, truncated to 3dp.
        return (int) (pxValue / scale + 0.5f);
    }

    protected String getResString(int res) {
        if (getContext() == null) {
            return "";
        } else {
            return getContext().getResources().getString(res);
        }
    }

    protected int getResColor(int res) {
        if (getContext() == null) {
            return 0;
        } else {
            return getContext().getResources().getColor(res);
        }
    }
    /**
     * 获取用户昵称颜色
     *
     * @return
     */
    public int getNameColor(RankListEntity entity) {
        // Levels 0 to 2 use the fixed black3 colour; -1 and below, and levels above 2, fall
        // through to the entity's own colour.
        if (entity.level > -1 && entity.level <= 2) {
            return ResourceUtils.getColor(R.color.black3);
        }
        return entity.getNameColor();
    }
}
