/*
 * Dialog that offers to open youth mode. The CustomDialog constructor takes its layout, onCreate
 * wires the two buttons, and the window is sized from dimension resources. The go button opens
 * OpenYouthModelResoultFragment through the BaseView passed in; both buttons close the dialog.
 */
package com.ixnetor.community.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.youthmodel.fragment.OpenYouthModelResoultFragment;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;

public class OpenYouthModelDialog extends CustomDialog implements View.OnClickListener {

    /**
     * Supplies the dialog's context and is the host used to start the result fragment.
     */
    private BaseView baseView;
    private AlignTextView yztvYouthModelContent;
    private YzTextView yztvGoYouthModel;
    private YzTextView yztvConfirmBtn;

    public OpenYouthModelDialog (BaseView baseView) {
        super(R.layout.dialog_open_youth_model, baseView.getContext(), R.style.translucent_dialog);
        this.baseView = baseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        yztvYouthModelContent = (AlignTextView) findViewById(R.id.yztv_youth_model_content);
        yztvGoYouthModel = (YzTextView) findViewById(R.id.yztv_go_youth_model);
        yztvConfirmBtn = (YzTextView) findViewById(R.id.yztv_confirm_btn);

        yztvGoYouthModel.setOnClickListener(this);
        yztvConfirmBtn.setOnClickListener(this);

        fullScreen();
        // getWindow can return null, hence the check; the width and height come from the dp_285
        // and dp_360 dimensions and are applied after fullScreen.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_285);
            attr.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_360);
            window.setAttributes(attr);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yztv_go_youth_model:
                FragmentIntent youthModeResoult = new FragmentIntent(OpenYouthModelResoultFragment.class);

                // The fragment is started with launch flag 4 before the dialog closes.
                youthModeResoult.setLaunchFlag(4);
                baseView.startFragment(youthModeResoult);

                dismiss();
                break;
            case R.id.yztv_confirm_btn:
                dismiss();
                break;

        }
    }
}
