/*
 * Pages a ViewPager through a caller-supplied list of ready-made views, one view per page, which
 * it attaches and detaches rather than inflates. setGridViewList must be called before the pager
 * queries it; until then the count is zero.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.util.LogUtils;

import java.util.List;

public class ActionPagerAdapter extends PagerAdapter{

	private List<View> gridViewList;
	
	@Override
	public int getCount() {
		return gridViewList == null ? 0 : gridViewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LogUtils.debug("instantiateItem..." + position);
		View view = gridViewList.get(position);
		// A view can have only one parent, so a page still held by an earlier container is
		// detached first; addView would throw otherwise.
		ViewGroup parent = (ViewGroup) view.getParent();
		if(parent!=null){
			parent.removeView(view);
		}
		container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return gridViewList.get(position);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		LogUtils.debug("destroyItem..." + position);
		container.removeView(gridViewList.get(position));
	}

	public void setGridViewList(List<View> gridViewList) {
		this.gridViewList = gridViewList;
	}
}
