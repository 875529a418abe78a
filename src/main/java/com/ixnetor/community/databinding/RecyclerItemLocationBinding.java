/*
 * Declares the city-name text view of a location list row and the CityEntity variable whose name
 * fills it. The subclass in this document performs the actual binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.entity.biz.CityEntity;

public abstract class RecyclerItemLocationBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCityName;
    /**
     * The bound city, which may be null.
     */
    @Bindable
    protected CityEntity mCityBean;

    protected RecyclerItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCityName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCityName = tvCityName;
    }
}
