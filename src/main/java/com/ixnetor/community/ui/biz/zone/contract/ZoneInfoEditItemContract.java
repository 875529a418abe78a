package com.ixnetor.community.ui.biz.zone.contract;

public interface ZoneInfoEditItemContract {
    interface Model extends ZoneInfoEditItemContract$Model {
    }

    interface View extends ZoneInfoEditItemContract$View {
    }

    abstract class ZoneInfoEditPresenter extends ZoneInfoEditItemContract$ZoneInfoEditPresenter {
    }
}
