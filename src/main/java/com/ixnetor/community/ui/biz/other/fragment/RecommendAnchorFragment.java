/*
 * Shows recommended anchors as a stack of swipeable cards. initView builds a CardAdapter over
 * mCardList, attaches it to the fling container and requests the list. The response is appended,
 * the current user's own entry is filtered out, and the adapter is notified. Each card leaving the
 * stack triggers removeFirstObjectInAdapter, which drops the head of the list so the next anchor
 * becomes the top card.
 */
package com.ixnetor.community.ui.biz.other.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRecentmsgRecomanedAchorBinding;
import com.ixnetor.community.entity.biz.GetReconmmendAnchorList;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.other.adapter.CardAdapter;
import com.ixnetor.community.ui.widget.flingCards.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.List;

public class RecommendAnchorFragment extends YzBaseFragment<FragmentRecentmsgRecomanedAchorBinding,NullModel,NullPresenter>{
   protected SwipeFlingAdapterView mCardContainer;
    /**
     * Shared with CardAdapter by reference, so every change here needs a notifyDataSetChanged
     * before the cards reflect it.
     */
    private List<GetReconmmendAnchorList.AnchorEntity> mCardList=new ArrayList<>();
    private CardAdapter mCardAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.yzTitleBar.getRightView().setOnClickListener(view -> finish());
        mCardContainer = binding.cardContainer;
        mCardContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // Dropping index 0 and notifying moves the next anchor to the top of the stack;
                // CardAdapter reads the same list, so its count shrinks by one.
                mCardList.remove(0);
                mCardAdapter.notifyDataSetChanged();
            }

            // Exit direction is not acted on; the list change comes from
            // removeFirstObjectInAdapter alone.
            @Override
            public void onLeftCardExit(Object dataObject) {

            }

            @Override
            public void onRightCardExit(Object dataObject) {

            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {

            }

            @Override
            public void onScroll(float scrollProgressPercent) {

            }
        });
        mCardAdapter = new CardAdapter(getContext(), mCardList,mCardContainer);
        mCardContainer.setAdapter(mCardAdapter);

        requestData();
    }

    private void requestData(){
        HttpUtils.getReconmmendAnchorList().subscribeUiHttpRequest(new RxCallbackSubscriber<GetReconmmendAnchorList>() {
            @Override
            public void onSuccess(GetReconmmendAnchorList getReconmmendAnchorList) {
                if (getReconmmendAnchorList.httpRequestSuccess()){
                    // New anchors are appended after any cards still present and filtered before
                    // the notification, so the user's own card is removed before the cards redraw.
                    mCardList.addAll(getReconmmendAnchorList.getList());
                    filterData(mCardList);
                    mCardAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.show(getReconmmendAnchorList.getDetail());
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                ToastUtils.show(getString(R.string.request_data_fail));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                ToastUtils.show(getString(R.string.request_data_fail));
            }
        });
    }

    /**
     * 过滤主播自己
     */
    private void filterData(List<GetReconmmendAnchorList.AnchorEntity> mCardList){
        if (null==mCardList){return;}
        // Stepping i back after a removal rechecks the slot the next element shifted into, so two
        // adjacent matching entries are both removed.
        for (int i = 0; i < mCardList.size(); i++) {
            GetReconmmendAnchorList.AnchorEntity entity = mCardList.get(i);
            if (entity.getUid() == AccountInfoUtils.getCurrentUser().uid) {
                mCardList.remove(entity);
                i--;
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recentmsg_recomaned_achor;
    }
}
