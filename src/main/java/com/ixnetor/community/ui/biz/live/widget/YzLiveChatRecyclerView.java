package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.ui.biz.live.adapter.LiveChatRecyclerAdapter;
import com.ixnetor.community.ui.widget.YzRecyclerView;

/**
 * Chat list whose height and right margin follow two flags. Anchor mode selects half the screen
 * height and no right margin; PK mode uses a stored PK height, plus the bottom bar height when
 * anchor mode is also on, capped at half the screen. setPkMode and setAnchorMode both recompute
 * height and margin and pass them to setHeightAndRightMargin. While the keyboard flag is set, the
 * list intercepts all touches.
 */
public class YzLiveChatRecyclerView extends YzRecyclerView {

    private int normalModeHeight;//普通模式高度
    private int anchorModeHeight;//主播模式高度
    private int pkModeHeight;//pk模式高度
    private boolean pkMode;//true;pk模式，false：非pk模式

    public YzLiveChatRecyclerView(Context context) {
        super(context);
        init();
    }

    private boolean keyboardShow;//键盘在软件内显示状态

    public void setKeyboardShow(boolean keyboardShow) {
        this.keyboardShow = keyboardShow;
        LogUtils.i("setKeyboardShow：" + keyboardShow);
    }

    public YzLiveChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private int normalRightMargin;
    private int anchorRightMargin;

    /**
     * Starts false, so the list begins with the normal height and margin.
     */
    private boolean anchorMode;

    private void init() {
        normalModeHeight = getResources().getDimensionPixelSize(R.dimen.live_chat_list_height);
        // Half the screen height; for example, a 1920 px screen gives 960.
        anchorModeHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.5f);
        normalRightMargin = getResources().getDimensionPixelSize(R.dimen.live_chat_list_right_margin);
        anchorRightMargin = 0;
    }

    /**
     * 设置pk模式状态
     *
     * @param pkMode
     * @param height
     */
    public void setPkMode(boolean pkMode, int height) {
        // A height of 0 or less keeps the stored PK height. In PK mode the height is the stored PK
        // height plus, in anchor mode, the bottom bar height, capped at half the screen. For
        // example, 800 + 100 on a 1920 screen gives 900, while 1000 + 100 is capped to 960.
        AgoraEngineHelper.log("pkMode->"+pkMode +" height:" +height);
        // pkModeHeight starts at 0, so setPkMode(true, 0) before any positive height gives 0
        // outside anchor mode, and setHeightAndRightMargin then leaves the current height in
        // place.
        if (height > 0)
            pkModeHeight = height;
        this.pkMode = pkMode;
        // The right margin depends only on anchor mode; PK mode never changes it.
        int rightMargin=anchorMode?anchorRightMargin:normalRightMargin;
        int heightTemp;
        if (pkMode){
            heightTemp = pkModeHeight + (anchorMode ? ResourceUtils.getDimensionPixelSize(R.dimen.live_bottom_view_height) : 0);
            if (heightTemp>ScreenUtils.getScreenHeight(getContext())/2){
                heightTemp=ScreenUtils.getScreenHeight(getContext())/2;
            }
        }else {
             heightTemp=anchorMode?anchorModeHeight:normalModeHeight;
        }
        setHeightAndRightMargin(heightTemp,rightMargin);
    }

    /**
     * 设置主播模式状态
     */
    public void setAnchorMode(boolean anchorMode) {
        if (this.anchorMode==anchorMode)return;
        this.anchorMode = anchorMode;
        // Requires a LiveChatRecyclerAdapter to have been passed to setAdapter first; otherwise
        // recyclerAdapter is null here.
        recyclerAdapter.setAnchorMode(anchorMode);
        int heightTemp=anchorMode?anchorModeHeight:normalModeHeight;
        int rightMargin=anchorMode?anchorRightMargin:normalRightMargin;
        // In PK mode the anchor/normal height is replaced by the PK formula that setPkMode uses,
        // so switching anchor mode during PK only adds or removes the bottom bar height.
        if (pkMode) {
            heightTemp = pkModeHeight + (anchorMode ? ResourceUtils.getDimensionPixelSize(R.dimen.live_bottom_view_height) : 0);
            if (heightTemp>ScreenUtils.getScreenHeight(getContext())/2){
                heightTemp=ScreenUtils.getScreenHeight(getContext())/2;
            }
        }
        setHeightAndRightMargin(heightTemp, rightMargin);
    }

    private void setHeightAndRightMargin(int height, int rightMargin) {
        // Layout params are read once and then reused; the view must already have
        // MarginLayoutParams from its parent, or the cast fails.
        if (layoutParams==null)layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (height > 0) {
            layoutParams.height = height;
        }
        layoutParams.rightMargin = rightMargin;
        requestLayout();
    }

    private ViewGroup.MarginLayoutParams layoutParams;
    /**
     * While the keyboard flag is set, every event is intercepted, so rows never receive touches
     * and the list handles them itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LogUtils.i("当前是键盘" + (keyboardShow ? "展开状态" : "关闭状态"));
        if (!keyboardShow)
            return super.onInterceptTouchEvent(e);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtils.i("YzLiveChatRecyclerView ---->onLayout");
    }

    private LiveChatRecyclerAdapter recyclerAdapter;

    /**
     * Only a LiveChatRecyclerAdapter is kept for setAnchorMode; any other adapter leaves the
     * previous reference unchanged.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        LogUtils.i("YzLiveChatRecyclerView:setAdapter");
        if (adapter instanceof LiveChatRecyclerAdapter) {
            recyclerAdapter = (LiveChatRecyclerAdapter) adapter;
        }
    }
}
