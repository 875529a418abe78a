/*
 * A bottom-anchored picker dialog that lets the user choose a single video price on a scrolling
 * wheel. The static helper passed to newInstance is handed to the wheel controller when the dialog
 * is created. A preset price, if any, is applied after the controller is initialised. Confirm
 * closes the dialog and reports the wheel's current value to the listener; cancel only closes it.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.SingleLivePriceChooserController;
import com.ixnetor.community.ui.biz.myinfo.inter.PrivateLivePriceSetHelperInter;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;

import kankan.wheel.widget.WheelView;

/**
 * 单点视频定价
 */
public class SingleLivePriceChooserDialog extends CustomDialog implements View.OnClickListener {
	/**
	 * Static, so every instance shares it: each newInstance call replaces the helper, and onCreate
	 * reads whichever helper was set last when it builds the controller.
	 */
	private static PrivateLivePriceSetHelperInter sPricesSetHelper;
	private final int MAX_SHOW_ITEM_COUNT = 5;
	private SingleLivePriceChooserController priceChooserController;
	private Button btnCancel;
	private Button btnConfirm;
	private int priceValue;
	private OnChoosedCompleteLisenter2 onChoosedCompleteListener;

	public SingleLivePriceChooserDialog(Context context, int layoutId) {
		super(layoutId, context);
	}

	/**
	 * The content width is set to the full screen width, so the picker spans the whole bottom
	 * edge.
	 */
	public static SingleLivePriceChooserDialog newInstance(Context mContext, PrivateLivePriceSetHelperInter sPricesSetHelper) {
		SingleLivePriceChooserDialog dialogFragment = new SingleLivePriceChooserDialog(mContext, R.layout.view_voicelive_price_chooser_layout);
		SingleLivePriceChooserDialog.sPricesSetHelper = sPricesSetHelper;
		dialogFragment.mContext = mContext;
		dialogFragment.setWidth(ScreenUtils.getScreenWidth(mContext));
		return dialogFragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getContentView();
		// The controller and wheel are built only once per dialog instance; if onCreate runs
		// again, the existing controller is reused and only re-initialised.
		if (priceChooserController == null) {
			WheelView wvHeight = (WheelView) view.findViewById(R.id.wv_height);
			wvHeight.setVisibleItems(MAX_SHOW_ITEM_COUNT);
			priceChooserController = SingleLivePriceChooserController.newInstance(mContext, wvHeight, sPricesSetHelper);
		}
		priceChooserController.init();
		// A value of zero means no preset, so the wheel keeps the position init() gave it; for
		// example, setPriceValue(30) before showing moves the wheel to 30 after init().
		if (priceValue != 0) {
			priceChooserController.setPriceValue(priceValue);
		}
		btnCancel = (Button) view.findViewById(R.id.bt_cancel);
		btnConfirm = (Button) view.findViewById(R.id.bt_confirm);
		btnCancel.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getWindow();
		// The window attributes are read, changed to bottom gravity, and written back with
		// setAttributes so the change takes effect.
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		window.setWindowAnimations(R.style.bottom_dialog_anim_style);
		window.setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_cancel:
			dismiss();
			break;
		case R.id.bt_confirm:
			dismiss();
			// The reported value is read from the wheel at the moment of the tap, not from
			// priceValue; a listener must be set before confirm is pressed.
			onChoosedCompleteListener.onChoosedCompleteWithValue(priceChooserController.getPriceValue());
			break;
		default:
			break;
		}
	}

	public void setPriceValue(int priceValue) {
		this.priceValue = priceValue;
	}

	public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter2 onChoosedCompleteListener) {
		this.onChoosedCompleteListener = onChoosedCompleteListener;
	}
}
