/*
 * Shows a final verification status screen whose icon, status text and title are chosen from two
 * int extras, with a single button that closes it. StartFragment packs "state" and "state_type"
 * into a FragmentIntent, and initView reads them back.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.ViewVerifyNameApproveSuccessBinding;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class VerifySuccessFragment extends YzBaseFragment<ViewVerifyNameApproveSuccessBinding, NullModel, NullPresenter> {

    private ImageView  yzimg_picture;
    private TextView   yztv_approve_state;
    private TextView   yztv_approve_success;
    private YZTitleBar yz_title;
    private FragmentIntent mIntent;

    /**
     * Passes state_type 0, which keeps the layout's default title.
     */
    public static void StartFragment(BaseView baseView, int state) {
        StartFragment(baseView, state, 0);
    }

    public static void StartFragment(BaseView baseView, int state, int state_type) {
        FragmentIntent fragmentIntent = new FragmentIntent(VerifySuccessFragment.class);
        fragmentIntent.putInt("state", state);
        fragmentIntent.putInt("state_type", state_type);
        baseView.startFragment(fragmentIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_verify_name_approve_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        yzimg_picture = binding.yzimgPicture;
        yztv_approve_state = binding.yztvApproveState;
        yztv_approve_success = binding.yztvApproveSuccess;
        yz_title = binding.yzTitle;
        // The button text is always set to confirm, whatever the state.
        yztv_approve_success.setText(R.string.confirm);
        mIntent = getIntent();
        if (mIntent != null) {
            // Only states 0 and 1 set an icon and text; any other value leaves the layout
            // defaults.
            switch (mIntent.getInt("state")) {
                case 0:         // 已认证
                    yzimg_picture.setImageResource(R.mipmap.icon_real_name_approve_succeed);
                    yztv_approve_state.setText(getContext().getString(R.string.live_approve_submit_info_success));
                    break;
                case 1:         // 认证中
                    yzimg_picture.setImageResource(R.mipmap.icon_real_name_approve_underway);
                    yztv_approve_state.setText(getContext().getString(R.string.live_approve_state_underway));
                    break;
            }
            // 1 为视频认证
            if (mIntent.getInt("state_type") == 1) {
                yz_title.setTitleText(ResourceUtils.getString(R.string.verify_video_title));
            }
        }
        yztv_approve_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's only action is finish(), which closes this screen.
                finish();
            }
        });
    }



}
