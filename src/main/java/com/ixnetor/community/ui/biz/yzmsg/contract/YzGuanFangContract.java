package com.ixnetor.community.ui.biz.yzmsg.contract;

public interface YzGuanFangContract {
    interface Model extends YzGuanFangContract$Model {
    }

    abstract class Presenter extends YzGuanFangContract$Presenter {
    }

    interface View extends YzGuanFangContract$View {
    }
}
