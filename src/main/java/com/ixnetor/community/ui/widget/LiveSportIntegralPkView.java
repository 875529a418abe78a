/*
 * Shows a two-sided points contest between our side and an opponent, read from a
 * LiveSportPkEntity. setLiveSportPkEntity stores the entity and calls setText. When pkStatus is 1,
 * setText picks the running layout, with both values and a countdown that ticks each second.
 * Otherwise it picks the finished layout, with win, lose or draw icons, and hides the whole view
 * five seconds later. Both paths then feed the progress bar and write the leading, behind or tied
 * text. The CountDownTimer and the delayed hide subscription are shared state: new data cancels
 * the old timer, and detaching cancels both.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.LiveSportPkEntity;
import com.ixnetor.community.util.Arith;
import com.ixnetor.community.util.NumberUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LiveSportIntegralPkView extends LinearLayout {
    private TextView tvMineName;
    private TextView tvOtherName;
    private LiveSportProgressBar liveSportProgressBar;
    private YzTextView tvMineValue;
    private YzTextView tvOtherValue;
    private TextView tvTime;
    private TextView tvLeading;
    private YzTextView tvLeadingValue;
    private ImageView imgAnimatiomTop;
    private ImageView imgMineStatus;
    private ImageView imgOtherStatus;
    private TextView tvFair;

    private CountDownTimer countDownTimer;
    private Context mContext;
    private Disposable countDownGoneSubscription;
    /**
     * Told when a running contest's countdown reaches zero, from the timer's onFinish; may be
     * null.
     */
    private OnCountDownTimer onCountDownTimer;

    private LiveSportPkEntity liveSportPkEntity;
    /**
     * Values returned by isLeading: our value is below, equal to or above the opponent's.
     */
    private static final int BACKWARD = -1;
    private static final int FAIR = 0;
    private static final int LEADING = 1;

    public LiveSportIntegralPkView(Context context) {
        this(context, null);
    }

    public LiveSportIntegralPkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSportIntegralPkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.view_live_sport, this);

        tvMineName = (TextView) findViewById(R.id.tv_view_live_sport_mine);
        tvOtherName = (TextView) findViewById(R.id.tv_view_live_sport_other);
        tvMineValue = (YzTextView) findViewById(R.id.tv_view_live_sport_mine_value);
        tvOtherValue = (YzTextView) findViewById(R.id.tv_view_live_sport_other_value);
        liveSportProgressBar = (LiveSportProgressBar) findViewById(R.id.progress_view_live_sport);
        tvTime = (TextView) findViewById(R.id.tv_view_live_sport_time);

        tvLeading = (TextView) findViewById(R.id.tv_view_live_sport_leading);
        tvLeadingValue = (YzTextView) findViewById(R.id.tv_view_live_sport_leading_value);
        imgAnimatiomTop = (ImageView) findViewById(R.id.img_view_live_sport_top);
        imgMineStatus = (ImageView) findViewById(R.id.img_view_live_sport_mine_status);
        imgOtherStatus = (ImageView) findViewById(R.id.img_view_live_sport_other_status);
        tvFair = (TextView) findViewById(R.id.tv_view_live_sport_fair);

        // No entity is set during construction, so setText returns at once here; the real fill
        // happens in setLiveSportPkEntity.
        setText();

    }

    public OnCountDownTimer getOnCountDownTimer() {
        return onCountDownTimer;
    }

    public void setOnCountDownTimer(OnCountDownTimer onCountDownTimer) {
        this.onCountDownTimer = onCountDownTimer;
    }

    /**
     * Stops the ticking timer and the pending five-second hide so that neither touches the views
     * after they leave the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownGoneSubscription != null) {
            countDownGoneSubscription.dispose();
        }
    }

    public void setLiveSportPkEntity(LiveSportPkEntity liveSportPkEntity) {
        this.liveSportPkEntity = liveSportPkEntity;
        setText();
    }

    private void setText() {

        if (liveSportPkEntity == null || tvOtherName == null) return;

        // Cancelled first so that an earlier entity's countdown does not keep writing into tvTime
        // after new data arrives.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        tvOtherName.setText(liveSportPkEntity.getPkName() + "");
        if (liveSportPkEntity.getPkStatus() == 1) {
            setTextPking();
        } else {
            setTextPkFinish();
        }
        //pk进度条
        liveSportProgressBar.setLeading(isLeading() == BACKWARD ? false : true);
        // A tie goes to setLeading as leading, because only BACKWARD gives false. If both values
        // are 0 the ratio would divide by zero, so the bar is split evenly. Otherwise the bar gets
        // our share of the total: 30 against 10 gives 30/40 = 0.75.
        if (liveSportPkEntity.getOurValue() + liveSportPkEntity.getPkValue() == 0) {
            liveSportProgressBar.setProgress(0.5f);
        } else {
            liveSportProgressBar.setProgress((float) Arith.div(liveSportPkEntity.getOurValue(), liveSportPkEntity.getOurValue() + liveSportPkEntity.getPkValue()));
        }

        //落后或者领先的文字
        switch (isLeading()) {
            // The shown gap is always the positive difference: when behind it is pkValue minus
            // ourValue, so 10 against 25 shows 15. Win and lose icons are set only when pkStatus
            // is 2.
            case BACKWARD:
                tvFair.setText("");
                tvLeading.setText(R.string.tv_view_live_sport_backward);
                tvLeadingValue.setText("" + NumberUtils.formatLiveSportPoint(liveSportPkEntity.getPkValue() - liveSportPkEntity.getOurValue()));

                if (liveSportPkEntity.getPkStatus() == 2) {
                    imgMineStatus.setImageResource(R.mipmap.ic_live_sport_lose);
                    imgOtherStatus.setImageResource(R.mipmap.ic_live_sport_win);
                }
                break;

            case LEADING:
                tvFair.setText("");
                tvLeading.setText(R.string.tv_view_live_sport_leading);
                tvLeadingValue.setText(NumberUtils.formatLiveSportPoint(liveSportPkEntity.getOurValue() - liveSportPkEntity.getPkValue()) + " ");
                if (liveSportPkEntity.getPkStatus() == 2) {
                    imgMineStatus.setImageResource(R.mipmap.ic_live_sport_win);
                    imgOtherStatus.setImageResource(R.mipmap.ic_live_sport_lose);
                }
                break;
            // On a tie the gap and leading texts are cleared and the separate fair label is made
            // visible with its text; the other cases only clear that label's text.
            case FAIR:
                tvFair.setVisibility(VISIBLE);
                tvFair.setText(R.string.tv_view_live_sport_fair);
                tvLeadingValue.setText("");
                tvLeading.setText("");
                if (liveSportPkEntity.getPkStatus() == 2) {
                    imgMineStatus.setImageResource(R.mipmap.ic_live_sport_draw);
                    imgOtherStatus.setImageResource(R.mipmap.ic_live_sport_draw);
                }
                break;
            default:
                tvFair.setText("");
                tvLeading.setText("");
                tvLeadingValue.setText("");
                break;
        }

        // The gap text is shifted by margins. A gap above 9999 either way gets a 4 px bottom
        // margin and no top margin; smaller gaps get 4 px on top and none below. Margins here are
        // raw pixels, and setLayoutParams applies the change.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvLeadingValue.getLayoutParams();
        if (liveSportPkEntity.getOurValue() - liveSportPkEntity.getPkValue() > 9999 || liveSportPkEntity.getPkValue() - liveSportPkEntity.getOurValue() > 9999) {
            layoutParams.bottomMargin = 4;
            layoutParams.topMargin = 0;
        } else {
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 4;
        }

        tvLeadingValue.setLayoutParams(layoutParams);

    }

    /**
     * Cancels any countdown and any earlier hide, then schedules a single emission five seconds
     * out that sets this whole view to GONE. Errors from that stream are swallowed. The point
     * values and timer text give way to the status icons.
     */
    private void setTextPkFinish() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (countDownGoneSubscription != null) {
            countDownGoneSubscription.dispose();
        }

        countDownGoneSubscription = ObservableWrapper.just("").delay(5, TimeUnit.SECONDS).compose(RxSchedulers.<String>io_main()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                setVisibility(GONE);
                countDownGoneSubscription.isDisposed();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        tvMineValue.setVisibility(GONE);
        tvOtherValue.setVisibility(GONE);
        imgMineStatus.setVisibility(VISIBLE);
        imgOtherStatus.setVisibility(VISIBLE);
        tvTime.setVisibility(GONE);
    }

    /**
     * First drops a pending hide left by a finished state, so the view stays visible while the
     * contest runs. getCountdown is in seconds, since it is multiplied by 1000 for the timer. Each
     * tick rounds the remaining milliseconds down to whole seconds: 65400 ms becomes 65, shown as
     * "65s".
     */
    private void setTextPking() {
        tvTime.setVisibility(VISIBLE);

        if (countDownGoneSubscription != null) {
            countDownGoneSubscription.dispose();
        }

        tvMineValue.setText(NumberUtils.formatLiveSportPoint(liveSportPkEntity.getOurValue()) + "");
        tvOtherValue.setText(NumberUtils.formatLiveSportPoint(liveSportPkEntity.getPkValue()) + "");
        setTextSize(tvMineValue, liveSportPkEntity.getOurValue());
        setTextSize(tvOtherValue, liveSportPkEntity.getPkValue());
        tvTime.setText(setPKingTime(liveSportPkEntity.getCountdown()));
        countDownTimer = new CountDownTimer(liveSportPkEntity.getCountdown() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(setPKingTime((long) Arith.divDown(millisUntilFinished, 1000.0, 0)));
            }

            @Override
            public void onFinish() {
                if (onCountDownTimer != null) {
                    // Only the listener is told. The view stays in the running layout until an
                    // entity with another status is set.
                    onCountDownTimer.onFinish();
                }
            }
        };
        countDownTimer.start();
        tvMineValue.setVisibility(VISIBLE);
        tvOtherValue.setVisibility(VISIBLE);
        imgMineStatus.setVisibility(GONE);
        imgOtherStatus.setVisibility(GONE);

    }

    /**
     * Applies a text size of 10, in TextView's default sp unit, to the value.
     */
    private void setTextSize(TextView textView, long point) {
        textView.setTextSize(10);

    }

    /**
     * Picks the largest unit that fits and rounds down: above one day it shows days, above one
     * hour hours, above ten minutes minutes, otherwise seconds. 90000 gives 1d, 7200 gives 2h, 900
     * gives 15m, and 600 stays "600s". The limits are strict, so exactly 3600 shows 60m and
     * exactly 86400 shows 24h.
     */
    private String setPKingTime(long second) {
        if (second > 24 * 60 * 60) {
            return Arith.divDownString(second, 24 * 60 * 60, 0) + "d";
        } else if (second > 60 * 60) {
            return Arith.divDownString(second, 60 * 60, 0) + "h";
        } else if (second > 10 * 60) {
            return Arith.divDownString(second, 60, 0) + "m";
        } else {
            return Arith.divDownString(second, 1, 0) + "s";
        }
    }

    /**
     * Sign of ourValue minus pkValue: 1 when ahead, 0 when tied, -1 when behind, matching LEADING,
     * FAIR and BACKWARD.
     */
    private int isLeading() {
        long leading = liveSportPkEntity.getOurValue() - liveSportPkEntity.getPkValue();
        if (leading > 0) {
            return 1;
        } else if (leading == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Lets the host react when a running contest's countdown ends.
     */
    public interface OnCountDownTimer {
        void onFinish();
    }
}
