/*
 * Lists the room's managers for the room id given to start, lets the user mark some for removal,
 * and submits them when the title bar's right view is tapped. initView shows the empty state,
 * requests the manager list, and on success either keeps the empty view or fills the RecyclerView
 * with a LiveManagerRecyclerAdapter that also receives the right view. Requests are held in
 * mRxManage and unsubscribed in onDestroyInMyTask. The left view, or a tap before the list loaded,
 * finishes the fragment at once.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRoomManagerSettingsBinding;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.LiveManagerRecyclerAdapter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Description:直播间管理设置Fragment
 */

public class LiveManagerFragment extends YzBaseFragment<FragmentRoomManagerSettingsBinding, NullModel, NullPresenter> {
    private LiveManagerRecyclerAdapter adapter;//场控列表
    private RxManage mRxManage;
    /**
     * Read from the "roomId" extra written by start and used for both the list request and the
     * removal request.
     */
    private int roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_manager_settings;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        roomId = intent.getInt("roomId");
    }

    public static void start(BaseView baseView, int roomId) {
        FragmentIntent fragmentIntent = new FragmentIntent(LiveManagerFragment.class);
        fragmentIntent.putInt("roomId", roomId);
        baseView.startFragment(fragmentIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The content frame stays hidden until a list response arrives with a success status, so
        // nothing but the title bar shows while loading or after a network failure.
        binding.flAll.setVisibility(View.GONE);
        binding.emptyView.setEmptyTip("\u4f60\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u573a\u63a7");
        // Starting in the empty state also hides the right view.
        setManagerIsEmpty(true);
        // Created lazily, so a repeated initView reuses the same RxManage and its subscriptions.
        if (mRxManage == null) {
            mRxManage = new RxManage();
        }
        mRxManage.add(HttpUtils.requestRoomManagerList(roomId)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespLiveManager>() {
                    @Override
                    public void onSuccess(RespLiveManager liveManager) {
                        // A delivered response can still carry a server-side failure; its detail
                        // is then toasted and the empty state kept.
                        if (liveManager.httpRequestSuccess()) {
                            binding.flAll.setVisibility(View.VISIBLE);
                            // CollectionUtils.isEmpty from commons-collections treats a null list
                            // like an empty one, so both keep the empty state.
                            if (CollectionUtils.isEmpty(liveManager.controls)) {
                                //无场控
                                setManagerIsEmpty(true);
                            } else {
                                setManagerIsEmpty(false);
                                adapter = new LiveManagerRecyclerAdapter(liveManager.controls, getContext());
                                // The right view, just hidden by setManagerIsEmpty(false), is
                                // passed to the adapter as its confirm control.
                                adapter.setConfirmView(binding.titleBar.getRightView());
                                binding.recyclerView.setAdapter(adapter);
                            }
                        } else {
                            liveManager.toastDetail();
                            setManagerIsEmpty(true);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String msg) {
                        super.onFailed(requestCode, msg);
                        // The confirm control stays hidden, so a failed list request leaves only
                        // the left view's finish action.
                        binding.titleBar.getRightView().setVisibility(View.GONE);
                        YzToastUtils.showNetWorkError();
                    }
                }));
        binding.titleBar.getLeftView().setOnClickListener((v -> finish()));
        // finish() runs at once unless a removal request was sent; then the request's own callback
        // shows the result toast and finishes.
        binding.titleBar.getRightView().setOnClickListener(v -> {
                    if (adapter != null) {
                        // Holds the uids the user marked for removal. When nothing is marked, a
                        // toast is shown and the code falls through to the finish() below.
                        List<Integer> removeUids = adapter.commitRemoveManager();
                        if (removeUids == null || removeUids.isEmpty()) {
                            ToastUtils.show(getString(R.string.room_live_manager_remove_empty));
                        } else {
                            // All marked uids are sent in one request, and the subscription is
                            // added to mRxManage so it is cancelled if the fragment is destroyed
                            // first.
                            mRxManage.add(HttpUtils.requestCancalManager(roomId, removeUids)
                                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean baseBean) {
                                            baseBean.toastSuccessOrDetails();
                                            finish();
                                        }
                                    }));
                            return;
                        }
                    }
                    finish();
                }
        );
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        // mRxManage is created in initView, so this relies on initView having run.
        mRxManage.unsubscribe();
    }

    /**
     * Swaps the empty view against the content and hides the right view whatever isEmpty is.
     */
    private void setManagerIsEmpty(boolean isEmpty) {
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.llContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.titleBar.getRightView().setVisibility(View.GONE);
    }

}
