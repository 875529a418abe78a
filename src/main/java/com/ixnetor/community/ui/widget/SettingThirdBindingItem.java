/*
 * Settings row for one third-party account type (QQ, WeChat or Weibo), showing an icon, logo,
 * name, optional dividers and a bind/unbind button. Its fixed look comes from XML attributes in
 * init. Callers then set the ThirdBindingType, the listener and the current state through
 * setBindingBtnState. A tap on the button sends the stored type to the listener, calling
 * unBindingOnClick when isBinding is true and bindingOnClick otherwise. isBinding changes only
 * through setBindingBtnState, so that call decides which callback fires, and bindingType is null
 * until setBindingType is called.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

/**
 * Description：第三方授权的Item
 */
public class SettingThirdBindingItem extends FrameLayout implements View.OnClickListener {
    /**
     * Description：第三方绑定事件接口
     */
    public interface BindingOnClickListener {
        /**
         * Description：第三方绑定事件
         *
         * @param bindingType ThirdBindingType say:依托与枚举{@link ThirdBindingType}
         *                    来表明是那个第三方绑定
         */
        void bindingOnClick(ThirdBindingType bindingType);

        /**
         * Description：第三方解绑事件
         *
         * @param bindingType ThirdBindingType say:依托与枚举{@link ThirdBindingType}
         *                    来表明是那个第三方绑定
         */
        void unBindingOnClick(ThirdBindingType bindingType);
    }

    /**
     * Description：第三方绑定的类型
     */
    public enum ThirdBindingType {
        THIRD_QQ, WECHAT, WEIBO
    }

    /** 第三方的名称 */
    private String thirdName      = "";
    /** 左侧的Icon */
    private int    thirdIcon      = -1;
    /** 右侧的Logo */
    private int    thirdLogo      = -1;
    /** 上的分割线 */
    private boolean isVisibleTopLine = false;
    /** 下的分割线 */
    private boolean isVisibleBottomLine = false;

    /** 是否已绑定 */
    private boolean isBinding = false;
    /** Item第三方名称的TextView */
    private YzTextView tvThirdName;
    /** Item第三方图标的ImageView */
    private YzImageView ivThirdIcon;
    /** Item第三方标志的ImageView */
    private YzImageView ivThirdLogo;
    /** 上的分割线 */
    private View viewTopLine;
    /** 下的分割线 */
    private View viewBottomLine;
    /** Item的第三方绑定 */
    private YzTextView yztvThirdBinding;
    /** 上下文 */
    private Context    context;
    /** 第三方绑定类型 */
    private ThirdBindingType bindingType;
    /**
     * May be null, in which case taps on the button do nothing.
     */
    private BindingOnClickListener listener;

    public SettingThirdBindingItem(@NonNull Context context) {
        this(context, null);
    }

    public SettingThirdBindingItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Stays null until setBindingType, and is handed to the listener exactly as stored.
        bindingType = null;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_setting_third_binding_item, this);
        ivThirdIcon = (YzImageView) findViewById(R.id.iv_third_icon);
        ivThirdLogo = (YzImageView) findViewById(R.id.iv_third_logo);
        tvThirdName = (YzTextView) findViewById(R.id.tv_third_name);
        yztvThirdBinding = (YzTextView) findViewById(R.id.yztv_third_binding);
        yztvThirdBinding.setOnClickListener(this);


        viewTopLine = findViewById(R.id.view_top_line);
        viewBottomLine = findViewById(R.id.view_bottom_line);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingThirdBindingItem);
            // A result of -1 means the attribute was not given, and the layout's own image is left
            // in place.
            thirdIcon = typedArray.getResourceId(2, -1);
            thirdLogo = typedArray.getResourceId(3, -1);
            // The name read here is applied only when StringUtils.isNotEmpty accepts it; otherwise
            // the layout's text stays.
            thirdName = typedArray.getString(4);
            isVisibleTopLine = typedArray.getBoolean(1, false);
            isVisibleBottomLine = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        if (StringUtils.isNotEmpty(thirdName))
            tvThirdName.setText(thirdName);
        if (thirdIcon != -1)
            ivThirdIcon.setImageResource(thirdIcon);
        if (thirdLogo != -1)
            ivThirdLogo.setImageResource(thirdLogo);
        // Both dividers are hidden unless their attribute is true, including when no attributes
        // are given.
        viewTopLine.setVisibility(isVisibleTopLine ? VISIBLE : GONE);
        viewBottomLine.setVisibility(isVisibleBottomLine ? VISIBLE : GONE);
    }
    public void setBindingType(ThirdBindingType bindingType) {
        this.bindingType = bindingType;
    }
    /**
     * Description：设置第三方绑定事件监听
     *
     * @param listener
     */
    public void setBindingOnClickListener(BindingOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Description：动态设置更改绑定名字
     *
     * @param name
     */
    public void setTvThirdName(String name) {
        tvThirdName.setText(name);
    }

    public YzImageView getIvThirdIconView() {
        return ivThirdIcon;
    }

    public YzImageView getIvThirdLogoView() {
        return ivThirdLogo;
    }

    /**
     * Description：设置绑定按钮的状态
     *
     * @param isBinding
     */
    public void setBindingBtnState(boolean isBinding) {
        // true shows the unbind text in orange and false the bind text in white text color; the
        // selected state follows the same flag so state-based drawables can match it.
        this.isBinding = isBinding;
        if (isBinding) {
            yztvThirdBinding.setTextColor(Color.parseColor("#FF5D00"));
            yztvThirdBinding.setText(ResourceUtils.getString(R.string.third_unbinding));
        } else {
            yztvThirdBinding.setTextColor(ResourceUtils.getColor(R.color.white_text_color));
            yztvThirdBinding.setText(ResourceUtils.getString(R.string.third_binding));
        }
        yztvThirdBinding.setSelected(isBinding);
    }

    @Override
    public void onClick(View v) {
        // Only the binding button has this view as its click listener.
        switch (v.getId()) {
            case R.id.yztv_third_binding:
                if (null != listener) {
                    if (isBinding)
                        listener.unBindingOnClick(bindingType);
                    else
                        listener.bindingOnClick(bindingType);
                }
                break;
        }
    }
}
