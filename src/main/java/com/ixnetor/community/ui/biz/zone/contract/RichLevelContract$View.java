/*
 * Display callbacks for the rich level page: the level with its description, a user's current
 * experience against the next level's, and the privilege list.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.zone.LevelPrivilegesBean;

import java.util.List;

public interface RichLevelContract$View extends BaseView {
    void displayRichLevel(int level, String description);

    void displayLevel(long userId, long currentExp, long nextLevelExp);

    void displayRichPrivileges(List<LevelPrivilegesBean.Privileges> privileges);
}
