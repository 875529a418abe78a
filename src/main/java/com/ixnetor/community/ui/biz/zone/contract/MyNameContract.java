package com.ixnetor.community.ui.biz.zone.contract;

public interface MyNameContract {
    interface Model extends MyNameContract$Model {
    }

    abstract class Presenter extends MyNameContract$Presenter {
    }

    interface View extends MyNameContract$View {
    }
}
