/*
 * Shows the anchor header of a live room: avatar, name, viewer count, level text and a follow
 * button, with separate containers for the anchor's own view and for viewers. Follow state arrives
 * as events on the app EventBus, which this view joins in setAnchorFace and leaves in release,
 * onExitRoom and reset. Each event shows or hides the follow button. The view also drives the
 * one-time new-user guides for following and for sliding between rooms, marking each as shown in
 * shared preferences and in static flags of LiveRoomNewUserCareGuide.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.VersionUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.eventbus.SingleCallFollowEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.ui.widget.MyGradientStrokeView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;

public class AnchorFaceView extends BaseCustomView {
    private YzTextView tv_onlooker;
    private YzImageView masterAvatar;
    private YzTextView masterName;
    private YzImageView tv_follow;
    private View ll_normal_mode_container;
    private View ll_anchor_mode_container;
    private View ll_onlooker_container;
    private YzTextView yztv_master_online_lev;
    private YzTextView peopleNumber;
    private Handler handler;
    /**
     * Created on first use by either hint method and reset together with this view.
     */
    LiveRoomNewUserCareGuide liveRoomNewUserCareGuide;
    private OnClickListener mFollowClickListener;
    /**
     * When true, single-call follow events are ignored.
     */
    private boolean isCallRecevier = false;
    private TextView circle_tv_anchor_grade;
    private YzTextView tv_anchor_mode_people_num;
    /**
     * Set from outside once the follow hint countdown ends, letting the hint checks pass when a
     * guide is no longer first-time; cleared whenever a hint is shown or the view is reset.
     */
    private boolean followHintCountdownFinish = false;
    /**
     * Preference key that includes the app's version name.
     */
    String isFirstTimeToTipsFollow = "isFirstTimeToTipsFollow" + VersionUtils.getVersionName(YzApplication.context);

    public AnchorFaceView(Context context) {
        super(context);
        initView();
    }

    /**
     * Unlike the one-argument constructor, this one does not inflate the layout; the child views
     * exist only after ready calls initView, so the setters must not be used before that.
     */
    public AnchorFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AnchorFaceView);
        boolean arcAround = ta.getBoolean(0, true);
        ta.recycle();
    }

    public void setFollowHintCountdownFinish(boolean followHintCountdownFinish) {
        this.followHintCountdownFinish = followHintCountdownFinish;
    }

    /**
     * Inflates into this view and caches the child views that the setters use; it must run before
     * any of them.
     */
    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_master_avatar, this, true);
        tv_onlooker = (YzTextView) findViewById(R.id.tv_onlookers);
        ll_onlooker_container = findViewById(R.id.tv_onlookers_container);
        masterAvatar = (YzImageView) findViewById(R.id.yziv_master_avatar);
        masterName = (YzTextView) findViewById(R.id.yztv_master_name);
        tv_follow = (YzImageView) findViewById(R.id.tv_follow);
        ll_normal_mode_container = findViewById(R.id.ll_normal_mode_container);
        ll_anchor_mode_container = findViewById(R.id.ll_anchor_mode_container);
        peopleNumber = (YzTextView) findViewById(R.id.yztv_people_num);
        tv_anchor_mode_people_num = (YzTextView) findViewById(R.id.tv_anchor_mode_people_num);
        RichBgWithIconView rich_bg_with_icon = (RichBgWithIconView) findViewById(R.id.rich_bg_with_icon);
        yztv_master_online_lev = (YzTextView) findViewById(R.id.yztv_master_online_lev);
        MyGradientStrokeView new_anchor_bg = (MyGradientStrokeView) findViewById(R.id.new_anchor_bg);
        circle_tv_anchor_grade = (TextView) findViewById(R.id.circle_tv_anchor_grade);
    }

    /**
     * Exactly one of the two mode containers is visible at a time.
     */
    public void setAnchorMode(boolean isAnchor) {
        ll_anchor_mode_container.setVisibility(isAnchor ? VISIBLE : GONE);
        ll_normal_mode_container.setVisibility(isAnchor ? GONE : VISIBLE);
    }

    /**
     * The listener is also stored so the new-user guide can reuse it for its own follow action.
     */
    public void setFollowListener(OnClickListener followListener) {
        this.mFollowClickListener = followListener;
        tv_follow.setOnClickListener(mFollowClickListener);
    }

    /**
     * 标识是不是通话观众
     *
     * @param callRecevier
     */
    public void setCallRecevier(boolean callRecevier) {
        isCallRecevier = callRecevier;
    }

    /**
     * Only events whose uid equals this room's id change the button: a follow hides it, an
     * unfollow shows it, and other states are ignored. getRoomId reads the model, so ready must
     * have run.
     */
    @Subscribe
    public void onEvent(FollowEvent followEvent) {
        if (getRoomId() == followEvent.uid) {
            if (followEvent.state == FollowEvent.STATE_FOLLOWED) {
                setFollowButtonVisible(false);
            } else if (followEvent.state == FollowEvent.STATE_NON_FOLLOW) {
                setFollowButtonVisible(true);
            }
        }
    }

    /**
     * Uses the same state mapping as room follow events but has no room check, and is skipped when
     * this view is marked as a call receiver.
     */
    @Subscribe
    public void onEvent(SingleCallFollowEvent followEvent) {
        if (!isCallRecevier) {
            if (followEvent.state == FollowEvent.STATE_FOLLOWED) {
                setFollowButtonVisible(false);
            } else if (followEvent.state == FollowEvent.STATE_NON_FOLLOW) {
                setFollowButtonVisible(true);
            }
        }
    }

    /**
     * Registration happens here, so follow events reach this view only after an avatar has been
     * set.
     */
    public void setAnchorFace(String url) {
        EventBus.get().register(this);
        ImageLoaderHelper.getInstance().showSmallImage(url, masterAvatar);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * The main-thread handler is created the first time the button is shown.
     */
    public void setFollowButtonVisible(boolean visible) {
        if (visible) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            tv_follow.setVisibility(VISIBLE);
        } else {
            tv_follow.setVisibility(GONE);
        }
    }


    public void setMasterName(String name, int userLevel, boolean isAnchor) {
        masterName.setText(name);
    }

    public void setOnlineLev(int onlineLev) {
        yztv_master_online_lev.setVisibility(GONE);
    }

    /**
     * Release runs here only if the follow button was shown at least once, because only then is
     * the handler non-null.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            release();
        }
    }

    /**
     * Leaves the EventBus and drops any pending handler callbacks and messages.
     */
    public void release() {
        EventBus.get().unregister(this);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onExitRoom() {
        EventBus.get().unregister(this);
        if (liveRoomNewUserCareGuide != null) liveRoomNewUserCareGuide.reset();
    }

    /**
     * Writes the count to both the viewer and the anchor-mode label, so whichever container is
     * visible stays current.
     */
    public void setPeopleNumber(long peopleNumber) {
        this.peopleNumber.setText(peopleNumber + "");
        this.tv_anchor_mode_people_num.setText(peopleNumber + "");
    }


    /**
     * Clears the countdown flag, leaves the EventBus, and blanks the name, counts and avatar for
     * the next room; the guide is reset too if it exists.
     */
    @Override
    public void reset() {
        followHintCountdownFinish = false;
        release();
        setLevel(0);
        masterName.setText("");
        masterAvatar.setImageResource(R.mipmap.default_place_holder_circle);
        peopleNumber.setText("");
        tv_anchor_mode_people_num.setText("");
        if (liveRoomNewUserCareGuide != null) liveRoomNewUserCareGuide.reset();
    }


    /**
     * Shows the follow guide only when canShowHint and the first-time check both pass and the
     * follow button is hidden. The first-time state is cleared in preferences and in the static
     * flag before the guide is anchored to this view, so later calls skip it.
     */
    public void showFlowHintView(boolean mFollowVisible) {
        if (canShowHint() && LiveRoomNewUserCareGuide.isFirstTimeToShowGuide()) {
            if (!mFollowVisible) {
                if (null == liveRoomNewUserCareGuide) {
                    liveRoomNewUserCareGuide = new LiveRoomNewUserCareGuide(getContext());
                }
                if (mFollowClickListener != null)
                    liveRoomNewUserCareGuide.setFollowClick(mFollowClickListener);
                liveRoomNewUserCareGuide.setRoomSlideVisible(false);
                SharedPrefUtils.write("isFirstTimeToTipsFollow", false);
                LiveRoomNewUserCareGuide.firstTime = false;
                liveRoomNewUserCareGuide.setFollowVisible(mFollowVisible);
                liveRoomNewUserCareGuide.setAnchorTarget(this);
                followHintCountdownFinish = false;
            }
        }
    }

    /**
     * Uses the same pattern for the slide guide; the slide flag passed to setRoomSlideVisible is
     * read before the next two lines clear it.
     */
    public void showScroolHintView() {
        if (canShowHintSlide() && LiveRoomNewUserCareGuide.isFirstTimeToShowSlideGuide()) {
            if (null == liveRoomNewUserCareGuide) {
                liveRoomNewUserCareGuide = new LiveRoomNewUserCareGuide(getContext());
            }
            if (mFollowClickListener != null)
                liveRoomNewUserCareGuide.setFollowClick(mFollowClickListener);
            liveRoomNewUserCareGuide.setRoomSlideVisible(LiveRoomNewUserCareGuide.isFirstTimeToShowSlideGuide());
            SharedPrefUtils.write("isFirstTimeToShowSlideGuide", false);
            LiveRoomNewUserCareGuide.firstTimeSlide = false;
            liveRoomNewUserCareGuide.setFollowVisible(true);
            liveRoomNewUserCareGuide.setAnchorTarget(this);
            followHintCountdownFinish = false;
        }
    }

    /**
     * Reads view, the host set in ready, so ready must have run first. It requires the keyboard to
     * be hidden and either the countdown to have finished or the guide to still be first-time.
     */
    private boolean canShowHint() {
        return !view.isKeyboardShow() && (followHintCountdownFinish || LiveRoomNewUserCareGuide
                .isFirstTimeToShowGuide());
    }

    private boolean canShowHintSlide() {
        return !view.isKeyboardShow() && (followHintCountdownFinish || LiveRoomNewUserCareGuide
                .isFirstTimeToShowSlideGuide());
    }


    /**
     * 设置观众数量是否可见
     *
     * @param visibility
     */
    public void setOnlookerVisible(int visibility) {
        // The same visibility value goes to the text and to its container.
        tv_onlooker.setVisibility(visibility);
        ll_onlooker_container.setVisibility(visibility);
    }


    /**
     * Shows the level as plain digits.
     */
    public void setLevelText(int level) {
        circle_tv_anchor_grade.setText(level + "");

    }

    public void setLevelVisible(int visibility) {
        circle_tv_anchor_grade.setVisibility(visibility);
    }

    public void setLevel(int level) {
    }

    public void setShowUserCareGuide(boolean show) {
    }
}
