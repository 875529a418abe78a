/*
 * Shows a title image and a vertical list of rewards for a timed task. The layout is inflated once
 * at construction. Each setLiveLimitTaskEntity call stores the entity and rebuilds the adapter's
 * list from it, choosing which reward lists to show by reward type.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.LiveLimitTaskInfoEntity;
import com.ixnetor.community.ui.biz.live.adapter.LiveLimitTaskAwardAdapter;

/**
 * Description : 限时任务奖励预览视图
 */
public class LiveLimitTaskAwardView extends FrameLayout {

    /**
     * Set from every constructor before initView uses it.
     */
    private
    @Nullable
    Context mContext;

    private RecyclerView recyclerAward;
    private LiveLimitTaskInfoEntity liveLimitTaskInfoEntity;
    private LiveLimitTaskAwardAdapter liveLimitTaskAwardAdapter;

    public LiveLimitTaskAwardView(Context context) {
        // Delegates to the two-argument constructor, so all construction paths run initView.
        this(context, null);
    }

    public LiveLimitTaskAwardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public LiveLimitTaskAwardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.view_live_task_award, this);
        YzImageView imageTaskTitle = (YzImageView) findViewById(R.id.iv_task_title);
        recyclerAward = (RecyclerView) findViewById(R.id.recycler_view_live_task_award);
        liveLimitTaskAwardAdapter = new LiveLimitTaskAwardAdapter(mContext);
        recyclerAward.setAdapter(liveLimitTaskAwardAdapter);
        // LinearLayoutManager defaults to vertical, so rewards stack top to bottom.
        recyclerAward.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setLiveLimitTaskEntity(LiveLimitTaskInfoEntity liveLimitTaskInfoEntity) {
        this.liveLimitTaskInfoEntity = liveLimitTaskInfoEntity;
        // The entity must be non-null, because the rebuild reads its reward type right away.
        setTaskAwardData();
    }

    private void setTaskAwardData() {
        // Clearing the list first keeps repeated calls from stacking entries. The adapter counts
        // goneNum again on each bind, so its reset here changes nothing.
        liveLimitTaskAwardAdapter.clearData();
        liveLimitTaskAwardAdapter.goneNum = 0;
        // AWARD_ONLY_TO_VIEWER lists user rewards, AWARD_ONLY_TO_ANCHOR lists mic rewards, and
        // AWARD_TO_ANCHOR_AND_VIEWER lists both with mic rewards first. Any other value leaves the
        // list empty.
        switch (liveLimitTaskInfoEntity.getRewardtype()) {
            case LiveLimitTaskInfoEntity.AWARD_ONLY_TO_VIEWER:
                liveLimitTaskAwardAdapter.addData(liveLimitTaskInfoEntity.getUserreward());
                break;
            case LiveLimitTaskInfoEntity.AWARD_ONLY_TO_ANCHOR:
                liveLimitTaskAwardAdapter.addData(liveLimitTaskInfoEntity.getMicreward());
                break;
            case LiveLimitTaskInfoEntity.AWARD_TO_ANCHOR_AND_VIEWER:
                liveLimitTaskAwardAdapter.addData(liveLimitTaskInfoEntity.getMicreward());
                liveLimitTaskAwardAdapter.addData(liveLimitTaskInfoEntity.getUserreward());
                break;
        }
        // The adapter is refreshed once, after all lists have been added.
        liveLimitTaskAwardAdapter.notifyDataSetChanged2();
    }
}
