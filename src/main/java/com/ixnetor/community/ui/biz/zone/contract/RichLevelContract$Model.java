/*
 * Model contract for the rich level page: loads the level privileges bean for a user ID.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.zone.LevelPrivilegesBean;

public interface RichLevelContract$Model extends BaseModel {
    ObservableWrapper<LevelPrivilegesBean> loadRichPrivileges(String userId);
}
