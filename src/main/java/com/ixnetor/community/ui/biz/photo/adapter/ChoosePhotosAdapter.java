package com.ixnetor.community.ui.biz.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.YzBaseAdapter;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.ui.widget.PhotoItemView;

import java.util.List;

/**
 * Each photo cell is a PhotoItemView sharing one selection list, limit and listener.
 */
public class ChoosePhotosAdapter extends YzBaseAdapter<PhotoEntity> {
    private final List<PhotoEntity> selectedPhotos;
    private final int maxCount;
    private final String maxTips;
    private final PhotoItemView.OnSelectResultListener listener;

    public ChoosePhotosAdapter(Context context, List<PhotoEntity> photoEntities, List<PhotoEntity> selectedPhotos, int maxCount, String maxTips,
                               PhotoItemView.OnSelectResultListener listener) {
        super(context, photoEntities);
        this.selectedPhotos = selectedPhotos;
        this.maxCount = maxCount;
        this.maxTips = maxTips;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoItemView view;
        if (convertView == null) {
            view = new PhotoItemView(context, listener, selectedPhotos, maxCount, maxTips);
            convertView = view;
        } else {
            view = (PhotoItemView) convertView;
        }
        view.update(models.get(position), position);
        return convertView;
    }
}
