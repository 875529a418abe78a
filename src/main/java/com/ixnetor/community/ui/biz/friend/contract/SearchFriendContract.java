package com.ixnetor.community.ui.biz.friend.contract;

public interface SearchFriendContract {
    interface Model extends SearchFriendContract$Model {
    }

    abstract class Presenter extends SearchFriendContract$Presenter {
    }

    interface View extends SearchFriendContract$View {
    }
}
