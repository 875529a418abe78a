/*
 * Fills in the anchor-income version of the invitation income rank list: its title, empty text and
 * the anchor income request for each tab and page. It returns null for the people-count text.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.invite.RespInviteAnchorIncomeList;
import com.ixnetor.community.net.HttpUtils;

public class InvitationIncomeAnchorFragment extends InvitationIncomeRankListBaseFragment<RespInviteAnchorIncomeList> {
    @Override
    protected String getTitle() {
        return getResString(R.string.invitation_anchor_income);
    }

    @Override
    protected ObservableWrapper<RespInviteAnchorIncomeList> requestObserver(int tabSelect, int page) {
        // Tab 0 to 3 becomes type 1 to 4, so tab 1 requests type 2. Other indexes send -1.
        int tabType = -1;
        switch (tabSelect) {
            case 0:
                tabType = 1;
                break;
            case 1:
                tabType = 2;
                break;
            case 2:
                tabType = 3;
                break;
            case 3:
                tabType = 4;
                break;
        }
        return HttpUtils.requestAnchorIncomeRankingList(tabType, page);
    }

    @Override
    protected String totalPeopleText() {
        return null;
    }

    @Override
    protected String getEmptyText() {
        return ResourceUtils.getString(R.string.your_have_not_invite_anchor);
    }
}
