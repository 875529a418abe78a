/*
 * Binds a WheelView to a fixed list of salary ranges and tracks the selected range as a string.
 * init must run first: it builds the list and adapter and registers this controller as the change
 * listener, and onChanged and setSalaryValue rely on salaryList being set.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.zone.adapter.SalaryWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SalaryChooserController implements OnWheelChangedListener {
    private WheelView weightView;
    private List<String> salaryList;
    private SalaryWheelAdapter weightAdapter;
    private String curSalary;
    private final String[] salaryArray = new String[] {"还没工作呢", "1000-3000", "3000-5000", "5000-8000", "8000-12000", "12000-20000", "20000以上"};
    private Context context;

    private SalaryChooserController(Context context, WheelView weightView) {
        this.context = context;
        this.weightView = weightView;
    }

    public static SalaryChooserController newInstance(Context context, WheelView wheel) {
        return new SalaryChooserController(context, wheel);
    }

    public void init() {
        salaryList = new ArrayList<String>();
        for (int i = 0; i < salaryArray.length; i++) {
            salaryList.add(salaryArray[i]);
        }
        weightAdapter = new SalaryWheelAdapter(context, salaryList);
        weightView.setViewAdapter(weightAdapter);
        weightView.addChangingListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item rather than newValue.
        curSalary = salaryList.get(weightView.getCurrentItem());
    }

    /** 设置薪水 */
    public void setSalaryValue(String salary) {
        curSalary = salary;
        // A value not in the list resets both the wheel and curSalary to the first entry; for
        // example "abc" gives index -1 and selects "还没工作呢".
        int index = salaryList.indexOf(salary);
        if(index == -1){
            weightView.setCurrentItem(0);
            curSalary = salaryArray[0];
        } else {
            weightView.setCurrentItem(index);
        }
    }

    // 获取薪水
    public String getSalaryValue() {
        return curSalary;
    }
}
