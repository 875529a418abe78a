/*
 * Supplies list rows for albums: each row is an AlbumItemView, reused when the list hands back an
 * old row and refreshed with the album at its position.
 */
package com.ixnetor.community.ui.biz.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.YzBaseAdapter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.ui.widget.AlbumItemView;

import java.util.List;

public class ChooseAlbumAdapter extends YzBaseAdapter<AlbumEntity> {


    public ChooseAlbumAdapter(Context context, List<AlbumEntity> photoEntities) {
        super(context, photoEntities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItemView view;
        // A null convertView means no row is available for reuse, so a new one is built; otherwise
        // the cast assumes the list only recycles rows made here.
        if (convertView == null) {
            view = new AlbumItemView(context);
            convertView = view;
        } else {
            view = (AlbumItemView) convertView;
        }
        view.update(models.get(position));
        LogUtils.debug("更新了-->" + position);
        return convertView;
    }

}
