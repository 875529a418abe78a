/*
 * Data binding adapters that let layout XML set an AbsListView's list adapter and item-click
 * listener through the "adapter" and "onItemClick" attributes, each passing the bound value
 * straight to the view.
 */
package com.kelin.mvvmlight.bindingadapter.abslistview;

import android.databinding.BindingAdapter;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class ViewBindingAdapter {

    @BindingAdapter("adapter")
    public static void setAdapter(AbsListView absListView, ListAdapter adapter) {
        absListView.setAdapter(adapter);
    }

    @BindingAdapter("onItemClick")
    public static void setOnItemClickListener(AbsListView listView, AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

}
