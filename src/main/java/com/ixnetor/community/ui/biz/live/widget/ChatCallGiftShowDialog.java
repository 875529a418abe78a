/*
 * Shows a full-width, bottom-anchored dialog with a paged grid of gifts from dataList, or an
 * empty-state container when that list is null or empty. onCreate binds the views and pauses image
 * loading while the pager scrolls. onStart clears pending handler work and rebuilds the pager
 * through updateUi. show registers the dialog on the event bus, and onDetachedFromWindow
 * unregisters it and clears the handler again. The BaseView given to the constructor supplies the
 * context for the dialog, the image loader and each page adapter.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GiftBoxBean;
import com.ixnetor.community.ui.biz.chat.adapter.ChatCallGiftReceverAdapter;
import com.ixnetor.community.ui.widget.gridviewpager.AdapterCreator;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewPager;

import java.util.List;

public class ChatCallGiftShowDialog extends Dialog implements View.OnClickListener {
    private CirclePageIndicator pageIndicator;
    /**
     * Bound to the thread that builds the dialog; its queue is cleared on every start and on
     * detach, so no queued callback runs against a detached window.
     */
    private Handler handler = new Handler();
    private RelativeLayout yzImageView_gift_nothing;//礼物为空时视图
    private View fillView;//填充视图
    private GridViewPager<GiftBoxBean.GiftBoxCallBean> vpChat;//礼物的滚动视图
    private List<GiftBoxBean.GiftBoxCallBean> dataList;
    /**
     * Assigned in the constructor, before onCreate can run, so the pager callbacks and adapter
     * creator below can read it.
     */
    private BaseView baseview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_single_call_gift_show);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Reads the screen width through the dialog's own context.
        lp.width = ScreenUtils.getScreenWidth(getContext());
        lp.gravity = Gravity.BOTTOM;
        // The full screen width and BOTTOM gravity anchor the dialog to the bottom edge; the
        // edited attributes only apply once they are written back here.
        window.setAttributes(lp);
        fillView = findViewById(R.id.fill_view);
        vpChat = (GridViewPager<GiftBoxBean.GiftBoxCallBean>) findViewById(R.id.vp_chat);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        yzImageView_gift_nothing = (RelativeLayout) findViewById(R.id.gift_nothing_container);
        fillView.setOnClickListener(this);
        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // Image loading pauses while the pager is dragging or settling and resumes once it is
            // idle, so images load only after scrolling stops.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ImageLoaderHelper.getInstance().resume(baseview.getContext());
                } else {
                    ImageLoaderHelper.getInstance().pause(baseview.getContext());
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Paired with the unregister in onDetachedFromWindow.
        EventBus.get().register(this);
        LogUtils.i("Event 礼物 EventBus.get().register(this)");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard skips clearing the handler if the pager was not found in the layout.
        if (vpChat != null) {
            showSendButton();
        }
        getData();
        // Runs on every start, so data changed since the last showing is rebuilt into the pager.
        updateUi();
    }

    private void getData() {
    }

    public void updateUi() {
        // A null list and an empty list both take the empty-state branch, which only shows the
        // placeholder and leaves the pager's previous data untouched.
        if (dataList != null && dataList.size() > 0) {
            yzImageView_gift_nothing.setVisibility(View.INVISIBLE);
            vpChat.setDataList(dataList);
            vpChat.setAdapterCreator(new AdapterCreator<GiftBoxBean.GiftBoxCallBean>() {
                @Override
                public FocusableAdapter createAdapter(GridView gridView, List<GiftBoxBean.GiftBoxCallBean> dataList) {
                    // Each grid the pager asks for gets its own adapter, built from baseview's
                    // context and filled with the list the pager passes in.
                    ChatCallGiftReceverAdapter chatGiftAdapter = new ChatCallGiftReceverAdapter(baseview.getContext(), gridView);
                    chatGiftAdapter.setData(dataList);
                    return chatGiftAdapter;
                }

                @Override
                public AdapterView.OnItemClickListener createOnItemClickListener() {
                    return new OnGiftItemClickListener();
                }

                @Override
                public void notifyAdapterData(FocusableAdapter adapter, List<GiftBoxBean.GiftBoxCallBean> dataList) {
                }
            });
            // The indicator is only ever hidden here, never made visible: 8 gifts hide it, while 9
            // leave it with whatever visibility it already has.
            if (dataList.size() <= 8)
                pageIndicator.setVisibility(View.INVISIBLE);
            vpChat.setPageIndicator(pageIndicator);
            vpChat.setFocusedItem(0);
        } else {
            yzImageView_gift_nothing.setVisibility(View.VISIBLE);
        }
    }

    private class OnGiftItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * super uses baseview's context, so baseview must be non-null.
     */
    protected ChatCallGiftShowDialog(BaseView baseview) {
        super(baseview.getContext());
        this.baseview = baseview;
    }


    @Override
    public void onClick(View v) {
        // Only the fill view is handled; clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.fill_view:
                dismiss();
                break;
        }
    }

    /**
     * 移除 handler 中所有待执行的回调和消息
     */
    public void showSendButton() {
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.get().unregister(this);
        LogUtils.i("Event 礼物 EventBus.get().unregister(this)");
        // Clears anything posted after the last start, matching the clear done in onStart.
        handler.removeCallbacksAndMessages(null);
    }

}
