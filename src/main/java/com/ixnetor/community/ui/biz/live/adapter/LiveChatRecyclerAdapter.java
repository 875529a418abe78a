/*
 * Holds the live room chat feed shown in a YzRecyclerView, wrapping text, tip, entrance and
 * red-packet pushes as BaseLiveChatMsg entries with numeric type codes. Each add method funnels
 * into addMsg. addMsg may overwrite a trailing entrance notice, insert at once when jump is set,
 * or queue into tempList for a batched flush. The flush runs through refreshListView, either
 * directly or via noticeRunnable on the shared handler, and trims the oldest entries once more
 * than 500 are shown. Binding uses a HongbaoIndicateView for red-packet entries and a styled
 * TextView with clickable spans for the rest, and calls the presenter for info cards, mentions,
 * gifts and claiming packets.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.ui.widget.ClickAdapter;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.RoomConstants;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.BaseLiveChatMsg;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.net.YzSpanText;
import com.ixnetor.community.helper.SpanTextUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.widget.YzRecyclerView;
import com.ixnetor.community.ui.widget.diamondhongbao.HongbaoIndicateView;
import com.ixnetor.community.util.ExtendUtilKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天信息适配器
 */
public class LiveChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries the RecyclerView actually shows; positions in notify calls index into this list.
     */
    private List<BaseLiveChatMsg> data = new ArrayList<>();
    /**
     * Messages received but not yet shown; refreshListView moves them into data and then empties
     * this list.
     */
    private List<BaseLiveChatMsg> tempList = new ArrayList<>();
    private BaseLiveContract$BaseLivePresent present;
    /**
     * Set from outside through setmEnterRoomResult and cleared by reset; while it is null,
     * nickname taps do nothing.
     */
    private EnterRoomResult mEnterRoomResult;

    /**
     * 是否主播模式
     */
    private boolean anchorMode = false;

    private YzRecyclerView recyclerView;

    //====================================消息批量刷新的相关代码====================================

    private long lastAddTime = 0;
    /**
     * Posted on YzApplication.commonHandler to flush the pending batch later. lastAddTime holds
     * the time of the last flush and is what addMsg compares against.
     */
    private Runnable noticeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshListView(System.currentTimeMillis());
        }
    };

    /**
     * recyclerView is kept so adds can scroll the feed to its end.
     */
    public LiveChatRecyclerAdapter(BaseLiveContract$BaseLivePresent present, YzRecyclerView recyclerView) {
        this.present = present;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // View type 0 inflates the chat row against parent without attaching it. The bold face and
        // left-to-right direction are set once here because they do not vary per message. Type 1
        // builds a HongbaoIndicateView in code.
        switch (viewType) {
            // 文字消息
            case 0:
                view = LayoutInflater.from(present.getContext()).inflate(R.layout.item_live_chat,
                        parent, false);
                TextView chatText = (TextView) view.findViewById(R.id.chat_text);
                chatText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // 文字方向固定为从左到右
                    chatText.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
                break;
            // 红包提示
            case 1:
                view = new HongbaoIndicateView(present.getContext());
                break;
        }

        return new MyViewHolder(view);
    }

    // 添加暂时性提醒
    public void addTipsNotice(RoomTipsMessage msg, boolean jump) {
        // Type code 3 marks a tip, which onBindViewHolder renders through the tip branch.
        BaseLiveChatMsg liveChatMsg = new BaseLiveChatMsg(3, msg);
        addMsg(liveChatMsg, jump);
    }

    // 添加文本
    public void addChatMsg(TextRoomMessage msg, boolean jump) {
        // Type code 0 marks a plain chat line.
        BaseLiveChatMsg liveChatMsg = new BaseLiveChatMsg(0, msg);
        addMsg(liveChatMsg, jump);
    }

    public void setmEnterRoomResult(EnterRoomResult mEnterRoomResult) {
        this.mEnterRoomResult = mEnterRoomResult;
    }

    /**
     * Removes any scheduled flush before clearing both lists. It also clears mEnterRoomResult, so
     * taps stay inert until that is set again.
     */
    public void reset() {
        YzApplication.commonHandler.removeCallbacks(noticeRunnable);
        tempList.clear();
        mEnterRoomResult = null;
        data.clear();
        notifyDataSetChanged();
    }

    //添加观众上线的提醒
    public void addViewComingNotice(PushSomeoneEnterRoom msg) {
        // Type code 1. Entrance notices never jump, so they always take the batching path unless
        // overrideLastMsg replaces the previous entry.
        BaseLiveChatMsg liveChatMsg = new BaseLiveChatMsg(1, msg);
        addMsg(liveChatMsg, false);
    }

    /**
     * 收到有全局红包的时候，添加消息给adapter
     *
     * @param pushHongbaoAvailable 红包消息
     */
    public void addHongbaoAvailableNotice(PushHongbaoAvailable pushHongbaoAvailable) {
        LogUtils.debug("dev_a, hongbao -> addHongbaoAvailableNotice");
        // Type code 4. The bind path recognizes this entry by its PushHongbaoAvailable payload
        // rather than by the code.
        BaseLiveChatMsg liveChatMsg = new BaseLiveChatMsg(4, pushHongbaoAvailable);
        addMsg(liveChatMsg, false);

    }

    /**
     * 如果最后一条是显示用户进房间的消息
     * 且该用户等级不大于0、也不是新用户
     * 就用最新的消息去替换它,不添加新的
     */
    private boolean overrideLastMsg(BaseLiveChatMsg msg, boolean jump) {
        // The newest entry is taken from the pending batch first and only then from the shown
        // list, so a queued entrance notice can also be overwritten. Replacement happens only for
        // a type 1 entry whose user has level 0 or below and isnew not equal to 1. That entry
        // object is mutated in place, so one row is reused instead of a new one being added.
        // Example: the last row is an entrance by a level-0 user, a chat message arrives, and that
        // row now shows the chat message.
        BaseLiveChatMsg obj = null;
        if (!tempList.isEmpty())
            obj = tempList.get(tempList.size() - 1);
        if (obj == null) {
            if (!data.isEmpty())
                obj = data.get(data.size() - 1);
        }
        if (obj == null)
            return false;
        if (obj.type == 1) {
            RoomUser user = ((PushSomeoneEnterRoom) obj.obj).user;
            if (user.level > 0 || user.isnew == 1) {
                return false;
            }
            obj.type = msg.type;
            obj.obj = msg.obj;
            notifyItemChanged(data.size() - 1);
            recyclerView.scrollToEnd(jump);
            return true;
        }
        return false;
    }

    /**
     * 添加聊天实体到集合
     */
    private void addMsg(BaseLiveChatMsg msg, boolean jump) {
        // The override check runs before any other branch, so a replaced message is neither queued
        // nor inserted.
        if (overrideLastMsg(msg, jump))
            return;
        long currentTime = System.currentTimeMillis();
        // jump bypasses batching: the message is inserted and the list scrolls to the end right
        // away, while tempList keeps any pending batch for its own flush.
        if (jump) {
            data.add(msg);
            notifyItemInserted(data.size() - 1);
            recyclerView.scrollToEnd(true);
            return;
        }
        // A null message adds nothing and only forces the pending batch out.
        if (msg == null) {
            refreshListView(currentTime);
            return;
        }
        tempList.add(msg);
        // If a second has passed since the last flush, the batch shows now; otherwise the single
        // pending callback moves to one second after this add. Example: after a flush at t=0, adds
        // at t=300 and t=800 queue both messages and schedule the flush for about t=1800. An add
        // at t=1200 would instead flush immediately.
        if (currentTime - lastAddTime >= 1000) {
            refreshListView(currentTime);
        } else {
            YzApplication.commonHandler.removeCallbacks(noticeRunnable);
            YzApplication.commonHandler.postDelayed(noticeRunnable, 1000L);
        }
    }

    /**
     * Called directly by addMsg or from noticeRunnable. It returns without touching lastAddTime
     * when nothing is pending.
     */
    private void refreshListView(long currentTime) {
        if (tempList.isEmpty())
            return;
        // Trimming starts only once data holds more than 500 entries. A batch of 500 or more wipes
        // the shown list, while a smaller batch drops that many of the oldest entries. Example:
        // 520 shown and 30 pending keeps entries 30 through 519, then appends the 30, giving 520
        // again.
        if (data.size() > 500) {
            if (tempList.size() >= 500) {
                data.clear();
                notifyDataSetChanged();
            } else {
                List<BaseLiveChatMsg> temp = new ArrayList<>();
                int subStart = tempList.size();
                int subEnd = data.size();
                LogUtils.i("subStart:" + subStart);
                LogUtils.i("subEnd:" + subEnd);
                temp.addAll(data.subList(subStart, subEnd));
                LogUtils.i("列表数量已经超过最大值,保留后面的" + temp.size() + "条数据");
                data.clear();
                data.addAll(temp);
                notifyDataSetChanged();
                LogUtils.i("清除了一部分数据后，列表的大小：" + data.size());
            }
        }
        // The range insert starts at the old end and covers exactly the batch; tempList is cleared
        // only after its size is used here.
        int lastPos = data.size();
        data.addAll(tempList);
        notifyItemRangeInserted(lastPos, tempList.size());
        lastAddTime = currentTime;
        tempList.clear();
        recyclerView.scrollToEnd(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        int type = getItemViewType(position);

        switch (type) {
            // 红包提示
            case 1:

                // getItemViewType returns 1 only for PushHongbaoAvailable payloads, so this cast
                // matches.
                final PushHongbaoAvailable result = (PushHongbaoAvailable) data.get(position).obj;
                // Compares the packet's room with the presenter's current room. A local packet
                // shows the sender's face, and one from another room shows the diamond amount. The
                // same flag is passed on when the row is tapped.
                boolean isCurrentRoom = result.roomid == present.getRoomId();

                HongbaoIndicateView view = ((HongbaoIndicateView) itemView);

                if (isCurrentRoom) {
                    view.setNormalHongbaoIndicate(result.nickname, result.face);
                } else {
                    view.setGlobalHongbaoIndicate(result.nickname, result.diamond);
                }

                view.setOnClickListener(v -> {
                    present.toGetHongbao(isCurrentRoom, result);
                });

                break;
            // 文字消息
            case 0:

                final BaseLiveChatMsg liveChatMsg = data.get(position);
                TextView chatText = (TextView) itemView.findViewById(R.id.chat_text);

                //每个消息添加文字阴影
                float shadowRadius = 2f;
                float dx = 0;
                float y = 1.5f;
                chatText.setShadowLayer(shadowRadius, dx, y, ResourceUtils.getColor(R.color
                        .transparent_70));

                // Anchor mode and viewer mode use different dimension resources as pixel text
                // sizes; the size is set on every bind because rows are recycled.
                if (anchorMode) {
                    int leftPadding = present.getContext().getResources().getDimensionPixelSize(R.dimen
                            .live_chat_anchor_mode_text_size);
                    chatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftPadding);
                } else {
                    int leftPadding = present.getContext().getResources().getDimensionPixelSize(R.dimen
                            .size_normal_14sp);
                    chatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftPadding);
                }

                // White is restored on every bind, so a row recycled from a gold announcement does
                // not keep that color.
                chatText.setTextColor(ResourceUtils.getColor(R.color.white));

                switch (liveChatMsg.type) {

                    //直播tips通知
                    case 3:
                        LogUtils.debug("dev_b TYPE_TIPS_NOTICE liveChatMsg.obj:" + liveChatMsg.obj.toString());
                        RoomTipsMessage tipsMsg = (RoomTipsMessage) liveChatMsg.obj;
                        // The first ClickAdapter handles nickname spans: a tap opens the info card
                        // from the ClickParam in objects[0], and a long press mentions that user.
                        // The second handles the gift span and opens the gift dialog.
                        chatText.setText(tipsMsg.getColorfulString(chatText, new ClickAdapter() {
                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                                // Taps do nothing before mEnterRoomResult is set, and
                                // ClickUtil.isFastDoubleClick filters repeated taps.
                                if (mEnterRoomResult == null)
                                    return;
                                if (!ClickUtil.isFastDoubleClick()) {
                                    YzSpanText.ClickParam params = (YzSpanText.ClickParam) objects[0];
                                    TCAgent tcAgent = new TCAgent();
                                    ExtendUtilKt.onEvent(tcAgent, "room_nickname_infocard");
                                    present.requestRoomInfomationCard(
                                            params.uid, params.realuid,
                                            params.nickname,
                                            present.isPrivateLive());
                                }
                            }

                            @Override
                            public void onLongClick(View v) {
                                super.onLongClick(v);
                                YzSpanText.ClickParam params = (YzSpanText.ClickParam) objects[0];
                                present.atTa(params.nickname, params.uid);
                            }
                        }, new ClickAdapter() {
                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                                TCAgent tcAgent = new TCAgent();
                                ExtendUtilKt.onEvent(tcAgent, "room_rewardmessage_gift");
                                present.showGiftDialogFocusAwardGift();
                            }
                        }));
                        // Matches on the rendered text, so any tip containing the
                        // system-announcement phrase turns gold.
                        if (chatText.getText().toString().contains("系统公告")) {
                            chatText.setTextColor(ResourceUtils.getColor(R.color.gold));
                        }

                        switchMsgContentBg(chatText, holder.itemView);
                        break;

                    //观众上线的提醒
                    case 1:
                        LogUtils.i("欢迎消息？：" + liveChatMsg.obj.toString());
                        final PushSomeoneEnterRoom msg = (PushSomeoneEnterRoom) liveChatMsg.obj;
                        // A null nickname or tip text becomes empty, and line breaks are removed.
                        // The message object itself is changed, so later binds of the same entry
                        // see the cleaned values.
                        if (msg.user.nickname == null)
                            msg.user.nickname = "";
                        msg.user.nickname = msg.user.nickname.replace("\n", "");
                        if (msg.tips.msg == null)
                            msg.tips.msg = "";
                        msg.tips.msg = msg.tips.msg.replace("\n", "");
                        ClickAdapter clickAdapter1 = new ClickAdapter() {
                            @Override
                            public void onClick(View v) {
                                if (mEnterRoomResult == null)
                                    return;
                                if (!ClickUtil.isFastDoubleClick()) {
                                    YzSpanText.ClickParam params = (YzSpanText.ClickParam) objects[0];
                                    TCAgent tcAgent = new TCAgent();
                                    ExtendUtilKt.onEvent(tcAgent, "room_nickname_infocard");
                                    present.requestRoomInfomationCard(
                                            params.uid, params.realuid,
                                            params.nickname,
                                            present.isPrivateLive());
                                }
                            }

                            @Override
                            public void onLongClick(View v) {
                                super.onLongClick(v);
                                YzSpanText.ClickParam params = (YzSpanText.ClickParam) objects[0];
                                present.atTa(params.nickname, params.uid);
                            }
                        };
                        View.OnClickListener clickAdapter = v -> {
                            TCAgent tcAgent = new TCAgent();
                            ExtendUtilKt.onEvent(tcAgent, "room_rewardmessage_gift");
                            present.showGiftDialogFocusAwardGift();
                        };
                        // Whether the level icon is drawn comes from the user config, and its size
                        // comes from RoomConstants.ZHAI_LEVEL_ICON_SIZE.
                        boolean openZhaiLevel = UserConfigHelper.getInstance().showZhaiLevel();
                        int imgWidth = RoomConstants.ZHAI_LEVEL_ICON_SIZE;
                        chatText.setText(SpanTextUtils.getSpanString(chatText, clickAdapter1, clickAdapter, openZhaiLevel, imgWidth, msg.tips, msg.tips.msg));
                        switchMsgContentBg(chatText, holder.itemView);
                        break;

                    //文本内容
                    case 0:
                        LogUtils.i("文本消息？：" + liveChatMsg.obj.toString());
                        final TextRoomMessage textRoomMessage = (TextRoomMessage) liveChatMsg.obj;
                        // The same cleanup as for entrance notices, applied to the nickname only.
                        if (textRoomMessage.nickname == null)
                            textRoomMessage.nickname = "";
                        textRoomMessage.nickname = textRoomMessage.nickname.replace("\n", "");
                        textRoomMessage.setChatText(chatText, new ClickAdapter() {
                            @Override
                            public void onClick(View v) {
                                if (mEnterRoomResult == null)
                                    return;
                                if (!ClickUtil.isFastDoubleClick()) {
                                    TCAgent tcAgent = new TCAgent();
                                    ExtendUtilKt.onEvent(tcAgent, "room_nickname_infocard");
                                    // Unlike the span handlers, this builds the info card from the
                                    // message's own uid, realuid and nickname.
                                    present.requestRoomInfomationCard(textRoomMessage.uid,
                                            textRoomMessage.realuid, textRoomMessage.nickname,
                                            present.isPrivateLive());
                                }
                            }

                            @Override
                            public void onLongClick(View v) {
                                // A mention is offered only for a positive uid.
                                if (textRoomMessage.uid > 0)
                                    present.atTa(textRoomMessage.nickname, textRoomMessage.uid);
                            }
                        });
                        switchMsgContentBg(chatText, holder.itemView);
                }
                break;
        }

    }

    /**
     * Rebinding every row applies the new text size to rows already on screen.
     */
    public void setAnchorMode(boolean anchorMode) {
        this.anchorMode = anchorMode;
        notifyDataSetChanged();
    }

    private void switchMsgContentBg(TextView chat_text, View itemView) {
    }

    // 红包提示为1，其余为文字消息0
    @Override
    public int getItemViewType(int position) {
        // Only the payload class decides the view type; a null payload and any non-packet payload
        // fall back to the text row.
        Object obj = data.get(position).obj;
        if (obj == null) {
            return 0;
        } else if (obj instanceof PushHongbaoAvailable) {
            return 1;
        } else return 0;

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds only the item view; children are found again on each bind.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
