/*
 * Binds a wheel picker to a two-item list of live modes (voice, then video) and tracks the
 * selected mode label. init must run first, since the list is empty until then. The selection is
 * then updated both by wheel scrolling and by setPriceValue.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.adapter.SingleLiveChangeWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SingleLiveModelChangeChooserController implements OnWheelChangedListener {

	private Context context;
	private WheelView priceView;
	private SingleLiveChangeWheelAdapter priceAdapter;
	private String curLiveModel;
	/**
	 * Wheel item index equals list index: 0 is voice, 1 is video.
	 */
	private List<String>  modelList = new ArrayList<String>() ;

	private SingleLiveModelChangeChooserController(Context context, WheelView priceView) {
		super();
		this.context = context;
		this.priceView = priceView;
	}
	public static SingleLiveModelChangeChooserController newInstance(Context context, WheelView priceView){
		return new SingleLiveModelChangeChooserController(context,priceView);
	}
	
	public void init(){
		// Items are appended on each call, so init is meant to run once per instance.
		modelList.add(context.getString(R.string.voice_live));
		modelList.add(context.getString(R.string.video_live));
		priceAdapter = new SingleLiveChangeWheelAdapter(context, modelList);
		priceView.setViewAdapter(priceAdapter);
		priceView.addChangingListener(this);
	}

	@Override
	public void onChanged(WheelView changedView, int oldValue, int newValue) {
		// Reads the wheel's current item rather than newValue, mapping that index back to its
		// label.
		curLiveModel = modelList.get(priceView.getCurrentItem());
	}

	public void setPriceValue(String liveModel){
		curLiveModel = liveModel;
		// A label not in the list gives -1, though curLiveModel still keeps the given label.
		int curPrice = modelList.indexOf(curLiveModel);
		priceView.setCurrentItem(curPrice);
	}
	/**
	 * Null until the wheel moves or setPriceValue is called.
	 */
	public String getLiveModel(){
		return curLiveModel;
	}
}
