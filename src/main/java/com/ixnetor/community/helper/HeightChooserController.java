/*
 * Connects a WheelView to a list of integer heights and keeps the selected value in curHeight.
 * init builds the list, attaches the adapter and registers this class as the wheel's change
 * listener. Wheel changes then update curHeight from the wheel's current position. setHeightValue
 * moves the wheel to a given value. init must run before onChanged or setHeightValue, because both
 * read heightList.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.zone.adapter.HeightWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class HeightChooserController implements OnWheelChangedListener {
	
		private Context context;
		private WheelView heightView;
		
		private HeightWheelAdapter heightAdapter;
		private int curHeight;
		
		private List<Integer> heightList;
		
		public static HeightChooserController newInstance(Context context,WheelView heightView) {
			return new HeightChooserController(context, heightView);
		}
		
		private HeightChooserController(Context context,WheelView heightView) {
			this.context=context;
			this.heightView=heightView;
		}
		
		public void init(){
			heightList = new ArrayList<Integer>();
			// 140 to 200 inclusive gives 61 entries (indexes 0 to 60). 2000 is then added as the
			// last entry, at index 61.
			for (int i = 140; i <= 200; i++) {
				heightList.add(i);
			}
			heightList.add(2000);
			heightAdapter = new HeightWheelAdapter(context, heightList);	
			heightView.setViewAdapter(heightAdapter);
			heightView.addChangingListener(this);
			// curHeight starts at 140, the first entry, until the wheel changes or setHeightValue
			// is called.
			curHeight = heightList.get(0);
		}
		
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// The value is read from the wheel's current item rather than from newValue.
			curHeight = heightList.get(heightView.getCurrentItem());
		}
		
		
		public void setHeightValue(int height){
			curHeight = height;
			// curHeight keeps the given value even when it is not in the list. For example, 139 is
			// kept while indexOf returns -1, and that -1 is passed to setCurrentItem.
			int index = heightList.indexOf(height);
			heightView.setCurrentItem(index);
		}
		
		public int getHeightValue() {
			return curHeight;
		}
		
}
