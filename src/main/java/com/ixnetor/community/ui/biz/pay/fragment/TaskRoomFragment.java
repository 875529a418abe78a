/*
 * Shows a list of room tasks fetched from the server and opens the contact screen when a share
 * event of type 2 arrives. initView registers the fragment for bus events and starts the load. A
 * response with data builds a TaskAdapter on taskList1, while failures and exceptions only show
 * toasts. On destroy, the fragment tells the share manager to release its reference.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentTaskRoomBinding;
import com.ixnetor.community.entity.eventbus.ShareEvent;
import com.ixnetor.community.entity.net.TaskEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.friend.fragment.ContactFragment;
import com.ixnetor.community.ui.biz.pay.adapter.TaskAdapter;
import com.ixnetor.community.util.YzToastUtils;

public class TaskRoomFragment extends YzBaseFragment<FragmentTaskRoomBinding, NullModel, NullPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_room;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for onEvent to receive ShareEvent posts.
        EventBus.get().register(this);
        firstLoad();
    }

    void firstLoad() {
        HttpUtils.getRoomTaskList()
                .subscribeUiHttpRequest(new RxCallbackSubscriber<TaskEntity>() {

                    @Override
                    public void onSuccess(TaskEntity datas) {
                        // Without data no adapter is set, and taskAdapter keeps its earlier value,
                        // null on the first load.
                        if (datas.httpRequestHasData()) {
                            taskAdapter = new TaskAdapter(getActivity(), datas.getList());
                            binding.taskList1.setAdapter(taskAdapter);
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        toastDetail(code, msg);
                    }

                    @Override
                    public void onException(Throwable error) {
                        YzToastUtils.showNetWorkError();
                    }

                });
    }

    /**
     * Assigned only by a successful load that returned data.
     */
    TaskAdapter taskAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the YzShareManager singleton to release its reference when this fragment is
        // destroyed.
        YzShareManager.getInstance().releaseReference();
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        // Only eventType 2 reacts; it opens ContactFragment with extra_state set to 1.
        if (event.eventType == 2) {
            FragmentIntent fragmentIntent = new FragmentIntent(ContactFragment.class);
            fragmentIntent.putInt("extra_state", 1);
            startFragment(fragmentIntent);
        }
    }

}
