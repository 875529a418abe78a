/*
 * PK dialog that inflates the pk_instructions layout, passing the presenter through to
 * BasePkDialog.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.PkInstructionsBinding;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;

/**
 * Description: PK说明
 */

public class PkInstructionsDialog extends BasePkDialog<PkInstructionsBinding> {
    public PkInstructionsDialog(AnchorContract$AnchorPresent present) {
        super(R.layout.pk_instructions, present);

    }

    /**
     * This empty override skips super.initView, so the base class never sets its binding variable
     * for this dialog.
     */
    @Override
    protected void initView() {

    }
}
