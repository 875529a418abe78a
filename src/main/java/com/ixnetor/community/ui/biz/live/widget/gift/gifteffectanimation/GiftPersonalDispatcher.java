/*
 * Shows personal gifts one at a time: a user bar grows in, the gift picture plays from the gift's
 * canvas data, then the bar shrinks away before the next gift starts. enqueue accepts only level 5
 * and above gifts that carry canvas data into a pending queue, and dispatch moves one gift per
 * call into dispatchQueue, keeping gifts with the same key next to each other. The head of
 * dispatchQueue is posted as message 291, and showGift handles it on the handler's thread. When
 * the picture ends, onComplete2 starts the hide animation, and its end listener removes the head
 * and posts the next gift. mCanvasData carries the head's canvas data from postAnimation to
 * showGift, and curAnimator holds the one bar animator in use.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.PersonalGifBean;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftUserBarView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;
import com.ixnetor.community.ui.widget.ShowPersonalGifView;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 个性礼物的分发器
 */
public class GiftPersonalDispatcher implements GiftDispatcher, GiftAnimation.OnAnimationCompleteListener {


    /**
     * Accepted gifts wait here until dispatch moves them on; isEmpty reports only this queue.
     */
    private Queue<UserGiftBean> queue = new ConcurrentLinkedQueue<>();
    /**
     * Index 0 is the gift being shown, and it is removed only when the bar's hide animation ends.
     */
    private List<UserGiftBean> dispatchQueue = new CopyOnWriteArrayList<>();
    private Animator curAnimator;
    private Handler handler;
    private GiftUserBarView userBar;

    /**
     * Set by hide so that showUserBar keeps the bar gone while gifts keep playing.
     */
    private boolean hided;
    private Lock lock = new ReentrantLock();
    private boolean continuesSend;
    private ShowPersonalGifView mPersonalGift;
    /**
     * Written in postAnimation and cleared by showGift once read, so each posted message parses
     * its canvas data only once.
     */
    private String mCanvasData = null;

    public GiftPersonalDispatcher(ViewGroup surfaceParent, ShowPersonalGifView personalGif) {
        // A Handler built with no Looper binds to the constructing thread's looper, so the
        // constructor must run on a looper thread, and showGift then runs on that thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 291) {
                    LogUtils.e("devtag 直播间分发器 GiftPersonalDispatcher handleMessage 获取出来的坐标点 :" + ((UserGiftBean) msg.obj).giftBean.getCanvasdata());
                    showGift((UserGiftBean) msg.obj);
                }
            }
        };
        this.mPersonalGift = personalGif;
        View animParent;
        // When the surface view is not there yet, the gift layout is inflated into surfaceParent,
        // and inflate with a root returns that root; otherwise the existing anim_content is
        // reused.
        if (surfaceParent.findViewById(R.id.world_surface_view) == null) {
            LayoutInflater inflater = LayoutInflater.from(surfaceParent.getContext());
            animParent = inflater.inflate(R.layout.layout_gift_anim, surfaceParent);
        } else {
            animParent = surfaceParent.findViewById(R.id.anim_content);
        }
        userBar = (GiftUserBarView) animParent.findViewById(R.id.personal_user_bar);

    }

    @Override
    public void hide() {
        hided = true;
        mPersonalGift.setVisibility(View.GONE);
        userBar.setVisibility(View.GONE);
    }

    @Override
    public void resume() {
        if (hided) {
            hided = false;
            // The views come back only if gifts are pending or still in dispatchQueue.
            if (!isEmpty() || !dispatchQueue.isEmpty()) {
                mPersonalGift.setVisibility(View.VISIBLE);
                userBar.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void clear() {
        // Runs later on the common handler's thread, not during this call.
        YzApplication.commonHandler.post(() -> {
            if (curAnimator != null) {
                // Cancelling an Animator also calls its end listeners, so a running hide animation
                // would remove the head and may post message 291. Because that happens before the
                // queues are cleared and before removeMessages, any such message is dropped too.
                if (curAnimator.isRunning()) curAnimator.cancel();
                curAnimator = null;
            }
            queue.clear();
            dispatchQueue.clear();
            mPersonalGift.stop();
            mPersonalGift.setVisibility(View.GONE);
            userBar.resetGiftBean();
            userBar.setVisibility(View.GONE);
            handler.removeMessages(291);
        });
    }

    @Override
    public boolean enqueue(UserGiftBean gift) {
        // Example: level 5 with non-empty canvas data is queued and returns true, while level 4,
        // or any level with empty data, returns false and is not taken.
        if (gift.giftBean.getLevel() > 4 && !TextUtils.isEmpty(gift.giftBean.getCanvasdata())) {
            LogUtils.debug("devtag 直播间分发器 泡泡个性礼物加入分发器 坐标点为：" + gift.giftBean.getCanvasdata());
            gift.giftBean.getLevel();
            gift.getNum();
            queue.offer(gift);
            return true;
        }


        return false;
    }

    private void postAnimation() {
        // At most one message 291 is pending at a time, and nothing is posted when no gift is
        // waiting.
        if (dispatchQueue.isEmpty() || handler.hasMessages(291)) {
            return;
        }
        mCanvasData = null;
        Message msg = Message.obtain();
        msg.what = 291;
        msg.obj = dispatchQueue.get(0);
        // showGift reads this field rather than the bean in the message.
        mCanvasData = ((UserGiftBean) msg.obj).giftBean.getCanvasdata();
        LogUtils.e("devtag 直播间分发器 GiftPersonalDispatcher postAnimation mCanvasData保存的坐标点 :" + mCanvasData);
        // The head stays in dispatchQueue here, so dispatch's grouping treats it as part of any
        // same-key run.
        handler.sendMessage(msg);
    }


    private void showUserBar() {
        if (hided) {
            userBar.setVisibility(View.GONE);
        } else {
            userBar.setVisibility(View.VISIBLE);
        }
    }

    private void showGift(UserGiftBean gift) {
        // With empty canvas data the gift is only logged, and nothing starts the hide chain for
        // it.
        if (!TextUtils.isEmpty(mCanvasData)) {
            PersonalGifBean personalGifBean = JsonUtils.getBean(PersonalGifBean.class, mCanvasData);
            mCanvasData = null;
            // Set on every show so that the picture's end calls onComplete2.
            mPersonalGift.setShowPersonalGiftListenter(new ShowPersonalGIftCallBack());

            // The bar resets to full scale and is shown unless sendtype is 1 with a positive
            // mIncreaseCount. For example, sendtype 1 with a count of 3 leaves the bar as it is.
            if (gift.getSendtype() != 1 || gift.mIncreaseCount.get() <= 0) {
                LogUtils.debug("devtag 直播间分发器 GiftPersonalDispatcher 个性礼物 显示 用户条");
                userBar.setScaleX(1);
                userBar.setScaleY(1);
                showUserBar();
            }
            // A new key, or a bar with no bean, gets the full path: update the bar, grow it in,
            // then start the picture. A key matching the bar's bean only replays the picture, with
            // no bar animation.
            if (userBar.getGiftBean() == null || !userBar.getGiftBean().getKey().equals(gift.getKey())) {
                LogUtils.debug("devtag 直播间分发器 GiftPersonalDispatcher 第一次显示个性礼物");

                UserGiftBean userGiftBeanNum = getUserGiftBeanNum(gift);
                userBar.update(userGiftBeanNum);
                Animator animator = getUserBarShowAnimation();
                animator.addListener(new UserBarShowAnimationListener2(personalGifBean, gift.giftBean.icon));
                // Only one bar animator runs at a time, and a cancelled hide animator still runs
                // its end listener.
                if (curAnimator != null) {
                    curAnimator.cancel();
                    curAnimator = null;
                }
                curAnimator = animator;
                curAnimator.start();
            } else {//再次显示
                LogUtils.debug("devtag 直播间分发器 GiftPersonalDispatcher 再次显示个性礼物");
                mPersonalGift.showPictureAgain();
            }
        } else {
            LogUtils.debug("devtag 直播间分发器 GiftPersonalDispatcher 个性礼物 showGift 的时候是空, 对象：" + gift.toString());
        }
    }

    // Picks the queued bean of the same key with the highest num, stopping after the first run of higher ones
    private UserGiftBean getUserGiftBeanNum(UserGiftBean gift) {
        UserGiftBean userGiftBean = gift;
        boolean isSame = false;
        // Example: with a queue of [A3, A5, B1, A9] and gift A3, A3 is not higher, A5 is taken,
        // and B1 ends the run, so A5 is returned and A9 is never reached.
        for (UserGiftBean queued : dispatchQueue) {
            if (userGiftBean.getKey().equals(queued.getKey()) && queued.getNum() > userGiftBean.getNum()) {
                userGiftBean = queued;
                isSame = true;
                continue;
            }
            if (isSame) {
                break;
            }
        }
        return userGiftBean;
    }

    @Override
    public void onComplete() {

    }

    /**
     * Called when the picture view reports its animation ended. The bar's bean is reset at once,
     * but the hide animation is posted to the common handler.
     */
    public void onComplete2() {
        lock.lock();
        try {
            LogUtils.debug("devtag 直播间分发器 GiftPersonalDispatcher onComplete2 没有下个礼物");
            userBar.resetGiftBean();
            YzApplication.commonHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The hide animation starts only when no bar animator is running, so no hide
                    // listener is attached otherwise.
                    if (curAnimator == null || !curAnimator.isRunning()) {
                        curAnimator = getUserBarHideAnimation();
                        curAnimator.addListener(new UserBarHiddenAnimationListener2());
                        curAnimator.start();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("devtag 直播间分发器 GiftPersonalDispatcher onComplete2 e:" + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean dispatch() {
        // Polled outside the lock, so each call moves at most one gift and returns false once the
        // pending queue is empty.
        UserGiftBean poll = queue.poll();
        if (poll == null) return false;
        lock.lock();
        try {
            LogUtils.e("devtag 直播间分发器 GiftPersonalDispatcher dispatch 从queue获取出来的坐标点 :" + poll.giftBean.getCanvasdata());
            if (!dispatchQueue.isEmpty()) {
                LogUtils.e("devtag 直播间分发器 GiftPersonalDispatcher dispatch dispatchQueue 不为空");
                int position = -1;
                boolean hasSameKey = false;
                // Finds the first run of entries sharing the new gift's key and inserts just after
                // it. For example, [A, A, B] plus A gives position 2 and [A, A, A, B]. [B, A] plus
                // A ends the loop still inside the run, so the gift is appended.
                for (int i = 0; i < dispatchQueue.size(); i++) {
                    if (dispatchQueue.get(i).getKey().equals(poll.getKey())) {
                        hasSameKey = true;
                        continue;
                    } else {
                        if (hasSameKey) {
                            position = i;
                            break;
                        }
                    }
                }
                if (hasSameKey && position != -1) {
                    dispatchQueue.add(position, poll);
                } else {
                    dispatchQueue.add(poll);
                }
            } else {
                LogUtils.e("devtag 直播间分发器 GiftPersonalDispatcher dispatch dispatchQueue.isEmpty:");
                dispatchQueue.add(poll);
                // Playback is started from here only when dispatchQueue was empty; otherwise the
                // hide listener posts the next gift.
                postAnimation();
            }

            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isEmpty() {
        // Gifts already in dispatchQueue are not counted; resume checks that list separately.
        return queue.isEmpty();
    }

    @Override
    public void onIntercepted() {
        // An interception drops every pending and playing gift.
        clear();
    }

    @Override
    public boolean intercept() {
        // This dispatcher never intercepts.
        return false;
    }

    // 显示
    private Animator getUserBarShowAnimation() {
        // Scale and alpha move together from 0 to 1 over 1000 ms.
        ValueAnimator va = ValueAnimator.ofFloat(0.f, 1.f);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                ViewCompat.setScaleX(userBar, v);
                ViewCompat.setScaleY(userBar, v);
                ViewCompat.setAlpha(userBar, v);
            }
        });
        va.setDuration(1000);
        return va;
    }

    private class UserBarShowAnimationListener2 extends AnimatorListenerAdapter {
        private PersonalGifBean personalGifBean;
        private String icon;

        public UserBarShowAnimationListener2(PersonalGifBean personalGifBean, String icon) {
            this.personalGifBean = personalGifBean;
            this.icon = icon;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            LogUtils.debug("devtag 直播间分发器 GiftPersonalDispatcher 个性礼物 用户条 显示动画 结束");
            // Plays the canvas data parsed in showGift with the icon captured when the show
            // started.
            mPersonalGift.showPicture(personalGifBean, icon);//动画结束，显示礼物
        }
    }

    private class ShowPersonalGIftCallBack implements ShowPersonalGifView.showPersonalGiftListenter {
        @Override
        public void onAnimationEnd() {
            LogUtils.debug("devtag 直播间分发器 GiftPersonalDispatcher onAnimationEnd");
            onComplete2();
        }
    }

    // 消失
    private Animator getUserBarHideAnimation() {
        // The reverse of the show animation, from 1 to 0 over 1000 ms.
        ValueAnimator va = ValueAnimator.ofFloat(1.f, 0.f);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                ViewCompat.setScaleX(userBar, v);
                ViewCompat.setScaleY(userBar, v);
                ViewCompat.setAlpha(userBar, v);
            }
        });
        va.setDuration(1000);
        return va;
    }

    private class UserBarHiddenAnimationListener2 extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            LogUtils.debug("devtag 直播间分发器 GiftPersonalDispatcher 个性礼物 用户条 消失动画 结束");
            // The lock keeps dispatch from inserting while the shown head is removed and the next
            // gift is posted.
            lock.lock();
            try {
                if (!dispatchQueue.isEmpty()) {
                    // Removing index 0 drops the gift just shown, so postAnimation then posts the
                    // next one.
                    dispatchQueue.remove(0);
                }
                continuesSend = false;
                userBar.setVisibility(View.GONE);
                postAnimation();
            } finally {
                lock.unlock();
            }

        }
    }

}
