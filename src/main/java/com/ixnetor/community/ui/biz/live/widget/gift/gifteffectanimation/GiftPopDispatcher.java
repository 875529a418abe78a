/*
 * Spreads popup gifts that carry no canvas data over a fixed set of popup views. enqueue groups
 * gifts by key into pooled lists in giftMap and records each new key's arrival order in queue.
 * dispatch picks a view slot, pulls the next gift into that slot's displayingGift, and has the
 * slot's GiftTaskEntry offer it as a Task. Each entry runs its tasks one at a time through its
 * DisplayHandler: a Task fills the view, a count animation runs, and the end of that animation
 * posts the next task or, when none is left, starts a 2000 delay whose timeUp slides the view off.
 * The shared lock guards every entry's task queue, and hided keeps views invisible while tasks go
 * on running.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.ixnetor.common.util.AnimatorUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.surface_animation.base.ObjectPool;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopEffectUtils;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GiftPopDispatcher implements GiftDispatcher {

    /**
     * One entry per popup view, in the same order as the views passed to the constructor; dequeue
     * returns an index into this array.
     */
    private GiftTaskEntry[] taskEntries;    // 显示数组
    /**
     * Keys of waiting gifts in order of first arrival. A key stays here until its list in giftMap
     * is drained, so each key appears at most once.
     */
    private List<String> queue;    // 每个礼物的展示队列
    /**
     * Waiting gifts grouped by key. Lists come from giftListPool and go back to it as soon as they
     * are emptied.
     */
    private Map<String, List<UserGiftBean>> giftMap;    // 加入等待队列的礼物Map
    /**
     * Shared by display and by every entry's queue and animation callbacks. It is reentrant, so
     * display can hold it while offer takes it again.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Set by hide and cleared by resume; showOrHide reads it, so a task that runs while hidden
     * leaves its view invisible.
     */
    private boolean hided;
    private ObjectPool<List<UserGiftBean>> giftListPool = new ObjectPool<List<UserGiftBean>>() {
        @Override
        protected List<UserGiftBean> create() {
            return new ArrayList<>();
        }
    };

    /**
     * Each entry captures its view's current background at this point and restores it later for
     * gift levels other than 5 and 6.
     */
    public GiftPopDispatcher(GiftPopupView[] views) {
        queue = new ArrayList<>();
        giftMap = new ConcurrentHashMap<>();
        taskEntries = new GiftTaskEntry[views.length];
        for (int i = 0; i < views.length; i++) {
            taskEntries[i] = new GiftTaskEntry(views[i]);
        }
    }

    @Override
    public void clear() {
        LogUtils.debug("tracer 直播间分发器 clear泡泡分发器");
        queue.clear();
        giftMap.clear();
        for (int i = 0; i < taskEntries.length; i++) {
            taskEntries[i].clear();
        }
    }

    @Override
    public boolean enqueue(UserGiftBean userGift) {
        if (TextUtils.isEmpty(userGift.giftBean.getCanvasdata())) {
            LogUtils.debug("tracer 直播间分发器 泡泡加入分发器");
            String key = userGift.getKey();
            List<UserGiftBean> userGifts = giftMap.get(key);
            if (userGifts == null) {
                userGifts = giftListPool.alloc();
                giftMap.put(key, userGifts);
                queue.add(key);
            }
            userGifts.add(userGift);
            return true;
        }
        return false;
    }

    /**
     * dispatch
     *
     * @return 是否显示成功
     */
    @Override
    public boolean dispatch() {
        // dequeue returns -1 only when queue is empty.
        int index = dequeue();
        if (index != -1) {
            display(index);
            return true;
        }
        return false;
    }

    /**
     * 优先选择正在显示、且同一礼物还有后续连击（数量大于1）的位置；
     * 否则选择第一个空闲位置，都不空闲时使用第0个位置
     */
    private int dequeue() {
        if (queue.size() == 0) {
            return -1;
        }
        int index = -1;
        int firstFree = -1;
        UserGiftBean curr = null;
        // Scans for a slot whose shown gift has more of the same key waiting, where the first
        // waiting gift's num is above 1. Example: slot 0 shows A, slot 1 is free, and A's first
        // waiting gift has num 3: slot 0 is picked and A's next gift goes to it. If that num were
        // 1, slot 1 would take the gift at the head of queue.
        for (int i = 0; i < taskEntries.length; i++) {
            if (taskEntries[i].displayingGift != null) {
                String displayingKey = taskEntries[i].displayingGift.getKey();
                if (giftMap.containsKey(displayingKey) && giftMap.get(displayingKey).get(0).getNum() > 1) {
                    index = i;
                    curr = taskEntries[i].displayingGift;
                    break;
                }
            } else if (firstFree == -1) {
                firstFree = i;
            }
        }
        if (index == -1) {
            // When every slot is busy and none matches, slot 0 takes the new gift.
            index = firstFree != -1 ? firstFree : 0;
        }
        String key = curr != null ? curr.getKey() : queue.get(0);
        List<UserGiftBean> userGifts = giftMap.get(key);
        // Takes the oldest gift of the key. An emptied list leaves queue and goes back to the
        // pool, so a later gift with that key starts a new list at queue's tail.
        UserGiftBean userGift = userGifts.remove(0);
        if (userGifts.isEmpty()) {
            queue.remove(key);
            giftListPool.release(giftMap.remove(key));
        }
        // offer reads this field, so display must run right after dequeue for the same index.
        taskEntries[index].displayingGift = userGift;
        return index;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void onIntercepted() {
        clear();
    }

    @Override
    public boolean intercept() {
        return false;
    }

    @Override
    public void hide() {
        for (int i = 0; i < taskEntries.length; i++) {
            taskEntries[i].hide();
        }
        hided = true;
    }

    @Override
    public void resume() {
        if (hided) {
            hided = false;
            for (int i = 0; i < taskEntries.length; i++) {
                taskEntries[i].resume();
            }
        }
    }

    public void display(int index) {
        // Cancels the entry's pending handler delay, the one whose timeUp starts the slide-out,
        // before the new gift is queued on that slot.
        taskEntries[index].displayHandler.cancel();
        lock.lock();
        try {
            taskEntries[index].offer();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Owns one popup view and shows its gifts in order. The head of taskQueue is the task on
     * screen, and it is removed only when its count animation ends.
     */
    private class GiftTaskEntry {
        private GiftPopupView giftPopupView;
        /**
         * Gift that dequeue last put on this slot. It goes back to null when the view is cleared,
         * or when it has fully slid out with nothing queued, and dequeue then treats the slot as
         * free.
         */
        private UserGiftBean displayingGift;
        private List<Task> taskQueue;
        private DisplayHandler displayHandler;
        /**
         * Animator started by gone. Tasks and clear cancel it when a new gift arrives in the
         * middle of a slide.
         */
        private Animator disappearAnimator;
        private Drawable defaultGiftBg;
        private ObjectPool<Task> taskPool = new ObjectPool<Task>() {
            @Override
            protected Task create() {
                return new Task();
            }
        };

        public GiftTaskEntry(GiftPopupView view) {
            giftPopupView = view;
            // Captured once, so later background swaps for levels 5 and 6 can be undone.
            defaultGiftBg = view.getGiftBg().getDrawable();
            taskQueue = new CopyOnWriteArrayList<>();
            displayHandler = new DisplayHandler();
        }

        public boolean isEmpty() {
            return taskQueue.isEmpty();
        }

        /**
         * 加入分发队列
         */
        public void offer() {
            // Only a task added to an empty queue is posted at once. Later tasks wait until the
            // listener at the end of the current count animation posts the new head.
            final UserGiftBean userGiftBean = displayingGift;
            lock.lock();
            try {
                if (isEmpty()) {
                    Task task = taskPool.alloc();
                    task.userGiftBean = userGiftBean;
                    taskQueue.add(task);
                    postOnExecute();
                } else {
                    Task task = taskPool.alloc();
                    task.userGiftBean = userGiftBean;
                    taskQueue.add(task);
                }
            } finally {
                lock.unlock();
            }
        }

        /**
         * 清空数据
         */
        public void clear() {
            // Pending tasks and the delay are dropped first. The view reset is then posted, so it
            // runs through the same handler as the tasks.
            taskQueue.clear();
            displayHandler.removeCallbacksAndMessages(null);
            displayHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (disappearAnimator != null && disappearAnimator.isRunning()) {
                        disappearAnimator.cancel();
                    }
                    giftPopupView.setVisible(false);
                    giftPopupView.setVisibility(View.INVISIBLE);
                    displayingGift = null;
                }
            });
        }

        /**
         * 更新礼物View
         *
         * @param userGiftBean
         */
        private void updateGiftView(UserGiftBean userGiftBean) {
            if (userGiftBean != null && userGiftBean.giftBean != null) {
                giftPopupView.setFrom(userGiftBean.getFromNickname(), userGiftBean.getVipLevel());
                giftPopupView.setGiftName(userGiftBean.giftBean.giftname);
                giftPopupView.setGiftUrl(userGiftBean.giftBean.icon);
                giftPopupView.setHeadUrl(userGiftBean.getFace());
                giftPopupView.setNewer(userGiftBean.isNewer);
            }
        }

        /**
         * 更新礼物数量View
         *
         * @param giftBean
         */
        private void updateGiftNum(final UserGiftBean giftBean) {
            if (giftPopupView != null && giftBean != null) {
                // The effect type comes from both the count and the gift level. The listener
                // continues the chain: it drops the finished task or tasks, then posts the next
                // head or starts the 2000 delay.
                int effectType = GiftPopEffectUtils.getEffectType(giftBean.getNum(), giftBean.giftBean.getLevel());
                giftPopupView.setGiftNum(giftBean, giftBean.giftBean.getLevel(), effectType, giftBean.award,
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                lock.lock();
                                try {
                                    // Skips removal when clear emptied the queue during the
                                    // animation.
                                    if (!taskQueue.isEmpty()) {
                                        saveNewOne(giftBean);
                                    }
                                    postOnExecute();
                                } finally {
                                    lock.unlock();
                                }
                            }
                        });
            } else {
                LogUtils.debug("giftPopupView == null || giftBean == null");
            }
        }

        /**
         * 如果taskPool里面不止一个通知那么拿最后一个最新的礼物去显示，其他页面删除掉，因为他们都有这个礼物其他对象
         */
        private void saveNewOne(final UserGiftBean userGift) {
            // Example: queue [t1, t2, t3] with sendtype 1 drops t1 and t2, so t3 is posted and the
            // count jumps to the newest value. With any other sendtype, only t1 is dropped and t2
            // runs next.
            if (taskQueue.size() == 1 || userGift.sendtype != 1) {
                Task removed = taskQueue.remove(0);
                taskPool.release(removed);
            } else {
                while (taskQueue.size() > 1) {
                    Task removed = taskQueue.remove(0);
                    taskPool.release(removed);
                }
            }
        }

        private void postOnExecute() {
            // The head is posted but not removed; it is removed when its count animation ends. An
            // empty queue starts the 2000 delay that ends in gone.
            if (!taskQueue.isEmpty()) {
                displayHandler.post(taskQueue.get(0));
            } else {
                displayHandler.delay(2000);
            }
        }

        /**
         * One gift's turn on the view. Tasks are pooled and reused, so userGiftBean is overwritten
         * each time a task is allocated again.
         */
        class Task implements Runnable {
            private UserGiftBean userGiftBean;

            @Override
            public void run() {
                // Stops a slide-out still running from an earlier timeout, so the new gift does
                // not fly off the screen.
                if (disappearAnimator != null && disappearAnimator.isRunning()) {
                    disappearAnimator.cancel();
                    disappearAnimator = null;
                }
                showOrHide();
                // Undoes the offset and fade that gone animates toward the screen width and 0.
                giftPopupView.setTranslationX(0);
                giftPopupView.setAlpha(1);
                updateGiftView(userGiftBean);
                if (userGiftBean != null && userGiftBean.giftBean != null) {
                    if (userGiftBean.giftBean.getLevel() == 5) {
                        // The animated background is set and started only when not already
                        // present, so repeated combo tasks do not restart it. Other levels get
                        // the view's original background back.
                        if (!(giftPopupView.getGiftBg().getDrawable() instanceof AnimationDrawable)) {
                            AnimationDrawable animationDrawable = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_live_room_gift_pop);
                            if (!animationDrawable.isRunning()) {
                                giftPopupView.getGiftBg().setImageDrawable(animationDrawable);
                                animationDrawable.start();
                            }
                        }
                    } else if (userGiftBean.giftBean.getLevel() == 6) {
                        giftPopupView.getGiftBg().setImageResource(R.mipmap.bg_gift_pop_type_level_6);
                    } else {
                        Drawable currentBg = giftPopupView.getGiftBg().getDrawable();
                        if (currentBg instanceof AnimationDrawable) {
                            ((AnimationDrawable) currentBg).stop();
                        }
                        giftPopupView.getGiftBg().setImageDrawable(defaultGiftBg);
                    }
                }
                // 初始化动画
                if (userGiftBean != null && userGiftBean.getNum() == 1) {
                    if (disappearAnimator != null && disappearAnimator.isRunning()) {
                        disappearAnimator.cancel();
                        disappearAnimator = null;
                    }
                    startAnimation(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (giftPopupView != null) {
                                giftPopupView.setVisible(true);
                                updateGiftNum(userGiftBean);
                            }
                        }

                    });
                } else {
                    giftPopupView.setVisible(true);
                    updateGiftNum(userGiftBean);
                }
            }
        }

        /**
         * timeUp fires when the delay started in postOnExecute elapses; handleMessage only passes
         * the message on to DelayHandler.
         */
        private final class DisplayHandler extends DelayHandler {

            @Override
            public void timeUp(Bundle data) {
                gone();
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        }

        private void startAnimation(AnimatorListenerAdapter adapter) {
            // Scales the content root horizontally from 0 to 1 over 200 ms, around a pivot set at
            // gift_pop_height_half from its left edge.
            ViewCompat.setPivotX(giftPopupView.getContentRootView(),
                    YzApplication.context.getResources().getDimension(R.dimen.gift_pop_height_half));
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(giftPopupView.getContentRootView(), "scaleX", 0F, 1F);
            AnimatorSet animatorSet = new AnimatorSet();
            AnimatorSet animSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnimator);
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animSet.play(animatorSet);
            animSet.setTarget(giftPopupView.getContentRootView());
            animSet.addListener(adapter);
            animSet.start();
        }

        /**
         * Slides the view right by the screen width while fading it out over 700 ms. At the end,
         * the view is hidden and the slot freed only if no task arrived meanwhile; a task that did
         * arrive has already reset the offset and alpha.
         */
        private void gone() {
            Animator ta = AnimatorUtils.createTranslateXAnimator(giftPopupView, 0,
                    ScreenUtils.getScreenWidth(YzApplication.context));
            Animator a = AnimatorUtils.createAlphaAnimator(giftPopupView, 1, 0);
            disappearAnimator = AnimatorUtils.playTogether(700, new LinearInterpolator(), new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (giftPopupView != null) {
                        lock.lock();
                        try {
                            if (taskQueue.isEmpty()) {
                                giftPopupView.setVisibility(View.INVISIBLE);
                                giftPopupView.setVisible(false);
                                displayingGift = null;
                            }
                        } finally {
                            lock.unlock();
                        }
                    }
                }

            }, ta, a);
        }

        private void hide() {
            giftPopupView.setVisibility(View.INVISIBLE);
        }

        private void resume() {
            // Entries with no pending tasks stay invisible.
            if (!isEmpty()) {
                giftPopupView.setVisibility(View.VISIBLE);
            }
        }

        private void showOrHide() {
            if (hided) {
                giftPopupView.setVisibility(View.INVISIBLE);
            } else {
                giftPopupView.setVisibility(View.VISIBLE);
            }
        }
    }
}
