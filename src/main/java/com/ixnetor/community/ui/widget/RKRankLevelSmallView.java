/*
 * Shows a compact rank badge made of a tier medal image, up to five star slots and a level name,
 * all driven by one start(pkLevel, pkStars, context) call. start() makes the view visible and
 * clears every star image through reSetData(). It then runs setStarStatus(), which picks the
 * visible star slots, their fill order and the medal, and setPkLevelName(), which writes the
 * label. setStarStatus() rebuilds starList before setStarPicture() reads it, so those two steps
 * must stay in that order. Levels 1–3 use three stars, 4–7 four and 8–22 five; level 23 and up
 * shows no star slots and puts the star count into the label instead.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ViewPkRankSmallLevelBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：RK小级别
 */
public class RKRankLevelSmallView extends RelativeLayout {

    /**
     * Generated binding for view_pk_rank_small_level; the child-view fields below are shortcuts
     * into it, filled once in initView().
     */
    public ViewPkRankSmallLevelBinding binding;
    private YzImageView imgStar1;
    private YzImageView imgStar2;
    private YzImageView imgStar3;
    private YzImageView imgStar4;
    private YzImageView imgStar5;
    private YzImageView imgDefualtStar1;
    private YzImageView imgDefualtStar2;
    private YzImageView imgDefualtStar3;
    private YzImageView imgDefualtStar4;
    private YzImageView imgDefualtStar5;

    private RelativeLayout rlStart1;
    private RelativeLayout rlStart2;
    private RelativeLayout rlStart3;
    private RelativeLayout rlStart4;
    private RelativeLayout rlStart5;
    private Context mContext;
    private YzImageView mImgPiagam;
    private YzTextView mLevelName;
    /**
     * Star images in the order they light up for the current level; addPictures() rebuilds it on
     * each start() for levels 1–22 and leaves it unchanged for other levels, where every star slot
     * is hidden.
     */
    List<YzImageView> starList = new ArrayList<>();

    public RKRankLevelSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RKRankLevelSmallView(Context context) {
        this(context, null);
    }

    private void initView() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout, and every view field is read from the binding right after.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_pk_rank_small_level, this, true);
        imgStar1 = binding.imgStar1;
        imgStar2 = binding.imgStar2;
        imgStar3 = binding.imgStar3;
        imgStar4 = binding.imgStar4;
        imgStar5 = binding.imgStar5;
        imgDefualtStar1 = binding.imgDefaultStar1;
        imgDefualtStar2 = binding.imgDefaultStar2;
        imgDefualtStar3 = binding.imgDefaultStar3;
        imgDefualtStar4 = binding.imgDefaultStar4;
        imgDefualtStar5 = binding.imgDefaultStar5;
        rlStart1 = binding.rlStar1;
        rlStart2 = binding.rlStar2;
        rlStart3 = binding.rlStar3;
        rlStart4 = binding.rlStar4;
        rlStart5 = binding.rlStar5;
        mImgPiagam = binding.imgPiagam;
        mLevelName = binding.levelName;
    }

    /**
     * Can be called repeatedly, because each call first clears stars left by the previous one, so
     * the order reset, stars, name must stay. Example: start(5, 2, ctx) shows four slots, lights
     * imgStar4 and imgStar2, sets the silver medal and the pk_silver_3 label.
     */
    public void start(int pkLevel, int pkStars, @NonNull Context context) {
        this.mContext = context;
        setVisibility(VISIBLE);
        reSetData();
        setStarStatus(pkLevel, pkStars);
        //设置 级别名字
        setPkLevelName(pkLevel, pkStars);
    }

    /**
     * @param pkLevel 段位级别
     * @param pkStars 目前星级数
     */
    private void setStarStatus(final int pkLevel, int pkStars) {


        // For each tier, the rlStart containers decide which slots are shown and the addPictures()
        // argument order decides which slot lights first.
        switch (pkLevel) {
            //青铜  初级别
            case 1:
            case 2:
            case 3:
                setViewVisible(rlStart1, View.VISIBLE);
                setViewVisible(rlStart2, View.VISIBLE);
                setViewVisible(rlStart3, View.VISIBLE);
                // INVISIBLE rather than GONE keeps slots 4 and 5 taking up space, while the
                // four-star case below removes slot 1 with GONE.
                setViewVisible(rlStart4, View.INVISIBLE);
                setViewVisible(rlStart5, View.INVISIBLE);

                addPictures(starList, imgStar2, imgStar1, imgStar3);
                setStarPicture(pkLevel, pkStars, 3, R.mipmap.icon_pk_rank_gold_small_star1, R.mipmap.icon_pk_rank_gold_small_star2);
                setClassPiagam(R.mipmap.icon_pk_rank_bronze_small);
                break;
            //白银  中级别
            case 4:
            case 5:
            case 6:
            case 7:
                setViewVisible(rlStart1, View.GONE);
                setViewVisible(rlStart2, View.VISIBLE);
                setViewVisible(rlStart3, View.VISIBLE);
                setViewVisible(rlStart4, View.VISIBLE);
                setViewVisible(rlStart5, View.VISIBLE);

                // With slot 1 gone the stars light in the order slot 4, 2, 3, 5; pkStars 3 lights
                // imgStar4, imgStar2 and imgStar3.
                addPictures(starList, imgStar4, imgStar2, imgStar3, imgStar5);

                setStarPicture(pkLevel, pkStars, 4, R.mipmap.icon_pk_rank_gold_small_star1, R.mipmap.icon_pk_rank_gold_small_star2);
                setClassPiagam(R.mipmap.icon_pk_rank_silver_small);
                break;
            //黄金、白金、钻石  高级别
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                setViewVisible(rlStart1, View.VISIBLE);
                setViewVisible(rlStart2, View.VISIBLE);
                setViewVisible(rlStart3, View.VISIBLE);
                setViewVisible(rlStart4, View.VISIBLE);
                setViewVisible(rlStart5, View.VISIBLE);

                addPictures(starList, imgStar4, imgStar2, imgStar1, imgStar3, imgStar5);

                // This inner switch only picks the medal: 8–12 gold, 13–17 platinum, 18–22
                // diamond; star count and star images are the same for all three bands.
                switch (pkLevel) {
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        setStarPicture(pkLevel, pkStars, 5, R.mipmap.icon_pk_rank_gold_small_star1, R.mipmap.icon_pk_rank_gold_small_star2);
                        setClassPiagam(R.mipmap.icon_pk_rank_gold_small);
                        break;
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        setStarPicture(pkLevel, pkStars, 5, R.mipmap.icon_pk_rank_gold_small_star1, R.mipmap.icon_pk_rank_gold_small_star2);
                        setClassPiagam(R.mipmap.icon_pk_rank_platinum_small);
                        break;
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        setStarPicture(pkLevel, pkStars, 5, R.mipmap.icon_pk_rank_gold_small_star1, R.mipmap.icon_pk_rank_gold_small_star2);
                        setClassPiagam(R.mipmap.icon_pk_rank_diamond_small);
                        break;
                }
                break;
            // 最高段位王者
            default:
                // The default branch covers level 23 and up and also anything below 1, such as 0
                // or negative values; starList is not rebuilt here because every slot is GONE.
                if (pkLevel >= 23) {
                    setViewVisible(rlStart1, View.GONE);
                    setViewVisible(rlStart2, View.GONE);
                    setViewVisible(rlStart3, View.GONE);
                    setViewVisible(rlStart4, View.GONE);
                    setViewVisible(rlStart5, View.GONE);
                    setClassPiagam(R.mipmap.icon_pk_rank_king_small);
                } else {
                    setViewVisible(rlStart1, View.GONE);
                    setViewVisible(rlStart2, View.GONE);
                    setViewVisible(rlStart3, View.GONE);
                    setViewVisible(rlStart4, View.GONE);
                    setViewVisible(rlStart5, View.GONE);
                    // Levels below 1 pass resource id 0 instead of a medal.
                    setClassPiagam(0);
                }
                break;
        }
    }

    /**
     * Each call makes the label visible again and hides llStarKing before choosing text. Within a
     * tier the string suffix counts down as the level rises: level 1 is pk_bronze_3 and level 3 is
     * pk_bronze_1.
     */
    private void setPkLevelName(int pkLevel, int pkStars) {
        mLevelName.setVisibility(VISIBLE);
        binding.llStarKing.setVisibility(GONE);
        switch (pkLevel) {
            case 1:
                mLevelName.setText(R.string.pk_bronze_3);
                break;
            case 2:
                mLevelName.setText(R.string.pk_bronze_2);
                break;
            case 3:
                mLevelName.setText(R.string.pk_bronze_1);
                break;
            case 4:
                mLevelName.setText(R.string.pk_silver_4);
                break;
            case 5:
                mLevelName.setText(R.string.pk_silver_3);
                break;
            case 6:
                mLevelName.setText(R.string.pk_silver_2);
                break;
            case 7:
                mLevelName.setText(R.string.pk_silver_1);
                break;
            case 8:
                mLevelName.setText(R.string.pk_gold_5);
                break;
            case 9:
                mLevelName.setText(R.string.pk_gold_4);
                break;
            case 10:
                mLevelName.setText(R.string.pk_gold_3);
                break;
            case 11:
                mLevelName.setText(R.string.pk_gold_2);
                break;
            case 12:
                mLevelName.setText(R.string.pk_gold_1);
                break;
            case 13:
                mLevelName.setText(R.string.pk_platinum_5);
                break;
            case 14:
                mLevelName.setText(R.string.pk_platinum_4);
                break;
            case 15:
                mLevelName.setText(R.string.pk_platinum_3);
                break;
            case 16:
                mLevelName.setText(R.string.pk_platinum_2);
                break;
            case 17:
                mLevelName.setText(R.string.pk_platinum_1);
                break;
            case 18:
                mLevelName.setText(R.string.pk_diamond_5);
                break;
            case 19:
                mLevelName.setText(R.string.pk_diamond_4);
                break;
            case 20:
                mLevelName.setText(R.string.pk_diamond_3);
                break;
            case 21:
                mLevelName.setText(R.string.pk_diamond_2);
                break;
            case 22:
                mLevelName.setText(R.string.pk_diamond_1);
                break;
            default:
                // Level 23 and up builds the king name followed by " x" and the star count, then
                // puts an 8dp by 8dp star drawable over the single character at pkKing.length(),
                // the space before "x". Example: a 2-character name and pkStars 7 give a
                // 5-character text with the star over index 2 and "x7" after it.
                if (pkLevel >= 23) {
                    String pkKing = ResourceUtils.getString(R.string.pk_king);
                    SpannableStringBuilder name = new SpannableStringBuilder(pkKing + " x" + pkStars);
                    Drawable drawable = YzApplication.context.getResources().getDrawable(R.mipmap.pk_star_full);
                    UrlImageSpan drawableSpan = new VerticalCenterImageSpan(drawable);
                    drawableSpan.setDrawableSize(DensityUtil.dip2px(8), DensityUtil.dip2px(8));
                    name.setSpan(drawableSpan, pkKing.length(), pkKing.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    mLevelName.setText(name);
                } else {
                    // Levels below 1 hide the label entirely.
                    mLevelName.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * @param pkLevel
     * @param pkStars
     * @param maxStarNum    每个级别的最多星级 不包括皇冠
     * @param starImg
     * @param defaultStarId
     */
    private void setStarPicture(int pkLevel, int pkStars, int maxStarNum, int starImg, int defaultStarId) {
        //更新用户的默认星级背景图
        setYzImageviewSource(defaultStarId, imgDefualtStar1, imgDefualtStar2, imgDefualtStar3, imgDefualtStar4, imgDefualtStar5);

        // All five background stars were just set, hidden slots included; this lights the first
        // pkStars entries of starList with starImg. If pkStars is above the slot count or
        // maxStarNum, nothing lights and only backgrounds show: level 2 with pkStars 4 (three
        // slots) shows three empty stars. Zero or negative pkStars lights none.
        if (starList != null && pkStars <= starList.size() && pkStars <= maxStarNum) {
            for (int i = 0; i < starList.size(); i++) {
                if (i < pkStars) {
                    starList.get(i).setImageResource(starImg);
                }
            }
        }
    }


    /**
     * 设置段位奖章
     *
     * @param resid 段位资源图片
     */
    private void setClassPiagam(int resid) {
        mImgPiagam.setImageResource(resid);
    }


    /**
     * Clears the list, then appends the views in argument order, which becomes the fill order used
     * by setStarPicture(); the list is a raw type, so its element type is not checked.
     */
    private void addPictures(List list, YzImageView... yzImageViews) {
        if (list != null && list.size() != 0) {
            list.clear();
        }
        for (int i = 0; i < yzImageViews.length; i++) {
            list.add(yzImageViews[i]);
        }
    }

    /**
     * Null views are skipped without error.
     */
    private void setViewVisible(View view, int visible) {
        if (view != null) {
            view.setVisibility(visible);
        }
    }

    /**
     * @param resid     资源
     * @param yzViewses RKViews[]
     */
    private void setYzImageviewSource(int resid, YzImageView... yzViewses) {
        if (yzViewses != null && yzViewses.length > 0) {
            for (int i = 0; i < yzViewses.length; i++) {
                yzViewses[i].setImageResource(resid);
            }
        }
    }


    /**
     * 数据重置
     */
    private void reSetData() {
        // Resource 0 is set on all ten star images so that stars lit by an earlier start() don't
        // carry over to a level with fewer stars.
        imgStar1.setImageResource(0);
        imgStar2.setImageResource(0);
        imgStar3.setImageResource(0);
        imgStar4.setImageResource(0);
        imgStar5.setImageResource(0);

        imgDefualtStar1.setImageResource(0);
        imgDefualtStar2.setImageResource(0);
        imgDefualtStar3.setImageResource(0);
        imgDefualtStar4.setImageResource(0);
        imgDefualtStar5.setImageResource(0);
    }
}
