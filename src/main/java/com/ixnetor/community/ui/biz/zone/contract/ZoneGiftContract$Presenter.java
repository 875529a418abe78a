/*
 * Standalone gift presenter base holding model and view; setMV must run before subclass code uses
 * either field.
 */
package com.ixnetor.community.ui.biz.zone.contract;

public abstract  class ZoneGiftContract$Presenter{
    protected ZoneGiftContract$Model model;
    protected ZoneGiftContract$View view;

    public void setMV(ZoneGiftContract$Model model, ZoneGiftContract$View view) {
        this.model = model;
        this.view = view;
    }
}
