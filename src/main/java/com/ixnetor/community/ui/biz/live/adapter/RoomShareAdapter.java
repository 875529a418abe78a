/*
 * Supplies share targets to an AdapterView and builds each cell in code from a ShareBean's icon
 * resource and name. A cell is a RelativeLayout with the icon centered at the top and the name
 * below it. It carries LinearLayout parameters with zero width and weight 1.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ShareBean;

import java.util.List;

public class RoomShareAdapter extends BaseAdapter {
    private List<ShareBean> data;
    private Context context;

    public RoomShareAdapter(Context context, List<ShareBean> data) {
        this.context = context;
        this.data = data;
        context.getResources().getDimensionPixelSize(R.dimen.room_member_head_width);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ShareBean getItem(int position) {
        // With no data the item is null, and getCount is then 0.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new RelativeLayout and assigns it to convertView, so a recycled view
        // handed in is never reused.
        convertView = new RelativeLayout(context);
        // Zero width with weight 1 lets a LinearLayout-style parent split its width among the
        // cells, with 20dp margins above and below.
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.weight = 1;
        relativeParams.topMargin = DensityUtil.dip2px(context, 20);
        relativeParams.bottomMargin = DensityUtil.dip2px(context, 20);
        ImageView iconView = new ImageView(context);
        // The fixed id lets the name's BELOW rule refer to the icon.
        iconView.setId(R.id.image_view);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconView.setImageResource(data.get(position).resId);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ((RelativeLayout) convertView).addView(iconView, iconParams);

        TextView nameView = new TextView(context);
        // The dimension is read in pixels, so the size is set with COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_small_12sp));
        nameView.setTextColor(0xFFFFFFFF);
        nameView.setShadowLayer(8, 0, 0, 0xFFFFFFFF);
        nameView.setText(data.get(position).name);
        // The name is built and positioned but starts hidden, so only the icon shows unless
        // something later makes the name visible.
        nameView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        nameParams.addRule(RelativeLayout.BELOW, iconView.getId());
        nameParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_smallest);
        ((RelativeLayout) convertView).addView(nameView, nameParams);
        convertView.setLayoutParams(relativeParams);
        return convertView;
    }
}
