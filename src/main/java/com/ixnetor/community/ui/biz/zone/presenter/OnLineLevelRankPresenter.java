/*
 * Drives an online rank screen through the model: getData fetches either the user's own rank or a
 * paged level-and-rank list, and refresh resets paging before fetching. Each list request carries
 * a sequence number, so only the latest one may update the view or move mPage. The own-rank
 * request reports straight to the view. mUserID is read once when the presenter is constructed.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract$OnLineLevelRankPresenter;

import java.util.List;

/**
 * Paged rank list, or the user's own rank, depending on isMyRank. mPage starts at 1 and advances
 * after every successful response to the latest list request.
 */
public class OnLineLevelRankPresenter extends OnLineLevelRankContract$OnLineLevelRankPresenter {
    private int mPage = 1;
    /**
     * Incremented by each list request; a response whose captured value no longer matches has been
     * superseded by a later request.
     */
    private int mListRequestSeq = 0;
    private boolean isMyRank = false;
    private String mUserID = AccountInfoUtils.getCurrentUid();

    public void setMyRank(boolean myRank) {
        isMyRank = myRank;
    }

    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    public int getmPage() {
        return mPage;
    }

    @Override
    public void getData() {
        if (isMyRank){
            getMyRank();
        }else {
            getOnLineLevelAndRankList();
        }
    }

    @Override
    public void refresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void getMyRank() {
        model.requestMyRankList(mUserID)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<MyOnLineRankEntity>() {
                    @Override
                    public void onSuccess(MyOnLineRankEntity data) {
                        if (data.httpRequestSuccess()){
                            view.getMyRankSuc(data);
                        }else {
                            // -7003 goes to inCurrentList instead of a toast; any other
                            // non-success code shows the server message.
                            if (-7003 == data.code){
                                view.inCurrentList();
                            }else {
                                ToastUtils.show(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        view.getMyRankFail(null);
                    }
                });
    }

    //获取等级和在线用户列表
    @Override
    public void getOnLineLevelAndRankList() {
        // The sequence and page are captured at send time. If a refresh starts during a load-more,
        // the new request asks for page 1, and the older response sees a mismatch and is
        // discarded.
        final int requestSeq = ++mListRequestSeq;
        final int requestPage = mPage;
        model.requestOnLineLevelAndRankList(mUserID,requestPage)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineLevelRankEntity>() {
                    @Override
                    public void onSuccess(OnLineLevelRankEntity onLineLevelRankEntity) {
                        // A superseded response is dropped; a superseded load-more still ends
                        // its footer.
                        if (requestSeq != mListRequestSeq) {
                            if (1 != requestPage)
                                view.loadMoreSuc();
                            return;
                        }
                        if (onLineLevelRankEntity.httpRequestSuccess()) {
                            view.getOnLineLevelDataSuc(onLineLevelRankEntity);
                            // Page 1 never touches the load-more footer, and a later page with an
                            // empty ranklist signals the end. For example, a successful request
                            // for page 3 sets mPage to 4.
                            if (1 != requestPage)
                                if (onLineLevelRankEntity.getRanklist().size() != 0) {
                                    view.loadMoreSuc();
                                } else {
                                    view.noMoreData();
                                }
                            mPage = requestPage + 1;
                        } else {
                            ToastUtils.show(onLineLevelRankEntity.getMsg());
                            view.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Failures have no sequence check, so superseded and latest requests alike
                        // report failure and end the load-more footer.
                        super.onFailed(errorCode, errorMsg);
                        view.getOnLineLevelDataFail(errorMsg);
                        view.loadMoreFail();
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.getOnLineLevelDataFail(null);
                        view.loadMoreFail();
                    }
                });
    }

    /**
     * Compares each uid with mUserID parsed as an int, so a non-numeric id throws
     * NumberFormatException. When no entry matches, the method returns 0, the same value as a
     * match at the first position.
     */
    public int findSelfRankPosition(List<OnLineLevelRankEntity.RanklistEntity> ranklist) {
        for (int i = 0; i < ranklist.size(); i++) {
            if (ranklist.get(i).getUid() == Integer.parseInt(mUserID))
                return i;
        }
        return 0;
    }

}
