/*
 * Full-size rank result popup that draws a tier badge animation, a rank title, up to five star
 * slots, a king star counter and a level-protect icon, then hides itself and calls
 * onDissmissListener. start compares the old and new grade. With the same grade it draws the new
 * state at once. With a changed grade it shows the old state, waits 2000 ms, plays a disappear
 * animation and draws the new state when that ends. setStarStatus refills starList before
 * setStarPicture reads it, and mContext, set only in start, loads every animation, so start must
 * run first. Both paths end in a 3-second hide timer.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewPkRankLevelBinding;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * pk排放动画
 */

public class RKRankLevelBigView extends RelativeLayout {

    /**
     * Grades are ints from 1 to 23, ascending with rank. judgeDanGrading, judgeStarRiseAndFall and
     * the king checks compare them numerically, so any new grade must keep this order and the king
     * must stay the highest value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RKLevel {
        int PK_RANK_CLASS_BRONZE_THREE = 1;
        int PK_RANK_CLASS_BRONZE_TWO = 2;
        int PK_RANK_CLASS_BRONZE_ONE = 3;
        int PK_RANK_CLASS_SILVER_FOUR = 4;
        int PK_RANK_CLASS_SILVER_THREE = 5;
        int PK_RANK_CLASS_SILVER_TWO = 6;
        int PK_RANK_CLASS_SILVER_ONE = 7;
        int PK_RANK_CLASS_GOLD_FIVE = 8;
        int PK_RANK_CLASS_GOLD_FOUR = 9;
        int PK_RANK_CLASS_GOLD_THREE = 10;
        int PK_RANK_CLASS_GOLD_TWO = 11;
        int PK_RANK_CLASS_GOLD_ONE = 12;
        int PK_RANK_CLASS_PLATINUM_FIVE = 13;
        int PK_RANK_CLASS_PLATINUM_FOUR = 14;
        int PK_RANK_CLASS_PLATINUM_THREE = 15;
        int PK_RANK_CLASS_PLATINUM_TWO = 16;
        int PK_RANK_CLASS_PLATINUM_ONE = 17;
        int PK_RANK_CLASS_DIAMOND_FIVE = 18;
        int PK_RANK_CLASS_DIAMOND_FOUR = 19;
        int PK_RANK_CLASS_DIAMOND_THREE = 20;
        int PK_RANK_CLASS_DIAMOND_TWO = 21;
        int PK_RANK_CLASS_DIAMOND_ONE = 22;
        int PK_RANK_CLASS_KING = 23;

    }

    // 段位升降级结果
    public static final int PK_RANK_DAN_GRADING_NO = 0;                         // 段位未升降级
    /**
     * Returned by judgeDanGrading and switched on in start: 0 picks the one-stage path, while 1
     * and 2 both pick the two-stage path.
     */
    public static final int PK_RANK_DAN_GRADING_UPGRADE = 1;                     // 段位升级
    public static final int PK_RANK_DAN_GRADING_DOWNGRADING = 2;               // 段位降级


    // 星级升降级结果
    public static final int PK_RANK_LEVEL_DEMOTION = -1;             // 星星降级标识-- 代表减一颗星
    public static final int PK_RANK_LEVEL_NO_UPGRADE_OR_DEMOTION = 0;// 没有升降级
    public static final int PK_RANK_LEVEL_UPGRADE = 1;            // 星星升级标识--  (加)增加一颗星星

    /**
     * Set only by start and used for every animation load, so no drawing method that loads an
     * animation may run before start.
     */
    private Context mContext;
    /**
     * Maximum star counts per tier, passed to setStarPicture as maxStar. Bronze and silver match
     * the number of views their case puts in starList (3 and 4); gold, diamond and platinum use
     * all five.
     */
    public static final int PK_RANK_LEVEL_MAXIMUM_BRONZE = 3;   // pk排行榜星星最大数量--铜级
    public static final int PK_RANK_LEVEL_MAXIMUM_SILVER = 4;   // pk排行榜星星最大数量--银级
    public static final int PK_RANK_LEVEL_MAXIMUM_GOLD = 5;     // pk排行榜星星最大数量--金级
    public static final int PK_RANK_LEVEL_MAXIMUM_DIAMOND = 5;  // pk排行榜星星最大数量--钻级
    public static final int PK_RANK_LEVEL_MAXIMUM_PLATINUM = 5; // pk排行榜星星最大数量--白金级


    /**
     * Filled-star images. Which ones are used, and in what fill order, is decided per tier by the
     * starList built in setStarStatus.
     */
    private YzImageView imgStar1, imgStar2, imgStar3, imgStar4, imgStar5;
    /**
     * Default-star images drawn under the filled ones. setStarPicture gives all five the default
     * picture on every draw, whatever the tier.
     */
    private YzImageView imgDefualtStar1, imgDefualtStar2, imgDefualtStar3, imgDefualtStar4, imgDefualtStar5;
    /**
     * Slot containers whose visibility decides how many slots appear. Bronze hides 4 and 5 as
     * INVISIBLE, silver removes slot 1 with GONE, and the king tier removes all five.
     */
    private RelativeLayout rlStart1, rlStart2, rlStart3, rlStart4, rlStart5;
    private YzTextView mBigLevelName;

    /**
     * Badge animation view, restarted by setClassPiagam on every tier draw.
     */
    private WebpAnimationView mWebpAnimationView;
    /**
     * Container for the king counter; setKingLevel shows it only from the king grade upward.
     */
    private RelativeLayout mRlKingStar;
    private YzTextView mKingStar;

    /**
     * Seconds the view stays up after the final state is drawn, before setLimitTime hides it.
     */
    private int oneAnimMaxTime = 3;// 单次动画最大执行时间
    /**
     * Pending auto-hide timer. setLimitTime disposes it before starting a new one, so only the
     * latest timer can hide the view.
     */
    private Disposable subscribe;
    /**
     * Pending 2000 ms delay of the two-stage path. start disposes it, so a new call cancels a
     * grade change that has not yet begun its disappear animation.
     */
    private Disposable gradeSubscribe;
    /**
     * Called once the auto-hide timer has set the view GONE; may be null.
     */
    private onDissmissListener mOnDissmissListener;
    /**
     * Protect icon, shown only by showLevelProtect in the one-stage path.
     */
    private YzImageView mLevelProtect;

    public ViewPkRankLevelBinding binding;

    /**
     * Delegates with null attributes, so inflation happens in the two-argument constructor.
     */
    public RKRankLevelBigView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout here, but mContext stays null until start is called.
     */
    public RKRankLevelBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout and the binding fields below refer to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_pk_rank_level, this, true);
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
        mBigLevelName = binding.bigLevelName;

        mWebpAnimationView = binding.ivPicture;
        mRlKingStar = binding.rlKingStar;
        mKingStar = binding.kingStar;
        mWebpAnimationView.setNeedToGone(false);


        mLevelProtect = binding.levelProtect;
    }


    /**
     * Entry point. Grades are RKLevel values. At a star tier a star is the filled-star count
     * within the grade; at the king grade it is the number shown after x. The method stores the
     * context for later animation loads, cancels a pending grade delay, hides the protect icon and
     * makes the view visible before it picks a path.
     */
    public void start(final int newGrade, final int newStar, final int oldGrade, final int oldStar, @NonNull Context context) {
        mContext = context;
        if (gradeSubscribe != null && !gradeSubscribe.isDisposed()) {
            gradeSubscribe.dispose();
        }
        // Hidden up front because the two-stage path never calls showLevelProtect, so an icon left
        // from an earlier call would otherwise stay.
        mLevelProtect.setVisibility(GONE);
        setVisibility(VISIBLE);//先设置View 可见
        LogUtils.debug("kiwi RKRankLevelBigView setStarPicture start() 段位和星星都是原始数据 " +
                "newGrade:" + newGrade +
                ",newStar:" + newStar +
                ", oldGrade:" + oldGrade +
                ", oldStar:" + oldStar);

        // Only the grades decide the path. Example: old grade 10 star 4 and new grade 11 star 1
        // give danDiff 1, which takes the upgrade path.
        int danGradingResult = judgeDanGrading(newGrade, newStar, oldGrade, oldStar);//判断段位是否升降级了

        // Every value judgeDanGrading returns has a case, so exactly one path runs.
        switch (danGradingResult) {
            case PK_RANK_DAN_GRADING_NO:
                //没有升、降段位
                //判断是升降星
                showOneStarAnim(newGrade, newStar, oldGrade, oldStar);
                break;

            case PK_RANK_DAN_GRADING_UPGRADE:
            case PK_RANK_DAN_GRADING_DOWNGRADING:
                // 显示旧段位和旧的等级，然后升降级
                showTwoStarAnim(newGrade, newStar, oldGrade, oldStar, danGradingResult);
                break;
        }

    }

    /**
     * 先显示旧的pk 段位，然后待动画播放完成，
     */
    private void showTwoStarAnim(final int newGrade, final int newStar,
                                 final int oldGrade, final int oldStar,
                                 int danGradingResult) {

        //先显示旧的段位
        setStarStatus(oldGrade, oldStar, oldGrade, oldStar);
        // The old grade is passed as both old and new, so judgeStarRiseAndFall returns 0 and no
        // star animation plays while the old state is on screen.
        setPkLevelName(oldGrade, oldStar);
        // Shows the old king counter. The delayed callback below redraws everything from the new
        // values once the disappear animation has ended.
        setKingLevel(oldGrade, oldStar);
        // 延时后播放消失动画，然后显示新段位
        gradeSubscribe = ObservableWrapper.timer(2000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.<Long>io_main())
                .subscribe(new Consumer<Long>() {
                    // Runs once, 2000 ms after showTwoStarAnim, and plays
                    // pk_rank_level_disappear_anim on the whole view.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 隐藏View
                        Animation disAppearAnim = AnimationUtils.loadAnimation(mContext, R.anim.pk_rank_level_disappear_anim);
                        if (disAppearAnim != null) {
                            setAnimation(disAppearAnim);
                            startAnimation(disAppearAnim);
                        }

                        // The new state is drawn only in onAnimationEnd, so the swap to new values
                        // waits until the disappear animation has finished.
                        disAppearAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            // Now the real old values are passed, so setStarStatus sees a grade
                            // change and animates one star. For example, an upgrade to star 1
                            // fills nothing and animates the first view in starList.
                            @Override
                            public void onAnimationEnd(Animation animation) {

                                //升级后的星级显示
                                setStarStatus(newGrade, newStar, oldGrade, oldStar);
                                //升级后的等级徽章显示
                                setPkLevelName(newGrade, newStar);
                                //设置王者外部状态显示
                                setKingLevel(newGrade, newStar);

                                //新星级放大动画。
                                Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.pk_rank_level_appear_anim);
                                // Replays the appear animation on the whole view, so the new state
                                // is presented like a fresh popup.
                                if (animation1 != null) {
                                    setAnimation(animation1);
                                    startAnimation(animation1);
                                }

                                // The hide timer starts only here, so the two-stage path stays up
                                // for 2000 ms plus both view animations plus oneAnimMaxTime
                                // seconds.
                                setLimitTime();

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }
                });
    }

    /**
     * 单次展示动画
     */
    private void showOneStarAnim(int newGrade, int newStar, int oldGrade, int oldStar) {
        // Same grade, so stars are compared directly: one star animates in, one animates out, or
        // none moves when the star is unchanged.
        setStarStatus(newGrade, newStar, oldGrade, oldStar);
        // Shows the protect icon only when neither grade nor star changed.
        showLevelProtect(newGrade, newStar, oldGrade, oldStar);
        setPkLevelName(newGrade, newStar);
        setKingLevel(newGrade, newStar);
        // Starts the auto-hide immediately, since this path has no delayed stage.
        setLimitTime();
    }

    /**
     * Schedules the auto-hide oneAnimMaxTime seconds later. When it fires it disposes its own
     * subscription, sets the view GONE and notifies the listener if one is set.
     */
    private void setLimitTime() {
        //定时消失。
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        subscribe = ObservableWrapper.timer(oneAnimMaxTime, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>io_main())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!subscribe.isDisposed()) {
                            subscribe.dispose();
                        }
                        setVisibility(GONE);

                        if (mOnDissmissListener != null) {
                            mOnDissmissListener.onDissmiss();
                        }
                    }
                });
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnDissmissListener(onDissmissListener onDissmissListener) {
        mOnDissmissListener = onDissmissListener;
    }

    /**
     * Draws the star row and badge for a grade. For star tiers it sets slot visibility, rebuilds
     * starList in that tier's fill order and hands off to showStarPictrue. The king tier only
     * hides the slots and sets its badge. A grade outside 1 to 23 matches no case, so slots, stars
     * and badge stay as they were.
     */
    private void setStarStatus(int grade, int star, int oldGrade, int oldStar) {
        switch (grade) {
            //铜级**************************************************************************
            case RKLevel.PK_RANK_CLASS_BRONZE_THREE:
            case RKLevel.PK_RANK_CLASS_BRONZE_TWO:
            case RKLevel.PK_RANK_CLASS_BRONZE_ONE:
                setViewVisible(rlStart1, VISIBLE);
                setViewVisible(rlStart2, VISIBLE);
                setViewVisible(rlStart3, VISIBLE);
                setViewVisible(rlStart4, INVISIBLE);
                setViewVisible(rlStart5, INVISIBLE);

                // Fill order is list order: imgStar2 fills first, then imgStar1, then imgStar3.
                addPictures(starList, imgStar2, imgStar1, imgStar3);

                // Every tier passes the same two images; only maxStar differs between them.
                showStarPictrue(grade, star, oldGrade, oldStar, PK_RANK_LEVEL_MAXIMUM_BRONZE, R.mipmap.icon_pk_rank_gold_star1, R.mipmap.icon_pk_rank_gold_star2);

                setClassPiagam("asset:///pk_webp/pk_bronze.webp");

                break;
            //铜级**************************************************************************

            //银级
            case RKLevel.PK_RANK_CLASS_SILVER_FOUR:
            case RKLevel.PK_RANK_CLASS_SILVER_THREE:
            case RKLevel.PK_RANK_CLASS_SILVER_TWO:
            case RKLevel.PK_RANK_CLASS_SILVER_ONE:
                setViewVisible(rlStart1, GONE);
                setViewVisible(rlStart2, VISIBLE);
                setViewVisible(rlStart3, VISIBLE);
                setViewVisible(rlStart4, VISIBLE);
                setViewVisible(rlStart5, VISIBLE);

                // Silver uses slots 2 to 5, filling imgStar4 first, then imgStar2, imgStar3 and
                // imgStar5.
                addPictures(starList, imgStar4, imgStar2, imgStar3, imgStar5);

                showStarPictrue(grade, star, oldGrade, oldStar, PK_RANK_LEVEL_MAXIMUM_SILVER, R.mipmap.icon_pk_rank_gold_star1, R.mipmap.icon_pk_rank_gold_star2);

                setClassPiagam("asset:///pk_webp/pk_silver.webp");
                break;

            //金级**************************************************************************
            case RKLevel.PK_RANK_CLASS_GOLD_FIVE:
            case RKLevel.PK_RANK_CLASS_GOLD_FOUR:
            case RKLevel.PK_RANK_CLASS_GOLD_THREE:
            case RKLevel.PK_RANK_CLASS_GOLD_TWO:
            case RKLevel.PK_RANK_CLASS_GOLD_ONE:
                //钻级
            case RKLevel.PK_RANK_CLASS_DIAMOND_FIVE:
            case RKLevel.PK_RANK_CLASS_DIAMOND_FOUR:
            case RKLevel.PK_RANK_CLASS_DIAMOND_THREE:
            case RKLevel.PK_RANK_CLASS_DIAMOND_TWO:
            case RKLevel.PK_RANK_CLASS_DIAMOND_ONE:

                //白金级
            case RKLevel.PK_RANK_CLASS_PLATINUM_FIVE:
            case RKLevel.PK_RANK_CLASS_PLATINUM_FOUR:
            case RKLevel.PK_RANK_CLASS_PLATINUM_THREE:
            case RKLevel.PK_RANK_CLASS_PLATINUM_TWO:
            case RKLevel.PK_RANK_CLASS_PLATINUM_ONE:
                // Gold, diamond and platinum share the same layout and fill order; the inner
                // switch only chooses maxStar and the badge.
                setViewVisible(rlStart1, VISIBLE);
                setViewVisible(rlStart2, VISIBLE);
                setViewVisible(rlStart3, VISIBLE);
                setViewVisible(rlStart4, VISIBLE);
                setViewVisible(rlStart5, VISIBLE);

                // Five-star fill order: imgStar4, imgStar2, imgStar1, imgStar3, imgStar5.
                addPictures(starList, imgStar4, imgStar2, imgStar1, imgStar3, imgStar5);

                switch (grade) {
                    case RKLevel.PK_RANK_CLASS_GOLD_FIVE:
                    case RKLevel.PK_RANK_CLASS_GOLD_FOUR:
                    case RKLevel.PK_RANK_CLASS_GOLD_THREE:
                    case RKLevel.PK_RANK_CLASS_GOLD_TWO:
                    case RKLevel.PK_RANK_CLASS_GOLD_ONE:
                        showStarPictrue(grade, star, oldGrade, oldStar, PK_RANK_LEVEL_MAXIMUM_GOLD, R.mipmap.icon_pk_rank_gold_star1, R.mipmap.icon_pk_rank_gold_star2);
                        setClassPiagam("asset:///pk_webp/pk_gold.webp");
                        break;
                    //白金级
                    case RKLevel.PK_RANK_CLASS_PLATINUM_FIVE:
                    case RKLevel.PK_RANK_CLASS_PLATINUM_FOUR:
                    case RKLevel.PK_RANK_CLASS_PLATINUM_THREE:
                    case RKLevel.PK_RANK_CLASS_PLATINUM_TWO:
                    case RKLevel.PK_RANK_CLASS_PLATINUM_ONE:
                        showStarPictrue(grade, star, oldGrade, oldStar, PK_RANK_LEVEL_MAXIMUM_PLATINUM, R.mipmap.icon_pk_rank_gold_star1, R.mipmap.icon_pk_rank_gold_star2);
                        setClassPiagam("asset:///pk_webp/pk_platinum.webp");
                        break;
                    //钻级
                    case RKLevel.PK_RANK_CLASS_DIAMOND_FIVE:
                    case RKLevel.PK_RANK_CLASS_DIAMOND_FOUR:
                    case RKLevel.PK_RANK_CLASS_DIAMOND_THREE:
                    case RKLevel.PK_RANK_CLASS_DIAMOND_TWO:
                    case RKLevel.PK_RANK_CLASS_DIAMOND_ONE:
                        showStarPictrue(grade, star, oldGrade, oldStar, PK_RANK_LEVEL_MAXIMUM_DIAMOND, R.mipmap.icon_pk_rank_gold_star1, R.mipmap.icon_pk_rank_gold_star2);
                        setClassPiagam("asset:///pk_webp/pk_diamond.webp");
                        break;

                }

                break;
            //金级**************************************************************************

            case RKLevel.PK_RANK_CLASS_KING:
                // 王者
                setViewVisible(rlStart1, GONE);
                setViewVisible(rlStart2, GONE);
                setViewVisible(rlStart3, GONE);
                setViewVisible(rlStart4, GONE);
                setViewVisible(rlStart5, GONE);
                setClassPiagam("asset:///pk_webp/pk_king.webp");
                break;
        }
    }

    /**
     * 显示星星
     *
     * @param newGrade
     * @param newStar
     * @param oldGrade
     * @param oldStar
     * @param starCount
     * @param starPic
     * @param starDefulatPic
     */
    private void showStarPictrue(int newGrade, int newStar, int oldGrade, int oldStar, int starCount, int starPic, int starDefulatPic) {

        // Moves newStar back to the count before the change, so setStarPicture fills that many
        // stars and animates one more or one less. An upgrade to star 3 becomes 2 filled stars
        // plus an animated third. A demotion to star 2 becomes 3 filled stars with the third
        // animated.
        int riseAndFallStar = judgeStarRiseAndFall(newGrade, newStar, oldGrade, oldStar);
        if (riseAndFallStar == PK_RANK_LEVEL_UPGRADE) {
            newStar -= 1;
        }

        if (riseAndFallStar == PK_RANK_LEVEL_DEMOTION) {
            newStar += 1;//对应-1。
        }


        // A delay of 0 starts the star animation on the first timer emission.
        setStarPicture(newGrade, newStar, oldGrade, oldStar, starCount, starPic, starDefulatPic, riseAndFallStar, 0);
    }

    /**
     * 显示段位保护标志
     *
     * @param newGrade
     * @param newStar
     * @param oldGrade
     * @param oldStar
     */
    private void showLevelProtect(int newGrade, int newStar, int oldGrade, int oldStar) {
        LogUtils.debug("kiwi RKRankLevelBigView setStarPicture start() showLevelProtect " +
                "newGrade:" + newGrade +
                ",newStar:" + newStar +
                ", oldGrade:" + oldGrade +
                ", oldStar:" + oldStar);

        // Equal grade and star means the result changed nothing, and only then is the protect icon
        // shown.
        if (newGrade == oldGrade && newStar == oldStar)//星级没变化，显示段位保护
            mLevelProtect.setVisibility(VISIBLE);
        else
            mLevelProtect.setVisibility(GONE);
    }

    /**
     * 设置星星动画
     *
     * @param newGrade
     * @param newStar
     * @param oldGrade
     * @param oldStar
     * @param maxStar        最大星级
     * @param starPic        满星图片
     * @param starDefulatPic 默认星星图片
     * @param riseOrDemotion 升星 or 降星
     * @param delayMill      延时动画时间
     */
    private void setStarPicture(int newGrade,
                                int newStar,
                                int oldGrade,
                                int oldStar,
                                int maxStar,
                                int starPic, int starDefulatPic
            , int riseOrDemotion, int delayMill) {

        // The values here are already shifted by showStarPictrue. Every star image is reset below
        // before redrawing, so stars from an earlier call never remain.
        LogUtils.debug("kiwi RKRankLevelBigView setStarPicture 段位和星星已经进过处理" +
                " newGrade:" + newGrade +
                ",newStar:" + newStar +
                ", oldGrade:" + oldGrade +
                ", oldStar:" + oldStar);
        //重置数据
        reSetData();

        // Covers a demotion across grades from star 1 that lands on the full count of the lower
        // tier, which showStarPictrue turned into size + 1 and the range check below would reject.
        // Example: a bronze list of 3 with old star 1 and new star 3 becomes 4 and is reset to 1.
        // One star is filled and that star plays the demotion animation.
        if (oldStar == 1 && newStar == starList.size() + 1) {
            newStar = 1;
        }

        //先设置底部所有默认图片
        setYzImageviewSource(starDefulatPic, imgDefualtStar1, imgDefualtStar2, imgDefualtStar3, imgDefualtStar4, imgDefualtStar5);

        //设置动画播放时图片星星
        if (starList == null || newStar > starList.size() || newStar > maxStar) {
            return;
        }

        //修改星星图片。
        for (int i = 0; i < starList.size(); i++) {
            // Fills the first newStar entries of starList, following the tier's fill order rather
            // than the slot numbers.
            if (i < newStar) {
                starList.get(i).setImageResource(starPic);
            }
        }

        YzImageView animImageView = null;

        // A demotion animates the last filled star, at index newStar - 1. With newStar 0 nothing
        // animates.
        if (riseOrDemotion == PK_RANK_LEVEL_DEMOTION && (newStar - 1) >= 0)//降级，显示往星星下降层级一个星星
            animImageView = starList.get(newStar - 1);

        // An upgrade animates the next unfilled star, at index newStar, and gives it the filled
        // picture first. When every view in starList is already filled, nothing animates.
        if (riseOrDemotion == PK_RANK_LEVEL_UPGRADE && newStar >= 0 && (newStar) < starList.size() && newStar != starList.size()) {//升级。显示下一个星星
            animImageView = starList.get(newStar);
            animImageView.setImageResource(starPic);
        }

        // -1 is PK_RANK_LEVEL_DEMOTION and selects the demotion animation; any other direction
        // gets the upgrade animation.
        if (animImageView != null) {//如果升星或者降星。添加动画。

            //放大动画。
            final Animation animation = AnimationUtils.loadAnimation(mContext,
                    riseOrDemotion == -1 ? R.anim.pk_rank_star_demotion_anim : R.anim.pk_rank_star_upgrade_anim);
            // Keeps the animation's end state on the star after it finishes.
            animation.setFillAfter(true);
            final YzImageView finalAnimImageView = animImageView;

            //延时delayMill ms开始播放星级升降动画
            ObservableWrapper.timer(delayMill, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.<Long>io_main())
                    .subscribe(new Consumer<Long>() {
                        // Runs after delayMill ms. This timer is not stored, so neither start nor
                        // setLimitTime can cancel it.
                        @Override
                        public void accept(Long aLong) throws Exception {
                            finalAnimImageView.startAnimation(animation);
                        }
                    });


        }


    }

    /**
     * Star views in fill order for the current tier. addPictures rebuilds the list in
     * setStarStatus, and setStarPicture reads it for the fill count, the range check and the
     * animated star. It holds nothing until the first star tier is drawn.
     */
    List<YzImageView> starList = new ArrayList<>();
    List<YzImageView> starDeaultList = new ArrayList<>();

    /**
     * 显示段位标志
     *
     * @param grade
     */
    private void showLevelPiagam(int grade) {
        // Uses the same badge per tier as setStarStatus and, for the king grade, also hides the
        // five slots. It leaves the star images and starList untouched.
        switch (grade) {
            //铜级**************************************************************************
            case RKLevel.PK_RANK_CLASS_BRONZE_THREE:
            case RKLevel.PK_RANK_CLASS_BRONZE_TWO:
            case RKLevel.PK_RANK_CLASS_BRONZE_ONE:
                setClassPiagam("asset:///pk_webp/pk_bronze.webp");
                break;
            //铜级**************************************************************************

            //银级
            case RKLevel.PK_RANK_CLASS_SILVER_FOUR:
            case RKLevel.PK_RANK_CLASS_SILVER_THREE:
            case RKLevel.PK_RANK_CLASS_SILVER_TWO:
            case RKLevel.PK_RANK_CLASS_SILVER_ONE:
                setClassPiagam("asset:///pk_webp/pk_silver.webp");
                break;

            ////////////////金级
            case RKLevel.PK_RANK_CLASS_GOLD_FIVE:
            case RKLevel.PK_RANK_CLASS_GOLD_FOUR:
            case RKLevel.PK_RANK_CLASS_GOLD_THREE:
            case RKLevel.PK_RANK_CLASS_GOLD_TWO:
            case RKLevel.PK_RANK_CLASS_GOLD_ONE:
                setClassPiagam("asset:///pk_webp/pk_gold.webp");
                break;

            ///////////////////////白金级
            case RKLevel.PK_RANK_CLASS_PLATINUM_FIVE:
            case RKLevel.PK_RANK_CLASS_PLATINUM_FOUR:
            case RKLevel.PK_RANK_CLASS_PLATINUM_THREE:
            case RKLevel.PK_RANK_CLASS_PLATINUM_TWO:
            case RKLevel.PK_RANK_CLASS_PLATINUM_ONE:
                setClassPiagam("asset:///pk_webp/pk_platinum.webp");
                break;

            ///////////////////////钻级
            case RKLevel.PK_RANK_CLASS_DIAMOND_FIVE:
            case RKLevel.PK_RANK_CLASS_DIAMOND_FOUR:
            case RKLevel.PK_RANK_CLASS_DIAMOND_THREE:
            case RKLevel.PK_RANK_CLASS_DIAMOND_TWO:
            case RKLevel.PK_RANK_CLASS_DIAMOND_ONE:
                setClassPiagam("asset:///pk_webp/pk_diamond.webp");

                break;

            case RKLevel.PK_RANK_CLASS_KING://
                // 王者
                setViewVisible(rlStart1, GONE);
                setViewVisible(rlStart2, GONE);
                setViewVisible(rlStart3, GONE);
                setViewVisible(rlStart4, GONE);
                setViewVisible(rlStart5, GONE);
                setClassPiagam("asset:///pk_webp/pk_king.webp");
                break;
        }
    }

    /**
     * Shows one title string for each grade from 1 to 23; star is not read. Any grade above 23
     * shows the king title, and a grade below 1 hides the title.
     */
    private void setPkLevelName(int grade, int star) {
        mBigLevelName.setVisibility(VISIBLE);
        switch (grade) {
            case RKLevel.PK_RANK_CLASS_BRONZE_THREE:
                mBigLevelName.setText(R.string.pk_bronze_3);
                break;
            case RKLevel.PK_RANK_CLASS_BRONZE_TWO:
                mBigLevelName.setText(R.string.pk_bronze_2);
                break;
            case RKLevel.PK_RANK_CLASS_BRONZE_ONE:
                mBigLevelName.setText(R.string.pk_bronze_1);
                break;

            case RKLevel.PK_RANK_CLASS_SILVER_FOUR:
                mBigLevelName.setText(R.string.pk_silver_4);
                break;
            case RKLevel.PK_RANK_CLASS_SILVER_THREE:
                mBigLevelName.setText(R.string.pk_silver_3);
                break;
            case RKLevel.PK_RANK_CLASS_SILVER_TWO:
                mBigLevelName.setText(R.string.pk_silver_2);
                break;
            case RKLevel.PK_RANK_CLASS_SILVER_ONE:
                mBigLevelName.setText(R.string.pk_silver_1);
                break;

            case RKLevel.PK_RANK_CLASS_GOLD_FIVE:
                mBigLevelName.setText(R.string.pk_gold_5);
                break;

            case RKLevel.PK_RANK_CLASS_GOLD_FOUR:
                mBigLevelName.setText(R.string.pk_gold_4);
                break;
            case RKLevel.PK_RANK_CLASS_GOLD_THREE:
                mBigLevelName.setText(R.string.pk_gold_3);
                break;
            case RKLevel.PK_RANK_CLASS_GOLD_TWO:
                mBigLevelName.setText(R.string.pk_gold_2);
                break;
            case RKLevel.PK_RANK_CLASS_GOLD_ONE:
                mBigLevelName.setText(R.string.pk_gold_1);
                break;
            case RKLevel.PK_RANK_CLASS_PLATINUM_FIVE:
                mBigLevelName.setText(R.string.pk_platinum_5);
                break;
            case RKLevel.PK_RANK_CLASS_PLATINUM_FOUR:
                mBigLevelName.setText(R.string.pk_platinum_4);
                break;
            case RKLevel.PK_RANK_CLASS_PLATINUM_THREE:
                mBigLevelName.setText(R.string.pk_platinum_3);
                break;
            case RKLevel.PK_RANK_CLASS_PLATINUM_TWO:
                mBigLevelName.setText(R.string.pk_platinum_2);
                break;
            case RKLevel.PK_RANK_CLASS_PLATINUM_ONE:
                mBigLevelName.setText(R.string.pk_platinum_1);
                break;
            case RKLevel.PK_RANK_CLASS_DIAMOND_FIVE:
                mBigLevelName.setText(R.string.pk_diamond_5);
                break;
            case RKLevel.PK_RANK_CLASS_DIAMOND_FOUR:
                mBigLevelName.setText(R.string.pk_diamond_4);
                break;
            case RKLevel.PK_RANK_CLASS_DIAMOND_THREE:
                mBigLevelName.setText(R.string.pk_diamond_3);
                break;
            case RKLevel.PK_RANK_CLASS_DIAMOND_TWO:
                mBigLevelName.setText(R.string.pk_diamond_2);
                break;
            case RKLevel.PK_RANK_CLASS_DIAMOND_ONE:
                mBigLevelName.setText(R.string.pk_diamond_1);
                break;

            case RKLevel.PK_RANK_CLASS_KING:
                mBigLevelName.setText(R.string.pk_king);
                break;
            default:

                if (grade >= RKLevel.PK_RANK_CLASS_KING) {
                    mBigLevelName.setText(R.string.pk_king);
                } else {
                    mBigLevelName.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Shows the counter only for grade 23 or above, as x followed by star, so star 7 shows x7, and
     * replays pk_rank_king_star_anim on each call. Other grades hide the container. The animation
     * is loaded with mContext, so start must have run.
     */
    private void setKingLevel(int grade, int star) {

        if (grade >= RKLevel.PK_RANK_CLASS_KING) {
            mRlKingStar.setVisibility(VISIBLE);

            mKingStar.setText("x" + star);

            //放大动画。
            Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.pk_rank_king_star_anim);
            animation1.setFillAfter(true);
            mKingStar.startAnimation(animation1);


        } else {
            mRlKingStar.setVisibility(GONE);
        }

    }

    /**
     * 设置段位徽章图片
     *
     * @param url
     */
    private void setClassPiagam(String url) {
        // Restarts the badge animation from an asset URI on every draw.
        mWebpAnimationView.start(url, 1);
    }

    /**
     * 添加多张图片
     *
     * @param list
     * @param yzImageViews
     */
    private void addPictures(List list, YzImageView... yzImageViews) {
        // Clears the list so it holds exactly the given views in argument order; passing no views
        // leaves it empty.
        if (list != null && list.size() != 0) {
            list.clear();
        }

        for (int i = 0; i < yzImageViews.length; i++) {
            list.add(yzImageViews[i]);
        }
    }

    /**
     * 设置控件状态
     */
    private void setViewVisible(View view, int visibility) {
        // Ignores null views, so a missing slot does not stop the rest of the row from being set.
        if (view != null)
            view.setVisibility(visibility);
    }

    /**
     * Gives every passed view the same resource; passing no views changes nothing.
     */
    private void setYzImageviewSource(int source, YzImageView... yzImageViews) {

        if (yzImageViews != null && yzImageViews.length > 0)
            for (int i = 0; i < yzImageViews.length; i++) {
                yzImageViews[i].setImageResource(source);
            }
    }

    /**
     * Sets resource 0 on all ten star images, filled and default, including slots hidden for the
     * current tier, before each redraw.
     */
    private void reSetData() {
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

    /**
     * 判断段位升降级：段位正常升级，段位降级
     *
     * @param newGrade
     * @param newStar
     * @param oldGrade
     * @param oldStar
     * @return
     */
    private int judgeDanGrading(int newGrade, int newStar, int oldGrade, int oldStar) {
        // Only the sign of the grade difference counts and stars are ignored. Old 12 and new 13
        // gives 1, an upgrade; equal grades give 0 whatever the stars.
        int danDiff = newGrade - oldGrade;
        //默认段位不升降级

        if (danDiff > 0) {
            //升级
            return PK_RANK_DAN_GRADING_UPGRADE;
        }

        if (danDiff < 0) {
            //降级
            return PK_RANK_DAN_GRADING_DOWNGRADING;
        }

        return PK_RANK_DAN_GRADING_NO;
    }

    /**
     * 判断星星升降级情况
     *
     * @param newGrade
     * @param newStar
     * @param oldGrade
     * @param oldStar
     * @return 1 升星；-1 降星；0 星星不变
     */
    private int judgeStarRiseAndFall(int newGrade, int newStar, int oldGrade, int oldStar) {
        int ret;
        // A grade change decides the direction on its own; stars are compared only within one
        // grade. Old grade 10 star 4 and new grade 11 star 1 is an upgrade even though the star
        // fell.
        if (newGrade > oldGrade) {
            //升级
            ret = PK_RANK_LEVEL_UPGRADE;
        } else if (newGrade < oldGrade) {
            //降级
            ret = PK_RANK_LEVEL_DEMOTION;
        } else {

            if (newStar > oldStar) {
                //升星
                ret = PK_RANK_LEVEL_UPGRADE;
            } else if (newStar < oldStar) {
                //降星
                ret = PK_RANK_LEVEL_DEMOTION;
            } else {//星星不变
                ret = PK_RANK_LEVEL_NO_UPGRADE_OR_DEMOTION;
            }
        }

        return ret;
    }


    /**
     * Callback fired from the auto-hide timer after the view has been set GONE.
     */
    public interface onDissmissListener {
        void onDissmiss();
    }
}
