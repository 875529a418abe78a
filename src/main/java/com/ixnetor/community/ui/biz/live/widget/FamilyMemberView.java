/*
 * Renders one family member as an avatar with either a boss badge or a live-status row showing an
 * animated icon and viewer count, and dims members who are not live. setData(Object, boolean,
 * RespJoinRoom) stores the member, which getRoomEntity, isLiving and getUid then read, so those
 * accessors depend on a prior non-null setData. It also enables the face image's drawing cache,
 * and getFaceDrawable reads from that cache.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class FamilyMemberView extends BaseCommonItemView {

    private YzImageView yiv_family_member_face;
    private YzImageView mLiveStatus;
    private LinearLayout mStatusLayout;
    private YzTextView mViewerCountTv;

    /**
     * Holds the last bitmap produced by getFaceDrawable.
     */
    private Bitmap faceDrawable;
    /**
     * Set from the member by setData, but setUid can overwrite it on its own, so it may differ
     * from member.uid.
     */
    private int uid;
    private RoomFamilyMemberEntity.UserEntity member;
    private LinearLayout yiv_family_boss_logo;

    public FamilyMemberView(Context context) {
        super(context);
    }

    public FamilyMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPresenter(BaseLiveContract$BaseLivePresent presenter) {
    }

    public void setFaceImageViewTag(String tag) {
        yiv_family_member_face.setTag(tag);
    }

    /**
     * Binds child views by id, so it has to run after the member layout is in this view; every
     * other method uses these fields.
     */
    @Override
    public void init() {
        yiv_family_member_face = (YzImageView) findViewById(R.id.yiv_family_member_face);
        mStatusLayout = (LinearLayout) findViewById(R.id.status_layout);
        mViewerCountTv = (YzTextView) findViewById(R.id.viewer_count_tv);
        mLiveStatus = (YzImageView) findViewById(R.id.live_status);
        yiv_family_boss_logo =  (LinearLayout)findViewById(R.id.yiv_family_boss_logo);
    }

    @Override
    public void setData(Object data, int position) {
    }

    /**
     * Maps the stored member into a room entity: the member's uid becomes the room id and
     * richlevel becomes the level.
     */
    public RoomLiveEntity getRoomEntity() {
        return new RoomLiveEntity.Builder()
                .roomId(member.uid)
                .nickname(member.nickname)
                .face(member.face)
                .level(member.richlevel)
                .build();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * respJoinRoom is not read. A null data argument returns at once and keeps the previous member
     * and display; any other argument must be a RoomFamilyMemberEntity.UserEntity or the cast
     * throws.
     */
    public void setData(Object data, boolean isCurrUserLiving, RespJoinRoom respJoinRoom) {
        if (null == data){
            return;
        }
        member = (RoomFamilyMemberEntity.UserEntity) data;
        uid = member.uid;
        // Enables the cache so getFaceDrawable can later capture the avatar as it was drawn.
        yiv_family_member_face.setDrawingCacheEnabled(true);
        //设置头像
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(member.face),
                yiv_family_member_face, -1);
        // When the current user is live, only the avatar and uid change; alpha, badge and status
        // row keep their previous state.
        if (!isCurrUserLiving){
            // A boss is always marked with the badge, live or not, and is shown at full alpha only
            // while live.
            if (member.boss == 1){
                if (member.live == 1) {//1:直播中
                    setAlpha(1.0f);
                } else {
                    setAlpha(0.4f);
                }
                //当前用户为家族长，显示家族长logo，隐藏状态与人数布局
                displayLogo(View.INVISIBLE,View.VISIBLE);
            }else {
                //非家族长
                AnimationDrawable animation = (AnimationDrawable) mLiveStatus.getBackground();
                if (member.live == 1) {//1:直播中
                    setAlpha(1.0f);
                    mViewerCountTv.setText(member.viewnum + "");
                    //当前用户正在直播，不显示家族长logo，显示状态与人数布局
                    displayLogo(View.VISIBLE,View.INVISIBLE);
                    // mutate gives this drawable its own state, so starting it does not also
                    // change other views that share the same resource.
                    animation.mutate();
                    if (!animation.isRunning()){
                        animation.start();
                    }
                } else {
                    //当前用户未直播，隐藏家族长logo，状态与直播人数布局
                    displayLogo(View.INVISIBLE,View.INVISIBLE);
                    animation.stop();
                    setAlpha(0.4f);
                }
            }
        }

    }

    /**
     * Sets the status row's visibility first and the boss badge's second; callers pass INVISIBLE
     * rather than GONE so both keep their layout space.
     */
    private void displayLogo(int visibilityStatusLayout, int visibilityLogoLayout) {
        mStatusLayout.setVisibility(visibilityStatusLayout);
        yiv_family_boss_logo.setVisibility(visibilityLogoLayout);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_family_member;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Reads the drawing cache enabled in setData and scales it to 100x100.
     */
    public Bitmap getFaceDrawable() {
        faceDrawable = yiv_family_member_face.getDrawingCache();
        faceDrawable = ImageUtil.zoomBitmap(faceDrawable, 100, 100);
        return faceDrawable;
    }

    /**
     * Live means the member's live field equals 1, the same value setData uses.
     */
    public boolean isLiving() {
        return member.live == 1;
    }
}
