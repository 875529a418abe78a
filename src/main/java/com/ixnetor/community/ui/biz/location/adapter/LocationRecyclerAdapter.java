/*
 * Feeds a list of cities into a data-bound recycler list and supplies sticky headers that group
 * consecutive rows by the first letter of each city's pinyin.
 */
package com.ixnetor.community.ui.biz.location.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.CityEntity;

import java.util.List;

public class LocationRecyclerAdapter extends BaseBindingAdapter implements StickyRecyclerHeadersAdapter {
	private List<CityEntity> cityEntities;
	
	public void setCityEntities(List<CityEntity> cityEntities) {
		this.cityEntities = cityEntities;
	}
	
	@Override
	public void onBindView(ViewDataBinding binding, int position) {
		// Reads the list set through setCityEntities, which must be called before any row is bound
		// or counted.
		binding.setVariable(4,cityEntities.get(position));
	}
	
	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.recycler_item_location;
	}
	
	@Override
	public long getHeaderId(int position) {
		// The first row gets id -1, which no character code can equal, so it never shares a header
		// id with later rows; other rows use their first pinyin character, e.g. 'b' (98) for every
		// pinyin starting with b, so neighbouring rows with the same initial share one header.
		if (position == 0)
			return -1;
		else
			return cityEntities.get(position).getPinyin().charAt(0);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recycler_item_city_pinyin_header, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		TextView pinyinText = (TextView) holder.itemView.findViewById(R.id.tv_pinyin);
		// The header shows that first character upper-cased, e.g. a pinyin beginning "shang" shows
		// "S".
		pinyinText.setText(cityEntities.get(position).getPinyin().substring(0,1).toUpperCase());
	}
	
	@Override
	public int getItemCount() {
		return cityEntities.size();
	}
}
