package com.ixnetor.community.ui.biz.zone.contract;

/**
 * Inherits requestVideoAndAudio and requestZonePersonalInfo from the shared zone presenter.
 */
public abstract class MyZonePageContract$Presenter extends ZoneBaseContract$Presenter<MyZonePageContract$Model, MyZonePageContract$View> {
}
