package com.ixnetor.community.ui.biz.friend.contract;

public interface ZhaiyouContract {
    interface Model extends ZhaiyouContract$Model {
    }

    abstract class Presenter extends ZhaiyouContract$Presenter {
    }

    interface View extends ZhaiyouContract$View {
    }
}
