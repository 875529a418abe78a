package com.ixnetor.community.ui.biz.zone.contract;

public interface ZoneVideoPlayContract {
    interface View extends ZoneVideoPlayContract$View {
    }

    abstract class ZoneVideoPlayPresenter extends ZoneVideoPlayContract$ZoneVideoPlayPresenter {
    }
}
