/*
 * Holds the on-screen model of one PK match between the anchor on the left and an opponent on the
 * right, built by one of the static factories from launch parameters, a matching push or a
 * room-info response. Points, a state code and a countdown base (remainingTotalTime plus the
 * startTime it is measured from) form the shared state. The @Bindable getters derive labels,
 * drawable ids and View visibility constants from that state each time they are read. Setters that
 * change bound data call notifyPropertyChanged with numeric ids so bound views re-read, while the
 * factories write fields directly on a fresh object. Each side also carries a list of contributing
 * users built by the nested DevoteUser.
 */
package com.ixnetor.community.entity.biz.ui;

import android.databinding.Bindable;
import android.view.View;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseUiBean;
import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;

import java.io.Serializable;
import java.util.LinkedList;

import org.apache.commons.collections.CollectionUtils;

public class UiPkBean extends BaseUiBean implements Serializable {


    /**
     * State codes stored in state; getCountdownTime picks its label prefix from them, and the
     * visibility getters compare against them.
     */
    public static final int STATE_PK_CONNECTING = 0;//PK连接状态

    public static final int STATE_IN_PK = 1;//在PK中

    public static final int STATE_PUNISHMENT = 2;// 在惩罚状态

    public static final int STATE_END = 3;//结束了


    /**
     * Outcome codes returned by getPkResult from comparing leftPoints with rightPoints.
     */
    public static final int PK_RESULT_DRAW = 0;//平手

    public static final int PK_RESULT_LEFT_WIN = 1;//左胜

    public static final int PK_RESULT_RIGHT_WIN = 2;//右胜




    /**
     * Raw scores; the factories write them directly without notification, while setLeftPoints and
     * setRightPoints also raise a change for the formatted label.
     */
    public int leftPoints;

    public int rightPoints;

    /**
     * No factory here sets this, so it stays false unless the caller assigns it; it gates both the
     * extend-punish button and the one-more button.
     */
    public boolean isAnchor;


    public String localPlayerUrl;

    public String remotePlayerUrl;

    /**
     * Copied from the server user's state in buildJoinRoomUiBean; it is only stored and returned
     * here.
     */
    private int localLiveState;

    private int remoteLiveState;



    /**
     * Countdown length in milliseconds, counted from startTime; getCurrentRemainingTime subtracts
     * the elapsed time from it.
     */
    private long remainingTotalTime;

    private long startTime;

    private boolean connectFailed;

    /**
     * -1 matches none of the STATE_ constants, so until a state is set the countdown has no prefix
     * and every visibility getter hides its view.
     */
    private int state = -1;

    private String punishContent;

    private String rightName;

    private String rightUid;

    private String rightAvatarUrl;

    private String anchorAvatarUrl;

    private String anchorName;

    private int anchorRichLevel;

    /**
     * Compared with the UiPkRandomOrActBean type constants in getOneMoreButtonVisibility;
     * buildNoScreenUiPkBean sets it to 5, and the shorter buildStartUiPkBean overload leaves it at
     * 0.
     */
    private int pktype;

    private String anchorUid;

    public int getPktype() {
        return pktype;
    }

    public void setPktype(int pktype) {
        this.pktype = pktype;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public int getAnchorRichLevel() {
        return anchorRichLevel;
    }

    public void setAnchorRichLevel(int anchorRichLevel) {
        this.anchorRichLevel = anchorRichLevel;
    }

    public String getAnchorUid() {
        // Prefixes the stored uid for display, so "42" gives "ID:42"; an unset uid yields
        // "ID:null" by string concatenation.
        return ("ID:"+anchorUid);
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }


    @Bindable
    public String getLeftPoints() {
        // Fills the #POINTS# placeholder of the our_points string with the raw score; a score of
        // 120 puts "120" in its place.
        return ResourceUtils.getString(R.string.our_points).replace("#POINTS#",leftPoints+"");
    }

    public void setLeftPoints(int leftPoints) {
        this.leftPoints = leftPoints;
        notifyPropertyChanged(13);
    }



    /**
     * Replaces remainingTotalTime with the argument rather than adding to it, and leaves startTime
     * alone, so time already elapsed is still subtracted; with startTime 10 s ago and remainTime
     * 60000, the display shows 00:50.
     */
    public void addRemainTime(int remainTime) {

        this.remainingTotalTime = remainTime;
        notifyPropertyChanged(2);
    }

    public int getLocalLiveState() {
        return localLiveState;
    }

    public void setLocalLiveState(int localLiveState) {
        this.localLiveState = localLiveState;
    }

    public int getRemoteLiveState() {
        return remoteLiveState;
    }

    public void setRemoteLiveState(int remoteLiveState) {
        this.remoteLiveState = remoteLiveState;
    }

    @Bindable
    public String getRightPoints() {
        return ResourceUtils.getString(R.string.others_points).replace("#POINTS#",rightPoints+"");
    }

    public void setRightPoints(int rightPoints) {
        this.rightPoints = rightPoints;
        notifyPropertyChanged(1);
    }

    public long getRemainingTotalTime() {
        return remainingTotalTime;
    }

    public void setRemainingTotalTime(long remainingTotalTime) {
        // Resets the countdown base to now so the new total counts from this moment; unlike
        // addRemainTime, it raises no change.
        this.setStartTime(System.currentTimeMillis());
        this.remainingTotalTime = remainingTotalTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    @Bindable
    public String getCountdownTime() {
        String preTxt = "";
        // STATE_PUNISHMENT and the initial -1 leave the prefix empty, so only the mm:ss text is
        // shown.
        switch (state){
            case STATE_PK_CONNECTING:
                preTxt = ResourceUtils.getString(R.string.connecting_time);
                break;
            case STATE_IN_PK:
                preTxt = ResourceUtils.getString(R.string.in_pk_time);
                break;
            case STATE_PUNISHMENT:
                break;
            case STATE_END:
                preTxt = ResourceUtils.getString(R.string.end_time);
                break;
        }


        // Example: remainingTotalTime 90000 with startTime 15000 ms ago leaves 75000, shown as the
        // prefix plus "01:15".
        return preTxt+convertToMinSecond(getCurrentRemainingTime());
    }


    public int getCurrentRemainingTime(){
        // Elapsed milliseconds since startTime; the result turns negative once the total has run
        // out, and convertToMinSecond renders that as 00:00.
        long currentDelayTime = System.currentTimeMillis()-startTime;
        int remainTime = (int) (remainingTotalTime-currentDelayTime);
        return  remainTime;
    }

    @Bindable
    public String getDisplayTime() {
        // Returns the same text as getCountdownTime under a second bindable name.
        return getCountdownTime();
    }

    /**
     * Formats milliseconds as zero-padded mm:ss and drops partial seconds: 75999 gives 75 s, so
     * min 1 and s 15, producing "01:15". Minutes are not capped at 59, so 6000000 gives "100:00".
     */
    private String convertToMinSecond(long millis) {

        long sec = millis/1000;

        int min = (int) (sec / 60);

        int s = (int) (sec % 60);

        String minStr = min >= 10 ? (min + "") : "0" + min;

        String secStr = s >= 10 ? ("" + s) : "0" + s;

        // Zero or negative input, meaning the time is used up, shows 00:00; positive input under
        // 1000 also comes out as 00:00 through the division above.
        if(millis <= 0){
            return "00:00";
        }else{
            return minStr + ":" + secStr;
        }

    }


    @Bindable
    public int getLeftPkResultRes(){
        // A draw shows the lost icon on both sides, since neither getter treats PK_RESULT_DRAW as
        // a win.
        if(getPkResult() == PK_RESULT_LEFT_WIN){
            return R.mipmap.icon_pk_result_win;
        }else{
            return R.mipmap.icon_pk_result_lost;
        }
    }

    @Bindable
    public int getRightPkResultRes(){
        if(getPkResult() == PK_RESULT_RIGHT_WIN){
            return R.mipmap.icon_pk_result_win;
        }else{
            return R.mipmap.icon_pk_result_lost;
        }
    }


    @Bindable
    public int getPkResultLeftIconVisible(){
        // Both side result icons show only during the punishment phase; at STATE_END a draw is
        // marked by the center icon instead.
        if(state ==STATE_PUNISHMENT){
            return View.VISIBLE;
        }else{
            return View.GONE;
        }
    }

    @Bindable
    public int getPkResultRightIconVisible(){
        if(state ==STATE_PUNISHMENT){
            return View.VISIBLE;
        }else{
            return View.GONE;
        }
    }

    @Bindable
    public int getPkResultCenterIconVisible(){
        if(state == STATE_END && getPkResult() == PK_RESULT_DRAW){
            return View.VISIBLE;
        }else{
            // INVISIBLE keeps the center icon's layout space, unlike the GONE used by the other
            // visibility getters.
            return View.INVISIBLE;
        }
    }
    @Bindable
    public String getRightConnectTips() {
        // While connecting, the right side shows either the failure text or the in-progress text,
        // depending on connectFailed.
        if (connectFailed) {
            return ResourceUtils.getString(R.string.av_connect_failed);
        }
        return ResourceUtils.getString(R.string.av_connecting);
    }

    @Bindable
    public int getPkProgressVisibility() {
        // The score bar shows from the PK phase onward, including punishment and end; only the
        // connecting state and the initial -1 hide it.
        if (state == UiPkBean.STATE_IN_PK ||  state == UiPkBean.STATE_END || state == STATE_PUNISHMENT) {


            LogUtils.i("View.VISIBLE");
            return View.VISIBLE;
        }else{
            LogUtils.i("View.GONE");
            return View.GONE;
        }
    }

    @Bindable
    public int getConnectTipsVisibility() {
        if (state == STATE_PK_CONNECTING) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Bindable
    public int getConnectTipsIconVisibility() {
        // The failure icon needs both the connecting state and a failed connection, so a failure
        // flagged after the PK has started stays hidden.
        if (state == STATE_PK_CONNECTING && connectFailed) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public void setConnectFailed(boolean connectFailed) {
        this.connectFailed = connectFailed;
        // Several binding ids are notified because more than one bound getter reads connectFailed.
        notifyPropertyChanged(15);
        notifyPropertyChanged(8);
        notifyPropertyChanged(43);
    }

    public int getPkResult() {

        // Logs both scores on every call; several bindable getters and toString call this method.
        AgoraEngineHelper.log("leftPoints："+leftPoints+" rightPoints:"+rightPoints);

        // Example: 30 against 20 gives PK_RESULT_LEFT_WIN, 20 against 30 gives
        // PK_RESULT_RIGHT_WIN, and equal scores, including both 0, give PK_RESULT_DRAW.
        if (leftPoints > rightPoints) {
            return PK_RESULT_LEFT_WIN;
        } else if (rightPoints > leftPoints) {
            return PK_RESULT_RIGHT_WIN;
        } else {
            return PK_RESULT_DRAW;
        }
    }

    @Bindable
    public int getExtendPunishButtonVisibility() {

        // Only an anchor whose left side won sees the button; a draw or a loss hides it.
        if(isAnchor && getPkResult() == PK_RESULT_LEFT_WIN){
            return View.VISIBLE;
        }
        return View.GONE;

    }

    public LinkedList<DevoteUser> getLeftDevoteUsers() {
        return leftDevoteUsers;
    }

    public void setLeftDevoteUsers(LinkedList<DevoteUser> leftDevoteUsers) {
        this.leftDevoteUsers = leftDevoteUsers;
    }

    public LinkedList<DevoteUser> getRightDevoteUsers() {
        return rightDevoteUsers;
    }

    public void setRightDevoteUsers(LinkedList<DevoteUser> rightDevoteUsers) {
        this.rightDevoteUsers = rightDevoteUsers;
    }

    /**
     * Null until a setter or buildJoinRoomUiBean assigns them; buildJoinRoomUiBean assigns a side
     * only when that user has a non-empty topthree list.
     */
    private LinkedList<DevoteUser> leftDevoteUsers;//左边主播的贡献用户

    private LinkedList<DevoteUser> rightDevoteUsers;//右边主播的贡献用户


    public int extendPunishTime;

    @Bindable
    public int getState() {
        // Logs on every read.
        LogUtils.i("getState："+state);
        return state;
    }

    public int getOneMoreButtonVisibility(){
        // The button needs an anchor, a finished match (punishment or end) and a pktype that is
        // neither the all-site random type nor the activity type; this getter is not @Bindable.
        if(isAnchor
                && (state ==STATE_PUNISHMENT || state ==STATE_END)  &&
                (pktype!=UiPkRandomOrActBean.PK_TYPE_ALL_RANDOM && pktype != UiPkRandomOrActBean.PK_TYPE_ACTIVITY)){
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Bindable
    public int getProgressVisible(){
        // Unlike getPkProgressVisibility, this one hides at STATE_END.
        if(state == STATE_PUNISHMENT || state ==STATE_IN_PK){
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public void setState(int state) {
        // Only id 0 is notified here, even though many bound getters above read state.
        this.state = state;
        notifyPropertyChanged(0);
    }

    @Bindable
    public int getPunishBackgroundResource() {
        // An empty punishment text gives a transparent background, so no button frame shows.
        if (StringUtils.isEmpty(punishContent)) {
            return R.color.transparent;
        } else {
            return R.drawable.punishment_btn_bg;
        }
    }

    @Bindable
    public int getPunishTextResource() {
        // This background follows the result, not punishContent: it appears only when the right
        // side has won.
        if (getPkResult() == UiPkBean.PK_RESULT_RIGHT_WIN) {
            return R.drawable.punishment_btn_bg;
        } else {
            return R.color.transparent;
        }
    }

    @Bindable
    public String getPunishContent() {
        return punishContent;
    }

    public void setPunishContent(String punishContent) {
        this.punishContent = punishContent;
        notifyPropertyChanged(46);
    }

    @Bindable
    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightUid() {
        return rightUid;
    }

    /**
     * Display form of rightUid, such as "ID:77"; getRightUid returns the raw value.
     */
    public String getRightUidStr(){
        return ("ID:"+rightUid);
    }

    public void setRightUid(String rightUid) {
        this.rightUid = rightUid;
    }

    @Bindable
    public String getRightAvatarUrl() {
        return rightAvatarUrl;
    }

    public void setRightAvatarUrl(String rightAvatarUrl) {
        this.rightAvatarUrl = rightAvatarUrl;
    }

    /**
     * Starts a match in the connecting state with the countdown running from now over left
     * milliseconds; pktype stays 0, isAnchor stays false and both scores stay 0.
     */
    public static UiPkBean buildStartUiPkBean(String avatarUrl, String name, String uid,int left,String localPlayerUrl,String remotePlayerUrl) {
        UiPkBean uiPkBean = new UiPkBean();
        uiPkBean.localPlayerUrl = localPlayerUrl;
        uiPkBean.remotePlayerUrl = remotePlayerUrl;
        uiPkBean.state = STATE_PK_CONNECTING;
        uiPkBean.connectFailed = false;
        uiPkBean.remainingTotalTime = left;
        uiPkBean.startTime = System.currentTimeMillis();
        uiPkBean.rightAvatarUrl = avatarUrl;
        uiPkBean.rightName = name;
        uiPkBean.rightUid = uid;
        return uiPkBean;
    }


    /**
     * Same as the overload above, but it also records pktype, which getOneMoreButtonVisibility
     * checks.
     */
    public static UiPkBean buildStartUiPkBean(String avatarUrl, String name, String uid,int left,String localPlayerUrl,String remotePlayerUrl, int pktype) {
        UiPkBean uiPkBean = new UiPkBean();
        uiPkBean.localPlayerUrl = localPlayerUrl;
        uiPkBean.remotePlayerUrl = remotePlayerUrl;
        uiPkBean.state = STATE_PK_CONNECTING;
        uiPkBean.connectFailed = false;
        uiPkBean.remainingTotalTime = left;
        uiPkBean.startTime = System.currentTimeMillis();
        uiPkBean.rightAvatarUrl = avatarUrl;
        uiPkBean.rightName = name;
        uiPkBean.rightUid = uid;
        uiPkBean.pktype = pktype;
        return uiPkBean;
    }


    /**
     * Builds a match already in STATE_IN_PK with pktype 5 and both sides' identities taken from
     * the push, but with no remaining time, so the countdown shows 00:00 until
     * setRemainingTotalTime or addRemainTime sets one.
     */
    public static UiPkBean buildNoScreenUiPkBean(PushPkMatchingSuccess.PkUser anchor,PushPkMatchingSuccess.PkUser onlookers)
    {
        UiPkBean uiPkBean = new UiPkBean();
        uiPkBean.state = STATE_IN_PK;
        uiPkBean.connectFailed = false;
        uiPkBean.pktype = 5;
        uiPkBean.startTime = System.currentTimeMillis();
        // The right side comes from onlookers and the anchor fields from anchor; no player URLs or
        // points are set.
        uiPkBean.rightAvatarUrl = onlookers.face;
        uiPkBean.rightName = onlookers.nickname;
        uiPkBean.rightUid = onlookers.uid;

        uiPkBean.anchorAvatarUrl = anchor.face;
        uiPkBean.anchorName = anchor.nickname;
        uiPkBean.anchorUid = anchor.uid;

        return uiPkBean;

    }


    /**
     * Rebuilds the match from a room-info response on joining a room: state, punishment text and
     * remaining time come from roomInfo.data, and each user in userlist is assigned to a side by
     * uid.
     */
    public static UiPkBean buildJoinRoomUiBean(RespPkRoomInfo roomInfo, RespJoinRoom data,int anchorUid) {

        UiPkBean uiPkBean = new UiPkBean();
        //pk状态
        uiPkBean.state = roomInfo.data.status;
        uiPkBean.connectFailed = false;
        // Elapsed time counts from now, so remaintime is treated as the time left at the moment of
        // this call.
        uiPkBean.startTime = System.currentTimeMillis();

        //惩罚文字
        uiPkBean.setPunishContent(roomInfo.data.content);
        //剩余的时间
        uiPkBean.remainingTotalTime =roomInfo.data.remaintime;
        //判断我们主播
        for (RespPkRoomInfo.PkRoomInfo.PkUser pkUser : roomInfo.data.userlist) {
            // The user whose uid equals anchorUid as a string (1234 matches "1234") becomes the
            // left side, but only when data and data.room are present; otherwise, and for every
            // other user, the entry is written to the right side, so with several such users the
            // last one wins.
            if(data != null && data.room!=null && StringUtils.equals(pkUser.uid, anchorUid+"")){
                uiPkBean.leftPoints = pkUser.point;
                uiPkBean.setAnchorName(data.room.name);
                uiPkBean.setAnchorAvatarUrl(data.room.face);
                uiPkBean.setAnchorRichLevel(data.room.level);
                uiPkBean.setAnchorUid(anchorUid+"");
                uiPkBean.localPlayerUrl = pkUser.publishUrl;
                uiPkBean.localLiveState = pkUser.state;


                // Left contributors are assigned only when topthree has entries; otherwise
                // leftDevoteUsers stays null.
                if(CollectionUtils.isNotEmpty(pkUser.topthree)){
                    LinkedList<DevoteUser> leftDevoteUsers = new LinkedList<UiPkBean.DevoteUser>();
                    for (RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser devoteUser : pkUser.topthree) {
                        leftDevoteUsers.add(DevoteUser.build(devoteUser));
                    }
                    uiPkBean.setLeftDevoteUsers(leftDevoteUsers);
                }

            }else{
                uiPkBean.rightAvatarUrl = pkUser.face;
                uiPkBean.rightName = pkUser.nickname;
                uiPkBean.rightUid = pkUser.uid;
                uiPkBean.rightPoints = pkUser.point;
                uiPkBean.remotePlayerUrl = pkUser.publishUrl;
                uiPkBean.remoteLiveState = pkUser.state;

                // A list is built for each right-side user but stored only when non-empty, so an
                // earlier user's list remains if a later user has none.
                LinkedList<DevoteUser> rightDevoteUsers = new LinkedList<UiPkBean.DevoteUser>();
                if(CollectionUtils.isNotEmpty(pkUser.topthree)){
                    for (RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser devoteUser : pkUser.topthree) {
                            rightDevoteUsers.add(DevoteUser.build(devoteUser));
                    }
                    uiPkBean.setRightDevoteUsers(rightDevoteUsers);
                }

            }
        }
        return uiPkBean;
    }


    @Override
    public String toString() {
        // Includes getPkResult(), so printing the bean also logs the scores.
        return "UiPkBean{" +
                "remainingTotalTime=" + remainingTotalTime +
                ", startTime=" + startTime +
                ", connectFailed=" + connectFailed +
                ", leftPoints=" + leftPoints +
                ", rightPoints=" + rightPoints +
                ", isAnchor=" + isAnchor +
                ", pkResult=" + getPkResult() +
                ", state=" + state +
                ", punishContent='" + punishContent + '\'' +
                ", rightName='" + rightName + '\'' +
                ", rightUid='" + rightUid + '\'' +
                ", rightAvatarUrl='" + rightAvatarUrl + '\'' +
                ", anchorAvatarUrl='" + anchorAvatarUrl + '\'' +
                ", anchorName='" + anchorName + '\'' +
                ", anchorRichLevel=" + anchorRichLevel +
                ", anchorUid='" + anchorUid + '\'' +
                '}';
    }

    /**
     * One contributing user shown under a side; equality depends on the uid alone.
     */
    public static class DevoteUser extends BaseUiBean{
        private String avatarUrl;
        private String uid;
        private int mystery;
        private String hideName;

        public static DevoteUser build(RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser rightDevoteUser) {
            // The current user always sees their real face; for other users, mysterflag 1 picks
            // hideface and any other value picks the real face.
            String realAvatarUrl = AccountInfoUtils.isMe(rightDevoteUser.uid) ? rightDevoteUser.face : ( rightDevoteUser.mysterflag == 1 ? rightDevoteUser.hideface :  rightDevoteUser.face);
            // Points come from the server point field; mysterflag and hidename are kept as they
            // are, and only the avatar is resolved here.
            return new DevoteUser(realAvatarUrl,rightDevoteUser.uid,rightDevoteUser.point,rightDevoteUser.mysterflag,rightDevoteUser.hidename);
        }

        private DevoteUser(String avatarUrl, String uid, int devotePoints,int mystery,String hideName) {
            this.avatarUrl = avatarUrl;
            this.uid = uid;
            this.mystery = mystery;
            this.devotePoints = devotePoints;
            this.hideName = hideName;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getMystery() {
            return mystery;
        }

        public void setMystery(int mystery) {
            this.mystery = mystery;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getHideName() {
            return hideName;
        }

        public void setHideName(String hideName) {
            this.hideName = hideName;
        }

        @Override
        public boolean equals(Object obj) {
            // Null or any object that is not a DevoteUser is unequal.
            if(obj == null || !( obj instanceof DevoteUser)){
                return false;
            }
            // Compares uids only, so LinkedList lookups such as contains or indexOf match entries
            // for the same user whatever their points or avatar.
            return ((DevoteUser)obj).uid.equals(this.uid);
        }

        @Bindable
        public int getDevotePoints() {
            return devotePoints;
        }

        public void setDevotePoints(int devotePoints) {
            this.devotePoints = devotePoints;
            notifyPropertyChanged(52);
        }

        private int devotePoints;

        @Override
        public String toString() {
            return "DevoteUser{" +
                    "avatarUrl='" + avatarUrl + '\'' +
                    ", uid='" + uid + '\'' +
                    ", devotePoints=" + devotePoints +
                    '}';
        }
    }


}
