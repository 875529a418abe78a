/*
 * Shows an invite popup for a room anchor, or holds the invite back when the current screen must
 * not be interrupted. showInviteDialog asks isCouldShowDialog first. If the answer is no, it
 * stores the invite in mUserInviteBean and starts a 30-second timer in mSubscribe that clears it.
 * When the screen flag is later reset through setInUnAviblePage or setInUnAviblePageFromSlideRoom,
 * an invite that is still stored is posted again on the EventBus. Accepting, viewing the anchor,
 * or a new call to showInviteDialog all dispose the timer and clear the stored invite, so at most
 * one invite is pending.
 */
package com.ixnetor.community.util;

import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.invite.UserInviteBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class InviteSystemHelper {

    /**
     * Created lazily by the synchronized getInstance, so every caller shares the screen flag, the
     * pending invite and the timer.
     */
    private static InviteSystemHelper instance;
    private boolean                   isInUnAviblePage = false;//标记当前是否在不直接给予弹窗提示的地方  true 不弹  false 弹
    /**
     * Invite held back while the popup could not be shown. It is null when nothing is pending,
     * after the 30-second timer fires, or once the user has accepted or viewed the anchor.
     */
    private UserInviteBean            mUserInviteBean;
    private CustomDialog              mCustomDialog;
    /**
     * Timer from the held-back branch. It is disposed before handling any new invite, so an old
     * timer cannot clear a newer pending invite when it fires.
     */
    private Disposable                mSubscribe;

    private InviteSystemHelper() {

    }

    public static synchronized InviteSystemHelper getInstance() {
        if (instance == null) {
            instance = new InviteSystemHelper();
        }
        return instance;
    }

    public void showInviteDialog(final UserInviteBean userInviteBean, final BaseView context) {
        // Cancelling the old timer and dropping the old invite first means each new invite
        // replaces whatever was pending.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        mUserInviteBean = null;
        if (isCouldShowDialog(userInviteBean)) {
            mCustomDialog = CustomDialogUtils.showInviteUserDialog(context.getBaseActivity(),
                    userInviteBean.getRoomInfo()
                            .getFace(), userInviteBean.getRoomInfo()
                            .getNickname(), new View.OnClickListener() {
                        //同意邀约
                        @Override
                        public void onClick(View v) {
                            // The accept button sends the anchor uid as a string with response
                            // value 2, and keeps a loading indicator up until the request ends.
                            context.showLoading();
                            HttpUtils.addUserResponse(userInviteBean.getRoomInfo()
                                    .getUid() + "", 2)
                                    .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean baseBean) {
                                            // On success the pending state is cleared and the
                                            // popup closed. On failure or exception only the
                                            // loading indicator is hidden and a toast is shown, so
                                            // the popup stays open for another try.
                                            context.hideLoading();
                                            if (mSubscribe != null) {
                                                mSubscribe.dispose();
                                            }
                                            mUserInviteBean = null;
                                            if (mCustomDialog != null) {
                                                mCustomDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailed(int code, String msg) {
                                            super.onFailed(code, msg);
                                            context.hideLoading();
                                            toastDetail(code, msg);
                                        }

                                        @Override
                                        public void onException(Throwable e) {
                                            super.onException(e);
                                            context.hideLoading();
                                            toastDetail(0, e.getMessage());
                                        }
                                    });
                        }
                            }, new View.OnClickListener() {
                                //查看主播
                                @Override
                                public void onClick(View v) {
                                    // Viewing the anchor also clears the pending invite, then
                                    // opens the room whose id is the anchor's uid.
                                    mCustomDialog.dismiss();
                                    if (mSubscribe != null) {
                                        mSubscribe.dispose();
                                    }
                                    mUserInviteBean = null;
                                    BusinessHelper.getInstance()
                                            .goNormalRoom(context, new RoomLiveEntity.Builder().roomId(userInviteBean.getRoomInfo()
                                                    .getUid())
                                                    .build(), "", null, null, 0, false, 0);
                                }
                            });
            mCustomDialog.show();
        } else {
            // The screen can't show the popup, so the invite is kept for 30 seconds; leaving the
            // screen within that window can bring it back.
            mUserInviteBean = userInviteBean;
            mSubscribe = ObservableWrapper.just(0)
                    .delay(30, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer action) throws Exception {
                            mUserInviteBean = null;
                        }
                    });
        }

    }


    /**
     * Slide-room invites depend only on the screen flag. Other invites, and a null invite, are
     * also refused while BusinessHelper reports being in a live room.
     */
    public boolean isCouldShowDialog(UserInviteBean userInviteBean) {
        if (userInviteBean != null && userInviteBean.isFromSlideRoom()) {
            return !isInUnAviblePage;
        }
        if (isInUnAviblePage) {
            return false;
        }

        return !BusinessHelper.isInLiveRoom();
    }

    /**
     * Call with true on entering a screen that must not show the popup and with false on leaving
     * it; only the false call re-posts a pending invite.
     */
    public void setInUnAviblePage(boolean inUnAviblePage) {
        isInUnAviblePage = inUnAviblePage;
        //如果离开不可用页面且邀约弹窗还存在，那么弹窗
        if (!isInUnAviblePage && mUserInviteBean != null) {
            EventBus.get()
                    .post(mUserInviteBean);
        }
    }

    /**
     * Same as setInUnAviblePage, but marks the re-posted invite as coming from a slide room, so
     * isCouldShowDialog then skips the live-room check for it.
     */
    public void setInUnAviblePageFromSlideRoom(boolean inUnAviblePage) {
        isInUnAviblePage = inUnAviblePage;
        //如果离开不可用页面且邀约弹窗还存在，那么弹窗
        if (!isInUnAviblePage && mUserInviteBean != null) {
            mUserInviteBean.setFromSlideRoom(true);
            EventBus.get()
                    .post(mUserInviteBean);
        }
    }
}
