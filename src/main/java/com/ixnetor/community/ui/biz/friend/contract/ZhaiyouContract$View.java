/*
 * View callbacks for the Zhaiyou screen: the loaded SetFriend list with a flag for whether any
 * exist, and whether a remark change succeeded.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.SetFriend;

import java.util.List;

public interface ZhaiyouContract$View extends BaseView {
    void onLoadAllSetFriendsResult(boolean hasFriends, List<SetFriend> setFriends);

    void onChangeRemarkResult(boolean isSuccess);
}
