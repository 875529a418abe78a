/*
 * Fills in the apprentice-income version of the invitation income rank list: its title, empty
 * text, people-count text and the request for each tab and page. requestObserver turns the tab
 * index into the server's list type and passes it on with the page to HttpUtils.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.invite.RespInviteApprenticeIncomeList;
import com.ixnetor.community.net.HttpUtils;

public class DirectInvitationIncomeApprenticeFragment extends InvitationIncomeRankListBaseFragment<RespInviteApprenticeIncomeList> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected String getTitle() {
        return getResString(R.string.direct_invitation_apprentice_income);
    }

    @Override
    protected ObservableWrapper<RespInviteApprenticeIncomeList> requestObserver(int tabSelect, int page) {
        // Tab index 0 to 3 becomes type 1 to 4. For example, the third tab (index 2) requests type
        // 3. Any other index leaves -1, and -1 is sent as it is.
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
        return HttpUtils.requestApprenticeIncomeRankingList(tabType, page);
    }

    @Override
    protected String totalPeopleText() {
        return ResourceUtils.getString(R.string.direct_invitation_num_app_of_people);
    }

    @Override
    protected String getEmptyText() {
        return ResourceUtils.getString(R.string.ta_not_invited_friend);
    }
}
