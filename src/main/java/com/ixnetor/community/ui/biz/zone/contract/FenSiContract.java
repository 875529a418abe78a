package com.ixnetor.community.ui.biz.zone.contract;

public interface FenSiContract {
    interface Model extends FenSiContract$Model {
    }

    abstract class Presenter extends FenSiContract$Presenter {
    }

    interface View extends FenSiContract$View {
    }
}
