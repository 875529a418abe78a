package com.ixnetor.community.ui.biz.yzmsg.contract;

public interface YzNotificationContract {
    interface Model extends YzNotificationContract$Model {
    }

    abstract class Presenter extends YzNotificationContract$Presenter {
    }

    interface View extends YzNotificationContract$View {
    }
}
