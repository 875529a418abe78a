package com.ixnetor.community.ui.biz.zone.contract;

public interface ZonePhotoPreViewContract {
    interface Model extends ZonePhotoPreViewContract$Model {
    }

    interface View extends ZonePhotoPreViewContract$View {
    }

    abstract class ZonePhotoPreViewPresenter extends ZonePhotoPreViewContract$ZonePhotoPreViewPresenter {
    }
}
