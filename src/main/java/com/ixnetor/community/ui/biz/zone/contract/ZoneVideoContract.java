package com.ixnetor.community.ui.biz.zone.contract;

public interface ZoneVideoContract {
    interface Model extends ZoneVideoContract$Model {
    }

    abstract class VideoPresenter extends ZoneVideoContract$VideoPresenter {
    }

    interface View extends ZoneVideoContract$View {
    }
}
