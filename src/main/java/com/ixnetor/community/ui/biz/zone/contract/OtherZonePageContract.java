package com.ixnetor.community.ui.biz.zone.contract;

public interface OtherZonePageContract {
    interface Model extends OtherZonePageContract$Model {
    }

    abstract class Presenter extends OtherZonePageContract$Presenter {
    }

    interface View extends OtherZonePageContract$View {
    }
}
