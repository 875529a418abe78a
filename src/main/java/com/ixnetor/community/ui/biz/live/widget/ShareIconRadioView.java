/*
 * Keeps a single-choice row of four share buttons inside linear_group and maps the selected one to
 * an integer share type. Clicks update the selection and are passed on to an optional listener.
 * After setButtonAllSelectState, every button stays selected and clicks are only forwarded.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;

public class ShareIconRadioView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private LinearLayout linearGroup;

	private boolean isDirectShare = false;

	public ShareIconRadioView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ShareIconRadioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public void initView() {
		LayoutInflater.from(context).inflate(R.layout.view_share_icon_radio_view, this,
			true);
		linearGroup = (LinearLayout) findViewById(R.id.linear_group);
		setViewOnClickListener();
		// The view starts with ib_to_friends selected, so getCurrentShareType returns 2 until the
		// user picks another button.
		setCurrentSelect(findViewById(R.id.ib_to_friends));
	}

	public void setViewOnClickListener() {
		findViewById(R.id.ib_to_qq).setOnClickListener(this);
		findViewById(R.id.ib_to_weixin).setOnClickListener(this);
		findViewById(R.id.ib_to_friends).setOnClickListener(this);
		findViewById(R.id.ib_to_weibo).setOnClickListener(this);
	}

	/**
	 * Selects the given child and deselects all others. Tapping the button that is already
	 * selected deselects it too, leaving none selected, and getCurrentShareType then returns -1.
	 */
	private void setCurrentSelect(View view) {
		int childCount = linearGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = linearGroup.getChildAt(i);
			if (childAt.equals(view) && ( !childAt.isSelected())) {
				childAt.setSelected(true);
			} else {
				if (childAt.isSelected()) {
					childAt.setSelected(false);
				}
			}
		}
	}


	/**
	 * Returns the type of the first selected child. After setButtonAllSelectState that is the
	 * first child in linear_group.
	 */
	public int getCurrentShareType(){
		int childCount = linearGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = linearGroup.getChildAt(i);
			if (childAt.isSelected()) {
				return getShareType(childAt);
			}
		}
		return -1;
	}
	@Override
	public void onClick(View view) {
		if ( !isDirectShare){
			setCurrentSelect(view);
			if (listener != null) {
				listener.shareOnClickListener(view);
			}
		}else {
			if (listener != null) {
				listener.shareOnClickListener(view);
			}
		}

	}

	/**
	 * Maps ib_to_weixin to 1, ib_to_friends to 2, ib_to_weibo to 3 and ib_to_qq to 4. Any other
	 * view gives -1.
	 */
	public int getShareType(View view) {
		switch (view.getId()) {
			case R.id.ib_to_qq:
				return 4;
			case R.id.ib_to_weixin:
				return 1;
			case R.id.ib_to_friends:
				return 2;
			case R.id.ib_to_weibo:
				return 3;
			default:
				return -1;
		}
	}

	private ShareOnClickListener listener;

	public void setShareOnClickListener(ShareOnClickListener listener) {
		this.listener = listener;
	}

	public interface ShareOnClickListener {
		public void shareOnClickListener(View view);
	}

	/**
	 * Once called, isDirectShare stays true, so later clicks no longer change selection.
	 */
	public void setButtonAllSelectState() {
		isDirectShare = true;
		int childCount = linearGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = linearGroup.getChildAt(i);
			childAt.setSelected(true);
		}

	}
}
