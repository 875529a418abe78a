/*
 * Edits the user's school name on a screen of its own. The starting name arrives under SCHOOL_NAME
 * and fills the editor, and a counter shows the typed length against the limit. The title bar's
 * right button sends the trimmed name to the server, then posts an EditInfoEvent and closes when
 * the response reports success. Leaving with text that differs from the starting name, by the left
 * button or the back key, first shows a confirmation dialog.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentEditSchoolBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.CustomDialogUtils;

public class EditSchoolFragment extends YzBaseFragment<FragmentEditSchoolBinding,NullModel,NullPresenter> {
	/**
	 * Extra key under which the caller passes the current school name.
	 */
	public static String SCHOOL_NAME = "school_name" ;
	YzLengthLimitEditText etEditSchool;
	TextView tvTextLength;
	YZTitleBar yzTitleBar;
	private String mSchooleName;
	private CustomDialog customDialog;
	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		mSchooleName = intent.getString(SCHOOL_NAME);
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		yzTitleBar = binding.yzTitleBar;
		etEditSchool = binding.etEditSchool;
		tvTextLength = binding.tvTextLength;
		etEditSchool.setmTextChangedListener((inputingLength, limitLength) -> {
			// Updates the counter on each change; for example, 5 characters against a limit of 20
			// shows "5/20".
			tvTextLength.setText(inputingLength + "/" + limitLength);
		});
		// Any non-empty starting name is shown as is, with no placeholder filtering.
		if(StringUtils.isNotEmpty(mSchooleName)){
			etEditSchool.setText(mSchooleName);
		}
		yzTitleBar.getLeftView().setOnClickListener(view -> {
			// Compares the raw editor text, untrimmed, with the starting name. Any difference,
			// even a trailing space, opens the dialog instead of closing.
			if(!mSchooleName.equals(etEditSchool.getText().toString())){
				showDilog();
			}else{
				this.finish();
			}
		});
		yzTitleBar.getRightView().setOnClickListener(view -> {
			final String schooleName = etEditSchool.getText().toString().trim();
			// The school name goes in the fifth argument and the other fields are zero or empty.
			// EditType.TypeSchool tags the request.
			HttpUtils.updateZoneUserInfo(AccountInfoUtils.getCurrentUid(), "", 0, 0, schooleName, "", ZoneInfoEditFragment.EditType.TypeSchool)
					.subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>(){
						@Override
						public void onSuccess(BaseBean baseBean) {
							// Only a success flag in the response body posts the event and
							// finishes the screen. A false flag gets the same failure toast as the
							// failure and exception paths.
							if(baseBean.httpRequestSuccess()){
								EventBus.get().post(new EditInfoEvent(6, schooleName));
								EditSchoolFragment.this.finish();
							}else{
								ToastUtils.show(getString(R.string.modify_school_name_fail));
							}
						}
						@Override
						public void onFailed(int code, String message) {
							super.onFailed(code, message);
							ToastUtils.show(getString(R.string.modify_school_name_fail));
						}
						@Override
						public void onException(Throwable throwable) {
							super.onException(throwable);
							ToastUtils.show(getString(R.string.modify_school_name_fail));
						}
					});
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled only while the keyboard is hidden; changed text opens the
		// dialog and consumes the key.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK&&!KeyboardUtil.isKeybordShowing()){
			if(!mSchooleName.equals(etEditSchool.getText().toString())){
				showDilog();
			} else {
				return super.onKeyDown(keyCode, event);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onBackPressed() {
		// Short-circuits: with changed text it returns true and skips the parent; otherwise the
		// parent's result decides.
		return (!mSchooleName.equals(etEditSchool.getText().toString()))||super.onBackPressed();
	}
	private void showDilog(){
		// Stores the dialog so both listeners can dismiss it. The first listener just dismisses,
		// keeping the edit, and the second also finishes the screen.
		customDialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(),
				getActivity().getString(R.string.editing_user_info),
				(view -> {
					customDialog.dismiss();
				}), (view -> {
					customDialog.dismiss();
					EditSchoolFragment.this.finish();
				}));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_edit_school;
	}

}
