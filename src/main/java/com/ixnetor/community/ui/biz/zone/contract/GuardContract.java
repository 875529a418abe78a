package com.ixnetor.community.ui.biz.zone.contract;

public interface GuardContract {
    abstract class GuardPresenter extends GuardContract$GuardPresenter {
    }

    interface Model extends GuardContract$Model {
    }

    interface View extends GuardContract$View {
    }
}
