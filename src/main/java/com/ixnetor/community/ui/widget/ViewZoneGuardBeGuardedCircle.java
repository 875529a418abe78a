/*
 * Inflates a circular avatar layout with a level background and an optional hat. Callers can then
 * change the level, the hat and the face image. The hat's first state comes from the constructor
 * argument.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUrls;

public class ViewZoneGuardBeGuardedCircle extends RelativeLayout {

    private RichBgWithIconView mRichBgWithIconView;
    private YzImageView mUserHeader;
    private YzImageView mhatView;
    private boolean isGuiRen = false;

    public ViewZoneGuardBeGuardedCircle(Context context, AttributeSet attrs,boolean isGuiRen) {
        super(context, attrs);
        // isGuiRen must be set before initView, which reads it to set the hat's visibility.
        this.isGuiRen = isGuiRen;
        initView();
    }

    public ViewZoneGuardBeGuardedCircle(Context context,boolean isGuiRen) {
        this(context, null,isGuiRen);
        // Only this constructor makes the view clickable.
        setClickable(true);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_zone_guiren_guard_layout, this, true);
        mRichBgWithIconView = (RichBgWithIconView) view.findViewById(R.id.rich_bg_with_icon);
        mUserHeader = (YzImageView) view.findViewById(R.id.king_crown_iv);
        mhatView = (YzImageView) view.findViewById(R.id.guiren_hat);
        if (isGuiRen){
            mhatView.setVisibility(VISIBLE);
        }else{
            mhatView.setVisibility(GONE);
        }
    }

    public void setHatVisiable(boolean visiable){
        if (visiable){
            mhatView.setVisibility(VISIBLE);
        }else {
            mhatView.setVisibility(GONE);
        }
    }

    public void setRichBgWithIconViewAttr(int level) {
        mRichBgWithIconView.setFaceBgAndLevelIconByLevel(level);
    }

    public void loadHeaderFace(String face) {
        // A non-empty face is treated as a path under HttpUrls.ALI_SERVER_ADDRESS; a null or empty
        // face gives an empty URL, which is passed on with the placeholder resource.
        String faceUrl = StringUtils.isNotEmpty(face) ? HttpUrls.ALI_SERVER_ADDRESS + face : "";
        ImageLoaderHelper.getInstance().showSmallImage(faceUrl, mUserHeader, R.mipmap.default_place_holder_circle);
    }
}
