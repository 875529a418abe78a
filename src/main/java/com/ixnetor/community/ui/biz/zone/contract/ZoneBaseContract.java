package com.ixnetor.community.ui.biz.zone.contract;

public interface ZoneBaseContract {
    interface Model extends ZoneBaseContract$Model {
    }

    abstract class Presenter<M extends ZoneBaseContract$Model, T extends ZoneBaseContract$View> extends ZoneBaseContract$Presenter<M, T> {
    }

    interface View extends ZoneBaseContract$View {
    }
}
