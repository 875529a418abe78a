/*
 * Binds a wheel to weights 40 to 101 and keeps the selected value in curHeight, which changes when
 * the wheel turns or setWeightValue is called. init must run before any other call, since it
 * builds the list and adapter and registers the listener.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.zone.adapter.WeightWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class WeightChooserController implements OnWheelChangedListener {
    private WheelView weightView;
    private List<Integer> weightList;
    private WeightWheelAdapter weightAdapter;
    private Context context;

    public static WeightChooserController newInstance(Context context, WheelView weightView) {
        WeightChooserController controller = new WeightChooserController(context, weightView);
        return controller;
    }

    private int curHeight;

    private WeightChooserController(Context context, WheelView weightView) {
        this.context = context;
        this.weightView = weightView;
    }

    public void init() {
        weightList = new ArrayList<Integer>();
        // Adds 40 to 100 inclusive, then 101: 62 entries, with index 0 holding 40.
        for (int i = 40; i <=100; i++) {
            weightList.add(i);
        }
        weightList.add(101);
        weightAdapter = new WeightWheelAdapter(context, weightList);
        weightView.setViewAdapter(weightAdapter);
        weightView.addChangingListener(this);
        curHeight = weightList.get(0);
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the view's current item rather than newValue, then maps the index to a weight.
        curHeight = weightList.get(weightView.getCurrentItem());
    }

    public void setWeightValue(int weightNum) {
        this.curHeight = weightNum;
        // A weight outside the list, such as 120, gives index -1 for setCurrentItem, while
        // curHeight still becomes 120.
        int index = weightList.indexOf(weightNum);
        weightView.setCurrentItem(index);
    }

    public int getWeightValue() {
        return curHeight;
    }
}
