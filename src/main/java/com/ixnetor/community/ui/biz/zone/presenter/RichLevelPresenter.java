/*
 * Loads the current user's rich-level privileges when the screen starts and hands them to the
 * view. It then looks up the current and next level entries in cached level hot data to give the
 * view the user's score and the bounds of the current level.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.LevelHotData;
import com.ixnetor.community.entity.zone.LevelPrivilegesBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.HotDataUpdateHelper;
import com.ixnetor.community.ui.biz.zone.contract.RichLevelContract$Presenter;

import java.util.List;

public class RichLevelPresenter extends
        RichLevelContract$Presenter {
    
    @Override
    public void onStart() {
        super.onStart();
        model.loadRichPrivileges(AccountInfoUtils.getCurrentUid()).subscribeUiHttpRequest(
                new HttpRxCallbackSubscriber<LevelPrivilegesBean>() {
                    
                    @Override
                    public void onSuccess(LevelPrivilegesBean data) {
                        // The privileges list is passed through buildLevelPrivileges first, so the
                        // view gets one item more than the server sent.
                        view.displayRichPrivileges(buildLevelPrivileges(data.getRichlist
                                ()));
                        view.displayRichLevel(data.getRichlevel(), AccountInfoUtils.getCurrentUser().face);
                        LevelHotData levelHotData = HotDataUpdateHelper.getInstance().getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper
                                .HotDataType.LEVEL_DATA);
                        LevelHotData.LevelEntity currEntity = levelHotData.findLevelEntityByLevel(data.getRichlevel());
                        LevelHotData.LevelEntity nextEntity = levelHotData.findLevelEntityByLevel(data.getRichlevel() + 1);
                        // Arguments are the user's score, the current level's score and the next
                        // level's score. When an entry is missing the code falls back to the next
                        // known value. For example, with richnum "1200", level 5 scoring 1000 and
                        // no level 6 entry, the call becomes displayLevel(1200, 1000, 1000).
                        view.displayLevel(StringUtils.toLong(data.getRichnum()), StringUtils.toLong(currEntity == null ? data.getRichnum() : currEntity
                                .getScore()), StringUtils.toLong(nextEntity == null
                                ? (currEntity == null ? data.getRichnum() : currEntity.getScore()) : nextEntity.getScore()));
                    }
                });
    }
    
    /**
     * The list from the response is modified in place: a new Privileges with openLevel -1 is
     * appended at its end, and the same list is returned.
     */
    private List<LevelPrivilegesBean.Privileges> buildLevelPrivileges(List<LevelPrivilegesBean.Privileges> privilegesList) {
        LevelPrivilegesBean.Privileges placePrivileges = new LevelPrivilegesBean.Privileges();
        placePrivileges.setOpenLevel(-1);
        privilegesList.add(placePrivileges);
        return privilegesList;
    }
}
