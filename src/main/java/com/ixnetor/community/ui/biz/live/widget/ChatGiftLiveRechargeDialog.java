/*
 * Live-room gift panel dialog that builds category tabs from hotData_room, fills the pager with
 * one gift list per tab, and hands send taps to onSendGiftListener. updateUi picks the tab to open
 * on, rebuilds the tabs and pager data, and then runs the base update. Clicking a tab switches
 * between ordinary gift tabs, a guardian tab that is covered by an opening-guard overlay for
 * non-guardians, the bag tab, and tab id 3. The bag tab loads its items asynchronously, and
 * updataBagGiftData revises them after each send. On tab id 3, strokes on a drawing view are
 * counted by PersonalCallBack and serialized by sendPersonalGift. The methods share currentGift,
 * sendGiftNum, tabTid and mCategoryLists, and the cooldowns recorded by showCDGiftAnimation in
 * CDGiftTimeHelper stop sendGift from reaching the listener.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.eventbus.SendBagPropEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.GiftTabBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CDGiftTimeHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.NavigationUtil;
import com.ixnetor.community.helper.ResourceDownloadCenterManager;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.ui.biz.live.adapter.ChatGiftAdapter;
import com.ixnetor.community.ui.widget.GiftPanelOpeningGuardView;
import com.ixnetor.community.ui.widget.LevelProgressView;
import com.ixnetor.community.ui.widget.VerticalCenterWithSpacingLineSpan;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewGroup;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.UiTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

// 直播的礼物弹窗

public class ChatGiftLiveRechargeDialog extends ChatGiftBaseRechargeDialog {
    /**
     * Height in pixels forced onto the tab container in onCreate, converted once from 40dp when
     * the dialog is constructed.
     */
    private int tabBgHeight = DensityUtil.dip2px(40);
    /**
     * Index into hotData_room's tab list of the tab to open on. When it is non-zero, the pager is
     * kept INVISIBLE until updateCategory's delayed click selects that tab.
     */
    private int firstSelectTabIndex = 0;

    public ChatGiftLiveRechargeDialog(BaseView baseview, int pageType) {
        super(baseview, pageType);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onItemSelected() {
        super.onItemSelected();
        // A gift with a non-empty combo list supports choosing a count, so the count selector is
        // shown and the count restarts at 1. Any other gift hides the selector, which
        // sendGiftState then treats as a single send.
        if (currentGift != null) {
            if (currentGift.combo != null && !currentGift.combo.isEmpty()) {
                sendGiftNum = 1;
                container_gift_send_number.setVisibility(View.VISIBLE);
            } else {
                container_gift_send_number.setVisibility(View.GONE);
            }
            LogUtils.i("----onItemSelected-------tabTid--" + tabTid);
            // Only tab id 3 feeds the selected gift into the drawing view. A null selection
            // instead clears both the strokes and the picture so no stale drawing stays on screen.
            if (tabTid == 3) {
                mViewPersonalGif.setData(currentGift);
            }

            // The activity icon needs both an image and a target URL, because tapping it opens
            // acturl through goGiftActWebpage.
            if (StringUtils.isNotEmpty(currentGift.actimg) && StringUtils.isNotEmpty(currentGift.acturl)) {
                iv_gift_act_icon.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(currentGift.actimg),
                        iv_gift_act_icon, -1);
            } else {
                iv_gift_act_icon.setVisibility(View.GONE);
            }
        } else {
            mViewPersonalGif.reset();
            mViewPersonalGif.clearPicture();
        }
    }

    @Override
    public void show() {
        super.show();
        // Resets the panel to the ordinary-gift layout on every show: empty background and guard
        // overlay removed, normal wealth row shown, bag row hidden.
        rl_gift_tab_container.setVisibility(View.VISIBLE);

        changeLevelprogress(false);

        // Checks the first gift of the first category, which is the one selected by default. If it
        // has no combo list the count selector is hidden; otherwise the count restarts at 1 and
        // the selector is shown.
        if (mCategoryLists.get(0) != null && mCategoryLists.get(0).size() > 0
                && mCategoryLists.get(0).get(0) != null && (mCategoryLists.get(0).get(0).combo == null
                || mCategoryLists.get(0).get(0).combo.isEmpty())) {
            container_gift_send_number.setVisibility(View.GONE);
        } else {
            sendGiftNum = 1;
            container_gift_send_number.setVisibility(View.VISIBLE);
        }

        removeEmptyGiftBg();
        removeGiftPanelOpeningGuardView();
        ll_normal_user_rich_container.setVisibility(View.VISIBLE);
        ll_bag_user_rich_container.setVisibility(View.GONE);
        tvOpeningGuard.setVisibility(View.GONE);
        // Keeps the pager hidden while a non-zero first tab is still waiting for the delayed click
        // posted in updateCategory, so page 0 does not flash before the switch.
        if (firstSelectTabIndex != 0) {
            vpChat.setVisibility(View.INVISIBLE);
        }
        tvGive.setText(ResourceUtils.getString(R.string._give));
    }

    @Override
    public void changeLevelprogress(boolean isNeedNumber) {
        super.changeLevelprogress(isNeedNumber);
        // With isNeedNumber true the preview follows the selected gift. The price is multiplied by
        // the count only when the count selector is visible and the count is not 1; for example,
        // price 10 and count 5 passes "50". The second argument is true only when richnum parses
        // to more than 0.
        if (isNeedNumber) {
            if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {

                //如果数据为空进度条为0
                if (currentGift == null) {
                    setLevelProgressShow("0");
                    return;
                }
                // 显示的富豪值根据送出的礼物数量来
                String giftSendNum = sendGiftNum + "";
                if (container_gift_send_number.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(giftSendNum) && !giftSendNum.equals("1")) {
                    setFocusGiftData(currentGift.getPrice() * Integer.parseInt(giftSendNum)+"", StringUtils.toLong(currentGift.richnum) <= 0 ? false : true);
                } else {
                    setFocusGiftData(currentGift.getPrice()+"", StringUtils.toLong(currentGift.richnum) <= 0 ? false : true);
                }
                return;
            }
        } else {
            // With isNeedNumber false the preview shows the default selection, the first gift of
            // the first category, or "0" when that list is missing or empty.
            if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
                // 默认选中所以页的第一个
                if (mCategoryLists != null && mCategoryLists.size() > 0 && mCategoryLists.get(0) != null && mCategoryLists.get(0).size() > 0
                        && mCategoryLists.get(0).get(0) != null) {
                    setFocusGiftData(mCategoryLists.get(0).get(0).getPrice()+"", StringUtils.toLong(mCategoryLists.get(0).get(0).richnum) <= 0 ? false : true);
                } else {
                    setLevelProgressShow("0");
                    return;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both tip containers start INVISIBLE rather than GONE, and a tap on either hides both
        // (see onClick). They are made visible only by showTvclickSendGiftNum.
        ll_normal_user_rich_container = (LinearLayout) findViewById(R.id.ll_normal_user_rich_container);
        ll_bag_user_rich_container = (LinearLayout) findViewById(R.id.ll_bag_user_rich_container);
        fl_gift_num_icon_container = (ConstraintLayout) findViewById(R.id.fl_gift_num_icon_container);
        fl_gift_num_icon_container2 = (ConstraintLayout) findViewById(R.id.fl_gift_num_icon_container2);
        fl_gift_num_icon_container.setVisibility(View.INVISIBLE);
        fl_gift_num_icon_container.setOnClickListener(this);
        fl_gift_num_icon_container2.setVisibility(View.INVISIBLE);
        fl_gift_num_icon_container2.setOnClickListener(this);

        YzImageView iv_gift_num_tips = (YzImageView) findViewById(R.id.iv_gift_num_tips);
        flMaskContainer = (FrameLayout) findViewById(R.id.fl_mask_container);
        YzImageView icon_gift_tips_jiantou = (YzImageView) findViewById(R.id.icon_gift_tips_jiantou);
        ll_category = (LinearLayout) findViewById(R.id.ll_category);
        View gift_tab_bg_view = findViewById(R.id.gift_tab_bg_view);
        container_gift_send_number.setOnClickListener(this);
        ytv_gift_send_number = (YzTextView) findViewById(R.id.ytv_gift_send_number);
        ytv_gift_send_number.setOnClickListener(this);
        iv_gift_act_icon.setOnClickListener(this);
        // The tab container's height is overwritten with the 40dp value here, whatever the layout
        // declares.
        rl_gift_tab_container.getLayoutParams().height = tabBgHeight;
        levelProgressView = (LevelProgressView) findViewById(R.id.level_progress_view);
        // checkLevelData runs 300 ms later on the shared application handler rather than inside
        // onCreate.
        YzApplication.commonHandler.postDelayed(() -> { checkLevelData(); }, 300);

        // The diamond icon is bounded to a 12dp square once here. PersonalCallBack reuses this
        // same drawable for the span it puts inside the drawing-count description.
        diamondDrawable = YzApplication.context.getResources().getDrawable(R.mipmap.icon_currency_diamond);
        diamondDrawable.setBounds(0, 0, DensityUtil.dip2px(12), DensityUtil.dip2px(12));

        initPersonalGifLayout();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_gift_num_icon_container:
            case R.id.fl_gift_num_icon_container2:
                fl_gift_num_icon_container.setVisibility(View.GONE);
                fl_gift_num_icon_container2.setVisibility(View.GONE);
                break;
            case R.id.iv_gift_act_icon:
                goGiftActWebpage(currentGift);
                break;
            case R.id.btn_continuous:
                if (currentGift == null) {
                    return;
                }
                // Sending is refused when there is no target or the target's uid is the current
                // account.
                if (giftTarget == null || AccountInfoUtils.isMe(giftTarget.getUid())) {
                    return;
                }
                String giftSendNum = sendGiftNum + "";
                // Bag items, which have tab -1, first go through checkBagGiftNum. That call may
                // show an offer to send the whole remaining stock instead of the requested count.
                if (currentGift.tab == -1) {
                    if (checkBagGiftNum(Integer.parseInt(giftSendNum), currentGift, false)) {
                        sendGiftState(giftSendNum);
                    }
                } else {
                    sendGiftState(giftSendNum);
                }
                break;
            case R.id.tv_chat_give:
                // The analytics event is recorded before any check, so it fires even when the send
                // is then blocked.
                ExtendUtilKt.onEvent(new TCAgent(), "room_gift_send");

                // A resource-backed gift whose resource has not finished downloading triggers a
                // forced download and a toast instead of a send.
                if (!currentGift.isHasSuccessDownloadResource() && currentGift.isAResource()) {
                    ResourceDownloadCenterManager.getInstance().forceDownloadResource(currentGift);
                    ToastUtils.show(R.string.tips_gift_resource_downloading);
                    return;
                }

                // 背包道具
                if (currentGift.tab == -1) {
                    // Bag items with proptype 2 are props. A prop of type 10 posts its numeric
                    // extend value as a SendBagPropEvent and closes the panel; other props are
                    // sent through their requrl. Items with proptype 1 are ordinary bag gifts and
                    // must pass the stock check.
                    if (2 == currentGift.proptype) {
                        if (currentGift.type == 10) {
                            if (StringUtils.isNotEmpty(currentGift.extend) && StringUtils.isNumber(currentGift.extend)) {
                                EventBus.get().post(new SendBagPropEvent(Integer.valueOf(currentGift.extend)));
                            }
                            dismiss();
                        } else {
                            sendProp(currentGift.requrl, String.valueOf(currentGift.propid));
                        }
                    } else if (1 == currentGift.proptype) {
                        // 普通背包礼物先要判断是不是送空礼物了
                        if (checkBagGiftNum(sendGiftNum, currentGift, false)) {
                            sendGiftState(String.valueOf(sendGiftNum));
                        }
                    }
                    return;
                } else {
                    // On tab id 3 the count comes from the drawing, not from sendGiftNum. Other
                    // tabs log an extra continuous-send event when more than one gift is sent.
                    if (tabTid == 3) {
                        sendPersonalGift(giftTarget, false);
                    } else {
                        if (sendGiftNum > 1) {
                            ExtendUtilKt.onEvent(new TCAgent(), "room_gift_continuous");
                        }
                        sendGiftState(String.valueOf(sendGiftNum));
                    }
                }
                break;
            case R.id.withdraw_personal_gif:
                // The withdraw button clears the drawing before closing the panel, while the clear
                // button clears it and keeps the panel open.
                mViewPersonalGif.reset();
                dismiss();
                break;
            case R.id.personal_clear:
                if (mViewPersonalGif != null) {
                    mViewPersonalGif.reset();
                }
                break;
        }
    }

    protected void sendGiftState(String giftSendNum) {
        // Uses the counted overload only when the selector is visible and the count text is
        // something other than "1". Otherwise the overload without a count is used.
        if (container_gift_send_number.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(giftSendNum) && !giftSendNum.equals("1")) {
            sendGift(giftTarget, Integer.valueOf(giftSendNum), false);
        } else {
            sendGift(giftTarget, false);
        }
    }


    private void goGiftActWebpage(ResourceGiftBean currentGift) {
        if (StringUtils.isNotEmpty(currentGift.acturl)) {
            // Opens acturl through GoWebHelper with a fixed set of display arguments, and does
            // nothing when acturl is empty.
            GoWebHelper.getInstance().getWebFullScreenOrHalt(baseview, currentGift.acturl, false, true, 0, 1, 0, 1, 50, 0);
        }
    }


    /**
     * 发送礼物
     */
    @Override
    protected void sendGift(ChatGiftBaseRechargeDialog.GiftTarget target, int giftSendNum, boolean isReceivedContiGift) {
        // The base send runs first. The listener is then skipped, with a countdown toast, while
        // CDGiftTimeHelper still reports time left for this gift's gid, which showCDGiftAnimation
        // stored.
        super.sendGift(target, giftSendNum, isReceivedContiGift);
        if (onSendGiftListener != null) {
            if (CDGiftTimeHelper.instance().getCDtime("" + currentGift.getGid()) > 0) {
                ToastUtils.show(ResourceUtils.getString(R.string.countdown_tips));
            } else {
                onSendGiftListener.onSendGift(target, currentGift, giftSendNum, isReceivedContiGift, "");
            }
        }
    }


    /**
     * A prop is forwarded only when a listener is set and the prop has a non-empty request URL;
     * otherwise the tap has no effect.
     */
    protected void sendProp(String requrl, String propid) {
        if (onSendGiftListener != null) {
            if (StringUtils.isNotEmpty(requrl)) {
                onSendGiftListener.onSendProp(requrl, propid);
            }
        }
    }

    protected void sendPersonalGift(ChatGiftBaseRechargeDialog.GiftTarget target, boolean isReceivedContiGift) {
        // The count is the number of entries in the drawing's list, or 0 when that list is empty.
        int num = 0;
        if (CollectionsUtils.isNotEmpty(mViewPersonalGif.getPersonalGif().getList())) {
            num = mViewPersonalGif.getPersonalGif().getList().size();
        }
        // Fewer than 10 drawn entries blocks the send, and the toast is formatted with the minimum
        // 10 and the gift name.
        if (num < 10) {
            ToastUtils.show(String.format(ResourceUtils.getString(R.string.send_personal_gift_num_less_tips), 10, currentGift.giftname));
            return;
        }
        // The drawing model is turned into JSON and then URL-encoded as UTF-8. Java guarantees
        // UTF-8 support, so encode is in practice the encoded JSON and not the empty default. The
        // drawn count and the encoded text go to the listener in place of sendGiftNum and an empty
        // string.
        String personGiftToJsonString = JsonUtils.formatToJson(mViewPersonalGif.getPersonalGif());
        LogUtils.debug("luobo 个性礼物 发送出去的个性礼物（转化后）：" + personGiftToJsonString);
        String encode = "";
        try {
            encode = URLEncoder.encode(personGiftToJsonString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (onSendGiftListener != null) {
            onSendGiftListener.onSendGift(target, currentGift, num, isReceivedContiGift, encode);
        }
    }

    private YzImageView mWithdrawPersonalGif;
    /**
     * Drawing view on tab id 3, created by initPersonalGifLayout. Its list size is the count that
     * sendPersonalGift sends.
     */
    private DrawPersonalGiftView mViewPersonalGif;
    private YzImageView mPersonalClear;
    private YzTextView mPersonalGuidance;

    @Override
    public void showCDGiftAnimation(ResourceGiftBean bean, long lastCountdowntime, long countdownDuration) {
        super.showCDGiftAnimation(bean, lastCountdowntime, countdownDuration);
        if (mCategoryLists == null) {
            return;
        }

        // Stores the absolute end of the cooldown, keyed by the gid as a string. For example, 5000
        // ms left at time T stores T+5000, and sendGift checks this entry before calling the
        // listener.
        CDGiftTimeHelper.instance().setDate("" + bean.getGid(), System.currentTimeMillis() + lastCountdowntime);
        notifySetCDGiftChangeGridView(bean, lastCountdowntime, countdownDuration);
    }

    private void updateCategory() {
        // Rebuilds the tabs from scratch, so the category views, mCategoryLists and the current
        // category index all start empty and at 0.
        mCurCategoryIndex = 0;
        ll_category.removeAllViews();
        mCategoryLists.clear();
        if (hotData_room.data != null && hotData_room.getTab() != null) {
            for (int j = 0; j < hotData_room.getTab().size(); j++) {
                // Tabs with tid 2 are deleted from hotData_room's own tab list. The index is
                // stepped back so the entry that slides into slot j is not skipped. After the
                // loop, the view tags, the mCategoryLists positions and the tab list indices all
                // line up, which the click listener relies on when it uses the tag as a tab index.
                if (hotData_room.getTab().get(j).getTid() != 2) {
                    // A null result becomes an empty list so each remaining tab still has a page
                    // list at the same position.
                    List<ResourceGiftBean> list = setTabGiftCategoryGroup(hotData_room.getTab().get(j).getList(), hotData_room.data);

                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    mCategoryLists.add(list);

                    View categoryView = initCategoryItem(j, hotData_room.getTab().get(j));
                    // A width of zero with weight 1.0 gives every tab an equal share of the row.
                    final LinearLayout.LayoutParams heightParam = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_category.addView(categoryView, heightParam);
                } else {
                    hotData_room.getTab().remove(j);
                    j--;
                }
            }
        }
        setGiftTabBg();

        if (firstSelectTabIndex != 0) {
            // After 500 ms the pager is made visible again and the tab at firstSelectTabIndex is
            // clicked. This runs the full tab-switch logic in onCategoryClickListener instead of
            // duplicating it.
            YzApplication.commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View firstView = ll_category.getChildAt(firstSelectTabIndex);
                    vpChat.setVisibility(View.VISIBLE);
                    if (firstView != null) {
                        firstView.performClick();
                    }
                }
            }, 500);
        }
    }

    private void setGiftTabBg() {
    }

    /**
     * 根据tab中的礼物id获取对应的礼物集合
     */
    private List<ResourceGiftBean> setTabGiftCategoryGroup(List<GiftTabBean.TabBean> tabList,
                                                           List<ResourceGiftBean> data) {
        // Keeps the tab's gid order and drops any gid that is not found in data. For gids [5, 9,
        // 7] where 9 is unknown, the result holds the gifts for 5 and then 7.
        List<ResourceGiftBean> list = new ArrayList<>();
        if (tabList != null && tabList.size() > 0) {
            for (int j = 0; j < tabList.size(); j++) {
                ResourceGiftBean gift = getGift(tabList.get(j).getGid(), data);
                if (gift != null) {
                    list.add(gift);
                }
            }
        }
        return list;
    }

    private ResourceGiftBean getGift(int gid, List<ResourceGiftBean> data) {
        // Linear search that returns the first gift whose gid matches, or null when none does.
        for (int i = 0; i < data.size(); i++) {
            if (gid == data.get(i).gid) {
                return data.get(i);
            }
        }
        return null;
    }

    boolean isHasLuckyGift; // 这个用来判断当前是否存在幸运礼物，用来弹窗和接口请求回来之后。

    @Override
    public void updateUi() {
        // Picks the tab to open on from the last tab the user clicked. Tab id 3 also logs an
        // analytics event, and any other id falls back to the first tab in the list.
        if (lastSelectTabTid == 3) {
            ExtendUtilKt.onEvent(new TCAgent(), "room_gift_special");
            firstSelectTabTid = 3;
        } else if (lastSelectTabTid == 2) {
            firstSelectTabTid = 2;
        } else {
            firstSelectTabIndex = 0;
            if(CollectionsUtils.isNotEmpty(hotData_room.getTab())){
                firstSelectTabTid = hotData_room.getTab().get(0).getTid();
                tabTid = firstSelectTabTid;
            }
        }


        // isNedRest is static, so one reset is shared by every instance. When it is set, the panel
        // opens on the first tab once and the flag is cleared. Otherwise the tab id last clicked
        // is reused.
        if (isNedRest) {
            firstSelectTabIndex = 0;
            if(CollectionsUtils.isNotEmpty(hotData_room.getTab())){
                firstSelectTabTid = hotData_room.getTab().get(0).getTid();
                tabTid = firstSelectTabTid;
            }
            isNedRest = false;
        } else {
            firstSelectTabTid = lastSelectTabTid;
        }


        // Converts the chosen tab id into an index by scanning the tab list. If the id is not
        // found, the index stays at its current value.
        if (hotData_room != null && CollectionsUtils.isNotEmpty(hotData_room.getTab()) &&
                firstSelectTabTid != hotData_room.getTab().get(0).getTid()) {
            for (int i = 0; i < hotData_room.getTab().size(); i++) {
                if (hotData_room.getTab().get(i).getTid() == firstSelectTabTid) {
                    firstSelectTabIndex = i;
                    break;
                }
            }
        }
        if (firstSelectTabIndex != 0) {
            vpChat.setVisibility(View.INVISIBLE);
        }

        // The order matters here: updateCategory fills mCategoryLists before the pager receives
        // it, and the base update then runs on the new data.
        updateCategory();
        vpChat.setDataList(mCategoryLists);

        super.updateUi();

        firstOpenTab();

        // The quantity tip is shown at most once per newer app version (see
        // checkIsNeedToShowGiftTips). It is posted after one second and skipped if the dialog has
        // closed by then.
        if (checkIsNeedToShowGiftTips()) {
            YzApplication.commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        showGiftNumTips(currentGift);
                    }
                }
            }, 1000);
        }
    }

    private View initCategoryItem(int i, GiftTabBean tabBean) {
        LogUtils.debug("yaoshi -----> position" + i);
        // Each tab view carries its list index as its tag, which onCategoryClickListener reads
        // back to look up the tab.
        View categoryView = View.inflate(getContext(), R.layout.view_chat_gift_category_item, null);
        categoryView.setTag(i);
        TextView tv_category_name = (TextView) categoryView.findViewById(R.id.tv_category_name);
        tv_category_name.setText(tabBean.getTabname());
        // Only the tab at firstSelectTabIndex gets the selected style; the others are drawn at
        // unClickTabAlpha with no background.
        if (i == firstSelectTabIndex) {
            tv_category_name.setTextColor(ResourceUtils.getColor(R.color.white));
            tv_category_name.setBackgroundResource(R.drawable.shape_gray_btn_round_rect_gradient);
        } else {
            tv_category_name.setAlpha(unClickTabAlpha);
            tv_category_name.setBackgroundResource(0);
        }
        categoryView.setOnClickListener(onCategoryClickListener);
        return categoryView;
    }

    /**
     * 首次默认选中Tab
     */
    private void firstOpenTab() {
        // An empty selection on tab id 3 shows the empty background. The drawing surface is then
        // shown or hidden to match the current tab.
        if (tabTid == 3 && currentGift == null) {
            initEmptyPersonalGiftBg();
        }

        if(tabTid == 3){
            showSurfaceviewPersonalGif();
        }else{
            goneSurfaceviewPersonalGif();
        }
    }

    /**
     * Id of the tab currently shown, set by tab clicks and by updateUi. Its branches distinguish
     * -1 for the bag, 2 and 3.
     */
    private int tabTid = 1;

    public void updataBagGiftData(int giftId, int num) {
        // A value of -1 for either argument is handled as an empty-stock report: a toast is shown
        // and the panel closes.
        if (giftId == -1 || num == -1) {
            ToastUtils.show(ResourceUtils.getString(R.string.bag_gift_send_empty));
            dismiss();
            return;
        }

        if(currentGift == null)return;

        // Records the bag size before the update, so a removal can be detected by comparing sizes
        // afterwards.
        currentBagGiftNum = lastTabLastList.size(); // 更新当前背包礼物List大小
        // Props are identified by propid and other bag gifts by gid. The same rule is used in the
        // loop below to find the matching list entry.
        if (currentGift.proptype == 2) {// 如果送出的是道具礼物，使用propid
            if (currentGift.propid == giftId) {
                currentGift.num = num;
            }
        } else {
            if (currentGift.gid == giftId) {
                currentGift.num = num;
            }
        }

        // Finds the sent item in the bag list and remembers its index in position. A count above 0
        // is written back; a count of 0 or below removes the item and resets the send count to 1.
        for (int i = 0; i < lastTabLastList.size(); i++) {
            giftBean = lastTabLastList.get(i);
            int realGiftId = giftBean.gid;
            if (giftBean.proptype == 2) {
                realGiftId = giftBean.propid;
            }
            if (realGiftId != giftId) {
                continue;
            }
            position = i; // 用来返回本次发送的礼物，是在总list中的位置
            if (num > 0) {
                giftBean.num = num;
                lastTabLastList.set(i, giftBean);
            } else {
                lastTabLastList.remove(giftBean);
                sendGiftNum = 1;
            }
            break;
        }

        // 判断背包礼物个数是否减少，判断是否为最后一个页面送完的时候
        if(currentBagGiftNum > lastTabLastList.size()){  // 现在的List的个数减少了，需要页面更新
            LogUtils.debug("yaoshi ---->updataBagGiftData" + currentBagGiftNum);
            if (CollectionsUtils.isEmpty(lastTabLastList)) {
                list_upDateGiftData = upDataGiftData(position);
                vpChat.getAdapter().replaceFragmentData(getBagGiftPosition(position), list_upDateGiftData, getGiftPosition(list_upDateGiftData, giftId));
                initEmptyBagGiftBg();
            }
            dismiss();
            autoDismissContinueSendButton = false;
        }else if(currentGift.num > 0){               // 现在的List的个数没有减小，只需要刷新某个item
            notifySetLocatGiftDataChangeGridView(currentGift,getChangeGiftInVpPage(position),position%vpChat.getItemsPerPage());
        }

    }


    private int getGiftPosition(List<ResourceGiftBean> datas, int giftId) {
        // Matches by gid only and returns 0 when the gift is not found, so a miss points at the
        // first cell of the page.
        for (int i = 0; i < datas.size(); i++) {
            if(giftId == datas.get(i).gid){
                return i;
            }
        }
        return 0;
    }

    /**
     * 获得改变礼物 在第几页
     * @param position 总的列表中第多少位
     */
    private int getChangeGiftInVpPage(int position) {
        // Combines the total page count with getBagGiftPosition to get the page index. For
        // example, 5 pages with a getBagGiftPosition result of 1 gives 5 - 1 - 1 = 3.
        return vpChat.getVpPageTotol() - getBagGiftPosition(position) - 1;
    }

    /**
     * @param position 总的位置
     */
    private List<ResourceGiftBean> upDataGiftData(int position) {
        // Copies the bag items of the page holding position into the reused list. For example,
        // with 8 per page and position 10, the page index is 1: a bag of 16 or more copies indices
        // 8 to 15, and a bag of 12 copies indices 8 to 11 (countSize 4).
        list_upDateGiftData.clear();
        int itemPerPage = position/vpChat.getItemsPerPage();
        if(lastTabLastList.size()>= vpChat.getItemsPerPage()*(itemPerPage+1)){
            for (int i = itemPerPage*vpChat.getItemsPerPage(); i < vpChat.getItemsPerPage()*(itemPerPage+1); i++) {
                list_upDateGiftData.add(lastTabLastList.get(i));
            }
        } else {
            int countSize = lastTabLastList.size() - (vpChat.getItemsPerPage()*itemPerPage);
            for (int i = vpChat.getItemsPerPage()*itemPerPage; i < vpChat.getItemsPerPage()*itemPerPage +countSize; i++) {
                list_upDateGiftData.add(lastTabLastList.get(i));
            }
        }

        return list_upDateGiftData;
    }

    private int getBagGiftPosition(int position) {
        int Position = position / vpChat.getItemsPerPage();
        // Index of the last bag page ((size - 1) / itemsPerPage) minus the page that holds position.
        // For example, with 8 per page, 20 items and position 10: 2 - 1 = 1.
        return (lastTabLastList.size() - 1) / vpChat.getItemsPerPage() - Position;
    }

    public void getBagGiftData() {
        // The level preview is zeroed and the empty background removed before the request, so a
        // stale state is not shown while it loads.
        if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
            setLevelProgressShow("0");
        }
        removeEmptyGiftBg();
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList instance) {
                // On success the bag list replaces the last category's list. The pager is then
                // refreshed, a gift is chosen, and the indicator is sized from the page count of
                // the last category and moved to page 0.
                lastTabLastList = instance.getResourceList();
                if (CollectionsUtils.isEmpty(lastTabLastList)) {
                    initEmptyBagGiftBg();
                } else {
                    removeEmptyGiftBg();
                    setGiftDatalist(lastTabLastList);
                    vpChat.notifyData(mCategoryLists);
                    setChooseGift();
                    if(currentGift != null){
                        setGiftDescribe(currentGift.desc);
                    }
                    oval_indicator.indicate(vpChat.getPages().get(vpChat.getPages().size()-1));
                    oval_indicator.onPageSelected(0);
                }

                // Posts the first ordinary bag gift (proptype 1) found to the EventBus, at most
                // one per load.
                if (lastTabLastList != null) {
                    for (ResourceGiftBean gift : lastTabLastList) {
                        if (gift.proptype == 1) {
                            EventBus.get().post(gift);
                            break;
                        }
                    }
                }
            }
            @Override
            public void onDataError() {
                // 背包礼物页面 — 网络异常的情况处理(缓存处理)
                if (CollectionsUtils.isEmpty(lastTabLastList)) {
                    initEmptyBagGiftBg();
                } else {
                    setChooseGift();
                }
            }
        }, true, 6, RespGiftList.class);
    }

    private void initEmptyBagGiftBg() {
        // Does nothing unless the bag tab is showing. An asynchronous bag result that arrives
        // after a tab switch therefore cannot cover another tab.
        if(tabTid != -1){
            return;
        }
        showEmptyBg();
    }

    private void initEmptyPersonalGiftBg() {
        // Only applies on tab id 3. It also clears the drawing and replaces the empty text with
        // the message for this tab.
        if(tabTid != 3){
            return;
        }
        showEmptyBg();
        mViewPersonalGif.reset();
        mViewPersonalGif.clearPicture();
        YzTextView yztv_gift_empty_tips = (YzTextView) emptyGiftBg.findViewById(R.id.yztv_gift_empty_tips);
        yztv_gift_empty_tips.setText(ResourceUtils.getString(R.string.personal_empty_tips));
    }


    private void showEmptyBg(){
        // The empty view is inflated once and reused. It is detached from any previous parent
        // before being added again, because an Android view can have only one parent.
        if (emptyGiftBg == null) {
            emptyGiftBg = View.inflate(getContext(), R.layout.view_chat_bag_gift_category_item_null_bg, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin = DensityUtil.dip2px(50);
            emptyGiftBg.setLayoutParams(layoutParams);
        }

        if (emptyGiftBg.getParent() != null) {
            ((ViewGroup) emptyGiftBg.getParent()).removeView(emptyGiftBg);
        }

        rl_top_container.addView(emptyGiftBg);
        ll_bag_user_rich_container.setVisibility(View.GONE);
        ll_normal_user_rich_container.setVisibility(View.GONE);
        container_gift_send_number.setVisibility(View.GONE);
        tvGive.setVisibility(View.GONE);
        oval_indicator.setVisibility(View.INVISIBLE);
        // Clearing both selections means later send and preview paths see no chosen gift while the
        // empty state is shown.
        lastFocusGift = null;
        currentGift = null;
    }

    private void setGiftDatalist(List<ResourceGiftBean> instance) {
        // Assumes the bag tab is the last entry in mCategoryLists and replaces that page list with
        // the given items. The list must not be empty when this is called.
        mCategoryLists.set(mCategoryLists.size() - 1, instance);
    }

    public boolean checkBagGiftNum(int giftSendNum, ResourceGiftBean currentGift, boolean isReceivedContiGift) {
        // Any earlier not-enough dialog is closed first. The result is true when the stock covers
        // the request. A stock of 0 shows a toast, closes the panel and returns false.
        baseview.cancelDialog(DialogID.BAG_GIFT_NOT_ENOUGH);
        if (currentGift.num >= giftSendNum) {
            return true;
        } else if (currentGift.num == 0) {
            ToastUtils.show(ResourceUtils.getString(R.string.bag_gift_send_empty));
            dismiss();
            return false;
        }

        // When the stock is short, a two-button dialog offers to send all that is left, and false
        // is returned. For example, a request for 10 with 3 in stock offers "#NUM#" as 3, and
        // confirming sends 3.
        View.OnClickListener listener = (v) -> {
            baseview.cancelDialog(DialogID.BAG_GIFT_NOT_ENOUGH);
            sendGift(giftTarget, currentGift.num, isReceivedContiGift);
        };
        BaseView base = baseview;
        base.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(base.getContext(), false, "",
                sendAllBagGiftTips(currentGift), null, confirmText("" + currentGift.num), listener), DialogID.BAG_GIFT_NOT_ENOUGH);

        return false;
    }

    private String confirmText(String size) {
        // Fills the #NUM# placeholder of the confirm label with the given text.
        return ResourceUtils.getString(R.string.all_send).replace("#NUM#", size);
    }

    private String sendAllBagGiftTips(ResourceGiftBean currentGift) {
        // Fills #NAME# with the gift name and #NUM# with the remaining stock in the dialog's
        // message.
        return ResourceUtils.getString(R.string.all_bag_gift_send_tips)
                .replace("#NAME#", currentGift.giftname).replace("#NUM#", "" + currentGift.num);
    }

    private void initOpeningGuard() {
        // The guard overlay is created once. Its empty click listener absorbs taps so they do not
        // reach the gift grid beneath it. It spans the full width, is dialogContentHeight tall and
        // sits at the bottom.
        if (giftPanelOpeningGuardView == null) {
            giftPanelOpeningGuardView = new GiftPanelOpeningGuardView(getContext());
            // 拦截点击，防止穿透到下层
            giftPanelOpeningGuardView.setOnClickListener(view -> {
            });
            FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogContentHeight);
            mParams.gravity = Gravity.BOTTOM;
            giftPanelOpeningGuardView.setLayoutParams(mParams);
            // Tapping the overlay's opening action notifies showOpeningGuardDialogListener and
            // then closes this panel.
            giftPanelOpeningGuardView.setOpeningGuardListener(view -> {
                if (showOpeningGuardDialogListener != null) {
                    showOpeningGuardDialogListener.onShowOpeningGuardDialog();
                }
                dismiss();
            });
        }

        // The overlay is detached before being added to the mask container, so repeated tab
        // switches do not add it to two parents.
        if (giftPanelOpeningGuardView.getParent() != null) {
            ((ViewGroup) giftPanelOpeningGuardView.getParent()).removeView(giftPanelOpeningGuardView);
        }

        flMaskContainer.addView(giftPanelOpeningGuardView);
        // INVISIBLE rather than GONE keeps the hidden controls' space in the layout, while the
        // description is cleared.
        ll_bag_user_rich_container.setVisibility(View.INVISIBLE);
        ll_normal_user_rich_container.setVisibility(View.INVISIBLE);
        container_gift_send_number.setVisibility(View.INVISIBLE);
        vpChat.setVisibility(View.VISIBLE);
        tvGive.setVisibility(View.INVISIBLE);
        setGiftDescribe("");
    }

    private void removeGiftPanelOpeningGuardView() {
        // Removes the overlay if it exists, then makes the level bar, description, indicator, send
        // button and pager visible again.
        if (giftPanelOpeningGuardView != null) {
            flMaskContainer.removeView(giftPanelOpeningGuardView);
        }
        levelProgressView.setVisibility(View.VISIBLE);
        tv_gift_describe.setVisibility(View.VISIBLE);
        oval_indicator.setVisibility(View.VISIBLE);
        tvGive.setVisibility(View.VISIBLE);
        vpChat.setVisibility(View.VISIBLE);
    }

    private void removeEmptyGiftBg() {
        // Removes the empty view if one was created, then shows the send button and indicator
        // again.
        if (emptyGiftBg != null) {
            rl_top_container.removeView(emptyGiftBg);
        }
        tvGive.setVisibility(View.VISIBLE);
        oval_indicator.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener onCategoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in initCategoryItem is the tab's index. The chosen id is also stored in
            // lastSelectTabTid, which updateUi uses to reopen on this tab.
            int position = (int) v.getTag();
            tabTid = hotData_room.getTab().get(position).getTid();
            lastSelectTabTid = tabTid;
            LogUtils.i("----onClick-------tabTid--" + tabTid);
            vpChat.categoryClick(position);
            int pageNum = vpChat.getPages().get(position);
            // The indicator is always sized to the tab's page count. Only tabs with more than one
            // page also move it back to page 0.
            if (pageNum > 1) {
                oval_indicator.indicate(pageNum);
                oval_indicator.onPageSelected(0);
            } else {
                oval_indicator.indicate(pageNum);
            }
            ChatGiftLiveRechargeDialog.this.tabClick(v);
            tvOpeningGuard.setVisibility(View.GONE);
            iv_gift_act_icon.setVisibility(View.GONE);
            // The bag tab starts a fresh load each time it is clicked. On tab id 2, a non-guardian
            // gets the opening-guard overlay, the continuous-send button is hidden with its sweep
            // listener cleared, and the indicator and send button are hidden.
            if (tabTid == -1) {
                getBagGiftData();
                removeGiftPanelOpeningGuardView();
            } else if (tabTid == 2 && guardian != 1) { //开通守护
                removeEmptyGiftBg();
                initOpeningGuard();
                if (mBtnContinousSend.getVisibility() == View.VISIBLE) {
                    mBtnContinousSend.setVisibility(View.GONE);
                    mBtnContinousSend.setOnSweepCompleteListener(null);
                }
                oval_indicator.setVisibility(View.INVISIBLE);
                tvGive.setVisibility(View.INVISIBLE);
            } else {
                // Guardians on tab id 2 see the opening-guard text. All non-bag tabs that reach
                // this branch get the ordinary layout back.
                if (guardian == 1 && tabTid == 2) {
                    tvOpeningGuard.setVisibility(View.VISIBLE);
                }
                removeEmptyGiftBg();
                removeGiftPanelOpeningGuardView();
                ll_normal_user_rich_container.setVisibility(View.VISIBLE);
                ll_bag_user_rich_container.setVisibility(View.GONE);
                if (tabTid == 3 && currentGift == null) {
                    initEmptyPersonalGiftBg();
                }
            }
            // The drawing surface is shown only on tab id 3 and hidden, with its drawing reset, on
            // every other tab.
            if( tabTid == 3){
                showSurfaceviewPersonalGif();
            }else{
                goneSurfaceviewPersonalGif();
            }
        }
    };


    /**
     * 设置单个礼物CD时间
     */
    private void notifySetCDGiftChangeGridView(BaseResourceBean bean, long lastCountdowntime, long countdownDuration) {
        if (bean == null) {
            return;
        }
        // Only the pager pages currently attached as children are scanned. Cells match by resource
        // id, and each matching cell starts its countdown with the given remaining time and
        // duration.
        ViewGroup viewGroup = vpChat.getViewPager();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof GridViewGroup) {
                GridView gridView = ((GridViewGroup) view).getGridView();
                int size = gridView.getChildCount();
                for (int j = 0; j < size; j++) {
                    Object holder = gridView.getChildAt(j).getTag();
                    if (holder instanceof ChatGiftAdapter.ViewHolder) {
                        ChatGiftAdapter.ViewHolder realViewHolder = (ChatGiftAdapter.ViewHolder) holder;
                        if (bean.getResourceId().equals(realViewHolder.resourceID)) {
                            realViewHolder.countdownGift(lastCountdowntime, countdownDuration, 1, ((ResourceGiftBean) bean).getGid());
                        }
                    }
                }
            }
        }
    }


    /**
     * 礼物数量提示，指向第一页中第一个可选择数量的礼物
     */
    private void showGiftNumTips(BaseResourceBean bean) {
        ViewGroup viewGroup = vpChat.getViewPager();
        // Looks only at the first attached pager page and picks the first cell whose combo has
        // more than one entry. That cell is focused, and after 300 ms the tip is placed on it and
        // isHasLuckyGift is set.
        if (viewGroup.getChildCount() > 0) {
            View view = viewGroup.getChildAt(0);
            if (view instanceof GridViewGroup) {
                GridView gridView = ((GridViewGroup) view).getGridView();
                int size = gridView.getChildCount();
                for (int j = 0; j < size; j++) {
                    Object holder = gridView.getChildAt(j).getTag();
                    if (holder instanceof ChatGiftAdapter.ViewHolder) {
                        ChatGiftAdapter.ViewHolder realViewHolder = (ChatGiftAdapter.ViewHolder) holder;
                        List<String> combo = realViewHolder.combo;
                        if (combo != null && combo.size() > 1) {
                            if (vpChat != null) {
                                vpChat.setFocusedItem(j);
                                int finalJ = j;
                                YzApplication.commonHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTvclickSendGiftNum(realViewHolder.tv_click_send_gift_num, finalJ);
                                        isHasLuckyGift = true;
                                    }
                                }, 300);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private void showTvclickSendGiftNum(View view, int index) {
        // The tip is placed from the cell's position on screen. The index modulo 5 picks the
        // container: 0 to 2 use the first container and 3 or 4 use the second, so index 8 (8 % 5 =
        // 3) uses the second.
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int i = index % 5;
        LogUtils.debug("yaoshi ---->,getLocationOnScreen:"+position[0]+","+position[1]+"index"+i);

        if (i > 2) {
            View imageView = fl_gift_num_icon_container2.findViewById(R.id.tv_click_send_gift_num2);
            // Posting defers the margin calculation to a later pass of the UI thread, after the
            // current layout, before the tip's measured height is read.
            view.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) imageView.getLayoutParams());
                    LogUtils.debug("yaoshi ---->,textView:"+view.getWidth()+","+view.getHeight());
                    if(NavigationUtil.Companion.getInstance().hasNavigationBar(getContext())){
                        // Bottom margin is the ScreenUtils.getDpi value minus the cell's y
                        // position and the tip's height, less the navigation bar height when one
                        // exists. The left margin is the cell's x position.
                        layoutParams.bottomMargin = ScreenUtils.getDpi(getContext())- position[1] -imageView.getMeasuredHeight() - ScreenUtils.getNavigationBarHeight(getContext());
                    }else{
                        layoutParams.bottomMargin = ScreenUtils.getDpi(getContext())- position[1] -imageView.getMeasuredHeight();
                    }
                    LogUtils.debug("yaoshi ----->position[0]:"+position[0]+"imageView.getMeasuredHeight()"+imageView.getMeasuredHeight()+
                            "imageView.getMeasuredWidth()"+imageView.getMeasuredWidth()+"view.getWidth("+view.getWidth());

                    layoutParams.leftMargin  = (position[0] );
                    imageView.setLayoutParams(layoutParams);
                    fl_gift_num_icon_container2.setVisibility(View.VISIBLE);
                }
            });
        } else {
            View imageView = fl_gift_num_icon_container.findViewById(R.id.tv_click_send_gift_num);
             view.post(new Runnable() {
                @Override
                public void run() {
                    // Same placement calculation as the other branch, applied to the first tip
                    // container.
                    ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) imageView.getLayoutParams());
                    LogUtils.debug("yaoshi ---->,textView:"+view.getWidth()+","+view.getHeight());

                    if(NavigationUtil.Companion.getInstance().hasNavigationBar(getContext())){
                        layoutParams.bottomMargin = ScreenUtils.getDpi(getContext())- position[1] -imageView.getMeasuredHeight() - ScreenUtils.getNavigationBarHeight(getContext());
                    }else{
                        layoutParams.bottomMargin = ScreenUtils.getDpi(getContext())- position[1] -imageView.getMeasuredHeight();
                    }

                    LogUtils.debug("yaoshi ----->position[0]:"+position[0]+"imageView.getMeasuredHeight()"+imageView.getMeasuredHeight()+
                            "imageView.getMeasuredWidth()"+imageView.getMeasuredWidth()+"view.getWidth("+view.getWidth());

                    layoutParams.leftMargin  = (position[0] );
                    imageView.setLayoutParams(layoutParams);
                    fl_gift_num_icon_container.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 检查当前版本是否需要提示礼物小贴士
     */
    private boolean checkIsNeedToShowGiftTips() {
        // The stored version and the current app version are both compared as integers. A missing
        // value or an older stored version saves the current one and returns true, so the tip
        // appears once per newer version.
        String app_gift_version = SharedPrefUtils.readString("app_gift_version");
        if (StringUtils.isEmpty(app_gift_version) || StringUtils.toInt(app_gift_version) < StringUtils.toInt(AccountInfoUtils.getAppversion())) {
            SharedPrefUtils.write("app_gift_version", AccountInfoUtils.getAppversion());
            return true;
        }
        return false;
    }

    private Drawable diamondDrawable;
    /**
     * Static and public, so the flag is shared by every instance. updateUi reads it to decide
     * whether to reopen on the first tab, and then clears it.
     */
    public static boolean isNedRest = true;



    /**
     * 布局名称: layout_personal_gif
     * 注释: 个性礼物的控制层
     */
    private View initPersonalGifLayout() {
        // Inflates the drawing controls into root_personal_gif. The withdraw and clear buttons are
        // routed to this dialog's onClick, and stroke counts are reported to PersonalCallBack.
        View personalGifLayout = View.inflate(getContext(), R.layout.layout_personal_gif, null);
        RelativeLayout mTopRoot = (RelativeLayout) personalGifLayout.findViewById(R.id.personal_top_root);
        mWithdrawPersonalGif = (YzImageView) personalGifLayout.findViewById(R.id.withdraw_personal_gif);
        mViewPersonalGif = (DrawPersonalGiftView) personalGifLayout.findViewById(R.id.surfaceview_personal_gif);
        mPersonalClear = (YzImageView) personalGifLayout.findViewById(R.id.personal_clear);
        mPersonalGuidance = (YzTextView) personalGifLayout.findViewById(R.id.personal_guidance);
        mViewPersonalGif.setDrawListener(new PersonalCallBack());
        mWithdrawPersonalGif.setOnClickListener(this);
        mPersonalClear.setOnClickListener(this);

        root_personal_gif.addView(personalGifLayout);

        return personalGifLayout;
    }

    class PersonalCallBack implements DrawPersonalGiftView.DrawListener {
        String canGiftDescribe = ResourceUtils.getString(R.string.send_personal_gift_num_less_tips);
        String notCanGiftDescribe = ResourceUtils.getString(R.string.send_personal_gift_normal_tips);
        @Override
        public void drawNumber(int drawNumber) {
            LogUtils.debug("luobo ChatGiftLiveRechargeDialog drawNumber 个性礼物绘制数量回调 : " + drawNumber);
            // The guidance text is shown only while nothing has been drawn.
            mPersonalGuidance.setVisibility(drawNumber > 0 ? View.GONE : View.VISIBLE);
            if (null == currentGift) {
                return;
            }
            // The preview prices at least one gift, so 0 strokes is priced as 1.
            int number = drawNumber > 0 ? drawNumber : 1;
            setFocusGiftData(currentGift.getPrice() * number+"", (StringUtils.toLong(currentGift.richnum) <= 0 ? false : true));
            SpannableString spannableString = null;
            String describe = null;
            // The description depends on the stroke count. 0 shows the gift's own description. 1
            // to 9 shows the minimum-count tip with 10 and the gift name. 10 or more shows the
            // count, the name and the total price, for example 12 strokes at price 5 gives 60.
            if (drawNumber == 0) {
                setGiftDescribe(currentGift.desc);
            } else if (drawNumber < 10) {
                describe = String.format(canGiftDescribe, 10, currentGift.giftname);
                setGiftDescribe(describe);
            } else {
                describe = String.format(notCanGiftDescribe, drawNumber, currentGift.giftname, currentGift.getPrice() * drawNumber);

                VerticalCenterWithSpacingLineSpan am = new VerticalCenterWithSpacingLineSpan(diamondDrawable);
                // The 13-character #diamondIcon# placeholder is covered by a span that draws the
                // 12dp diamond from onCreate in place of the text.
                int start = describe.indexOf("#diamondIcon#");
                spannableString = new SpannableString(describe);
                spannableString.setSpan(am, start, start + 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                setGiftDescribe(spannableString);
            }
        }
    }

    protected void goneSurfaceviewPersonalGif(){
        // The root, background and drawing view are hidden only when both the root and the drawing
        // view are not already GONE. The drawing is reset whenever the view exists, so switching
        // away discards unsent strokes.
        if(root_personal_gif.getVisibility() != View.GONE && mViewPersonalGif.getVisibility() != View.GONE){
            root_personal_gif.setVisibility(View.GONE);
            bg_view.setVisibility(View.GONE);
            mViewPersonalGif.setVisibility(View.GONE);
        }
        if(mViewPersonalGif != null){
            mViewPersonalGif.reset();
        }
    }

    protected void showSurfaceviewPersonalGif(){
        // Mirrors goneSurfaceviewPersonalGif but keeps the existing drawing.
        if(root_personal_gif.getVisibility() != View.VISIBLE && mViewPersonalGif.getVisibility() != View.VISIBLE){
            root_personal_gif.setVisibility(View.VISIBLE);
            bg_view.setVisibility(View.VISIBLE);
            mViewPersonalGif.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void resetCutArea(int diaCurrentHeight) {
        // The clip area takes the drawing view's horizontal margins: left margin, a fixed 35dp
        // top, screen width minus the right margin, and the current dialog height as the bottom.
        RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams)mViewPersonalGif.getLayoutParams();
        int left = layoutParams.leftMargin;
        int right = layoutParams.rightMargin;
        root_personal_gif.resetCutArea(left, DensityUtil.dip2px(35), ScreenUtils.getScreenWidth(getContext())-right,diaCurrentHeight);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void sendGiftSuccess() {
        // Clears the drawing after a successful send so the next gift starts from an empty canvas.
        if(mViewPersonalGif != null){
            mViewPersonalGif.reset();
        }
    }
}
