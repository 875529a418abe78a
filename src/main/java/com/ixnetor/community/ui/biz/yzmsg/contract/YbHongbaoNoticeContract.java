package com.ixnetor.community.ui.biz.yzmsg.contract;

public interface YbHongbaoNoticeContract {
    interface Model extends YbHongbaoNoticeContract$Model {
    }

    abstract class Presenter extends YbHongbaoNoticeContract$Presenter {
    }

    interface View extends YbHongbaoNoticeContract$View {
    }
}
