package com.ixnetor.community.ui.biz.friend.contract;

public interface ContactContract {
    interface Model extends ContactContract$Model {
    }

    abstract class Presenter extends ContactContract$Presenter {
    }

    interface View extends ContactContract$View {
    }
}
