package com.ixnetor.community.ui.biz.zone.contract;

public interface ZoneGiftContract {
    interface Model extends ZoneGiftContract$Model {
    }

    abstract class Presenter extends ZoneGiftContract$Presenter {
    }

    interface View extends ZoneGiftContract$View {
    }
}
