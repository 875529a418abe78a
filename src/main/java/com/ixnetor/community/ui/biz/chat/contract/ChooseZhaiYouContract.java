/*
 * View callback of the friend picker, receiving a success flag and the loaded Friend list.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.Friend;

import java.util.List;

/**
 * 选择宅友（发送名片）
 */
public interface ChooseZhaiYouContract {
    interface View extends BaseView {
        void onLoadAllSetFriendsResult(boolean result_t, List<Friend> result_f);
    }
}
