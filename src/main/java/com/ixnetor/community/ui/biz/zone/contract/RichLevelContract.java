package com.ixnetor.community.ui.biz.zone.contract;

public interface RichLevelContract {
    interface Model extends RichLevelContract$Model {
    }

    abstract class Presenter extends RichLevelContract$Presenter {
    }

    interface View extends RichLevelContract$View {
    }
}
