package com.ixnetor.community.ui.biz.zone.contract;

public interface MyZonePageContract {
    interface Model extends MyZonePageContract$Model {
    }

    abstract class Presenter extends MyZonePageContract$Presenter {
    }

    interface View extends MyZonePageContract$View {
    }
}
