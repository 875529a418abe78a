/*
 * Shows the summary screen after a live broadcast ends, driven entirely by the EndLive parcel from
 * the launch intent. initView picks one of three layouts: a forced-stop view with the server
 * message, an anchor view with like, viewer, bonds and duration figures, or a viewer view with the
 * anchor's nickname, avatar, follow state and viewer count. Whether the user is the anchor is
 * decided by matching the room id against the signed-in account. The back or close action in each
 * layout finishes the fragment.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentEndLiveBinding;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveLookerView;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveMasterView;

public class EndLiveFragment extends YzBaseFragment<FragmentEndLiveBinding, NullModel, NullPresenter> {

    private EndLive endLive;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_end_live;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // initView reads endLive's fields directly, so callers must supply EXTRA_ENDLIVE.
        endLive = intent.getParcelable("EXTRA_ENDLIVE");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // FORCE_STOP_LIVE and FORCE_STOP_LIVE_AND_HACK_ID show only the server message with a back
        // button, with no statistics for either anchor or viewer.
        if (endLive.cause == EndLive.FORCE_STOP_LIVE || endLive.cause == EndLive.FORCE_STOP_LIVE_AND_HACK_ID) {
            //强制结束
            View view = getForceEndView(endLive.msg);
            binding.framelayout.addView(view);
        } else {
            // Anchor and viewer summaries share the same EndLive fields but display different
            // subsets; only looknum appears in both.
            if (isAnchor()) {
                OverBroadcastLiveMasterView broadcastLiveMasterView = new OverBroadcastLiveMasterView(BaseApplication.context);
                binding.framelayout.addView(broadcastLiveMasterView);
                // getLayoutParams is non-null here only because addView has already assigned the
                // container's default params; the view is then sized to the full screen.
                ViewGroup.LayoutParams layoutParams = broadcastLiveMasterView.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(getContext());
                layoutParams.height = ScreenUtils.getScreenHeight(getContext());
                broadcastLiveMasterView.setLayoutParams(layoutParams);
                //点赞数
                broadcastLiveMasterView.setAddAttention(endLive.likenum);
                //围观数
                broadcastLiveMasterView.setCircuseeNum(endLive.looknum);
                broadcastLiveMasterView.setAddZhaiTicket(endLive.bonds);
                //直播时间
                broadcastLiveMasterView.setBroadcastLiveDuration(endLive.times);
                broadcastLiveMasterView.setViewOnClickListener(new OverBroadcastLiveMasterView.ViewOnClickListener() {
                    @Override
                    public void viewOnClick() {
                        finish();
                    }
                });
            } else {
                // Unlike the anchor view, this one keeps the default params from addView and gets
                // the room id so it can act on that room.
                OverBroadcastLiveLookerView broadcastLiveLookerView = new OverBroadcastLiveLookerView(BaseApplication.context);
                broadcastLiveLookerView.setRoomId(endLive.roomId);
                //主播昵称和头像
                broadcastLiveLookerView.setRoomNameAndRoomFace(endLive.nickname, endLive.face);
                //是否关注主播
                broadcastLiveLookerView.setConcernAnchorText(endLive.liked);
                //围观数
                broadcastLiveLookerView.setYzCircuseeNum(endLive.looknum);
                // Added after its data is set, whereas the anchor view is added before, because
                // the anchor view needs layout params that addView provides.
                binding.framelayout.addView(broadcastLiveLookerView);
                broadcastLiveLookerView.setViewOnClickListener(new OverBroadcastLiveLookerView.ViewOnClickListener() {
                    @Override
                    public void viewOnClick() {
                        finish();
                    }
                });
                LogUtils.debug("dev, EndLive -> " + endLive.liked + "-" + endLive.face);
            }
        }
    }

    private boolean isAnchor() {
        // AnchorFragment's model uses the user's own uid as the room id, so a room id equal to the
        // current account means this user was the broadcaster.
        return AccountInfoUtils.isMe(endLive.roomId);
    }

    private View getForceEndView(String msg) {
        // With a null parent, the root's XML layout params are ignored, and the frame layout's
        // defaults apply once addView is called.
        View view = LayoutInflater.from(BaseApplication.context).inflate(R.layout.view_endlive_force_end, null);
        ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_main_tips = (TextView) view.findViewById(R.id.tv_main_tips);
        // msg comes from the server in the EndLive parcel and is shown as the only explanation on
        // this screen.
        tv_main_tips.setText(msg);
        return view;
    }

}
