package com.ixnetor.community.ui.biz.friend.contract;

public interface AddFriendContract {
    interface Model extends AddFriendContract$Model {
    }

    abstract class Presenter extends AddFriendContract$Presenter {
    }

    interface View extends AddFriendContract$View {
    }
}
