/*
 * Activity that sets layout_test as its content directly in onCreate, while getLayoutId returns 0.
 */
package com.ixnetor.community;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixnetor.common.base.BaseActivity;

public class TestActivity extends BaseActivity
{

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_test);
	}

	@Override
	protected int getLayoutId()
	{
		return 0;
	}
}
