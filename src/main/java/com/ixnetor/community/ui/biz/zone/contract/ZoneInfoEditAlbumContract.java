package com.ixnetor.community.ui.biz.zone.contract;

public interface ZoneInfoEditAlbumContract {
    interface Model extends ZoneInfoEditAlbumContract$Model {
    }

    interface View extends ZoneInfoEditAlbumContract$View {
    }

    abstract class ZoneInfoEditPresenter extends ZoneInfoEditAlbumContract$ZoneInfoEditPresenter {
    }
}
