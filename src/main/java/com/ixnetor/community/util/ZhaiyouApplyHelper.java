/*
 * Runs the flow for applying to add a user as a friend. startZhaiyouApply asks the server which
 * gift ids apply to the target; a failure or special response code shows a toast or opens the
 * verification-info screen instead. On success it loads the full gift resource list, maps the ids
 * to gift beans and shows a bottom dialog. The dialog is reused per dim style, and the optional
 * listener is told once it is showing.
 */
package com.ixnetor.community.util;

import android.app.Dialog;
import android.util.SparseArray;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespZhaiyouApplyGiftIdBean;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.biz.live.widget.ZhaiyouApplyGiftDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 寨友申请帮助类
 */

public class ZhaiyouApplyHelper {
    /**
     * Holds at most two dialogs: key 1 for the dimmed-background style and key 0 for the plain
     * style. Each is created on first need and then reused by this helper.
     */
    private SparseArray<ZhaiyouApplyGiftDialog> zhaiyouApplyDialog = new SparseArray<>();
    /**
     * Optional and may stay null; it is only called after a dialog is actually showing.
     */
    private OnShowGiftDialogListener showGiftDialogListener;
    /**
     * Used both as the owner of the gift dialogs and to start the verification-info fragment.
     */
    private BaseView baseView;

    public ZhaiyouApplyHelper(BaseView baseView) {
        this.baseView = baseView;
    }

    //判断寨友申请好友
    public void startZhaiyouApply(final String fid, final boolean isBgDim) {
        HttpUtils.getFriendApplyGiftList(fid)
                 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZhaiyouApplyGiftIdBean>() {
                     @Override
                     public void onSuccess(RespZhaiyouApplyGiftIdBean data) {
                         // Data present means the target accepts a gift-based application, and the
                         // returned gift ids drive the dialog.
                         if (data.httpRequestHasData()) {
                             setApplyFriendGiftData(data.gift, fid, isBgDim);
                         } else {
                             switch (data.code) {
                                 // Code -2 opens the verification-info screen for the target uid
                                 // instead of the gift dialog.
                                 case -2:
                                     FragmentIntent intent = new FragmentIntent(AddFriendVerifyInfoFragment.class);
                                     intent.putString("uid", fid);
                                     baseView.startFragment(intent);
                                     break;
                                 case -5010:
                                     ToastUtils.show(ResourceUtils.getString(R.string.already_add_zhaiyou_apply));
                                     break;
                                 default:
                                     data.toastDetail();
                                     break;
                             }
                         }
                     }

                     @Override
                     public void onFailed(Throwable e) {
                         YzToastUtils.showNetWorkError();
                     }
                 });
    }

    /**
     * The gift ids are only keys, so the full gift resource list is fetched here to turn them into
     * beans before anything is shown.
     */
    private void setApplyFriendGiftData(final List<Integer> giftIdList, final String fid, final boolean isBgDim) {
        ResourceListUpdateHelper.getInstance()
                                .getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
                                    @Override
                                    public void onDataInstance(RespGiftList data) {
                                        show(data, giftIdList, fid, isBgDim);
                                    }

                                    @Override
                                    public void onDataError() {
                                        YzToastUtils.showNetWorkError();
                                    }
                                }, false, 2, RespGiftList.class);

    }

    private void show(RespGiftList data, List<Integer> allGifts, String fid, boolean isBgDim) {
        // Returns silently with no toast when the resource list is missing or the id list is null
        // or empty.
        if (data == null || CollectionsUtils.isEmpty(allGifts)) {
            return;
        }
        ZhaiyouApplyGiftDialog dialog;
        if (isBgDim) {
            dialog = zhaiyouApplyDialog.get(1);
            if (dialog == null) {
                zhaiyouApplyDialog.put(1, new ZhaiyouApplyGiftDialog(baseView, R.style.animation_from_bottom_dialog_bg_dim));
                dialog = zhaiyouApplyDialog.get(1);
            }
        } else {
            dialog = zhaiyouApplyDialog.get(0);
            if (dialog == null) {
                zhaiyouApplyDialog.put(0, new ZhaiyouApplyGiftDialog(baseView, R.style.animation_from_bottom_dialog));
                dialog = zhaiyouApplyDialog.get(0);
            }
        }
        ResourceGiftBean gift;
        List<ResourceGiftBean> gifts = new ArrayList<>();
        // Ids with no match in the resource list are skipped. For example, ids [5, 9] where only 5
        // is found give a one-item gift list; if none match, the dialog still opens with an empty
        // list.
        for (int i = 0; i < allGifts.size(); i++) {
            gift = data.findResourceBeanByKey(allGifts.get(i) + "");
            if (gift != null) {
                gifts.add(gift);
            }
        }
        // The dialog is shown first and then given its gifts and the target uid.
        dialog.show();
        dialog.setData(gifts, fid);
        // The listener receives the dialog only if show() left it showing.
        if (dialog.isShowing() && showGiftDialogListener != null) {
            showGiftDialogListener.showGiftDialog(dialog);
        }
    }

    /**
     * Replaces any earlier listener, and later dialogs notify only the newest one.
     */
    public void setOnCreateGiftDialogListener(OnShowGiftDialogListener onCreateGiftDialogListener) {
        this.showGiftDialogListener = onCreateGiftDialogListener;
    }

    public interface OnShowGiftDialogListener {
        void showGiftDialog(Dialog dialog);
    }
}
