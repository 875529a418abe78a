/*
 * Adapts the shared rank list fragment to the invitation income ranking, using view type 10. The
 * week list requests ranking type 3. The day list picks type 2 or 1 depending on the current list,
 * and the month list does nothing. The week and day lists both clear the shown data first.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.fragment.RankListBaseFragment;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

import java.util.List;

public class InvitationIncomeRankFragment extends RankListBaseFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {


    @Override
    public void initDiff() {
        viewType = 10;
    }

    @Override
    public void setTabTitleList(List<String> mDataListString) {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void requestWeekList() {
        cleanData();
        presenter.requestInviteIncomRankListData(3, true);
    }

    @Override
    public void requestDayList() {
        cleanData();
        // currentList 3 requests type 2 and currentList 4 requests type 1. With any other value
        // the data is cleared and no request is sent.
        switch (currentList) {
            case 3:
                presenter.requestInviteIncomRankListData(2, true);
                break;
            case 4:
                presenter.requestInviteIncomRankListData(1, true);
                break;
        }
    }

    @Override
    public void requestMonthList() {  }

    @Override
    public void showEmpty(boolean show) {
        String tips = getString(R.string.invitation_income_list_empty_tips);
        binding.layoutEmpty.ytvEmptyTips.setText(tips);
        setEmptyVisibility(show ? View.VISIBLE : View.GONE);
        // The presenter's list is emptied and notifyDataSetChanged is called whether the empty
        // view is shown or hidden. So calling this with false also removes the rows.
        presenter.dataList.clear();
        notifyDataSetChanged();
    }
}
