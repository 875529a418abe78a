/*
 * Holds the four ViewZoneItem rows of the profile stats block. The subclass constructor passes
 * them in, and they are kept as public final fields. setResult is declared for a ZoneDataEntity,
 * the same variable type the header binding uses.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.ui.widget.ViewZoneItem;

public abstract class LayoutMyInfoItemPartBinding extends ViewDataBinding {

    /**
     * 橙钻数目
     */
    @NonNull
    public final ViewZoneItem orangeDiamond;
    /**
     * 橙票数目
     */
    @NonNull
    public final ViewZoneItem orangeTicket;
    //富人因子
    @NonNull
    public final ViewZoneItem richManFactor;
    @NonNull
    public final ViewZoneItem zoneCharmCountItem;

    /**
     * Views arrive in this parameter order whatever their slots; the subclass maps slots 3, 4, 2
     * and 1 onto these four parameters.
     */
    protected LayoutMyInfoItemPartBinding(Object bindingComponent, View root, int localFieldCount
            , ViewZoneItem orangeDiamond
            , ViewZoneItem orangeTicket
            , ViewZoneItem richManFactor
            , ViewZoneItem zoneCharmCountItem
    ) {
        // The subclass passes 0 local fields, so no observable is tracked.
        super(bindingComponent, root, localFieldCount);
        this.orangeDiamond = orangeDiamond;
        this.orangeTicket = orangeTicket;
        this.richManFactor = richManFactor;
        this.zoneCharmCountItem = zoneCharmCountItem;
    }

    public abstract void setResult(@Nullable ZoneDataEntity result);
}
