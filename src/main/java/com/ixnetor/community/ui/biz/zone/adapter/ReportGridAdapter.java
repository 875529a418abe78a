/*
 * Shows report picture bitmaps in a grid, each cell a square a quarter of the screen width wide.
 * The listener from setListener is put on the last cell only while the list holds three or fewer
 * bitmaps. setmBitmapList replaces the list and, above three entries, removes its last element
 * from that same list object, so the caller's list changes too. getView reuses the tagged
 * ViewHolder of a recycled cell.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;

import java.util.List;

public class ReportGridAdapter extends BaseAdapter {
    private List<Bitmap> mBitmapList;
    private Context mContext;
    private View.OnClickListener listener;
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public ReportGridAdapter(List<Bitmap> bitmapList, Context mContext) {
        this.mBitmapList = bitmapList;
        this.mContext = mContext;
    }

    public void setmBitmapList(List<Bitmap> mBitmapList) {
        this.mBitmapList = mBitmapList;

        // Four bitmaps become three. One element is removed per call, so a list of five keeps
        // four.
        if(mBitmapList.size()>3){
            mBitmapList.remove(mBitmapList.size()-1);
        }
    }

    @Override
    public int getCount() {
        return mBitmapList.size();
    }


    @Override
    public Object getItem(int position) {
        return mBitmapList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_report_pic_gridview, null, false);
            holder = new ViewHolder();
            // A 1080 px wide screen gives 270 px squares.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) / 4, ScreenUtils.getScreenWidth(mContext) / 4);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.pic_show_iv);
            holder.mImageView.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mImageView.setImageBitmap(mBitmapList.get(position));
        // Enabled state is set in both branches because cells are reused. With three bitmaps only
        // position 2 is clickable, and with four or more no cell is.
        if(mBitmapList.size()<=3&&position==(mBitmapList.size()-1)){
            convertView.setEnabled(true);
            convertView.setOnClickListener(listener);
        }else {
            convertView.setEnabled(false);
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView mImageView;

    }
}
