/*
 * Edits a remark for one user id inside a popup. The class extends PopupWindow, but its show and
 * dismiss overrides forward to an inner window built by PopupWindowUtils around the data-bound
 * layout. The usual order is setUid, setRemark and setRemarkSelection, then showAtLocation, which
 * also raises the keyboard after 400 ms. Save passes the uid and the current field text to the
 * listener without dismissing. A tap on the empty area dismisses.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.PopupRemarkBinding;
import com.ixnetor.community.util.PopupWindowUtils;
import com.ixnetor.community.util.UiTool;

public class RemarkPopupWindow extends PopupWindow{

	/**
	 * The stored value is never read back; the save handler takes its text straight from the edit
	 * field.
	 */
	private String mRemark;
	private String mUid;

	private RemarkEventListener mListener;

	/**
	 * This is the window actually on screen, and every override here acts on it rather than on
	 * this instance.
	 */
	private PopupWindow mPopupImpl;

	private PopupRemarkBinding binding;

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.empty_view:
					mPopupImpl.dismiss();
					break;
				case R.id.btn_save:
					if(mListener != null){
						// Save does not dismiss, so closing is left to the listener. mUid is null
						// if setUid was never called.
						mListener.onSave(mUid,binding.edtRemark.getText().toString());
					}
					break;
			}
		}
	};


	public RemarkPopupWindow(Context context){
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_remark, null, false);

		binding.emptyView.setOnClickListener(onClickListener);
		binding.btnSave.setOnClickListener(onClickListener);

		binding.edtRemark.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Length is measured by StringUtils.getStringLength against a limit of 12. When
				// the text goes over, it is cut to the prefix from getLimitSubString and the
				// cursor moves to its end.
				int maxLength = 12;
				String newStr = StringUtils.getLimitSubString(s.toString(),maxLength);

			 	boolean isOverFlow = StringUtils.getStringLength(s.toString()) > maxLength;

				if(isOverFlow){
					// setText runs this watcher again. The loop stops once the text is no longer
					// over the limit.
					binding.edtRemark.setText(newStr);
					binding.edtRemark.setSelection(newStr.length());
				}
			}
		});

		mPopupImpl = PopupWindowUtils.getPopupWindow(context,true,binding.getRoot(),null);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		mPopupImpl.showAtLocation(parent, gravity, x, y);

		// new Handler() binds to the calling thread's looper, so this must be called on a thread
		// that has one, such as the main thread. The keyboard is requested 400 ms after the window
		// is shown.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				UiTool.showKeyboard(binding.edtRemark);
			}
		},400);
	}

	@Override
	public void showAsDropDown(View anchor) {
		mPopupImpl.showAsDropDown(anchor);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		mPopupImpl.showAsDropDown(anchor, xoff, yoff);
	}


	public Button getSaveButton(){
		return binding.btnSave;
	}

	public void setRemark(String remark){
		mRemark = remark;
		binding.edtRemark.setText(remark);
	}

	public void setUid(String uid){
		mUid = uid;
	}

	public void setRemarkSelection(){
		binding.edtRemark.setSelection(binding.edtRemark.getText().length());
		// Moves the cursor to the end of the current text and focuses the field, so call it after
		// setRemark.
		binding.edtRemark.requestFocus();
	}

	@Override
	public void dismiss() {
		mPopupImpl.dismiss();
	}

	public void setRemarkEventListener(RemarkEventListener listener) {
		mListener = listener;
	}

	public interface RemarkEventListener{
		void onSave(String uid, String remark);
	}
}
