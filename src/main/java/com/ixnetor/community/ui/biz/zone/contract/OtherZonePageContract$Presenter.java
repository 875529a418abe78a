/*
 * Binds the other-zone model and view types to the shared zone presenter without adding any
 * methods.
 */
package com.ixnetor.community.ui.biz.zone.contract;

public abstract class OtherZonePageContract$Presenter extends ZoneBaseContract$Presenter<OtherZonePageContract$Model, OtherZonePageContract$View> {
}
