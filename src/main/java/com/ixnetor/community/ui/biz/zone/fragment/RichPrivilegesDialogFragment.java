/*
 * Dialog that shows one privilege's name, condition text, description and background image. The
 * privilege is passed in through show, which stores it before the dialog is displayed. setText is
 * called both from show and after the layout is inflated, and it writes only once the views exist.
 * On first use initView fills the views; on a reused instance both calls update them.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.LevelPrivilegesBean;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

/**
 * 富豪等级特权解锁dio
 */

public class RichPrivilegesDialogFragment extends DialogFragment {

    private YzTextView tvConditions;
    private YzTextView tvInstructions;
    private YzImageView bgDialog;
    private TextView tvPrivilegesType;
    /**
     * Set by show; while null, setText writes nothing.
     */
    private LevelPrivilegesBean.Privileges privileges;


    public static RichPrivilegesDialogFragment newInstance() {
        return new RichPrivilegesDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's dialog_activity_style theme.
        setStyle(STYLE_NORMAL, R.style.dialog_activity_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rich_privileges_dialog, container, false);
        initView(view);
        return view;
    }

    public void show(FragmentManager manager, LevelPrivilegesBean.Privileges privileges) {
        this.privileges = privileges;
        setText();
        // A fixed tag is used, so the dialog is added under the same tag every time.
        super.show(manager, "RichPrivilegesDialogFragment");
    }

    private void initView(View view) {
        tvPrivilegesType = view.findViewById(R.id.tv_dialog_rich_privileges_type);
        tvConditions = view.findViewById(R.id.tv_dialog_rich_privileges_conditions);
        tvInstructions = view.findViewById(R.id.tv_dialog_rich_privileges_instructions);
        bgDialog = view.findViewById(R.id.bg_rich_level_privileges_dialog);
        setText();
    }

    private void setText() {
        if (privileges != null) {
            // On the first show the views are not inflated yet; initView repeats the call after
            // inflation.
            if (tvPrivilegesType != null) {
                tvPrivilegesType.setText(privileges.getFunctionName());
                tvConditions.setText(privileges.getConditionEdit());
                tvInstructions.setText(privileges.getPrivilegeDesc());
                // The background image is loaded from the privilege's picture through
                // UiTool.getSrcPic.
                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(privileges.getBackgroundPic()), bgDialog, -1, -1, R.drawable.bg_white_r_10);
            }
        }
    }

}
