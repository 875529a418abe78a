/*
 * Inflates a bottom share prompt and fills it from a ShareSpreadDialogBean. init binds the child
 * views and tints part of the fixed tip text. setData writes the count, the level background and
 * the avatar. showLoadingProgress and showNetworkErrorTip toggle a spinner or put an error message
 * in place of the count. Every method uses views looked up in init, which the constructors run
 * first.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.ShareSpreadDialogBean;
import com.ixnetor.community.util.UiTool;

/**
 * 底部分享提示框
 */
public class LiveShareBottomView extends FrameLayout {
    private TextView tv_spread_degree, tv_tips; // 播放量
    private RichBgWithIconView richBgWithIconView;
    private YzImageView yiv_user; // 用户头像
    private  ImageView iv_Progress;
    private String roomId;

    public LiveShareBottomView(Context context) {
        this(context, null);
    }

    public LiveShareBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the layout into this frame and caches its children. The tip string goes through
     * StringUtils.processColor with a gray color and the quoted phrase in the array, so that
     * phrase is the part to be tinted.
     */
    private void init() {
        inflate(getContext(), R.layout.view_live_share_bottom, this);
        richBgWithIconView = (RichBgWithIconView) findViewById(R.id.rich_bg_with_icon);
        tv_spread_degree = (TextView) findViewById(R.id.tv_spread_degree);
        yiv_user = (YzImageView) findViewById(R.id.yiv_user);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        iv_Progress= (ImageView) findViewById(R.id.iv_Progress);
        SpannableString spannableString = StringUtils.processColor(getResources().getString(R.string.share_bottom_tips), ContextCompat.getColor(getContext(), R.color.text_gray_version_5), new String[]{"“返回丫播”"});
        tv_tips.setText(spannableString);
    }

    /**
     * A null bean leaves the earlier content on screen. num becomes text by string concatenation,
     * so 1200 shows as "1200" with no grouping.
     */
    public void setData(ShareSpreadDialogBean bean) {
        if (bean == null) return;
        tv_spread_degree.setText(bean.num + "");
        richBgWithIconView.setFaceBgAndLevelIconByLevel(bean.level);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.face), yiv_user, R.mipmap.default_place_holder_circle);

    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the spinner keeps its space in the layout. The
     * animation is started only when showing. The drawable is cast to AnimationDrawable, so the
     * layout's image has to be one.
     */
    public void showLoadingProgress(boolean show) {
        iv_Progress.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        if (show && iv_Progress.getDrawable() != null) {
            ((AnimationDrawable) iv_Progress.getDrawable()).start();
        }
    }

    /**
     * The error text goes into the same TextView as the count, so the count comes back only when
     * setData is called again.
     */
    public void showNetworkErrorTip() {
        tv_spread_degree.setText(getResources() == null? "": getResources().getString(R.string.share_bottom_network_error));
    }
}
