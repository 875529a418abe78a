/*
 * Backs a grid of emoji characters: each cell is an EmojiconTextView whose text is the bean's
 * emoji string. setData replaces the list without notifying, so the owner refreshes the grid; with
 * no data the count is zero and getItem returns null.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class EmojExpressionAdapter extends BaseAdapter {

	private Context context;

	public EmojExpressionAdapter(Context context) {
		super();
		this.context = context;
	}

	private List<EmojiBean> data;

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
			convertView = LayoutInflater.from(context).inflate(R.layout.view_expression_emoj, null);
			holder = new ViewHolder();
			// The holder is tagged and filled only on inflation; recycled views reuse the tagged
			// holder, so only the text is rebound.
			convertView.setTag(holder);
			holder.ivIcon = (EmojiconTextView) convertView.findViewById(R.id.iv_icon);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		EmojiBean bean = data.get(position);
		
		String emoj = bean.getEmojiString();
		
		holder.ivIcon.setText(emoj);

		return convertView;
	}

	private static class ViewHolder {
		private EmojiconTextView ivIcon;
	}

	public void setData(List<EmojiBean> data) {
		this.data = data;
	}

}
