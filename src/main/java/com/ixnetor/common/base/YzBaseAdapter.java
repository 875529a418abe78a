package com.ixnetor.common.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of models; subclasses only make the item views.
 */
public abstract class YzBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> models;

    public YzBaseAdapter(Context context, List<T> models) {
        this.context = context;
        this.models = models == null ? new ArrayList<T>() : models;
    }

    /**
     * Replaces the models and redraws the list.
     */
    public void update(List<T> models) {
        this.models = models == null ? new ArrayList<T>() : models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
