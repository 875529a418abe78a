/*
 * Shows a city picker: a list of all cities grouped under sticky pinyin-letter headers, with a
 * header view above it showing the current located city and up to six hot cities. initView sets up
 * the list and the header view, then asks the presenter to load data. The presenter answers
 * through loadDataResult, which fills the adapter and attaches it. The location label starts a
 * location request when it is built and again on each click.
 */
package com.ixnetor.community.ui.biz.location.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChooseCityBinding;
import com.ixnetor.community.entity.biz.CityEntity;
import com.ixnetor.community.helper.BDLocationManager;
import com.ixnetor.community.ui.biz.location.adapter.LocationRecyclerAdapter;
import com.ixnetor.community.ui.biz.location.contract.LocationContract$View;
import com.ixnetor.community.ui.biz.location.helper.PullCityParserUtils;
import com.ixnetor.community.ui.biz.location.model.CityModel;
import com.ixnetor.community.ui.biz.location.presenter.LocationPresenter;

import java.util.List;

public class ChooseCityFragment extends BaseFragment<FragmentChooseCityBinding,CityModel,LocationPresenter>
	implements LocationContract$View, Animator.AnimatorListener {
	private View headerView;
	private LocationRecyclerAdapter recyclerAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_choose_city;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		recyclerAdapter = new LocationRecyclerAdapter();
		binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
		// The decoration reads header ids and header views from the same adapter instance that
		// loadDataResult attaches later, so the two must stay one object.
		binding.recyclerview.addItemDecoration(new StickyRecyclerHeadersDecoration(recyclerAdapter));
		// Built before loadData is called, so headerView is already set when loadDataResult
		// attaches it.
		initHeaderView();
		presenter.loadData();
	}
	
	@Override
	public void onAnimationStart(Animator animation) {

	}
	
	
	@Override
	public void onAnimationEnd(Animator animation) {
	
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
	
	}
	
	@Override
	public void onAnimationRepeat(Animator animation) {
	
	}
	
	@Override
	public void loadDataResult(List<CityEntity> cityEntities) {
		// Entities are set before the adapter is attached, because the adapter's item count and
		// bindings read that list.
		recyclerAdapter.setCityEntities(cityEntities);
		binding.recyclerview.setAdapter(recyclerAdapter);
		binding.recyclerview.setHeadView(headerView);
	}
	
	
	private void initHeaderView() {
		headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_search_city_header, null);
		TextView locationText = (TextView) headerView.findViewById(R.id.tv_locationName);
		startLocation(locationText);
		locationText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startLocation(locationText);
			}
		});
		int[] hotCityIds = new int[]{
			R.id.tv_hot_city1, R.id.tv_hot_city2, R.id.tv_hot_city3, R.id.tv_hot_city4, R.id.tv_hot_city5,
			R.id.tv_hot_city6
		};
		// All six slots start hidden and the loop below shows only as many as there are hot
		// cities, e.g. four hot cities leave slots five and six invisible.
		for (int id : hotCityIds)
			headerView.findViewById(id).setVisibility(View.INVISIBLE);
		
		List<CityEntity> hotCities = PullCityParserUtils.getHotCities(getContext());
		// Capped at six because hotCityIds holds only six slots, and the loop below indexes that
		// array by list position.
		if (hotCities.size() > 6) {
			hotCities = hotCities.subList(0, 6);
		}
		
		for (int i = 0; i < hotCities.size(); i++) {
			CityEntity cityEntity = hotCities.get(i);
			TextView text = (TextView) headerView.findViewById(hotCityIds[i]);
			text.setVisibility(View.VISIBLE);
			text.setText(cityEntity.getName());
		}
		
	}
	
	
	private void startLocation(final TextView locationText) {
		// Shows the in-progress text until the callback replaces it with the located city name or
		// the failure text.
		locationText.setText(R.string.is_location);
		BDLocationManager.getInstance().startLocation(new BDLocationManager.BDLocationCallBack() {
			@Override
			public void onLocationCallBack(boolean isSuccessLocated, BDLocationManager.LocationBean location) {
				if (isSuccessLocated) {
					String locatedCityName = location.getLocatedCityName();
					locationText.setText(locatedCityName);
				} else {
					locationText.setText(R.string.location_fail);
				}
				
			}
		},this);
	}
}
