/*
 * Drives a single wheel view listing bank names and tracks the chosen name in curName. init must
 * run before getName returns a selection. It sets the first bank by default, and each wheel change
 * or setName call updates the name.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.zone.adapter.FamilyBankAdapter;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class FamilyBankChooserController implements OnWheelChangedListener {
	private WheelView heightView;
	private Context context;
	private FamilyBankAdapter mFamilyBankAdapter;
	private List<String> mBank;



	public static FamilyBankChooserController newInstance( Context context, WheelView view, List<String> bankList )
	{
		return new FamilyBankChooserController(context, view, bankList);
	}


	private FamilyBankChooserController( Context context, WheelView view, List<String> bankList )
	{
		this.context = context;
		this.heightView = view;
		this.mBank = bankList;
	}

	/**
	 * 初始化控件
	 */
	public void init( )
	{
		mFamilyBankAdapter = new FamilyBankAdapter(context, mBank);
		/**
		 * 设置逛扑句柄,回调函数
		 */
		heightView.setViewAdapter(mFamilyBankAdapter);
		heightView.addChangingListener(this);
		// Requires a non-empty list, since the first entry becomes the initial selection.
		curName = mBank.get(0);
	}

	@Override
	public void onChanged( WheelView wheel, int oldValue, int newValue )
	{
		// Reads the wheel's current item rather than newValue, so curName always matches the
		// position shown.
		curName = mBank.get( heightView.getCurrentItem() );
	}

	private String curName;

	public void setName( String name )
	{
		curName = name;
		// A name not in the list gives index -1, while curName still takes the given name.
		int index = mBank.indexOf( name );
		heightView.setCurrentItem( index);
	}

	public String getName( )
	{
		return curName;
	}

}
