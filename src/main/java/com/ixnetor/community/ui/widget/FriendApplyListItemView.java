/*
 * Binds one friend-application entry to a list row: title, reason, level badge, gift note, avatar
 * and the agree or added state. Tapping the row opens the applicant's zone page. Tapping agree
 * sends an add-friend request whose subscriber snapshots the row's position and uid. On success it
 * saves the friend locally, marks the stored application accepted, and reports through
 * OnAddFriendsListener so the list owner can refresh that row.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendApplicationManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 好友申请列表
 */
public class FriendApplyListItemView extends LinearLayout implements View.OnClickListener {
    /**
     * These are the only state values setData acts on; any other value leaves both buttons as the
     * previous binding left them.
     */
    private static final int NOT_FRIEND_AGREE = 1;//对方未加我好友
    private static final int ALREADY_FRIEND_AGREE = 2;//对方已加我好友
    private YzTextView ytvTitle, ytvContent, ytvAdded, ytvAgree;
    private CircleTextView cir_lev;
    private YzImageView rich_bg_with_icon;
    private YzImageView yivUserFace;
    private RespFriendApplyList.DataEntity data;
    private OnAddFriendsListener onAddFriendsListener;
    private int position;
    private View v_long_line;
    private int fid;
    private YzTextView friendApplyGiftDetails;
    /**
     * Captured once from the layout so setData can restore it when a reused row no longer shows a
     * gift.
     */
    private CharSequence defaultAgreeText;

    public FriendApplyListItemView(Context context) {
        super(context);
        init();
    }

    public FriendApplyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_friend_apply_list_item, this);
        friendApplyGiftDetails = (YzTextView) findViewById(R.id.yztv_friend_apply_gift_details);
        yivUserFace = (YzImageView) findViewById(R.id.yiv_friend_apply_user_face);
        cir_lev = (CircleTextView) findViewById(R.id.cir_lev);
        ytvTitle = (YzTextView) findViewById(R.id.ytv_friend_apply_title);
        ytvContent = (YzTextView) findViewById(R.id.ytv_friend_apply_content);
        ytvAdded = (YzTextView) findViewById(R.id.ytv_friend_apply_added);
        v_long_line = findViewById(R.id.v_long_line);
        ytvAgree = (YzTextView) findViewById(R.id.ytv_friend_apply_agree);
        defaultAgreeText = ytvAgree.getText();
        rich_bg_with_icon = (YzImageView) findViewById(R.id.rich_bg_with_icon);
        setOnClickListener(this);
        ytvAgree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap before setData has supplied data sends nothing.
                if (data != null) {
                    FriendApplication friendApplication = getFriendApplication();
                    HttpUtils.handleRequestOfAddFriend("" + data.uid, "1", "", "4")
                            .subscribeUiHttpRequest(new AddFriendSubscriber(friendApplication));
                }
            }

        });
    }

    @NonNull
    private FriendApplication getFriendApplication() {
        FriendApplication friendApplication = new FriendApplication();
        Friend friend = new Friend();
        friendApplication.friend = friend;
        friend.age = data.age;
        friend.sex = data.sex;
        friend.constellation = data.constellation;
        friend.face = data.face;
        friend.nickname = data.nickname;
        friend.uid = data.uid + "";
        return friendApplication;
    }

    /**
     * position is stored before the null check, so null data updates the position but leaves the
     * previous content on screen.
     */
    public void setData(RespFriendApplyList.DataEntity data, int position) {
        this.position = position;
        if (data == null) return;
        this.data = data;
        fid = data.uid;
        ytvTitle.setText(data.getTitleText());
        ytvContent.setText(data.reason);
        cir_lev.setTextContent(data.lev+"");
        // 已添加，或未添加
        int state = data.state;
        // INVISIBLE rather than GONE keeps both buttons' space, so the row layout does not shift
        // between states.
        if (state == NOT_FRIEND_AGREE) {
            ytvAdded.setVisibility(View.INVISIBLE);
            ytvAgree.setVisibility(View.VISIBLE);
        } else if (state == ALREADY_FRIEND_AGREE) {
            ytvAdded.setVisibility(View.VISIBLE);
            ytvAgree.setVisibility(View.INVISIBLE);
        }

        // The default text is restored first, so the gift text appears only while the current
        // entry has giftinfo and state 1.
        ytvAgree.setText(defaultAgreeText);
        if (StringUtils.isNotEmpty(data.giftinfo)){
            friendApplyGiftDetails.setVisibility(VISIBLE);
            friendApplyGiftDetails.setText(data.giftinfo);
            if (data.state == 1){
                ytvAgree.setText(ResourceUtils.getString(R.string.gift_agree));
            }
        }else{
            friendApplyGiftDetails.setVisibility(GONE);
        }

        LevelManagerUtils.getInstance().updateLevelUiIcon(data.level, rich_bg_with_icon);

        ytvTitle.setTextColor(ResourceUtils.getColor(R.color.black_text_color));
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.face), yivUserFace);
    }

    @Override
    public void onClick(View v) {
        // Navigation happens only when the view's context is a BaseView; otherwise the tap is
        // ignored.
        if (data == null) return;
        FragmentIntent intent = new FragmentIntent(OtherZonePageFragment.class);
        intent.putString(
                "user_id", data.uid + "");
        if (getContext() instanceof BaseView) {
            ((BaseView) getContext()).startFragment(intent);
        }

    }

    public interface OnAddFriendsListener {
        void onAddFriendSucess(int position, int fid);
    }

    public void setOnAddFriendsListener(OnAddFriendsListener onAddFriendsListener) {
        this.onAddFriendsListener = onAddFriendsListener;
    }

    /**
     * Reports the tapped row's position and fid, so the list owner can update the matching row.
     */
    public void addFriendSuccess(int position, int fid) {
        if (onAddFriendsListener != null) {
            onAddFriendsListener.onAddFriendSucess(position, fid);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setLineVisible(int visible) {
        v_long_line.setVisibility(visible);
    }

    /**
     * One subscriber per agree tap. It keeps the Friend, position and fid taken at tap time.
     */
    class AddFriendSubscriber extends RxCallbackSubscriber<BaseBean> {
        private FriendApplication friendApplication;
        /**
         * These initialisers run when the subscriber is built, so setData rebinding this row
         * during the request cannot change what gets reported.
         */
        private final int tapPosition = position;
        private final int tapFid = fid;

        public AddFriendSubscriber(FriendApplication friendApplication) {
            this.friendApplication = friendApplication;
        }

        @Override
        public void onSuccess(BaseBean baseT) {
            ToastUtils.show("添加好友成功!");
            if (null != friendApplication) {
                Friend friend = friendApplication.friend;
                if (null != friend) {
                    friend.setId = "4";
                    // The membership check keeps a friend from being added twice when the same
                    // applicant is accepted again.
                    if (!FriendManager.getInstance().isYourFriend(friend.uid)) {
                        FriendManager.getInstance().addFriend(friend);
                    }
                    // The steps run in this order: save the friend, mark the application, then
                    // notify the list owner.
                    updateFriendApplyTable();
                    addFriendSuccess(tapPosition, tapFid);
                    return;
                }
            }
            LogUtils.e("Friend is null, Please fix me!");
            // A missing Friend is routed to onException, so the user sees the network error toast.
            onException(new RuntimeException("Friend is null, Please fix me!"));
        }

        /**
         * Marks the stored application READ_STATE_READ and ACCESS_TATE_ACCEPTED, keyed by the
         * friend's uid.
         */
        private void updateFriendApplyTable() {
            friendApplication.readState = FriendApplication.READ_STATE_READ;
            friendApplication.accessState = FriendApplication.ACCESS_TATE_ACCEPTED;
            FriendApplicationManager.getInstance().updateFriendApplicationsByUid(friendApplication.friend.uid,
                    friendApplication);
        }

        @Override
        public void onFailed(int status, String errorMsg) {
            // Server-side failures are passed to toastDetail with the status and message.
            toastDetail(status, errorMsg);
        }

        @Override
        public void onException(Throwable throwable) {
            YzToastUtils.showNetWorkError();
        }
    }
}
