/*
 * Loads all cities off the main thread, sorts them by pinyin initial, and hands the sorted list to
 * the view on the main thread.
 */
package com.ixnetor.community.ui.biz.location.presenter;

import com.ixnetor.community.entity.biz.CityEntity;
import com.ixnetor.community.ui.biz.location.contract.LocationContract$Presenter;
import com.ixnetor.community.ui.biz.location.contract.LocationContract$View;
import com.ixnetor.community.ui.biz.location.helper.PullCityParserUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationPresenter extends LocationContract$Presenter {
	
	private List<CityEntity> cityEntities;
	
	/**
	 * Compares only the first pinyin character, so "beijing" and "baoding" tie; Collections.sort
	 * is stable, so tied cities keep their XML order.
	 */
	private Comparator comparator = (Comparator<CityEntity>) (o1, o2) -> {
		String pinyinA = o1.getPinyin().substring(0, 1);
		String pinyinB = o2.getPinyin().substring(0, 1);
		return pinyinA.compareTo(pinyinB);
	};
	
	
	public void loadData() {
		Observable.<List<CityEntity>>create(subscriber -> {
			// Parsing and sorting run on the io scheduler; the result is kept in the field and
			// emitted once.
			cityEntities = PullCityParserUtils.getAllCities(getContext());
			Collections.sort(cityEntities,comparator);
			subscriber.onNext(cityEntities);
			subscriber.onCompleted();
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CityEntity>>() {
			@Override
			public void onCompleted() {
			
			}
			
			@Override
			public void onError(Throwable e) {
			
			}
			
			@Override
			public void onNext(List<CityEntity> cityEntities) {
				// Runs on the main thread because of observeOn, so the view can touch its widgets
				// here.
				view.loadDataResult(cityEntities);
			}
		});
	}
	
}
