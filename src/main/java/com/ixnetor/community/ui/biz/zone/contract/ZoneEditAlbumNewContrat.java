package com.ixnetor.community.ui.biz.zone.contract;

public interface ZoneEditAlbumNewContrat {
    interface Model extends ZoneEditAlbumNewContrat$Model {
    }

    abstract class Presenter extends ZoneEditAlbumNewContrat$Presenter {
    }

    interface View extends ZoneEditAlbumNewContrat$View {
    }
}
