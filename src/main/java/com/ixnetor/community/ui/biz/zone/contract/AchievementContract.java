package com.ixnetor.community.ui.biz.zone.contract;

public interface AchievementContract {
    interface Model extends AchievementContract$Model {
    }

    abstract class Presenter extends AchievementContract$Presenter {
    }

    interface View extends AchievementContract$View {
    }
}
