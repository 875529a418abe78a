/*
 * Supplies two friend search sources: a paged web search handled by HttpUtils, and a local
 * database search. The local search maps matching Friend records into the same
 * SearchFriendListBean shape, so callers can treat both results the same way.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract$Model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendModel implements SearchFriendContract$Model {
    @Override
    public ObservableWrapper<SearchFriendListBean> getWebSearchAddFriendList(String keyword, int startIndex, int pageSize) {
        // Pagination is passed straight through as start index and page size.
        return HttpUtils.requestHomeSearchAddFriend(keyword,startIndex,pageSize);
    }

    @Override
    public ObservableWrapper<SearchFriendListBean> getLocalSearchFriendList(final String keyword, final int pageSize) {
        return ObservableWrapper.create(new ObservableOnSubscribe<SearchFriendListBean>() {
            @Override
            public void subscribe(ObservableEmitter<SearchFriendListBean> emitter) {
                // The lookup runs when the observable is subscribed, not when this method is
                // called, and pageSize is passed to it.
                List<Friend> friends = FriendManager.getInstance().getMatchingByFriends(keyword,pageSize);
                SearchFriendListBean searchFriendList = new SearchFriendListBean();
                List<SearchFriendListBean.DataBean> dataBeanList = new ArrayList<>();
                SearchFriendListBean.DataBean dataBean;
                for (Friend friend : friends) {
                    dataBean = new SearchFriendListBean.DataBean();
                    // The string uid is parsed to an int, so a non-numeric uid throws
                    // NumberFormatException.
                    dataBean.setUid(Integer.valueOf(friend.uid));
                    dataBean.setFaceimg(friend.face);
                    dataBean.setLev(friend.lev);
                    dataBean.setLevel(friend.level);
                    dataBean.setNickname(friend.nickname);
                    dataBeanList.add(dataBean);
                }
                searchFriendList.setData(dataBeanList);
                // Emits one bean, then completes; no matches give a bean with an empty data list.
                emitter.onNext(searchFriendList);
                emitter.onComplete();
            }
        });
    }

}
