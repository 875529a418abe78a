/*
 * Connects three wheel views into a year-month-day picker and keeps the selected date in curYear,
 * curMonth and curDay. init builds the year and month lists, attaches the adapters and listeners,
 * and then runs updateYear. Any wheel change cascades downward: year to month to rebuilding the
 * day list to reading the day. Rebuilding the day list is what keeps the day wheel within the
 * chosen month's length.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.zone.adapter.DateWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class DateChooserController implements OnWheelChangedListener {
	private WheelView yearView;
	private WheelView monthView;
	private WheelView dayView;
	private Context context;
	private DateWheelAdapter yearAdapter;
	private DateWheelAdapter monthAdapter;
	private DateWheelAdapter dayAdapter;
	/**
	 * 显示的事年份集合
	 */
	private List<Integer> yearList;
	/**
	 * 显示的是月份集合
	 */
	private List<Integer> monthList;
	/**
	 * 显示的是日集合
	 */
	private List<Integer> dayList;
	/**
	 * 当前年份
	 */
	private int curYear;
	/**
	 * 当前月份
	 */
	private int curMonth;
	/**
	 * 当前日
	 */
	private int curDay;




	public static DateChooserController newInstance( Context context, WheelView yearView, WheelView monthView, WheelView dayView )
	{
		return new DateChooserController(context, yearView, monthView, dayView);
	}


	private DateChooserController( Context context, WheelView yearView, WheelView monthView, WheelView dayView)
	{
		this.context = context;
		this.yearView = yearView;
		this.monthView = monthView;
		this.dayView = dayView;
	}

	/**
	 * 初始化控件
	 */
	public void init( )
	{
		/**
		 * 初始化年份的集合
		 */
		yearList = new ArrayList<Integer>();
		// Years 1980 through the current year, inclusive.
		int lastYear = Calendar.getInstance().get(Calendar.YEAR);
		// Years run from 1980 to the current year inclusive, so the list index 0 is 1980.
		for (int i = 1980; i <= lastYear; i++)
		{
			yearList.add(i);
		}
		curYear = yearList.get(0);


		/**
		 * 初始化月份
		 */
		monthList = new ArrayList<Integer>();
		for (int i = 1; i < 13; i++)
		{
			monthList.add(i);
		}
		curMonth = monthList.get(0);

		// 0 年 1 月 2 日
		yearAdapter = new DateWheelAdapter(context, 0);
		monthAdapter = new DateWheelAdapter(context, 1);
		dayAdapter = new DateWheelAdapter(context, 2);
		yearAdapter.setData(yearList);
		monthAdapter.setData(monthList);
		yearView.setViewAdapter(yearAdapter);
		monthView.setViewAdapter(monthAdapter);
		dayView.setViewAdapter(dayAdapter);

		/**
		 * 设置逛扑句柄,回调函数
		 */
		yearView.addChangingListener(this);
		monthView.addChangingListener(this);
		dayView.addChangingListener(this);

		// Needed so dayList exists before any day read. It also sets curYear before createDayList
		// calls isLeapYear.
		updateYear();
	}

	@Override
	public void onChanged( WheelView wheel, int oldValue, int newValue )
	{
		if (wheel == yearView)
		{
			updateYear();
		} else if (wheel == monthView)
		{
			updateMonth();
		} else if (wheel == dayView)
		{
			updateDay();
		}
	}

	/**
	 * 获取当前年份是否为闰年
	 */
	private boolean isLeapYear()
	{
		// Examples: 2024 and 2000 are leap years; 1900 is not, because it is divisible by 100 but
		// not by 400.
		return ((curYear % 4 == 0 && curYear % 100 != 0) || (curYear % 400 == 0));
	}

	/**
	 * 更新年份
	 */
	private void updateYear()
	{

		/**
		 * 获取当前的索引
		 */
		int cur = yearView.getCurrentItem();
		curYear = yearList.get(cur);

		/**
		 * 重新设置文本
		 */
		updateMonth();
	}

	/**
	 * 更新月份
	 */
	private void updateMonth()
	{
		/**
		 * 获取当前的索引
		 */
		int cur = monthView.getCurrentItem();
		curMonth = monthList.get(cur);

		createDayList();
		updateDay();
	}

	// 创建时间集合
	private void createDayList()
	{
		dayList = new ArrayList<Integer>();
		//总天数
		int date = 0;
		// Month 2 gets 29 or 28 days, even months before 8 get 30, and others get 31.
		if (curMonth == 2)
		{
			if (isLeapYear())
			{
				date = 29;
			} else
			{
				date = 28;
			}
		} else if (curMonth % 2 == 0 && curMonth < 8)
		{
			date = 30;
		}else{
			date = 31;
		}
		// Overrides the earlier branch, so month 9 goes from 31 to 30 days, and month 11 likewise.
		if(curMonth == 9 || curMonth == 11)
		{
			date = 30;
		}

		//生成日期集合
		for (int i = 1; i <= date; i++)
		{
			dayList.add(i);
		}

		dayAdapter.setData(dayList);
		dayView.invalidateWheel( true );
		// If day 31 was selected and the month changes to February with 28 entries, index 30
		// exceeds 27, so the wheel resets to day 1.
		if( dayView.getCurrentItem() > dayList.size() -1)
		{
			dayView.setCurrentItem(0);
		}
	}

	/**
	 * 更新日期
	 */
	private void updateDay()
	{
		int cur = dayView.getCurrentItem();
		curDay = dayList.get(cur);
	}

	/**
	 * 设置默认时间
	 */
	public void setTime(int year, int month, int day)
	{
		this.curYear = year;
		this.curMonth = month;
		this.curDay = day;

		/**
		 * 更新年份、设置索引
		 */
		int yearIndex = yearList.indexOf(year);
		// The year must be in yearList; otherwise indexOf gives -1.
		yearView.setCurrentItem(yearIndex);

		/**
		 * 更新月份、设置索引
		 */
		int monthIndex = monthList.indexOf(month);
		monthView.setCurrentItem(monthIndex);

		/**
		 * 生成天数、更新适配器、设置适配器
		 */
		createDayList();
		dayAdapter.setData(dayList);//设置数据

		int dayIndex = dayList.indexOf(day);
		dayView.setCurrentItem(dayIndex);

	}

	/**
	 * Pads month and day to two digits. For example, 2021, 3, 7 becomes "2021-03-07".
	 */
	public String getDateString()
	{
		String curMonthFormat = curMonth + "";
		String curDayFormat = curDay + "";
		if (curMonth < 10)
		{
			curMonthFormat = "0" + curMonth;
		}
		if (curDay < 10)
		{
			curDayFormat = "0" + curDay;
		}
		return curYear + "-" + curMonthFormat + "-" + curDayFormat;
	}
}
