/*
 * Asks the user to verify their identity before joining a family group. It shows a two-button
 * dialog registered under DialogID.VERIFY_INDENTITY. The confirm listener closes that same dialog
 * by its id and then opens VerifyIdentityFragment. The single instance is created lazily in a
 * public static field.
 */
package com.ixnetor.community.helper;

import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyIdentityFragment;
import com.ixnetor.community.util.CustomDialogUtils;

public class FamilyGroupHelper {

    public static FamilyGroupHelper mFamilyGroup;

    /**
     * 获取实例
     */
    public static FamilyGroupHelper getInstance() {
        if (mFamilyGroup == null) {
            mFamilyGroup = new FamilyGroupHelper();
        }
        return mFamilyGroup;
    }

    /**
     * 去认证身份
     */
    public void goToVerifyIdentity(final BaseView baseView) {
        // The dialog is cancelled before the fragment starts, so it does not stay open behind the
        // new screen.
        View.OnClickListener listener = v -> {
            baseView.cancelDialog(DialogID.VERIFY_INDENTITY);
            baseView.startFragment(VerifyIdentityFragment.class);
        };
        // The dialog is registered under the same id that the listener cancels. Changing one id
        // without the other would leave the dialog open after confirm.
        baseView.showDialog(CustomDialogUtils.showVerifyDialog(baseView.getBaseActivity(),
            ResourceUtils.getString(R.string.join_family_group_verify_tips),
            ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.verify_approve), listener),
            DialogID.VERIFY_INDENTITY);
    }
}
