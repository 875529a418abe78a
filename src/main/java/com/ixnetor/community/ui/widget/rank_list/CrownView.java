/*
 * Draws a crown image with a circular avatar and a level icon placed on it, where each position
 * and size is a fraction of the crown image's current width or height. The constructor inflates
 * the children, reads the styleable attributes into the fraction fields and the crown resource id,
 * then resets the avatar to a placeholder. onLayout lets RelativeLayout place the children, then
 * overrides the avatar and icon bounds from those fractions. setScaleXY changes the avatar centre
 * at runtime and requests a new layout. loadHeader, setLevelIconByLevel and cleanMHeaderIvSrc swap
 * the avatar and icon images without changing placement.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.util.LevelManagerUtils;

/**
 * 带皇冠的头像视图控件
 * 头像和等级图标按照相对皇冠尺寸的比例摆放在皇冠上。
 */

public class CrownView extends RelativeLayout {
    protected YzImageView mCrownIv;
    protected YzImageView mHeaderIv;
    private YzImageView yzIvLevelIcon;

    /**
     * Avatar half-size as a fraction of crown width, then avatar centre as fractions of crown
     * width and height; each stays 0 when its attribute is absent.
     */
    protected float mScaleRadius;
    protected float mScaleX;
    protected float mScaleY;
    /**
     * Same three fractions for the level icon.
     */
    protected float mIconScaleRadius;
    protected float mIconScaleX;
    protected float mIconScaleY;

    /**
     * Only value 1 has an effect: on a size change the crown is brought in front of the other
     * children.
     */
    protected int mDisplayWay;
    /**
     * Crown drawable id from the crown_src attribute, with 0 meaning none. onLayout decodes this
     * id to learn the crown's source size.
     */
    protected int mCrownSrcId = 0;

    public CrownView(Context context) {
        this(context, null);
    }

    /**
     * Order matters: the child views must exist before parseAttrbute writes images into them, and
     * the placeholder reset runs last, so the avatar starts as the default circle and the level
     * icon starts empty.
     */
    public CrownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        parseAttrbute(context, attrs);
        cleanMHeaderIvSrc();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_crown_view_layout, this, true);
        mCrownIv = (YzImageView) view.findViewById(R.id.crown_iv);
        mHeaderIv = (YzImageView) view.findViewById(R.id.header_iv);
        yzIvLevelIcon = (YzImageView) view.findViewById(R.id.yziv_level_icon);
    }

    public void setScaleXY(float x,float y){
        // Non-positive fractions are ignored and the previous centre is kept; requestLayout makes
        // onLayout reposition the avatar with the new values.
        if (x<=0 || y<=0){
            return;
        }
        mScaleX = x;
        mScaleY = y;
        requestLayout();
    }

    protected void parseAttrbute(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CrownView);

        // Iterating up to getIndexCount visits only the attributes actually set, so unset ones
        // keep their field defaults.
        for (int i = 0, count = ta.getIndexCount(); i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr){
                case R.styleable.CrownView_crown_src:
                    mCrownSrcId = ta.getResourceId(attr, 0);
                    if (mCrownSrcId != 0){
                        mCrownIv.setImageBitmap(BitmapFactory.decodeResource(getResources(),mCrownSrcId) );
                    }
                    break;
                case R.styleable.CrownView_display_way:
                    mDisplayWay = ta.getInt(attr, 0);
                    break;
                case R.styleable.CrownView_header_src:
                    int headerSrcId = ta.getResourceId(attr, 0);
                    if (headerSrcId != 0){
                        // A header image given in XML is loaded as a 100x100 local thumbnail.
                        ImageLoaderHelper.getInstance().showLocalThumb(null, headerSrcId, mHeaderIv, 100, 100);
                    }
                    break;
                case R.styleable.CrownView_icon_scale_radius:
                    mIconScaleRadius = ta.getFloat(attr, 0);
                    break;
                case R.styleable.CrownView_icon_scale_x:
                    mIconScaleX = ta.getFloat(attr, 0);
                    break;
                case R.styleable.CrownView_icon_scale_y:
                    mIconScaleY = ta.getFloat(attr, 0);
                    break;
                case R.styleable.CrownView_scale_radius:
                    mScaleRadius = ta.getFloat(attr, 0);
                    break;
                case R.styleable.CrownView_scale_x:
                    mScaleX = ta.getFloat(attr, 0);
                    break;
                case R.styleable.CrownView_scale_y:
                    mScaleY = ta.getFloat(attr, 0);
                    break;
            }
        }

        // Recycling hands the TypedArray back to the framework, so it must not be read after this
        // line.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any mDisplayWay other than 1 leaves the drawing order of the children as inflated.
        switch (mDisplayWay){
            case 1:
                mCrownIv.bringToFront();
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // RelativeLayout positions all children first, so mCrownIv has its final width and height
        // before they are used below.
        super.onLayout(changed, left, top, right, bottom);
        //获得皇冠图片的当前大小，和原图片大小的比例
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(),mCrownSrcId);
        // These are the ratios of displayed crown size to source bitmap size, and a null bitmap
        // gives 1. Example: a crown shown at 200x150 from a 100x100 source gives 2.0 and 1.5.
        float widthScaleRatio = srcBitmap == null ? 1f : (float)mCrownIv.getWidth() / (float)srcBitmap.getWidth();
        float heightScaleRatio = srcBitmap == null ? 1f : (float)mCrownIv.getHeight() / (float)srcBitmap.getHeight();
        // Keeps the smaller ratio, which is 1.5 in the example above.
        float ratio = widthScaleRatio > heightScaleRatio ? heightScaleRatio : widthScaleRatio;


        /**
         * 当前控件宽度 / 图片原宽度，作为图像的缩放比例
         */
        int compare = ratio > 1f ? 1 : ratio == 1f ? 0 : -1;
        boolean isScaling = false;
        switch (compare){
            case 1:
                isScaling = true;
                break;
            case 0:
                isScaling = false;
                break;
            case -1:
                isScaling = false;
                break;
        }

        // The LayoutParams get width1, but the explicit layout call below spans twice that,
        // because width1 is used as a half-size around the centre.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderIv.getLayoutParams();
        int width1 = (int)(mScaleRadius * mCrownIv.getWidth());
        params.height = width1;
        params.width = width1;

        //头像居于某个小圆圈的位置
        int headerCenterX = (int) (mCrownIv.getWidth() * mScaleX);
        int headerCenterY = (int) (mCrownIv.getHeight() * mScaleY);
        mHeaderIv.layout(headerCenterX - width1,
                headerCenterY - width1,
                headerCenterX + width1,
                headerCenterY + width1);

        //等级图标
        int width3 = (int) (mIconScaleRadius * mCrownIv.getWidth());
        int left1 = (int) (mCrownIv.getWidth() * mIconScaleX);
        int top1 = (int) (mCrownIv.getHeight() * mIconScaleY);
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) yzIvLevelIcon.getLayoutParams();
        iconParams.height = width3;
        iconParams.width = width3;
        yzIvLevelIcon.layout(left1 - width3,
                top1 - width3,
                left1 + width3,
                top1 + width3);
    }

    public void loadHeader(String headerUrl,int defaultImg){
        // An empty URL returns without touching mHeaderIv, so the current image stays. Otherwise
        // the path is appended to HttpUrls.ALI_SERVER_ADDRESS, so headerUrl must be a path
        // relative to that address.
        if (StringUtils.isEmpty(headerUrl)){
            return;
        }
        ImageLoaderHelper.getInstance().showSmallImage(HttpUrls.ALI_SERVER_ADDRESS + headerUrl, mHeaderIv, defaultImg);
    }

    public void loadHeader(String headerUrl){
        loadHeader(headerUrl,R.mipmap.default_place_holder_circle);
    }


    public void setLevelIconByLevel(int levelId) {
        if (yzIvLevelIcon == null) {
            return;
        }
        // Clearing first drops the previous level drawable. Level 0 then shows a transparent
        // drawable, and any other id is handed to LevelManagerUtils.
        yzIvLevelIcon.setImageResource(0);
        if (levelId == 0){
            yzIvLevelIcon.setImageResource(R.drawable.transparent_bg);
        }else{
            LevelManagerUtils.getInstance().updateLevelUiIcon(levelId, yzIvLevelIcon);
        }
    }

    /**
     * Changes only the displayed crown; mCrownSrcId, and so the source size that onLayout decodes,
     * stays tied to the attribute value.
     */
    public void setmCrownSrc(int id) {
        mCrownIv.setImageResource(id);
    }

    public void cleanMHeaderIvSrc(){
        cleanMHeaderIvSrc(R.mipmap.default_place_holder_circle);
    }


    /**
     * The null checks let this run even if a child is missing from the layout; resource 0 leaves
     * the level icon without an image.
     */
    public void cleanMHeaderIvSrc(int id) {
        if (mHeaderIv != null){
            mHeaderIv.setImageResource(id);
        }
        if (yzIvLevelIcon != null){
            yzIvLevelIcon.setImageResource(0);
        }
    }
    public YzImageView getmHeaderIv() {
        return mHeaderIv;
    }
}
