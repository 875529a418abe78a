/*
 * Opens the current user's zone page or another user's zone page through a BaseView. A null view
 * is ignored.
 */
package com.ixnetor.community.helper;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;

/**
 * 进入动态相关
 */

public class EnterZoneHelper {
	private static EnterZoneHelper mInstances;

	private EnterZoneHelper( ) {

	}

	public static EnterZoneHelper getInstances( ) {
		if (mInstances == null) {
			synchronized (EnterZoneHelper.class) {
				if (mInstances == null) {
					mInstances = new EnterZoneHelper();
				}
			}
		}
		return mInstances;
	}

	public void goMyZOne( BaseView baseView ) {
		if (baseView != null) {
			baseView.startFragment(MyZonePageFragment.class);
		}
	}

	public void goOtherZone( BaseView baseView, String userId ) {
		if (baseView != null) {
			FragmentIntent fragmentIntent = new FragmentIntent(OtherZonePageFragment.class);
			// The target user's id is passed under the argument key "user_id".
			fragmentIntent.getArguments().putString("user_id", userId);
			baseView.startFragment(fragmentIntent);
		}
	}
}
