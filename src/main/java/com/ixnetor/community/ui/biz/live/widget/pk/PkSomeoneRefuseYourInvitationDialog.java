/*
 * Full-screen notice built from the refusal bean that another anchor turned down a PK invitation.
 * The user can close it or open a new invite dialog, whose argument depends on whether the refuser
 * is a friend.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogSomeoneRefuseYourPkInvitationBinding;
import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;

public class PkSomeoneRefuseYourInvitationDialog extends BasePkDialog<DialogSomeoneRefuseYourPkInvitationBinding> {

    private UiPkSomeoneRefuseBean uiPkSomeoneRefuseBean;

    public PkSomeoneRefuseYourInvitationDialog(AnchorContract$AnchorPresent present, UiPkSomeoneRefuseBean uiPkSomeoneRefuseBean) {
        super(R.layout.dialog_someone_refuse_your_pk_invitation,present);
        this.uiPkSomeoneRefuseBean = uiPkSomeoneRefuseBean;
    }

    @Override
    protected void initView() {
        super.initView();
        fullScreen();
        binding.setBean(uiPkSomeoneRefuseBean);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                destroy();
                break;
            case R.id.tv_invite_others:
                // Both removals run before the new PkInviteDialog starts, so any earlier invite
                // dialog and this notice are cleared without removing the new one.
                removeInTask(PkInviteDialog.class);
                removeInTask(PkSomeoneRefuseYourInvitationDialog.class);
                // A friend gets an invite bean built with 1; anyone else gets one built with 2.
                if (uiPkSomeoneRefuseBean.isFriend) {
                    startDialog(new PkInviteDialog(present,new UiPkInvitePkBean(1)));
                } else {
                    startDialog(new PkInviteDialog(present,new UiPkInvitePkBean(2)));
                }
                break;
            default:
                break;
        }
    }
}
