/*
 * Binds local album folders to list rows, each showing the folder's cover, name and image count.
 * Rows are reused through convertView. Glide loads the cover from the folder's first image file.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.io.File;
import java.util.List;

/**
 * 本地相册文件夹列表：封面、名字、数量
 */
public class AlbumItemAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private final List<LocalAlbumFolderEntity> folders;

    public AlbumItemAdapter(Context context, List<LocalAlbumFolderEntity> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public LocalAlbumFolderEntity getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached, since the list
            // attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album_folder, parent, false);
        }
        LocalAlbumFolderEntity folder = folders.get(position);
        ImageView cover = (ImageView) convertView.findViewById(R.id.iv_album_cover);
        ((TextView) convertView.findViewById(R.id.tv_album_name)).setText(folder.getName());
        ((TextView) convertView.findViewById(R.id.tv_album_count)).setText("(" + folder.getImageNum() + ")");
        // A folder without a cover path has its image cleared, so a reused row does not keep the
        // previous folder's cover.
        if (folder.getFirstImagePath() != null) {
            Glide.with(context).load(new File(folder.getFirstImagePath())).centerCrop().into(cover);
        } else {
            cover.setImageDrawable(null);
        }
        return convertView;
    }
}
