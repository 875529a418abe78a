/*
 * Hosts the anchor recommendation screen opened from a notification. initExtra parses the JSON
 * string passed under "json_key" and collects its anchor list into dataList. initView then hands
 * that list to a new AnchorRecommendFragment under "data_key" and adds the child into
 * fragment_container. A title bar action skips the whole screen; the child itself finishes this
 * container after a successful follow.
 */
package com.ixnetor.community.ui.biz.other.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.allen.fragmentstack.FragmentIntent;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentNotifyReconmandAnchorContainerBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.NotifyReconmmendAnchorEntity;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.ExtendUtilKt;

import java.util.ArrayList;

public class NotifyRecommendAnchorFragmentContainer extends YzBaseFragment<FragmentNotifyReconmandAnchorContainerBinding, NullModel, NullPresenter> {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private YZTitleBar yzTitleBar;
    /**
     * The child reads whatever this list holds at the moment initView builds the bundle.
     */
    private ArrayList<HomePageRoomDataBean.RecommendEntity> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify_reconmand_anchor_container;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        String result = intent.getString("json_key");
        LogUtils.debug("--------RECONMMEND_ANCHOR_NOITFY----------" + result);
        // The parsed entity's anchor list is appended to dataList rather than replacing it.
        NotifyReconmmendAnchorEntity entity = JsonUtils.getBean(NotifyReconmmendAnchorEntity.class, result);
        ArrayList<HomePageRoomDataBean.RecommendEntity> temp = entity.getAnchorList();
        dataList.addAll(temp);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        yzTitleBar = binding.yzTitleBar;
        // The right view records a "skip" event through TCAgent before closing the screen.
        yzTitleBar.getRightView().setOnClickListener(view -> {
            ExtendUtilKt.onEvent(new TCAgent(), "skip");
            finish();
        });

        AnchorRecommendFragment anchorRecommendFragment = new AnchorRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data_key", dataList);
        anchorRecommendFragment.setArguments(bundle);
        // Using the child fragment manager makes this container the child's parent fragment, which
        // the child checks to add bottom padding and to finish this screen after following.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (anchorRecommendFragment.isAdded()) {
            fragmentTransaction.show(anchorRecommendFragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, anchorRecommendFragment);
        }
        fragmentTransaction.commit();
    }
}
