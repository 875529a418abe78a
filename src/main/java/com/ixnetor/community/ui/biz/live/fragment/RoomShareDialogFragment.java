/*
 * Shows a bottom dialog with two share buttons and, if asked, a spread-count panel loaded over
 * HTTP. newInstance stores uid and showBottom as arguments, and initViewsAndEvents reads them
 * back, wires the buttons and builds a two-entry share list. The list indices match the positions
 * onClick passes to the listener. Tapping the panel dismisses this dialog and opens a
 * ShareSpreadDialogFragment for the same uid. When showBottom is false, the panel, title and
 * divider are hidden and no request is sent.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.base.BaseFragmentDialog;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.entity.ranklist.ShareSpreadDialogBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.fragment.ShareSpreadDialogFragment;
import com.ixnetor.community.ui.widget.LiveShareBottomView;

import java.util.ArrayList;
import java.util.List;

public class RoomShareDialogFragment extends BaseFragmentDialog<NullModel, NullPresenter> implements View.OnClickListener {
    private OnitemClickListener mOnitemClickListener;
    private List<ShareItem> mShareList;
    private LiveShareBottomView liveShareBottomView;
    private boolean mShowBottom;
    private View title, line;
    private ShareSpreadDialogFragment shareSpreadDialog;

    /**
     * initViewsAndEvents reads "uid" and "showBottom" back from getArguments(), so the fragment
     * must be created through this factory for those reads to find a Bundle.
     */
    public static RoomShareDialogFragment newInstance(int uid, boolean showBottom) {
        RoomShareDialogFragment fragment = new RoomShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putBoolean("showBottom", showBottom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        final int uid = getArguments().getInt("uid");
        mShowBottom = getArguments().getBoolean("showBottom");
        rootView.findViewById(R.id.ib_to_weixin).setOnClickListener(this);
        rootView.findViewById(R.id.ib_to_friends).setOnClickListener(this);
        title = rootView.findViewById(R.id.title);
        line = rootView.findViewById(R.id.view_line);
        liveShareBottomView = (LiveShareBottomView) rootView.findViewById(R.id.live_share_bottom_view);
        // Entry 0 is what onClick passes for ib_to_weixin and entry 1 for ib_to_friends, so the
        // order of these two adds must match the positions used there.
        mShareList = new ArrayList<>();
        mShareList.add(new ShareItem(1, R.mipmap.module_treasure_wecaht_icon,0));
        mShareList.add(new ShareItem(2, R.mipmap.module_treasure_wecaht_mements_icon,0));
        // The progress state is turned off only in the request's onComplete below.
        liveShareBottomView.showLoadingProgress(true);

        liveShareBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is dismissed before the spread dialog for the same uid, captured
                // above, is created and shown.
                RoomShareDialogFragment.this.dismiss();
                shareSpreadDialog = ShareSpreadDialogFragment.newInstance("" + uid, getBaseActivity());
                shareSpreadDialog.showDialog(getBaseActivity(), shareSpreadDialog);
            }
        });
        if (mShowBottom){
            liveShareBottomView.setVisibility(View.VISIBLE);
            // Fetches the spread count for this uid; the panel is filled on success or shows a
            // network error tip on failure.
            HttpUtils.getShareSpreadNum(uid).subscribeUiHttpRequest(new RxCallbackSubscriber<ShareSpreadDialogBean>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    liveShareBottomView.showLoadingProgress(false);
                }

                @Override
                public void onSuccess(final ShareSpreadDialogBean bean) {
                    // Without data, the bean shows its own toast and the panel keeps its current
                    // content.
                    if (bean.httpRequestHasData()) {
                        if (liveShareBottomView != null) {
                            liveShareBottomView.setData(bean);
                        }
                    } else {
                        bean.toastDetail();
                    }
                }

                @Override
                public void onFailed(int statusCode, String errMsg) {
                    super.onFailed(statusCode, errMsg);
                    liveShareBottomView.showNetworkErrorTip();
                }
            });
        }else {
            liveShareBottomView.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // If no listener has been set, both buttons do nothing.
        if (v.getId() == R.id.ib_to_weixin) {
            if (mOnitemClickListener != null) {
                mOnitemClickListener.onItemClick(0, mShareList.get(0));
            }
        } else if(v.getId() == R.id.ib_to_friends){
            if (mOnitemClickListener != null) {
                mOnitemClickListener.onItemClick(1, mShareList.get(1));
            }
        }
    }

    @Override
    public int getDialogAnim() {
        return R.style.bottom_dialog_anim_style;
    }

    @Override
    protected void destoryViewAndThing() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_room_share;
    }


    /**
     * Reports the dialog as cancelable at all times, whatever other settings say.
     */
    @Override
    public boolean isCancelable() {
        return true;
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        mOnitemClickListener = onitemClickListener;
    }


    /**
     * Receives the tapped position (0 or 1) together with the matching ShareItem from the share
     * list.
     */
    public interface OnitemClickListener {
        void onItemClick(int position, ShareItem shareItem);
    }
}
