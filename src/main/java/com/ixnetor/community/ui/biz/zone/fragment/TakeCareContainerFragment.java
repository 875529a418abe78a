/*
 * Hosts CareAboutLiveFragment under a title bar whose left view closes the page. The user id and
 * source code arrive as extras in initExtra. initView logs a "me_follow" analytics event when the
 * source is 1 and adds the child to fragment_container, passing the id and source only when the id
 * is non-empty. onAttachFragment captures an attached child into careAboutLiveFragment, so the
 * null check in initView can skip creating another.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.allen.fragmentstack.FragmentIntent;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentTakecareLayoutBinding;
import com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.ExtendUtilKt;

public class TakeCareContainerFragment extends YzBaseFragment<FragmentTakecareLayoutBinding, NullModel, NullPresenter> {
    private YZTitleBar mYzTitleBar;
    /**
     * Extra keys for the user id and source code read in initExtra.
     */
    public static String USER_ID = "userID";
    public static String FORM = "FORM";
    /**
     * Empty until initExtra reads it; an empty id means the child gets no arguments.
     */
    private String mUserID = "";
    private int from;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CareAboutLiveFragment careAboutLiveFragment;


    @Override
    protected void initExtra(FragmentIntent it) {
        super.initExtra(it);
        mUserID = (it.getString(USER_ID));
        // A source value of 1 triggers the analytics event in initView.
        from = (it.getInt(FORM));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mYzTitleBar = binding.myZoneTitlebar;
        mYzTitleBar.getLeftView().setOnClickListener(v -> {
            finish();
        });

        if (1 == from) {
            // Recorded through ExtendUtilKt.onEvent with a new TCAgent.
            ExtendUtilKt.onEvent(new TCAgent(), "me_follow");
        }

        // 替换显示内容
        fragmentManager = getChildFragmentManager();
        // The child goes through the child fragment manager, so it is tied to this fragment rather
        // than the activity.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (careAboutLiveFragment == null) {
            //未初始化
            careAboutLiveFragment = new CareAboutLiveFragment();
            // The arguments carry userId, flag set to true and FROM; with an empty id the child is
            // added without arguments.
            if (StringUtils.isNotEmpty(mUserID)) {
                Bundle cBundle = new Bundle();
                cBundle.putString("userId", mUserID);
                cBundle.putBoolean("flag", true);
                cBundle.putInt("FROM", from);
                careAboutLiveFragment.setArguments(cBundle);
            }
            // Added to fragment_container and committed at once.
            fragmentTransaction.add(R.id.fragment_container, careAboutLiveFragment);
            fragmentTransaction.commit();
        } else {
            // An existing child, from an earlier initView or picked up in onAttachFragment, only
            // gets a show step in this transaction.
            fragmentTransaction.show(careAboutLiveFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment != null) {
            // Only the first attached CareAboutLiveFragment is kept; other child types and later
            // attachments are ignored.
            if (careAboutLiveFragment == null && childFragment instanceof CareAboutLiveFragment) {
                careAboutLiveFragment = (CareAboutLiveFragment) childFragment;
                LogUtils.debug("----------onAttachFragment----------- = " + childFragment.getClass().getSimpleName());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_takecare_layout;
    }
}
