/*
 * View contract for the password-change screen, adding nothing to BaseView.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixnetor.common.base.BaseView;

public interface ModifyPasswordContract$View extends BaseView{
}
