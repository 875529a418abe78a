/*
 * Edits the user's personal description on a screen of its own. The starting text arrives under
 * PERSONAL_DES, and a counter tracks the typed length against the field's limit. The title bar's
 * right button saves the trimmed text to the server, then posts an EditInfoEvent and closes on
 * success. Leaving by the left button or the back key compares the text with the starting value.
 * When they differ, a two-button dialog asks for confirmation.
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
import com.ixnetor.community.databinding.FragmentEditPersonalDesBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.CustomDialogUtils;

public class EditPersonalDesFragment extends YzBaseFragment<FragmentEditPersonalDesBinding,NullModel,NullPresenter> {
	public static String PERSONAL_DES = "des_content" ;
	YZTitleBar yzTitleBar;
	YzLengthLimitEditText etEditPersonalDes;
	TextView tvTextLength;
	private String mDesContent;
	private CustomDialog customDialog;
	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		mDesContent = intent.getString(PERSONAL_DES);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		yzTitleBar = binding.yzTitleBar;
		etEditPersonalDes = binding.etEditPersonalDes;
		tvTextLength = binding.tvTextLength;
		etEditPersonalDes.setmTextChangedListener((inputingLength, limitLength) -> {
			// Shows the typed count against the limit; for example, 12 characters with a limit of
			// 30 displays "12/30".
			tvTextLength.setText(inputingLength + "/" + limitLength);
		});
		// The placeholder used for an empty description is not copied into the editor, so the user
		// starts from a blank field.
		if(StringUtils.isNotEmpty(mDesContent) && !getString(R.string.personal_des_content_is_empty).equals(mDesContent)){
			etEditPersonalDes.setText(mDesContent);
		}
		yzTitleBar.getLeftView().setOnClickListener(view -> {
			// The check uses the untrimmed text, so changing "abc" to "abc " counts as an edit and
			// opens the dialog.
			if(!mDesContent.equals(etEditPersonalDes.getText().toString())){
				showDilog();
			}else{
				this.finish();
			}

		});
		yzTitleBar.getRightView().setOnClickListener(view -> {
			final String content = etEditPersonalDes.getText().toString().trim();
			// Only the description argument carries data here. The other numbers and strings are
			// zero or empty, and EditType.TypeSign tags the request.
			HttpUtils.updateZoneUserInfo(AccountInfoUtils.getCurrentUid(), content,  0, 0, "", "", ZoneInfoEditFragment.EditType.TypeSign)
					.subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>(){
						@Override
						public void onSuccess(BaseBean baseBean) {
							// A delivered response still fails unless its body reports success,
							// and then it gets the same toast as transport errors.
							if(baseBean.httpRequestSuccess()){
								EventBus.get().post(new EditInfoEvent(7, content));
								EditPersonalDesFragment.this.finish();
							}else{
								ToastUtils.show(getString(R.string.set_personal_des_fail));
							}
						}

						@Override
						public void onFailed(int code, String message) {
							super.onFailed(code, message);
							ToastUtils.show(getString(R.string.set_personal_des_fail));
						}

						@Override
						public void onException(Throwable throwable) {
							super.onException(throwable);
							ToastUtils.show(getString(R.string.set_personal_des_fail));
						}
					});
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the keyboard hidden and the text changed, the dialog opens and returning true
		// consumes the key; unchanged text falls through to the parent.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK&&!KeyboardUtil.isKeybordShowing()){
			if(!mDesContent.equals(etEditPersonalDes.getText().toString())){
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
		// Short-circuits: when the text has changed it returns true without calling the parent;
		// otherwise the parent's result is returned.
		return (!mDesContent.equals(etEditPersonalDes.getText().toString()))||super.onBackPressed();
	}
	private void showDilog(){
		// The dialog is kept in a field because both click listeners dismiss it. The first
		// listener only dismisses, while the second also closes the screen.
		customDialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(),
				getString(R.string.editing_user_info),
				(view -> {
					customDialog.dismiss();
				}), (view -> {
					customDialog.dismiss();
					EditPersonalDesFragment.this.finish();
				}));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_edit_personal_des;
	}
}
