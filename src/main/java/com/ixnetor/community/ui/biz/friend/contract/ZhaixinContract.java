package com.ixnetor.community.ui.biz.friend.contract;

public interface ZhaixinContract {
    interface Model extends ZhaixinContract$Model {
    }

    abstract class Presenter extends ZhaixinContract$Presenter {
    }

    interface View extends ZhaixinContract$View {
    }
}
