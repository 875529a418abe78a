/*
 * Inflates view_album_item into itself and keeps its name TextView, so update only has to set the
 * album's name on it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumEntity;

/**
 * One row of the album chooser: the album's name.
 */
public class AlbumItemView extends LinearLayout {

    private final TextView nameView;

    public AlbumItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_album_item, this, true);
        nameView = (TextView) findViewById(R.id.tv_album_name);
    }

    /**
     * Reads only getName, so the same row can show another album by calling this again.
     */
    public void update(AlbumEntity album) {
        nameView.setText(album.getName());
    }
}
