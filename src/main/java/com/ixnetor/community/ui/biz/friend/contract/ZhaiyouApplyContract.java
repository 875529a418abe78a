package com.ixnetor.community.ui.biz.friend.contract;

public interface ZhaiyouApplyContract {
    interface Model extends ZhaiyouApplyContract$Model {
    }

    abstract class Presenter extends ZhaiyouApplyContract$Presenter {
    }

    interface View extends ZhaiyouApplyContract$View {
    }
}
