/*
 * Keeps the live room's viewer avatar list for a RecyclerView in the order set by one comparator:
 * guardians first, then the day guard, then ranked users, then level, newness, display flag and
 * most recent entry. Single joins go through viewerAdd(RoomUser), which binary-searches an insert
 * slot, while batch joins append and re-sort the whole list; viewerOut removes by uid, and
 * dayGuardChange moves the new day guard forward. The users list and the backupMember map keyed by
 * uid are updated together so each uid appears once, and the item count is read from the map.
 * Without a room response the comparator returns 0 for every pair and no user counts as the day
 * guard.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.WebpConstant;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.widget.RichLevelCrownView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ViewerAdapter extends RecyclerView.Adapter<ViewerAdapter.MyViewHolder> {
    /**
     * Rows in display order; the constructor wraps it in a synchronized list, so single calls on
     * it are locked on the list itself.
     */
    public List<RoomUser> users;
    private Context context;
    private RespJoinRoom respJoinRoom;
    private ItemOnClickListener listener;
    /**
     * Only its day-guard uid is used here; setUserguardUid and dayGuardChange write it, isGuirRen
     * and the comparator read it.
     */
    private RespRoomAllViewer.UserguardBean userguardBean = new RespRoomAllViewer.UserguardBean();
    /**
     * Index of shown users keyed by uid; a uid already present is rejected, and getItemCount
     * returns its size, so it must change together with users.
     */
    private SparseArray<RoomUser> backupMember = new SparseArray<>();
    /**
     * A member whose uid equals this id is never added as a viewer.
     */
    private Integer mRoomId;
    /**
     * Held to clear its recycled view pool before refreshes and to scroll back to the top after an
     * insert at position 0.
     */
    private RecyclerView recyclerView;

    public interface ItemOnClickListener {
        void itemOnClick(RoomUser user);
    }


    /**
     * Only stores the uid; nothing is re-sorted or redrawn until the next add, sort or refresh.
     */
    public void setUserguardUid(int uid) {
        userguardBean.setDayGuard(uid);
    }

    public ViewerAdapter(Context context, RecyclerView recyclerView) {
        users = Collections.synchronizedList(new ArrayList<RoomUser>());
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = null;
        boolean isEmptyCrown = false;
        // The view type comes from getItemViewType; only the level-0 layout is an empty crown, and
        // that flag tells the holder which child views to look up.
        switch (viewType) {
            case VIEWER_ITEM_WITH_LV_0:
                inflate = LayoutInflater.from(context).inflate(R.layout.recycle_item_viewer_empty_crown, parent, false);
                isEmptyCrown = true;
                break;
            case VIEWER_ITEM_WITH_LV:
                inflate = LayoutInflater.from(context).inflate(R.layout.recycle_item_viewer, parent, false);
                RichLevelCrownView viewer_faceView = (RichLevelCrownView) inflate.findViewById(R.id.faceview);
                //设置内容区域宽与总宽度之比
                viewer_faceView.setTextHeightRation(26 /100f);
                // The guiren layout below uses a narrower ratio and a smaller text height for its
                // own avatar size.
                viewer_faceView.setWidthRatio(0.69f);
                viewer_faceView.setTextMarginLeft(3);
                viewer_faceView.initAvatarSize((int) ResourceUtils.getDimensionPixel(R.dimen.viewer_avatar_size));
                break;
            case VIEWER_ITEM_GUIREN:
                inflate = LayoutInflater.from(context).inflate(R.layout.recycle_item_viewer_guiren_layout, parent, false);
                RichLevelCrownView crownView = (RichLevelCrownView) inflate.findViewById(R.id.faceview);
                crownView.setWidthRatio(0.58f);
                crownView.setTextHeightRation(0.2f);
                crownView.initAvatarSize((int) ResourceUtils.getDimensionPixel(R.dimen.viewer_avatar_guiren_size_width));
                break;
        }
        return new MyViewHolder(inflate, isEmptyCrown);
    }

    public static final int VIEWER_ITEM_WITH_LV = 1;//有等级的头像
    public static final int VIEWER_ITEM_WITH_LV_0 = 2;//等级为0的头像（用户无等级）
    public static final int VIEWER_ITEM_GUIREN = 3;//日榜贵人的头像

    @Override
    public int getItemViewType(int position) {
        // The day guard takes the guiren type before level is checked; otherwise level 5 gives
        // VIEWER_ITEM_WITH_LV and level 0 gives VIEWER_ITEM_WITH_LV_0.
        RoomUser user = users.get(position);
        if (isGuirRen(user)) {
            return VIEWER_ITEM_GUIREN;
        }
        int lv_number = user.level;
        return lv_number > 0 ? VIEWER_ITEM_WITH_LV : VIEWER_ITEM_WITH_LV_0;
    }

    public void setRespJoinRoom(RespJoinRoom respJoinRoom) {
        this.respJoinRoom = respJoinRoom;
        LogUtils.debug("chenhj, viewer -> setRespJoinRoom");
    }

    /**
     * @param member 某用户进入了,添加该用户
     */
    public synchronized void viewerAdd(RoomUser member) {
        // A missing entry time is stamped now, so the comparator's last tie-break puts this newest
        // arrival ahead of equal users.
        if (member.enterTime == 0) {
            member.enterTime = System.currentTimeMillis();
        }

        // Skips an entry whose realuid is the current account but whose uid differs from it.
        if (member.realuid != member.uid && member.realuid == AccountInfoUtils.getIntUid()) {
            return;
        }

        // The room's own uid is filtered only once a room response is set.
        if (respJoinRoom != null && member.uid == mRoomId) {
            return;
        }

        // A uid already shown is ignored, so repeated join events add no duplicate rows.
        if (backupMember.get(member.uid) != null) {
            return;
        }
        backupMember.put(member.uid, member);
        // With an empty list the member goes to index 0 without a search.
        int indexOf = 0;
        if (!users.isEmpty()) {
            // Searches the full range 0 to size-1 with the comparator; the result is used directly
            // as the insert index.
            indexOf = CollectionsUtils.binaryInsert(users, member, 0, users.size() - 1, // 查找侧范围
                    comparator); // 自定义比较规则
        }
        users.add(indexOf, member);
        notifyItemInserted(indexOf);
        // Rows after the new one shift down and are rebound; inserting at 2 into a list that now
        // holds 5 rebinds positions 3 and 4.
        if (indexOf != users.size() - 1) {
            notifyItemRangeChanged(indexOf + 1, users.size() - indexOf - 1);
        }

        // Scrolls so a member placed first is visible.
        if (indexOf == 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Unlike the single add, this applies only the room-id and duplicate filters, stamps no entry
     * time, appends everything, then sorts the whole list once and refreshes fully.
     */
    public synchronized void viewerAdd(List<RoomUser> memberList) {
        LogUtils.debug("chenhj, viewer -> viewerAdd []");
        for (int i = 0; i < memberList.size(); i++) {
            RoomUser member = memberList.get(i);
            boolean result = true;
            if (mRoomId != null && member.uid == mRoomId) {
                result = false;
            }

            if (result && backupMember.get(member.uid) != null) {
                result = false;
            }

            if (result) {
                backupMember.put(member.uid, member);
                users.add(member);
            }
        }
        order();
        notifyDataSetChange();
    }


    /**
     * A negative result puts lhs first. Guardians rank by ranknum then level, the day guard comes
     * next, then ranknum above 0, then everyone else by level, isnew, isdisplay and entry time.
     */
    private Comparator<RoomUser> comparator = new Comparator<RoomUser>() {
        @Override
        public int compare(RoomUser lhs, RoomUser rhs) {
            // With no room response every pair compares equal, so sorting keeps the existing
            // order.
            if (respJoinRoom == null || lhs == null || rhs == null) {
                return 0;
            }

            //新贵凭借等级和守护值排名
            if (lhs.guardian == 1) {
                if (lhs.ranknum > rhs.ranknum) {
                    return -1;
                } else if (lhs.ranknum == rhs.ranknum) {

                    if (lhs.level > rhs.level) {
                        return -1;
                    } else if (rhs.guardian == 1) {
                        if (lhs.level == rhs.level) {
                            return 0;
                        }
                    } else {
                        return -1;
                    }
                } else if (rhs.guardian == 1) {

                } else {
                    return -1;
                }
            }
            // Any case not settled above with a guardian on the right puts that guardian first.
            if (rhs.guardian == 1) {
                return 1;
            }

            // A uid at or below -10000 is replaced by realuid for identity checks, the same rule
            // as getUserUid.
            int lhsRealUid = lhs.uid <= -10000 ? lhs.realuid : lhs.uid;
            int rhsRealUid = rhs.uid <= -10000 ? rhs.realuid : rhs.uid;

            //日榜贵人处理
            if (lhsRealUid != 0 && lhsRealUid == userguardBean.getDayGuard()) {
                LogUtils.debug("luobo lhs.realuid == respJoinRoom.room.dayGuard: return -1");
                return -1;
            }

            if (rhsRealUid != 0 && rhsRealUid == userguardBean.getDayGuard()) {
                LogUtils.debug("luobo rhs.realuid == respJoinRoom.room.dayGuard: return 1");
                return 1;
            }

            //top3
            if (lhs.ranknum > 0) {
                if (lhs.ranknum > rhs.ranknum) {
                    return -1;
                } else if (lhs.ranknum == rhs.ranknum) {
                    if (lhsRealUid > rhsRealUid) {
                        return -1;
                    }
                }
            }
            if (rhs.ranknum > 0) {
                return 1;
            }

            //非top3
            int result = rhs.level - lhs.level;
            if (result == 0) {

                result = rhs.isnew - lhs.isnew;
                if (result == 0) {

                    result = lhs.isdisplay - rhs.isdisplay;
                    if (result == 0) {

                        // Latest entry first: lhs entered at 2000 and rhs at 1000 compare as 1000
                        // vs 2000, giving -1.
                        return Long.valueOf(rhs.enterTime).
                                compareTo(Long.valueOf(lhs.enterTime));
                    }
                }
            }

            // Only logs, and only when either uid is at or below -10000; the result is unchanged.
            if (lhs.uid > -10000 && rhs.uid > -10000) {
            } else {
                LogUtils.debug("luobo lhs.uid:" + lhs.uid + ", rhs.uid:" + rhs.uid + ", priOff:" + result);
            }

            return result;
        }
    };

    private boolean isRespJoinRoomNull() {
        return respJoinRoom == null || respJoinRoom.room == null;
    }

    /**
     * Resets rows, the uid index and the room response; mRoomId and the day-guard uid are kept.
     */
    public void cleanAll(){
        users.clear();
        backupMember.clear();
        respJoinRoom = null;
        notifyDataSetChange();
    }

    private void order() {
        // Collections.sort is stable, so users that compare equal keep their relative order.
        Collections.sort(users, comparator);
    }

    public void setRoomId(Integer roomId){
        mRoomId = roomId;
    }

    /**
     * A lastUid at or below -10000 means the user is identified by realUid. Locks on the users
     * list rather than on this adapter, and does nothing until a room response with a room is set.
     */
    public void dayGuardChange(int lastUid, int realUid, int level) {
        synchronized (users) {
            LogUtils.debug("luobo 日榜贵人发生了改变:" + lastUid);
            if (isRespJoinRoomNull()) {
                return;
            }
            if (lastUid <= -10000) {
                userguardBean.setDayGuard(realUid);
            } else {
                userguardBean.setDayGuard(lastUid);
            }

            int oldAction = -1;
            RoomUser current = null;
            // Finds the first row whose uid or realuid matches, updating its level to the one
            // passed in.
            for (int i = 0; i < users.size(); i++) {
                RoomUser user = users.get(i);
                if (user.uid == (lastUid <= -10000 ? realUid : lastUid) || user.realuid == (lastUid <= -10000 ? realUid : lastUid)) {
                    user.level = level;
                    oldAction = i;
                    current = user;
                    break;
                }
            }

            if (current == null) {
                return;
            }

            // A non-guardian day guard moves to the first non-guardian slot, just after the
            // guardians, or to 0 if none is found; a guardian stays in place.
            int add = 0;
            if (current.guardian != 1) {
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).guardian != 1) {
                        add = i;
                        break;
                    }
                }
            } else {
                add = oldAction;
            }
            guardChangeDataActs(current, oldAction, add);
        }
    }

    /**
     * Moves current from removeSrc to addDent, then takes the row that landed right after it and
     * re-inserts it by binary search, so the row pushed down finds its sorted place again. A row
     * still counting as day guard is searched only within the first three.
     */
    private void guardChangeDataActs(RoomUser current, int removeSrc, int addDent) {
        if (removeSrc == -1) {
            return;
        }
        if (current == null) {
            return;
        }

        users.remove(removeSrc);
        users.add(addDent, current);

        addDent ++;
        if (addDent < users.size()) {
            RoomUser needMoveUser = users.get(addDent);
            users.remove(addDent);
            int i;
            if (isGuirRen(needMoveUser)) {
                //插入top3
                i =  CollectionsUtils.binaryInsert(users, needMoveUser, 0, getSafeTop3Count() - 1, // 查找侧范围
                        comparator); // 自定义比较规则
            } else {
                i =  CollectionsUtils.binaryInsert(users, needMoveUser, 0, users.size() - 1, // 查找侧范围
                        comparator); // 自定义比较规则
            }
            users.add(i ,needMoveUser);
        }
        notifyDataSetChange();
    }

    /**
     * Upper bound for the top-three search: 5 rows give 3, 2 rows give 2.
     */
    private int getSafeTop3Count() {
        return users.size() < 3 ? users.size() : 3;
    }

    /**
     * The recycled pool is cleared first so no pooled holder is reused across the refresh.
     */
    private void notifyDataSetChange() {
        LogUtils.i("ViewerAdapter notifyDataSetChange");
        recyclerView.getRecycledViewPool().clear();
        notifyDataSetChanged();
    }

    private void notifyItemRemove(int removePos) {
        LogUtils.i("ViewerAdapter notifyItemRemove");
        recyclerView.getRecycledViewPool().clear();
        notifyItemRemoved(removePos);
    }

    /**
     * @param userId 某用户退出了,移除该用户
     */
    public synchronized void viewerOut(int userId) {
        if (isRespJoinRoomNull()) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            RoomUser user = users.get(i);
            if (user.uid == userId) {
                users.remove(i);
                backupMember.remove(user.uid);
                notifyItemRemove(i);
                // After the removal, rows from i to the end shift up and are rebound.
                if (i != users.size() - 1) {
                    notifyItemRangeChanged(i, users.size() - i);
                }
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        RoomUser user = users.get(position);

        // Uses the holder's own type, matching the views it looked up when created.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case VIEWER_ITEM_WITH_LV:
                bindCrownView(holder, position, user);
                break;
            case VIEWER_ITEM_WITH_LV_0:
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(user.face), holder.noCrownFaceView);
                if (user.isnew == 1){
                    if (holder.ivNewrTap != null){
                        holder.ivNewrTap.setVisibility(View.VISIBLE);
                    }else{
                        holder.ivNewrTap.setVisibility(View.GONE);
                    }
                } else{
                    holder.ivNewrTap.setVisibility(View.GONE);
                }
                break;
            case VIEWER_ITEM_GUIREN:
                holder.faceView.setGuiren(user.face, WebpConstant.WEBP_PATH_GUIREN);
                holder.faceView.setmAvatarMargin(DensityUtil.dip2px(1.5f), DensityUtil.dip2px(5), 0, 0);
                break;
        }

        // A hidden-rank user gets no click handler, except on that user's own row.
        if (user.rankhide == 1 && AccountInfoUtils.getCurrentUser().uid != user.uid) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener((view) -> {
            if (listener != null && users != null) {
                try {
                    // The row is read at click time from the layout position, so clicks follow
                    // later moves; errors from the lookup or listener are caught and printed.
                    listener.itemOnClick(users.get(holder.getLayoutPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindCrownView(MyViewHolder holder, int position, RoomUser user) {
        RichLevelCrownView faceView = holder.faceView;
        // Only within the first three positions does the day guard get the guiren art in a level
        // layout; otherwise the level crown is drawn.
        if (respJoinRoom != null && position <= 2 && isGuirRen(user)) {
            faceView
                    .setGuiren(user.face, WebpConstant.WEBP_PATH_GUIREN);
            faceView.setmAvatarMargin(DensityUtil.dip2px(1.5f), DensityUtil.dip2px(5), 0, 0);
            return;
        }
        faceView.setLevel(user.level, user.face);
    }

    private boolean isGuirRen(RoomUser user) {
        // False for a null user or when no room response with a room is set.
        return user != null &&!isRespJoinRoomNull() && getUserUid(user) == userguardBean.getDayGuard();
    }

    public int getUserUid(RoomUser user) {
        return user.uid <= -10000 ? user.realuid : user.uid;
    }

    @Override
    public int getItemCount() {
        // Counts the uid index rather than the list; the two match as long as they are updated
        // together.
        return backupMember.size();
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        this.listener = listener;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RichLevelCrownView faceView;
        YzImageView noCrownFaceView;
        ImageView ivNewrTap;

        public MyViewHolder(View itemView, boolean isEmptyCrown) {
            super(itemView);
            // The empty-crown layout has a plain image and a new-user tag; the others hold the
            // crown view with its default avatar margin.
            if (isEmptyCrown) {
                noCrownFaceView = (YzImageView) itemView.findViewById(R.id.faceview);
                ivNewrTap = (ImageView) itemView.findViewById(R.id.newr_tap);
            } else {
                faceView = (RichLevelCrownView) itemView.findViewById(R.id.faceview);
                faceView.setmAvatarMargin(DensityUtil.dip2px(1.5f), DensityUtil.dip2px(1), 0, 0);
            }
        }
    }
}
