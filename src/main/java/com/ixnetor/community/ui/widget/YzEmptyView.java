/*
 * Empty-state placeholder that inflates an image, a tip text and a button into itself. It fills
 * them from attributes at construction, and its setters change them later. setOnClickListener is
 * redirected to the button, and setEmptyWithNoButton applies a preset of default text and icon
 * with the button hidden.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;

public class YzEmptyView extends RelativeLayout {
    private TextView               mButton;
    private TextView               mTvDescription;
    private ImageView              mIvDescription;

    public YzEmptyView(Context context) {
        super(context);
        init(context, null);
    }

    public YzEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YzEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.YzEmptyView);
        // getString gives null when the attribute is unset, so the isEmpty check below keeps the
        // layout's own text.
        String tips = typedArray.getString(1);
        Drawable emptyIcon = typedArray.getDrawable(0);
        typedArray.getBoolean(2, true);
        // Recycling before the inflate is fine because the values were already copied into locals.
        typedArray.recycle();

        //加载布局
        inflate(ctx, R.layout.layout_empty_view, this);
        mIvDescription = (ImageView) findViewById(R.id.iv_sad);
        mTvDescription = (TextView) findViewById(R.id.tv_tips);
        mButton = (TextView) findViewById(R.id.ib_gogo_invite);

        if (!TextUtils.isEmpty(tips)) {
            mTvDescription.setText(tips);
        }
        if (emptyIcon != null) mIvDescription.setImageDrawable(emptyIcon);

        // These params are set during construction; a parent that adds the view with its own
        // params, as XML inflation does, replaces them.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(lp);


    }

    private int getDefaultHeightWithoutTitleBar(Context context) {
        return ScreenUtils.getScreenHeight(context) - DensityUtil.dip2px(context, getResources().getDimension(R.dimen.topbar_height));
    }

    /**
     * The cast needs RelativeLayout.LayoutParams. The constructor sets that type, but a parent of
     * another kind replaces the params with its own kind, and the cast then throws.
     */
    public void setTopMargin(int top) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = top;
            // The params are passed back in so the new margin is applied and a layout is
            // requested.
            setLayoutParams(layoutParams);
        }
    }

    public void setTextDescription(String msg) {
        mTvDescription.setText(msg);
    }

    public void setImageDescription(int resId) {
        mIvDescription.setImageResource(resId);
    }

    public void setImageDescription(Drawable d) {
        mIvDescription.setImageDrawable(d);
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setButtonVisible(int visible) {
        mButton.setVisibility(visible);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mButton.setOnClickListener(l);
    }

    public void setEmptyWithNoButton() {
        setTextDescription(getContext().getString(R.string.empty_tips));
        setButtonVisible(GONE);
        setImageDescription(R.mipmap.icon_empty_view);
    }

}
