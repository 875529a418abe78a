package com.ixnetor.community.ui.biz.album.contract;

/**
 * 本地相册选择
 */
public interface AlbumSelectContract {
    interface Model extends AlbumSelectContract$Model {
    }

    interface View extends AlbumSelectContract$View {
    }

    abstract class Presenter extends AlbumSelectContract$Presenter {
    }
}
