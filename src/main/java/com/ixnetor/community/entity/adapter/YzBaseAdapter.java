/*
 * Keeps a list of models behind an Android BaseAdapter. update replaces the contents and add
 * appends to them, and both call notifyDataSetChanged so attached views redraw.
 */
package com.ixnetor.community.entity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter 封装
 */
public class YzBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> models;

    /**
     * A null list is replaced by an empty one, so models is non-null afterwards. A non-null list
     * is kept as the same object, so later update and add calls also change the caller's list.
     */
    public YzBaseAdapter(Context context, List<T> models) {
        this.context = context;
        if (models == null) {
            this.models = new ArrayList<>();
        } else {
            this.models = models;
        }
    }


    public void update(List<T> nodes) {
        if (nodes == null) return;
        models.clear();
        models.addAll(nodes);
        notifyDataSetChanged();
    }

    public void add(List<T> nodes) {
        if (models == null) return;
        models.addAll(nodes);
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return models != null ? models.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public List<T> getItems() {
        return models;
    }
}
