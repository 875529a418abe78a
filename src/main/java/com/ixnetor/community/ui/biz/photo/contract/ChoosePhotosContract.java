package com.ixnetor.community.ui.biz.photo.contract;

public interface ChoosePhotosContract {
    interface Model extends ChoosePhotosContract$Model {
    }

    abstract class Presenter extends ChoosePhotosContract$Presenter {
    }

    interface View extends ChoosePhotosContract$View {
    }
}
