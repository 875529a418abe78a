package com.ixnetor.community.entity.biz;

public class SearchFriendListBean {

    public static class DataBean {
    }
}
