/*
 * Binds a wheel picker to a price list supplied by a helper and tracks the chosen price. The
 * helper and the list are static, so each newInstance call replaces them for every instance. A
 * wheel index maps to a price by looking it up in that shared list.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.myinfo.inter.PrivateLivePriceSetHelperInter;
import com.ixnetor.community.ui.biz.zone.adapter.SingleLivePriceWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SingleLivePriceChooserController implements OnWheelChangedListener {

	private Context context;
	private WheelView priceView;
	private SingleLivePriceWheelAdapter priceAdapter;
	private int curPrice;
	/**
	 * Shared by all instances and overwritten on each newInstance call.
	 */
	private static PrivateLivePriceSetHelperInter sPricesHelper;
	private static List<Integer> sPrices = new ArrayList<Integer>();

	private SingleLivePriceChooserController(Context context, WheelView priceView) {
		super();
		this.context = context;
		this.priceView = priceView;
	}
	public static SingleLivePriceChooserController newInstance(Context context, WheelView priceView, PrivateLivePriceSetHelperInter helper){
		sPricesHelper = helper;
		// Loads prices before construction; a null helper keeps the previous list, which starts
		// empty.
		initData() ;
		return new SingleLivePriceChooserController(context,priceView);
	}
	
	public void init(){
		// The adapter builds its items from the helper itself, so wheel items and sPrices line up
		// only while both come from the same helper list.
		priceAdapter = new SingleLivePriceWheelAdapter(context, sPricesHelper);
		priceView.setViewAdapter(priceAdapter);
		priceView.addChangingListener(this);
	}

	private static void initData() {
		if(sPricesHelper != null)
			sPrices = sPricesHelper.getPricesList();
	}
	
	@Override
	public void onChanged(WheelView changedView, int oldValue, int newValue) {
		// The wheel index must lie within sPrices; for example, prices [10, 20, 50] and item 2
		// give 50.
		curPrice = sPrices.get(priceView.getCurrentItem());
	}

	public void setPriceValue(int value){
		curPrice = value;
		// This local shadows the field and holds the list index: for prices [10, 20, 50], value 20
		// gives index 1, while the field keeps 20. A missing value gives -1.
		int curPrice = sPrices.indexOf(value);
		priceView.setCurrentItem(curPrice);
	}
	/**
	 * Zero until the wheel moves or a value is set.
	 */
	public int getPriceValue(){
		return curPrice;
	}
}
