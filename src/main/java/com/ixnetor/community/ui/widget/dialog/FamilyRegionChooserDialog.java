/*
 * Specializes the region chooser dialog for family use: relabels its confirm button with the
 * generic confirm text in orange, and on confirm passes the controller's current address to the
 * region listener before closing.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;

public class FamilyRegionChooserDialog extends RegionChooserDialog {

    public FamilyRegionChooserDialog(Context context, int layoutSource) {
        super(context, layoutSource);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnConfirm.setText(ResourceUtils.getString(R.string.confirm));
        btnConfirm.setTextColor(ResourceUtils.getColor(R.color.orange_text_color));
    }

    /**
     * Creates the dialog on the region chooser layout at full screen width.
     */
    public static FamilyRegionChooserDialog newInstance(FragmentActivity mContext) {
        FamilyRegionChooserDialog dialog = new FamilyRegionChooserDialog(mContext, R.layout.view_region_chooser_layout);
        dialog.mContext = mContext;
        dialog.setLayout(R.layout.view_region_chooser_layout);
        dialog.setWidth(ScreenUtils.getScreenWidth(mContext));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // The listener is called without a null check, so it must be set before confirm
                // can be tapped.
                onRegionChoosedCompleteListener.onRegionChoosedComplete(
                        regionChooserController.getAddress()
                );
                dismiss();
                break;
        }
    }
}
