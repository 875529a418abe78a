/*
 * Shows a user's avatar with a level badge or a new-user tag, and an optional crown. setGuiren
 * stores a flag, moves the badge and shows or hides the crown; setFaceData reads that flag to
 * choose between zero padding and a level-coloured circle behind the face. Call setGuiren before
 * setFaceData, because a later setGuiren call does not redo the face background.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

public class FaceView extends FrameLayout {


    private boolean mIsGuiren;
    private ImageView iv_crown;
    private YzImageView iv_face;
    private YzImageView iv_level_icon;

    public FaceView(Context context) {
        super(context);
        init();
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflates the layout into this view itself, so the findViewById calls that follow resolve
        // against it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_faceview, this);
        iv_face = (YzImageView) findViewById(R.id.iv_face);
        iv_crown = (ImageView) findViewById(R.id.iv_crown);
        iv_level_icon = (YzImageView) findViewById(R.id.iv_level_icon);
    }

    public void setFaceData(int userLevel, String profileImage, int isNew) {
        // The colour comes from the level lookup and is used only on the non-crown path below.
        int color = LevelManagerUtils.getInstance().getColorByLevel(userLevel, false);
        // With the flag set, padding is removed so the image fills the view; otherwise a flat oval
        // in the level colour is set as the background behind the image.
        if (mIsGuiren) {
            iv_face.setPadding(0, 0, 0, 0);
        } else {
            iv_face.setBackgroundDrawable(getCircleShape(color));
        }

        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(profileImage), iv_face);
        LogUtils.debug("kevin, viewer face -> "+UiTool.getSrcPic(profileImage));
        //评论的新人
        if (userLevel > 0) {
            LevelManagerUtils.getInstance().updateLevelUiIcon(userLevel, iv_level_icon);
            iv_level_icon.setVisibility(VISIBLE);
        } else if (isNew == 1) {
            iv_level_icon.setImageResource(R.mipmap.icon_new_person_tag);
            iv_level_icon.setVisibility(VISIBLE);
        } else {
            iv_level_icon.setVisibility(GONE);
        }

    }

    public void setGuiren(boolean isGuiren) {
        mIsGuiren = isGuiren;
        // The cast needs the badge's parent to give it margin-capable params; FrameLayout params
        // qualify.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) iv_level_icon.getLayoutParams();
        if (isGuiren) {
            params.leftMargin = DensityUtil.dip2px(getContext(), 5);
            iv_level_icon.setLayoutParams(params);
            iv_crown.setVisibility(VISIBLE);
        } else {
            // A negative margin of -15dp pulls the badge left over the avatar, while the +5dp
            // above keeps it clear of the crowned layout.
            params.leftMargin = DensityUtil.dip2px(getContext(), -15);
            iv_level_icon.setLayoutParams(params);
            iv_crown.setVisibility(GONE);
        }
    }

    /**
     * Builds a solid-filled oval; its size comes from the view it is set on, since no intrinsic
     * size is given.
     */
    private ShapeDrawable getCircleShape(int color) {
        ShapeDrawable shp = new ShapeDrawable();
        shp.setShape(new OvalShape());
        shp.getPaint().setColor(color);
        return shp;
    }
}
