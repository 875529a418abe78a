/*
 * Model for the add-friend screen: it fetches friend suggestions from the server through
 * HttpUtils, passing the given code, the account's current city code and the page size.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract$Model;

public class AddFriendModel implements AddFriendContract$Model {

    @Override
    public ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String cityCode,int pageNo, int pageSize) {
        return HttpUtils.requestHomeSearchAddFriend(cityCode, AccountInfoUtils.getCurrentCityCode(), pageSize);
    }

}
