/*
 * Answers questions about the current user's family group by reading the account's extra data: a
 * positive boss value means leader, a boss value of -1 is what FamilyGroupIsCheck tests, and
 * familyId decides membership. dismissOrLeaveFamilyGroup clears both values, saves the account,
 * and then asks the server to resync the user's info. The class holds no state of its own, so
 * every query reads the account's latest values.
 */
package com.ixnetor.community.helper;

import android.text.TextUtils;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.RespSyncMe;

public class FamilyGroupDataHelper {
    private static FamilyGroupDataHelper familyGroupHelper;

    /**
     * Creates the shared instance on the first call, with no locking.
     */
    public static FamilyGroupDataHelper getInstance() {
        if (familyGroupHelper == null) {
            familyGroupHelper = new FamilyGroupDataHelper();
        }
        return familyGroupHelper;
    }

    /**
     * 是否是族长
     *
     * @return true为族长false为族员
     */
    public boolean isIamFamilyGroupLeader() {
        return AccountInfoUtils.getUserExtraData().boss > 0;
    }

    /**
     * 是不是自己的家族
     */
    public boolean isMyFamilyGroup(String familyId) {
        // TextUtils.equals treats two nulls as equal, so a null familyId matches an account whose
        // familyId is also null.
        return TextUtils.equals(familyId, AccountInfoUtils.getUserExtraData().familyId);
    }

    /**
     * 判断user是否有家族
     */
    public boolean hasFamilyGroup() {
        // Both conditions must hold: an id that passes StringUtils.isNotEmpty and is not "0". For
        // example, "0" gives false and "123" gives true.
        return StringUtils.isNotEmpty(AccountInfoUtils.getUserExtraData().familyId) && !AccountInfoUtils
            .getUserExtraData().familyId.equals("0");
    }

    /**
     * 家族是否审核
     */
    public boolean FamilyGroupIsCheck() {
        return AccountInfoUtils.getUserExtraData().boss == -1;
    }

    public void dismissOrLeaveFamilyGroup() {
        // Clearing boss to 0 and familyId to "" makes isIamFamilyGroupLeader and hasFamilyGroup
        // both return false at once, before the sync replies.
        AccountInfoUtils.getCurrentAccount().getUserExtraData().boss = 0;
        AccountInfoUtils.getCurrentAccount().getUserExtraData().familyId = "";
        AccountInfoUtils.saveChange();
        // The sync starts only after saveChange, so the cleared local values are already stored
        // when it runs.
        SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
            @Override
            public void onSuccess(RespSyncMe msgEntity) {

            }
        });
    }
}
