/*
 * Backs a grid of GIF expressions stored as app assets: each cell is a GifImageView, and the image
 * loader fetches the asset by URL into a GifTarget that wraps the view. setData replaces the list
 * without notifying; getCount and getItem return zero and null until it is set.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnetor.common.util.AndroidUrlUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.helper.GifTarget;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ExpressionAdapter extends BaseAdapter {

	private Context context;

	public ExpressionAdapter(Context context) {
		super();
		this.context = context;
	}
	
	private List<ExpressionEntity> data;

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_expression, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.ivIcon = (GifImageView) convertView.findViewById(R.id.iv_icon);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ExpressionEntity entity = data.get(position);
		String path = entity.path;
		// The entity's path is used twice, turned into an asset URL for the loader and handed to
		// the GifTarget along with the view to draw into; each bind starts a new load for the
		// reused view.
		ImageLoaderHelper.getInstance().loadImageView(context, AndroidUrlUtils.getAssetFileUrl(path), new GifTarget(holder.ivIcon, path, true));
		
		return convertView;
	}
	
	private static class ViewHolder{
		private GifImageView ivIcon;
	}

	public void setData(List<ExpressionEntity> data) {
		this.data = data;
	}

}
