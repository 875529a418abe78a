/*
 * Sets up the start-live screen from its layout and offers a static entry point for starting a
 * normal stream. startNormalStreaming first asks for camera, audio-recording and storage
 * permissions. When they are granted, it starts the live through LiveManager, showing a calling
 * dialog first if a call is in progress.
 */
package com.ixnetor.community.ui.biz.startlive.createlive;

import android.os.Bundle;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentStartLivingBinding;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.PermissionMananger;

public class StartStreamFragment extends YzBaseFragment<FragmentStartLivingBinding, NullModel, NullPresenter> {

  @Override
  protected void initExtra(FragmentIntent intent) {
    super.initExtra(intent);
    int      livingType      = intent.getInt("EXTRA_LIVING_TYPE");
    int      targetUserId    = intent.getInt("EXTRA_PRIVATE_TARGET_ID");
    String   targetUserName  = intent.getString("EXTRA_PRIVATE_TARGET_NAME");
    String   privateRoomKey  = intent.getString("EXTRA_ROOM_KEY");
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
  }

  public static void startNormalStreaming(BaseView context) {
    // The callback gets whether the user granted all three permissions, and it is tied to the
    // caller's activity.
    PermissionMananger.getInstances().requestCameraAndRecordAudioAndStorage(isAccess -> {
      if (isAccess) {
        // 1: a call is currently in progress
        if (CallService.getServiceState() == 1) {

          // With a call running, the live starts only from the dialog's click listener, so the
          // user must confirm before the call and the stream meet.
          BusinessHelper.getInstance().showCallingDialog(context, ((View view) -> {
            LiveManager.getInstance().startLive(context);
          }));
        } else {
          LiveManager.getInstance().startLive(context);
        }
      } else {
        // A denial starts nothing and only shows a toast asking the user to grant the permissions.
        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
      }
    }, context.getBaseActivity());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_start_living;
  }
}
