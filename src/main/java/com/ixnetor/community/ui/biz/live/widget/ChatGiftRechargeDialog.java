/*
 * A bottom-of-screen gift picker dialog pages a list of ResourceGiftBean items in a grid pager,
 * tracks the focused gift and a recipient, and hands each send to an OnSendGiftListener. The from
 * value picks one of three layouts and decides whether the quantity selector, the bottom bar and a
 * level progress bar take part. Calls run in lifecycle order: the constructor stores the host view
 * and from, onCreate inflates and wires views, show registers on the event bus and refreshes level
 * progress, onStart fills the pager and balances, and onDetachedFromWindow unregisters. Level
 * progress compares cached level score thresholds, held in LevelSocrelist, with the current user's
 * rich score and level.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.LevelHotData;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CDGiftTimeHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.HotDataUpdateHelper;
import com.ixnetor.community.helper.ResourceDownloadCenterManager;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.ui.biz.live.adapter.ChatGiftAdapter;
import com.ixnetor.community.ui.biz.pay.fragment.MyDiamondFragment;
import com.ixnetor.community.ui.widget.LevelProgressView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.gridviewpager.AdapterCreator;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewGroup;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewPager;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeletFriendListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间礼物框
 */
@Deprecated
public class ChatGiftRechargeDialog extends Dialog
        implements View.OnClickListener, SendGiftNumPopupWindow.GiftNumCallback {

    @Override
    public void showInputGiftNumView() {

    }

    /**
     * Continuous-send button; its sweep-complete listener is attached in show and cleared in
     * dismiss, and showSendButton hides it in favour of tvGive.
     */
    private RadarLayout mBtnContinousSend;

    private TextView tvCharge, tvGive, mDiamondCountTv;
    private ImageView mDiamondCountIv;
    private TextView mCoinCountTv;
    private ImageView mCoinCountIv;
    private RelativeLayout bottom_container;
    private BaseView baseview;
    private GridViewPager<ResourceGiftBean> vpChat;
    private CirclePageIndicator pageIndicator;
    /**
     * Gift list fed to the pager; onCreate, show and changeLevelprogress read element 0 for the
     * live-room type, so it must be set and non-empty before those run.
     */
    private List<ResourceGiftBean> dataList;
    private RadarView.OnSweepCompleteListener mOnSweepCompleteListener;
    private View fillView;
    /**
     * Raw mode value; checkShowDialogType maps unknown values to 1, but isShowLevelProgress reads
     * the raw value, so an unknown value gets the live-room layout without the level bar.
     */
    private int from;
    /**
     * Focused gift; set to the first item of the current page in updateUi and replaced on each
     * grid click, then read by every send and preview path.
     */
    private ResourceGiftBean currentGift;
    /**
     * Recipient of the gift; when null the continuous button shows a toast instead of sending.
     */
    private GiftTarget giftTarget;
    private OnSendGiftListener onSendGiftListener;
    /**
     * Only its queue is cleared, in showSendButton and onDetachedFromWindow.
     */
    private Handler handler = new Handler();
    private View maskView;
    //礼物数量
    private View container_gift_send_number;
    private YzTextView ytv_gift_send_number;

    //等级进度替换礼物layout
    private LevelProgressView levelProgressView;
    //等级数据
    private List<Integer> LevelSocrelist = new ArrayList<>();
    /**
     * Created on the first quantity click and reused afterwards.
     */
    private SendGiftNumPopupWindow popupWindow;
    private HotDataUpdateHelper.HotDataCallback levelCallback;

    /**
     * Only stores the host view and mode; views are looked up in onCreate, which Dialog runs on
     * the first show.
     */
    protected ChatGiftRechargeDialog(BaseView baseview, int from) {
        super(baseview.getContext());
        this.baseview = baseview;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 2 uses the single-chat layout, mode 1 the live-room layout, and mode 3 the call
        // layout.
        if (checkShowDialogType(from) == 2) {
            setContentView(R.layout.layout_singlechat_gift);
        } else if (checkShowDialogType(from) == 1) {
            setContentView(R.layout.layout_chat_gift_recharge);
        } else {
            setContentView(R.layout.layout_chat_gift_call_recharge);
        }

        // Sets the window to full screen width and bottom gravity on the live attribute object.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(baseview.getContext());
        layoutParams.gravity = Gravity.BOTTOM;

        fillView = findViewById(R.id.fill_view);
        vpChat = (GridViewPager<ResourceGiftBean>) findViewById(R.id.vp_chat);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        mDiamondCountTv = (TextView) findViewById(R.id.diamond_count_tv);
        mCoinCountTv = (TextView) findViewById(R.id.coin_count_tv);
        mDiamondCountIv = (ImageView) findViewById(R.id.diamond_count_iv);
        mCoinCountIv = (ImageView) findViewById(R.id.coin_count_iv);
        mBtnContinousSend = (RadarLayout) findViewById(R.id.btn_continuous);
        tvCharge = (TextView) findViewById(R.id.tv_charge);
        tvGive = (TextView) findViewById(R.id.tv_chat_give);

        maskView = findViewById(R.id.mask_view);

        fillView.setOnClickListener(this);
        mCoinCountIv.setOnClickListener(this);
        mDiamondCountTv.setOnClickListener(this);
        mDiamondCountIv.setOnClickListener(this);
        mCoinCountTv.setOnClickListener(this);
        mBtnContinousSend.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        tvGive.setOnClickListener(this);

        // Image loading is paused while pages scroll and resumed once the pager is idle, so loads
        // do not compete with the swipe.
        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ImageLoaderHelper.getInstance().resume(baseview.getContext());
                } else {
                    ImageLoaderHelper.getInstance().pause(baseview.getContext());
                }
            }
        });

        // Only the live-room layout has a quantity selector; it shows, with a default of 1, only
        // when the first gift offers combo counts.
        if (checkShowDialogType(from) == 1) {
            container_gift_send_number = findViewById(R.id.container_gift_send_number);
            container_gift_send_number.setOnClickListener(this);
            ytv_gift_send_number = (YzTextView) findViewById(R.id.ytv_gift_send_number);
            ytv_gift_send_number.setOnClickListener(this);
            if (dataList.get(0).combo != null && !dataList.get(0).combo.isEmpty()) {
                ytv_gift_send_number.setText(String.valueOf(1));
                container_gift_send_number.setVisibility(View.VISIBLE);
            } else {
                container_gift_send_number.setVisibility(View.GONE);
            }
        }
        // In call mode the bottom bar is hidden when the caller state is false, the same case in
        // which isShowLevelProgress keeps the level bar off.
        if (checkShowDialogType(from) == 3 && !CallHelper.getInstance().getCallerState()) {
            bottom_container = (RelativeLayout) findViewById(R.id.ll_bottom_container);
            bottom_container.setVisibility(View.GONE);
        }

        if (isShowLevelProgress(from)) {
            levelProgressView = (LevelProgressView) findViewById(R.id.level_progress_view);
            // Level data is read 300 ms later on the shared application handler rather than inside
            // onCreate.
            YzApplication.commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLevelData();
                }
            }, 300);
        }

    }

    /**
     * Fills the balances from the cached user so they show before updateUi's sync returns.
     */
    private void getData() {
        mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().diamond);
        mCoinCountTv.setText(AccountInfoUtils.getCurrentUser().gold + "");
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show and then onStart, so every view below already
        // exists.
        super.show();
        // Registered on each show; the matching unregister is in onDetachedFromWindow, not in
        // dismiss.
        EventBus.get().register(this);
        LogUtils.i("Event 礼物 EventBus.get().register(this)");
        // Reattaches the sweep listener that dismiss cleared.
        mBtnContinousSend.setOnSweepCompleteListener(mOnSweepCompleteListener);
        if (isShowLevelProgress(from)) {
            // Passing false previews the first gift in the list rather than currentGift.
            changeLevelprogress(false);
        }
        // Resets the quantity to 1 each time the dialog is shown again.
        if (checkShowDialogType(from) == 1) {
            if (dataList.get(0).combo != null && !dataList.get(0).combo.isEmpty()) {
                ytv_gift_send_number.setText(String.valueOf(1));
                container_gift_send_number.setVisibility(View.VISIBLE);
            } else {
                container_gift_send_number.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the plain give button and clears pending handler work before the dialog becomes
        // visible.
        if (vpChat != null) {
            showSendButton();
        }
        getData();
        updateUi();
    }

    /**
     * Rebinds the pager with a fresh adapter creator on every call, focuses item 0, makes it
     * currentGift, then syncs account info in the background and rewrites both balances only when
     * the sync succeeds.
     */
    public void updateUi() {
        vpChat.setDataList(dataList);
        vpChat.setAdapterCreator(new AdapterCreator<ResourceGiftBean>() {
            @Override
            public FocusableAdapter createAdapter(GridView gridView, List<ResourceGiftBean> dataList) {
                ChatGiftAdapter adapter = new ChatGiftAdapter(baseview.getContext(), gridView,from);
                adapter.setData(dataList);
                return adapter;
            }

            @Override
            public AdapterView.OnItemClickListener createOnItemClickListener() {
                return new OnGiftItemClickListener();
            }

            @Override
            public void notifyAdapterData(FocusableAdapter adapter, List<ResourceGiftBean> dataList) {
            }
        });

        // With 10 gifts the indicator becomes INVISIBLE, keeping its space, while 11 leaves it
        // visible; nothing here sets it back to VISIBLE.
        if (dataList.size() <= 10) {
            pageIndicator.setVisibility(View.INVISIBLE);
        }
        vpChat.setPageIndicator(pageIndicator);
        vpChat.setFocusedItem(0);
        // Index 0 is relative to the page shown at this moment.
        currentGift = vpChat.getItemInCurrentPage(0);
        SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {

            @Override
            public void onSuccess(RespSyncMe me) {
                mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().diamond + "");
                mCoinCountTv.setText(AccountInfoUtils.getCurrentUser().gold + "");
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    /**
     * Only the sweep listener is dropped here; the event bus registration lasts until the window
     * detaches.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mBtnContinousSend.setOnSweepCompleteListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fill_view:
                dismiss();
                break;
            case R.id.container_gift_send_number:
            case R.id.ytv_gift_send_number:
                // A single popup is built lazily and shared by both quantity views.
                if (popupWindow == null) {
                    popupWindow = new SendGiftNumPopupWindow(baseview.getContext(), 1);
                }
                // When the popup rejects the combo list, the selector is hidden instead of opening
                // the popup.
                if (popupWindow.setGiftNumbers(currentGift.combo)) {
                    popupWindow.setCallback(ChatGiftRechargeDialog.this);
                    popupWindow.showAbove(ytv_gift_send_number, DensityUtil.dip2px(YzApplication.context, 10));
                } else {
                    container_gift_send_number.setVisibility(View.GONE);
                }
                break;
            case R.id.diamond_count_tv:
            case R.id.diamond_count_iv:
            case R.id.coin_count_iv:
            case R.id.coin_count_tv:
                // Single chat dismisses first; the other modes leave the dialog open under the
                // diamond page.
                if (checkShowDialogType(from) == 2) {
                    dismiss();
                }
                baseview.startFragment(MyDiamondFragment.class);
                break;
            case R.id.tv_charge:
                if (checkShowDialogType(from) == 2) {
                    dismiss();
                }
                // Only sets the jump flag; no navigation happens in this branch.
                CustomDialogUtils.setIsJump(true);
                break;
            // Checks for a gift and then for a recipient, and always sends a quantity of 1.
            case R.id.btn_continuous:
                if (currentGift != null) {
                    if (giftTarget != null) {
                        sendGift(giftTarget, false);
                    } else {
                        ToastUtils.show(baseview.getResString(R.string.please_select_send_people));
                    }
                } else {
                    ToastUtils.show(baseview.getResString(R.string.please_select_give_gift));
                }
                break;
            case R.id.tv_chat_give:
                // A download is needed when the gift is an A resource without a successful
                // download; single chat skips the download and sends anyway.
                boolean needDownLoadGift = !currentGift.isHasSuccessDownloadResource() && currentGift.isAResource();
                if (needDownLoadGift && checkShowDialogType(from) != 2) {
                    ResourceDownloadCenterManager.getInstance().forceDownloadResource(currentGift);
                    ToastUtils.show(R.string.tips_gift_resource_downloading);
                } else {
                    if (checkShowDialogType(from) == 1) {
                        String gift_send_number = ytv_gift_send_number.getText().toString().trim();
                        // The quantity is used only when the selector is visible and holds text
                        // other than "1", so "10" sends 10, while "1" or empty sends through the
                        // one-count overload. The text must be numeric for Integer.valueOf.
                        if (container_gift_send_number.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(gift_send_number) && !gift_send_number.equals("1")) {
                            sendGift(giftTarget, Integer.valueOf(gift_send_number), false);
                        } else {
                            sendGift(giftTarget, false);
                        }
                    } else {
                        sendGift(giftTarget, false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives resource beans posted on the event bus while registered, between show and window
     * detach.
     */
    @Subscribe
    public void onEvent(BaseResourceBean resourceBean) {
        LogUtils.i("Event 礼物 onEvent");
        notifySetDataChangeGridView(resourceBean);
    }

    /**
     * Walks each page attached to the pager and each cell of its GridView, comparing the cell's
     * ViewHolder gid with the bean's resource id parsed as an integer; only attached pages and
     * created cells are visited.
     */
    private void notifySetDataChangeGridView(BaseResourceBean resourceBean) {

        if (vpChat != null) {
            ViewGroup viewPager = vpChat.getViewPager();
            int childCount = viewPager.getChildCount();
            int adapterCount;
            for (int i = 0; i < childCount; i++) {
                View childAt = viewPager.getChildAt(i);
                if (childAt instanceof GridViewGroup) {
                    GridView gridView = ((GridViewGroup) childAt).getGridView();
                    adapterCount = gridView.getChildCount();

                    for (int j = 0; j < adapterCount; j++) {
                        View view = gridView.getChildAt(j);
                        Object tag = view.getTag();
                        if (tag instanceof ChatGiftAdapter.ViewHolder) {
                            ChatGiftAdapter.ViewHolder holder = (ChatGiftAdapter.ViewHolder) tag;

                            int gid = holder.gid;

                            if (gid == Integer.valueOf(resourceBean.getResourceId())) {

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Grid clicks replace currentGift; with no recipient set it shows a toast and, if the level
     * bar is visible, previews the clicked gift's price.
     */
    private class OnGiftItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The position is relative to the current page, not to the whole list.
                currentGift = vpChat.getItemInCurrentPage(position);
                if (giftTarget == null) {
                    ToastUtils.show(baseview.getResString(R.string.please_gift_send_other_people));
                    if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
                        // The preview counts for levels only when richnum parses above zero.
                        setFocusGiftData(currentGift.getPrice() + "", StringUtils.toLong(currentGift.richnum) > 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure during the click makes the pager redraw its pages from the data.
                PagerAdapter adapter = vpChat.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * One-count shortcut for the overload below.
     */
    private void sendGift(GiftTarget giftTarget, boolean quick) {
        sendGift(giftTarget, 1, quick);
    }

    /**
     * Does nothing without a listener. In single chat the recipient's uid is removed from the
     * DeletFriendListUtils list and the cooldown is skipped; in the other modes a gift still
     * cooling down shows a toast instead of sending.
     */
    private void sendGift(GiftTarget giftTarget, int number, boolean quick) {
        if (onSendGiftListener != null) {
            if (checkShowDialogType(from) == 2) {
                DeletFriendListUtils.getInstance().removeDeletItem(giftTarget.getUid() + "");
            }
            if (checkShowDialogType(from) != 2 &&
                    CDGiftTimeHelper.instance().getCDtime(currentGift.getGid() + "") > 0) {
                ToastUtils.show(ResourceUtils.getString(R.string.countdown_tips));

            } else {
                onSendGiftListener.onSendGift(giftTarget, currentGift, number, quick);
            }
        }
    }

    /**
     * Shows the give button, hides the continuous button and the mask, and drops any queued
     * handler work.
     */
    public void showSendButton() {
        mBtnContinousSend.setVisibility(View.GONE);
        tvGive.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Pairs with the register in show and clears the handler queue when the dialog leaves the
     * window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.get().unregister(this);
        LogUtils.i("Event 礼物 EventBus.get().unregister(this)");
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Called by the popup with the chosen count.
     */
    @Override
    public void setGiftNumber(String number) {
        setGiftNumView(number);
    }

    //设置礼物打赏数量
    private void setGiftNumView(String number) {
        ytv_gift_send_number.setText(String.valueOf(number));
        if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
            // The preview equals price times count, so a price of 20 with "5" previews "100"; the
            // count must be numeric for parseInt.
            setFocusGiftData(currentGift.getPrice() * Integer.parseInt(number) + "", StringUtils.toLong(currentGift.richnum) > 0);
        }
    }

    /**
     * Recipient holder; only the uid is read, for the single-chat list removal.
     */
    public static class GiftTarget {
        public long uid;

        public long getUid() {
            return uid;
        }
    }

    /**
     * Implemented by the host; receives the recipient, gift, count and quick flag for each send
     * that passes the checks.
     */
    public interface OnSendGiftListener {
        /**
         * 发送礼物
         *
         * @param target   目标
         * @param gift     礼物
         * @param quick    快速赠送
         */
        void onSendGift(GiftTarget target, ResourceGiftBean gift, int number, boolean quick);



    }

    /**
     * 设置数据层级
     */

    private void checkLevelData() {

        //读取存储
        LevelHotData levelHotData = HotDataUpdateHelper.getInstance().
                getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        // The cached object may be absent, and setLevelData handles that case.
        setLevelData(levelHotData);
    }

    /**
     * 设置等级数据
     */
    private void setLevelData(LevelHotData levelHotData) {
        // The list is rebuilt from scratch on each call, so repeated calls do not append
        // duplicates; index i holds the score threshold for level i.
        LevelSocrelist.clear();
        // When the data is unusable, the bar is hidden and a fresh LEVEL_DATA download is
        // requested instead.
        if (levelHotData != null && levelHotData.getData() != null && levelHotData.getData().size() > 0
                && levelHotData.getData().get(0).getScore() != null) {
            for (int i = 0; i < levelHotData.getData().size(); i++) {
                // Scores parse as long and are cast to int.
                LevelSocrelist.add((int) StringUtils.toLong(levelHotData.getData().get(i).getScore()));
            }
            if (levelProgressView != null) {
                levelProgressView.setVisibility(View.VISIBLE);
            }
            // At or above the top level the bar shows only the maximum level.
            if (checkLevelTop()) {
                levelProgressView.setMaxLevel(LevelSocrelist.size());
                return;
            }
            int currentScoreStartNum = 0;
            int allCurrentNum = AccountInfoUtils.getCurrentUser().rich;
            // The stored level is current when rich is below its threshold: with thresholds [100,
            // 300, 600], level 1 and rich 250, progress runs from 100 to 300 at level 1, and level
            // 0 starts from 0.
            if (allCurrentNum < LevelSocrelist.get(AccountInfoUtils.getCurrentUser().level)) {
                //需要获取到上个经验值 如果hotData长度为1则是从0开始没有上条数据
                if (AccountInfoUtils.getCurrentUser().level != 0) {
                    currentScoreStartNum = LevelSocrelist.get(AccountInfoUtils.getCurrentUser().level - 1);
                }

                levelProgressView.setData(AccountInfoUtils.getCurrentUser().rich,
                        LevelSocrelist.get(AccountInfoUtils.getCurrentUser().level), currentScoreStartNum,
                        AccountInfoUtils.getCurrentUser().level);
            } else {
                // Otherwise the stored level lags the score, so the real level is searched: level
                // 0 with rich 350 gives 2 and setData(350, 600, 300, 2), while rich 700 gives 3,
                // the list size, which shows the maximum level.
                int realLevel = checkRealLevel(allCurrentNum, AccountInfoUtils.getCurrentUser().level);
                if (realLevel >= LevelSocrelist.size()) {
                    levelProgressView.setMaxLevel(LevelSocrelist.size());
                    return;
                }
                // realLevel is at least the stored level plus one, so realLevel - 1 is a valid
                // index.
                levelProgressView.setData(AccountInfoUtils.getCurrentUser().rich,
                        LevelSocrelist.get(realLevel), LevelSocrelist.get(realLevel - 1), realLevel);
            }
        } else {
            if (levelProgressView != null) {
                levelProgressView.setVisibility(View.GONE);
            }
            //删除旧版本数据
            HotDataUpdateHelper.getInstance().deleteOldData("hot_data_level_version2");
            // Removes an older cached entry under a fixed key before asking for fresh level data
            // with levelCallback.
            HotDataUpdateHelper.getInstance().updateHotDataByType(LevelHotData.class, levelCallback,
                    HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        }
    }

    /**
     * Reloads the level data, then previews either currentGift times the selected quantity (true)
     * or the first gift in the list (false).
     */
    public void changeLevelprogress(boolean focusGift) {
        //通知刷新等级数据
        checkLevelData();
        if (focusGift) {
            if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
                if (checkShowDialogType(from) == 1) {
                    String gift_send_number = null;
                    if (ytv_gift_send_number != null) {
                        gift_send_number = ytv_gift_send_number.getText().toString().trim();
                    } else {
                        // Without a quantity view the count falls back to "1".
                        gift_send_number = "1";
                    }
                    if (container_gift_send_number.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(gift_send_number) && !gift_send_number.equals("1")) {
                        setFocusGiftData(currentGift.getPrice() * Integer.parseInt(gift_send_number) + "", StringUtils.toLong(currentGift.richnum) > 0);
                    } else {
                        setFocusGiftData(currentGift.getPrice() + "", StringUtils.toLong(currentGift.richnum) > 0);
                    }
                } else {
                    setFocusGiftData(currentGift.getPrice() + "", StringUtils.toLong(currentGift.richnum) > 0);
                }
            }
        } else {
            if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
                setFocusGiftData(dataList.get(0).getPrice() + "", StringUtils.toLong(dataList.get(0).richnum) > 0);
            }
        }
    }

    /**
     * Pre-increments from the stored level until a threshold exceeds the score or the list ends:
     * thresholds [100, 300, 600], level 0 and rich 350 check 300 (not above) and then 600 (above),
     * and return 2. The result never exceeds the list size.
     */
    private int checkRealLevel(int allCurrentNum, int myLevel) {
        int realLevel = myLevel;
        while (++realLevel < LevelSocrelist.size() && LevelSocrelist.get(realLevel) <= allCurrentNum) {
        }
        return realLevel < LevelSocrelist.size() ? realLevel : LevelSocrelist.size();
    }

    /**
     * 检测是否等级达到顶级
     */
    private boolean checkLevelTop() {

        LogUtils.debug("yaoshi --->level:" + AccountInfoUtils.getCurrentUser().level + "    size:" + LevelSocrelist.size());
        // True only for a non-empty list with a stored level at or past its end, so three
        // thresholds with level 3 count as top.
        if (LevelSocrelist.size() > 0 && AccountInfoUtils.getCurrentUser().level >= LevelSocrelist.size()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the added amount straight to the bar; an empty string clears the preview.
     */
    private void setLevelProgressShow(String changeNum) {
        if (levelProgressView != null) {
            levelProgressView.setAddLevelNum(changeNum);
        }
    }

    /**
     * An unusable gift or a null amount clears the preview. At the top level only the amount is
     * shown; otherwise the bar gets the rich score, the stored level's threshold, the previous
     * threshold (0 at level 0) and the amount.
     */
    private void setFocusGiftData(String changeNum, boolean canUse) {
        if (!canUse || changeNum == null) {
            setLevelProgressShow("");
            return;
        }
        if (checkLevelTop()) {
            setLevelProgressShow(changeNum);
        } else {

            // Uses the stored level, not the level checkRealLevel derives.
            levelProgressView.setFocusGiftData(AccountInfoUtils.getCurrentUser().rich, LevelSocrelist.get(
                    AccountInfoUtils.getCurrentUser().level)
                    , AccountInfoUtils.getCurrentUser().level != 0 ? LevelSocrelist.get
                            (AccountInfoUtils.getCurrentUser().level - 1) : 0, changeNum);
        }
    }

    /**
     * True for the live room, or for a call when the caller state is true.
     */
    private boolean isShowLevelProgress(int from) {
        return from == 1 || (from == 3 && CallHelper.getInstance().getCallerState());
    }

    /**
     * from=1  则是直播间
     * from=2  则是单聊
     * from=3  则是电话
     */

    private int checkShowDialogType(int from) {
        // Values 1, 2 and 3 map to themselves, and any other value falls back to 1.
        switch (from) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 1;
        }
    }

}
