/*
 * Loads the rich-level privileges list for a user through the shared HTTP helper.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.zone.LevelPrivilegesBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.RichLevelContract$Model;

public class RichLevelModel implements RichLevelContract$Model  {

    @Override
    public ObservableWrapper<LevelPrivilegesBean> loadRichPrivileges(String userInfoId) {
        return HttpUtils.requestRichPrivilegesList(userInfoId);
    }
}
