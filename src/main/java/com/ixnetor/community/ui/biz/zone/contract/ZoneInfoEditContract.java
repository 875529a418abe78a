package com.ixnetor.community.ui.biz.zone.contract;

public interface ZoneInfoEditContract {
    interface Model extends ZoneInfoEditContract$Model {
    }

    interface View extends ZoneInfoEditContract$View {
    }

    abstract class ZoneInfoEditPresenter extends ZoneInfoEditContract$ZoneInfoEditPresenter {
    }
}
