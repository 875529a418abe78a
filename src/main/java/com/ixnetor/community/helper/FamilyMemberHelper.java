/*
 * Drives the family member panel of a live room. getFamilyList fetches the room's member list,
 * fills the FamilyAdapter, and on the first request decides whether the family switch is shown.
 * The listener built by getFamilyAnimatoristener flips isFamilyOpened on each animation end and
 * reports open or close to an AnimFinishListener. isFamilyOpened and resetState read and reset
 * that same flag. isTouchPointInView is a separate screen hit test.
 */
package com.ixnetor.community.helper;

import android.animation.Animator;
import android.view.View;
import android.widget.ListView;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.FamilyAdapter;
import com.ixnetor.community.ui.biz.live.widget.FamilyListSwitches;
import com.ixnetor.community.ui.biz.live.widget.LiveContentCenterView;

import io.reactivex.disposables.Disposable;

public class FamilyMemberHelper {
    /**
     * Set to true once a response carries a non-empty member list.
     */
    private boolean hasFamily;
    /**
     * Starts false (closed). The animator listener inverts it on every animation end, and
     * resetState puts it back to false.
     */
    private boolean isFamilyOpened;

    private LiveContentCenterView contentCenterView;

    /**
     * Returns a new object on each call, so separate callers do not share the open or closed
     * state.
     */
    public static FamilyMemberHelper getInstance(LiveContentCenterView contentCenterView) {
        return new FamilyMemberHelper(contentCenterView);
    }


    public FamilyMemberHelper(LiveContentCenterView contentCenterView) {
        this.contentCenterView = contentCenterView;
    }

    /**
     * 主播家族列表
     */
    public Disposable getFamilyList(final boolean firstRequest, final FamilyListSwitches familyListSwitches, final FamilyAdapter familyAdapter, final ListView listView,
                                    RespJoinRoom enterRoomResp) {
        // The room id comes from the join-room response, so without one no request is made and
        // null is returned. Callers must handle a null disposable.
        if (enterRoomResp == null) {
            return null;
        }
        // On the first request the switch is made INVISIBLE, so it keeps its space, until the
        // response decides between VISIBLE and GONE. If the list comes back empty, the switch
        // stays INVISIBLE.
        if (firstRequest) {
            familyListSwitches.setVisibility(View.INVISIBLE);
        }
        Disposable disposable = HttpUtils.getFamilyList(enterRoomResp.room.roomId).subscribeUiHttpRequest(new RxCallbackSubscriber<RoomFamilyMemberEntity>() {
            @Override
            public void onSuccess(RoomFamilyMemberEntity roomFamilyMemberEntity) {
                if (roomFamilyMemberEntity.httpRequestSuccess()) {
                    if (CollectionsUtils.isNotEmpty(roomFamilyMemberEntity.list)) {
                        FamilyMemberHelper.this.hasFamily = true;
                        if (firstRequest) {
                            // The switch is shown only when no PK view exists. If a PK view is
                            // present, the switch is set to GONE.
                            if (contentCenterView.view.getPkView() != null) {//家族开关隐藏了看是否pk已经加入，如果已经打开了同时隐藏
                                familyListSwitches.setVisibility(View.GONE);
                            } else {//显示开关
                                familyListSwitches.setVisibility(View.VISIBLE);
                            }
                            // A null or empty family name becomes "". For example, 12 members with
                            // no name call initData("", 12).
                            familyListSwitches.initData(StringUtils.isEmpty(roomFamilyMemberEntity.familyname)
                                    ? "" : roomFamilyMemberEntity.familyname, roomFamilyMemberEntity.list.size());
                        }

                        // The adapter is only updated when the list is non-empty, so an empty
                        // response leaves the rows already shown.
                        familyAdapter.setDataList(roomFamilyMemberEntity.list, enterRoomResp);
                    }
                } else {
                    // A failure with code -8510 returns without any message. Any other failure
                    // code shows the response's detail toast.
                    if (-8510 == roomFamilyMemberEntity.code) {
                        return;
                    } else {
                        roomFamilyMemberEntity.toastDetail();
                    }
                }
            }
        });
        // Callers must keep this disposable and dispose it to drop the callback if the view goes
        // away.
        return disposable;
    }

    /**
     * 监听动画加载
     */
    public Animator.AnimatorListener getFamilyAnimatoristener(final AnimFinishListener animFinishListener) {

        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animFinishListener != null) {
                    animFinishListener.onAnimatorStart();//动画开始播放的监听
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The direction of the animation is not checked: each end simply inverts the flag.
                // The state stays correct only if open and close animations alternate. A cancelled
                // Animator also calls onAnimationEnd, so a cancel flips the flag as well.
                if (isFamilyOpened) {
                    isFamilyOpened = false;
                    if (animFinishListener != null) {
                        animFinishListener.onCloseFinish();//收起家族列表的监听
                    }
                    LogUtils.i("动画播放结束" + isFamilyOpened);
                } else {
                    isFamilyOpened = true;
                    if (animFinishListener != null) {
                        animFinishListener.onOpenFinish();//打开家族列表的监听
                    }
                    LogUtils.i("动画播放结束" + isFamilyOpened);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    /**
     * Only one of onOpenFinish or onCloseFinish is called per animation end, chosen from the flag
     * before it is inverted.
     */
    public interface AnimFinishListener {
        void onAnimatorStart();
        void onOpenFinish();
        void onCloseFinish();
    }

    /**
     *
     * @param view view
     * @param x 横向坐标
     * @param y 竖向坐标
     * @return 触点是否在view上
     */
    public boolean isTouchPointInView(View view, int x, int y) {
        // The view's rectangle is built from its on-screen position plus its measured size, so x
        // and y must be screen coordinates. For example, a view at (100, 200) that measures 50×40
        // accepts x from 100 to 150 and y from 200 to 240, edges included.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    public void setHasFamily(boolean hasFamily) {

    }

    public boolean isFamilyOpened() {
        return isFamilyOpened;
    }

    /**
     * Forces the closed state without calling any listener, so the next animation end reports
     * onOpenFinish.
     */
    public void resetState() {
        isFamilyOpened = false;
    }
}
