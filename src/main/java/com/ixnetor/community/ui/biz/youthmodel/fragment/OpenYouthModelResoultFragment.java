/*
 * Shows whether youth mode is on and sends the user to OpenYouthModelFragment in the right
 * password mode. The on/off state comes from YouthModelHelper, and initUI stores it in the
 * presenter. onClick later reads that stored state to choose between opening and closing. initUI
 * runs once from initView and again each time the fragment becomes visible, so the icon, texts and
 * buttons match the current state after returning from the password screen.
 */
package com.ixnetor.community.ui.biz.youthmodel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYouthModelOpenResoultBinding;
import com.ixnetor.community.entity.base.BaseImBean;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.community.ui.biz.youthmodel.model.YouthModelOpenResoultModel;
import com.ixnetor.community.ui.biz.youthmodel.presenter.OpenYouthModelPresenter;
import com.ixnetor.community.ui.biz.youthmodel.presenter.YouthModelOpenResoultPresenter;
import com.ixnetor.community.ui.widget.YzTextView;

public class OpenYouthModelResoultFragment extends BaseFragment<FragmentYouthModelOpenResoultBinding, YouthModelOpenResoultModel, YouthModelOpenResoultPresenter> implements View.OnClickListener {

    /**
     * Looked up again on each call to hideKeyboard, not kept from initView.
     */
    private InputMethodManager inputMethodManager;
    private ImageView ivYouthModelIcon;
    private YzTextView yztvCloseOrOpenBtn;
    private YzTextView yztvChangePasswordBtn;
    private YzTextView yztvOpenOrCloseTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youth_model_open_resoult;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivYouthModelIcon = binding.ivYouthModelIcon;
        yztvCloseOrOpenBtn = binding.yztvCloseOrOpenBtn;
        yztvChangePasswordBtn = binding.yztvChangePasswordBtn;

        yztvOpenOrCloseTitle = binding.yztvOpenOrCloseTitle;

        // Three title views are bolded through their paint objects rather than through a text
        // style.
        TextPaint titlePaint = binding.yaztvTimelockTitle.getPaint();
        TextPaint paint2 = binding.yztvForbiddenTimeTitle.getPaint();
        TextPaint titlePaint1 = binding.yztvOpenOrCloseTitle.getPaint();

        titlePaint.setFakeBoldText(true);//字体加粗
        paint2.setFakeBoldText(true);//字体加粗
        titlePaint1.setFakeBoldText(true);//字体加粗

        yztvCloseOrOpenBtn.setOnClickListener(this);
        yztvChangePasswordBtn.setOnClickListener(this);

        initUI();
    }

    private void initUI() {

        // Only ALREADY_OPEN_YOUTH_MODEL_STATE counts as opened. Any other value shows the
        // not-opened layout. The presenter's state is set first because onClick later reads it to
        // pick the password mode.
        if (YouthModelHelper.getInstance().getYouthModeState() == BaseImBean.ALREADY_OPEN_YOUTH_MODEL_STATE) {
            presenter.setCurrentOpenState(YouthModelOpenResoultPresenter.OpenResoultState.ALREADY_OPENED_STATE);
        } else {
            presenter.setCurrentOpenState(YouthModelOpenResoultPresenter.OpenResoultState.NOT_OPENED_STATE);
        }

        // Branches on the state just stored, not on the helper directly, so the layout and the
        // later onClick always agree.
        if (presenter.getCurrentOpenState() == YouthModelOpenResoultPresenter.OpenResoultState.NOT_OPENED_STATE) {
            ivYouthModelIcon.setImageResource(R.mipmap.icon_youth_model_not_opened);

            yztvCloseOrOpenBtn.setText(ResourceUtils.getString(R.string.open_youth_model));
            yztvOpenOrCloseTitle.setText(ResourceUtils.getString(R.string.youth_model_not_opened));
            // Changing the password only makes sense when the mode is on, so the button is hidden
            // in the not-opened state and shown otherwise.
            yztvChangePasswordBtn.setVisibility(View.GONE);

        } else {
            ivYouthModelIcon.setImageResource(R.mipmap.icon_youth_model_opened);

            yztvCloseOrOpenBtn.setText(ResourceUtils.getString(R.string.close_youth_model));
            yztvOpenOrCloseTitle.setText(ResourceUtils.getString(R.string.youth_model_opened));
            yztvChangePasswordBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible: refresh the layout from the current helper state and dismiss
        // any keyboard left open by the previous screen.
        if (!hidden) {
            initUI();
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing if there is no input service or no focused view, because the window token
        // comes from the focused view.
        if (inputMethodManager != null && getActivity().getCurrentFocus() != null) {
            // With HIDE_NOT_ALWAYS, a keyboard that was shown by force stays open.
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yztv_change_password_btn: {
                FragmentIntent fragmentIntent = new FragmentIntent(OpenYouthModelFragment.class);
                // Always opens the password screen in modify mode. The button is only visible when
                // the mode is already on.
                fragmentIntent.putSerializable("inputPasswordStateKey", OpenYouthModelPresenter.InputPasswordState.MODIFY_YOUTH_MODEL_INPUT_PASSWORD);
                startFragment(fragmentIntent);
            }
            break;
            case R.id.yztv_close_or_open_btn: {
                FragmentIntent fragmentIntent = new FragmentIntent(OpenYouthModelFragment.class);
                // The stored state picks the mode. NOT_OPENED_STATE leads to the open-password
                // flow, and any other state leads to the close-password flow.
                if (presenter.getCurrentOpenState() == YouthModelOpenResoultPresenter.OpenResoultState.NOT_OPENED_STATE) {
                    fragmentIntent.putSerializable("inputPasswordStateKey", OpenYouthModelPresenter.InputPasswordState.OPEN_YOUTH_MODEL_INPUT_PASSWORD);

                } else {
                    fragmentIntent.putSerializable("inputPasswordStateKey", OpenYouthModelPresenter.InputPasswordState.CLOSE_YOUTH_MODEL_INPUT_PASSWORD);
                }
                startFragment(fragmentIntent);
            }
            break;
        }
    }
}
