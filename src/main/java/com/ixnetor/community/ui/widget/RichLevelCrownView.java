/*
 * Shows an avatar inside a crown frame with a small level label, all inflated from one layout.
 * setLevel maps a level to one of eight crown tiers and shows the level within its tier. For tiers
 * 4 to 8 it plays an animated WebP asset when isWebpAnim is true. Other setters load special
 * animated frames for mystery, guiren and guard entries. The ratio setters only store values that
 * initAvatarSize later applies, while text size and colour come from XML attributes. Avatar URLs
 * go through UiTool.getSrcPic before ImageLoaderHelper loads them.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

public class RichLevelCrownView extends RelativeLayout {

    private static final float NO_CROWN_SIZE_FACOTR = 0.8f;

    private WebpAnimationView mCrownIv;
    private YzImageView                 mAvatar;
    private YzTextView                     mLevelTv;

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * Despite their constant-style names these are mutable. The setters change them, and only
     * initAvatarSize reads them.
     */
    private       float AVATAR_WIDTH_FACTOR = 0.65f; //头像在光环中的宽度
    private float TEXT_HEIGHT_FACTOR = 0.25f;//文本的高度比率
    private int TEXT_MARGIN_LEFT = 0;//文本的左边距

    /**
     * Defaults to true, so tiers 4 to 8 animate unless setWebpAnim(false) is called before
     * setLevel.
     */
    private boolean isWebpAnim = true;


    /**
     * The ratios set through the setters only take effect when this runs. For example, a width of
     * 200 gives a 200 x 200 crown, text height 50 and a 130 x 130 avatar. Layout params are only
     * changed here; no requestLayout() is issued.
     */
    public void initAvatarSize(int editeTextWidth) {

        LayoutParams crownParams = (LayoutParams) mCrownIv.getLayoutParams();
        crownParams.width = editeTextWidth;
        crownParams.height = editeTextWidth;

        LayoutParams levelTvParams = (LayoutParams) mLevelTv.getLayoutParams();
        levelTvParams.height = (int) (editeTextWidth * TEXT_HEIGHT_FACTOR);
        levelTvParams.setMargins(TEXT_MARGIN_LEFT, 0, 0, 0);
        LogUtils.debug("mLevelTv.getWidth() = " + levelTvParams.height);

        LayoutParams params = (LayoutParams) mAvatar.getLayoutParams();
        params.width = (int) (editeTextWidth * AVATAR_WIDTH_FACTOR);
        params.height = params.width;
        LogUtils.debug("mCrownIv.getWidth() = " + editeTextWidth);
        LogUtils.debug("params1.height = " + params.height);

    }

    public RichLevelCrownView(Context context) {
        this(context, null);
    }

    public RichLevelCrownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first because parseAttr styles mLevelTv. The one-argument
        // constructor passes null attrs, and the styled attributes then fall back to their
        // defaults.
        initView(context, attrs);
        parseAttr(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // With attachToRoot true the inflated children are added to this view, and the returned
        // view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_richlevel_crown_layout, this, true);
        mAvatar = (YzImageView) view.findViewById(R.id.avatar_view);
        mLevelTv = (YzTextView) view.findViewById(R.id.level_tv);
        mCrownIv = (WebpAnimationView) view.findViewById(R.id.crown_iv);
    }


    private void parseAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichLevelCrownView);

        // A size of 0 means none was given, so the layout's size is kept. The value is applied as
        // pixels because getDimension has already converted it.
        float levelTextSize = typedArray.getDimension(1, 0);//1 textSize，0 textColor
        if (levelTextSize != 0) {
            mLevelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);//单位px
        }
        // Defaults to white when no colour attribute is set.
        int levelTextColor = typedArray.getColor(0, ResourceUtils.getColor(R.color.white));
        mLevelTv.setTextColor(levelTextColor);
        typedArray.recycle();

    }

    public boolean isWebpAnim() {
        return isWebpAnim;
    }

    public void setWebpAnim(boolean webpAnim) {
        isWebpAnim = webpAnim;
    }

    /**
     * 用户头像 星级 等级
     *
     * @param level  星级
     * @param avatar 头像地址
     */
    public void setLevel(int level, String avatar) {
        avatar = UiTool.getSrcPic(avatar);

        ImageLoaderHelper.getInstance().showSmallImage(avatar, mAvatar);
        String levelStr = "";
        // Each tier covers five levels, and the label is the level within its tier. Example: 17
        // falls in 16 to 20, so it uses the fourth crown and shows "2". Above 35 there is no upper
        // bound: 42 shows "7" with the eighth crown.
        if (level <= 0) {
            mCrownIv.setImageResource(R.mipmap.crown_empty);
        }
        if (level > 0 && level <= 5) {
            levelStr = level + "";
            mCrownIv.setImageResource(R.mipmap.crown1);
        } else if (level > 5 && level <= 10) {
            mCrownIv.setImageResource(R.mipmap.crown2);
            levelStr = (level - 5) + "";
        } else if (level > 10 && level <= 15) {
            mCrownIv.setImageResource(R.mipmap.crown3);
            levelStr = (level - 10) + "";
        } else if (level > 15 && level <= 20) {
            levelStr = (level - 15) + "";
            // Only tiers 4 to 8 have animated variants; tiers 1 to 3 are always static images.
            if (!isWebpAnim) {
                mCrownIv.setImageResource(R.mipmap.crown4);
            } else {
                mCrownIv.start("asset:///level_webp/4.webp");

            }
        } else if (level > 20 && level <= 25) {
            levelStr = (level - 20) + "";
            if (!isWebpAnim) {
                mCrownIv.setImageResource(R.mipmap.crown5);
            } else {
                mCrownIv.start("asset:///level_webp/5.webp");

            }
        } else if (level > 25 && level <= 30) {
            levelStr = (level - 25) + "";
            if (!isWebpAnim) {
                mCrownIv.setImageResource(R.mipmap.crown6);
            } else {
                mCrownIv.start("asset:///level_webp/6.webp");

            }
        } else if (level > 30 && level <= 35) {
            levelStr = (level - 30) + "";
            if (!isWebpAnim) {
                mCrownIv.setImageResource(R.mipmap.crown7);
            } else {
                mCrownIv.start("asset:///level_webp/7.webp");

            }
        } else if (level > 35) {
            levelStr = (level - 35) + "";
            if (!isWebpAnim) {
                mCrownIv.setImageResource(R.mipmap.crown8);
            } else {
                mCrownIv.start("asset:///level_webp/8.webp");
            }
        }
        // For levels of 0 or below levelStr is still empty, and the label is cleared so no earlier
        // number stays.
        if (level > 0) {

            mLevelTv.setText(levelStr);
        } else {
            mLevelTv.setText("");
        }
    }

    /**
     * 神秘人
     *
     * @param avatar 头像地址
     */

    public void setMysteryMen(String avatar) {
        avatar = UiTool.getSrcPic(avatar);

        ImageLoaderHelper.getInstance().showSmallImage(avatar, mAvatar);
        // The label is left untouched, so text from an earlier setLevel stays visible.
        mCrownIv.start("asset:///level_webp/mystery.webp");
    }

    public void setGuiren(String avatar, String gif) {

        mCrownIv.startWithoutCount(gif);
        avatar = UiTool.getSrcPic(avatar);

        ImageLoaderHelper.getInstance().showSmallImage(avatar, mAvatar);
        // The bold typeface and 5 px left padding stay on the label for any later setLevel call on
        // this view.
        mLevelTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        mLevelTv.setText(ResourceUtils.getString(R.string.guiren));
        mLevelTv.setPadding(5, 0, 0, 0);
    }

    public void setGuard(String avatar, String gif) {
        mCrownIv.startWithoutCount(gif);
        avatar = UiTool.getSrcPic(avatar);

        ImageLoaderHelper.getInstance().showSmallImage(avatar, mAvatar);
    }


    public void setGuardHideFace() {
        ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_rank_hide_face, mAvatar, -1, -1);
    }

    /**
     * Takes effect only at the next initAvatarSize call.
     */
    public void setWidthRatio(float ratio) {
        this.AVATAR_WIDTH_FACTOR = ratio;
    }

    /**
     * Like setWidthRatio, this is only stored until initAvatarSize runs.
     */
    public void setTextHeightRation(float textHeightRation) {
        this.TEXT_HEIGHT_FACTOR = textHeightRation;
    }

    /**
     * 设置文本的左侧距离
     *
     * @param margin
     */
    public void setTextMarginLeft(int margin) {
        this.TEXT_MARGIN_LEFT = margin;
    }

    /**
     * 手动设置头像离边框的距离，达到调整光环大小的效果
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setmAvatarMargin(int left, int top, int right, int bottom) {
        if (mAvatar != null) {
            // The cast works because RelativeLayout's params extend MarginLayoutParams. Unlike
            // initAvatarSize, this method requests a layout itself.
            MarginLayoutParams params = (MarginLayoutParams) mAvatar.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            mAvatar.requestLayout();
        }
    }

    public void setAvatar(String avatar) {
        avatar = UiTool.getSrcPic(avatar);

        ImageLoaderHelper.getInstance().showSmallImage(avatar, mAvatar);
    }

}
