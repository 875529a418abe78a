/*
 * Shows a bottom-anchored gift panel dialog. It lists gifts in paged grids grouped into category
 * tabs and keeps the selected gift, the give/continuous-send buttons, the diamond and coin
 * balances and a rich-level progress preview in step. onCreate binds views, measures the content
 * once and builds the event-bus listener. show registers that listener and reports the content
 * geometry, and onStart resets the send button, fills the balances and builds the pager adapter
 * through updateUi. Every selection change ends in onItemSelected, which updates the give button,
 * the bag-gift details and the level preview. Overridable hooks such as getTabTid, sendGift and
 * resetCutArea are empty or return a placeholder here.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.eventbus.GiftResourceDownloadEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.GiftTabBean;
import com.ixnetor.community.entity.net.LevelHotData;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.HotDataUpdateHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.ui.biz.live.adapter.ChatGiftAdapter;
import com.ixnetor.community.ui.biz.pay.fragment.MyDiamondFragment;
import com.ixnetor.community.ui.widget.DrawPersonalGiftRootView;
import com.ixnetor.community.ui.widget.GiftPanelOpeningGuardView;
import com.ixnetor.community.ui.widget.LevelProgressView;
import com.ixnetor.community.ui.widget.OvalIndicator;
import com.ixnetor.community.ui.widget.RoundImageView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.gridviewpager.AdapterCreator;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewGroup;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewPager;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own Dialog dismiss listener, its own click handler for the panel buttons and the
 * gift-number callback, so all three kinds of event arrive at members of this class.
 */
public abstract class ChatGiftBaseRechargeDialog extends Dialog implements View.OnClickListener, SendGiftNumPopupWindow.GiftNumCallback, DialogInterface.OnDismissListener {

    public static int CODE_IS_DELET_FRIEND = -1;
    /**
     * When true, the end of the continuous-send sweep restores the give button and closes the
     * dialog. Picking a different gift while the continuous button is visible resets it to false.
     */
    public boolean autoDismissContinueSendButton;
    /**
     * Alpha applied by tabClick to a tab that loses the highlight; clickTabAlpha below goes to the
     * newly highlighted tab.
     */
    protected float unClickTabAlpha = 0.5f;
    protected float clickTabAlpha = 1.0f;
    protected BaseView baseview;
    protected Object busEventListener;
    protected View bg_view;
    protected RelativeLayout rl_top_container;
    protected YzTextView tv_bag_gift_value;
    protected YzTextView tv_gift_validity;
    protected RoundImageView iv_gift_act_icon;
    protected View fillView;
    protected GridViewPager<ResourceGiftBean> vpChat;
    protected DrawPersonalGiftRootView root_personal_gif;
    protected OvalIndicator oval_indicator;
    //底部tab container
    protected RelativeLayout rl_gift_tab_container;
    protected LinearLayout ll_category;
    protected List<List<ResourceGiftBean>> mCategoryLists = new ArrayList<>();
    protected List<ResourceGiftBean> dataList;
    protected ResourceGiftBean currentGift;
    protected int currentBagGiftNum;
    protected ResourceGiftBean giftBean;
    protected TextView mDiamondCountTv;
    protected TextView mCoinCountTv;
    protected RadarLayout mBtnContinousSend;
    protected OnSendGiftListener onSendGiftListener;
    /**
     * This container and ll_bag_user_rich_container are not bound in onCreate, so they must be
     * assigned before a bag gift (tab -1) reaches onItemSelected.
     */
    protected LinearLayout ll_normal_user_rich_container;//判断如果是普通礼物则显示这个容器
    protected RelativeLayout bottom_container;
    protected LinearLayout ll_bag_user_rich_container; //判断如果是背包礼物则显示这个容器

    protected TextView tv_gift_describe;

    protected int firstSelectTabTid = 1;
    protected int lastSelectTabTid = 1;
    /**
     * When true, updateUi focuses the first grid item after installing the adapter creator.
     */
    protected boolean isDefaultSelectItem = true;
    /**
     * Score threshold per level, indexed by level. Level L is bounded above by entry L and below
     * by entry L-1, or 0 for level 0. Filled only by setLevelData.
     */
    private List<Integer> LevelSocrelist = new ArrayList<>();
    protected int from = -1;
    /**
     * Reset to 1 on every show.
     */
    private int continueNums = 1; //连送数量 默认为1
    protected int position;
    /**
     * Page index from the previous onPageSelected call, compared with the new one to tell a
     * forward swipe from a backward one.
     */
    protected int lastPosition = 0; //比较连个位置的坐标 看没有翻页

    protected View container_gift_send_number; //输入礼物数量的容器
    protected ImageView icon_bag_gift_value; //背包礼物浮层 "使用" 前的钻石图标
    protected ConstraintLayout fl_gift_num_icon_container2; //礼物数量最外层容器

    protected TextView tvCharge; //充值
    protected TextView tvGive; //赠送
    protected TextView tvOpeningGuard; //开通守护

    protected YzTextView ytv_gift_send_number; //输入礼物数量的栏目
    protected ConstraintLayout fl_gift_num_icon_container; //礼物数量最外层容器
    protected View emptyGiftBg; //空白礼物打底
    private OnDialogChange onDialogChange;
    protected FrameLayout flMaskContainer;
    protected View maskView; //数量栏水平点击抹层
    protected GiftPanelOpeningGuardView giftPanelOpeningGuardView;
    /**
     * Not bound in onCreate; every use that checks visibility null-checks it first, so when it is
     * absent the level preview is skipped.
     */
    protected LevelProgressView levelProgressView; //用户等级进度条
    protected GiftTarget giftTarget;
    protected List<ResourceGiftBean> lastTabLastList = new ArrayList<>();
    /**
     * Index of the highlighted tab, used both as a child index of ll_category and as an index into
     * hotData_room.getTab().
     */
    protected int mCurCategoryIndex = 0;
    /**
     * Gift that was focused before the latest click. Its gid is compared with the new gift's gid
     * to decide whether the continuous-send button must be cancelled.
     */
    protected ResourceGiftBean lastFocusGift;
    protected List<ResourceGiftBean> list_upDateGiftData = new ArrayList<>();
    /**
     * Copied from the clicked gift's getSendGiftNum after a successful item click.
     */
    protected int sendGiftNum = 1; //选中多少个礼物
    /**
     * A value of 1 lets tab id 2 focus gifts and show a level preview; any other value suppresses
     * both on that tab.
     */
    protected int guardian;

    protected RespGiftList hotData_room;

    /**
     * Holds the listener passed to the overridden setOnDismissListener. The real Dialog listener
     * is always this object, which forwards to it in onDismiss.
     */
    private DialogInterface.OnDismissListener onCancelListener; //保存setOnDismissListener传入进来的对象，用于dismiss的回调

    /**
     * The handler is bound to the main looper; showSendButton clears everything queued on it.
     */
    public ChatGiftBaseRechargeDialog(BaseView baseview, int from) {
        super(baseview.getContext(), R.style.animation_from_bottom_dialog);
        this.baseview = baseview;
        this.from = from;
        handler = new Handler(Looper.getMainLooper());
    }

    public void setGiftTarget(GiftTarget target) {
        this.giftTarget = target;
    }

    /**
     * Converts the position through the pager and takes the gift at the resulting index of the
     * current page. onItemSelected is not called, so the button and preview state are not
     * refreshed here.
     */
    public void setRealFocusPosition(int position){
        int realPos = vpChat.setRealFocusPosition(position);
        currentGift = vpChat.getItemInCurrentPage(realPos);
    }

    /**
     * Only uid and prekey are stored; the gift type and origin arguments are not kept.
     */
    public static class GiftTarget {
        private long uid;
        private String preId;

        public GiftTarget(long uid, String prekey, String gift_type_type, int gift_from) {
            this.uid = uid;
            this.preId = prekey;
        }

        public String getPreId() {
            return preId;
        }

        public long getUid() {
            return uid;
        }
    }


    /**
     * Filled by the one-shot pre-draw listener, together with the width and screen X/Y fields
     * further down.
     */
    protected int dialogContentHeight;

    /**
     * Becomes true after the first pre-draw. show uses it to know whether the geometry fields
     * already hold real values.
     */
    private boolean hasDrawContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_gift_recharge, null));
        final View contentView = findViewById(R.id.ll_content);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            int screenWidth = ScreenUtils.getScreenWidth(baseview.getContext());
            attributes.width = screenWidth;
            attributes.gravity = Gravity.BOTTOM;
            // A transparent background replaces the default dimmed window frame.
            window.setBackgroundDrawable(new ColorDrawable(0)); //去除默认镀黑
            // The window fills the screen, and gravity BOTTOM keeps the content at the lower edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Runs once. It records the content's screen position and size, removes itself, reports
        // the geometry to OnDialogChange and passes the content top minus 5dp to resetCutArea.
        // Returning false skips drawing that one frame.
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                hasDrawContentView = true;
                int[] location = new int[2];
                findViewById(R.id.ll_content).getLocationOnScreen(location);
                dialogContentHeight = contentView.getHeight();
                dialogContentWidth = contentView.getWidth();
                dialogContentX = location[0];
                dialogContentY = location[1];
                contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                callOnDialogChange();
                resetCutArea(contentView.getTop() - DensityUtil.dip2px(5));
                return false;
            }
        });

        // Must call the super method, because the override below only stores the listener. This
        // makes the dialog itself the listener, and outside listeners are reached through
        // onDismiss.
        super.setOnDismissListener(this);
        rl_top_container = (RelativeLayout) findViewById(R.id.ll_top_container);
        tv_bag_gift_value = (YzTextView) findViewById(R.id.tv_bag_gift_value);
        icon_bag_gift_value = (ImageView) findViewById(R.id.icon_bag_gift_value);
        FrameLayout fl_gift_act_icon_container = (FrameLayout) findViewById(R.id.fl_gift_act_icon_container);
        iv_gift_act_icon = (RoundImageView) findViewById(R.id.iv_gift_act_icon);
        tv_gift_validity = (YzTextView) findViewById(R.id.tv_gift_validity);
        fillView = findViewById(R.id.fill_view);
        vpChat = (GridViewPager<ResourceGiftBean>) findViewById(R.id.vp_chat);
        oval_indicator = (OvalIndicator) findViewById(R.id.oval_indicator);
        mDiamondCountTv = (TextView) findViewById(R.id.diamond_count_tv);
        mCoinCountTv = (TextView) findViewById(R.id.coin_count_tv);
        mDiamondCountIv = (ImageView) findViewById(R.id.diamond_count_iv);
        mCoinCountIv = (ImageView) findViewById(R.id.coin_count_iv);
        mBtnContinousSend = (RadarLayout) findViewById(R.id.btn_continuous);
        tvCharge = (TextView) findViewById(R.id.tv_charge);
        tvGive = (TextView) findViewById(R.id.tv_chat_give);
        tvOpeningGuard = (TextView) findViewById(R.id.tv_opening_guard);
        container_gift_send_number = findViewById(R.id.container_gift_send_number);
        rl_gift_tab_container = (RelativeLayout) findViewById(R.id.gift_tab_container);
        tv_gift_describe = (TextView) findViewById(R.id.tv_gift_describe);
        root_personal_gif = (DrawPersonalGiftRootView) findViewById(R.id.root_personal_gif);
        bg_view = findViewById(R.id.bg_view);
        maskView = findViewById(R.id.mask_view);
        fillView.setOnClickListener(this);
        mCoinCountIv.setOnClickListener(this);
        mDiamondCountTv.setOnClickListener(this);
        mDiamondCountIv.setOnClickListener(this);
        mCoinCountTv.setOnClickListener(this);
        mBtnContinousSend.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        tvGive.setOnClickListener(this);
        tvOpeningGuard.setOnClickListener(this);
        root_personal_gif.setOnClickListener(this);
        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                List<Integer> pages = vpChat.getPages();
                int count = 0;
                for (int i = 0; i < pages.size(); i++) {
                    count += pages.get(i);
                    if (lastPosition < position && position == count) {
                        oval_indicator.indicate(pages.get(i + 1));
                        oval_indicator.onPageSelected(0);
                        //改变tab背景 并显示
                        tabClick(ll_category.getChildAt(i + 1));
                        break;
                    } else if (lastPosition > position && position == count - 1) {
                        oval_indicator.indicate(pages.get(i));
                        oval_indicator.onPageSelected(pages.get(i) - 1);
                        tabClick(ll_category.getChildAt(i));
                        break;
                    } else {
                        if (position < count) {
                            oval_indicator.onPageSelected(position - (count - pages.get(i)));
                            break;
                        }
                    }
                }
                // Stored after the loop so the next call can compare directions.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Image loading is paused while the pager is dragged or settling and resumed once
                // it is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Resume any Pause
                    ImageLoaderHelper.getInstance().resume(baseview.getContext());
                } else {
                    ImageLoaderHelper.getInstance().pause(baseview.getContext());
                }
            }
        });
        // Origin value 2 switches the description area to a white background with black text.
        if (from == 2) {
            tv_gift_describe.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            tv_gift_describe.setTextColor(ResourceUtils.getColor(R.color.black));
        }
        // An anonymous subscriber object, so the bus registration does not use the dialog itself.
        // It is registered in show and unregistered in onDetachedFromWindow. Each download event
        // refreshes the visible cell of the matching resource.
        busEventListener = new Object() {
            @Subscribe
            public void onEvent(GiftResourceDownloadEvent resourceDownloadEvent) {
                if (resourceDownloadEvent != null) {
                    LogUtils.i("Event 收到礼物 onEvent" + resourceDownloadEvent.giftBean.getResourceId() + "当前进度" + resourceDownloadEvent.giftBean.progress);
                    notifySetDataChangeGridView(resourceDownloadEvent.giftBean);
                }

            }
        };
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        onCancelListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (onCancelListener != null) {
            onCancelListener.onDismiss(dialogInterface);
        }
        if (onDialogChange != null) {
            onDialogChange.onDialogChange(false, 0, 0, 0, 0);
        }
    }

    private int dialogContentX;
    private int dialogContentY;
    private int dialogContentWidth;

    public void setOnDialogChange(OnDialogChange onDialogChange) {
        this.onDialogChange = onDialogChange;
    }

    public void callOnDialogChange() {
        if (onDialogChange != null) {
            onDialogChange.onDialogChange(true, dialogContentX, dialogContentY, dialogContentWidth, dialogContentHeight);
        }
    }

    /**
     * Empty hook. It receives the content's top in pixels minus 5dp, computed once in the pre-draw
     * listener.
     */
    protected void resetCutArea(int dialogContentTopY){

    }

    @Override
    public void show() {
        super.show();
        continueNums = 1;
        EventBus.get().register(busEventListener);
        LogUtils.i("Event 礼物 EventBus.get().register(this)");
        if (hasDrawContentView) {
            callOnDialogChange();
        }
    }

    public interface OnDialogChange {

        /**
         * show is true with the measured content rectangle after layout or show, and false with
         * zeros on dismiss.
         */
        void onDialogChange(boolean show, int dialogContentX, int dialogContentY, int dialogContentWidth, int dialogContentHeight);
    }

    /**
     * Reloads the level thresholds from cached hot data; the flag does not change what happens.
     */
    public void changeLevelprogress(boolean isDownLoad) {
        checkLevelData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coin_count_iv:
            case R.id.coin_count_tv:
            case R.id.diamond_count_tv:
            case R.id.diamond_count_iv:
                TCAgent tcAgent = new TCAgent();
                ExtendUtilKt.onEvent(tcAgent, "room_gift_diamond");
                baseview.startFragment(MyDiamondFragment.class);
                break;
            case R.id.btn_continuous:
                ExtendUtilKt.onEvent(new TCAgent(), "room_gift_continuous");
                if (currentGift == null) {
                    ToastUtils.show(baseview.getResString(R.string.please_select_give_gift));
                } else {
                    // A null target or a target equal to the logged-in user both count as no
                    // recipient.
                    if (giftTarget == null || AccountInfoUtils.isMe(giftTarget.getUid())) {
                        ToastUtils.show(baseview.getResString(R.string.please_select_send_people));
                    }
                }
                break;
            case R.id.fill_view:
                dismiss();
                break;
            case R.id.tv_charge:
                ExtendUtilKt.onEvent(new TCAgent(), "room_gift_recharge");
                CustomDialogUtils.setIsJump(true);
                GoBuyDiamondHelperKt.goBuyDiamond(baseview);
                break;
            case R.id.tv_opening_guard:
                if (showOpeningGuardDialogListener != null) {
                    showOpeningGuardDialogListener.onShowOpeningGuardDialog();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Installs an adapter creator that gives each grid page its own ChatGiftAdapter, built with
     * the dialog's origin value and sharing one click-listener type. It then resets the indicator
     * to the first category's page count, selects item 0 of the current page and starts an account
     * sync.
     */
    public void updateUi() {
        vpChat.setAdapterCreator(new AdapterCreator<ResourceGiftBean>() {

            @Override
            public FocusableAdapter createAdapter(GridView gridView, List<ResourceGiftBean> list) {
                ChatGiftAdapter adapter = new ChatGiftAdapter(baseview.getContext(), gridView, from);
                adapter.setData(list);
                return adapter;
            }

            @Override
            public AdapterView.OnItemClickListener createOnItemClickListener() {
                return new OnGiftItemClickListener();
            }

            @Override
            public void notifyAdapterData(FocusableAdapter adapter, List<ResourceGiftBean> list) {
                ChatGiftAdapter adapter1 = (ChatGiftAdapter) adapter;
                adapter1.setData(list);
                adapter1.notifyDataSetChanged();
            }
        });
        // When the flag is false the focus is left as it was, but currentGift below is still taken
        // from position 0.
        if (isDefaultSelectItem) {
            vpChat.setFocusedItem(0); //更新完数据 选择第一条数据
        }
        List<Integer> pages = vpChat.getPages();
        // Guards an empty page list, which happens when there are no gifts.
        if (pages.size() > 0) {
            oval_indicator.indicate(pages.get(0));
            oval_indicator.onPageSelected(0);
        }
        currentGift = vpChat.getItemInCurrentPage(0);
        lastFocusGift = currentGift;
        onItemSelected();
        // On success the cached user's diamond and gold are shown with "" + to turn them into
        // text. Failure only goes through the base subscriber handling.
        SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {

            @Override
            public void onSuccess(RespSyncMe o) {
                mDiamondCountTv.setText("" + AccountInfoUtils.getCurrentUser().diamond);
                mCoinCountTv.setText("" + AccountInfoUtils.getCurrentUser().gold);
            }


            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }

        });
    }

    /**
     * 监听礼物ITEM的点击
     */
    protected class OnGiftItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {

                currentGift = vpChat.getItemInCurrentPage(position);
                //连送按钮显示时切换了礼物，恢复为赠送按钮
                if (mBtnContinousSend != null && mBtnContinousSend.getVisibility() == View.VISIBLE) {
                    // Switching to a gift with another gid while the continuous button shows
                    // cancels the auto dismiss and removes the sweep listener, so the running
                    // sweep cannot close the dialog.
                    if (lastFocusGift.getGid() != currentGift.getGid()) {
                        autoDismissContinueSendButton = false;
                        showSendButton();
                        mBtnContinousSend.setOnSweepCompleteListener(null);
                    }
                }
                lastFocusGift = currentGift;

                if (giftTarget == null || AccountInfoUtils.isMe(giftTarget.getUid())) {
                    ToastUtils.show(baseview.getResString(R.string.please_gift_send_other_people));
                    return;
                }
                onItemSelected();
                vpChat.setFocusedItem(position);
                sendGiftNum = currentGift.getSendGiftNum();
            } catch (Exception e) {
                e.printStackTrace();
                PagerAdapter adapter = vpChat.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * With no gift, the give button turns grey and disabled and the number input is hidden.
     * Otherwise the button is enabled, bag-gift details are updated for tab -1, the level preview
     * is recalculated and the description is set.
     */
    protected void onItemSelected() {
        //判断不可用状态
        if(currentGift==null){
            tvGive.setBackgroundResource(R.drawable.shape_chat_gift_gray_round_rect);
            tvGive.setTextColor(ResourceUtils.getColor(R.color.white));
            tvGive.setEnabled(false);
            if(container_gift_send_number!=null){
                container_gift_send_number.setVisibility(View.GONE);
            }
            return;
        }else{ //可以送
            tvGive.setBackgroundResource(R.drawable.shape_publish_trends_btn_bg);
            tvGive.setTextColor(ResourceUtils.getColor(R.color.white));
            tvGive.setEnabled(true);
        }

        //背包字样修改
        if (currentGift.tab == -1) {
            TCAgent tcAgent = new TCAgent();
            ExtendUtilKt.onEvent(tcAgent, "room_gift_baggage");
            if (currentGift.proptype == 2) {
                icon_bag_gift_value.setVisibility(View.GONE);
                tv_bag_gift_value.setVisibility(View.GONE);
                tvGive.setText(ResourceUtils.getString(R.string.use));
            } else {
                icon_bag_gift_value.setVisibility(View.VISIBLE);
                tv_bag_gift_value.setVisibility(View.VISIBLE);
                tvGive.setText(ResourceUtils.getString(R.string._give));
            }
            //显示包裹的下半部分
            ll_normal_user_rich_container.setVisibility(View.GONE);
            ll_bag_user_rich_container.setVisibility(View.VISIBLE);
            // The fourth element of the countdown strings built from exptime replaces #NUM# in the
            // validity text.
            String[] time_content = TimeUtils.getDefaultCountDownStrategyTimeBySecond(currentGift.exptime);
            tv_gift_validity.setText(ResourceUtils.getString(R.string.gift_day_of_validity).replace("#NUM#", time_content[3]));

            // This check runs after the proptype branch and overrides its visibility. A proptype 2
            // item with price 5 still ends with its value shown.
            if (currentGift.getPrice() > 0) {
                icon_bag_gift_value.setVisibility(View.VISIBLE);
                tv_bag_gift_value.setVisibility(View.VISIBLE);
                tv_bag_gift_value.setText(ResourceUtils.getString(R.string.bag_gift_value).replace("#NUM#","" + currentGift.getPrice()));
            } else {
                icon_bag_gift_value.setVisibility(View.GONE);
                tv_bag_gift_value.setVisibility(View.GONE);
            }
        }

        //守护tab下未开通守护时不显示升级进度
        if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
            // On tab id 2 without guardian 1 the preview shows 0. Otherwise it shows the gift
            // price, with the rich flag true only when richnum parses to a value above 0.
            if (getTabTid() == 2
                    && guardian != 1) {
                setFocusGiftData("0", false);
            } else {
                setFocusGiftData("" + currentGift.getPrice(), StringUtils.toLong(currentGift.richnum) > 0);
            }
        } else {
            setFocusGiftData("0", false);
        }
        if (currentGift != null) {
            setGiftDescribe(currentGift.desc);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (vpChat != null) {
            showSendButton();
        }
        getData();
        updateUi();
    }


    /**
     * Shortcut that sends a count of 1.
     */
    protected void sendGift(GiftTarget giftTarget, boolean autoSend) {
        sendGift(giftTarget, 1, autoSend);
    }

    /**
     * Empty hook; the sending itself is not done in this class.
     */
    protected void sendGift(GiftTarget giftTarget, int number, boolean autoSend) {

    }

    public void sendGiftSuccess() {
    }

    /**
     * Also hides the mask and removes every queued callback and message from the handler, since a
     * null token matches all of them.
     */
    public void showSendButton() {

        mBtnContinousSend.setVisibility(View.GONE);
        tvGive.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
    }

    private Handler handler;

    /**
     * On success the level data is saved under the level hot-data key and then applied. On failure
     * the same request is issued again with this callback.
     */
    private HotDataUpdateHelper.HotDataCallback levelCallback = new HotDataUpdateHelper.HotDataCallback<LevelHotData>() {
        @Override
        public void success(LevelHotData data) {
            String hotDataType = HotDataUpdateHelper.getInstance().getDataKeyByType(HotDataUpdateHelper.HotDataType.LEVEL_DATA);
            HotDataUpdateHelper.getInstance().saveHotDataBean(data, hotDataType);
            setLevelData(data);
            LogUtils.debug("tester ---->:" + SharedPrefUtils.readString("hot_data_level_version2"));
        }

        @Override
        public void fail() {
            HotDataUpdateHelper.getInstance().updateHotDataByType(LevelHotData.class, levelCallback, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        }
    };

    /**
     * Shows the cached user's balances before the server sync in updateUi replaces them.
     */
    private void getData() {
        mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().diamond);
        mCoinCountTv.setText(AccountInfoUtils.getCurrentUser().gold);
    }

    /**
     * 设置升级进度的大小
     *
     * @param giftPrice
     * @param is_have_rich 礼物是否带有rich值
     */
    protected void setFocusGiftData(String giftPrice, boolean is_have_rich) {
        if (levelProgressView != null) {
            levelProgressView.clearHandler();
        }
        if (is_have_rich && giftPrice != null) {
            if (checkLevelTop()) { //如果是最高等级直接放弃
                setLevelProgressShow(giftPrice);
            } else {
                if(AccountInfoUtils.getCurrentUser()!=null) {
                    levelProgressView.setFocusGiftData(AccountInfoUtils.getCurrentUser().rich, LevelSocrelist.get(AccountInfoUtils.getCurrentUser().level), AccountInfoUtils.getCurrentUser().level == 0 ? 0 : LevelSocrelist.get(AccountInfoUtils.getCurrentUser().level - 1), giftPrice);
                }
            }
        } else {
            setLevelProgressShow("0");
            if (levelProgressView != null && !checkLevelTop()) {
                levelProgressView.postRightVisibily("0");
            }
        }
    }

    /**
     * The text is cleared first, so a null or empty description leaves the view blank instead of
     * keeping the previous gift's text.
     */
    protected void setGiftDescribe(CharSequence desc) {
        if (tv_gift_describe != null) {
            this.tv_gift_describe.setText("");
            if (desc != null && StringUtils.isNotEmpty(desc.toString())) {
                this.tv_gift_describe.setText(desc);
            }
        }

    }

    /**
     * 判断如果达到了最高等级就不需要进行进度的刷新了
     */
    private boolean checkLevelTop() {
        LogUtils.debug("tester --->level:" + AccountInfoUtils.getCurrentUser().level + "    size:" + LevelSocrelist.size());
        int level = LevelSocrelist.size();
        return level > 0 && AccountInfoUtils.getCurrentUser().level >= (level - 1);
    }

    protected void setLevelProgressShow(String price) {
        if (levelProgressView != null) {
            levelProgressView.setAddLevelNum(price);
        }
    }

    /**
     * Reads the cached level hot data, which may be null, and applies it; null or empty data
     * triggers a fresh download in setLevelData.
     */
    protected void checkLevelData() {
        LevelHotData levelData = HotDataUpdateHelper.getInstance().getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        setLevelData(levelData);
    }

    /**
     * Data is usable only when the list is non-empty and its first score is non-null. Each score
     * is parsed as long and cast to int. Invalid data hides the progress view, deletes the stored
     * version key and requests new data. If the rich value has already passed the current level's
     * threshold, the real level is recalculated.
     */
    private void setLevelData(LevelHotData levelData) {
        LevelSocrelist.clear();
        if (levelData != null && levelData.getData() != null && levelData.getData().size() > 0 && levelData.getData().get(0).getScore() != null) {
            for (int i = 0; i < levelData.getData().size(); i++) {
                LevelSocrelist.add((int) StringUtils.toLong(levelData.getData().get(i).getScore()));
            }
            if (levelProgressView != null) {
                levelProgressView.setVisibility(View.VISIBLE);
            }
            if (checkLevelTop()) { //如果是最高等级直接放弃
                levelProgressView.setMaxLevel(LevelSocrelist.size());
            } else {
                int currentRich = AccountInfoUtils.getCurrentUser().rich;
                if (currentRich < LevelSocrelist.get(AccountInfoUtils.getCurrentUser().level)) { //正常情况下
                    levelProgressView.setData(AccountInfoUtils.getCurrentUser().rich, LevelSocrelist.get(AccountInfoUtils.getCurrentUser().level), AccountInfoUtils.getCurrentUser().level == 0 ? 0 : LevelSocrelist.get(AccountInfoUtils.getCurrentUser().level - 1), AccountInfoUtils.getCurrentUser().level);

                } else {//rich已超过当前等级，按rich重新计算实际等级
                    // Example: thresholds [100,300,600,1000], level 1, rich 650. 650 is not below
                    // 300, so the search from index 2 skips 600 and stops at 1000, giving
                    // setData(650, 1000, 600, 3).
                    int level = checkRealLevel(currentRich, AccountInfoUtils.getCurrentUser().level);
                    // A result equal to the list size means rich is above every threshold, so the
                    // view shows the maximum level.
                    if (level >= LevelSocrelist.size()) {
                        levelProgressView.setMaxLevel(LevelSocrelist.size());
                    } else {
                        levelProgressView.setData(AccountInfoUtils.getCurrentUser().rich, LevelSocrelist.get(level), LevelSocrelist.get(level - 1), level);
                    }
                }
            }
        } else {
            if (levelProgressView != null) {
                levelProgressView.setVisibility(View.GONE);
            }
            HotDataUpdateHelper.getInstance().deleteOldData("hot_data_level_version2");
            HotDataUpdateHelper.getInstance().updateHotDataByType(LevelHotData.class, levelCallback, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        }
    }

    /**
     * Returns the first index after level whose threshold is above currentRich, or the list size
     * when none is.
     */
    private int checkRealLevel(int currentRich, int level) {
        for (int i = level + 1; i < LevelSocrelist.size(); i++) {
            if (LevelSocrelist.get(i) > currentRich) {
                return i;
            }
        }
        return LevelSocrelist.size();
    }

    public ResourceGiftBean getCurrentGift() {
        return currentGift;
    }

    /**
     * 显示cd效果
     */
    public void showCDGiftAnimation(ResourceGiftBean resourceGiftBean,long now,long serverCoolDown) {

    }

    public interface OnSendGiftListener {
        void onSendGift(GiftTarget giftTarget,final ResourceGiftBean gift, int willSendNum, boolean autoSend,String propId);

        void onSendGiftFail(int code);

        void onSendProp(String propId, String prekey);
    }

    public void setOnSendGiftListener(OnSendGiftListener onSendGiftListener) {
        this.onSendGiftListener = onSendGiftListener;
    }

    /**
     * The diamond text is set as given; the coin value is prefixed with "" before being set.
     */
    public void refreshDiamondAndCoin(final String diamond, final String coin) {
        LogUtils.i("mDiamondCountTv.setText:" + diamond);
        mDiamondCountTv.setText(diamond);
        mCoinCountTv.setText("" + coin);
    }

    //底部更新数据
    public void setGiftData(RespGiftList data) {
        hotData_room = data;
        dataList = data.data;
    }

    public void setGuardian(int i) {
        guardian = i;
    }


    /**
     * Bag items with proptype above 1 never get the continuous button. On tab id 3 the dialog
     * closes instead. Otherwise the give button is swapped for the continuous button, which starts
     * its sweep with the auto-dismiss listener attached.
     */
    public void showContinousSendButton() {
        LogUtils.debug("play showContinousSendButton");
        // 背包中的道具不显示连送按钮
        if (!(currentGift != null && currentGift.tab == -1 && currentGift.proptype > 1)) {
            if (getTabTid() == 3) {
                dismiss();
                return;
            }
            mBtnContinousSend.setVisibility(View.VISIBLE);
            tvGive.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            mBtnContinousSend.setOnSweepCompleteListener(mOnSweepCompleteListener);
            mBtnContinousSend.play();

        }
    }

    /**
     * Acts only when autoDismissContinueSendButton is set, restoring the give button before
     * closing.
     */
    private RadarView.OnSweepCompleteListener mOnSweepCompleteListener = new RadarView.OnSweepCompleteListener() {
        @Override
        public void onSweepComplete() {
            if(autoDismissContinueSendButton) {
                showSendButton();
                dismiss();
            }
        }
    };

    public int getContinueNums() {
        return continueNums;
    }

    public void setContinueNums(int continueNums) {
        this.continueNums = continueNums;
    }

    //由子类继承
    protected int getTabTid() {
        return -11111;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //关闭连击模式
        mBtnContinousSend.setVisibility(View.GONE);
        mBtnContinousSend.setOnSweepCompleteListener(null);
    }

    /**
     * The view's tag must be an Integer tab index. hotData_room must already be set through
     * setGiftData and hold at least pos+1 tabs. Clicking the already highlighted tab does nothing.
     * Otherwise the old tab is dimmed, the new one highlighted, the description cleared and item 0
     * of the current page selected.
     */
    protected void tabClick(View view) {
        int pos = (int) view.getTag();
        if (pos != mCurCategoryIndex) {
            TextView tab = (TextView) ll_category.getChildAt(mCurCategoryIndex).findViewById(R.id.tv_category_name);
            tab.setAlpha(unClickTabAlpha);
            GiftTabBean oldBean = hotData_room.getTab().get(mCurCategoryIndex);
            tab.setBackgroundResource(0);
            TextView tab1 = (TextView) ll_category.getChildAt(pos).findViewById(R.id.tv_category_name);
            tab1.setAlpha(clickTabAlpha);
            GiftTabBean newBean = hotData_room.getTab().get(pos);
            tab1.setBackgroundResource(R.drawable.shape_gray_btn_round_rect_gradient);
            mCurCategoryIndex = pos;
            setGiftDescribe("");

            setChooseGift();
        }

    }

    /**
     * Item 0 gets grid focus only outside tab id 2, or when guardian is 1. onItemSelected runs in
     * both cases.
     */
    protected void setChooseGift() {
        currentGift = vpChat.getItemInCurrentPage(0);
        lastFocusGift = currentGift;
        if (currentGift != null && ((getTabTid() != 2) || guardian == 1)) {
            vpChat.setFocusedItem(0);
        }
        onItemSelected();
    }

    /**
     * 刷新当前页面中与该资源对应的礼物显示
     */
    protected void notifySetDataChangeGridView(final BaseResourceBean baseResourceBean) {
        if (baseResourceBean == null) {
            return;
        }
        ViewGroup viewGroup = vpChat.getViewPager();
        int cCount = viewGroup.getChildCount();
        for (int i = 0; i < cCount; i++) {
            final View tempView = viewGroup.getChildAt(i);
            if (tempView instanceof GridViewGroup) {
                GridViewGroup gridViewGroup = (GridViewGroup) tempView;
                GridView gridView = gridViewGroup.getGridView();

                int gridViewChildCount = gridView.getChildCount();
                for (int j = 0; j < gridViewChildCount; j++) {
                    Object tag = gridView.getChildAt(j).getTag();
                    if (tag instanceof ChatGiftAdapter.ViewHolder) {
                        ChatGiftAdapter.ViewHolder holder = (ChatGiftAdapter.ViewHolder) tag;
                        //更新当前的礼物进度
                        if (baseResourceBean.getResourceId().equals(holder.resourceID)) {
                            ResourceGiftBean giftBean = ((ResourceGiftBean) baseResourceBean);
                            holder.updateUi(giftBean, giftBean.tab, giftBean.num, 1, null);

                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新指定页指定位置的礼物显示
     * <p>
     * 位置上的礼物不匹配时刷新全部页面
     */
    protected void notifySetLocatGiftDataChangeGridView(final BaseResourceBean baseResourceBean, int curpage, int pos) {
        // pos indexes the grid's attached children. A null child at that index fails at getTag.
        View view2 = upDateLocationGift(curpage, pos);
        Object tag = view2.getTag();
        if (tag instanceof ChatGiftAdapter.ViewHolder) {
            ChatGiftAdapter.ViewHolder holder = (ChatGiftAdapter.ViewHolder) tag;
            //更新当前的礼物进度
            if (baseResourceBean.getResourceId().equals(holder.resourceID)) {
                ResourceGiftBean giftBean = ((ResourceGiftBean) baseResourceBean);
                holder.updateUi(giftBean, giftBean.tab, giftBean.num, 1, null);

            } else {
                notifySetDataChangeGridView(baseResourceBean);
            }
        }
    }

    private View upDateLocationGift(int curpage, int pos) {
        GridViewGroup tempView = vpChat.getAdapter().getGridViewGroup(curpage);
        GridView gridView = tempView.getGridView();
        return gridView.getChildAt(pos);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.get().unregister(busEventListener);
    }

    @Override
    public void showInputGiftNumView() {

    }

    @Override
    public void setGiftNumber(String showNum) {
        setGiftNumView(showNum);
    }

    /**
     * ytv_gift_send_number is not bound in onCreate and must be set before this runs. When the
     * progress view is visible, the preview uses price times count: price 10 and "5" give "50".
     */
    private void setGiftNumView(String showNum) {
        ytv_gift_send_number.setText(String.valueOf(showNum));
        if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
            setFocusGiftData("" + (currentGift.getPrice() * StringUtils.toLong(showNum)), StringUtils.toLong(currentGift.richnum) > 0);
        }
    }

    /**
     * Reduces an index modulo 10; for example 23 becomes 3.
     */
    protected int getGiftPosition(int i) {

        return i % 10;
    }

    /**
     * Notified when the opening-guard button is clicked, just before the dialog closes.
     */
    protected ChatGiftRechargeDialogUtils.ShowOpeningGuardDialogListener showOpeningGuardDialogListener;

    /**
     * Bound in onCreate; clicking either icon opens the diamond page like the count texts.
     */
    protected ImageView mDiamondCountIv;
    protected ImageView mCoinCountIv;

}
